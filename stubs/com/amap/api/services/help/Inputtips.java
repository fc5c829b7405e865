/*
 * Stand-in for com.amap.api.services.help.Inputtips of the AMap search SDK (a map service, not
 * served by any Maven repository). Tips come from the places list (see
 * com.amap.api.services.core.PlaceBook): the names of up to 10 places in the city ("" or "全国" for
 * all) whose name or address holds the keyword, best matches first. The listener gets them on the
 * main looper with code 0, or an empty list with AMapException.CODE_IO when the list can't be read.
 * An empty keyword throws AMapException, as in the SDK.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private static final int MAX_TIPS = 10;

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
        }
        final List<Tip> tips = new ArrayList<>();
        int code = AMapException.CODE_SUCCESS;
        try {
            for (PlaceBook.Place place : PlaceBook.search(PlaceBook.load(), keyword, city)) {
                if (tips.size() == MAX_TIPS) {
                    break;
                }
                tips.add(new Tip(place.name));
            }
        } catch (IOException e) {
            code = AMapException.CODE_IO;
        }
        final int rCode = code;
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, rCode);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
