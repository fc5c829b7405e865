/*
 * Screen for creating or editing one task. initView decides the mode from the "id" extra: edit
 * mode pre-fills the form from intent extras and posts to the edit endpoint, while add mode hides
 * the delete button and state row and posts to the add endpoint. On start it fetches the task-type
 * list, which fills parallel lists used by the type picker. The date dialog accepts only dates
 * from today onward. A successful submit or delete returns MODIFY_SUCCESS to the caller and closes
 * the screen.
 */
package com.cyralin.marrysecretary.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CouponList;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.CustomDateDialog;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class InformationTaskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result code the caller receives after a task is saved or deleted successfully; no other
     * result is set here.
     */
    public static final int MODIFY_SUCCESS = 222;
    @Bind(R.id.switch_compat)
    SwitchCompat switchCompat;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.ll_task_state)
    LinearLayout llTaskState;
    /**
     * Type titles in server order; an index here matches the same index in mCouponList, which lets
     * the picker map a tapped row back to a type ID.
     */
    private ArrayList<String> mTaskTypes = new ArrayList<>();
    private EditText btn_task_context;
    private LinearLayout btn_task_type;
    private LinearLayout btn_task_date;
    /**
     * Holds the date extra in edit mode, but updateMarryDate overwrites it with today's date as
     * "yyyy-MM-dd" each time a date is picked.
     */
    private String date;
    private String typename;

    private TextView task_types;
    private TextView task_dates;
    private EditText ed_task_name;
    private ArrayAdapter<String> arrayAdapter;

    private CustomDateDialog mDateDialog;
    private String title;
    private GsonRequest mGsonRequest;

    private String mTaskId;
    /**
     * Completion flag, 1 for done and 0 otherwise; it defaults to 0 in add mode and is kept in
     * step with the switch by its listener.
     */
    private int flag_isover;
    /**
     * Endpoint for the submit request, chosen once in initView from whether a task ID was passed.
     */
    private String mMethod;
    private ArrayList<CouponList.Coupon> mCouponList;
    /**
     * Selected type ID; stays null in add mode until the user picks a type, and submit is refused
     * while it is null.
     */
    private String mTaskTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_task);
        // Must run before initView, which uses switchCompat, btnDelete and llTaskState; without
        // binding those fields would still be null.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.marry_details_task));
        // initView creates mDateDialog, so addListener has to follow it in order to attach the
        // date listener.
        initView();
        addListener();
    }

    public void initView() {
        mGsonRequest = new GsonRequest(mActivity);
        mDateDialog = new CustomDateDialog(mActivity);
        Intent intent = getIntent();
        mTaskId = intent.getStringExtra("id");
        btn_task_context = (EditText) findViewById(R.id.task_contexts);
        btn_task_type = (LinearLayout) findViewById(R.id.btn_task_type);
        btn_task_date = (LinearLayout) findViewById(R.id.btn_task_date);
        task_dates = (TextView) findViewById(R.id.task_time);
        task_types = (TextView) findViewById(R.id.task_types);
        ed_task_name = (EditText) findViewById(R.id.et_task_name);

        // A non-null "id" extra means edit mode; every other form value is read from extras only
        // in this branch.
        if (mTaskId != null) {
            mMethod = "http://api.example/index.php?g=Xmsapishopq&m=task&a=edit_task_android&";
            flag_isover = intent.getIntExtra("isover", 0);
            date = intent.getStringExtra("date");
            title = intent.getStringExtra("title");
            typename = intent.getStringExtra("typename");
            task_types.setText(typename);
            ed_task_name.setText(title);
            task_dates.setText(date);
            btn_task_context.setText(intent.getStringExtra("descr") == null ? "" : intent.getStringExtra("descr"));
            mTaskTypeId = intent.getStringExtra("tasktypeid");
            System.out.println("mTaskTypeId=" + mTaskTypeId);
        } else {
            mMethod = "http://api.example/index.php?g=Xmsapishopq&m=task&a=add_task&";
            btnDelete.setVisibility(View.GONE);
            llTaskState.setVisibility(View.GONE);
        }
        // In add mode flag_isover is still 0 here, so the switch starts unchecked.
        switchCompat.setChecked(flag_isover == 1 ? true : false);
        btn_task_type.setOnClickListener(this);
        btn_task_date.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        // Starts the type request last, after mTaskTypeId is set, so the response can match and
        // display the current type's title.
        obtainTaskType();
    }

    /**
     * 添加监听事件
     */
    private void addListener() {
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flag_isover = isChecked ? 1 : 0;
            }
        });
        mDateDialog.setDateDialogListener(new CustomDateDialog.DateDialogListener() {
            @Override
            public void refreshPickerDate(String pickerDate) {
                // For example, picking yesterday gives a negative diff and shows a toast, while
                // picking today gives 0 and is accepted; a parse failure also returns -1 and is
                // rejected.
                long diff = updateMarryDate(pickerDate);
                if (diff < 0) {
                    showToast(getString(R.string.task_toast_small));
                } else {
                    task_dates.setText(pickerDate);
                }
            }
        });
    }

    /**
     * Returns the picked date minus today, in milliseconds, with both taken at midnight. Both
     * strings are parsed with a " 00:00:00" suffix using the full-timestamp pattern, so pickerDate
     * must be "yyyy-MM-dd". A null input or a parse error gives -1.
     */
    private long updateMarryDate(String marryDate) {
        long diff = -1;

        if (marryDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Today's date is written into the date field as well as used here.
            date = simpleDateFormat2.format(new Date());

            try {
                Date nextUse = simpleDateFormat.parse(marryDate + " 00:00:00");
                Date nowUse = simpleDateFormat.parse(date + " 00:00:00");
                diff = nextUse.getTime() - nowUse.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return diff;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加和编辑任务
            case R.id.btn_submit:
                // Stops the request before any network call; in add mode this fires until a type
                // has been chosen.
                if (mTaskTypeId == null) {
                    showToast("请选择任务类别");
                    return;
                }
                editTask();
                break;
            case R.id.btn_task_date:
                mDateDialog.showDialog(getString(R.string.task_dialog_marry), "");
                break;
            case R.id.btn_task_type:
                showAlert();
                break;
            case R.id.btn_delete:
                DeleteDialog();
                break;
        }
    }

    /**
     * 显示任务类型列表
     */
    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.task_type)).setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showToast(mTaskTypes.get(which));
                        task_types.setText(mTaskTypes.get(which));
                        // which indexes both mTaskTypes and mCouponList, and both are filled in
                        // the same loop, so the ID matches the title shown.
                        mTaskTypeId = mCouponList.get(which).getId();
                    }
                });
        builder.create().show();
    }

    /**
     * 删除任务提示框
     */
    private void DeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.delete_message))
                .setPositiveButton(getResources().getString(R.string.delete_submit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTask();
                    }
                }).setNegativeButton(getString(R.string.delete_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void obtainTaskType() {
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=task&a=get_tasktype&", null,
                CouponList.class, new CallBack<CouponList>() {
                    @Override
                    public void onResponse(CouponList response) {
                        dismissProgressDialog();
                        if (response.getCode() == 1) {

                            // Each type's title is appended to mTaskTypes in the same order as
                            // this list; in edit mode the title whose ID equals mTaskTypeId
                            // replaces the typename extra on screen.
                            mCouponList = response.getList();

                            for (CouponList.Coupon typename : mCouponList) {
                                mTaskTypes.add(typename.getTitle());
                                if (typename.getId().equals(mTaskTypeId)) {
                                    task_types.setText(typename.getTitle());
                                }
                            }
                            // The picker dialog uses this adapter, which exists only after a
                            // successful response.
                            arrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1,
                                    mTaskTypes);
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    private void deleteTask() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mTaskId);
        // Deletion is sent as a request carrying this task's ID with isover set to "2".
        params.put("isover", "2");
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=task&a=read_task&", params,
                new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity response) {
                        dismissProgressDialog();
                        if (response.getCode() == 1) {
                            setResult(MODIFY_SUCCESS);
                            finish();
                        }
                        // The server message is shown whether or not the delete succeeded.
                        showToast(response.getMessage());
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    private void editTask() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // ID and isover are sent only in edit mode; an add request has only title, type, descr and
        // task_date.
        if (mTaskId != null) {
            params.put("id", mTaskId);
        }
        if (mTaskId != null) {
            params.put("isover", flag_isover + "");
        }
        params.put("title", ed_task_name.getText().toString());
        params.put("type", mTaskTypeId);
        params.put("descr", btn_task_context.getText().toString());
        params.put("task_date", task_dates.getText().toString());

        mGsonRequest.function(mMethod, params,
                new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity response) {
                        dismissProgressDialog();
                        if (response.getCode() == 1) {
                            setResult(MODIFY_SUCCESS);
                            showToast(response.getMessage());
                            finish();
                        } else if (response.getCode() == 5025) {
                            showToast("请选择任务时间");
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }


}
