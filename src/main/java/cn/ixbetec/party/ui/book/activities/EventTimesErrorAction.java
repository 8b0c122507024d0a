package cn.ixbetec.party.ui.book.activities;

import rx.functions.Action1;

/**
 * Sends Rx load errors to the activity's showLoadError. Instances are made only through of().
 */
final class EventTimesErrorAction implements Action1<Throwable> {
  private final EventTimesActivity activity;

  private EventTimesErrorAction(EventTimesActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Throwable throwable) {
    activity.showLoadError(throwable);
  }

  public static Action1<Throwable> of(EventTimesActivity activity) {
    return new EventTimesErrorAction(activity);
  }
}
