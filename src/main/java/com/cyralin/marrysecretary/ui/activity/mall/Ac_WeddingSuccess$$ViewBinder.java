/*
 * Attaches the views of Ac_WeddingSuccess to its two TextView fields. It looks each one up by id
 * in the source, casts it and stores it, and unbind clears both fields again.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_WeddingSuccess$$ViewBinder<T extends Ac_WeddingSuccess> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with the given description, which names the field, if
    // the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming'");
    target.tv_shuoming = finder.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'");
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
  }

  @Override public void unbind(T target) {
    target.tv_shuoming = null;
    target.tv_goto_mine = null;
  }
}
