/*
 * Fills the nine view fields of a MineBookAdapter.ViewHolder from its item view, and clears them
 * again. bind looks up each view by id with findRequiredView, which fails with the quoted field
 * name when the view is absent, then casts the view to the field's type. unbind sets every field
 * back to null, so the holder no longer refers to the views.
 */
package cn.ixbetec.party.ui.book.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

// Generated code from Butter Knife. Do not modify!
public class MineBookAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.party.ui.book.adapter.MineBookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the holder reads any of these fields; if the layout lacks any of the nine ids,
   * bind fails at the first one that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_book_cover, "field 'flBookCover'");
    target.flBookCover = finder.castView(view, R.id.fl_book_cover, "field 'flBookCover'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    view = finder.findRequiredView(source, R.id.iv_bookbg, "field 'ivBookbg'");
    target.ivBookbg = finder.castView(view, R.id.iv_bookbg, "field 'ivBookbg'");
    view = finder.findRequiredView(source, R.id.iv_book, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.iv_book, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
  }

  /**
   * After this call every bound field is null, so the holder must not touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.flBookCover = null;
    target.tvPrint = null;
    target.ivBookbg = null;
    target.ivBook = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.llMenu = null;
    target.tvEdit = null;
  }
}
