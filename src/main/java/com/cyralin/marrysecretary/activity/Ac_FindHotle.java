/*
 * Screen where the user picks a hotel type, a table count and a per-table budget, enters a name
 * and phone number, and submits a booking request. onCreate binds the views, fills the phone field
 * from the logged-in user and starts two requests. One returns the three option groups plus banner
 * ads and a description; the other returns recommended hotels for a grid. The option groups are
 * flattened into one list of title and option entries, which InnerAdapter shows in a four-column
 * grid with at most one choice per group. Tapping the submit text checks that every group and both
 * fields are filled, posts the form, and on a reply closes this screen and opens the success
 * screen with the stored description.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.adapter.HotelMoreAdapter;
import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.RecommendHotelBean;
import com.cyralin.marrysecretary.model.ThreeHotelBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.WebViewActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_BanquetHallDetails;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_HotelSuccess;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//找酒店
public class Ac_FindHotle extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_success)
    TextView tv_success;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its pages are the ad entries that setRecommend_adv receives.
     */
    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    @Bind(R.id.edt_phone_number)
    EditText edt_phone_number;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.tv_appdesc)
    TextView tv_appdesc;
    @Bind(R.id.ll_more)
    LinearLayout ll_more;
    @Bind(R.id.gv_hotel)
    MyGridView gv_hotel;

    /**
     * Adapter for the recommended-hotel grid below the options; getRecommendHotel hands it each
     * new hotel list.
     */
    private HotelMoreAdapter hotelMoreAdapter;
    ArrayList<String> data = new ArrayList<>();
    private GsonRequest gsonRequest;
    /**
     * Both are filled from the text fields in onClick just before validation, then read by
     * getPostHotle when it builds the request.
     */
    private String phone_number = "";
    private String name = "";
    InnerAdapter mAdapter;
    /**
     * Holds the last option response; getPostHotle reads its description after a successful
     * submit.
     */
    private ThreeHotelBean mHotelBean;
    /**
     * The grid's item click indexes into this field, so it has to be the same list the grid
     * adapter was last given.
     */
    private ArrayList<RecommendHotelBean.HotelRes> hotels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_find_hotel);
        ButterKnife.bind(this);
        initActionBar();
        // Prefills the phone field with the stored user's login value; the user can still edit it
        // before submitting.
        edt_phone_number.setText(AppApplication.app.getUserCommon().getData().getUser_login());
        actionBarView.setTitle("三步轻松订婚宴");
        gsonRequest = new GsonRequest(this);
        tv_success.setOnClickListener(this);
        hotelMoreAdapter = new HotelMoreAdapter(hotels, this);
        gv_hotel.setAdapter(hotelMoreAdapter);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_FindHotle.this, Ac_WeddingParty.class);
                // CLEAR_TOP reuses an existing instance of the party screen in the task and closes
                // the screens above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Both requests start at once, and each one shows and dismisses the shared loading dialog
        // on its own reply.
        getFindHotle();
        getRecommendHotel();
        gv_hotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_WeddingStoreDetails.class);
                intent.putExtra("hotelid", hotels.get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter = new InnerAdapter();
        // Four columns; the span lookup below lets title rows take a whole line.
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title entries have a null id and take all 4 spans, while option entries take 1.
                // For a title followed by 5 options, the title fills row one, four options fill
                // row two and the fifth starts row three.
                return mAdapter.getDataList().get(position).getId() == null ? manager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        int d5 = getResources().getDimensionPixelSize(R.dimen.dim5);//5dp
        // Adds 5dp gaps between the 4 columns, drawn in opaque white.
        mRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 4, d5, 0xffffffff));
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setFocusable(false);
            }
        }, 100);//延时取消RecyclerView的焦点。
    }

    /**
     * Fetches the option groups with no parameters. On a reply it rebuilds the adapter's list in a
     * fixed order: a title, then every hotel-type option tagged 1, a title, every table-count
     * option tagged 2, and a title, then every budget option tagged 3. With 2, 3 and 2 options
     * this gives 10 entries. onClick and BodyHolder group options by these type tags.
     */
    public void getFindHotle() {//获取请求,显示3个酒店选项
        HashMap<String, String> params = new HashMap<String, String>();
        showLoadingProgressDialog();
        gsonRequest.function("http://hotel.service.example/index.php?g=Feastb&m=hotel&a=hotel_three", params, ThreeHotelBean.class, new CallBack<ThreeHotelBean>() {
            @Override
            public void onFailure(String err) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, err).show();
            }

            @Override
            public void onResponse(ThreeHotelBean result) {
                dismissProgressDialog();
                // A null result leaves the grid, banner and description unchanged; the dialog is
                // still dismissed.
                if (result != null) {
                    mHotelBean = result;
                    List<ThreeHotelBean.OptionBean> beanList = new ArrayList<ThreeHotelBean.OptionBean>();

                    // Built from a name only, this entry acts as a group title, because the
                    // adapter and span lookup treat an entry with a null id as a title.
                    beanList.add(new ThreeHotelBean.OptionBean("酒店类型"));
                    for (ThreeHotelBean.OptionBean bean : mHotelBean.getOptionsite()) {
                        bean.setType(1);
                        beanList.add(bean);
                    }

                    beanList.add(new ThreeHotelBean.OptionBean("婚宴卓数"));
                    for (ThreeHotelBean.OptionBean bean : mHotelBean.getOptiontable()) {
                        bean.setType(2);
                        beanList.add(bean);
                    }

                    beanList.add(new ThreeHotelBean.OptionBean("每桌预算"));
                    for (ThreeHotelBean.OptionBean bean : mHotelBean.getOptionprice()) {
                        bean.setType(3);
                        beanList.add(bean);
                    }

                    // Replaces the adapter's entries and redraws every row.
                    mAdapter.refresh(beanList);
                    mAdapter.notifyDataSetChanged();
                    setRecommend_adv(result.getRecommend_adv());
                    tv_appdesc.setText(result.getAppdesc());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_success:
                // Reads the fields at tap time, so edits made after an earlier failed tap are
                // picked up.
                name = edt_name.getText().toString();
                phone_number = edt_phone_number.getText().toString();
                String site = null;
                String tables = null;
                String price = null;
                // Records the name of the checked option in each group and leaves the group's
                // variable null if nothing in it is checked. If several were checked, the last one
                // in list order wins.
                for (ThreeHotelBean.OptionBean bean : mAdapter.getDataList()) {
                    if (bean.getType() == 1 && bean.isChecked()) {
                        site = bean.getName();
                    } else if (bean.getType() == 2 && bean.isChecked()) {
                        tables = bean.getName();
                    } else if (bean.getType() == 3 && bean.isChecked()) {
                        price = bean.getName();
                    }
                }
                // The checks run in this order and only the first missing item is reported;
                // nothing is sent until all five are present. A field holding only spaces is not
                // empty and passes.
                if (site == null) {
                    showToast("请选择酒店类型");
                } else if (tables == null) {
                    showToast("请选择婚宴桌数");
                } else if (price == null) {
                    showToast("请选每桌预算");
                } else if (phone_number.isEmpty()) {
                    showToast("请输入电话号码");
                } else if (name.isEmpty()) {
                    showToast("请输入用户姓名");
                } else {
                    getPostHotle(site, tables, price);
                }
                break;
        }
    }

    /**
     * 轮播图
     */
    public void setRecommend_adv(final List<RecommendForm.RecommendAdv> advList) {
        // An empty list hides the banner, and the check at the end of the method then skips
        // auto-turning.
        mConvenientBanner.setVisibility(advList.isEmpty() ? View.GONE : View.VISIBLE);

        mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
            @Override
            public Holder<RecommendForm.RecommendAdv> createHolder() {
                // Each page holder creates its image view once and reuses it for whatever ad it is
                // given.
                return new Holder<RecommendForm.RecommendAdv>() {
                    SimpleDraweeView draweeView;

                    @Override
                    public View createView(Context context) {
                        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
                        draweeView = new SimpleDraweeView(mActivity);
                        // Height follows width at 100/212, so a 1060px-wide page is 500px tall.
                        draweeView.setAspectRatio(212.f / 100.f);
                        draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return draweeView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv data) {
                        // The ad's title field is read as the image address.
                        draweeView.setImageURI(Uri.parse(data.getTitle()));
                    }
                };
            }
        }, advList).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the same list that was passed to setPages.
                RecommendForm.RecommendAdv adv = advList.get(position);
                // The type decides both the target screen and the field that carries the key. url
                // and banquet read value, hotel reads obid, and hotel and banquet pass it under
                // different extra names. Any other type does nothing.
                switch (adv.getType()) {
                    case "url": {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("URL", adv.getValue());
                        startActivity(intent);
                        break;
                    }
                    case "hotel": {
                        Intent intent = new Intent(mActivity, Ac_WeddingStoreDetails.class);
                        intent.putExtra("hotelid", adv.getObid());
                        startActivity(intent);
                        break;
                    }
                    case "banquet": {
                        Intent intent = new Intent(mActivity, Ac_BanquetHallDetails.class);
                        intent.putExtra("id", adv.getValue());
                        startActivity(intent);
                    }
                    break;

                    default:
                        break;
                }
            }
        });

        // Turns pages every 5000 ms, with indicator dots aligned right, but only when there is at
        // least one page.
        if (!advList.isEmpty()) {
            //start turning
            mConvenientBanner.startTurning(5000)
                    //设置指示器可见
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    //设置指示器的位置，左中右。居左 默认
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        }
    }


    /**
     * Posts the three chosen option names with the name and phone that onClick stored just before,
     * plus a fixed source label.
     */
    public void getPostHotle(String site, String tables, String price) {//提交按钮请求
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("optionsite", site);
        params.put("optiontable", tables);
        params.put("optionprice", price);
        params.put("full_name", name);
        params.put("tel", phone_number);
        params.put("source", "首页");
        showLoadingProgressDialog();
        gsonRequest.function("http://hotel.service.example/index.php?g=Feastb&m=hotel&a=hotel_post", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onFailure(String err) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, err).show();
            }

            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // On a reply the screen closes and the success screen opens with the option
                // response's description. mHotelBean is already set by then, because options reach
                // the list only through getFindHotle's reply, which assigns it first.
                if (result != null) {
                    showToast(result.getMessage());
                    // finish only marks this screen to close; the startActivity below still runs
                    // from it.
                    finish();
                    Intent intent = new Intent(mActivity, Ac_HotelSuccess.class);
                    intent.putExtra("appintroduce", mHotelBean.getAppdesc());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches recommended hotels with no parameters. A failure only dismisses the dialog and
     * leaves the grid and the more entry unchanged.
     */
    public void getRecommendHotel() {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<String, String>();
        gsonRequest.function("http://hotel.service.example/index.php?g=Feastb&m=Hotel&a=recommendHotel", parmars, RecommendHotelBean.class, new CallBack<RecommendHotelBean>() {
            @Override
            public void onFailure(String err) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(RecommendHotelBean result) {
                dismissProgressDialog();
                // An empty or null list hides the "more" entry.
                hotels = result.getHotelRes();
                // The field is reassigned before this check, so the grid's click handler indexes
                // the list the grid adapter is about to show.
                if(hotels!=null&&hotels.size()!=0){
                    hotelMoreAdapter.setHotels(hotels);
                    ll_more.setVisibility(View.VISIBLE);
                }else{
                    ll_more.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 内部Adapter
     */
    class InnerAdapter extends CommonAdapter<ThreeHotelBean.OptionBean> {
        /**
         * View type codes; the values only need to differ from each other.
         */
        static final int TITLE = 22;
        static final int BODY = 33;
        int mTitleWidth, mBodyWidth;

        /**
         * Widths are computed once from the screen. Titles span the screen minus dim34 on each
         * side, and four option buttons share that width minus three dim10 gaps. With a 1080px
         * screen, dim34 of 102px and dim10 of 30px, a title is 876px and a button is (876 - 90) /
         * 4 = 196px.
         */
        public InnerAdapter() {
            int padding = getResources().getDimensionPixelOffset(R.dimen.dim34) * 2;
            mTitleWidth = getResources().getDisplayMetrics().widthPixels - padding;

            int d10 = getResources().getDimensionPixelSize(R.dimen.dim10);//10dp
            mBodyWidth = (mTitleWidth - d10 * 3) / 4;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TITLE) {
                // Inflating without a parent leaves the view with no layout params, so
                // bindPosition creates them.
                View view = View.inflate(parent.getContext(), R.layout.item_hotel_title, null);
                holder = new TitleHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_hotel_body, null);
                holder = new BodyHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TitleHolder) {
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.bindPosition(position);
            } else {
                BodyHolder bodyHolder = (BodyHolder) holder;
                bodyHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same null-id test as the span lookup, so every title row is also a
            // full-width row.
            return mTList.get(position).getId() == null ? TITLE : BODY;
        }

        class TitleHolder extends RecyclerView.ViewHolder {

            public TitleHolder(View itemView) {
                super(itemView);
            }

            public void bindPosition(int position) {
                // The width is set again on every bind because holders are reused across
                // positions.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mTitleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mTitleWidth;
                }
                itemView.setLayoutParams(params);

                final ThreeHotelBean.OptionBean type = mTList.get(position);
                // The title layout's root must be a TextView for this cast to succeed.
                TextView view = (TextView) itemView;
                view.setText(type.getName());
            }
        }

        class BodyHolder extends RecyclerView.ViewHolder {

            public BodyHolder(View itemView) {
                super(itemView);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mBodyWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mBodyWidth;
                }
                itemView.setLayoutParams(params);

                final ThreeHotelBean.OptionBean type = mTList.get(position);
                // The body layout's root must be a Button for this cast to succeed.
                final Button button = (Button) itemView;
                // Selected state comes from the entry, not the view, so a reused button shows the
                // state of its current option.
                button.setSelected(type.isChecked());
                button.setText(type.getName());
                // The listener is replaced on each bind and captures this position's entry and
                // button.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a selected option clears it and leaves its group empty. Tapping
                        // an unselected one selects it and unchecks every other entry of the same
                        // type. For example, choosing a new table count unchecks the one chosen
                        // before.
                        if (button.isSelected()) {
                            button.setSelected(false);
                            type.setChecked(false);
                        } else {
                            button.setSelected(true);
                            type.setChecked(true);

                            for (ThreeHotelBean.OptionBean bean : mTList) {
                                if (type.getType() == bean.getType() && !type.equals(bean)) {
                                    bean.setChecked(false);
                                }
                            }
                        }
                        // Rebinds all rows so that buttons whose entries were unchecked in the
                        // loop update their look.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }


}
