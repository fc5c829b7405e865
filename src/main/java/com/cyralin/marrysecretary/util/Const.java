/*
 * Shared string constants used as keys, each equal to its own name.
 */
package com.cyralin.marrysecretary.util;

public interface Const {
	
	public static final String SPF_NAME = "SPF_NAME";
	
	public static final String EXTRA_FRAGMENT_INDEX = "EXTRA_FRAGMENT_INDEX";
}
