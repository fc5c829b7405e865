/*
 * Binds the game's hint label, number input and guess button into Ac_Game's fields by id, casting
 * each to its field's type, and nulls all three in unbind. Every view is required, so a layout
 * missing any of these ids fails during bind.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class Ac_Game$$ViewBinder<T extends com.cyralin.marrysecretary.ui.activity.user.Ac_Game> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_hint, "field 'tv_game_hint'");
    target.tv_game_hint = finder.castView(view, R.id.tv_game_hint, "field 'tv_game_hint'");
    view = finder.findRequiredView(source, R.id.et_game_number, "field 'et_game_number'");
    target.et_game_number = finder.castView(view, R.id.et_game_number, "field 'et_game_number'");
    view = finder.findRequiredView(source, R.id.btn_game_guess, "field 'btn_game_guess'");
    target.btn_game_guess = finder.castView(view, R.id.btn_game_guess, "field 'btn_game_guess'");
  }

  @Override public void unbind(T target) {
    target.tv_game_hint = null;
    target.et_game_number = null;
    target.btn_game_guess = null;
  }
}
