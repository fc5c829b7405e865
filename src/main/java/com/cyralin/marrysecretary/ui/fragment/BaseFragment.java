/*
 * Fragment base that keeps its host as a BaseActivity and forwards dialogs and toasts to it. A
 * no-argument setUserVisibleHint hook fires when the fragment becomes visible. It is called from
 * setUserVisibleHint(true) once the fragment is attached, and from onActivityCreated when the
 * fragment is already visible by then.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * 所有Fragment的基类，加载框和提示交给所在的BaseActivity
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity throws ClassCastException at attach.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a visibility hint that arrived before attach, when mActivity was still null and
        // the hook was skipped.
        if (getUserVisibleHint()) {
            setUserVisibleHint();
        }
    }

    /**
     * 对用户可见时调用：页面切换到这里，或可见的页面建好之后
     */
    protected void setUserVisibleHint() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onAttach, mActivity is null and the hook is skipped; onActivityCreated runs it
        // later.
        if (isVisibleToUser && mActivity != null) {
            setUserVisibleHint();
        }
    }

    /**
     * These helpers assume the fragment is attached. Before onAttach, mActivity is null and the
     * call throws NullPointerException.
     */
    public Dialog showLoadingProgressDialog() {
        return mActivity.showLoadingProgressDialog();
    }

    public Dialog showProgressDialog(String msg) {
        return mActivity.showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        mActivity.dismissProgressDialog();
    }

    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    public String getResString(int resId) {
        return getString(resId);
    }
}
