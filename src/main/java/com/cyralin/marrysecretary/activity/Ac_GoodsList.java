/*
 * Shows one store's goods in a list. onCreate reads store_id from the intent, attaches an adapter
 * over an empty list, then requests that store's goods, and the callback hands the fetched list to
 * the adapter. Tapping a row opens the details screen with that row's goods_id. The goodsBeanList
 * field is shared by the adapter refresh and the click handler, so the rows and the clicks line up
 * only while both use the same list.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.GoodsAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GoodsBean;
import com.cyralin.marrysecretary.model.ShopGoodsBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_GoodsList extends BaseActivity {

    @Bind(R.id.lv_set_meal)
    ListView lv_set_meal;
    GoodsAdpater setMealAdpater;
    List<GoodsBean> goodsBeanList;
    private GsonRequest gsonRequest;
    String store_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_set_meal);
        initActionBar();
        actionBarView.setTitle("套餐列表");
        gsonRequest=new GsonRequest(this);
        // Must run before lv_set_meal is used below, since the field stays null until it is bound.
        ButterKnife.bind(this);
        store_id=getIntent().getStringExtra("store_id");
        goodsBeanList=new ArrayList<>();
        setMealAdpater=new GoodsAdpater(this, goodsBeanList);
        lv_set_meal.setAdapter(setMealAdpater);
        getGoodsList();
        lv_set_meal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(Ac_GoodsList.this,Ac_GoodsDetails.class);
                // The position indexes goodsBeanList, which the response replaces, so it matches
                // the rows only while the adapter holds that same list.
                intent.putExtra("goods_id",goodsBeanList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Sends store_id as the only parameter. The progress dialog stays up until either callback
     * closes it.
     */
    public void getGoodsList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", store_id);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=get_shopgoods&", params, ShopGoodsBean.class,
                new CallBack<ShopGoodsBean>() {
                    @Override
                    public void onResponse(ShopGoodsBean result) {
                        dismissProgressDialog();
                        if (result!=null){
                            // This replaces the field's reference, and setList passes the new list
                            // to the adapter. A null goods list skips the adapter update.
                            goodsBeanList=result.getGoods();
                            if (goodsBeanList!=null){
                                    setMealAdpater.setList(goodsBeanList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        dismissProgressDialog();
                        // Shows the failure text from the request layer to the user unchanged.
                        CustomToast.makeText(Ac_GoodsList.this, result).show();
                    }
                });
    }

}
