/*
 * Finds the three required views of a category tile (image, title and root container) by resource
 * id and casts them into the holder; unbind clears the same three fields.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

public class HomeCategoryAdapter$ViewHolder$$ViewBinder<T extends HomeCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content_img, "field 'mIvContentImg'");
    target.mIvContentImg = finder.castView(view, R.id.iv_content_img, "field 'mIvContentImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The ll_category_root id fills the field mLlRoot.
    view = finder.findRequiredView(source, R.id.ll_category_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_category_root, "field 'mLlRoot'");
  }

  @Override
  public void unbind(T target) {
    target.mIvContentImg = null;
    target.mTvTitle = null;
    target.mLlRoot = null;
  }
}
