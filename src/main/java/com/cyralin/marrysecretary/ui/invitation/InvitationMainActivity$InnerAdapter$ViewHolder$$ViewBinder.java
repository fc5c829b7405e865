/*
 * Binds and clears the one image view of each page row in InvitationMainActivity's list; the row's
 * ViewHolder constructor runs bind through ButterKnife.bind on its inflated view.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class InvitationMainActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends InvitationMainActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public InvitationMainActivity$InnerAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.sdv, "field \'mSdv\'");
        // The found view must be a SimpleDraweeView, or the cast fails and names mSdv.
        target.mSdv = (SimpleDraweeView)finder.castView(view, R.id.sdv, "field \'mSdv\'");
    }

    @Override
    public void unbind(T target) {
        target.mSdv = null;
    }
}
