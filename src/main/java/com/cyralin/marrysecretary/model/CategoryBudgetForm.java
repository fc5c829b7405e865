package com.cyralin.marrysecretary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the Weddingbudget endpoints. goodparentlist gives the budget categories (info, each a
 * Parent without items); goodidlist gives a category's groups with their items in info2;
 * editbudgetplan gives a saved plan: its name, description and area, and its categories with the
 * chosen items in info. addbudgetplan and editbudgetplanpost only answer code and message.
 */
public class CategoryBudgetForm {

    /**
     * An int code, compared as a number, not as a string.
     */
    int code;
    String message;
    List<Parent> info;

    /**
     * Only the editbudgetplan reply carries these plan fields; for the other endpoints they stay
     * null.
     */
    String plan_name;
    String plan_describe;
    String area_id;
    String area_name;

    public CategoryBudgetForm() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A missing array becomes a new empty list, never null.
     */
    public List<Parent> getInfo() {
        // Stored back, so the list built here is the one that later calls return and edit.
        if (info == null) {
            info = new ArrayList<>();
        }
        return info;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_describe() {
        return plan_describe;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    /**
     * A budget category (or a group of items inside one). Parcelable because the plan screen hands
     * it to BudgetCategoryActivity and gets it back, under its simple class name. cityId is not
     * part of the reply: the plan screen sets the chosen area on it before handing it on.
     */
    public static class Parent implements Parcelable {

        String id;
        String name;
        /**
         * The chosen items of a saved plan (editbudgetplan).
         */
        ArrayList<Category> info;
        /**
         * The items to choose from (goodidlist).
         */
        ArrayList<Category> info2;
        /**
         * Not in the reply. It still travels through the Parcel, so the category screen receives
         * the chosen area.
         */
        String cityId;

        public Parent() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected Parent(Parcel in) {
            id = in.readString();
            name = in.readString();
            // cityId comes third on both sides, before the lists, which is not the declaration
            // order.
            cityId = in.readString();
            // A null list written by writeTypedList reads back as null; getInfo and getInfo2 then
            // supply an empty list.
            info = in.createTypedArrayList(Category.CREATOR);
            info2 = in.createTypedArrayList(Category.CREATOR);
        }

        /**
         * Used when the parent comes back from BudgetCategoryActivity, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<Parent> CREATOR = new Creator<Parent>() {
            @Override
            public Parent createFromParcel(Parcel in) {
                return new Parent(in);
            }

            @Override
            public Parent[] newArray(int size) {
                return new Parent[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * A missing array becomes a new empty list, never null.
         */
        public List<Category> getInfo() {
            if (info == null) {
                info = new ArrayList<>();
            }
            return info;
        }

        /**
         * Same rule as getInfo: a missing array becomes an empty list that is stored back.
         */
        public List<Category> getInfo2() {
            if (info2 == null) {
                info2 = new ArrayList<>();
            }
            return info2;
        }

        public String getCityId() {
            return cityId;
        }

        /**
         * Must be set before the parent is parceled, since writeToParcel reads it at that moment.
         */
        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(cityId);
            dest.writeTypedList(info);
            dest.writeTypedList(info2);
        }
    }

    /**
     * One budget item: its price range per unit and the count chosen. Parcelable because the chosen
     * items go back to the plan screen as the "CategoryList" extra. selected is not part of the
     * reply; it marks the items ticked on the category screen.
     */
    public static class Category implements Parcelable {

        String goods_id;
        String goods_name;
        double goods_price_from;
        double goods_price_to;
        /**
         * 1 when the reply has no count: an item counts once until the user changes it.
         */
        int goods_num = 1;
        String unit_name;
        boolean selected;

        public Category() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected Category(Parcel in) {
            goods_id = in.readString();
            goods_name = in.readString();
            // Prices travel as doubles; reading them as any other type would misalign every later
            // field.
            goods_price_from = in.readDouble();
            goods_price_to = in.readDouble();
            // Replaces the default 1 with the count written out, so a count the user changed
            // survives the trip.
            goods_num = in.readInt();
            unit_name = in.readString();
            // Any non-zero byte reads as true, and writeToParcel only ever writes 0 or 1.
            selected = in.readByte() != 0;
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getGoods_price_from() {
            return goods_price_from;
        }

        public double getGoods_price_to() {
            return goods_price_to;
        }

        public int getGoods_num() {
            return goods_num;
        }

        /**
         * Stores any int as given; nothing here keeps it at 1 or above.
         */
        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(goods_name);
            dest.writeDouble(goods_price_from);
            dest.writeDouble(goods_price_to);
            dest.writeInt(goods_num);
            dest.writeString(unit_name);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
