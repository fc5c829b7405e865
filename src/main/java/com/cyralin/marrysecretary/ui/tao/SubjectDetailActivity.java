/*
 * Shows one subject: it reads the subject passed in the launching Intent, requests that topic's
 * goods, and fills a header (title, creation time, image) plus a vertical list. The subject's text
 * from the response becomes an extra first row that holds only content, followed by the goods.
 * Each row's ViewHolder hides the text or the product block depending on which fields are null.
 * Tapping a product block opens ProductDetailActivity with that product.
 */
package com.cyralin.marrysecretary.ui.tao;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.model.SubjectDetailForm;
import com.cyralin.marrysecretary.model.SubjectForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.List;

public class SubjectDetailActivity extends BaseActivity{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sdv)
    SimpleDraweeView mSdv;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private InnerAdapter mAdapter;
    private GsonRequest mRequest;
    /**
     * Read from the Intent in init; its id is the topicid that requestList sends.
     */
    SubjectForm.Subject mSubject;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_createTime)
    TextView mTvCreateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        // Binding must come before init, which uses mToolbar and mRecyclerView right away.
        ButterKnife.bind(this);
        init();

    }

    private void init(){
        // The extra's key is the simple class name of SubjectForm.Subject; init reads getTitle and
        // requestList reads getId from it, so the caller has to supply it.
        mSubject = getIntent().getParcelableExtra(SubjectForm.Subject.class.getSimpleName());
        mAdapter = new InnerAdapter();
        mRequest = new GsonRequest(mActivity);
        // A first title from the Intent, replaced by the server's title once a successful response
        // arrives.
        mToolbar.setTitle(mSubject.getTitle());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The dialog opened here is dismissed in both the success and failure callbacks of
        // requestList.
        showLoadingProgressDialog();
        requestList();
    }

    /**
     * Sends the topic id; code 1 fills the header and rebuilds the rows from that response, and
     * any other code shows the server's message as a toast.
     */
    public void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("topicid", mSubject.getId());
        mRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Marrytopic&a=topicgoods", params, SubjectDetailForm.class, new CallBack<SubjectDetailForm>() {
            @Override
            public void onResponse(SubjectDetailForm object) {
                dismissProgressDialog();
                if (object.getCode() == 1) {
                    SubjectForm.Subject subject = object.getData().getTopic();
                    mTvTitle.setText(subject.getTitle());
                    mToolbar.setTitle(subject.getTitle());
                    mTvCreateTime.setText(subject.getCreatetime());
                    mSdv.setImageURI(Uri.parse(subject.getPic_url()));
                    List<ShopClassBean.TaoBaoProduct> productList = object.getData().getGoods();
                    // first row shows only the subject's text
                    ShopClassBean.TaoBaoProduct product = new ShopClassBean.TaoBaoProduct();
                    product.setContent(subject.getContent());
                    // Inserting at index 0 shifts every product down one place, so 3 goods give 4
                    // rows: row 0 is the text, rows 1 to 3 are products.
                    productList.add(0,product);
                    mAdapter.refresh(productList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(object.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the rows and header stay as they were and only the error text is
                // shown.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Rows come from the list passed to refresh, read back as mTList; one view type serves both
     * the text row and the product rows.
     */
    class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_detail, null);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;
            @Bind(R.id.tv_tao_type)
            TextView mTvTaoType;
            @Bind(R.id.ll_tao)
            LinearLayout mLlTao;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Null content hides the text and null pic_url hides the product block, so the
             * inserted first row shows only its text and a product without content shows only the
             * product.
             */
            public void bindPosition(int position){
                final ShopClassBean.TaoBaoProduct product = mTList.get(position);
                mTvContent.setVisibility(product.getContent() == null ? View.GONE : View.VISIBLE);
                mTvContent.setText(product.getContent());
                Drawable drawable;
                // Shop type "C" selects the tao icon; any other value, including null, selects
                // mall.
                if("C".equals(product.getShop_type())) {
                    drawable= getResources().getDrawable(R.drawable.tao);
                }else{
                    drawable= getResources().getDrawable(R.drawable.mall);
                }
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size first; left at the default empty bounds the icon would not
                // appear.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                mTvTaoType.setCompoundDrawables(drawable, null, null, null);
                mLlTao.setVisibility(product.getPic_url() == null ?  View.GONE : View.VISIBLE);
                // The image is loaded only when the product block is shown.
                if(product.getPic_url() != null) {
                    mImageView.setImageURI(Uri.parse(product.getPic_url()));
                }
                mTvTitle.setText(product.getTitle());
                mTvTitle.setText(product.getTitle());
                // A promotion price of 99 is shown as ￥99.
                mTvPrice.setText(String.format("￥%s",product.getPromotion_price()));
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags, so anti-alias is passed again with
                // strike-through to draw the original price crossed out.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText(String.format("￥%s",product.getPrice()));
                // Set on each bind because holders are reused; the captured final product ties a
                // click to this row's current item.
                mLlTao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                        // Sent under the key "TaoBaoProduct", which the receiving activity has to
                        // read it by.
                        intent.putExtra("TaoBaoProduct",product);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
