/*
 * Copies the three views that H5TestActivity marks with @Bind out of the inflated layout into its
 * fields, and clears them again. bind looks each one up as a required view by its id and casts it
 * to the field's type; unbind sets the same three fields back to null.
 */
package cn.ixbetec.party.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.party.R;

public class H5TestActivity$$ViewBinder<T extends H5TestActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.llRoot = null;
    target.mToolbar = null;
    target.webView = null;
  }
}
