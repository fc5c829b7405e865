/*
 * Offers one static emptiness test for any collection that also treats null as empty, so callers
 * need no separate null check.
 */
package com.cyralin.marrysecretary.util.log;

import java.util.Collection;

/**
 * 日志包里的小工具，调用方只用它判断列表是否为空
 */
public class Tools {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
