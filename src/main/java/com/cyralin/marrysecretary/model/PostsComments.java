package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of article/getPostsComment: the counters of one post, one page of its comments and the
 * paging of that page.
 */
public class PostsComments {

    Posts posts;
    /**
     * Left null when the reply has no comments; the list screen shows its empty view then.
     */
    ArrayList<Comments> comments;
    /**
     * page and pagetime of this page; the next "down" request sends pagetime and page + 1.
     */
    PageDefault page;

    public PostsComments() {
    }

    public Posts getPosts() {
        return posts;
    }

    public ArrayList<Comments> getComments() {
        return comments;
    }

    /**
     * Null when absent, which leaves no pagetime for the next request.
     */
    public PageDefault getPage() {
        return page;
    }

    /**
     * Counters of the post, as text. like_status "1" means not praised yet, "2" praised.
     */
    public static class Posts {

        /**
         * Same fields as PostsInfoBean.Posts but a distinct type; counts are text and need parsing
         * before any increment.
         */
        String post_like;
        String comment_count;
        /**
         * Null when absent, which is neither "1" nor "2".
         */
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

    /**
     * One comment with the nickname and avatar of the user who wrote it.
     */
    public static class Comments {

        /**
         * Ids and times stay text exactly as the server sent them.
         */
        String id;
        String user_nicename;
        String avatar;
        String content;
        String createtime;

        public String getId() {
            return id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
