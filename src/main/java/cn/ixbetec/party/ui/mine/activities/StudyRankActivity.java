/*
 * Shows a branch's study ranking screen: start puts the branch id in the "branchId" extra, and
 * onCreate reads it back and shows it in the subject line after 支部.
 */
package cn.ixbetec.party.ui.mine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

/**
 * The study ranking of a branch.
 */
public class StudyRankActivity extends BaseAppCompatActivity {

    /**
     * The extra key must match the one onCreate reads; ContentModelTest checks this key for the
     * /rank route.
     */
    public static void start(Context context, String branchId) {
        context.startActivity(new Intent(context, StudyRankActivity.class).putExtra("branchId", branchId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that findViewById can find tv_subject in
        // activity_list; a missing extra shows as the text null.
        setContentView(R.layout.activity_list, "学习排行");
        ((TextView) findViewById(R.id.tv_subject)).setText("支部 " + getIntent().getStringExtra("branchId"));
    }
}
