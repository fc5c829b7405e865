/*
 * Binds the success screen's two views into Ac_HotelSuccess. The layout id tv_conent fills the
 * field tv_content, and tv_goto_mine fills the field of the same name, so renaming either an id or
 * a field means changing this mapping too.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_HotelSuccess$$ViewBinder<T extends Ac_HotelSuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_conent, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_conent, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_goto_mine, "field 'tv_goto_mine'");
    target.tv_goto_mine = finder.castView(view, R.id.tv_goto_mine, "field 'tv_goto_mine'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_goto_mine = null;
  }
}
