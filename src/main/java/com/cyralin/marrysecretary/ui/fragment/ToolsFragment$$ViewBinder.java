/*
 * Attaches the tools screen's action bar and tool grid to the fragment from an inflated layout,
 * and detaches them again. bind finds each id in source and casts it to the field's type, failing
 * with an error naming the field if the view is absent or mistyped. unbind nulls both fields.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;

public class ToolsFragment$$ViewBinder<T extends ToolsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.gv_tools, "field 'gv_tools'");
    target.gv_tools = finder.castView(view, R.id.gv_tools, "field 'gv_tools'");
  }

  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.gv_tools = null;
  }
}
