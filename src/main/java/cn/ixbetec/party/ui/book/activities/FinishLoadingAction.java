package cn.ixbetec.party.ui.book.activities;

import rx.functions.Action0;

/**
 * Sends the end of a load to the activity's finishLoading.
 */
final class FinishLoadingAction implements Action0 {
  private final SelectMinePublishTimeActivity activity;

  private FinishLoadingAction(SelectMinePublishTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void call() {
    activity.finishLoading();
  }

  public static Action0 of(SelectMinePublishTimeActivity activity) {
    return new FinishLoadingAction(activity);
  }
}
