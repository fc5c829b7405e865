/*
 * Models the shop order list in three levels: payments, each split into per-store orders, each
 * holding goods lines. Every list getter creates and stores an empty list when the key is missing,
 * so nested loops never meet null. Payment and order rows also carry a transient adapter slot, so
 * a list row can keep the adapter built for its nested list.
 */
package com.cyralin.marrysecretary.model;

import com.cyralin.marrysecretary.adapter.MyGoodsCartListAdpater;
import com.cyralin.marrysecretary.adapter.MyGoodsOrderAdpater;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表(Cartshop/myorderlist)的回复，确认收货(confirm_order)也解析成它。
 * myorder 里每一项是一次支付(pay_sn)，其下 order 是按店铺拆开的订单，每个订单的 cartlist 是商品。
 */
public class MyGoodsOrderBean {

    /**
     * Only message and myorder are kept, so a confirm-receipt reply parsed here yields its
     * message, and getMyorder() gives an empty list when it has no myorder.
     */
    String message;
    List<MyorderBean> myorder;

    public String getMessage() {
        return message;
    }

    public List<MyorderBean> getMyorder() {
        // 回复里没有列表时当作空列表
        if (myorder == null) {
            myorder = new ArrayList<>();
        }
        return myorder;
    }

    /**
     * 一次支付。api_pay_state: 0 未付款，1 已付款
     */
    public static class MyorderBean {

        String buyer_id;
        /**
         * This is text, so compare it with equals against "0" or "1"; the setters change only this
         * local object.
         */
        String api_pay_state;
        String pay_id;
        String pay_sn;
        String total_price;
        List<OrderBean> order;

        /** 列表行缓存的店铺订单适配器，只在本地用，不参与解析 */
        transient MyGoodsOrderAdpater myGoodsOrderAdpater;

        public MyorderBean() {
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getApi_pay_state() {
            return api_pay_state;
        }

        public void setApi_pay_state(String api_pay_state) {
            this.api_pay_state = api_pay_state;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<OrderBean> getOrder() {
            if (order == null) {
                order = new ArrayList<>();
            }
            return order;
        }

        /**
         * Passing null is allowed, since getOrder() turns it back into a stored empty list on the
         * next read.
         */
        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * Null until a row stores one; being transient, it is never filled from data, so a
         * reloaded list starts without cached adapters.
         */
        public MyGoodsOrderAdpater getMyGoodsOrderAdpater() {
            return myGoodsOrderAdpater;
        }

        public void setMyGoodsOrderAdpater(MyGoodsOrderAdpater myGoodsOrderAdpater) {
            this.myGoodsOrderAdpater = myGoodsOrderAdpater;
        }

        /**
         * 一个店铺的订单。order_state: 10 待付款，20 待发货，30 待收货，40 已完成
         */
        public static class OrderBean {

            String order_id;
            /**
             * A string code, so match it with equals against "10", "20", "30" or "40".
             */
            String order_state;
            String order_amount;
            String store_name;
            String store_avatar;
            List<CartlistBean> cartlist;

            /** 列表行缓存的商品适配器，只在本地用，不参与解析 */
            transient MyGoodsCartListAdpater myGoodsCartListAdpater;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_state() {
                return order_state;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            /**
             * Same rule as getOrder(): the empty list is created once and kept.
             */
            public List<CartlistBean> getCartlist() {
                if (cartlist == null) {
                    cartlist = new ArrayList<>();
                }
                return cartlist;
            }

            /**
             * Same as the payment row's slot: null until set and never filled from data.
             */
            public MyGoodsCartListAdpater getMyGoodsCartListAdpater() {
                return myGoodsCartListAdpater;
            }

            public void setMyGoodsCartListAdpater(MyGoodsCartListAdpater myGoodsCartListAdpater) {
                this.myGoodsCartListAdpater = myGoodsCartListAdpater;
            }

            /**
             * 订单里的一件商品
             */
            public static class CartlistBean {

                String goods_name;
                String goods_price;
                /**
                 * Price and count are both text, so a line total such as 2 × 99.00 = 198.00 needs
                 * parsing by the caller.
                 */
                String goods_num;
                String goods_image;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getGoods_image() {
                    return goods_image;
                }
            }
        }
    }
}
