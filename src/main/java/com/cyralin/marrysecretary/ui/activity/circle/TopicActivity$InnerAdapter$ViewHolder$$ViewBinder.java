/*
 * Binds the fifteen views of a reply row into TopicActivity.InnerAdapter.ViewHolder with
 * ButterKnife; the ViewHolder constructor calls it on each inflated item_topic view. unbind nulls
 * the same fields. Every lookup is required, so each id must exist in item_topic even when
 * ViewHolder.bindPosition later hides the view, as it does with iv_content and ll_gray.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class TopicActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends TopicActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor'");
        target.mTvFloor = finder.castView(view, R.id.tv_floor, "field 'mTvFloor'");
        view = finder.findRequiredView(source, R.id.tv_nice, "field 'mTvNice'");
        target.mTvNice = finder.castView(view, R.id.tv_nice, "field 'mTvNice'");
        view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
        target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
        view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
        target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
        // The three *_gray text views and ll_gray hold the quoted parent reply. bindPosition shows
        // ll_gray only when getIshaveparent() is 1, and fills these texts only when getParent() is
        // non-null.
        view = finder.findRequiredView(source, R.id.tv_floor_gray, "field 'mTvFloorGray'");
        target.mTvFloorGray = finder.castView(view, R.id.tv_floor_gray, "field 'mTvFloorGray'");
        view = finder.findRequiredView(source, R.id.tv_nice_gray, "field 'mTvNiceGray'");
        target.mTvNiceGray = finder.castView(view, R.id.tv_nice_gray, "field 'mTvNiceGray'");
        view = finder.findRequiredView(source, R.id.tv_reply_content_gray, "field 'mTvReplyContentGray'");
        target.mTvReplyContentGray = finder.castView(view, R.id.tv_reply_content_gray, "field 'mTvReplyContentGray'");
        view = finder.findRequiredView(source, R.id.ll_gray, "field 'mLlGray'");
        target.mLlGray = finder.castView(view, R.id.ll_gray, "field 'mLlGray'");
        // tv_day, tv_laud, tv_reply and civ reuse ids from the header layout. Each lookup searches
        // only this row's own view, so they resolve to this row's copies.
        view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tv_laud, "field 'mTvLaud'");
        target.mTvLaud = finder.castView(view, R.id.tv_laud, "field 'mTvLaud'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
        target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
        view = finder.findRequiredView(source, R.id.civ, "field 'mCiv'");
        target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
        view = finder.findRequiredView(source, R.id.ll_replay_frame, "field 'mLlReplayFrame'");
        target.mLlReplayFrame = finder.castView(view, R.id.ll_replay_frame, "field 'mLlReplayFrame'");
        // fl_replay_frame is the view whose background bindPosition switches to transparent on the
        // last reply row, and to replay_frame on every other row.
        view = finder.findRequiredView(source, R.id.fl_replay_frame, "field 'mFlReplayFrame'");
        target.mFlReplayFrame = finder.castView(view, R.id.fl_replay_frame, "field 'mFlReplayFrame'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    }

    @Override
    public void unbind(T target) {
        target.mTvFloor = null;
        target.mTvNice = null;
        target.mTvReplyContent = null;
        target.mIvContent = null;
        target.mTvFloorGray = null;
        target.mTvNiceGray = null;
        target.mTvReplyContentGray = null;
        target.mLlGray = null;
        target.mTvDay = null;
        target.mTvLaud = null;
        target.mTvReply = null;
        target.mCiv = null;
        target.mLlReplayFrame = null;
        target.mFlReplayFrame = null;
        target.mLlBottom = null;
    }
}
