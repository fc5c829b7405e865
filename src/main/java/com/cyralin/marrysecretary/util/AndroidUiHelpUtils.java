/*
 * Static helpers for Android UI code: a short toast, error logging under the tag "error", blank
 * checks for text views and edit fields, and a test that a string is all digits.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class AndroidUiHelpUtils {

	public static void ToastMessageShort(Context ang, String messgae) {
		Toast.makeText(ang, messgae, Toast.LENGTH_SHORT).show();
	}

	public static void exceptionLog(Exception e) {
		Log.e("error", e.toString());
	}

	public static Boolean isEmpty(TextView textView) {
		if (!"".equals(textView.getText().toString())
				&& !textView.getText().equals("null")
				&& textView.getText().toString() != null) {

			return false;
		}
		return true;
	}

	/**
	 * Returns true when the field's text is empty or is exactly the four characters null, e.g. ""
	 * or "null" give true and " " gives false.
	 */
	public static Boolean EditisEmpty(EditText editText) {
		if (!"".equals(editText.getText().toString())
				&& !editText.getText().toString().equals("null")
				&& editText.getText().toString() != null) {

			return false;
		}
		return true;
	}

	/**
	 * 判断是否是数字
	 * 
	 * @param str
	 */
	public static Boolean IsNumber(String str) {
		// matches must cover the whole string with one or more ASCII digits, so "", "-5" and "1.5"
		// give false; a null str throws NullPointerException.
		Boolean f = str.matches("[0-9]+");

		return f;

	}
}
