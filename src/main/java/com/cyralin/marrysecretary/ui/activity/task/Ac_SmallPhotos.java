/*
 * Loads the album list from the ALBUMLIST endpoint through GsonRequest and shows it with an empty
 * label when there is nothing to show. onCreate binds the views, wires the action bar's right menu
 * and the row taps, then loads with a progress dialog. onRestart reloads without the dialog. The
 * albums field is the shared state: the response callback replaces it, and AlbumAdapter reads it
 * for the row count, the items and each row. AlbumListBean is the parsed reply.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AlbumDelBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册：列出用户的相册(ALBUMLIST)，点一个相册进入相册详情(Ac_PhotosDetail)，
 * 右上角新建相册(先选模板 Ac_PhotoAlbumTemplate，tag "2")。回到这个界面时重新获取列表。
 */
public class Ac_SmallPhotos extends BaseActivity {

    @Bind(R.id.lv_small_photos)
    ListView lv_small_photos;
    @Bind(R.id.tv_small_photos_empty)
    TextView tv_small_photos_empty;

    private GsonRequest gsonRequest;
    private AlbumAdapter adapter;
    /**
     * Starts empty, so the adapter reports zero rows before the first reply. Replies swap this
     * reference, which the adapter reads again on every call.
     */
    private List<AlbumDelBean> albums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_small_photos);
        // Needs the layout set just above, and must come before lv_small_photos is used below.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.myphotos));
        actionBarView.setRightText("新建");
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_PhotoAlbumTemplate.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });
        gsonRequest = new GsonRequest(mActivity);
        adapter = new AlbumAdapter();
        lv_small_photos.setAdapter(adapter);
        lv_small_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_PhotosDetail.class);
                // The row position indexes albums, the same list the adapter draws its rows from.
                // putExtra accepts the bean only because it is Serializable or Parcelable.
                intent.putExtra("albumdel", albums.get(position));
                startActivity(intent);
            }
        });
        // The first load blocks the screen with the progress dialog.
        getAlbumList(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 新建或编辑相册后回来，列表可能变了
        getAlbumList(false);
    }

    /**
     * 获取我的相册列表
     */
    private void getAlbumList(boolean showDialog) {
        // onRestart passes false, so a refresh of a screen already showing adds no dialog. Both
        // callbacks still call dismissProgressDialog either way.
        if (showDialog) {
            showLoadingProgressDialog();
        }
        gsonRequest.function(MarryConstant.ALBUMLIST, null, AlbumListBean.class, new CallBack<AlbumListBean>() {
            @Override
            public void onResponse(AlbumListBean result) {
                dismissProgressDialog();
                // The reply can arrive after the activity started finishing. The dialog is
                // dismissed first, and after that the views are left alone.
                if (isFinishing()) {
                    return;
                }
                // Only code 1 counts as success. Any other code keeps the old list and toasts the
                // server message if there is one.
                if (result.getCode() == 1) {
                    // getInfo never returns null, so albums always stays a list for the isEmpty
                    // check below.
                    albums = result.getInfo();
                    adapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(result.getMessage())) {
                    showToast(result.getMessage());
                }
                // Runs for success and error codes alike. An error code with nothing loaded before
                // still shows the empty label.
                tv_small_photos_empty.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // A network failure keeps whatever was last loaded, and the label follows that
                // list.
                tv_small_photos_empty.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
                showToast(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that the binder set in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * Reads the outer albums field on every call, so replacing that field and calling
     * notifyDataSetChanged is enough to redraw the list.
     */
    class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when ListView has no recycled row to hand back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_small_photo, parent, false);
            }
            ImageView ivCover = (ImageView) convertView.findViewById(R.id.iv_small_photo_cover);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_small_photo_name);
            AlbumDelBean album = albums.get(position);
            tvName.setText(album.getAlbumname());
            // A recycled row may still hold the previous album's cover or a pending Picasso load.
            // With no cover, that request is cancelled and the image is cleared, so the old
            // picture never shows under this album's name.
            if (!TextUtils.isEmpty(album.getCoverimg())) {
                Picasso.with(mActivity).load(album.getCoverimg()).into(ivCover);
            } else {
                Picasso.with(mActivity).cancelRequest(ivCover);
                ivCover.setImageDrawable(null);
            }
            return convertView;
        }
    }

    /**
     * 相册列表的回复：{"code":1,"message":"..","info":[{"id":1,"albumname":"..","coverimg":"..",...}]}
     */
    public static class AlbumListBean {

        /**
         * These names match the reply's keys code, message and info shown above, so renaming a
         * field breaks the mapping.
         */
        private int code;
        private String message;
        private List<AlbumDelBean> info;

        public AlbumListBean() {
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public List<AlbumDelBean> getInfo() {
            // A reply without info gives an empty list instead of null. The caller relies on this
            // when it assigns albums and checks isEmpty.
            if (info == null) {
                info = new ArrayList<>();
            }
            return info;
        }
    }
}
