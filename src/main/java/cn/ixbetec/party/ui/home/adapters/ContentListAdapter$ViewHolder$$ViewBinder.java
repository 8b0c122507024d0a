/*
 * Binds the nine view fields of a content row holder: image, title, date, client, root, selection
 * mark, event tag container, event tag text and status. Each one is looked up by id and cast to
 * the field type. A missing id makes findRequiredView fail with the quoted field name, and unbind
 * nulls every field so the holder keeps no views.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class ContentListAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.party.ui.home.adapters.ContentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before any field is read; each cast is to the field's declared type, so a view of
   * another type at that id makes bind fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'tvClient'");
    target.tvClient = finder.castView(view, R.id.tv_client, "field 'tvClient'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.rl_event_tag, "field 'rlEventTag'");
    target.rlEventTag = finder.castView(view, R.id.rl_event_tag, "field 'rlEventTag'");
    view = finder.findRequiredView(source, R.id.tv_event_tag, "field 'tvEventTag'");
    target.tvEventTag = finder.castView(view, R.id.tv_event_tag, "field 'tvEventTag'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Clears all nine fields; reading one afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvClient = null;
    target.llRoot = null;
    target.ivSelect = null;
    target.rlEventTag = null;
    target.tvEventTag = null;
    target.tvStatus = null;
  }
}
