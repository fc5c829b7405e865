/*
 * Shows the thank-you screen titled 感谢评价 and offers links onward. When the stored ecshop flag is
 * "1", it fetches shop categories and lays them out in a ViewPager, eight per grid page, with dot
 * indicators; otherwise it shows the ll_success_un block. getShopClass stores the list in
 * shopBeans, and initTypeViewPager builds the pages, dots and page listener from it. A grid tap
 * converts its position back into a shopBeans index using the current page. Screens opened from
 * here use REQ_BACK_MAIN, and a result for it reopens the main activity with POSITION 2. The back
 * key opens it with POSITION 1.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.BannerViewPagerAdapter;
import com.cyralin.marrysecretary.adapter.ShopClassAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.EcshopBean;
import com.cyralin.marrysecretary.model.ShopClass;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_Design;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.marrysecretary.util.SharedPreferencesUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_ComentSuccess extends BaseActivity {
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;//去我的页面
    @Bind(R.id.ll_success_un)
    LinearLayout ll_success_un;

    //店铺分类
    @Bind(R.id.childViewPager)
    ViewPager childViewPager;
    @Bind(R.id.lay_round)
    LinearLayout lay_round;
    /**
     * Holds one inflated grid page per group of eight categories, rebuilt by initTypeViewPager.
     */
    private ArrayList<View> typeViews = new ArrayList<>();

    //婚庆策划
    @Bind(R.id.ll_wedding_planner)
    LinearLayout mLlWeddingPlanner;
    //婚礼策划
    @Bind(R.id.ll_marry_plan)
    LinearLayout mLlMarryPlan;
    private GsonRequest gsonRequest;
    private List<EcshopBean> shopBeans;
    /**
     * Holds one dot per page, filled only when there are more than eight categories, so its
     * indices match typeViews.
     */
    private ArrayList<ImageView> img_round = new ArrayList<>();
    /**
     * Request code for every screen started here. onActivityResult acts on it whatever the
     * resultCode.
     */
    public static final int REQ_BACK_MAIN = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_coment_success);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("感谢评价");
        // The value "1" hides ll_success_un and loads categories; any other value shows
        // ll_success_un and loads nothing.
        if (SharedPreferencesUtil.getEcshop(mActivity).equals("1")) {
            ll_success_un.setVisibility(View.GONE);
            getShopClass();
        } else {
            ll_success_un.setVisibility(View.VISIBLE);
        }
        actionBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                // Sends POSITION 1, the same extra the back press sends, without finishing this
                // screen.
                intent.putExtra("POSITION", 1);
                startActivity(intent);
            }
        });
        //婚庆策划
        mLlWeddingPlanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, Ac_WeddingPlanner.class);
                startActivityForResult(intent, REQ_BACK_MAIN);
            }
        });
        //婚礼策划
        mLlMarryPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, Ac_Design.class);
                startActivityForResult(intent, REQ_BACK_MAIN);
            }
        });
    }

    //获得店铺分类
    public void getShopClass() {
        // The request goes out with no parameters. Both callbacks dismiss the progress dialog, so
        // it never stays up.
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=getshopclass&", params, ShopClass.class,
                new CallBack<ShopClass>() {
                    @Override
                    public void onResponse(ShopClass result) {
                        dismissProgressDialog();
                        if (result != null) {
                            shopBeans = result.getEcshop();
                            // A null result or an empty list leaves the pager without an adapter
                            // and no dots shown.
                            if (shopBeans != null && shopBeans.size() > 0) {
                                initTypeViewPager();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }

    private void initTypeViewPager() {
        // pages of 8 categories each
        int count;
        // The page count is size / 8 rounded up. For example, 17 categories give 2 + 1 = 3 pages,
        // and 16 give exactly 2.
        if (shopBeans.size() % 8 == 0) {
            count = shopBeans.size() / 8;
        } else {
            count = shopBeans.size() / 8 + 1;
        }

        ViewGroup.LayoutParams layoutParams = childViewPager.getLayoutParams();
        // Height depends only on the total count. For example, 4 categories make the pager dim330
        // / 2 tall, and 5 or more make it the full dim330 on every page.
        if (shopBeans.size() < 5) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim330) / 2;
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim330);
        }
        childViewPager.setLayoutParams(layoutParams);

        int startIndex = 0;
        // Emptying pages, dots and the dot row first lets a repeat call rebuild them without
        // duplicates.
        typeViews.clear();
        img_round.clear();
        lay_round.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_class, null);
            GridView gv_type = (GridView) view.findViewById(R.id.gv_type);
            gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions restart at 0 on each page, so eight is added per earlier
                    // page. For example, position 3 on page index 1 is shopBeans item 11.
                    int index = childViewPager.getCurrentItem();

                    int positions = position + index * 8;
                    // sc_id "10" opens Ac_WeddingParty and "5" only shows a not-yet-open toast.
                    // Any other category opens Ac_ShopList with its id and name.
                    if (shopBeans.get(positions).getSc_id().equals("10")) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_WeddingParty.class);
                        startActivityForResult(intent, REQ_BACK_MAIN);
                    } else if (shopBeans.get(positions).getSc_id().equals("5")) {
                        showToast("暂未开通，敬请期待");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_ShopList.class);
                        intent.putExtra("sc_id", shopBeans.get(positions).getSc_id());
                        intent.putExtra("name", shopBeans.get(positions).getSc_name());
                        startActivityForResult(intent, REQ_BACK_MAIN);
                    }
                }
            });

            // The expression on the next line reduces endIndex to the list size, so the last page
            // gets the remainder. For example, with 17 categories the third page covers index 16
            // only.
            int endIndex = startIndex + 8;
            if (endIndex > shopBeans.size()) {
                endIndex = endIndex - (endIndex - shopBeans.size());
            }
            if (startIndex > endIndex) {
                break;
            }
            ShopClassAdpater homeTypeAdapter = new ShopClassAdpater(mActivity, shopBeans.subList(startIndex, endIndex));
            startIndex += 8;
            gv_type.setAdapter(homeTypeAdapter);
            typeViews.add(view);

            // With eight or fewer categories there is a single page and the dot row is hidden.
            // Otherwise one square dot of dim20 is added per page, and only the first starts
            // green.
            if (shopBeans.size() <= 8) {
                lay_round.setVisibility(View.GONE);
            } else {
                lay_round.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dim20), (int) getResources().getDimension(R.dimen.dim20));
                params.setMargins(10, 0, 0, 0);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.green_round_shape_border);
                } else {
                    imageView.setBackgroundResource(R.drawable.gray_round_shape_border);
                }
                imageView.setLayoutParams(params);
                img_round.add(imageView);
                lay_round.addView(imageView);
            }
        }
        BannerViewPagerAdapter viewPagerAdapter = new BannerViewPagerAdapter(typeViews);
        childViewPager.setAdapter(viewPagerAdapter);
        childViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the dot for the new page green and all others grey. img_round is empty
                // when dots are hidden, so then nothing changes.
                for (int index = 0; index < img_round.size(); index++) {
                    if (position == index) {
                        img_round.get(position).setBackgroundResource(R.drawable.green_round_shape_border);
                    } else {
                        img_round.get(index).setBackgroundResource(R.drawable.gray_round_shape_border);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {//响应点击实体返回键的事件
        // Starts the main activity with POSITION 1, then the default back handling closes this
        // screen.
        Intent intent = new Intent(mActivity, Ac_MainActivity.class);
        intent.putExtra("POSITION", 1);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for REQ_BACK_MAIN, whatever its resultCode, opens the main activity with
        // POSITION 2 and finishes this screen. Other request codes are ignored.
        switch (requestCode) {
            case REQ_BACK_MAIN:
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
                finish();
                break;
        }
    }

}
