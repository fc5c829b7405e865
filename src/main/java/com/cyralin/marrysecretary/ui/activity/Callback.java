/*
 * Single-method callback that receives an error message as a string.
 */
package com.cyralin.marrysecretary.ui.activity;

public interface Callback {

	void call(String error);
}
