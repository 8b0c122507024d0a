/*
 * Wraps a SelectMinePublishTimeActivity as an RxJava Action1, so a subscription to the
 * content-list call can pass each response to the activity's onContentsLoaded.
 */
package cn.ixbetec.party.ui.book.activities;

import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;

import rx.functions.Action1;

/**
 * Sends the loaded contents to the activity's onContentsLoaded.
 */
final class ContentsLoadedAction implements Action1<BaseResponse<ContentListDataObj>> {
  /**
   * Held strongly, so the activity stays reachable for as long as the subscription holds this
   * action.
   */
  private final SelectMinePublishTimeActivity activity;

  /**
   * Private; instances come only from of, which returns the plain Action1 type.
   */
  private ContentsLoadedAction(SelectMinePublishTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void call(BaseResponse<ContentListDataObj> response) {
    activity.onContentsLoaded(response);
  }

  public static Action1<BaseResponse<ContentListDataObj>> of(SelectMinePublishTimeActivity activity) {
    return new ContentsLoadedAction(activity);
  }
}
