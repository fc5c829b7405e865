/*
 * Wires the five view fields of InvitationMainActivity to views in its content layout, and clears
 * them again. ButterKnife.bind in the activity runs bind after the layout is set, and unbind drops
 * the same five references.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

public class InvitationMainActivity$$ViewBinder<T extends InvitationMainActivity> implements ButterKnife.ViewBinder<T> {
    public InvitationMainActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the ID is absent from the source, and castView fails when
        // the view has another type. Either error message carries the quoted field name.
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        // The field is assigned straight from this class, so it cannot be private in the activity.
        target.mToolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'mToolbar\'");
        view = (View)finder.findRequiredView(source, R.id.recyclerView, "field \'mRecyclerView\'");
        target.mRecyclerView = (RecyclerView)finder.castView(view, R.id.recyclerView, "field \'mRecyclerView\'");
        view = (View)finder.findRequiredView(source, R.id.invitation_preview, "field \'mInvitationPreview\'");
        target.mInvitationPreview = (ImageButton)finder.castView(view, R.id.invitation_preview, "field \'mInvitationPreview\'");
        view = (View)finder.findRequiredView(source, R.id.ib_invitation_edit, "field \'mIbInvitationEdit\'");
        target.mIbInvitationEdit = (ImageButton)finder.castView(view, R.id.ib_invitation_edit, "field \'mIbInvitationEdit\'");
        view = (View)finder.findRequiredView(source, R.id.invitation_turn, "field \'mInvitationTurn\'");
        target.mInvitationTurn = (ImageButton)finder.castView(view, R.id.invitation_turn, "field \'mInvitationTurn\'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds no view references until a later bind fills them again.
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mInvitationPreview = null;
        target.mIbInvitationEdit = null;
        target.mInvitationTurn = null;
    }
}
