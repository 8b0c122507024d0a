/*
 * Wires the views of a title row into the twelve fields of BigScreenHomeAdapter.TitleViewHolder: a
 * title, a more link and five rows, each a RelativeLayout paired with a second-title TextView.
 * bind finds each id in source, the inflated item view, and casts it to the field's type. unbind
 * nulls every field so the holder drops its view references.
 */
package cn.ixbetec.party.ui.home.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.party.R;

public class BigScreenHomeAdapter$TitleViewHolder$$ViewBinder<T extends BigScreenHomeAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking any of these ids makes findRequiredView fail, so rows four and five must
    // exist in the layout even though the adapter always hides them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_second_title1, "field 'tvSecondTitle1'");
    target.tvSecondTitle1 = finder.castView(view, R.id.tv_second_title1, "field 'tvSecondTitle1'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tv_second_title2, "field 'tvSecondTitle2'");
    target.tvSecondTitle2 = finder.castView(view, R.id.tv_second_title2, "field 'tvSecondTitle2'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.tv_second_title3, "field 'tvSecondTitle3'");
    target.tvSecondTitle3 = finder.castView(view, R.id.tv_second_title3, "field 'tvSecondTitle3'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.tv_second_title4, "field 'tvSecondTitle4'");
    target.tvSecondTitle4 = finder.castView(view, R.id.tv_second_title4, "field 'tvSecondTitle4'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl4'");
    target.rl4 = finder.castView(view, R.id.rl_4, "field 'rl4'");
    view = finder.findRequiredView(source, R.id.tv_second_title5, "field 'tvSecondTitle5'");
    target.tvSecondTitle5 = finder.castView(view, R.id.tv_second_title5, "field 'tvSecondTitle5'");
    view = finder.findRequiredView(source, R.id.rl_5, "field 'rl5'");
    target.rl5 = finder.castView(view, R.id.rl_5, "field 'rl5'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; keep the two in step when a view is added or removed.
    target.tvTitle = null;
    target.tvMore = null;
    target.tvSecondTitle1 = null;
    target.rl1 = null;
    target.tvSecondTitle2 = null;
    target.rl2 = null;
    target.tvSecondTitle3 = null;
    target.rl3 = null;
    target.tvSecondTitle4 = null;
    target.rl4 = null;
    target.tvSecondTitle5 = null;
    target.rl5 = null;
  }
}
