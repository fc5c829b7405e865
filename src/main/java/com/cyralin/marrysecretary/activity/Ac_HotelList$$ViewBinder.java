/*
 * Copies views from a layout source into the hotel list screen's fields and clears them again.
 * bind looks up each id through the ButterKnife finder. Where the field's type is narrower than
 * View, it casts the view to that type, then assigns it. unbind sets every field that bind filled
 * back to null, so bind must run before the screen touches these fields, and they read as null
 * after unbind.
 */
package com.cyralin.marrysecretary.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

/**
 * Typed to Ac_HotelList or a subclass. It writes that class's package-visible fields directly,
 * which works because both live in the same package.
 */
public class Ac_HotelList$$ViewBinder<T extends com.cyralin.marrysecretary.activity.Ac_HotelList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the matching cast
    // or assignment.
    View view;
    // findRequiredView fails with an error carrying the quoted field description when the id is
    // absent from source. A layout missing any of these ids stops binding at that line, and later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.lv_wedding, "field 'lv_wedding'");
    target.lv_wedding = finder.castView(view, R.id.lv_wedding, "field 'lv_wedding'");
    view = finder.findRequiredView(source, R.id.tv_refund_single, "field 'tv_refund_single'");
    target.tv_refund_single = finder.castView(view, R.id.tv_refund_single, "field 'tv_refund_single'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
    target.ll_menu = finder.castView(view, R.id.ll_menu, "field 'll_menu'");
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'tv_all_order'");
    target.tv_all_order = finder.castView(view, R.id.tv_all_order, "field 'tv_all_order'");
    view = finder.findRequiredView(source, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    target.tv_pay_for_piece = finder.castView(view, R.id.tv_pay_for_piece, "field 'tv_pay_for_piece'");
    view = finder.findRequiredView(source, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    target.tv_waiting_list = finder.castView(view, R.id.tv_waiting_list, "field 'tv_waiting_list'");
    view = finder.findRequiredView(source, R.id.rl_for_piece, "field 'rl_for_piece'");
    target.rl_for_piece = finder.castView(view, R.id.rl_for_piece, "field 'rl_for_piece'");
    view = finder.findRequiredView(source, R.id.rl_waiting_list, "field 'rl_waiting_list'");
    target.rl_waiting_list = finder.castView(view, R.id.rl_waiting_list, "field 'rl_waiting_list'");
    view = finder.findRequiredView(source, R.id.img_price, "field 'img_price'");
    target.img_price = finder.castView(view, R.id.img_price, "field 'img_price'");
    view = finder.findRequiredView(source, R.id.img_number, "field 'img_number'");
    target.img_number = finder.castView(view, R.id.img_number, "field 'img_number'");
    // The layout id tv_swipe feeds the swipeRefreshLayout field, so the description names the
    // field rather than the id. castView fails if the view at that id is not a SwipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.tv_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.tv_swipe, "field 'swipeRefreshLayout'");
    // The four underline views are stored as plain View, so no cast is made for them.
    view = finder.findRequiredView(source, R.id.view_all_order, "field 'view_all_order'");
    target.view_all_order = view;
    view = finder.findRequiredView(source, R.id.view_pay_for_piece, "field 'view_pay_for_piece'");
    target.view_pay_for_piece = view;
    view = finder.findRequiredView(source, R.id.view_waiting_list, "field 'view_waiting_list'");
    target.view_waiting_list = view;
    view = finder.findRequiredView(source, R.id.view_refund_single, "field 'view_refund_single'");
    target.view_refund_single = view;
    view = finder.findRequiredView(source, R.id.ll_hotel_null, "field 'll_hotel_null'");
    target.ll_hotel_null = finder.castView(view, R.id.ll_hotel_null, "field 'll_hotel_null'");
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose'");
    target.img_choose = finder.castView(view, R.id.img_choose, "field 'img_choose'");
  }

  @Override
  public void unbind(T target) {
    target.lv_wedding = null;
    target.tv_refund_single = null;
    target.ll_menu = null;
    target.tv_all_order = null;
    target.tv_pay_for_piece = null;
    target.tv_waiting_list = null;
    target.rl_for_piece = null;
    target.rl_waiting_list = null;
    target.img_price = null;
    target.img_number = null;
    target.swipeRefreshLayout = null;
    target.view_all_order = null;
    target.view_pay_for_piece = null;
    target.view_waiting_list = null;
    target.view_refund_single = null;
    target.ll_hotel_null = null;
    target.img_choose = null;
  }
}
