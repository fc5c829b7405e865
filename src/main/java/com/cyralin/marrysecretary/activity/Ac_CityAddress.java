/*
 * A three-level picker whose level is held in mLevel. Provinces and their cities come from the
 * bundled asset, read on a background thread. Areas come from the server for the chosen city. The
 * list click handler reads mLevel to decide which list the position indexes and which step comes
 * next. Back and the title-bar back step one level up, clearing the deeper choices. The label
 * above the list always shows what joinAddress builds from the choices so far. Finishing
 * broadcasts that text.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择省市区：先选省，再选市(省和市来自 assets 里的 city-code.json)，再选区(city/getArea 接口)。
 * 选完后发广播 "updateCity"，extra "address" 是用空格连起来的省市区，例如 "广东省 广州市 天河区"，
 * 然后关闭。这个城市没有区时选完市就结束。返回键回到上一级。
 */
public class Ac_CityAddress extends BaseActivity {

    @Bind(R.id.tv_selected_area)
    TextView mTvSelectedArea;
    @Bind(R.id.lv_area)
    ListView mLvArea;

    /**
     * mLevel takes one of these values. It tells which list the adapter shows and which step a
     * click triggers.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    private int mLevel = LEVEL_PROVINCE;
    /**
     * Filled only on the main thread, after the asset has been read.
     */
    private List<Province> mProvinces = new ArrayList<>();
    private List<CityForm.Area> mAreas = new ArrayList<>();
    /**
     * Set by clicks. Cleared again when the picker goes back up, so joinAddress never includes a
     * stale choice.
     */
    private Province mProvince;
    private CityForm.City mCity;
    private ArrayAdapter<String> mAdapter;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_address);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("选择地区");
        // 标题栏的返回和返回键一样，先回到上一级
        actionBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gsonRequest = new GsonRequest(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mLvArea.setAdapter(mAdapter);
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (mLevel) {
                    case LEVEL_PROVINCE:
                        // position matches the index in the source list, because showList fills
                        // the adapter in the same order as that list.
                        mProvince = mProvinces.get(position);
                        showCities();
                        break;
                    case LEVEL_CITY:
                        mCity = mProvince.getCities().get(position);
                        // The level stays LEVEL_CITY until the reply arrives. showAreas or
                        // sendAddress then moves on.
                        getAreaList();
                        break;
                    case LEVEL_AREA:
                        sendAddress(mAreas.get(position).getArea_name());
                        break;
                }
            }
        });
        loadProvinces();
    }

    /**
     * 在后台线程读 city-code.json，读完回到主线程列出省份
     */
    private void loadProvinces() {
        showLoadingProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Province> provinces = null;
                try {
                    provinces = readProvinces();
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                final List<Province> result = provinces;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is already closing, the list is not updated.
                        if (isFinishing()) {
                            return;
                        }
                        dismissProgressDialog();
                        mProvinces.clear();
                        if (result != null) {
                            mProvinces.addAll(result);
                        }
                        if (mProvinces.isEmpty()) {
                            showToast("没有可选的地区");
                        }
                        showProvinces();
                    }
                });
            }
        }).start();
    }

    private List<Province> readProvinces() throws IOException {
        StringBuilder buf = new StringBuilder();
        // Lines are joined without their line breaks. JSON does not need them, so the parsed
        // result is the same.
        InputStream is = getAssets().open("city-code.json");
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        try {
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } finally {
            // Closing the reader also closes the asset stream beneath it.
            in.close();
        }
        // The TypeToken keeps the element type of the list. Gson fills each Province's province
        // and cities fields by name.
        return new Gson().fromJson(buf.toString(), new TypeToken<List<Province>>() {
        }.getType());
    }

    private void showProvinces() {
        mLevel = LEVEL_PROVINCE;
        // Going back to provinces clears both choices, so the label is empty and hidden.
        mProvince = null;
        mCity = null;
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.getProvince());
        }
        showList(names);
    }

    private void showCities() {
        mLevel = LEVEL_CITY;
        // Only the city is cleared, so the label still shows the province while the cities are
        // listed.
        mCity = null;
        List<String> names = new ArrayList<>();
        for (CityForm.City city : mProvince.getCities()) {
            names.add(city.getCity());
        }
        showList(names);
    }

    /**
     * mCity is kept, so the label shows province and city while the areas are listed.
     */
    private void showAreas() {
        mLevel = LEVEL_AREA;
        List<String> names = new ArrayList<>();
        for (CityForm.Area area : mAreas) {
            names.add(area.getArea_name());
        }
        showList(names);
    }

    private void showList(List<String> names) {
        mAdapter.clear();
        mAdapter.addAll(names);
        mAdapter.notifyDataSetChanged();
        // Scrolls back to the top, so a new level does not open at the old scroll position.
        mLvArea.setSelection(0);
        // Passing null builds the label from the province and city only, for example "广东省 广州市"
        // while the areas are listed.
        String selected = joinAddress(null);
        mTvSelectedArea.setText(selected);
        mTvSelectedArea.setVisibility(TextUtils.isEmpty(selected) ? View.GONE : View.VISIBLE);
    }

    /**
     * 取选中城市的区。city_id 是选中城市的 cityid(公共参数里的 cityid 是用户当前所在的城市)。
     * 没有区时直接以省市结束。
     */
    private void getAreaList() {
        HashMap<String, String> params = new HashMap<>();
        // A city with no cityid is sent as "" rather than left out of the request.
        params.put("city_id", mCity.getCityid() == null ? "" : mCity.getCityid());
        showLoadingProgressDialog();
        gsonRequest.function(MarryConstant.CITY + "getArea", params, CityForm.class, new CallBack<CityForm>() {
            @Override
            public void onResponse(CityForm cityForm) {
                dismissProgressDialog();
                // On any code other than 1, the picker stays on the city list so the user can try
                // again.
                if (cityForm.getCode() != 1) {
                    showToast(cityForm.getMessage());
                    return;
                }
                mAreas.clear();
                if (cityForm.getArea_res() != null) {
                    mAreas.addAll(cityForm.getArea_res());
                }
                // A city with no areas ends the picker here, with the address made of the province
                // and the city.
                if (mAreas.isEmpty()) {
                    sendAddress(null);
                } else {
                    showAreas();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * 已选的省、市和给定的区用空格连起来；市和省同名(直辖市)时只写一次
     */
    private String joinAddress(String area) {
        StringBuilder sb = new StringBuilder();
        // Example: province "北京市", city "北京市", area "朝阳区" gives "北京市 朝阳区", because the city name
        // is skipped when it equals the province name.
        String provinceName = mProvince == null ? null : mProvince.getProvince();
        append(sb, provinceName);
        if (mCity != null && !TextUtils.equals(mCity.getCity(), provinceName)) {
            append(sb, mCity.getCity());
        }
        append(sb, area);
        return sb.toString();
    }

    /**
     * Empty or null parts are skipped, and a space goes only between parts. So null, "A", "", "B"
     * builds "A B".
     */
    private static void append(StringBuilder sb, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }

    /**
     * Sends the implicit broadcast with action "updateCity" and the joined address, then closes
     * the picker.
     */
    private void sendAddress(String area) {
        Intent intent = new Intent();
        intent.setAction("updateCity");
        intent.putExtra("address", joinAddress(area));
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Areas go back to cities and cities go back to provinces. Only at the province level does
        // back leave the screen.
        switch (mLevel) {
            case LEVEL_AREA:
                showCities();
                break;
            case LEVEL_CITY:
                showProvinces();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    /**
     * city-code.json 的一项：省名 province 和它的城市 cities(city、cityid ...)
     */
    static class Province {

        String province;
        List<CityForm.City> cities;

        String getProvince() {
            return province;
        }

        /**
         * A missing "cities" in the JSON leaves the field null. It is replaced with an empty list
         * here, so the loops and get() calls never see null.
         */
        List<CityForm.City> getCities() {
            if (cities == null) {
                cities = new ArrayList<>();
            }
            return cities;
        }
    }
}
