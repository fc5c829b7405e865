/*
 * Drives the order confirmation screen: it reads what to buy from the launching intent, asks the
 * server to price it, shows the result grouped by store in an always-expanded list, and submits
 * the order. The launching extras choose between a list of cart ids and a single product.
 * getBuyGood fills groups, children, total_price and the address views, and initEvents then
 * rebuilds the adapter from them. Address and voucher choices come back through onActivityResult
 * and the adapter callbacks, which recompute the total with setPrice. On submit, getBuyGood_Order
 * sends the checked vouchers and the address, then opens the payment page and broadcasts a cart
 * refresh.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.BuyGoodsAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.AddressBean;
import com.cyralin.marrysecretary.model.BuyGoodBean;
import com.cyralin.marrysecretary.model.BuyGoodOrder;
import com.cyralin.marrysecretary.model.GoodsInfo;
import com.cyralin.marrysecretary.model.StoreInfo;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CustomExpandableListView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ac_CheckInformation extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_submit_order)
    TextView tv_submit_order;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.exListView)
    CustomExpandableListView exListView;
    @Bind(R.id.tv_true_name)
    TextView tv_true_name;
    @Bind(R.id.tv_mob_phone)
    TextView tv_mob_phone;
    @Bind(R.id.tv_address_info)
    TextView tv_address_info;
    @Bind(R.id.tv_price_total)
    TextView tv_price_total;
    @Bind(R.id.tv_add_address)
    RelativeLayout tv_add_address;

    private GsonRequest gsonRequest;
    Intent intent;
    String type;
    ArrayList<String> mListCart = new ArrayList<>();
    /**
     * Cart ids collected in onCreate, e.g. a cart_list of "3" and "5" becomes ["3","5"]; its
     * string form is sent as cart_id by both requests.
     */
    JSONArray jsonArray = new JSONArray();

    BuyGoodsAdpater buyGoodsAdpater;
    private List<StoreInfo> groups = new ArrayList<StoreInfo>();
    /**
     * Keys are the group ids ("0", "1", ...) that getBuyGood assigns to groups; put replaces
     * entries by key, and nothing in this class removes them.
     */
    private Map<String, List<GoodsInfo>> children = new HashMap<String, List<GoodsInfo>>();

    BuyGoodBean buyGoodBean;
    AddressBean addressBean;
    VoucherBean voucherBean;
    /**
     * Null until a response arrives, the server's address id once one is returned, and "0" when a
     * physical order has no address; onClick blocks submission only on "0".
     */
    String address_id;
    /**
     * Index of the store group whose coupon page was opened last; onActivityResult attaches the
     * returned voucher to that group.
     */
    int Position;
    String is_virtual;
    String goods_id;
    /**
     * "2" at creation, set to "1" when the server returns an address for a non-virtual order, and
     * passed to Ac_Paying as "Flag"; nothing here sets it back to "2".
     */
    String mFlag;
    int goods_num;

    int AddressResultCode = 2003;
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; they must
     * stay distinct so each result reaches its own branch.
     */
    int ModifyressResultCode = 2001;
    int VoucherResultCode = 2002;

    double voucher_price = 0.00;
    double total_price = 0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_infrmation);
        initActionBar();
        mFlag = "2";
        // Binding has to come before the listener calls below, because the view fields stay null
        // until then.
        ButterKnife.bind(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("updateInfo");
        // Only "updateInfo" is added to the filter; onDestroy unregisters this receiver.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        actionBarView.setTitle("确认订单");
        tv_submit_order.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        gsonRequest = new GsonRequest(this);
        intent = getIntent();
        type = intent.getStringExtra("type");
        is_virtual = intent.getStringExtra("is_virtual");
        // The launching intent must supply "type", since switching on a null String throws
        // NullPointerException; any value other than "cart" or "goods" sends no request and leaves
        // the list empty.
        switch (type) {
            case "cart":
                mListCart = intent.getStringArrayListExtra("cart_list");
                for (int i = 0; i < mListCart.size(); i++) {
                    jsonArray.put(mListCart.get(i));
                }
                getBuyGood(type);
                break;
            case "goods":
                goods_id = intent.getStringExtra("goods_id");
                // goods_num falls back to 1 when the extra is absent.
                goods_num = intent.getIntExtra("goods_num", 1);
                getBuyGood(type);
                break;
        }
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups that initEvents expands
                // can't be collapsed by tapping.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address:
                // This screen is started without a result, so returning from it changes nothing
                // here unless an "updateInfo" broadcast triggers a reload.
                intent = new Intent(Ac_CheckInformation.this, Ac_AddShippingAddress.class);
                startActivity(intent);
                break;
            case R.id.rl_address:
                intent = new Intent(Ac_CheckInformation.this, Ac_ShippingAddress.class);
                intent.putExtra("flag", "1");
                startActivityForResult(intent, ModifyressResultCode);
                break;
            case R.id.tv_submit_order:

                // Only "0" blocks submission; a null address_id, as for a virtual order, goes on
                // to submit.
                if (address_id != null && address_id.equals("0")) {
                    showToast("请添加收货地址");
                } else {
                    getBuyGood_Order();
                }
                break;
        }
    }

    public void initEvents() {

        // A new adapter is built on each call because getBuyGood replaces the groups list rather
        // than filling the old one.
        buyGoodsAdpater = new BuyGoodsAdpater(clickCallBack, groups, children, this);
        exListView.setAdapter(buyGoodsAdpater);
        // 遍历所有group,将所有项设置成默认展开
        int groupCount = buyGoodsAdpater.getGroupCount();
        // Every group starts expanded; combined with the consuming group-click listener, groups
        // stay open.
        for (int i = 0; i < groupCount; i++) {
            exListView.expandGroup(i);
        }

    }

    /**
     * 商品信息
     */
    public void getBuyGood(String type) {
        // Builds the same parameters that getBuyGood_Order starts from, e.g. cart_id '["3","5"]'
        // for a cart, or goods_id with goods_num "2" for one product.
        HashMap<String, String> params = new HashMap<String, String>();
        switch (type) {
            case "cart":
                params.put("cart_id", jsonArray.toString());
                Log.e(TAG, "cart_id " + jsonArray);
                break;
            case "goods":
                params.put("goods_id", goods_id);
                params.put("goods_num", String.valueOf(goods_num));
                break;
        }

        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=buygood", params, BuyGoodBean.class, new CallBack<BuyGoodBean>() {
            @Override
            public void onResponse(BuyGoodBean result) {
                dismissProgressDialog();
                if (result != null) {
                    buyGoodBean = result;
                    // Double.valueOf throws NumberFormatException on a non-numeric price_total,
                    // and the list is then not rebuilt.
                    total_price = Double.valueOf(buyGoodBean.getPrice_total());
                    // A reload starts over from the server's total, so voucher discounts summed
                    // for the previous groups no longer count.
                    voucher_price = 0.00;
                    tv_price_total.setText("合计：￥" + buyGoodBean.getPrice_total() + "元");

                    // is_virtual "0" marks an order that needs a shipping address; when the server
                    // returns one, the address card is shown and mFlag becomes "1".
                    if (buyGoodBean.getAddress() != null && is_virtual.equals("0")) { //判断是否需要地址，填写地址
                        rl_address.setVisibility(View.VISIBLE);
                        tv_add_address.setVisibility(View.GONE);
                        address_id = buyGoodBean.getAddress().getAddress_id();
                        tv_true_name.setText(buyGoodBean.getAddress().getTrue_name());
                        mFlag = "1";
                        tv_mob_phone.setText(buyGoodBean.getAddress().getMob_phone());
                        tv_address_info.setText(buyGoodBean.getAddress().getArea_info() + buyGoodBean.getAddress().getAddress());
                    }
                    // A physical order without an address gets address_id "0", which makes onClick
                    // refuse submission until an address is set.
                    if (is_virtual.equals("0") && buyGoodBean.getAddress() == null) {
                        address_id = "0";
                        tv_add_address.setVisibility(View.VISIBLE);
                        rl_address.setVisibility(View.GONE);
                    }
                    // Each store gets its index as its id, e.g. the second store gets "1", and its
                    // goods are copied into children under that same key.
                    groups = buyGoodBean.getCart();
                    for (int i = 0; i < groups.size(); i++) {
                        groups.get(i).setId("" + i);
                        List<GoodsInfo> products = new ArrayList<GoodsInfo>();
                        for (int j = 0; j < groups.get(i).getCartlist().size(); j++) {
                            products.add(groups.get(i).getCartlist().get(j));
                        }
                        children.put("" + i, products);// children的key是group的唯一标识

                    }
                    // initEvents runs only after groups and children are filled, so the new
                    // adapter sees the complete data.
                    initEvents();
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * 提交订单
     */
    public void getBuyGood_Order() {
        HashMap<String, String> params = new HashMap<String, String>();
        // voucher carries setVoucher's JSON, e.g. {"7":"12"} when only store 7's voucher 12 is
        // checked, or {} when none is checked.
        switch (type) {
            case "cart":
                params.put("cart_id", jsonArray.toString());
                params.put("voucher", setVoucher().toString());
                break;
            case "goods":
                params.put("goods_id", goods_id);
                params.put("goods_num", String.valueOf(goods_num));
                params.put("voucher", setVoucher().toString());
                break;
        }
        Log.e("voucher", setVoucher().toString());
        // address_id is sent only for physical orders; it can still be null if no pricing response
        // has arrived, and HashMap accepts a null value.
        if (is_virtual.equals("0")) {
            params.put("address_id", address_id);
        }

        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=buygood_order", params, BuyGoodOrder.class, new CallBack<BuyGoodOrder>() {
            @Override
            public void onResponse(BuyGoodOrder result) {
                dismissProgressDialog();
                // Only code "1" counts as success; any other code just dismisses the dialog and
                // leaves the screen as it is.
                if (result != null && result.getCode().equals("1")) {
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    // The price handed to the payment page is the last computed total minus the
                    // checked vouchers. After a fresh getBuyGood and before any setPrice,
                    // voucher_price is zero.
                    intent.putExtra("price", String.valueOf(total_price - voucher_price));
                    intent.putExtra("pay_sn", result.getPay_sn());
                    intent.putExtra("Flag", mFlag);
                    startActivity(intent);
                    // The order is announced with an "updateShopCart" broadcast; this activity's
                    // receiver is not registered for that action.
                    Intent sendInten = new Intent();
                    sendInten.setAction("updateShopCart");
                    sendBroadcast(sendInten);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModifyressResultCode && resultCode == RESULT_OK) {//从修改收货地址返回
            // With RESULT_OK, data must carry a Serializable AddressBean under "address"; a null
            // data would throw here.
            addressBean = (AddressBean) data.getSerializableExtra("address");
            tv_true_name.setText(addressBean.getTrue_name());
            tv_mob_phone.setText(addressBean.getMob_phone());
            tv_address_info.setText(addressBean.getArea_info() + addressBean.getAddress());
            address_id = addressBean.getAddress_id();
        }
        if (requestCode == VoucherResultCode && resultCode == RESULT_OK) { //从红包页面返回
            // The voucher lands on the group at Position, which clickCallBack.click set when it
            // opened the coupon page, and the total is then recomputed.
            voucherBean = (VoucherBean) data.getSerializableExtra("title");
            groups.get(Position).setVoucher(voucherBean);
            buyGoodsAdpater.notifyDataSetChanged();
            setPrice();
        }
    }

    /**
     * Callbacks handed to BuyGoodsAdpater in initEvents.
     */
    CustomOrderOnclick clickCallBack = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            Position = groupPosition;
            Intent intent = new Intent(Ac_CheckInformation.this, Ac_StoreCoupon.class);
            // The arguments are forwarded as received: the second goes out as "store_id" and the
            // third as "order_amount".
            intent.putExtra("store_id", price);
            intent.putExtra("order_amount", pay_sn);
            startActivityForResult(intent, VoucherResultCode);
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {
            // Flips the checked state of the group's voucher and ignores childPosition; the group
            // must already hold a voucher, since getVoucher() is dereferenced directly.
            if (groups.get(groupPosition).getVoucher().isCheck()) {
                groups.get(groupPosition).getVoucher().setCheck(false);
            } else {
                groups.get(groupPosition).getVoucher().setCheck(true);
            }
            setPrice();
            buyGoodsAdpater.notifyDataSetChanged();
        }
    };

    /**
     * Maps each checked voucher as store_id to voucher_id, skipping groups with no voucher or an
     * unchecked one; a JSONException from put is only printed, and that store's entry is dropped.
     */
    public JSONObject setVoucher() {
        JSONObject object = new JSONObject();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getVoucher() != null && groups.get(i).getVoucher().isCheck()) {
                try {
                    object.put(groups.get(i).getStore_id(), groups.get(i).getVoucher().getVoucher_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;

    }

    /**
     * Both sums are rebuilt from scratch over all groups: stores at "100.00" and "50.00" with a
     * checked voucher of "10" give 150.0 − 10.0, shown as "总价：￥140.0元", a different label from the
     * "合计" set by getBuyGood.
     */
    public void setPrice() {
        total_price = 0.00;
        voucher_price = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            total_price = total_price + Double.valueOf(groups.get(i).getPrice_total());
            if (groups.get(i).getVoucher() != null && groups.get(i).getVoucher().isCheck()) {
                voucher_price = voucher_price + Double.valueOf(groups.get(i).getVoucher().getVoucher_price());
            }
        }
        tv_price_total.setText("总价：￥" + String.valueOf(total_price - voucher_price) + "元");

    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "updateInfo" reloads from the server with the original type, which resets the total
            // to price_total and voucher_price to zero.
            switch (action) {
                case "updateInfo":
                    getBuyGood(type);
                    break;
                case "finish":
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Matches the registerReceiver call in onCreate, so the receiver is not left registered
        // after the activity is gone.
        unregisterReceiver(mBroadcastReceiver);
    }
}
