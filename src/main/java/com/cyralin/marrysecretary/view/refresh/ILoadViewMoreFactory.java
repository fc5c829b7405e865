/*
 * Contract for a list's load-more footer: a factory makes footer views, which add themselves
 * through FootViewAdder in init and then switch between normal, loading, failed and no-more
 * states.
 */
package com.cyralin.marrysecretary.view.refresh;

import android.view.View;

public interface ILoadViewMoreFactory {

    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView{
        void init(FootViewAdder footViewAdder, View.OnClickListener onClick);
        void showNormal();
        void showLoading();
        void showFail(Exception exception);
        void showNomore();
    }

    public interface FootViewAdder {
        View addFootView(int layoutId);
        View addFootView(View view);
    }
}
