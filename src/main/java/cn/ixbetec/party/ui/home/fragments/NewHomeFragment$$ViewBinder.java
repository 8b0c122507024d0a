/*
 * Assigns the fragment's content list from its layout on bind and nulls the field on unbind, so
 * the fragment holds no view after unbinding.
 */
package cn.ixbetec.party.ui.home.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class NewHomeFragment$$ViewBinder<T extends cn.ixbetec.party.ui.home.fragments.NewHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails at once, naming rvContent, if the layout has no rv_content.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    target.rvContent = null;
  }
}
