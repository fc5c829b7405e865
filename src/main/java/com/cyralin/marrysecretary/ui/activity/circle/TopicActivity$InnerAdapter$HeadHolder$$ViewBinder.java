/*
 * Binds the topic header row's views into TopicActivity.InnerAdapter.HeadHolder with ButterKnife;
 * the HeadHolder constructor calls it on the inflated item_topic_head view. bind fills ten
 * single-view fields and the six-element mImageViews array, and unbind nulls all eleven.
 * tv_content is cast to the field's declared type, a WebView, so the layout must hold a WebView
 * under that id.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TopicActivity$InnerAdapter$HeadHolder$$ViewBinder<T extends TopicActivity.InnerAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
        target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
        target.mTagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
        target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
        target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
        view = finder.findRequiredView(source, R.id.iv_essence, "field 'mIvEssence'");
        target.mIvEssence = finder.castView(view, R.id.iv_essence, "field 'mIvEssence'");
        view = finder.findRequiredView(source, R.id.iv_recommend, "field 'mIvRecommend'");
        target.mIvRecommend = finder.castView(view, R.id.iv_recommend, "field 'mIvRecommend'");
        // The six image views go into the array in iv0 to iv5 order. HeadHolder.bindPosition pairs
        // mImageViews[i] with the topic's i-th affix, so reordering these ids changes which
        // picture lands in which slot. Every lookup is required, so all six must exist in the
        // layout even when a topic has fewer images.
        target.mImageViews = ButterKnife.Finder.arrayOf((SimpleDraweeView) finder.findRequiredView(source, R.id.iv0, "field 'mImageViews'"), (SimpleDraweeView) finder.findRequiredView(source, R.id.iv1, "field 'mImageViews'"), (SimpleDraweeView) finder.findRequiredView(source, R.id.iv2, "field 'mImageViews'"), (SimpleDraweeView) finder.findRequiredView(source, R.id.iv3, "field 'mImageViews'"), (SimpleDraweeView) finder.findRequiredView(source, R.id.iv4, "field 'mImageViews'"), (SimpleDraweeView) finder.findRequiredView(source, R.id.iv5, "field 'mImageViews'"));
    }

    @Override
    public void unbind(T target) {
        // bannerContainer is not among these fields: HeadHolder looks it up itself and stores it
        // on the activity, and doCloseBanner clears it there.
        target.mCiv = null;
        target.mTvNick = null;
        target.mTvTitle = null;
        target.mTagFlowLayout = null;
        target.mTvContent = null;
        target.mTvDay = null;
        target.mTvLaud = null;
        target.mTvReply = null;
        target.mIvEssence = null;
        target.mIvRecommend = null;
        target.mImageViews = null;
    }
}
