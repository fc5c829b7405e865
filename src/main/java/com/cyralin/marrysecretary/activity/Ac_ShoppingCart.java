/*
 * Shows the cart as an expandable list of stores, each holding its goods, and keeps every check
 * mark on the GoodsInfo beans inside groups. The adapter, the totals and the settle and delete
 * actions all read those marks. getCartList loads groups from CARTLIST, and every change to checks
 * or quantities ends in refreshCart, which recomputes the totals and the select-all box and then
 * redraws. Quantity edits and deletions go to the server first and change local state only once
 * the reply's code is 1. An "updateShopCart" broadcast reloads the cart; the receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BuyGoodBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.GoodsInfo;
import com.cyralin.marrysecretary.model.StoreInfo;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 购物车：按店铺列出购物车里的商品，可以勾选、改数量、删除，勾选的商品去确认订单页结算。
 * 下单成功后确认订单页发 "updateShopCart" 广播，这里重新加载。
 */
public class Ac_ShoppingCart extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.elv_shopping_cart)
    ExpandableListView elv_shopping_cart;
    @Bind(R.id.tv_cart_empty)
    TextView tv_cart_empty;
    @Bind(R.id.cb_cart_all)
    CheckBox cb_cart_all;
    @Bind(R.id.tv_cart_total)
    TextView tv_cart_total;
    @Bind(R.id.tv_cart_delete)
    TextView tv_cart_delete;
    @Bind(R.id.tv_cart_settle)
    TextView tv_cart_settle;

    /**
     * Sends every cart request; it is created in onCreate, so no request can run before that.
     */
    private GsonRequest gsonRequest;
    /**
     * Stores shown in the list, in the order the server sent them; CartAdapter reads it by
     * position, and each load replaces it as a whole, so positions hold only until the next load.
     */
    private List<StoreInfo> groups = new ArrayList<>();
    private CartAdapter cartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shopping_cart);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("购物车");
        gsonRequest = new GsonRequest(this);

        cartAdapter = new CartAdapter();
        elv_shopping_cart.setAdapter(cartAdapter);
        // 店铺一直展开，点店铺头不收起
        elv_shopping_cart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the header click; refreshCart also re-expands every
                // group after each redraw, so goods stay visible.
                return true;
            }
        });
        cb_cart_all.setOnClickListener(this);
        tv_cart_delete.setOnClickListener(this);
        tv_cart_settle.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("updateShopCart");
        // mBroadcastReceiver is set by a field initializer, so it already exists when it is
        // registered here.
        registerReceiver(mBroadcastReceiver, filter);

        getCartList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_cart_all:
                // The box has already toggled when the click arrives, so its new state is copied
                // onto every goods item in every store.
                boolean check = cb_cart_all.isChecked();
                for (StoreInfo store : groups) {
                    for (GoodsInfo goods : store.getCartlist()) {
                        goods.setCheck(check);
                    }
                }
                refreshCart();
                break;
            case R.id.tv_cart_delete:
                if (getCheckedCartIds().isEmpty()) {
                    showToast("请选择商品");
                } else {
                    deleteDialog();
                }
                break;
            case R.id.tv_cart_settle:
                settle();
                break;
        }
    }

    /**
     * 购物车列表
     */
    public void getCartList() {
        showLoadingProgressDialog();
        gsonRequest.function(MarryConstant.CARTLIST, new HashMap<String, String>(), BuyGoodBean.class, new CallBack<BuyGoodBean>() {
            @Override
            public void onResponse(BuyGoodBean result) {
                dismissProgressDialog();
                // A null result only closes the progress dialog and leaves the old list and totals
                // on screen.
                if (result == null) {
                    return;
                }
                // A code other than 1 with a message is toasted, but the list is still rebuilt
                // from whatever cart the reply carries.
                if (result.getCode() != 1 && result.getMessage() != null) {
                    showToast(result.getMessage());
                }
                // A new list replaces the old one, so the old beans and the check marks held on
                // them are dropped; filtering out empty stores also means isStoreChecked never
                // sees an empty store.
                groups = new ArrayList<>();
                if (result.getCart() != null) {
                    for (StoreInfo store : result.getCart()) {
                        // 没有商品的店铺不显示
                        if (!store.getCartlist().isEmpty()) {
                            groups.add(store);
                        }
                    }
                }
                // A null cart leaves groups empty, and refreshCart then shows the empty-cart text.
                refreshCart();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * 修改购物车里一件商品的数量
     */
    public void editQuantity(final GoodsInfo goods, final int quantity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cart_id", goods.getCart_id());
        params.put("quantity", String.valueOf(quantity));
        showLoadingProgressDialog();
        // goods_num changes only after the server answers with code 1, so a failed edit keeps the
        // old number on screen; e.g. goods_num "3" and a minus tap sends quantity 2 and, on
        // success, stores "2" and recomputes the total.
        gsonRequest.function(MarryConstant.CARTDIT, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result == null) {
                    return;
                }
                if (result.getCode() == 1) {
                    goods.setGoods_num(String.valueOf(quantity));
                    refreshCart();
                } else if (result.getMessage() != null) {
                    showToast(result.getMessage());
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
     * 删除勾选的商品，cart_id 是购物车 id 的 JSON 数组
     */
    public void deleteCart() {
        // All checked ids go into one JSONArray, so two checked items travel as a single cart_id
        // parameter such as ["12","15"].
        JSONArray ids = new JSONArray();
        for (String id : getCheckedCartIds()) {
            ids.put(id);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cart_id", ids.toString());
        showLoadingProgressDialog();
        gsonRequest.function(MarryConstant.CARTDEL, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result == null) {
                    return;
                }
                // The message is toasted whatever the code; only code 1 reloads the whole cart
                // from the server instead of removing items locally.
                if (result.getMessage() != null) {
                    showToast(result.getMessage());
                }
                if (result.getCode() == 1) {
                    getCartList();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    public void deleteDialog() {
        // Only the button labelled "删除" runs deleteCart; the other one just dismisses the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("温馨提示").setMessage("确定要删除选中的商品吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteCart();
            }
        }).show();
    }

    /**
     * 结算：勾选的购物车 id 交给确认订单页；有实物商品时要填收货地址(is_virtual 为 "0")
     */
    public void settle() {
        ArrayList<String> cartIds = getCheckedCartIds();
        if (cartIds.isEmpty()) {
            showToast("请选择商品");
            return;
        }
        // Starts at "1" and becomes "0" once any checked goods has an is_virtual other than "1",
        // null included; e.g. one checked item with "1" and one with "0" sends "0".
        String isVirtual = "1";
        for (StoreInfo store : groups) {
            for (GoodsInfo goods : store.getCartlist()) {
                if (goods.isCheck() && !"1".equals(goods.getIs_virtual())) {
                    isVirtual = "0";
                }
            }
        }
        Intent intent = new Intent(mActivity, Ac_CheckInformation.class);
        intent.putExtra("type", "cart");
        intent.putStringArrayListExtra("cart_list", cartIds);
        intent.putExtra("is_virtual", isVirtual);
        startActivity(intent);
    }

    /**
     * Collects the cart_id of each checked goods item, store by store in list order; returns an
     * empty list when nothing is checked or groups is empty.
     */
    private ArrayList<String> getCheckedCartIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (StoreInfo store : groups) {
            for (GoodsInfo goods : store.getCartlist()) {
                if (goods.isCheck()) {
                    ids.add(goods.getCart_id());
                }
            }
        }
        return ids;
    }

    /**
     * Falls back to 1 when goods_num is null or not an integer, so the count, the total and the
     * +/- buttons all treat a bad quantity as 1.
     */
    private static int getNum(GoodsInfo goods) {
        try {
            return Integer.parseInt(goods.getGoods_num());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * True only when every goods item of the store is checked; getCartList keeps empty stores out,
     * so the true returned for an empty list never shows.
     */
    private static boolean isStoreChecked(StoreInfo store) {
        for (GoodsInfo goods : store.getCartlist()) {
            if (!goods.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重画列表，并按勾选的商品算合计、更新全选框和空购物车提示
     */
    private void refreshCart() {
        double total = 0;
        int count = 0;
        // Starts false for an empty cart so the select-all box is unchecked when nothing is
        // listed; any unchecked item also clears it.
        boolean allChecked = !groups.isEmpty();
        for (StoreInfo store : groups) {
            for (GoodsInfo goods : store.getCartlist()) {
                if (goods.isCheck()) {
                    // Counts checked lines, not units: two checked items with quantities 3 and 1
                    // give 结算(2).
                    count++;
                    try {
                        // Price times parsed quantity; e.g. 19.9×2 plus 5×1 gives 44.8, shown as
                        // 合计：￥44.80. A null price becomes the text "null", fails to parse and is
                        // skipped.
                        total += Double.parseDouble(String.valueOf(goods.getGoods_price())) * getNum(goods);
                    } catch (NumberFormatException e) {
                        // 价格为空或不是数字时不计入合计
                    }
                } else {
                    allChecked = false;
                }
            }
        }
        cb_cart_all.setChecked(allChecked);
        tv_cart_total.setText(String.format(Locale.CHINA, "合计：￥%.2f", total));
        tv_cart_settle.setText("结算(" + count + ")");
        tv_cart_empty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        elv_shopping_cart.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter reads groups directly, so notifying is enough; every group is then expanded
        // so stores added by a reload also show their goods.
        cartAdapter.notifyDataSetChanged();
        for (int i = 0; i < groups.size(); i++) {
            elv_shopping_cart.expandGroup(i);
        }
    }

    /**
     * Reloads from the server on the "updateShopCart" action, the same action registered in
     * onCreate.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("updateShopCart".equals(intent.getAction())) {
                getCartList();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 店铺是组，店铺的商品是子项
     */
    class CartAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getCartlist().size();
        }

        @Override
        public StoreInfo getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public GoodsInfo getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getCartlist().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and not declared stable; groups is replaced on every load,
            // so position is the only key.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable; a child reacts only through its own check box and +/-
            // buttons.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled header is rebound in full, including a new listener that captures the
            // current store, so no listener from an earlier store remains.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_shopping_cart_store, null);
            }
            CheckBox cb_cart_store = (CheckBox) convertView.findViewById(R.id.cb_cart_store);
            TextView tv_cart_store_name = (TextView) convertView.findViewById(R.id.tv_cart_store_name);
            final StoreInfo store = getGroup(groupPosition);
            tv_cart_store_name.setText(store.getStore_name());
            // Checked only when all the store's goods are checked; after a click, refreshCart
            // redraws the headers and the select-all box.
            cb_cart_store.setChecked(isStoreChecked(store));
            // 勾选店铺即勾选它的全部商品
            cb_cart_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean check = ((CheckBox) v).isChecked();
                    for (GoodsInfo goods : store.getCartlist()) {
                        goods.setCheck(check);
                    }
                    refreshCart();
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_shopping_cart_goods, null);
            }
            CheckBox cb_cart_goods = (CheckBox) convertView.findViewById(R.id.cb_cart_goods);
            ImageView img_cart_goods = (ImageView) convertView.findViewById(R.id.img_cart_goods);
            TextView tv_cart_goods_name = (TextView) convertView.findViewById(R.id.tv_cart_goods_name);
            TextView tv_cart_goods_price = (TextView) convertView.findViewById(R.id.tv_cart_goods_price);
            TextView tv_cart_minus = (TextView) convertView.findViewById(R.id.tv_cart_minus);
            TextView tv_cart_num = (TextView) convertView.findViewById(R.id.tv_cart_num);
            TextView tv_cart_add = (TextView) convertView.findViewById(R.id.tv_cart_add);

            final GoodsInfo goods = getChild(groupPosition, childPosition);
            // Loads the image scaled to 150x150 and center-cropped, and shows the default shop
            // icon if loading fails.
            Picasso.with(mActivity).load(goods.getGoods_image()).resize(150, 150).centerCrop()
                    .error(R.drawable.icon_default_shop).into(img_cart_goods);
            tv_cart_goods_name.setText(goods.getGoods_name());
            tv_cart_goods_price.setText("￥" + goods.getGoods_price());
            // Uses getNum, so an unparsable goods_num shows as 1.
            tv_cart_num.setText(String.valueOf(getNum(goods)));
            cb_cart_goods.setChecked(goods.isCheck());
            cb_cart_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the toggled state onto the bean; refreshCart then updates the store
                    // box, the select-all box and the totals.
                    goods.setCheck(((CheckBox) v).isChecked());
                    refreshCart();
                }
            });
            // 数量最少为 1
            tv_cart_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = getNum(goods);
                    // At 1 the tap does nothing and sends no request.
                    if (num > 1) {
                        editQuantity(goods, num - 1);
                    }
                }
            });
            tv_cart_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap requests one more unit; the number shown changes only after
                    // editQuantity's reply succeeds.
                    editQuantity(goods, getNum(goods) + 1);
                }
            });
            return convertView;
        }
    }
}
