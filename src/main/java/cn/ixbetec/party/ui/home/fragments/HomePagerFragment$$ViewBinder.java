/*
 * Looks up the fragment's subject text view and its view pager in the inflated layout and assigns
 * them to its fields, then clears both fields again on unbind.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class HomePagerFragment$$ViewBinder<T extends cn.ixbetec.party.ui.home.fragments.HomePagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with this id,
    // so a missing id shows up when binding, not later as a null field.
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.vp_home, "field 'vpHome'");
    target.vpHome = finder.castView(view, R.id.vp_home, "field 'vpHome'");
  }

  @Override public void unbind(T target) {
    target.tvSubject = null;
    target.vpHome = null;
  }
}
