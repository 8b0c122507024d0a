/*
 * Butter Knife binder for BigScreenHomeFragment. bind looks up five required views in the inflated
 * layout by id, casts each one to its field type and stores it on the fragment. unbind clears the
 * same five fields, so the fragment holds no view references between views.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.ui.views.ADBannerView;

public class BigScreenHomeFragment$$ViewBinder<T extends BigScreenHomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails with an error that names the field if the id is not in the
        // layout, so removing any of these ids from fragment_bigscreen_home breaks binding.
        target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
        target.mRvCategory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_category, "field 'mRvCategory'"), R.id.rv_category, "field 'mRvCategory'");
        target.viewBanner = (ADBannerView) finder.castView((View) finder.findRequiredView(source, R.id.view_banner, "field 'viewBanner'"), R.id.view_banner, "field 'viewBanner'");
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.llRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView. After this call the five
     * fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.rvContent = null;
        target.mRvCategory = null;
        target.viewBanner = null;
        target.scrollView = null;
        target.llRoot = null;
    }
}
