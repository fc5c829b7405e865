package com.cyralin.marrysecretary.listener;

public interface CustomCommentOnClick {
    /**
     * p is the comment item's index and c is the reply's index within it.
     */
    void click(int p,int c);//第一个 评论项 第二个 回复项
}
