/*
 * Shows one shop case. On create it inflates a header holding the case image, title, store,
 * description, price and linked hotel, attaches it above a list of case items, and requests the
 * case details for the case_id intent extra. The response fills the header, the list adapter, the
 * consult button's label and the favourite state. That state is kept twice, as mFlag and as the
 * iscancel string sent to the server, and both flip after each favourite request that returns a
 * result. Sharing and the consult button do nothing until the details have loaded.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CaseDteailsAdpater;
import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CaseDetailsBean;
import com.cyralin.marrysecretary.model.CollectionBean;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_ShopCaseDetails extends BaseActivity {
    private GsonRequest gsonRequest;
    @Bind(R.id.img_case_header)
    SimpleDraweeView img_case_header;
    @Bind(R.id.tv_case_title)
    TextView tv_case_title;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_case_descr)
    TextView tv_case_descr;
    @Bind(R.id.store_label)
    SimpleDraweeView store_label;
    ListView lv_case_details;
    /**
     * Replaced by the response list in getCaseDetails, which hands it to the adapter through
     * setList.
     */
    List<CaseDetailsBean.CasesBean.CaseListBean> case_list;
    CaseDteailsAdpater caseDteailsAdpater;
    private Toolbar toolbar;
    private String case_id;
    private TextView tv_consulting;
    private TextView tv_collection;
    private LinearLayout ll_consulting;
    private ImageView img_goods_collect;
    private LinearLayout ll_hotel;
    private TextView tv_hotelname;
    /**
     * Favourite flag in the form sent to the server: "0" while the case is shown as not collected,
     * "1" while it is. It is kept in step with mFlag.
     */
    String iscancel = "0";
    /**
     * True while the case is shown as collected; it decides which way setCollection's response
     * flips the display.
     */
    boolean mFlag;
    private LinearLayout ll_associated;
    private TextView tv_price;
    /**
     * Last details response; null until getCaseDetails succeeds, which the share and consult
     * handlers check before using it.
     */
    private CaseDetailsBean caseDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_case_details);
        // initView must run before the listeners below are set, because they are attached to views
        // it looks up.
        initView();
        gsonRequest = new GsonRequest(this);
        case_id = getIntent().getStringExtra("case_id");
        case_list = new ArrayList<>();
        // The list and its adapter must exist before initHeader, which adds the header to this
        // list and sets this adapter on it.
        lv_case_details = (ListView) findViewById(R.id.lv_case_details);
        caseDteailsAdpater = new CaseDteailsAdpater(this, case_list);
        lv_case_details.setFocusable(false);
        initHeader();
        getCaseDetails();

        // Tapping this row sends a favourite request rather than opening consulting, and the
        // current iscancel goes with it.
        ll_consulting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCollection(case_id);
            }
        });

        tv_consulting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until details have loaded, because store_id comes from the response. The
                // case id goes out as goods_id.
                if (null != caseDetailsBean) {
                    Intent intentConsulting = new Intent(mActivity, Ac_Consulting.class);
                    intentConsulting.putExtra("store_id", caseDetailsBean.getCases().getStore_id());
                    intentConsulting.putExtra("goods_id", case_id);
                    intentConsulting.putExtra("type", "cases");
                    intentConsulting.putExtra("iscancel", iscancel);
                    startActivity(intentConsulting);
                }
            }
        });

    }

    public void initHeader() {
        // Inflated without a parent, so the header takes its layout params from the ListView when
        // it is added.
        View headerContainer = LayoutInflater.from(this).inflate(R.layout.case_header, null);
        // Binds the @Bind fields from the header view, not the activity layout, because those five
        // views live in case_header.
        ButterKnife.bind(this, headerContainer);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        lv_case_details.addHeaderView(headerContainer);
        lv_case_details.setAdapter(caseDteailsAdpater);
        // getCaseDetails writes to these hand-found header views, so it must not run before
        // initHeader.
        tv_price = (TextView) headerContainer.findViewById(R.id.tv_price);
        ll_hotel = (LinearLayout) headerContainer.findViewById(R.id.ll_hotel);
        tv_hotelname = (TextView) headerContainer.findViewById(R.id.tv_hotelname);
        ll_associated = (LinearLayout) headerContainer.findViewById(R.id.ll_associated);
    }

    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.tb_main);
        tv_consulting = (TextView) findViewById(R.id.tv_consulting);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        ll_consulting = (LinearLayout) findViewById(R.id.ll_consulting);
        img_goods_collect = (ImageView) findViewById(R.id.img_goods_collect);
        toolbar.setTitle("案例详情");
        // Makes the toolbar the action bar, so the items inflated in onCreateOptionsMenu appear on
        // it.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false below leaves both item clicks unconsumed.
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        // Opens the main screen with a POSITION extra of 2.
                        Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                        intent.putExtra("POSITION", 2);
                        startActivity(intent);
                        break;

                    case R.id.menu_share:
                        // Sharing does nothing until the details response has been stored.
                        if (null != caseDetailsBean) {
                            ShareMessage message = caseDetailsBean.getSharemessage();
                            CustomShareBoard shareBoard = new CustomShareBoard(mActivity,
                                    message.getShareTitle(), message.getShareText(), message.getShareURL(),
                                    message.getShareImage());
                            shareBoard.showAtLocation(Ac_ShopCaseDetails.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_share, menu);

        return super.onCreateOptionsMenu(menu);
    }

    public void getCaseDetails() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("case_id", case_id);
        // Both callbacks dismiss this dialog before doing anything else.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=get_shopcase", params, CaseDetailsBean.class, new CallBack<CaseDetailsBean>() {
            @Override
            public void onResponse(CaseDetailsBean result) {
                dismissProgressDialog();
                // A null result or null cases leaves the header, the list and the favourite state
                // as they were.
                if (result != null) {
                    caseDetailsBean = result;
                    if ((caseDetailsBean != null) && (caseDetailsBean.getCases() != null)) {
                        // The consult button's label is chosen by the category name. A name that
                        // matches none of the three checks keeps whatever label the button already
                        // has.
                        if (caseDetailsBean.getCases().getSc_name().equals("婚礼策划")) {
                            tv_consulting.setText("免费获取方案");
                        }
                        if (caseDetailsBean.getCases().getSc_name().equals("男装定制")
                                || caseDetailsBean.getCases().getSc_name().equals("婚纱礼服")) {
                            tv_consulting.setText("预约免费试穿");
                        }
                        if (caseDetailsBean.getCases().getSc_name().equals("婚礼跟妆")) {
                            tv_consulting.setText("预约试妆");
                        }

                        // The server's iscancel of 1 marks the case as collected. mFlag, iscancel,
                        // the label and the icon are all set from it, so a later setCollection
                        // starts from the server's state.
                        if (result.getCases().getIscancel() == 1) {
                            mFlag = true;
                            iscancel = "1";
                            tv_collection.setText("已收藏");
                            img_goods_collect.setImageResource(R.drawable.icon_goods_collect_ok);
                        } else {
                            mFlag = false;
                            iscancel = "0";
                            tv_collection.setText("收藏");
                            img_goods_collect.setImageResource(R.drawable.icon_goods_collect);
                        }
                        img_case_header.setImageURI(Uri.parse(result.getCases().getCase_images()));
                        // A null avatar passes a null Uri, which clears the image instead of
                        // parsing null.
                        store_label.setImageURI(result.getCases().getStore_avatar() == null ? null : Uri.parse(result.getCases().getStore_avatar()));
                        tv_case_title.setText(result.getCases().getCase_title());
                        tv_store_name.setText(result.getCases().getStore_name());
                        tv_case_descr.setText(result.getCases().getCase_descr());
                        // The field is replaced by the response list, so the ArrayList made in
                        // onCreate is dropped.
                        case_list = result.getCases().getCase_list();
                        caseDteailsAdpater.setList(case_list);

                        // A null or empty price shows a placeholder text instead.
                        tv_price.setText(TextUtils.isEmpty(caseDetailsBean.getCases().getPrice()) ? "暂无报价" : caseDetailsBean.getCases().getPrice());

                        // With a hotel, its name is shown and tapping the row opens
                        // Ac_WeddingStoreDetails with the hotel id. Without one, the row is hidden
                        // and its name cleared.
                        if (null != caseDetailsBean.getH_hotel()) {
                            tv_hotelname.setText("" + caseDetailsBean.getH_hotel().getName());
                            ll_hotel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, Ac_WeddingStoreDetails.class);
                                    intent.putExtra("hotelid", caseDetailsBean.getH_hotel().getId());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ll_hotel.setVisibility(View.GONE);
                            tv_hotelname.setText("");
                        }

                        // The associated block is hidden only when both the price and the hotel
                        // are missing. For example, price "" with no hotel hides it, while price
                        // "3000" with no hotel keeps it visible with only the hotel row gone.
                        if (TextUtils.isEmpty(caseDetailsBean.getCases().getPrice()) && (null == caseDetailsBean.getH_hotel())) {
                            ll_associated.setVisibility(View.GONE);
                        } else {
                            ll_associated.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_ShopCaseDetails.this, error).show();
            }
        });
    }

    /**
     * Sends the current iscancel with the case id, and the display flips only after a non-null
     * result. A failure leaves mFlag and iscancel unchanged, so the next tap resends the same
     * value.
     */
    public void setCollection(String case_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("case_id", case_id);
        params.put("iscancel", iscancel);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_user", params, CollectionBean.class,
                new CallBack<CollectionBean>() {
                    @Override
                    public void onResponse(CollectionBean result) {
                        dismissProgressDialog();
                        // The "collectionCase" broadcast goes out on every response, including a
                        // null result, before the result is checked.
                        Intent intent = new Intent();
                        intent.setAction("collectionCase");
                        sendBroadcast(intent);
                        if (result != null) {
                            // Toggle the favourite state shown on screen
                            if (mFlag) {
                                // Example: mFlag true with iscancel "1" becomes mFlag false with
                                // iscancel "0", plus the uncollected label and icon. The else
                                // branch does the reverse.
                                tv_collection.setText("收藏");
                                img_goods_collect.setImageResource(R.drawable.icon_goods_collect);
                                iscancel = "0";
                                mFlag = false;
                            } else {
                                tv_collection.setText("已收藏");
                                img_goods_collect.setImageResource(R.drawable.icon_goods_collect_ok);
                                iscancel = "1";
                                mFlag = true;
                            }
                            CustomToast.makeText(Ac_ShopCaseDetails.this, result.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_ShopCaseDetails.this, error).show();
                    }
                });

    }
}
