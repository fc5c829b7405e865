/*
 * Collects a wedding service request. onCreate prefills the phone number and marriage date from
 * the logged-in user, loads the list of service types into a grid and wires up the controls.
 * Tapping a grid cell records the selection in the adapter. Tapping the date opens a date dialog,
 * and its result is accepted only if updateMarryDate finds the day is not before today. The submit
 * button checks name, phone and selection in that order, then PostWeddingService sends the form;
 * on a reply, showAlertDialog lets the user either finish on a success screen or stay and clear
 * the choice to make another request.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.WeddingServiceAdpater;
import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.model.WeddingServiceBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.CustomDateDialog;
import com.cyralin.youga.mitaoxiu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public class Ac_WeddingPlanner extends BaseActivity {

    @Bind(R.id.tv_marry_date)
    TextView mTvMarryDate;
    @Bind(R.id.tv_success)
    TextView tv_success;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.edt_phone_number)
    EditText edt_phone_number;
    @Bind(R.id.edt_weixin_number)
    EditText edt_weixin_number;
    @Bind(R.id.gv_wedding)
    MyGridView gv_wedding;
    private WeddingServiceAdpater weddingServiceAdpater;
    private GsonRequest gsonRequest;
    private CustomDateDialog mDateDialog;
    /**
     * Starts empty so the grid adapter exists before getWeddingService's reply arrives; the
     * reply's list is handed to the adapter with setData.
     */
    private ArrayList<WeddingServiceBean.EcshopBean> ecshop = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wedding_planner);
        ButterKnife.bind(this);

        initActionBar();
        mDateDialog = new CustomDateDialog(mActivity);
        actionBarView.setTitle("婚礼顾问");

        // Reads the current user from the application object. The phone field starts as the login
        // name and the date label as the stored marriage date, and both can be changed before
        // submitting.
        UserCommon.User user = AppApplication.app.getUserCommon().getData();
        edt_phone_number.setText(user.getUser_login());
        mTvMarryDate.setText(user.getMarrydate());
        gsonRequest = new GsonRequest(this);
        weddingServiceAdpater = new WeddingServiceAdpater(mActivity, ecshop);
        gv_wedding.setAdapter(weddingServiceAdpater);

        getWeddingService();

        tv_success.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = edt_name.getText().toString();
                String number = edt_phone_number.getText().toString();
                String weixin = edt_weixin_number.getText().toString();

                // Checks run in order, and only the first failing one shows a toast. The weixin
                // field is not checked and may be empty, and a selection position below zero means
                // no service type is chosen.
                if (name.isEmpty()) {
                    showToast("请输入姓名");
                } else if (number.isEmpty()) {
                    showToast("请输入电话号码");
                } else if (weddingServiceAdpater.getSelectPosition() < 0) {
                    showToast("请选择服务类型");
                } else {
                    PostWeddingService(name, number, weixin, weddingServiceAdpater.getSelectPositionItem().getSc_name());
                }
            }
        });

        gv_wedding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weddingServiceAdpater.setSelectPosition(position);
            }
        });

        mTvMarryDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is preset with the shown date only when there is one; otherwise
                // setdate is not called.
                if (!mTvMarryDate.getText().toString().isEmpty()) {
                    mDateDialog.setdate(mTvMarryDate.getText().toString());
                }
                mDateDialog.showDialog(getString(R.string.task_dialog_marry), "");
            }
        });

        mDateDialog.setDateDialogListener(new CustomDateDialog.DateDialogListener() {

            @Override
            public void refreshPickerDate(String yyyyMMdd) {
                // A negative difference means the picked day is before today, so it is rejected
                // with a toast and the label keeps its old date. Today itself gives 0 and is
                // accepted.
                if (updateMarryDate(yyyyMMdd) < 0) {
                    showToast(getString(R.string.task_toast_small));
                } else {
                    mTvMarryDate.setText(yyyyMMdd);
                }
            }
        });
    }

    /**
     * 日期比较
     */
    private long updateMarryDate(String marryDate) {
        // Stays 0 when the input is null or either parse fails, and the caller accepts 0.
        long diff = 0;
        if (marryDate != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat ddf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String currentTime = ddf.format(new Date());

            Date d1;
            try {
                // Both dates are taken at midnight in the default time zone, so only the day
                // matters. A date one day before today usually gives -86400000 ms, and today gives
                // 0.
                d1 = df.parse(marryDate + " 00:00:00");
                Date d2 = df.parse(currentTime + " 00:00:00");
                diff = d1.getTime() - d2.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return diff;
    }

    public void getWeddingService() {

        HashMap<String, String> params = new HashMap<>();

        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=ecshop&a=getweddingservice", params, WeddingServiceBean.class, new CallBack<WeddingServiceBean>() {
            @Override
            public void onResponse(WeddingServiceBean result) {
                dismissProgressDialog();
                // A null reply leaves the grid as it was; the progress dialog is still dismissed.
                if (result != null) {
                    ecshop = result.getEcshop();
                    weddingServiceAdpater.setData(result.getEcshop());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    public void PostWeddingService(String username, String tel, String weixin, String sc_name) {

        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("weixin", weixin);
        params.put("tel", tel);
        // The marriage date comes from the label text, which holds either the user's stored date
        // or one accepted from the dialog.
        params.put("marrydate", mTvMarryDate.getText().toString());
        // sc_name is sent as a JSON array string holding the one selected name, so a service named
        // Photo is sent as ["Photo"].
        JSONArray array = new JSONArray();
        array.put(sc_name);
        params.put("sc_name", array.toString());


        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=ecshop&a=postweddingservice", params, WeddingServiceBean.class, new CallBack<WeddingServiceBean>() {
            @Override
            public void onResponse(WeddingServiceBean result) {
                dismissProgressDialog();
                if (result != null) {
                    // The first listener goes to the dialog's negative button, which opens the
                    // success screen and closes this one. The second listener goes to the positive
                    // button.
                    showAlertDialog(weddingServiceAdpater.getSelectPositionItem().getSc_name(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mActivity, Ac_WeddingSuccess.class);
                            startActivity(intent);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -99 is negative, which is the same test the submit button uses for
                            // "no service chosen", so another request needs a fresh selection.
                            weddingServiceAdpater.setSelectPosition(-99);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    void showAlertDialog(String serviceName, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);

        builder.setMessage("您的" + serviceName + "需求已提交 我们的客服人员将尽快与您提供服务  您还可以继续提交您的需求");
        builder.setNegativeButton("不需要了", negativeListener);
        builder.setPositiveButton("继续提交", positiveListener);
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons to leave
        // it.
        builder.setCancelable(false);
        builder.show();
    }
}
