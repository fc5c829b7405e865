/*
 * Click callback that passes the clicked View and an int c.
 */
package com.cyralin.marrysecretary.listener;

import android.view.View;

public interface CustomOnMenuClick {
    void click(View v,int c);
}
