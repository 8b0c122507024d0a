/*
 * Opens the branch contacts screen on the shared list layout, with the current branch id from
 * FastData shown as its subject line.
 */
package cn.ixbetec.party.ui.branch.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

/**
 * The contacts of the user's branch.
 */
public class BranchContactsActivity extends BaseAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BranchContactsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the fixed title along with the layout; activity_list must contain tv_subject for
        // the cast on the next line.
        setContentView(R.layout.activity_list, "支部通讯录");
        ((TextView) findViewById(R.id.tv_subject)).setText("支部 " + FastData.getBranchId());
    }
}
