/*
 * Lets the user pick a city and returns it to the caller as a CityForm.City extra under "CITY"
 * with RESULT_OK. When the "Local" extra is true, onCreate loads a bundled asset list on a
 * background thread along with a fixed hot-city set; otherwise it loads a server list together
 * with its hot cities. Both paths give each city a sort letter through matchCities and then sort
 * with comparator, and the sectioned ListAdapter and the SideBar jump both depend on that order.
 * The search field filters the full list by substring or pinyin prefix. The location line, a list
 * row and a hot-city button each finish the activity with their city.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.CharacterParser;
import com.cyralin.marrysecretary.util.Tools;
import com.cyralin.marrysecretary.view.SideBar;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Ac_CityList extends BaseActivity {

    @Bind(R.id.btn_search)
    EditText mBtnSearch;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_location_city)
    TextView mTvLocationCity;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.side_bar)
    SideBar mSideBar;
    @Bind(R.id.hotRecyclerView)
    RecyclerView mHotRecyclerView;

    /**
     * Holds the full sorted list. The search filter reads it, and an empty query puts it back into
     * the adapter. The remote path replaces it with the response list, while the local path
     * appends to it from a worker thread.
     */
    private List<CityForm.City> mCityList = new ArrayList<>();
    ListAdapter mAdapter = new ListAdapter();
    HotCityAdapter mHotAdapter = new HotCityAdapter();
    /**
     * Created in onCreate and used only by getRemoteCityList.
     */
    GsonRequest mRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        mRequest = new GsonRequest(this);
        final String locationCity = getIntent().getStringExtra("LocationCity");
        // The span boundaries below come from locationCity.length(). The text after the city name,
        // including the separator, is styled separately from the name.
        final String s = locationCity + "		" + "当前GPS定位城市";
        SpannableString ss = new SpannableString(s);
        // Indices 0 to locationCity.length() get one colour and size, and the remainder up to
        // s.length() gets another. For a three-character city name, the split falls at index 3.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.te64b50)), 0, locationCity.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_content_title_size)), 0,
                locationCity.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.t727272)), locationCity.length(),
                s.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.second_text_content_title_size)),
                locationCity
                        .length(),
                s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvLocationCity.setText(ss);

        // Chooses the data source: true reads the bundled asset, and false asks the server.
        final boolean local = getIntent().getBooleanExtra("Local", false);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hot cities are shown three per row.
        mHotRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mHotRecyclerView.setAdapter(mHotAdapter);
        mDragRecyclerView.setAdapter(mAdapter);
        // The loading view stays until a loader fills the adapter and calls onDragState(0).
        mDragRecyclerView.showLoadingView();
        if (local) {
            // The callback runs on the UI thread only after the worker has appended the parsed
            // cities to mCityList.
            getLocalCityList(new Runnable() {
                @Override
                public void run() {
                    mAdapter.refresh(mCityList);
                    mDragRecyclerView.onDragState(0);
                }
            });
            // The local path uses a fixed list of six hot cities instead of server data.
            List<CityForm.City> hotCityList = new ArrayList<>();
            hotCityList.add(new CityForm.City("北京"));
            hotCityList.add(new CityForm.City("上海"));
            hotCityList.add(new CityForm.City("广州"));
            hotCityList.add(new CityForm.City("成都"));
            hotCityList.add(new CityForm.City("南京"));
            hotCityList.add(new CityForm.City("西安"));
            mHotAdapter.refresh(hotCityList);
        } else {
            getRemoteCityList();
        }
        // Only the IME search action is handled. For any other action it returns false, which
        // leaves the editor's default handling in place.
        mBtnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ArrayList<CityForm.City> filterDateList = new ArrayList<>();
                    String filterStr = mBtnSearch.getText().toString();
                    // An empty query restores the full list rather than filtering.
                    if (!filterStr.isEmpty()) {
                        filterDateList.clear();
                        // A purely Latin query is lower-cased before the pinyin prefix test, and
                        // any other query is used as typed. For example, "BJ" becomes "bj" and
                        // matches every city whose getSelling result starts with "bj".
                        if (filterStr.matches("^[A-Za-z]+$")) {
                            filterStr = filterStr.toLowerCase();
                        }
                        for (CityForm.City city : mCityList) {
                            String name = city.getCity();
                            if (name.contains(filterStr) || CharacterParser
                                    .getInstance()
                                    .getSelling(name)
                                    .startsWith(filterStr)) {
                                filterDateList.add(city);
                            }
                        }
                        mAdapter.refresh(filterDateList);
                    } else {
                        mAdapter.refresh(mCityList);
                    }
                    mAdapter.notifyDataSetChanged();
                    hideKeyboard(mBtnSearch);
                    handled = true;
                }
                return handled;
            }
        });

        // This listener runs on every layout pass. It does its work only while mHotHeight is 0, so
        // a grid that still measures 0 high is retried on later passes.
        mHotRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int mHotHeight;

            @Override
            public void onGlobalLayout() {
                if (mHotHeight == 0) {
                    mHotHeight = mHotRecyclerView.getHeight();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    ViewGroup.LayoutParams params = mSideBar.getLayoutParams();
                    // The side bar takes the screen height left after the status bar, toolbar, hot
                    // grid and two dimension resources. For example, 1920 - 60 - 112 - 300 leaves
                    // 1448 px before those two resources are subtracted.
                    params.height = dm.heightPixels - Tools.getStatusBarHeight(Ac_CityList.this) -
                            mToolbar.getHeight() -
                            mHotHeight -
                            getResources().getDimensionPixelSize(R.dimen.dim96) -
                            getResources().getDimensionPixelSize(R.dimen.dim50);
                    mSideBar.setLayoutParams(params);
                }
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter shows as a centred toast, and the list then scrolls to the
                // first row of that section. A result of -1 means no row has that letter, so the
                // list does not move.
                showDurationToast(s);
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mDragRecyclerView.scrollToPosition(position);
                }
            }
        });

        // Returns the GPS city as a new City built from its name alone.
        mTvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("CITY", new CityForm.City(locationCity));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Sends an empty parameter map and fills both the hot grid and the full list from the single
     * response. matchCities runs with local false here, so the side bar's letters are replaced by
     * the first letters found in the response.
     */
    private void getRemoteCityList() {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=city&a=getCityList", params, CityForm.class,
                new CallBack<CityForm>() {
                    @Override
                    public void onResponse(CityForm cityForm) {
                        dismissProgressDialog();
                        mHotAdapter.refresh(cityForm.getHotCitys());
                        mHotAdapter.notifyDataSetChanged();
                        mCityList = cityForm.getCities();
                        matchCities(mCityList, false);
                        // Sorting has to come after matchCities, because comparator reads the sort
                        // letters that matchCities sets.
                        Collections.sort(mCityList, comparator);
                        mAdapter.refresh(mCityList);
                        mDragRecyclerView.onDragState(0);
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * Inflates the centred toast layout, puts the letter into its text view and shows it through
     * CustomToast with a duration value of 200.
     */
    private void showDurationToast(String chat) {
        final CustomToast customToast = new CustomToast(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_center, null);
        TextView textView = (TextView) view.findViewById(R.id.toast);
        textView.setText(chat);
        customToast.setView(view);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.setDuration(200L);
        customToast.show();

    }

    /**
     * Reads the whole asset on a new thread and joins its lines without separators. If reading
     * fails, the stack trace is printed and parsing continues with whatever text was read. The
     * cities of every province are tagged, merged, sorted and appended to mCityList before run is
     * posted to the UI thread.
     */
    private void getLocalCityList(final Runnable run) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder buf = new StringBuilder();
                try {
                    InputStream is = getAssets().open("city-code.json");
                    BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    String str = null;
                    while ((str = in.readLine()) != null) {
                        buf.append(str);
                    }
                    in.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                List<CityForm.Province> provinces = gson.fromJson(buf.toString(),
                        new TypeToken<List<CityForm.Province>>() {
                        }.getType());
                List<CityForm.City> cities = new ArrayList<>();
                for (CityForm.Province province : provinces) {
                    // With local set to true, matchCities leaves the side bar letters unchanged.
                    matchCities(province.getCities(), true);
                    cities.addAll(province.getCities());
                }
                Collections.sort(cities, comparator);
                mCityList.addAll(cities);
                runOnUiThread(run);
            }
        }).start();
    }

    // "@" sorts before everything, "#" after everything, the rest alphabetically
    Comparator<CityForm.City> comparator = new Comparator<CityForm.City>() {
        @Override
        public int compare(CityForm.City o1, CityForm.City o2) {
            // Cities that pass through matchCities carry only A–Z or "#". For those, only the "#"
            // checks and compareTo apply: "#" against "B" returns 1, and "C" against "B" returns a
            // positive value through compareTo.
            if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@"))
                return 1;
            else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    };

    /**
     * Derives each city's sort letter from the first character of its pinyin: A–Z becomes the
     * upper-case letter, anything else becomes "#", and an empty name also becomes "#". For
     * example, a name whose pinyin is "beijing" gets "B".
     */
    private void matchCities(List<CityForm.City> cities, final boolean local) {
        final List<String> letters = new ArrayList<>();
        for (CityForm.City city : cities) {
            String pinyin;
            if (!city.getCity().isEmpty()) {
                pinyin = CharacterParser.getInstance().getSelling(city.getCity());
            } else {
                pinyin = "#";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                city.setSortLetters(sortString.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
            // letters records sortString itself, once per distinct first character.
            if (!letters.contains(sortString)) letters.add(sortString);
        }
        // Orders letters by the code of their first char, so "#" (35) comes before "A" (65).
        Collections.sort(letters, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.toCharArray()[0] - rhs.toCharArray()[0];
            }
        });
        // The side bar is changed only on the UI thread, because matchCities also runs on the
        // asset worker thread. When local is true, the side bar is not changed at all.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!local) mSideBar.setLetters(letters.toArray(new String[0]));
            }
        });
    }


    public class ListAdapter extends CommonAdapter<CityForm.City> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            final View view = View.inflate(parent.getContext(), R.layout.item_city, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        /**
         * Scans linearly for the first row whose sort letter starts with section and returns -1 if
         * there is none. It relies on the sorted order keeping each letter's rows together. For
         * example, with the letters A, A, B, section 'B' gives 2.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = mTList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_alpha)
            TextView mTvAlpha;
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The letter header is shown on row 0 and on any row whose letter differs from the row
             * before it. Letters A, A, B therefore show headers on rows 0 and 2. Visibility is set
             * in both directions because holders are recycled.
             */
            public void bindPosition(int position) {
                final CityForm.City city = mTList.get(position);
                mTvName.setText(city.getCity());
                mTvAlpha.setText(city.getSortLetters());
                if (position == 0) {
                    mTvAlpha.setVisibility(View.VISIBLE);
                } else {
                    mTvAlpha.setVisibility(mTList.get(position - 1).getSortLetters()
                            .equals(city.getSortLetters()) ? View.GONE :
                                          View.VISIBLE);
                }
                // Tapping the name returns this city as the "CITY" extra and closes the screen.
                mTvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("CITY", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }


    class HotCityAdapter extends CommonAdapter<CityForm.City> {

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            final View view = View.inflate(parent.getContext(), R.layout.item_city_hot, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.btn_city)
            Button mBtnCity;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Each button returns its city the same way a list row does, under "CITY" with
             * RESULT_OK.
             */
            public void bindPosition(int position) {
                final CityForm.City city = mTList.get(position);
                mBtnCity.setText(city.getCity());
                mBtnCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("CITY", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }
}
