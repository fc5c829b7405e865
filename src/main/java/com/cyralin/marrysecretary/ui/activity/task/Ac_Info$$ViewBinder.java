/*
 * Connects the nine views that Ac_Info declares as fields to the views of its layout, and later
 * releases them. bind looks up each view by its resource ID, casts it to the field's type and
 * stores it. unbind sets the same nine fields back to null, so bind must run before the activity
 * touches any of them.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Info$$ViewBinder<T extends Ac_Info> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity. The quoted description names the
   * field in the exception ButterKnife throws when a required ID is absent or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.marry_time, "field 'marry_time'");
    target.marry_time = finder.castView(view, R.id.marry_time, "field 'marry_time'");
    view = finder.findRequiredView(source, R.id.lay_address, "field 'lay_address'");
    target.lay_address = finder.castView(view, R.id.lay_address, "field 'lay_address'");
    view = finder.findRequiredView(source, R.id.edt_wedding_gvenue, "field 'edt_wedding_gvenue'");
    target.edt_wedding_gvenue = finder.castView(view, R.id.edt_wedding_gvenue, "field 'edt_wedding_gvenue'");
    view = finder.findRequiredView(source, R.id.ll_music, "field 'll_music'");
    target.ll_music = finder.castView(view, R.id.ll_music, "field 'll_music'");
    view = finder.findRequiredView(source, R.id.et_mname, "field 'et_mname'");
    target.et_mname = finder.castView(view, R.id.et_mname, "field 'et_mname'");
    view = finder.findRequiredView(source, R.id.et_wname, "field 'et_wname'");
    target.et_wname = finder.castView(view, R.id.et_wname, "field 'et_wname'");
    view = finder.findRequiredView(source, R.id.et_invitationname, "field 'et_invitationname'");
    target.et_invitationname = finder.castView(view, R.id.et_invitationname, "field 'et_invitationname'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_musicname, "field 'tv_musicname'");
    target.tv_musicname = finder.castView(view, R.id.tv_musicname, "field 'tv_musicname'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. Any later use of them
   * without a new bind throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.marry_time = null;
    target.lay_address = null;
    target.edt_wedding_gvenue = null;
    target.ll_music = null;
    target.et_mname = null;
    target.et_wname = null;
    target.et_invitationname = null;
    target.tv_address = null;
    target.tv_musicname = null;
  }
}
