package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the taobaoke endpoints: index gives the categories, headlines, subject picture and
 * goods of the product home; goodtypeindex gives one page of a category's goods with its paging.
 */
public class MarryProductForm {

    Data data;
    PageDefault pagedefault;

    /**
     * Null when the reply has no data block; callers then leave their lists as they are.
     */
    public Data getData() {
        return data;
    }

    /**
     * Paging of a goodtypeindex reply; load-more sends its page + 1 and pagetime back.
     */
    public PageDefault getPageDefault() {
        // Null when the reply has no pagedefault block. The field keeps the reply key's spelling;
        // only the getter is camel-cased.
        return pagedefault;
    }

    /**
     * The data block. Missing arrays become new empty lists, never null.
     */
    public static class Data {

        /**
         * Declared as ArrayList, not List, so getTaobaoke_goodtypes can promise an ArrayList for
         * the cast.
         */
        ArrayList<MarryProductType> taobaoke_goodtypes;
        List<ShopClassBean.TaoBaoProduct> taobaoke_goods;
        List<ShopClassBean.Posts> posts;
        Pic pic;
        List<RecommendForm.RecommendAdv> recommend_adv;

        /**
         * Always an ArrayList, so callers may cast it to put it into an Intent.
         */
        public List<MarryProductType> getTaobaoke_goodtypes() {
            // Unlike most beans here, the empty list is not stored. On a missing array each call
            // gives a new list, and items added to it are lost.
            if (taobaoke_goodtypes == null) {
                return new ArrayList<>();
            }
            return taobaoke_goodtypes;
        }

        public List<ShopClassBean.TaoBaoProduct> getTaobaoke_goods() {
            if (taobaoke_goods == null) {
                return new ArrayList<>();
            }
            return taobaoke_goods;
        }

        /**
         * Headlines shown in the flipping strip.
         */
        public List<ShopClassBean.Posts> getPosts() {
            if (posts == null) {
                return new ArrayList<>();
            }
            return posts;
        }

        /**
         * May be null. No default Pic is made.
         */
        public Pic getPic() {
            return pic;
        }

        /**
         * The banner adverts of the product home.
         */
        public List<RecommendForm.RecommendAdv> getRecommend_adv() {
            if (recommend_adv == null) {
                return new ArrayList<>();
            }
            return recommend_adv;
        }
    }

    /**
     * Picture of the subject entry on the product home.
     */
    public static class Pic {

        String picurl;

        public String getPicurl() {
            return picurl;
        }
    }

    /**
     * A goods category. Parcelable because the whole category list is handed to
     * ProductListActivity as the "ProductTypes" extra; id is sent as goodtypeid.
     */
    public static class MarryProductType implements Parcelable {

        String id;
        String name;
        String logo;

        public MarryProductType() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected MarryProductType(Parcel in) {
            // A field added to the parcel has to go into both this constructor and writeToParcel
            // at the same position; otherwise every later value shifts.
            id = in.readString();
            name = in.readString();
            logo = in.readString();
        }

        /**
         * Android finds this by the name CREATOR to rebuild items from the Intent extra. It must
         * stay public static final.
         */
        public static final Creator<MarryProductType> CREATOR = new Creator<MarryProductType>() {
            @Override
            public MarryProductType createFromParcel(Parcel in) {
                return new MarryProductType(in);
            }

            @Override
            public MarryProductType[] newArray(int size) {
                return new MarryProductType[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        @Override
        public int describeContents() {
            // 0: the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(logo);
        }
    }
}
