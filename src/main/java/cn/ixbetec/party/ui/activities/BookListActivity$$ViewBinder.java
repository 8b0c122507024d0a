/*
 * Looks up the toolbar, app bar, list view and empty-state layout by their layout ids in the given
 * source and assigns them to the activity's fields. Each field name is passed so that a missing
 * view produces an error naming it. unbind sets all four fields back to null, which drops the
 * activity's references to those views.
 */
package cn.ixbetec.party.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class BookListActivity$$ViewBinder<T extends cn.ixbetec.party.ui.activities.BookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.fl_bg_empty, "field 'flBgEmpty'");
    target.flBgEmpty = finder.castView(view, R.id.fl_bg_empty, "field 'flBgEmpty'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBar = null;
    target.rvContent = null;
    target.flBgEmpty = null;
  }
}
