/*
 * Lists the user's own published content for selection, reusing the content-time selection screen
 * it extends. On creation it hides the subject view, sets the bar title and starts one request.
 * The request runs through the schedulers from SchedulersCompat; the loaded, finish and error
 * actions are all built from this activity. showContents builds the list on the first call and
 * only swaps the data on later calls.
 */
package cn.ixbetec.party.ui.book.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.UserModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.photo.adapters.SelectEventTimeAdapter;
import cn.ixbetec.party.ui.views.decoration.DividerDecoration;

import java.util.List;

/**
 * Description：选择我发布的内容
 */
public class SelectMinePublishTimeActivity extends SelectContentTimeActivity {

    UserModel userModel;

    public SelectMinePublishTimeActivity() {
        userModel = new UserModel();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context,
                SelectMinePublishTimeActivity.class);
        // Every launch carries a freshly built, empty ContentObj under the "content" key.
        intent.putExtra("content", new ContentObj());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvSubject.setVisibility(View.GONE);

        getSupportActionBar().setTitle("我发布的");
        loadContents();
    }

    private void loadContents() {
        showProgress();
        // doAfterTerminate runs its action after either the completion or the error signal, so the
        // terminate hook fires once however the request ends.
        addSubscription(userModel.fetchPublishContents(1, Integer.MAX_VALUE)
                .compose(SchedulersCompat.<BaseResponse<ContentListDataObj>>applyIoSchedulers())
                .doAfterTerminate(FinishLoadingAction.of(this))
                .subscribe(ContentsLoadedAction.of(this), LoadErrorAction.of(this)));
    }

    final void finishLoading() {
        dismissProgress();
    }

    final void onContentsLoaded(BaseResponse<ContentListDataObj> contentsDataResponse) {
        // On success the data list passes through the inherited getContents with 0 before display;
        // on failure the server's info text is toasted and the current list stays as it is.
        if (contentsDataResponse.success()) {
            showContents(getContents(contentsDataResponse.getData().getData_list(), 0));
        } else {
            showToast(contentsDataResponse.getInfo());
        }
    }

    void showLoadError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log.e always receives a
        // non-null string.
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
        showToast("加载失败");
    }


    protected void showContents(List<ContentObj> contents) {
        // adapter is null only before the first display, so the layout manager, the divider and
        // the adapter are set up once; adding the decoration on every load would stack extra
        // dividers.
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvContent.addItemDecoration(
                    new DividerDecoration.DividerBuilder(this)
                            .size(2)
                            .colorResId(R.color.stroke)
                            .showLastDivider()
                            .build());
            adapter = new SelectEventTimeAdapter(this, contents);
            rvContent.setAdapter(adapter);
        } else {
            // Later loads reuse the adapter, replace its list and redraw every row.
            adapter.setListData(contents);
            adapter.notifyDataSetChanged();
        }

        // The empty-state view follows the list just shown: it is visible for zero items and
        // hidden otherwise.
        if (contents.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

    }

}
