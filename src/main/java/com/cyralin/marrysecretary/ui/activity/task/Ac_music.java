/*
 * Shows a music list fetched from the server, lets the user preview a track by tapping it, and
 * returns the chosen track's id and name to the caller. The intent's id marks the entry selected
 * at first, and each tap updates the selected id, the name and the adapter highlight before
 * starting a background preview. A static player and a static token are shared by the tap threads
 * and the lifecycle callbacks. Every stop path bumps the token before stopping the player, so a
 * preview started earlier either stops or never starts. The list stays empty until a non-null
 * response replaces it.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.MusicAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.MusicBean;
import com.cyralin.marrysecretary.model.MusicListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.MusicPlayer;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class Ac_music extends BaseActivity{

    @Bind(R.id.lv_musiclist)ListView lv_musiclist;

    private Intent intent;
    private MusicListBean musicListBean=null;
    private ArrayList<MusicBean> musicBeans=new ArrayList<>();
    private MusicAdapter musicAdapter=null;
    /**
     * Static, so the tap threads can reach it; it is replaced on create and restart, and each
     * thread keeps the player it was started with.
     */
    static MusicPlayer musicPlayer=null;
    /** Bumped on every tap and every stop; a preview thread plays only while its value is current. */
    static volatile int playToken=0;
    private int musicId=0;
    private String musicname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_music);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.music));
        actionBarView.setRightText(getResString(R.string.cropcave));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a loaded list; musicId still holds the intent's id, and musicname
                // is null if no entry was tapped.
                if (musicBeans != null && musicBeans.size() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("index", musicId);
                    intent.putExtra("musicname", musicname);
                    setResult(RESULT_OK, intent);
                    // The token is bumped before stop, so a thread still loading sees a stale
                    // token and stops its own playback after the load.
                    playToken++;
                    musicPlayer.stop();
                    Ac_music.this.finish();
                } else {
                    CustomToast.makeText(Ac_music.this,"获取音乐列表失败,无法保存!").show();
                }
            }
        });
        intent=getIntent();
        // Defaults to 0 when the caller sends no id; the adapter uses the value to mark the
        // current entry.
        musicId=intent.getIntExtra("id",0);
        musicPlayer=new MusicPlayer();
        musicAdapter=new MusicAdapter(this,musicBeans,musicId);
        lv_musiclist.setAdapter(musicAdapter);
        lv_musiclist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                musicId=musicBeans.get(position).getMusictypeid();
                musicname=musicBeans.get(position).getMusictypename();
                musicAdapter.setState(musicId);
                // Loading a URL can block, so it runs off the UI thread; each tap starts a new
                // thread, and one that was superseded or stopped does not keep playing. The taps
                // take turns on the class's lock, not the player's, so stop() never waits for a
                // load.
                final MusicPlayer player=musicPlayer;
                // Example: two taps take tokens 1 and then 2; if the first thread gets the lock
                // after the second tap, 1 != 2 and it returns without loading.
                final int token=++playToken;
                final String url=musicBeans.get(position).getMusictview();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (Ac_music.class) {
                            if (token != playToken) return;
                            player.playUrl(url);
                            player.play();
                            // Checked again because a stop or another tap may bump the token while
                            // this load holds the lock.
                            if (token != playToken) player.stop();
                        }
                    }
                }).start();

            }
        });
        HttpRequest();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped the previous player, so a fresh one serves later taps and stop calls.
        musicPlayer=new MusicPlayer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playToken++;
        musicPlayer.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen bumps the token first, so a preview thread still waiting on the lock
        // gives up.
        playToken++;
        musicPlayer.stop();
    }

    public void HttpRequest(){
        new GsonRequest(this).
                function("http://api.example/index.php?g=Xmsapishopq&m=information&a=newmusiclist&", null, MusicListBean.class, new CallBack<MusicListBean>() {
                    @Override
                    public void onResponse(MusicListBean entity) {
                        if (entity != null ) {
                            musicListBean=entity;
                            // Replaces the list reference, so the save check and item taps read
                            // the new list; the adapter is handed it as well.
                            musicBeans=musicListBean.getInfo();
                            musicAdapter.setList(musicBeans);
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        CustomToast.makeText(Ac_music.this,error).show();
                    }
                });
    }

}
