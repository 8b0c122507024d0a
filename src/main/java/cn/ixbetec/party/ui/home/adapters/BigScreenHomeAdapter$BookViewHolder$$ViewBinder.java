/*
 * Wires the views of a book row into the eleven fields of BigScreenHomeAdapter.BookViewHolder and
 * clears them again. bind looks up each id in source, the inflated item view, and stores it cast
 * to the field's type. unbind sets the same fields back to null so the holder no longer references
 * the views.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

import com.github.rayboot.widget.ratioview.RatioImageView;

public class BigScreenHomeAdapter$BookViewHolder$$ViewBinder<T extends BigScreenHomeAdapter.BookViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name
    // appears in its error message; castView then converts to the field's declared type, e.g.
    // RatioImageView for ivBook1.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_book1, "field 'ivBook1'");
    target.ivBook1 = finder.castView(view, R.id.iv_book1, "field 'ivBook1'");
    view = finder.findRequiredView(source, R.id.tv_book1, "field 'tvBook1'");
    target.tvBook1 = finder.castView(view, R.id.tv_book1, "field 'tvBook1'");
    view = finder.findRequiredView(source, R.id.ll_book1, "field 'llBook1'");
    target.llBook1 = finder.castView(view, R.id.ll_book1, "field 'llBook1'");
    view = finder.findRequiredView(source, R.id.iv_book2, "field 'ivBook2'");
    target.ivBook2 = finder.castView(view, R.id.iv_book2, "field 'ivBook2'");
    view = finder.findRequiredView(source, R.id.tv_book2, "field 'tvBook2'");
    target.tvBook2 = finder.castView(view, R.id.tv_book2, "field 'tvBook2'");
    view = finder.findRequiredView(source, R.id.ll_book2, "field 'llBook2'");
    target.llBook2 = finder.castView(view, R.id.ll_book2, "field 'llBook2'");
    view = finder.findRequiredView(source, R.id.iv_book3, "field 'ivBook3'");
    target.ivBook3 = finder.castView(view, R.id.iv_book3, "field 'ivBook3'");
    view = finder.findRequiredView(source, R.id.tv_book3, "field 'tvBook3'");
    target.tvBook3 = finder.castView(view, R.id.tv_book3, "field 'tvBook3'");
    view = finder.findRequiredView(source, R.id.ll_book3, "field 'llBook3'");
    target.llBook3 = finder.castView(view, R.id.ll_book3, "field 'llBook3'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here; a field added to one method must be added to
    // the other.
    target.tvTitle = null;
    target.tvMore = null;
    target.ivBook1 = null;
    target.tvBook1 = null;
    target.llBook1 = null;
    target.ivBook2 = null;
    target.tvBook2 = null;
    target.llBook2 = null;
    target.ivBook3 = null;
    target.tvBook3 = null;
    target.llBook3 = null;
  }
}
