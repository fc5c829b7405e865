/*
 * Shows the wedding task list in an expandable list with pinned group headers, in one of three
 * views picked by tabs: by date, by type, or completed. On start it fetches the user profile,
 * takes the wedding date from it, draws a day countdown, then requests the task list for the
 * current view. Picking a new date in the dialog, switching tabs, or coming back from the detail
 * screen with a change each repeats that task request. The field mMethod names both the checked
 * tab and the server action requested. The field mMarryDate is sent with every task request and is
 * written back to the shared user profile whenever a list arrives.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.MyExpandableTaskAdapter;
import com.cyralin.marrysecretary.adapter.PinnedHeaderExpandableListView;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.TaskListCommon;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.CustomDateDialog;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Tab clicks arrive through this class's onClick, which initView registers on the three tab
 * checkboxes.
 */
public class Ac_Task extends BaseActivity implements View.OnClickListener {

    private LinearLayout order_line1;
    private LinearLayout order_line2;
    private LinearLayout order_line3;
    /**
     * The three checkboxes behave as one radio group: for each known method, obtainTaskList checks
     * exactly one of them and shows the matching underline layout.
     */
    private CheckBox rb1;
    private CheckBox rb2;
    private CheckBox rb3;
    
    /**
     * Last profile that came back with code 1; it is also stored in the application object and in
     * preferences.
     */
    private UserCommon mUserCommon;
    
    private GsonRequest mGsonRequest;
    
    /**
     * Each of these values is sent as the action name of the task request, so the tab choice
     * decides which list the server returns.
     */
    private static final String DATE_METHOD = "get_tasks_date";
    private static final String TYPE_METHOD = "get_tasks";
    private static final String COMPLETE_METHOD = "get_overtasks_date";
    
    /**
     * Request code shared by both ways of opening the detail screen, the edit button and a task
     * click, so the one check in onActivityResult covers both.
     */
    private static final int INFORMATION_TASk = 0x14d;
    
    private TextView tvMarryDate;
    /**
     * Wedding date as yyyy-MM-dd text; null until the profile loads or a date is picked.
     */
    private String mMarryDate;
    
    private CustomDateDialog mDateDialog;
    private PinnedHeaderExpandableListView expandableListView;
    
    /**
     * Whole days from today to the wedding date; -1 until a non-negative difference is computed,
     * and left as it was when a later date lies in the past.
     */
    private long days=-1;
    
    /**
     * Today's date as yyyy-MM-dd, rewritten each time updateMarryDate or setMarryData runs.
     */
    String date;
    private ImageView task_day;
    /**
     * Starts on the date view, which matches the tab that obtainUserInfo checks first.
     */
    private String mMethod = DATE_METHOD;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_task);
        ButterKnife.bind(this);
        
        initActionBar();
        actionBarView.setTitle(getString(R.string.task_renwu));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
            	Intent intent =new Intent(Ac_Task.this,InformationTaskActivity.class);
            	// The edit button opens the detail screen with no extras.
            	Ac_Task.this.startActivityForResult(intent, INFORMATION_TASk);
            }
        });
        actionBarView.setRightImg(R.drawable.task_edit);
        
        // The dialog is built before addListener because addListener sets its listener. initView
        // must run before addListener, which attaches handlers to the views it finds.
        // obtainUserInfo comes last because it changes the tab views.
        mGsonRequest = new GsonRequest(mActivity);
        mDateDialog = new CustomDateDialog(mActivity);
        
        initView();
        
        addListener();
        
        obtainUserInfo();
    }
    
    protected void initView() {
        
        rb1 = (CheckBox) findViewById(R.id.rb1);
        rb2 = (CheckBox) findViewById(R.id.rb2);
        rb3 = (CheckBox) findViewById(R.id.rb3);
        
        order_line1 = (LinearLayout) findViewById(R.id.order_line1);
        order_line2 = (LinearLayout) findViewById(R.id.order_line2);
        order_line3 = (LinearLayout) findViewById(R.id.order_line3);
        
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        task_day = (ImageView) findViewById(R.id.task_day);
        tvMarryDate = (TextView) findViewById(R.id.tv_day_time);
        expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.expandablelist);
        

        // Reads the profile held by the application object, so one must already be set there. This
        // call only primes days; setMarryData draws the text later.
        updateMarryDate(AppApplication.app.getUserCommon().getData().getMarrydate());

    }
    
    /**
     * Returns the wedding date minus today in milliseconds, both taken at midnight, so a negative
     * result means the date is past; null or unparseable input returns 0. Only a non-negative
     * difference updates days. For example, a date 30 days ahead gives 2,592,000,000 ms, and
     * 2,592,000,000 / 86,400,000 = 30 days.
     */
    private long updateMarryDate(String pickerDate) {
        long days_a = 0;
        if (pickerDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            date = sp.format(new Date());
            Date d1, d2;
            try {
                // Appending midnight to both dates keeps the time of day out of the difference.
                d1 = simpleDateFormat.parse(pickerDate + " 00:00:00");
                d2 = simpleDateFormat.parse(date + " 00:00:00");
    
                long diff = d1.getTime() - d2.getTime();
                days_a = diff;
                if (days_a >= 0) {
                    days = diff / (1000 * 60 * 60 * 24);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return days_a;
    }
    
    protected void addListener() {
        
        tvMarryDate.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Opens the picker on the current wedding date when one is known; otherwise
                // setdate is skipped.
                if (!TextUtils.isEmpty(mMarryDate)) {
                    mDateDialog.setdate(mMarryDate);
                }
                mDateDialog.showDialog(getString(R.string.task_dialog_marry), "");
            }
        });
        
        mDateDialog.setDateDialogListener(new CustomDateDialog.DateDialogListener() {

            @Override
            public void refreshPickerDate(String pickerDate) {
                // A past date is rejected with a toast and leaves mMarryDate and the list
                // unchanged; a null date gives 0 and is accepted.
                long result = updateMarryDate(pickerDate);
                if (result < 0) {
                    showToast(getString(R.string.task_toast_small));
                    return;
                }
                mMarryDate = pickerDate;
                if(days>=0){
                	tvMarryDate.setText(String.valueOf(days));
                	tvMarryDate.setTextSize(85);
                	task_day.setVisibility(View.VISIBLE);
                }else{
                	tvMarryDate.setTextSize(24);
                	tvMarryDate.setText(getResources().getString(R.string.task_has_marry));
                	task_day.setVisibility(View.GONE);
                }
                // A new date always reloads the date view, whichever tab was open.
                mMethod = DATE_METHOD;
                obtainTaskList();
            }
        });
        
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
        	
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
            	// In the type view, a click is refused while no wedding date is set. Any
            	// other state opens the detail screen.
            	if(mMethod.equals(TYPE_METHOD)&&(TextUtils.isEmpty(mMarryDate)||"1970-01-01".equals(mMarryDate))){
            		showToast(getString(R.string.task_toast_marrydate));
            	}else{
            		Intent intent=new Intent();
            		intent.setClass(Ac_Task.this, InformationTaskActivity.class);
            		// Group and child come from the adapter attached in setExpandableAdapter, so
            		// these casts rely on that adapter type.
            		MyExpandableTaskAdapter adapter=(MyExpandableTaskAdapter) parent.getExpandableListAdapter();
	                TaskListCommon.TaskCommon taskCommon=(TaskListCommon.TaskCommon) adapter.getGroup(groupPosition);
	                TaskListCommon.TaskCommon.Task task=(TaskListCommon.TaskCommon.Task) adapter.getChild(groupPosition, childPosition);
	                String downDate = task.getDowndate();
	                SimpleDateFormat sDateFormat=new java.text.SimpleDateFormat("yyyy-MM-dd",Locale.CHINA); 
	                Calendar cal = Calendar.getInstance();
	                try {
						// If the wedding date is missing or fails to parse, the exception is
						// caught and the calendar stays at the current time.
						cal.setTime(sDateFormat.parse(mMarryDate));
					} catch (Exception e) {
						e.printStackTrace();
					}
	                // downDate must be an integer string. For example, 7 with a wedding on the
	                // 20th gives the 13th.
	                cal.add(Calendar.DATE, -Integer.parseInt(downDate));//婚期往前推 downDate 天作为提醒日期
	               Date date = cal.getTime();
	               String showDate=sDateFormat.format(date);
	                // The group's own date is used when it has one; otherwise the reminder date
	                // computed above is used.
	                intent.putExtra("date", taskCommon.getDate()==null?showDate:taskCommon.getDate());
	                intent.putExtra("title", task.getTitle());
	                System.out.println("task.getTasktypeid()="+task.getTasktypeid());
	                intent.putExtra("typename", task.getTypename());
	                intent.putExtra("isover", task.getIsover());
	                intent.putExtra("id", task.getId());
	                intent.putExtra("descr", task.getDescr());
	                intent.putExtra("tasktypeid", task.getTasktypeid());
	                startActivityForResult(intent, INFORMATION_TASk);
            	}
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    
    @Override
    public void onClick(View v) {
        // Every click, unknown ids included, ends in a task request for the current mMethod. For
        // rl_left, finish() is called and the request still runs after it.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            
            case R.id.rb1:
                mMethod = DATE_METHOD;
                break;
            
            case R.id.rb2:
                mMethod = TYPE_METHOD;
                break;
            
            case R.id.rb3:
                mMethod = COMPLETE_METHOD;
                break;
            
            default:
                break;
        }
        obtainTaskList();
    }

    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen signals a change with result code MODIFY_SUCCESS. Any other result leaves the
        // list as it is.
        if (requestCode == INFORMATION_TASk && resultCode == InformationTaskActivity.MODIFY_SUCCESS) {
            obtainTaskList();
        }
    }
    
	/**
	 * Resets the tabs to the date view and loads the profile. On code 1 the profile replaces the
	 * application copy and the saved preferences, and the wedding date is drawn and used for the
	 * task request. That request's callback closes the loading dialog, so this path leaves it
	 * open. Other codes and failures close the dialog and show the message.
	 */
	public void obtainUserInfo(){
    	rb1.setChecked(true);
    	rb2.setChecked(false);
        rb3.setChecked(false);
        order_line1.setVisibility(View.VISIBLE);
        order_line2.setVisibility(View.INVISIBLE);
        order_line3.setVisibility(View.INVISIBLE);
        showLoadingProgressDialog();
        String url="http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=get_usermessage&";
        mGsonRequest.function(url, null, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(UserCommon userCommon) {
                if (userCommon.getCode() == 1) {
                    Log.i(TAG, "userCommon:" + userCommon);
                    mUserCommon = userCommon;
                    AppApplication.app.setUserCommon(mUserCommon);
                    SpUtil.putEntityPreferences(mActivity, mUserCommon);
                    // mMarryDate must be set before obtainTaskList, which sends it as the
                    // marrydate field.
                    mMarryDate=mUserCommon.getData().getMarrydate();
                    setMarryData(mMarryDate);
                    obtainTaskList();
                } else {
                    dismissProgressDialog();
                    showToast(userCommon.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
    /**
     * Draws the countdown. Null or the fallback date string shows the set-date prompt at small
     * size. A current or future date shows the day count with the day icon. A past date does not
     * set days, so which branch runs then depends on the value days already holds, -1 at start.
     */
    public void setMarryData(String pickerDate){
    	if(pickerDate==null){
        	tvMarryDate.setTextSize(24);
        	tvMarryDate.setText(getString(R.string.task_setting_marrydate));
        	task_day.setVisibility(View.GONE);
        	return;}
        else{

            // obtainTaskList sends this same string when no date is known, so it is handled here
            // as an unset date.
            if (pickerDate.equals("1970-01-01")) {
            	tvMarryDate.setTextSize(24);
            	tvMarryDate.setText(getResources().getString(R.string.task_setting_marrydate));
            	task_day.setVisibility(View.GONE);
                return;
            }
        	
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            date = sp.format(new Date());
            Date d1, d2;
            try {
                d1 = simpleDateFormat.parse(pickerDate + " 00:00:00");
                d2 = simpleDateFormat.parse(date + " 00:00:00");
    
                long diff = d1.getTime() - d2.getTime();
                if(diff>=0)days = diff / (1000 * 60 * 60 * 24);
                if(days>=0){
                	tvMarryDate.setText(String.valueOf(days));
                	task_day.setVisibility(View.VISIBLE);
                }else{
                	tvMarryDate.setTextSize(24);
                	tvMarryDate.setText(getResources().getString(R.string.task_has_marry));
                	task_day.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        
        }
    }
    /**
     * Syncs the tabs to mMethod, then posts the wedding date to the action named by mMethod. On
     * code 1 it writes mMarryDate into the application profile and preferences, then shows the
     * list through a new adapter; other codes and failures show the message. The application
     * profile must be non-null, since its data is written on success.
     */
    public void obtainTaskList(){
    	
    	switch (mMethod) {
			case DATE_METHOD:
				rb1.setChecked(true);
	            rb2.setChecked(false);
	            rb3.setChecked(false);
	            order_line1.setVisibility(View.VISIBLE);
	            order_line2.setVisibility(View.INVISIBLE);
	            order_line3.setVisibility(View.INVISIBLE);
				break;
			case TYPE_METHOD :
				rb1.setChecked(false);
	            rb2.setChecked(true);
	            rb3.setChecked(false);
	            order_line1.setVisibility(View.INVISIBLE);
	            order_line2.setVisibility(View.VISIBLE);
	            order_line3.setVisibility(View.INVISIBLE);
				break;
				
			case COMPLETE_METHOD :
				rb1.setChecked(false);
	            rb2.setChecked(false);
	            rb3.setChecked(true);
	            order_line1.setVisibility(View.INVISIBLE);
	            order_line2.setVisibility(View.INVISIBLE);
	            order_line3.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
         HashMap<String, String> params = new HashMap<String, String>();
         // A null wedding date is sent as the fallback string, which setMarryData and the
         // type-view click check treat as unset.
         params.put("marrydate", mMarryDate == null ? "1970-01-01" : mMarryDate);
         showLoadingProgressDialog();
         String url="http://api.example/index.php?g=Xmsapishopq&m=task&a="+mMethod;
         mGsonRequest.function(url, params, TaskListCommon.class, new CallBack<TaskListCommon>() {

	             @Override
	             public void onResponse(TaskListCommon listCommon) {
	                 dismissProgressDialog();
	                 if (listCommon.getCode() == 1) {
	                     // Runs only on success, so a rejected or failed request never stores the
	                     // picked date.
	                     AppApplication.app.getUserCommon().getData().setMarrydate(mMarryDate);
	                     SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
		                 // Each response gets a new adapter that replaces the old one; child
		                 // clicks and the pinned header both read from it.
		                 MyExpandableTaskAdapter mAdapter=new MyExpandableTaskAdapter(listCommon.getList());
		                 setExpandableAdapter(mAdapter);
			             } else {
			                 showToast(listCommon.getMessage());	    
			             }
			         }
	            @Override
	            public void onFailure(String error) {
	                dismissProgressDialog();
	                showToast(error);
	            }
         });
    }
    /**
     * Attaches the adapter, makes the pinned header follow the first visible group, and opens the
     * groups.
     */
    private void setExpandableAdapter(final MyExpandableTaskAdapter adapter){
    	expandableListView.setAdapter(adapter);
        expandableListView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {
            @Override
            public View getPinnedHeader() {
                View headerView = getLayoutInflater().inflate(R.layout.group, null);
                // With no groups the header is one pixel high, so it takes up almost no space.
                if(adapter.getGroupCount()==0)headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,1));
                else headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
                return headerView;
            }
            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
            	// With an empty adapter the header is left as inflated, since there is no group to
            	// read.
            	if(adapter.getGroupCount()!=0){
            		TaskListCommon.TaskCommon taskCommon = (TaskListCommon.TaskCommon) adapter.getGroup(firstVisibleGroupPos);
            		TextView textView = (TextView) headerView.findViewById(R.id.group);
            		String date=taskCommon.getDate();
            		String title=taskCommon.getTitle();
                    // The header shows the group's date when it has one, else its title.
                    textView.setText(date==null?title:date);
            	}
            }
        });
        // The bound is read once, before the loop, so expanding groups inside the loop does not
        // change it.
        int count = expandableListView.getCount();
        for (int i= 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }
}
