/*
 * Adapts an activity to RxJava's error callback: each error delivered to call is handed straight
 * to the activity's showLoadError, which logs it and shows a toast.
 */
package cn.ixbetec.party.ui.book.activities;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
  private final SelectMinePublishTimeActivity activity;

  private LoadErrorAction(SelectMinePublishTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Throwable throwable) {
    activity.showLoadError(throwable);
  }

  public static Action1<Throwable> of(SelectMinePublishTimeActivity activity) {
    return new LoadErrorAction(activity);
  }
}
