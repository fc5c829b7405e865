package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/get_shopclass for the home page of a city, and the home of the shared goods
 * types: TaoBaoProduct, the headline Posts and the recommended goods of a shop class.
 */
public class ShopClassBean {

    /**
     * "0" when the city has no wedding-party entry.
     */
    String feastid;
    /**
     * Number of planners, kept as text because it is shown in front of a sentence.
     */
    String store_count;
    List<Posts> posts;
    List<TaoBaoProduct> taobaoke_goods;
    List<EcshopBean> ecshop;
    List<RecommendForm.RecommendAdv> recommend_adv;

    public String getFeastid() {
        return feastid;
    }

    /**
     * Never null: a missing count reads as an empty string, so it can go straight into text.
     */
    public String getStore_count() {
        return store_count == null ? "" : store_count;
    }

    /**
     * A missing array becomes a new empty list, never null.
     */
    public List<Posts> getPosts() {
        // The empty list is not stored back, so anything added to it is lost; the next call
        // returns another new list.
        if (posts == null) {
            return new ArrayList<>();
        }
        return posts;
    }

    public List<TaoBaoProduct> getTaobaoke_goods() {
        // Same as getPosts: a fresh list on each call while the array is missing.
        if (taobaoke_goods == null) {
            return new ArrayList<>();
        }
        return taobaoke_goods;
    }

    /**
     * The shop classes of the city, each with its recommended goods.
     */
    public List<EcshopBean> getEcshop() {
        // Same as getPosts: changes to the returned list stick only when the reply had the array.
        if (ecshop == null) {
            return new ArrayList<>();
        }
        return ecshop;
    }

    /**
     * The banner adverts of the home page.
     */
    public List<RecommendForm.RecommendAdv> getRecommend_adv() {
        // Same as getPosts: a missing array gives a new, unstored list each call.
        if (recommend_adv == null) {
            return new ArrayList<>();
        }
        return recommend_adv;
    }

    /**
     * A Taobao or Tmall good. Parcelable because a click hands it to ProductDetailActivity as the
     * "TaoBaoProduct" extra. Prices are text as the server sends them, e.g. "99.00".
     */
    public static class TaoBaoProduct implements Parcelable {

        String title;
        String pic_url;
        String price;
        String promotion_price;
        /**
         * "C" for a Taobao shop, anything else is a Tmall shop.
         */
        String shop_type;
        /**
         * "buyer" when the buyer pays the freight; any other value means free post.
         */
        String freight_payer;
        /**
         * Only set on the text row a subject puts in front of its goods; goods have none.
         */
        String content;

        public TaoBaoProduct() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected TaoBaoProduct(Parcel in) {
            // A field added to only one side shifts every later read, so this and writeToParcel
            // change together.
            title = in.readString();
            pic_url = in.readString();
            price = in.readString();
            promotion_price = in.readString();
            shop_type = in.readString();
            freight_payer = in.readString();
            content = in.readString();
        }

        public static final Creator<TaoBaoProduct> CREATOR = new Creator<TaoBaoProduct>() {
            @Override
            public TaoBaoProduct createFromParcel(Parcel in) {
                return new TaoBaoProduct(in);
            }

            @Override
            public TaoBaoProduct[] newArray(int size) {
                return new TaoBaoProduct[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        /**
         * Prices stay text, e.g. "99.00"; parse them before comparing or adding.
         */
        public String getPrice() {
            return price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getFreight_payer() {
            return freight_payer;
        }

        public String getContent() {
            return content;
        }

        /**
         * Content is the only field that can change after parsing.
         */
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field goes here and into the Parcel constructor at the same position.
            dest.writeString(title);
            dest.writeString(pic_url);
            dest.writeString(price);
            dest.writeString(promotion_price);
            dest.writeString(shop_type);
            dest.writeString(freight_payer);
            dest.writeString(content);
        }
    }

    /**
     * A headline of the flipping strip.
     */
    public static class Posts {

        /**
         * Only the title of a headline is kept.
         */
        String post_title;

        public String getPost_title() {
            return post_title;
        }
    }

    /**
     * A recommended good of a store, with the store it belongs to.
     */
    public static class RecommendGoodsBean {

        /**
         * Every value is text as sent; prices are not parsed here.
         */
        String goods_name;
        String goods_image;
        String goods_price;
        String goods_marketprice;
        String store_name;
        String store_avatar;
        String store_sc_name;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_sc_name() {
            return store_sc_name;
        }
    }
}
