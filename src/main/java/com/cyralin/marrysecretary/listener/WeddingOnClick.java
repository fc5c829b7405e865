/*
 * Click callback that hands the listener the clicked View together with the chosen
 * WeddingServiceBean.EcshopBean items.
 */
package com.cyralin.marrysecretary.listener;

import android.view.View;

import com.cyralin.marrysecretary.model.WeddingServiceBean;

import java.util.ArrayList;

public interface WeddingOnClick {
    /**
     * @param view    view
     * @param ecshopBeans   选择商城的商品
     */
    void onClick(View view,ArrayList<WeddingServiceBean.EcshopBean> ecshopBeans);
}
