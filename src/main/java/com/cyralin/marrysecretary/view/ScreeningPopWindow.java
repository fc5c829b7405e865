/*
 * Shows a dialog of four multi-select grids (site, table capacity, price, area) and reports the
 * chosen items through a ScreeningOnClick callback. The constructor inflates the layout and builds
 * the dialog. init binds each grid to an adapter and wires the clicks, and setData later swaps in
 * the option lists from a HotelSearchBean. Each tap toggles the tapped item in a matching
 * selection list, which is handed to that grid's adapter. Reset empties all four selections, and
 * confirm closes the dialog and passes them on.
 */
package com.cyralin.marrysecretary.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.cyralin.marrysecretary.adapter.CapacityAdapter;
import com.cyralin.marrysecretary.adapter.PriceAdapter;
import com.cyralin.marrysecretary.adapter.SearchAreaAdpater;
import com.cyralin.marrysecretary.adapter.SiteAdapter;
import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.marrysecretary.listener.ScreeningOnClick;
import com.cyralin.marrysecretary.model.HotelSearchBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class ScreeningPopWindow {
    private View conentView;
    private MyGridView gv_site;
    private MyGridView gv_capacity;
    private MyGridView gv_price;
    private MyGridView gv_area;
    private Button bt_reset;
    private Button bt_confirm;
    private Context context;
    private SiteAdapter siteAdapter;
    /**
     * The option lists start empty so the adapters have data before setData arrives; setData
     * replaces these references rather than filling them.
     */
    private ArrayList<HotelSearchBean.OptionsiteBean> sites = new ArrayList<>();
    private CapacityAdapter capacityAdapter;
    private ArrayList<HotelSearchBean.OptiontableBean> capacitys = new ArrayList<>();
    private PriceAdapter priceAdapter;
    private ArrayList<HotelSearchBean.OptionpriceBean> prices = new ArrayList<>();
    private ArrayList<HotelSearchBean.AreaBean> arrayList = new ArrayList<>();
    private SearchAreaAdpater areaAdpater;
    /**
     * Selected items for each grid, kept in tap order; the callback receives these same list
     * objects, so a later reset also empties what it was given.
     */
    private ArrayList<HotelSearchBean.OptionsiteBean> sites_sel = new ArrayList<>();
    private ArrayList<HotelSearchBean.OptiontableBean> capacitys_sel = new ArrayList<>();
    private ArrayList<HotelSearchBean.OptionpriceBean> prices_sel = new ArrayList<>();
    private ArrayList<HotelSearchBean.AreaBean> arrayList_sel = new ArrayList<>();
    private final AlertDialog mDialog;
    private ScreeningOnClick screeningOnClick;


    public ScreeningPopWindow(Activity context, ScreeningOnClick screeningOnClick) {
        this.screeningOnClick = screeningOnClick;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root; the dialog becomes its parent through setView.
        conentView = inflater.inflate(
                R.layout.screening_popwindow, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.AlertDialogTheme);

        builder.setView(conentView);

        // The dialog is created before init because the confirm listener dismisses it.
        mDialog = builder.create();
        init(conentView);
    }

    public void init(View conentView) {

        gv_site = (MyGridView) conentView.findViewById(R.id.gv_site);
        gv_capacity = (MyGridView) conentView.findViewById(R.id.gv_capacity);
        gv_price = (MyGridView) conentView.findViewById(R.id.gv_price);
        gv_area = (MyGridView) conentView.findViewById(R.id.gv_area);
        bt_reset = (Button) conentView.findViewById(R.id.bt_reset);
        bt_confirm = (Button) conentView.findViewById(R.id.bt_confirm);
        siteAdapter = new SiteAdapter(context, sites);
        gv_site.setAdapter(siteAdapter);

        capacityAdapter = new CapacityAdapter(context, capacitys);
        gv_capacity.setAdapter(capacityAdapter);

        priceAdapter = new PriceAdapter(context, prices);
        gv_price.setAdapter(priceAdapter);

        areaAdpater = new SearchAreaAdpater(context, arrayList);
        gv_area.setAdapter(areaAdpater);

        bt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection lists and giving each adapter its full option list again
                // is how the grids drop their marks.
                sites_sel.clear();
                capacitys_sel.clear();
                prices_sel.clear();
                arrayList_sel.clear();

                siteAdapter.setData(sites);
                capacityAdapter.setData(capacitys);
                priceAdapter.setData(prices);
                areaAdpater.setData(arrayList);
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the dialog first, then passes the four selection lists, any of which may
                // be empty.
                mDialog.dismiss();
                screeningOnClick.click(v, sites_sel, capacitys_sel, prices_sel, arrayList_sel);
            }
        });
        gv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // contains and remove use the bean's equals, so tapping a selected item removes it
                // and tapping it again adds it back. The handler reads the current field, so after
                // setData the position indexes the new list.
                if (arrayList_sel.contains(arrayList.get(position))) {
                    arrayList_sel.remove(arrayList.get(position));
                } else {
                    arrayList_sel.add(arrayList.get(position));
                }
                // After each toggle the adapter is given the whole selection list, not just the
                // tapped item.
                areaAdpater.changeData(arrayList_sel);
            }
        });

        gv_site.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle rule as the area grid, applied to the site options.
                if (sites_sel.contains(sites.get(position))) {
                    sites_sel.remove(sites.get(position));
                } else {
                    sites_sel.add(sites.get(position));
                }
                siteAdapter.changeData(sites_sel);
            }
        });
        gv_capacity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle rule, applied to the table-capacity options.
                if (capacitys_sel.contains(capacitys.get(position))) {
                    capacitys_sel.remove(capacitys.get(position));
                } else {
                    capacitys_sel.add(capacitys.get(position));
                }
                capacityAdapter.changeData(capacitys_sel);
            }
        });
        gv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle rule, applied to the price options.
                if (prices_sel.contains(prices.get(position))) {
                    prices_sel.remove(prices.get(position));
                } else {
                    prices_sel.add(prices.get(position));
                }
                priceAdapter.changeData(prices_sel);
            }
        });

    }

    /**
     * Relies on init having created the adapters, which the constructor ensures. The selection
     * lists are left as they are, so earlier picks still reach the callback unless reset is
     * pressed.
     */
    public void setData(HotelSearchBean hotelSearchBean) {
        sites = hotelSearchBean.getOptionsite();
        siteAdapter.setData(sites);

        capacitys = hotelSearchBean.getOptiontable();
        capacityAdapter.setData(capacitys);

        prices = hotelSearchBean.getOptionprice();
        priceAdapter.setData(prices);
        arrayList = hotelSearchBean.getArea();
        areaAdpater.setData(arrayList);
    }

    public void showPopupWindow(View parent) {
        // Shows the dialog that the constructor built.
        mDialog.show();
    }
}
