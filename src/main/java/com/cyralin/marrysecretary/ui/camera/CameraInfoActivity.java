/*
 * Shows a Camera record passed in the launching intent as a profile page: a collapsing header, a
 * follow button and three tabs that swap fragments into one container. init reads the intent
 * extras, fills the header, wires the listeners and commits the works fragment first. attention
 * posts a follow toggle and, on success, updates mCamera, the follower text and the button, then
 * sets RESULT_OK. mCallback lets the works fragment hand back a newer Camera and redraws the
 * header. mCamera is the state shared by all of these paths.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.Tools;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class CameraInfoActivity extends BaseActivity {
    @Bind(R.id.sdv)
    SimpleDraweeView mSdv;
    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;
    @Bind(R.id.btn_attention)
    Button mBtnAttention;
    @Bind(R.id.tv_satisfaction)
    TextView mTvSatisfaction;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_call)
    TextView mTvCall;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Comes from the "shopId" extra; it goes to every fragment and into the follow request.
     */
    private String mShopId;
    /**
     * The displayed record. mCallback replaces it, and attention mutates its follow count and flag
     * in place.
     */
    private Camera mCamera;
    /**
     * Created in init and used only by attention, so attention must not run before init.
     */
    private GsonRequest mRequest;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because binding finds views in it; init
        // reads bound fields, so it must come after both.
        setContentView(R.layout.activity_camera_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Precondition: the intent must carry a Camera under the key "Camera", the class's simple
     * name. Without it mCamera is null and the first getName call throws.
     */
    @SuppressWarnings("ConstantConditions")
    private void init() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        mShopId = getIntent().getStringExtra("shopId");
        mCamera = getIntent().getParcelableExtra(Camera.class.getSimpleName());
        mRequest = new GsonRequest(mActivity);
        mTvName.setText(mCamera.getName());
        // With a null avatar, the header falls back to the default_user drawable, passed as a
        // resource URI built by ImageRequestBuilder.
        if (mCamera.getAvatar() != null) {
            mSdvAvatar.setImageURI(Uri.parse(mCamera.getAvatar()));
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
            mSdvAvatar.setImageURI(imageRequest.getSourceUri());
        }
        mTvDescribe.setText(mCamera.getSummary());
        mSdv.setImageURI(Uri.parse(mCamera.getBgpic()));
        // A price of exactly 0 shows the fixed no-fee label; any other value is formatted into the
        // fee text.
        if (mCamera.getPrice() == 0) {
            mTvPrice.setText("免指定费");
        } else {
            mTvPrice.setText(String.format("指定费用: %s元", mCamera.getPrice()));
        }
        mRatingBar.setRating(mCamera.getScore());
        // The %% prints a literal percent sign, so a satisfaction of 98 renders as "满意度:
        // 98%(近三个月)".
        mTvSatisfaction.setText(String.format("满意度: %s%%(近三个月)", mCamera.getSatisfaction()));
        mTvAttention.setText(String.format("关注数: %s", mCamera.getFollows()));
        // Only an isfollow value of 1 counts as followed; any other value shows the follow prompt.
        mBtnAttention.setText(mCamera.getIsfollow() == 1 ? "已关注" : "+关注");
        mBtnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                attention();
            }
        });
        // Read once and captured final, so both places that build the works fragment pass the same
        // serviceLevel.
        final String serviceLevel = getIntent().getStringExtra("serviceLevel");
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so scrollRange is the header height still showing below the status
                // bar. Example: layout height 600, status bar 50 and offset -400 give 600 - 50 -
                // 400 = 150.
                final int scrollRange = mToolbarLayout.getHeight() - Tools.getStatusBarHeight(mActivity) -
                        Math.abs(verticalOffset);
                // With a toolbar height of 100, the 150 from the example is below 200. The bar
                // therefore counts as nearly collapsed and gets the title and icon_back; otherwise
                // the title is cleared and gray_back is used.
                if (scrollRange < mToolbar.getHeight() * 2) {
                    mToolbar.setTitle("摄影师主页");
                    mToolbar.setNavigationIcon(R.drawable.icon_back);
                } else {
                    mToolbar.setTitle("");
                    mToolbar.setNavigationIcon(R.drawable.gray_back);

                }
                // The offset is forwarded to whichever of the three tab fragments is in the
                // container; any other content is ignored.
                final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment instanceof CameraWorksFragment) {
                    ((CameraWorksFragment) fragment).onOffsetChanged(verticalOffset);
                } else if (fragment instanceof EvaluationFragment) {
                    ((EvaluationFragment) fragment).onOffsetChanged(verticalOffset);
                } else if (fragment instanceof CalendarWorkFragment) {
                    ((CalendarWorkFragment) fragment).onOffsetChanged(verticalOffset);
                }
            }
        });
        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Switching the group to rb2 fires the checked-change listener, which loads the
                // calendar fragment. If rb2 is already checked, RadioGroup reports no change and
                // nothing happens.
                mRadioGroup.check(R.id.rb2);
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // A fresh transaction is begun on each change, and each tab replaces the
                // container's content. commitAllowingStateLoss lets the commit go through even
                // after state was saved, at the cost of that change being lost on restore.
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (checkedId) {
                    case R.id.rb1:
                        transaction.replace(R.id.fragment_container, CameraWorksFragment.newInstance(mCamera, mShopId, mCallback, serviceLevel));
                        transaction.commitAllowingStateLoss();
                        mLlBottom.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb2:
                        // orderId and photoDate are read from the intent on each switch rather
                        // than stored in fields.
                        transaction.replace(R.id.fragment_container, CalendarWorkFragment.newInstance(getIntent().getStringExtra("orderId"), mShopId, mCamera
                                , getIntent().getStringExtra("photoDate"))
                        );
                        transaction.commitAllowingStateLoss();
                        // INVISIBLE hides the bottom bar on the calendar tab but keeps its space
                        // in the layout.
                        mLlBottom.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb3:
                        transaction.replace(R.id.fragment_container, EvaluationFragment.newInstance(mCamera, mShopId));
                        transaction.commitAllowingStateLoss();
                        mLlBottom.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The first fragment is committed directly, not through the radio listener. Because init
        // runs on every onCreate, a recreated activity also has its container reset to the works
        // fragment.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, CameraWorksFragment.newInstance(mCamera, mShopId, mCallback, serviceLevel));
        transaction.commitAllowingStateLoss();
        mTvDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup fills the window. The transparent background, outside-touchable and
                // focusable settings let touches outside it or the back key dismiss it.
                final PopupWindow popupWindow = new PopupWindow();
                final View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_describe, null);
                popupWindow.setContentView(view);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                ImageView btn = (ImageView) view.findViewById(R.id.iv_btn);
                TextView tvSummary = (TextView) view.findViewById(R.id.tv_summary);
                TextView tvHonor = (TextView) view.findViewById(R.id.tv_honor);
                TextView tvResume = (TextView) view.findViewById(R.id.tv_resume);
                LinearLayout llSummary = (LinearLayout) view.findViewById(R.id.ll_summary);
                LinearLayout llHonor = (LinearLayout) view.findViewById(R.id.ll_honor);
                LinearLayout llResume = (LinearLayout) view.findViewById(R.id.ll_resume);

                // Each section is hidden when its text is empty. summary, honor and resume must be
                // non-null here, or isEmpty throws.
                llSummary.setVisibility(mCamera.getSummary().isEmpty() ? View.GONE : View.VISIBLE);
                llHonor.setVisibility(mCamera.getHonor().isEmpty() ? View.GONE : View.VISIBLE);
                llResume.setVisibility(mCamera.getResume().isEmpty() ? View.GONE : View.VISIBLE);

                tvSummary.setText(mCamera.getSummary());
                tvHonor.setText(mCamera.getHonor());
                tvResume.setText(mCamera.getResume());

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Gravity 0 at offset 0,0 places the popup at the window origin, using the
                // toolbar's window; with MATCH_PARENT sizes it covers the whole window.
                popupWindow.showAtLocation(mToolbar, 0, 0, 0);
            }
        });
    }

    /**
     * Sends the opposite of the current flag as the requested state: a camera with isfollow 1
     * sends "0", and any other value sends "1".
     */
    public void attention() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("cid", mCamera.getId());
        params.put("shopid", mShopId);
        params.put("isfollow", mCamera.getIsfollow() == 1 ? "0" : "1");
        // The dialog is dismissed in both onResponse and onFailure, so every outcome clears it.
        showLoadingProgressDialog();
        mRequest.function("http://shop-api.example/index.php?g=Xmsapishopq&m=Cameraman&a=followers", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(final Entity entity) {
                dismissProgressDialog();
                // Only code 1 counts as success; any other code shows the server message and
                // leaves mCamera and the UI unchanged.
                if (entity.getCode() == 1) {
                    // The count is adjusted before isfollow is flipped, so the old flag picks the
                    // direction. For example, followed (1) with 10 followers becomes 9 followers,
                    // and isfollow then becomes 0.
                    mCamera.setFollowers(mCamera.getIsfollow() == 1 ? mCamera.getFollows() - 1 : mCamera.getFollows() + 1);
                    mTvAttention.setText(String.format("关注数: %s", mCamera.getFollows()));
                    mCamera.setIsfollow(mCamera.getIsfollow() == 1 ? 0 : 1);
                    mBtnAttention.setText(mCamera.getIsfollow() == 1 ? "已关注" : "+关注");
                    // RESULT_OK tells the launching screen that the follow state changed.
                    setResult(RESULT_OK);
                } else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(final String error) {
                dismissProgressDialog();
                // On a failed request mCamera and the button keep their previous state.
                showToast(error);
            }
        });
    }

    /**
     * Assigned when the activity object is constructed, before onCreate, so it is already non-null
     * when init passes it to CameraWorksFragment.newInstance. It repeats init's header rendering
     * for the new record but leaves the listeners untouched.
     */
    CameraWorksFragment.Callback mCallback = new CameraWorksFragment.Callback() {
        @Override
        public void call(final Camera camera) {
            mCamera = camera;
            mTvName.setText(mCamera.getName());
            if (mCamera.getAvatar() != null) {
                mSdvAvatar.setImageURI(Uri.parse(mCamera.getAvatar()));
            } else {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                mSdvAvatar.setImageURI(imageRequest.getSourceUri());
            }
            mTvDescribe.setText(mCamera.getSummary());
            mSdv.setImageURI(Uri.parse(mCamera.getBgpic()));
            if (mCamera.getPrice() == 0) {
                mTvPrice.setText("免指定费");
            } else {
                mTvPrice.setText(String.format("指定费用: %s元", mCamera.getPrice()));
            }
            mRatingBar.setRating(mCamera.getScore());
            mTvSatisfaction.setText(String.format("满意度: %s%%(近三个月)", mCamera.getSatisfaction()));
            mTvAttention.setText(String.format("关注数: %s", mCamera.getFollows()));
            mBtnAttention.setText(mCamera.getIsfollow() == 1 ? "已关注" : "+关注");
        }
    };

}
