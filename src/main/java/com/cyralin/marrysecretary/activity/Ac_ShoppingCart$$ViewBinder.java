/*
 * Looks up six views by id in the source view, casts each one to its Ac_ShoppingCart field's type
 * and assigns it. unbind sets the same six fields back to null.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_ShoppingCart$$ViewBinder<T extends Ac_ShoppingCart> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the bound view.
    // castView fails the same way when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.elv_shopping_cart, "field 'elv_shopping_cart'");
    target.elv_shopping_cart = finder.castView(view, R.id.elv_shopping_cart, "field 'elv_shopping_cart'");
    view = finder.findRequiredView(source, R.id.tv_cart_empty, "field 'tv_cart_empty'");
    target.tv_cart_empty = finder.castView(view, R.id.tv_cart_empty, "field 'tv_cart_empty'");
    view = finder.findRequiredView(source, R.id.cb_cart_all, "field 'cb_cart_all'");
    target.cb_cart_all = finder.castView(view, R.id.cb_cart_all, "field 'cb_cart_all'");
    view = finder.findRequiredView(source, R.id.tv_cart_total, "field 'tv_cart_total'");
    target.tv_cart_total = finder.castView(view, R.id.tv_cart_total, "field 'tv_cart_total'");
    view = finder.findRequiredView(source, R.id.tv_cart_delete, "field 'tv_cart_delete'");
    target.tv_cart_delete = finder.castView(view, R.id.tv_cart_delete, "field 'tv_cart_delete'");
    view = finder.findRequiredView(source, R.id.tv_cart_settle, "field 'tv_cart_settle'");
    target.tv_cart_settle = finder.castView(view, R.id.tv_cart_settle, "field 'tv_cart_settle'");
  }

  /**
   * Leaves the target holding none of the views found in bind.
   */
  @Override public void unbind(T target) {
    target.elv_shopping_cart = null;
    target.tv_cart_empty = null;
    target.cb_cart_all = null;
    target.tv_cart_total = null;
    target.tv_cart_delete = null;
    target.tv_cart_settle = null;
  }
}
