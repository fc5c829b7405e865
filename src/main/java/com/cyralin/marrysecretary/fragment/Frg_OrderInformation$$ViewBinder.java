/*
 * Connects the order-detail fragment's view fields to the views in its inflated layout, and
 * disconnects them again. When the fragment calls ButterKnife.bind(this, rootView), ButterKnife
 * looks up this binder. Its bind method then fills each of the 24 fields by resource id, and
 * unbind clears the same 24 fields. The two methods must cover the same fields, so a field added
 * to one has to be added to the other. The ids used here must also match the fragment's own @Bind
 * annotations.
 */
package com.cyralin.marrysecretary.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.youga.mitaoxiu.R;

/**
 * The type bound T lets this binder serve any subclass of Frg_OrderInformation, because it writes
 * only fields declared there. Those fields are package-private, so this class, in the same
 * package, assigns them directly.
 */
public class Frg_OrderInformation$$ViewBinder<T extends Frg_OrderInformation> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the fragment's root view. Every lookup is required, so a layout lacking any of these
   * ids makes findRequiredView throw during onCreateView, not later at a setText call.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for each lookup. castView then casts it to the field's declared
    // type (TextView, LinearLayout, RelativeLayout or CustomListView), and it fails if the layout
    // holds a different widget under that id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_manname, "field 'tv_manname'");
    target.tv_manname = finder.castView(view, R.id.tv_manname, "field 'tv_manname'");
    view = finder.findRequiredView(source, R.id.tv_manphone, "field 'tv_manphone'");
    target.tv_manphone = finder.castView(view, R.id.tv_manphone, "field 'tv_manphone'");
    view = finder.findRequiredView(source, R.id.tv_wmanname, "field 'tv_wmanname'");
    target.tv_wmanname = finder.castView(view, R.id.tv_wmanname, "field 'tv_wmanname'");
    view = finder.findRequiredView(source, R.id.tv_wmanphone, "field 'tv_wmanphone'");
    target.tv_wmanphone = finder.castView(view, R.id.tv_wmanphone, "field 'tv_wmanphone'");
    view = finder.findRequiredView(source, R.id.tv_marriedDate, "field 'tv_marriedDate'");
    target.tv_marriedDate = finder.castView(view, R.id.tv_marriedDate, "field 'tv_marriedDate'");
    view = finder.findRequiredView(source, R.id.tv_shootLevel, "field 'tv_shootLevel'");
    target.tv_shootLevel = finder.castView(view, R.id.tv_shootLevel, "field 'tv_shootLevel'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_manClothing, "field 'tv_manClothing'");
    target.tv_manClothing = finder.castView(view, R.id.tv_manClothing, "field 'tv_manClothing'");
    view = finder.findRequiredView(source, R.id.tv_wmanClothing, "field 'tv_wmanClothing'");
    target.tv_wmanClothing = finder.castView(view, R.id.tv_wmanClothing, "field 'tv_wmanClothing'");
    view = finder.findRequiredView(source, R.id.tv_photoTotalNumber, "field 'tv_photoTotalNumber'");
    target.tv_photoTotalNumber = finder.castView(view, R.id.tv_photoTotalNumber, "field 'tv_photoTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_photoFinishingNumber, "field 'tv_photoFinishingNumber'");
    target.tv_photoFinishingNumber = finder.castView(view, R.id.tv_photoFinishingNumber, "field 'tv_photoFinishingNumber'");
    view = finder.findRequiredView(source, R.id.tv_locationShoot, "field 'tv_locationShoot'");
    target.tv_locationShoot = finder.castView(view, R.id.tv_locationShoot, "field 'tv_locationShoot'");
    view = finder.findRequiredView(source, R.id.tv_interiorShoot, "field 'tv_interiorShoot'");
    target.tv_interiorShoot = finder.castView(view, R.id.tv_interiorShoot, "field 'tv_interiorShoot'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.tv_setOfSeriesPrice, "field 'tv_setOfSeriesPrice'");
    target.tv_setOfSeriesPrice = finder.castView(view, R.id.tv_setOfSeriesPrice, "field 'tv_setOfSeriesPrice'");
    view = finder.findRequiredView(source, R.id.tv_tailPayment, "field 'tv_tailPayment'");
    target.tv_tailPayment = finder.castView(view, R.id.tv_tailPayment, "field 'tv_tailPayment'");
    view = finder.findRequiredView(source, R.id.ll_note, "field 'll_note'");
    target.ll_note = finder.castView(view, R.id.ll_note, "field 'll_note'");
    view = finder.findRequiredView(source, R.id.ll_specificProduct, "field 'll_specificProduct'");
    target.ll_specificProduct = finder.castView(view, R.id.ll_specificProduct, "field 'll_specificProduct'");
    // This view is cast to CustomListView, the project's list class, which the fragment later
    // gives an adapter.
    view = finder.findRequiredView(source, R.id.nlv_specificProduct, "field 'nlv_specificProduct'");
    target.nlv_specificProduct = finder.castView(view, R.id.nlv_specificProduct, "field 'nlv_specificProduct'");
    // From here on the field names differ from the id names: rl_department fills mRlDepartment,
    // tv_manager_name fills mTvManagerName, and so on. The quoted description names the field, so
    // an error message points to the Java name, not the id.
    view = finder.findRequiredView(source, R.id.rl_department, "field 'mRlDepartment'");
    target.mRlDepartment = finder.castView(view, R.id.rl_department, "field 'mRlDepartment'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'mTvManagerName'");
    target.mTvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'mTvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_section, "field 'mTvSection'");
    target.mTvSection = finder.castView(view, R.id.tv_section, "field 'mTvSection'");
    // mRlCall is the one view here that the fragment registers a click listener on.
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall'");
    target.mRlCall = finder.castView(view, R.id.rl_call, "field 'mRlCall'");
  }

  /**
   * Clears the same fields that bind filled, in the same order, so the fragment keeps no reference
   * to the old view tree after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_manname = null;
    target.tv_manphone = null;
    target.tv_wmanname = null;
    target.tv_wmanphone = null;
    target.tv_marriedDate = null;
    target.tv_shootLevel = null;
    target.tv_price = null;
    target.tv_manClothing = null;
    target.tv_wmanClothing = null;
    target.tv_photoTotalNumber = null;
    target.tv_photoFinishingNumber = null;
    target.tv_locationShoot = null;
    target.tv_interiorShoot = null;
    target.tv_note = null;
    target.tv_setOfSeriesPrice = null;
    target.tv_tailPayment = null;
    target.ll_note = null;
    target.ll_specificProduct = null;
    target.nlv_specificProduct = null;
    target.mRlDepartment = null;
    target.mTvManagerName = null;
    target.mTvPhoneNumber = null;
    target.mTvSection = null;
    target.mRlCall = null;
  }
}
