/*
 * Debug screen that shows the contents of the intent that opened it, typically push-notification
 * extras. initView finds the text view, sets AppConfig.MESSAGEID to 2 and creates a
 * MyMessageService; initData then writes a line built from the notification title, alert text, an
 * optional MyMessage object and the "1" extra.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.model.MyMessage;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.MyMessageService;
import com.cyralin.youga.mitaoxiu.R;

public class MessageTestActivity extends BaseActivity {
    private TextView tv;
    MyMessageService messageService;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_test);
        initView();
        initData();
    }

    public void initData() {
        // Placeholder text; it remains only if the intent is null, otherwise the lines below
        // overwrite it.
        tv.setText("\u951f\u77eb\u4f19\u62f7\u951f\u7686\u8bb9\u62f7\u951f\u65a4\u62f7\u86a9\ue014\u951f\u7d38ctivity");
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = getIntent().getExtras();
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String AAA =getIntent().getStringExtra("1");
            String message=bundle.getString("cn.jpush.android.MESSAGE");
            MyMessage msg = (MyMessage) intent.getSerializableExtra("MESSAGE") ;
            // Without a serialized "MESSAGE" object the plain message string extra is shown; with
            // one, its info and colorint replace it. Any missing string extra appears as the text
            // "null".
            if (msg==null){
                tv.setText("Title : " + title + "  " + "Content : " + content + message+AAA);
            }else {
                tv.setText("Title : " + title + "  " + "Content : " + content + msg.getInfo()+msg.getColorint()+AAA);
            }
        }
    }
    public void initView(){
        tv= (TextView) findViewById(R.id.text_test);
        AppConfig.MESSAGEID=2;
        messageService=new MyMessageService(this);
    }
}
