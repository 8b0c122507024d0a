/*
 * Finds each of the nine views a three-slot book row requires by resource id in the given source
 * and casts it into the matching holder field: an image, a title and a container for each slot.
 * bind must run before the holder reads these fields, and unbind clears all nine so the holder
 * stops referencing the row's views.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

public class BookListAdapter$ViewHolder$$ViewBinder<T extends BookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the row
    // layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.iv_book1, "field 'ivBook1'");
    // castView converts the found view to the type of the field it is assigned to.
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
    // Order does not matter here; each field is simply cleared.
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
