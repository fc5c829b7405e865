/*
 * Order list callbacks: a click carrying p, id and state, and a separate check-state change.
 */
package com.cyralin.marrysecretary.listener;

public interface CustomOrderOnclick {
    void click(int p,String id,String state);
    void onischeck(int p, int ischeck); // 0 未选中 1 选中
}
