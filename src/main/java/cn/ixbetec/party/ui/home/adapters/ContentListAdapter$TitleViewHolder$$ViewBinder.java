/*
 * Binds a title row holder's title and "more" text views by id, and clears them on unbind. Both
 * ids must be present in the row layout, or bind fails and names the field.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class ContentListAdapter$TitleViewHolder$$ViewBinder<T extends cn.ixbetec.party.ui.home.adapters.ContentListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  /**
   * Both fields are null afterwards until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMore = null;
  }
}
