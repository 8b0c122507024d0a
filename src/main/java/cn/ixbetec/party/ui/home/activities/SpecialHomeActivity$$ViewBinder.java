/*
 * Binds the toolbar, banner, content list and root layout fields of a SpecialHomeActivity to views
 * found by id, and nulls them again on unbind. Every view is required, so a layout that lacks any
 * of the four ids fails at bind time with the quoted field name.
 */
package cn.ixbetec.party.ui.home.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class SpecialHomeActivity$$ViewBinder<T extends cn.ixbetec.party.ui.home.activities.SpecialHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_banner, "field 'viewBanner'");
    target.viewBanner = finder.castView(view, R.id.view_banner, "field 'viewBanner'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Drops the four view references so that the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewBanner = null;
    target.rvContent = null;
    target.llRoot = null;
  }
}
