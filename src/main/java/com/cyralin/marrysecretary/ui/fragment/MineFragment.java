package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.AboutCompanyActivity;
import com.cyralin.marrysecretary.activity.Ac_AppointmentList;
import com.cyralin.marrysecretary.activity.Ac_CDkeyOrder;
import com.cyralin.marrysecretary.activity.Ac_CDkeyVoucher;
import com.cyralin.marrysecretary.activity.Ac_Collection;
import com.cyralin.marrysecretary.activity.Ac_PlayOrder;
import com.cyralin.marrysecretary.activity.Ac_ShippingAddress;
import com.cyralin.marrysecretary.activity.Ac_ShoppingCart;
import com.cyralin.marrysecretary.activity.Ac_Spree;
import com.cyralin.marrysecretary.activity.Ac_VoucherOrder;
import com.cyralin.marrysecretary.activity.SettingActivity;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.marrysecretary.ui.activity.circle.MineTopicActivity;
import com.cyralin.marrysecretary.ui.activity.order.OrderListActivity;
import com.cyralin.marrysecretary.ui.activity.user.UserInformationActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Profile screen: shows the user's nickname, wedding date, order count and avatar, plus a row of
 * entry points into order, coupon, cart and settings screens. The discovery argument decides which
 * shop-related rows are shown.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private GsonRequest mGsonRequest;

    @Bind(R.id.CIV_user_head)
    CircleImageView CIV_user_head;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.ll_settings)
    LinearLayout ll_settings;
    @Bind(R.id.ll_myorder)
    LinearLayout ll_myorder;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.ll_other_order)
    LinearLayout ll_other_order;
    @Bind(R.id.ll_marry_coupon)
    LinearLayout ll_marry_coupon;
    @Bind(R.id.ll_collection)
    LinearLayout ll_collection;
    @Bind(R.id.tv_orderCount)
    TextView tv_orderCount;//订单数
    @Bind(R.id.ll_aboutus)
    LinearLayout ll_aboutus;
    @Bind(R.id.ll_consulting_order)
    LinearLayout ll_consulting_order;//约拍订单
    @Bind(R.id.ll_cdkey_voucher)
    LinearLayout ll_cdkey_voucher;//CDkey优惠券
    @Bind(R.id.ll_cdkey_and_collection)
    LinearLayout ll_cdkey_and_collection;//CDkey和我的收藏
    @Bind(R.id.ll_shop_cart)
    LinearLayout ll_shop_cart;//购物车
    @Bind(R.id.ll_spree)
    LinearLayout ll_spree;
    @Bind(R.id.ll_cd_order)
    LinearLayout ll_cd_order;//CDkey订单
    @Bind(R.id.ll_taobao)
    LinearLayout mLlTaobao;
    @Bind(R.id.ll_mine_topic)
    LinearLayout mLlMineTopic;
    // 信息
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.ll_mine_order)
    LinearLayout mLlMineOrder;

    private UserCommon mUserCommon;

    //跳转到用户信息页面
    private final static int USER_INFO = 0xc7;
    private static final int REQ_MESSAGE = 0x14d;

    /**
     * The discovery flag is read back in onCreateView through getArguments(), so this factory is
     * the only supported way to build the fragment; a bare constructor leaves the arguments null
     * and the view creation fails.
     */
    public static MineFragment newInstance(boolean discovery) {

        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("discovery", discovery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so it already exists when setUserVisibleHint or
        // onResume starts a request.
        mGsonRequest = new GsonRequest(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, rootView);
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        // With discovery false, the order, CDkey/collection, shop link, cart, collection and
        // address rows are all set to GONE; their click listeners are still attached below.
        boolean discovery = getArguments().getBoolean("discovery");
        mLlMineOrder.setVisibility(discovery ? View.VISIBLE : View.GONE); //我的订单
        ll_cdkey_and_collection.setVisibility(discovery ? View.VISIBLE : View.GONE);//CDkey和我的收藏
        mLlTaobao.setVisibility(discovery ? View.VISIBLE : View.GONE);//淘宝
        ll_shop_cart.setVisibility(discovery ? View.VISIBLE : View.GONE);//购物车
        ll_collection.setVisibility(discovery ? View.VISIBLE : View.GONE);//我的商品收藏
        ll_address.setVisibility(discovery ? View.VISIBLE : View.GONE);//收货地址
        ll_head.setOnClickListener(this);
        ll_myorder.setOnClickListener(this);
        ll_settings.setOnClickListener(this);
        ll_aboutus.setOnClickListener(this);//关于我们
        ll_address.setOnClickListener(this);//收货地址
        ll_other_order.setOnClickListener(this);//其他订单
        ll_marry_coupon.setOnClickListener(this);//优惠券
        ll_collection.setOnClickListener(this);//收藏
        ll_consulting_order.setOnClickListener(this);//约拍订单
        ll_cdkey_voucher.setOnClickListener(this);//CDkey优惠券
        ll_shop_cart.setOnClickListener(this);//购物车
        ll_spree.setOnClickListener(this);//红包
        ll_cd_order.setOnClickListener(this);//CDkey订单
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These two listeners are set after view creation and sit outside onClick's switch, so
        // ll_taobao and ll_mine_topic never reach onClick.
        mLlTaobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                startActivity(intent);
            }
        });
        mLlMineTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineTopicActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs each time this page becomes visible, so profile data and the unread-message icon are
     * fetched again on every switch to this tab.
     */
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        obtainUserInfo();
        messageNumber();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head://用户信息
                Intent intent_userinfo = new Intent(mActivity, UserInformationActivity.class);
                // The result is checked in onActivityResult: a result code of 111 means the
                // profile was edited and the cached user should be shown again.
                startActivityForResult(intent_userinfo, USER_INFO);
                break;
            case R.id.ll_marry_coupon:
                Intent intent = new Intent(getActivity(), Ac_VoucherOrder.class);
                startActivity(intent);
                break;
            case R.id.ll_cdkey_voucher:
                Intent intent_s = new Intent(getActivity(), Ac_CDkeyVoucher.class);
                startActivity(intent_s);
                break;
            case R.id.ll_spree:
                startActivity(new Intent(getActivity(), Ac_Spree.class));
                break;
            case R.id.ll_consulting_order:
                Intent Intent_1 = new Intent(getActivity(), Ac_AppointmentList.class);
                startActivity(Intent_1);
                break;
            case R.id.ll_other_order:
                Intent invite_order = new Intent(getActivity(), Ac_PlayOrder.class);
                // Both order screens get the string "2" as their type extra, not an int, so the
                // receiving side has to read it as a string.
                invite_order.putExtra("type", "2");
                startActivity(invite_order);
                break;
            case R.id.ll_cd_order:
                Intent cd_intent = new Intent(getActivity(), Ac_CDkeyOrder.class);
                cd_intent.putExtra("type", "2");
                startActivity(cd_intent);
                break;
            case R.id.ll_myorder:
                Intent intent_myorder = new Intent(mActivity, OrderListActivity.class);
                startActivity(intent_myorder);
                break;
            case R.id.ll_shop_cart:
                startActivity(new Intent(getActivity(), Ac_ShoppingCart.class));
                break;
            case R.id.ll_collection:
                Intent intent_collecion = new Intent(getActivity(), Ac_Collection.class);
                startActivity(intent_collecion);
                break;
            case R.id.ll_address:
                Intent intent_Address = new Intent(getActivity(), Ac_ShippingAddress.class);
                // The address screen gets the string "0" as its flag extra.
                intent_Address.putExtra("flag", "0");
                startActivity(intent_Address);
                break;
            case R.id.ll_aboutus:
                Intent intent_aboutUs = new Intent(mActivity, AboutCompanyActivity.class);
                startActivity(intent_aboutUs);
                break;
            case R.id.ll_settings:
                Intent intent_settings = new Intent(mActivity, SettingActivity.class);
                startActivity(intent_settings);
                break;
            default:
                break;
        }

    }

    //用户信息
    public void obtainUserInfo() {
        String url = "http://shop-api.example/index.php?g=Xmsapishopq&m=usermessage&a=get_usermessage&";
        // No params are sent and the URL ends in "&"; the response is handled on the callback,
        // which touches views, so it can only update the UI while the view is bound.
        mGsonRequest.function(url, null, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(UserCommon userCommon) {
                dismissProgressDialog();
                // Only code 1 counts as success. The user is then cached on the application object
                // and in preferences, so other screens and later launches see the same data. Any
                // other code just shows the server message.
                if (userCommon.getCode() == 1) {
                    mUserCommon = userCommon;
                    AppApplication.app.setUserCommon(mUserCommon);
                    SpUtil.putEntityPreferences(mActivity, mUserCommon);
                    setViewData();
                } else {
                    showToast(userCommon.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * mUserCommon must be set and its data non-null before this is called; null text fields are
     * shown as empty, and a null wedding date shows the prompt to pick one.
     */
    public void setViewData() {
        UserCommon.User user = mUserCommon.getData();
        tv_phone.setText(user.getUser_nicename() == null ? "" : user.getUser_nicename());
        tv_date.setText(user.getMarrydate() == null ? "请选择婚期" : "婚期: " + user.getMarrydate());
        tv_orderCount.setText(user.getOrdercount() == null ? "" : user.getOrdercount());
        // Prefixing with "" turns a null avatar into the string "null", so Uri.parse does not
        // receive null; a load that fails then shows default_user.
        Picasso.with(mActivity).load(Uri.parse("" + user.getAvatar()))
                .placeholder(R.drawable.default_user)
                .error(R.drawable.default_user)
                .into(CIV_user_head);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case USER_INFO: {//用户信息
                // UPDATE_SUCCESS is a custom result code from the user information screen. The new data is
                // read from the application-wide cache, not fetched from the network again.
                if (resultCode == UserInformationActivity.UPDATE_SUCCESS) {
                    // 更新个人信息
                    mUserCommon = AppApplication.app.getUserCommon();
                    setViewData();
                }
            }
            break;
            case REQ_MESSAGE: {
                // After returning from the message screen, the unread state is refreshed only on
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    // 重新获取未读消息数
                    messageNumber();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新消息状态
        messageNumber();
    }

    /**
     * 未读消息数获取
     **/
    public void messageNumber() {
        // Returns early only when the request object is missing and the icon is bound; every other
        // combination goes on to the request.
        if (mGsonRequest == null && mIvMessage != null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        String url = "http://shop-api.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber";
        mGsonRequest.function(url, params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onResponse(TopicMessageForm form) {
                if (form.getCode() == 1) {
                    // The view may have been unbound by the time the response arrives, so the icon
                    // is checked for null. An appear value of 1 selects the icon with the unread
                    // marker.
                    if (mIvMessage != null)
                        mIvMessage.setImageResource((form.getData().getAppear() == 1) ?
                                R.drawable.message_icon_tips : R.drawable.message_icon);
                } else {
                    showToast(form.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field to null; later callbacks have to null-check any view they
        // touch.
        ButterKnife.unbind(this);
    }
}
