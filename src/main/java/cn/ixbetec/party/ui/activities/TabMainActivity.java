/*
 * Hosts the main screen: a toolbar used as the action bar, and a tab row whose selection swaps one
 * of three home fragments into the container. Each selection creates a fresh fragment that
 * replaces the previous one, so a home's state is not kept across tab switches. The shown home can
 * change the toolbar title through setToolbarTitle.
 */
package cn.ixbetec.party.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import cn.ixbetec.party.R;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.home.fragments.BigScreenHomeFragment;
import cn.ixbetec.party.ui.home.fragments.HomePagerFragment;
import cn.ixbetec.party.ui.home.fragments.NewHomeFragment;

/**
 * The main screen: a toolbar whose title the home shown sets, and tabs for the three homes.
 */
public class TabMainActivity extends BaseAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TabMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        TabLayout tabs = (TabLayout) findViewById(R.id.tab_layout);
        // The listener is added before the tabs because TabLayout selects the first tab added, and
        // that selection already shows the first home.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showHome(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.addTab(tabs.newTab().setText("首页"));
        tabs.addTab(tabs.newTab().setText("专题"));
        tabs.addTab(tabs.newTab().setText("大屏"));
    }

    private void showHome(int position) {
        // Position 0 is the first tab, 1 the second, and any other position, here 2, the third.
        Fragment home = position == 0 ? new NewHomeFragment()
                : position == 1 ? new HomePagerFragment() : BigScreenHomeFragment.newInstance();
        // replace removes whichever home is in fl_container, and the transaction is not added to
        // the back stack, so back leaves the screen instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, home).commit();
    }

    public void setToolbarTitle(String title) {
        // getSupportActionBar is non-null only because onCreate set the toolbar as the action bar,
        // so this works only after onCreate.
        getSupportActionBar().setTitle(title);
    }
}
