/*
 * Lets the user pick one selection-time slot from a list, confirms it through a second LiveDialog,
 * and then reports the slot's id. init fills the ListView from selectPhotoDatetim's info list and
 * shows how many changes remain. Tapping a row marks it and stores its position in index. Confirm
 * then opens liveDialog with either a confirmation prompt or a reminder, depending on whether a
 * row was chosen. The CustomOnClick receives the chosen slot's id, or null when the reminder is
 * cancelled.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.adapter.DialogAdapter;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.SelectPhotoDatetim;
import com.cyralin.marrysecretary.model.SelectPhotoDatetimDelBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 选样时间选择的dialog
 */

public class SelectPhotoDateDialog extends BaseDialog {
    private TextView tv_content, tv_confirm, tv_cancel;
    private ListView lv_select;
    private ArrayList<SelectPhotoDatetimDelBean> list = new ArrayList<>();

    private DialogAdapter dialogAdapter;
    private View v_view;
    private Context mContext;
    private SelectPhotoDatetim selectPhotoDatetim;
    private CustomOnClick onClick;
    /**
     * Position of the chosen row, or -1 while none is chosen; the confirm button branches on it.
     */
    private int index = -1;
    LiveDialog liveDialog;


    public SelectPhotoDateDialog(Context context, SelectPhotoDatetim selectPhotoDatetim, CustomOnClick customOnClick) {
        super(context);
        mContext = context;
        this.selectPhotoDatetim = selectPhotoDatetim;
        onClick = customOnClick;
        liveDialog = new LiveDialog(mContext);
        init();
    }


    private void init() {
        setContentView(R.layout.selectphotodate_dialog);
        //设置触摸对话框以外的地方取消对话框
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        v_view = findViewById(R.id.v_view);
        lv_select = (ListView) findViewById(R.id.lv_select);
        // With a null or empty info list, no adapter or row listener is set, so index stays -1 and
        // confirm always shows the reminder.
        if (selectPhotoDatetim.getInfo() != null && selectPhotoDatetim.getInfo().size() != 0) {
            dialogAdapter = new DialogAdapter(mContext, selectPhotoDatetim.getInfo());
            lv_select.setAdapter(dialogAdapter);
            lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Every bean gets select_count 0 except the tapped one, which gets 1: tapping
                    // position 2 of 4 rows gives 0,0,1,0. setList then hands the marked list to
                    // the adapter.
                    list = selectPhotoDatetim.getInfo();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect_count(0);
                        if (position == i) {
                            list.get(i).setSelect_count(1);
                        }
                    }
                    dialogAdapter.setList(list);
                    index = position;
                }
            });
        }
        // The remaining-changes count comes from getRest_count and is shown inside the prompt
        // text.
        tv_content.setText("请慎重选择预约选样时间:(剩余" + selectPhotoDatetim.getRest_count() + "次修改)");

        v_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中
                if (-1 != index) {
                    liveDialog.setContent("预约后只能修改为该日期之后的日期,是否确认预约该选样时间?");
                    // liveDialog is shared, so each confirm tap replaces its button listeners.
                    // Confirming there dismisses only liveDialog, leaves this dialog open, and
                    // reports the chosen slot's id.
                    liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                            onClick.click(view, selectPhotoDatetim.getInfo().get(index).getSelectphotoareaid());
                        }
                    });
                    liveDialog.show();

                    //未选择
                } else {
                    liveDialog.setContent("请选择选样时间!");
                    // In the reminder, cancel reports null to the CustomOnClick. Confirm only
                    // closes the reminder, so a row can still be chosen.
                    liveDialog.getCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                            onClick.click(view, null);
                        }
                    });
                    liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                        }
                    });
                    liveDialog.show();
                }

            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Overwrites the remaining-changes text written in init.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * A caller that sets its own listener on this view or on the cancel view replaces the one
     * bound in init.
     */
    public View getConfirm() {
        return tv_confirm;
    }

    public View getCancel() {
        return tv_cancel;
    }
}
