/*
 * Connects the order-comment screen's eleven annotated view fields to the views of its layout and
 * clears them again. bind looks up each id through the ButterKnife finder against the source,
 * failing with the quoted field description when a view is missing. It then casts each view to its
 * field's declared type. unbind sets the same eleven fields to null so the activity no longer
 * references the views once it is unbound.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_Additional_Submit$$ViewBinder<T extends Ac_Additional_Submit> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
        target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
        view = finder.findRequiredView(source, R.id.rb_verysatisfied, "field 'rbVerysatisfied'");
        target.rbVerysatisfied = finder.castView(view, R.id.rb_verysatisfied, "field 'rbVerysatisfied'");
        view = finder.findRequiredView(source, R.id.rb_general, "field 'rbGeneral'");
        target.rbGeneral = finder.castView(view, R.id.rb_general, "field 'rbGeneral'");
        view = finder.findRequiredView(source, R.id.rb_notsatisfied, "field 'rbNotsatisfied'");
        target.rbNotsatisfied = finder.castView(view, R.id.rb_notsatisfied, "field 'rbNotsatisfied'");
        view = finder.findRequiredView(source, R.id.rg_comment, "field 'rgComment'");
        target.rgComment = finder.castView(view, R.id.rg_comment, "field 'rgComment'");
        view = finder.findRequiredView(source, R.id.ed_ad_comment, "field 'edAdComment'");
        target.edAdComment = finder.castView(view, R.id.ed_ad_comment, "field 'edAdComment'");
        view = finder.findRequiredView(source, R.id.ll_add_comment, "field 'llAddComment'");
        target.llAddComment = finder.castView(view, R.id.ll_add_comment, "field 'llAddComment'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.lay_five_star, "field 'lay_five_star'");
        target.lay_five_star = finder.castView(view, R.id.lay_five_star, "field 'lay_five_star'");
        view = finder.findRequiredView(source, R.id.lay_three_star, "field 'lay_three_star'");
        target.lay_three_star = finder.castView(view, R.id.lay_three_star, "field 'lay_three_star'");
        view = finder.findRequiredView(source, R.id.rb_coment, "field 'rb_coment'");
        target.rb_coment = finder.castView(view, R.id.rb_coment, "field 'rb_coment'");
    }

    @Override
    public void unbind(T target) {
        // Must cover the same fields bind assigned; any field set there but not cleared here would
        // keep its view reachable after unbinding.
        target.actionBarRoot = null;
        target.rbVerysatisfied = null;
        target.rbGeneral = null;
        target.rbNotsatisfied = null;
        target.rgComment = null;
        target.edAdComment = null;
        target.llAddComment = null;
        target.tvSubmit = null;
        target.lay_five_star = null;
        target.lay_three_star = null;
        target.rb_coment = null;
    }
}
