/*
 * Stand-in for a hidden Android interface that SDK 35 no longer has. Fresco 0.14.1 names it, so
 * Fresco.initialize needs it to load under Robolectric.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
