/*
 * Screen for writing a new or edited topic in a circle, or a reply, with the mode chosen by the
 * intent action. In topic mode it fetches the circle's labels into a single-choice tag layout.
 * When the circle already has a theme id, it also prefills the title, body, label and images. In
 * reply mode only the body and one image are shown. Images picked in the selector come back
 * through onActivityResult into VoucherAdapter, and each image without a URI is uploaded in turn
 * and then replaced in the list by an entry holding the server's path and image data. The
 * toolbar's publish item checks the input and posts the topic or the reply, using the toolbar tag
 * as an in-flight flag, and closes the screen with RESULT_OK when the server returns code 1.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.ImageExtra;
import com.cyralin.marrysecretary.model.LabelForm;
import com.cyralin.marrysecretary.model.TopicDetailForm;
import com.cyralin.marrysecretary.model.TopicForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.RecyclerViewGridDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputTopicActivity extends BaseActivity {


    /**
     * Request code for the image selector; onActivityResult handles only this code.
     */
    private static final int REQ_IMAGE = 222;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.dragRecyclerView)
    RecyclerView mDragRecyclerView;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    /**
     * Labels from the last obtainType response; submit reads the chosen label's id and name from
     * its data list, so publishing a topic depends on that response having arrived.
     */
    LabelForm mLabelForm;
    /**
     * Circle from the "Circle" extra. A non-null theme id means an existing topic is being edited,
     * and it decides between edit_post and post_add.
     */
    CircleForm.Circle mCircle;
    @Bind(R.id.ll_label)
    LinearLayout mLlLabel;

    private VoucherAdapter mAdapter;
    /**
     * Upper bound on images: 6 in topic mode, 1 in reply mode. It caps the grid in getItemCount,
     * the selector's maximum count and how many returned paths are kept.
     */
    int mImageCount = 1;
    /**
     * Reply being answered, from the "Reply" extra; null means the reply goes to the topic itself.
     */
    TopicDetailForm.Reply mReply;

    private FileRequest mFileRequest;
    private GsonRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_input);
        // Binding must follow setContentView so that the bound views exist before init uses them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mCircle = getIntent().getParcelableExtra("Circle");
        mReply = getIntent().getParcelableExtra("Reply");
        // The intent action picks the mode. Topic editing loads labels and allows six images; any
        // other action is a reply with one image, no title field and no label row.
        if (HomeCircleActivity.TOPIC.equals(getIntent().getAction())) {
            mImageCount = 6;
            mToolbar.setTitle("编辑话题");
            obtainType();
        } else {
            mImageCount = 1;
            mEtTitle.setVisibility(View.GONE);
            mLlLabel.setVisibility(View.GONE);
            mToolbar.setTitle(getIntent().getStringExtra("Title"));
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mToolbar);
                finish();
            }
        });
        // Adds the publish action to the toolbar menu, always shown as an action.
        mToolbar.getMenu().add("发布").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each failed check shows a toast and returns true, which consumes the click and
                // leaves the screen unchanged. A topic needs a title, a body and a selected label;
                // a reply needs only a body.
                if (HomeCircleActivity.TOPIC.equals(getIntent().getAction())) {
                    if (mEtTitle.getText().toString().trim().isEmpty()) {
                        showToast("请输入标题");
                        return true;
                    } else if (mEtContent.getText().toString().trim().isEmpty()) {
                        showToast("请输入正文");
                        return true;
                    } else if (mIntegerSet.isEmpty()) {
                        showToast("请选择标签");
                        return true;
                    } else {
                        hideKeyboard(mToolbar);
                        // A non-null theme id edits the existing topic; otherwise a new one is
                        // added.
                        submit(mCircle.getTheme_id() != null ? "edit_post" : "post_add");
                    }
                } else {
                    if (mEtContent.getText().toString().trim().isEmpty()) {
                        showToast("请输入正文");
                        return true;
                    } else {
                        hideKeyboard(mToolbar);
                        submitExtra();
                    }
                }


                // After a submit the click is left unconsumed; the request is already under way.
                return false;
            }
        });

        mFileRequest = new FileRequest(this);

        mAdapter = new VoucherAdapter();
        // Three columns, matching the width split in VoucherAdapter's constructor.
        mDragRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        int dividerSize = getResources().getDimensionPixelSize(R.dimen.dim2);
        mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 3, dividerSize, -1));
        mDragRecyclerView.setAdapter(mAdapter);
        // Replaces mIntegerSet with the tag layout's current selection on every change, so
        // deselecting the only label empties it and blocks publishing.
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                mIntegerSet.clear();
                mIntegerSet.addAll(selectPosSet);
            }
        });
    }

    /**
     * Positions of selected labels in mLabelForm's data, filled by the tag listener or by the edit
     * prefill and used as a single choice by submit.
     */
    Set<Integer> mIntegerSet = new HashSet<Integer>();

    /**
     * Loads the labels for the circle. When editing, it also fills the title, body, chosen label
     * and existing images. This prefill runs even if code != 1, and then the label preselection
     * on mTagFlowLayout.getAdapter() is skipped when no adapter has been set.
     */
    public void obtainType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("circle_id", mCircle.getCircle_id());
        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=theme&a=post", params, LabelForm.class, new CallBack<LabelForm>() {
            @Override
            public void onResponse(final LabelForm form) {
                mLabelForm = form;
                dismissProgressDialog();
                // Only a success code builds the tag adapter. Each label becomes a small TextView
                // whose background and text color follow the selection state.
                if (form.getCode() == 1) {
                    mTagFlowLayout.setMaxSelectCount(1);
                    mTagFlowLayout.setAdapter(new TagAdapter<LabelForm.Label>(form.getData()) {
                        @Override
                        public View getView(FlowLayout parent, int position, LabelForm.Label label) {
                            TextView textView = new TextView(mActivity);
                            textView.setPadding(20, 3, 20, 3);
                            textView.setBackgroundResource(R.drawable.label_selector);
                            textView.setTextColor(getResources().getColorStateList(R.color.label_text_selector));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            textView.setText(label.getThclass_name());
                            return textView;
                        }
                    });
                }
                // The prefill applies only when an existing topic is being edited.
                if (mCircle.getTheme_id() != null && HomeCircleActivity.TOPIC.equals(getIntent().getAction())) {
                    mEtTitle.setText(mCircle.getTheme_name());
                    mEtContent.setText(mCircle.getTheme_content());
                    // The matching label's position goes straight into mIntegerSet, so submit
                    // works even if the user never touches the tags. The loop stops at the first
                    // match.
                    for (LabelForm.Label label : form.getData()) {
                        if (mCircle.getThclass_id().equals(label.getThclass_id())) {
                            mIntegerSet.add(form.getData().indexOf(label));
                            if (mTagFlowLayout.getAdapter() != null) {
                                mTagFlowLayout.getAdapter().setSelectedList(form.getData().indexOf(label));
                            }
                            break;
                        }
                    }
                    List<ImageExtra> images = new ArrayList<ImageExtra>();
                    int position = 0;
                    // Existing attachments are listed as remote images from their thumbnail URL.
                    // The one flagged isindex 1 becomes the selected cover, and if several are
                    // flagged the last one wins. If none is flagged the cover is position 0.
                    // Example: three affixes with the second flagged give position 1.
                    for (CircleForm.Affix affix : mCircle.getAffix()) {
                        ImageExtra img = new ImageExtra(affix.getAffix_filethumb(), false);
                        img.setHeight(affix.getHeight());
                        img.setName(affix.getAffix_filename());
                        img.setWidth(affix.getWidth());
                        img.setSize(affix.getAffix_filesize());
                        images.add(img);
                        if (affix.getIsindex() == 1) {
                            position = mCircle.getAffix().indexOf(affix);
                        }
                    }
                    mAdapter.refresh(images);
                    mAdapter.setSelectedPosition(position);
                }
            }

            @Override
            public void onFailure(final String error) {
                // On failure the error text is shown, and no labels or prefill are applied.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    void submit(final String action) {
        // The toolbar tag marks a request in flight. A second tap while it is set does nothing,
        // and both callbacks clear it.
        if (mToolbar.getTag() == null) {
            mToolbar.setTag("REQUEST");
            showLoadingProgressDialog().setCancelable(false);
            // Takes the last element of the selection set, which with one selected label is that
            // label's position. An empty set never gets here, because the menu handler checks it
            // first.
            int index = 0;
            for (int i : mIntegerSet) {
                index = i;
            }
            HashMap<String, String> params = new HashMap<>();
            JSONArray array = new JSONArray();
            // Builds one JSON object per image. The image at the adapter's selected position is
            // marked isindex "1" and its URI also goes into has_affix_url; all others get "0".
            // Example: three images with position 2 selected yield isindex 0, 0, 1.
            for (ImageExtra image : mAdapter.getDataList()) {
                JSONObject object = new JSONObject();
                try {
                    object.put("size", image.getSize());
                    object.put("name", image.getName());
                    object.put("width", image.getWidth());
                    object.put("height", image.getHeight());
                    object.put("url", image.getUri());
                    if (mAdapter.getDataList().indexOf(image) == mAdapter.getSelectedPosition()) {
                        params.put("has_affix_url", image.getUri());
                        object.put("isindex", "1");
                    } else {
                        object.put("isindex", "0");
                    }
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Logger.json(array.toString());

            // theme_id is sent only when editing.
            if (mCircle.getTheme_id() != null) {
                params.put("theme_id", mCircle.getTheme_id());
            }
            params.put("circle_id", mCircle.getCircle_id());
            params.put("theme_name", mEtTitle.getText().toString());
            params.put("theme_content", mEtContent.getText().toString());
            params.put("circle_id", mCircle.getCircle_id());
            params.put("circle_name", mCircle.getCircle_name());
            // The label's id and name come from mLabelForm at the stored position.
            params.put("thclass_id", mLabelForm.getData().get(index).getThclass_id());
            params.put("thclass_name", mLabelForm.getData().get(index).getThclass_name());
            params.put("member_id", AppApplication.app.getUserCommon().getData().getId());
            params.put("affix", array.toString());
            // The endpoint action is the one chosen in the menu handler, edit_post or post_add.
            mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=theme&a=" + action, params, new CallBack<Entity>() {
                @Override
                public void onResponse(Entity entity) {
                    mToolbar.setTag(null);
                    dismissProgressDialog();
                    // Any other code only clears the flag and the dialog, and keeps the screen
                    // open without a message.
                    if (entity.getCode() == 1) {
                        // After an add, the new topic is opened with the theme id the server
                        // returned, and then this screen finishes.
                        if ("post_add".equals(action)) {
                            Intent intent = new Intent(mActivity, TopicActivity.class);
                            TopicForm.Theme theme = new TopicForm.Theme();
                            theme.setTheme_id(entity.getData().getTheme_id());
                            intent.putExtra("Theme", theme);
                            startActivity(intent);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFailure(String error) {
                    mToolbar.setTag(null);
                    dismissProgressDialog();
                    showToast(error);
                }
            });
        }
    }


    void submitExtra() {
        // Same in-flight guard as submit.
        if (mToolbar.getTag() == null) {
            mToolbar.setTag("REQUEST");
            showLoadingProgressDialog().setCancelable(false);
            HashMap<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            for (ImageExtra image : mAdapter.getDataList()) {
                try {
                    object.put("size", image.getSize());
                    object.put("name", image.getName());
                    object.put("width", image.getWidth());
                    object.put("height", image.getHeight());
                    object.put("url", image.getUri());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            array.put(object);
            Logger.json(array.toString());

            params.put("circle_id", mCircle.getCircle_id());
            params.put("theme_id", mCircle.getTheme_id());
            params.put("reply_content", mEtContent.getText().toString());
            params.put("member_id", AppApplication.app.getUserCommon().getData().getId());
            params.put("affix", array.toString());
            // A reply uses the circle's theme id by default. When it answers a specific reply,
            // that reply's theme id replaces it and the target's member name, reply id and floor
            // number are added.
            if (mReply != null) {
                params.put("reply_replyname", mReply.getMember_name());
                params.put("reply_replyid", mReply.getReply_id());
                params.put("reply_number", mReply.getFloor_number() + "");
                params.put("theme_id", mReply.getTheme_id());
            }
            mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=theme&a=postreply_post", params, new CallBack<Entity>() {
                @Override
                public void onResponse(Entity entity) {
                    mToolbar.setTag(null);
                    dismissProgressDialog();
                    // On success the new reply's id goes back to the caller in the "Reply_id"
                    // extra.
                    if (entity.getCode() == 1) {
                        Intent data = new Intent();
                        data.putExtra("Reply_id", entity.getData().getReply_id());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }

                @Override
                public void onFailure(String error) {
                    mToolbar.setTag(null);
                    dismissProgressDialog();
                    showToast(error);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_IMAGE:
                // Only a confirmed pick is handled; a cancelled selector leaves the grid
                // unchanged.
                if (resultCode == RESULT_OK) {
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    List<ImageExtra> images = new ArrayList<ImageExtra>();
                    for (String string : selectPath) {
                        // Keeps only the first mImageCount paths; with a cap of 1 only the first
                        // selected path gets through. indexOf returns the first occurrence, so a
                        // repeated path is judged by its first position.
                        if (selectPath.indexOf(string) > mImageCount - 1) {
                            break;
                        }
                        // Images already in the list are reused as they are, so ones already
                        // uploaded keep their server data and are not sent again. New paths become
                        // local file entries.
                        ImageExtra has = containsImage(string);
                        if (has == null) {
                            images.add(new ImageExtra(null, string, true));
                        } else {
                            images.add(has);
                        }
                    }
                    mAdapter.refresh(images);
                    mAdapter.notifyDataSetChanged();
                    // Entries without a URI have not been uploaded yet and are queued. The upload
                    // chain starts with the first of them and works through the rest.
                    List<ImageExtra> strings = new ArrayList<ImageExtra>();
                    for (ImageExtra image : images) {
                        if (image.getUri() == null) {
                            strings.add(image);
                        }
                    }
                    if (!strings.isEmpty()) {
                        showProgressDialog("图片上传中...");
                        uploadFile(strings, strings.get(0));
                    }
                }
                break;
        }
    }

    /**
     * Finds a current entry by the path the selector returns. Local file entries are matched on
     * file path and remote ones on URI, the same way default_list is built in the add-slot click
     * handler. Returns null when nothing matches.
     */
    private ImageExtra containsImage(String string) {
        ImageExtra image = null;
        for (ImageExtra imageExtra : mAdapter.getDataList()) {
            if (imageExtra.isFile()) {
                if (string.equals(imageExtra.getFilePath())) {
                    image = imageExtra;
                    break;
                }
            } else {
                if (string.equals(imageExtra.getUri())) {
                    image = imageExtra;
                    break;
                }
            }
        }
        return image;
    }

    /**
     * Uploads one queued image and, on success, calls itself for the next one until the queue is
     * empty, so files go up one at a time. The queue list is shared across the chain and shrinks
     * by one with each success.
     */
    private void uploadFile(final List<ImageExtra> stringList, final ImageExtra image) {
        String url = "http://img.example/circle.php";
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        mFileRequest.uploadFile(url, new File(image.getFilePath()), params, new ProgressListener() {
            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity entity) {
                Logger.d(entity);
                if (entity.getCode() == 1) {
                    // UI work is posted with runOnUiThread so it runs on the main thread,
                    // whichever thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setProgressDialogMsg("图片上传中...");
                        }
                    });
                    // Replaces the local entry in place. Its index is looked up, the entry is
                    // removed, and a remote entry with the returned save path and image data is
                    // inserted at the same index, so grid order and the cover position stay as
                    // they were.
                    stringList.remove(image);
                    int index = mAdapter.getDataList().indexOf(image);
                    mAdapter.getDataList().remove(index);
                    ImageExtra extra = new ImageExtra(entity.getSavepath(), image.getFilePath(), false);
                    extra.setHeight(entity.getHeight());
                    extra.setWidth(entity.getWidth());
                    extra.setSize(entity.getSize());
                    extra.setName(entity.getName());
                    mAdapter.getDataList().add(index, extra);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    // When the queue is empty, the final toast counts the whole list, including
                    // images that were already uploaded. Example: two existing images plus one new
                    // one give 3.
                    if (stringList.size() != 0) {
                        uploadFile(stringList, stringList.get(0));
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("第" + (mAdapter.getDataList().size()) + "张图片上传成功!");
                                dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // A failure stops the chain, and the remaining queued images stay in the grid
                    // as local file entries.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("照片提交失败，请重选照片！");
                            dismissProgressDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Grid adapter for the chosen images plus a trailing add slot. mSelectedPosition marks the
     * cover image, which submit sends as isindex.
     */
    public class VoucherAdapter extends CommonAdapter<ImageExtra> {
        int mSelectedPosition;
        private final int mWidth;
        private final int mHeight;

        public VoucherAdapter() {
            // Each cell is square: the screen width minus twice dim34 and twice dim6, divided by
            // three. Example: with a 1080 px screen, dim34 of 100 px and dim6 of 18 px, (1080 -
            // 200 - 36) / 3 = 281 px after integer division.
            int margin = getResources().getDimensionPixelSize(R.dimen.dim6);
            mWidth = (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2 - margin * 2) / 3;
            mHeight = mWidth;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_voucher, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Shows at most mImageCount images and adds one slot for the add button while below
            // the cap. Example: a cap of 6 with 3 images gives 4 items, and with 6 images gives 6
            // items and no add slot. A cap of 1 with no image gives just the add slot.
            int count = super.getItemCount() > mImageCount ? mImageCount : super.getItemCount();
            if (count != mImageCount) {
                count++;
            }
            return count;
        }

        public int getSelectedPosition() {
            return mSelectedPosition;
        }

        /**
         * Used after the prefill to mark the cover, and redraws all items so the checkboxes
         * follow.
         */
        public void setSelectedPosition(int selectedPosition) {
            mSelectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.delete_image)
            ImageView mDeleteImage;
            @Bind(R.id.fl_box)
            FrameLayout mFlBox;
            @Bind(R.id.check_box)
            CheckBox mCheckBox;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {
                // Sizes the image view to the square cell computed in the adapter constructor.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(mWidth, mHeight);
                } else {
                    params.width = mWidth;
                    params.height = mHeight;
                }
                mImageView.setLayoutParams(params);
                params.width = -1;
                itemView.setLayoutParams(params);
                // The position one past the last image is the add slot: a placeholder image, with
                // no delete icon and no cover checkbox.
                if (position == mTList.size()) {
                    mDeleteImage.setVisibility(View.GONE);
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mImageView.setImageResource(R.drawable.image_placeholder);
                    mFlBox.setVisibility(View.GONE);
                } else {
                    mDeleteImage.setVisibility(View.VISIBLE);
                    ImageExtra imageExtra = mTList.get(position);
                    // Local files load from disk and uploaded ones from their URI, both resized to
                    // the cell size.
                    if (imageExtra.isFile()) {
                        Picasso.with(mActivity)
                                .load(new File(imageExtra.getFilePath()))
                                .resize(mWidth, mHeight)
                                .into(mImageView);
                    } else {
                        Picasso.with(mActivity)
                                .load(imageExtra.getUri())
                                .resize(mWidth, mHeight)
                                .into(mImageView);
                    }
                    // The cover checkbox frame shows only in topic mode; replies have no cover
                    // choice.
                    mFlBox.setVisibility(HomeCircleActivity.TOPIC.equals(getIntent().getAction()) ? View.VISIBLE : View.GONE);
                }

                mDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting the current cover moves the cover back to the first position.
                        if (position == mSelectedPosition) {
                            mSelectedPosition = 0;
                        }
                        mTList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // The checkbox shows whether this item is the cover.
                mCheckBox.setChecked(position == mSelectedPosition);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an image makes it the cover. Tapping the add slot opens the
                        // multi-image selector limited to mImageCount and preselects the current
                        // images by file path or URI, so that containsImage can match them again
                        // on return.
                        if (position != mTList.size()) {
                            mSelectedPosition = position;
                            Log.i(TAG, "mSelectedPosition:" + mSelectedPosition);
                            notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", true);
                            intent.putExtra("max_select_count", mImageCount);
                            intent.putExtra("select_count_mode", 1);
                            ArrayList<String> mSelectPath = new ArrayList<>();
                            for (ImageExtra image : mTList) {
                                mSelectPath.add(image.isFile() ? image.getFilePath() : image.getUri());
                            }
                            intent.putExtra("default_list", mSelectPath);
                            startActivityForResult(intent, REQ_IMAGE);
                        }
                    }
                });
            }
        }
    }
}
