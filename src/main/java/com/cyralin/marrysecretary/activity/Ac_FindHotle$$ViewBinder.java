/*
 * Wires the hotel-finding screen's eight views into its fields. bind looks each view up by id in
 * the given source and casts it to the field's type, and unbind sets the same eight fields back to
 * null. bind must run before the target reads any of these fields.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_FindHotle$$ViewBinder<T extends Ac_FindHotle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    // castView returns the view as the field's declared type, so each id must point to a view of a
    // matching class in the layout; the quoted text only names the field in the library's error
    // message.
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edt_phone_number'");
    target.edt_phone_number = finder.castView(view, R.id.edt_phone_number, "field 'edt_phone_number'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.tv_appdesc, "field 'tv_appdesc'");
    target.tv_appdesc = finder.castView(view, R.id.tv_appdesc, "field 'tv_appdesc'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.gv_hotel, "field 'gv_hotel'");
    target.gv_hotel = finder.castView(view, R.id.gv_hotel, "field 'gv_hotel'");
  }

  /**
   * Clearing the references lets the views be released while the target object stays alive; the
   * fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tv_success = null;
    target.mRecyclerView = null;
    target.mConvenientBanner = null;
    target.edt_phone_number = null;
    target.edt_name = null;
    target.tv_appdesc = null;
    target.ll_more = null;
    target.gv_hotel = null;
  }
}
