/*
 * Shows the detail of one cookbook entry, identified by the "id" intent extra, as a title, price
 * and list of its assembly items. onCreate binds views, attaches an adapter over an initially
 * empty list and starts getBanquetList. The response fills the title, name and price and hands the
 * assembly list to the adapter. The VIP button passes the entry's hotel id to Ac_VipPrivlege, and
 * it works only after a response has set dishesGoodsBean.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.DishesGoodsBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.DishesGoodsAdapter;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_DishesGoods extends BaseActivity {
    @Bind(R.id.lv_dishes)
    ListView lv_dishes;
    private Intent intent;

    private String id;
    private DishesGoodsAdapter dishesGoodsAdapter;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.ll_goto_vip)
    Button ll_goto_vip;

    private GsonRequest gsonRequest;
    /**
     * Starts empty so the adapter can be attached before data arrives; it is replaced, not
     * appended to, when a response brings an assembly list.
     */
    List<DishesGoodsBean.CookbookBean.AssemblyBean> assembly = new ArrayList<>();
    /**
     * Stays null until the first non-null response, and the VIP button checks it for that reason.
     */
    DishesGoodsBean dishesGoodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dishes_goods);
        ButterKnife.bind(this);
        initActionBar();
        gsonRequest = new GsonRequest(this);
        intent = getIntent();
        // May be null if the caller set no "id" extra; the value is sent to the server as is.
        id = intent.getStringExtra("id");
        dishesGoodsAdapter = new DishesGoodsAdapter(this, assembly);
        lv_dishes.setAdapter(dishesGoodsAdapter);
        getBanquetList();
        ll_goto_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the response arrives there is no hotel id to pass, so a toast is shown
                // instead of opening the next screen.
                if (dishesGoodsBean != null) {
                    Intent intent = new Intent(mActivity, Ac_VipPrivlege.class);
                    intent.putExtra("hotelid", dishesGoodsBean.getCookbook().getHotelid());
                    startActivity(intent);
                } else {
                    showToast("hotelid为空！");
                }

            }
        });
    }

    /**
     * Requests the cookbook detail for the id extra; a null result only closes the dialog, and a
     * result without an assembly list updates the texts but leaves the list as it was.
     */
    public void getBanquetList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        showLoadingProgressDialog();
        gsonRequest.function(
                "http://banquet-api.example/index.php?g=Feastb&m=banquet&a=cookbookdetail",
                params, DishesGoodsBean.class,
                new CallBack<DishesGoodsBean>() {

                    @Override
                    public void onResponse(DishesGoodsBean result) {
                        dismissProgressDialog();
                        if (result != null) {
                            dishesGoodsBean = result;
                            tv_name.setText(result.getCookbook().getName());
                            // The action bar title is set from the response, so it stays empty
                            // until the data loads.
                            actionBarView.setTitle(result.getCookbook().getName());
                            tv_price.setText(result.getCookbook().getPrice());
                            if (result.getCookbook().getAssembly() != null) {
                                assembly = result.getCookbook().getAssembly();
                                dishesGoodsAdapter.setData(assembly);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The server's error text is shown directly as the toast message.
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }
}
