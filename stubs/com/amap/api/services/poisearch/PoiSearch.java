/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch of the AMap search SDK (a map service, not
 * served by any Maven repository). Place search over the places list (see
 * com.amap.api.services.core.PlaceBook): the places in the query's city ("", null or "全国" for
 * all) whose name or address holds the keyword, best matches first (the category is not kept in the
 * list, so it does not filter), cut into pages of the query's size, page numbers from 0. The
 * listener gets the page on the main looper with code 0 and the very query object searched, or
 * AMapException.CODE_IO and a null result when the list can't be read.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_SUCCESS;
        try {
            ArrayList<PoiItem> page = new ArrayList<>();
            String keyword = query.keyword == null ? "" : query.keyword;
            if (!keyword.trim().isEmpty()) {
                List<PlaceBook.Place> found = PlaceBook.search(PlaceBook.load(), keyword, query.city);
                int from = query.pageNum * query.pageSize;
                for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
                    page.add(found.get(i).toPoiItem());
                }
            }
            result = new PoiResult(query, page);
        } catch (IOException e) {
            code = AMapException.CODE_IO;
        }
        final PoiResult answer = result;
        final int rCode = code;
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(answer, rCode);
                }
            }
        });
    }

    /** A place search: keyword, category and city, with paging. */
    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }
}
