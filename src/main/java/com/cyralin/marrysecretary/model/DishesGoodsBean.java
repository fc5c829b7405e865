package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * Reply of banquet/cookbookdetail: one banquet menu with its groups of dishes.
 */
public class DishesGoodsBean {

    CookbookBean cookbook;

    public DishesGoodsBean() {
    }

    /**
     * An empty menu when the reply has none, never null.
     */
    public CookbookBean getCookbook() {
        // The empty menu is stored, so every call returns the same object; its own fields are
        // still null.
        if (cookbook == null) {
            cookbook = new CookbookBean();
        }
        return cookbook;
    }

    /**
     * A different class from the top-level CookbookBean of the same name. This one is what
     * banquet/cookbookdetail fills.
     */
    public static class CookbookBean {
        /** The hotel that serves the menu */
        String hotelid;
        String name;
        /** Price of a table, as text */
        String price;
        List<AssemblyBean> assembly;

        public String getHotelid() {
            return hotelid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Null when the reply has none.
         */
        public List<AssemblyBean> getAssembly() {
            // Callers must check for null before iterating.
            return assembly;
        }

        /**
         * A group of dishes (cold dishes, soups...); dishes is HTML.
         */
        public static class AssemblyBean {
            String name;
            /**
             * HTML, so show it as HTML and not as plain text.
             */
            String dishes;

            public String getName() {
                return name;
            }

            public String getDishes() {
                return dishes;
            }
        }
    }
}
