package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/getClassAR for a shop class: the recommended shops and the banner adverts.
 * Its nested types are shared: RecommendAdv by every banner of the app, EcShop by the cash back
 * screens.
 */
public class RecommendForm {

    /**
     * Gson writes null here when the array is missing; the getters below replace it.
     */
    List<EcShop> ecshop;
    List<RecommendAdv> recommend_adv;

    public RecommendForm() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public List<EcShop> getEcshop() {
        // The created list is stored, so later calls return the same object and items a caller
        // adds persist.
        if (ecshop == null) {
            ecshop = new ArrayList<>();
        }
        return ecshop;
    }

    public List<RecommendAdv> getRecommend_adv() {
        if (recommend_adv == null) {
            recommend_adv = new ArrayList<>();
        }
        return recommend_adv;
    }

    /**
     * One banner advert. picurl is the image; the hotel banners send their image in title.
     * type tells what a click opens: "url" a web page (value), "hotel" a hotel (obid),
     * "banquet" a banquet hall (value).
     */
    public static class RecommendAdv {
        String title;
        String picurl;
        String type;
        String value;
        String obid;

        public String getTitle() {
            return title;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getType() {
            // A null type becomes "", so equals and switch need no null check; a switch on a null
            // String throws NullPointerException.
            return type == null ? "" : type;
        }

        public String getValue() {
            return value;
        }

        public String getObid() {
            return obid;
        }
    }

    /**
     * A shop. Parcelable because ChoiceCompanyActivity hands the chosen one back as the "EcShop"
     * extra.
     */
    public static class EcShop implements Parcelable {
        String store_id;
        String store_name;
        /**
         * Short name shown in the cash back lists.
         */
        String store_alias;
        String store_avatar;

        public EcShop() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected EcShop(Parcel in) {
            // A Parcel carries no field names: swapping two reads here silently exchanges their
            // values.
            store_id = in.readString();
            store_name = in.readString();
            store_alias = in.readString();
            store_avatar = in.readString();
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        @Override
        public int describeContents() {
            // 0: the parcel holds only strings, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(store_id);
            dest.writeString(store_name);
            dest.writeString(store_alias);
            dest.writeString(store_avatar);
        }

        /**
         * Android looks this field up by name when unparcelling the "EcShop" extra; it must stay
         * public static final CREATOR.
         */
        public static final Creator<EcShop> CREATOR = new Creator<EcShop>() {
            @Override
            public EcShop createFromParcel(Parcel in) {
                return new EcShop(in);
            }

            @Override
            public EcShop[] newArray(int size) {
                return new EcShop[size];
            }
        };
    }
}
