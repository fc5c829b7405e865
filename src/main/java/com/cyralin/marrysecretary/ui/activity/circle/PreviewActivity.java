/*
 * Shows the images passed in the intent as swipeable full-screen pages, one PreviewFragment per
 * image, with a "n/total" indicator on top. onCreate binds the views before init runs. init then
 * reads the extras into mAffixes, builds the pager adapter over that list and keeps the indicator
 * in step with the selected page. A tap on an image reaches onImageClick through the fragment's
 * Callback and closes the screen.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.fragment.PreviewFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子图片预览：左右滑动查看话题或回复的图片，点击图片关闭。
 * Extras: "Affixs" (ArrayList of CircleForm.Affix) and "Position" (the image shown first).
 */
public class PreviewActivity extends BaseActivity implements PreviewFragment.Callback {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_indicator)
    TextView mTvIndicator;

    /**
     * Starts as an empty list, so a missing "Affixs" extra gives a pager with zero pages instead
     * of a null list.
     */
    private List<CircleForm.Affix> mAffixes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_preview);
        // Must run before init, which reads mViewPager and mTvIndicator straight away.
        ButterKnife.bind(this);
        init();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        ArrayList<CircleForm.Affix> affixes =
                (ArrayList<CircleForm.Affix>) getIntent().getSerializableExtra("Affixs");
        if (affixes != null) {
            mAffixes = affixes;
        }
        // The adapter reads mAffixes on every call, and init replaces that list only before
        // setAdapter, so the page count never changes under the pager.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PreviewFragment.newInstance(mAffixes.get(position));
            }

            @Override
            public int getCount() {
                return mAffixes.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // 位置越界时从第一张开始
        int position = getIntent().getIntExtra("Position", 0);
        // Example: with 3 images, a Position of 5 or -1 becomes 0. With no images, every value
        // fails the check, so position ends at 0.
        if (position < 0 || position >= mAffixes.size()) {
            position = 0;
        }
        mViewPager.setCurrentItem(position, false);
        // Called here so the indicator is correct from the start, not only after the first swipe
        // fires onPageSelected.
        showIndicator(position);
    }

    /**
     * "2/5" over the pager; hidden when there is at most one image.
     */
    private void showIndicator(int position) {
        // With one image the text "1/1" is set but hidden. With no images the indicator is hidden
        // and its text would read "1/0".
        mTvIndicator.setVisibility(mAffixes.size() > 1 ? View.VISIBLE : View.GONE);
        mTvIndicator.setText((position + 1) + "/" + mAffixes.size());
    }

    @Override
    public void onImageClick() {
        // Reached from PreviewFragment through the Callback interface this activity implements.
        finish();
    }
}
