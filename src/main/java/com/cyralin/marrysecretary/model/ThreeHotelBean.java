package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of hotel/hotel_three: the three option groups of the "book a banquet in three steps" form
 * (hotel type, table count, budget per table), its banner adverts and the app's description.
 */
public class ThreeHotelBean {

    ArrayList<OptionBean> optionsite;
    ArrayList<OptionBean> optiontable;
    ArrayList<OptionBean> optionprice;
    List<RecommendForm.RecommendAdv> recommend_adv;
    String appdesc;

    public ThreeHotelBean() {
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public ArrayList<OptionBean> getOptionsite() {
        // Stored, so the screen keeps using and changing one list.
        if (optionsite == null) {
            optionsite = new ArrayList<>();
        }
        return optionsite;
    }

    public ArrayList<OptionBean> getOptiontable() {
        if (optiontable == null) {
            optiontable = new ArrayList<>();
        }
        return optiontable;
    }

    public ArrayList<OptionBean> getOptionprice() {
        if (optionprice == null) {
            optionprice = new ArrayList<>();
        }
        return optionprice;
    }

    public List<RecommendForm.RecommendAdv> getRecommend_adv() {
        if (recommend_adv == null) {
            recommend_adv = new ArrayList<>();
        }
        return recommend_adv;
    }

    /**
     * Null when the reply has no description.
     */
    public String getAppdesc() {
        return appdesc;
    }

    /**
     * One option. The screen also makes title rows of it (name only, id null), and keeps the
     * group (type 1, 2 or 3) and the choice on it; those two are not read from the reply.
     */
    public static class OptionBean {
        String id;
        String name;
        /**
         * These start as 0 and false on every option taken from the reply; the screen must set the
         * group itself.
         */
        transient int type;
        transient boolean checked;

        public OptionBean() {
        }

        /**
         * A title row: no id.
         */
        public OptionBean(String name) {
            // Type and checked keep their defaults; set the type if the row belongs to a group.
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Marks only this option; unchecking the others of its group is up to the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
