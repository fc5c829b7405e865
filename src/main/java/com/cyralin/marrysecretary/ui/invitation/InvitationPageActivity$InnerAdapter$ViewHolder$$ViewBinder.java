/*
 * Wires the cover image, logo and delete views of one template-grid tile, and clears them again;
 * each tile's ViewHolder constructor calls ButterKnife.bind on its inflated view.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class InvitationPageActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends InvitationPageActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public InvitationPageActivity$InnerAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // mIvCover may be any ImageView, while the other two must be SimpleDraweeViews or their
        // cast fails and names the field.
        View view = (View)finder.findRequiredView(source, R.id.iv_cover, "field \'mIvCover\'");
        target.mIvCover = (ImageView)finder.castView(view, R.id.iv_cover, "field \'mIvCover\'");
        view = (View)finder.findRequiredView(source, R.id.iv_logo, "field \'mIvLogo\'");
        target.mIvLogo = (SimpleDraweeView)finder.castView(view, R.id.iv_logo, "field \'mIvLogo\'");
        view = (View)finder.findRequiredView(source, R.id.iv_delete, "field \'mIvDelete\'");
        target.mIvDelete = (SimpleDraweeView)finder.castView(view, R.id.iv_delete, "field \'mIvDelete\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the three fields drops this holder's view references until another bind sets
        // them.
        target.mIvCover = null;
        target.mIvLogo = null;
        target.mIvDelete = null;
    }
}
