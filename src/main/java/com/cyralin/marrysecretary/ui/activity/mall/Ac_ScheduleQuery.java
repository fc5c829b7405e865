/*
 * Lets a user choose a date, confirm a phone number and enter a name, then posts a booking for the
 * hotel whose id came in the launching intent. onCreate binds the views, fills the description and
 * phone fields, and registers the activity as click listener for the date text and the submit
 * button. Tapping the date text calls setTime, whose picker reports back through DateSet, which
 * writes the chosen date into the text. Tapping submit checks the three fields and calls
 * getBookPost, which opens the success screen and closes this one when a non-null response
 * arrives.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ShopDetails;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Description: 酒店预约查询
 */
public class Ac_ScheduleQuery extends BaseActivity implements View.OnClickListener {
    LayoutInflater inflater;
    /**
     * The picker's month is zero-based, so 1 is added for display and no zero padding is applied;
     * for example month 2, day 5 shows as "-3-5" after the year.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            tv_calendar.setText(date);
            datePickerDialog.dismiss();
        }
    };
    /**
     * Created anew each time setTime opens the picker, so DateSet writes into the instance that
     * belongs to the dialog being shown.
     */
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Read from the intent in onCreate and sent with every booking request; appintroduce is also
     * shown here and passed on to the success screen.
     */
    String hotelid;
    String appintroduce;
    private GsonRequest gsonRequest;
    @Bind(R.id.tv_calendar)
    TextView tv_calendar;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.tv_number)
    EditText tv_number;
    @Bind(R.id.tv_name)
    EditText tv_name;
    @Bind(R.id.tv_appdesc)
     TextView   tv_appdesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_schedule_query);
        // Must follow setContentView because the bound views are looked up in that layout, and the
        // listener and text calls below need those fields set.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("预约");
        inflater = LayoutInflater.from(this);
        gsonRequest = new GsonRequest(this);
        tv_calendar.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        hotelid = getIntent().getStringExtra("hotelid");
        appintroduce=getIntent().getStringExtra("appintroduce");
        tv_appdesc.setText(appintroduce);

        // Prefills the phone field with the logged-in user's login value, which the user may still
        // edit before submitting.
        tv_number.setText(AppApplication.app.getUserCommon().getData().getUser_login());



    }

  /**
   * banquetid is sent only when the launching intent carried one. The result arrives in the
   * callback, and both callbacks dismiss the progress dialog shown just before the request.
   */
  public void getBookPost(String calendar,String number,String name){
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("dutytime",calendar);
      params.put("phone",number);
      params.put("hotelid",hotelid);
      if (getIntent().getStringExtra("banquetid")!=null)
          params.put("banquetid",getIntent().getStringExtra("banquetid"));

      params.put("full_name",name);
      showLoadingProgressDialog();
      gsonRequest.function("http://hotel.example/index.php?g=Feastb&m=book&a=book_post",params, ShopDetails.class, new CallBack<ShopDetails>() {
          @Override
          public void onResponse(ShopDetails result) {
              dismissProgressDialog();
              // With a null result the dialog closes but the user stays here with no message.
              if (result != null) {
                  showToast(result.getMessage());
                  Intent intent=new Intent(mActivity,Ac_HotelSuccess.class);
                  intent.putExtra("appintroduce",appintroduce);
                  startActivity(intent);
                  // finish removes this screen, so going back from the success screen skips the
                  // form.
                  finish();

              }

          }

          @Override
          public void onFailure(String error) {
              dismissProgressDialog();
              CustomToast.makeText(mActivity, error).show();

          }
      });

  }

    /**
     * Opens the picker on the current date, taken from a fresh Calendar.
     */
    public void setTime() {
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(Ac_ScheduleQuery.this,
                R.style.CustomDialogTheme, DateSet, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in the order date, phone, name, and only the first empty one gets a
        // prompt.
        switch (v.getId()) {
            case R.id.tv_calendar:
                setTime();
                break;
            case R.id.tv_submit:

                // This local calendar hides the field of the same name and holds only the
                // displayed text.
                String calendar = tv_calendar.getText().toString();
                String number = tv_number.getText().toString();
                String name = tv_name.getText().toString();
                if (calendar.isEmpty()) {

                    showToast("请选择查询日期");

                } else if (number.isEmpty()) {
                    showToast("请输入电话号码");
                } else if (name.isEmpty()) {
                    showToast("请输入姓名");
                } else {
                    getBookPost(calendar,number,name);

                }

                break;
        }
    }





}
