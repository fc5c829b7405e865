/*
 * Holds a post's counters and share data; counts stay text and like_status is compared as "1" or
 * "2".
 */
package com.cyralin.marrysecretary.model;

/**
 * article/getPostsInfo 的回复：一篇热点文章的点赞数、评论数、自己是否点过赞，以及分享信息
 */
public class PostsInfoBean {

    Posts posts;
    ShareMessage sharemessage;

    public PostsInfoBean() {
    }

    public Posts getPosts() {
        return posts;
    }

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    /**
     * 文章的计数；like_status 为 "1" 表示还没点赞，"2" 表示已经点过
     */
    public static class Posts {

        /**
         * Like and comment counts are text; a caller updating them after a tap must parse them and
         * keep its own count, since there are no setters.
         */
        String post_like;
        String comment_count;
        String like_status;

        public String getPost_like() {
            return post_like;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getLike_status() {
            return like_status;
        }
    }
}
