/*
 * Wires the four views of an Ac_UpdatePaswoed screen to its fields. bind looks up each view by
 * resource id in the source, casts it to the field's type and assigns it. unbind sets the same
 * four fields back to null.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_UpdatePaswoed$$ViewBinder<T extends Ac_UpdatePaswoed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory, so a layout that lacks one of these ids makes
    // bind fail, with an error message naming the field in the quoted string.
    view = finder.findRequiredView(source, R.id.old_passwd, "field 'old_passwd'");
    target.old_passwd = finder.castView(view, R.id.old_passwd, "field 'old_passwd'");
    view = finder.findRequiredView(source, R.id.new_passwd, "field 'new_passwd'");
    target.new_passwd = finder.castView(view, R.id.new_passwd, "field 'new_passwd'");
    view = finder.findRequiredView(source, R.id.repeat_passwd, "field 'repeat_passwd'");
    target.repeat_passwd = finder.castView(view, R.id.repeat_passwd, "field 'repeat_passwd'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
  }

  @Override public void unbind(T target) {
    target.old_passwd = null;
    target.new_passwd = null;
    target.repeat_passwd = null;
    target.tv_success = null;
  }
}
