package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Article/getArticles: one page of a term's posts, the top posts for the banner and the
 * paging values the next "down" request sends back.
 */
public class ArticlesBean {

    /**
     * Declared as ArrayList because getPosts returns that type; narrowing it to List would change
     * what callers receive.
     */
    ArrayList<Posts> posts;
    /**
     * Unlike newSmeta and store, this is passed through as null when missing.
     */
    List<PostsIsTopRes> postsIsTopRes;
    /**
     * How many of the first posts are recommended ones; the list draws its divider after them.
     */
    int recommendedCount;
    PageDefault page;

    /**
     * Null when the reply has no posts array, which callers read as the last page.
     */
    public ArrayList<Posts> getPosts() {
        return posts;
    }

    /**
     * Null when the reply has no top posts; the banner is hidden then.
     */
    public List<PostsIsTopRes> getPostsIsTopRes() {
        return postsIsTopRes;
    }

    public int getRecommendedCount() {
        return recommendedCount;
    }

    public PageDefault getPage() {
        return page;
    }

    /**
     * One article row. id and url are handed to the detail screen as String extras.
     */
    public static class Posts {

        String id;
        String url;
        String post_title;
        /**
         * Likes and comment counts arrive as text; parse them before doing arithmetic.
         */
        String post_like;
        String comment_count;
        String recommended;
        /**
         * Read only through getNewSmeta, which replaces null with an empty list.
         */
        List<String> newSmeta;
        Store store;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_like() {
            return post_like;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * "1" marks a recommended post; a missing value reads as "" so equals("1") is safe.
         */
        public String getRecommended() {
            return recommended == null ? "" : recommended;
        }

        /**
         * Image urls of the post. A missing array becomes a new empty list, so a post without
         * images takes the single-image row.
         */
        public List<String> getNewSmeta() {
            // A fresh list on each call that is never stored, so items added to it are lost.
            if (newSmeta == null) {
                return new ArrayList<>();
            }
            return newSmeta;
        }

        /**
         * The store that wrote the post; a missing store becomes an empty one, whose name and
         * avatar are null.
         */
        public Store getStore() {
            if (store == null) {
                // A fresh Store on each call that is never stored; the post's own store field
                // stays null.
                return new Store();
            }
            return store;
        }
    }

    /**
     * Author store of a post.
     */
    public static class Store {

        String store_name;
        String store_avatar;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }
    }

    /**
     * A top post shown in the banner; img is the banner picture.
     */
    public static class PostsIsTopRes {

        String id;
        String img;
        String url;
        String title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
