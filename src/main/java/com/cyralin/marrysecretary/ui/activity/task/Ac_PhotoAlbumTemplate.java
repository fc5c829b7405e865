/*
 * Lists album templates in a grid and acts on a pick according to the "tag" extra the screen was
 * opened with. onCreate binds the grid and adapter, then httpRequest fetches the list, keeps it in
 * infoBeans and hands it, with the current typeid, to the adapter. With tag "1", a pick from a
 * grid tap or from the adapter's own callback takes that template's typeid and calls getShare.
 * getShare opens Ac_PhotoAlbumPreview with tag "2", broadcasts "finish" and closes this screen.
 * With tag "2", a pick opens Ac_PhotosAdd with the chosen item.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.EstablishInvitationAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.AlbumShareBean;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册模版选择
 */
public class Ac_PhotoAlbumTemplate extends BaseActivity {

    @Bind(R.id.gv_template)
    GridView gv_template;

    private InvitationBean invitationBean;
    /**
     * Stays null until httpRequest succeeds. Grid positions and adapter indices both index into
     * this list.
     */
    private ArrayList<Invitation> infoBeans;
    GsonRequest gsonRequest;
    Intent intent;
    /**
     * tag must be non-null, since both click paths switch on it; values other than "1" and "2" do
     * nothing.
     */
    String tag, id, typeid;
    private AlbumShareBean albumShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photo_album);
        ButterKnife.bind(this);
        initActionBar();
        intent = getIntent();
        tag = intent.getStringExtra("tag");
        typeid = intent.getStringExtra("typeid");
        actionBarView.setTitle(getResString(R.string.photo_album_template));
        // Built before the list arrives; it receives the data when httpRequest's response calls
        // setList.
        adapter = new EstablishInvitationAdapter(this, onClick);
        gv_template.setAdapter(adapter);
        gv_template.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (tag) {
                    case "1":   //选择模板
                        typeid = infoBeans.get(position).getTypeid();
                        // Reads the activity's launch intent field, because the local intent
                        // declared under case "2" is not yet in scope here.
                        Ac_PhotoAlbumTemplate.this.id = intent.getStringExtra("id");   //获取父界面请求该链接所需参数
                        getShare(Ac_PhotoAlbumTemplate.this.id);
                        break;
                    case "2":   //新增照片
                        Intent intent = new Intent(Ac_PhotoAlbumTemplate.this, Ac_PhotosAdd.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", (Serializable) infoBeans.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        httpRequest();
    }

    public void httpRequest() {
        showLoadingProgressDialog();
        // gsonRequest is created only here, so getShare relies on httpRequest having run first, as
        // onCreate ensures.
        gsonRequest = new GsonRequest(this);
        gsonRequest.function("http://server.example/index.php?g=Xmsapishopq&m=albumphoto&a=index&", null, InvitationBean.class,
                new CallBack<InvitationBean>() {
                    @Override
                    public void onResponse(InvitationBean result) {
                        dismissProgressDialog();
                        // A null result leaves the earlier list and adapter contents unchanged.
                        if (result != null) {
                            invitationBean = result;
                            infoBeans = invitationBean.getInfo();
                            adapter.setList(invitationBean.getInfo(), typeid);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_PhotoAlbumTemplate.this, error).show();
                    }
                });
    }

    public void getShare(final String id) {
        showProgressDialog("获取分享信息...");
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("id", id);
        parmars.put("typeid", typeid);
        gsonRequest.function("http://server.example/index.php?g=Xmsapishopq&m=albumphoto&a=albumshare", parmars, AlbumShareBean.class,
                new CallBack<AlbumShareBean>() {
                    @Override
                    public void onResponse(AlbumShareBean result) {
                        dismissProgressDialog();
                        // Only code 1 counts as success; any other code shows the server message
                        // and keeps the picker open.
                        if (result.getCode() == 1) {
                            albumShareBean = result;
                            Intent intent = new Intent(Ac_PhotoAlbumTemplate.this, Ac_PhotoAlbumPreview.class);
                            intent.putExtra("id", id);
                            // Tag "2" makes the preview show its save button.
                            intent.putExtra("tag", "2");
                            intent.putExtra("typeid", typeid);
                            intent.putExtra("shareBean", albumShareBean);
                            startActivity(intent);
                            Intent intentB = new Intent();
                            // Sent after starting the new preview, so a preview still registered
                            // for "finish" closes, such as the one whose right menu opened this
                            // picker.
                            intentB.setAction("finish");
                            sendBroadcast(intentB);
                            finish();
                        } else {
                            CustomToast.makeText(Ac_PhotoAlbumTemplate.this, result.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_PhotoAlbumTemplate.this, error).show();
                    }
                });
    }

    private EstablishInvitationAdapter adapter;
    /**
     * Mirrors the grid's item listener for clicks the adapter reports itself. str is the item
     * index as a decimal string, so "3" selects infoBeans.get(3).
     */
    CustomOnClick onClick = new CustomOnClick() {
        @Override
        public void click(View v, String str) {
            switch (tag) {
                case "1":   //选择模板
                    typeid = infoBeans.get(Integer.valueOf(str)).getTypeid();
                    Ac_PhotoAlbumTemplate.this.id = intent.getStringExtra("id");   //获取父界面请求该链接所需参数
                    getShare(Ac_PhotoAlbumTemplate.this.id);
                    break;
                case "2":   //新增照片
                    Intent intent = new Intent(Ac_PhotoAlbumTemplate.this, Ac_PhotosAdd.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", (Serializable) infoBeans.get(Integer.valueOf(str)));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }
    };

}
