/*
 * Base class for the app's screens. onCreate registers the activity with AppApplication.app, and
 * onDestroy closes any loading dialog and then unregisters it, so every subclass must call through
 * to both. The show, message and dismiss methods all share one lazily created LoadDialog per
 * screen. Toasts, keyboard hiding and activity launches are wrapped in one-line helpers that
 * subclasses and their callbacks call directly.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.ui.dialog.LoadDialog;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 所有界面的基类：标题栏、加载框、提示和跳转
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Evaluated per instance from the runtime class, so a subclass gets its own simple name, not
     * BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The same object as this, assigned in onCreate; it is null until then.
     */
    protected BaseActivity mActivity;

    /** 布局里id为actionBarRoot的标题栏，initActionBar之后可用 */
    protected ActionBarView actionBarView;

    /**
     * Created on the first show and reused afterwards. It stays null until then, and
     * setProgressDialogMsg and dismissProgressDialog check for that.
     */
    private LoadDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppApplication.app.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to the window
        // of a finished activity.
        dismissProgressDialog();
        AppApplication.app.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Must run after setContentView. Before that, or when the layout has no actionBarRoot view,
     * actionBarView stays null and later setTitle calls fail.
     */
    protected void initActionBar() {
        actionBarView = (ActionBarView) findViewById(R.id.actionBarRoot);
    }

    public Dialog showLoadingProgressDialog() {
        return showProgressDialog(getString(R.string.loading));
    }

    /**
     * A second call reuses the same LoadDialog instead of stacking another one.
     */
    public Dialog showProgressDialog(String msg) {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(this);
        }
        mLoadDialog.showLoadDialog(msg);
        return mLoadDialog;
    }

    /**
     * 换掉正在显示的加载框的文字
     */
    public void setProgressDialogMsg(String msg) {
        if (mLoadDialog != null) {
            mLoadDialog.setMessage(msg);
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or when it is already hidden, so it can be
        // called from any callback or from onDestroy.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        CustomToast.makeText(this, msg).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so the view must belong to an attached window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Keeps the caller's extras and action and overrides only the target class.
     */
    public void openActivityIntent(Class<?> clazz, Intent intent) {
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public void openActivityForResult(Class<?> clazz, int requestCode, Intent intent) {
        intent.setClass(this, clazz);
        startActivityForResult(intent, requestCode);
    }
}
