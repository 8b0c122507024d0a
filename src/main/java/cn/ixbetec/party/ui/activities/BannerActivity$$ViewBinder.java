/*
 * Looks up the banner view and the transparent image by their layout ids in the given source and
 * stores them in the activity's fields. If either id is missing, Butter Knife fails with the
 * quoted field name. unbind nulls both fields.
 */
package cn.ixbetec.party.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class BannerActivity$$ViewBinder<T extends cn.ixbetec.party.ui.activities.BannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_banner, "field 'viewBanner'");
    target.viewBanner = finder.castView(view, R.id.view_banner, "field 'viewBanner'");
    view = finder.findRequiredView(source, R.id.iv_trans, "field 'ivTrans'");
    target.ivTrans = finder.castView(view, R.id.iv_trans, "field 'ivTrans'");
  }

  @Override public void unbind(T target) {
    target.viewBanner = null;
    target.ivTrans = null;
  }
}
