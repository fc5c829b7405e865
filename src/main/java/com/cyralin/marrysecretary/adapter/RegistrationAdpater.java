/*
 * Lists places from a map POI search, showing each place's title, its phone number and its
 * district name followed by its snippet. Tapping the phone text opens a dialog of the numbers
 * split on semicolons and dials the chosen one. Tapping the address opens Ac_AddressDetails with
 * the place's snippet and coordinates. setPoiItems swaps the result list and redraws the list. The
 * click listeners capture the row index and the number read at bind time.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.cyralin.marrysecretary.activity.Ac_AddressDetails;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 登记页面 item
 */
public class RegistrationAdpater extends BaseAdapter {

    private Context context;
    /**
     * Current search results. A null list yields zero rows.
     */
    List<PoiItem> poiItems;
    /**
     * Holds the call intent built by the phone dialog. It is overwritten by each pick.
     */
    Intent intent;

    public RegistrationAdpater(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    public void setPoiItems(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return poiItems == null ? 0 : poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ietm_registration, null);
            viewHolder.tv_registration = view.findViewById(R.id.tv_registration);
            viewHolder.tv_address = view.findViewById(R.id.tv_address);
            viewHolder.tv_number = view.findViewById(R.id.tv_number);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Read once per bind and captured by the click listener below, so a tap uses the number
        // that was shown when the row was bound.
        final String number = poiItems.get(i).getTel();
         /*商户名字*/
        viewHolder.tv_registration.setText(poiItems.get(i).getTitle());
        // With no number, the row shows a placeholder text instead of an empty field. The click
        // handler checks the same condition and shows a toast instead of opening a dialog.
        if (number.isEmpty()) {
            viewHolder.tv_number.setText("未查询到此处电话");
        } else {
            viewHolder.tv_number.setText(number);
        }
        // District name and snippet are joined with no separator between them.
        viewHolder.tv_address.setText(poiItems.get(i).getAdName() + poiItems.get(i).getSnippet());
   /*拨打电话控件*/
        viewHolder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (number.isEmpty()) {
                    Toast.makeText(context, "此地区未查询到号码", Toast.LENGTH_SHORT).show();
                } else {
                    // A POI can carry several numbers joined by semicolons. For example, "123;456"
                    // becomes two dialog entries, and the tapped index selects the one to dial.
                    final String numbers[] = number.split(";");

                    new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("电话号码")
                            .setItems(numbers, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // ACTION_CALL dials immediately without showing the dialer
                                    // first, which on Android requires the CALL_PHONE permission.
                                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + numbers[which]));
                                    context.startActivity(intent);
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button is labelled as cancel. It only shows a toast and
                            // dials nothing.
                            Toast.makeText(context, "已取消拨打电话", Toast.LENGTH_LONG).show();
                        }
                    }).show();
                }
            }
        });
   /*跳到搜索 显示地图页面*/
        viewHolder.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local intent shadows the field. The coordinate point is passed through
                // String.valueOf, so the receiving screen gets its text form rather than separate
                // latitude and longitude extras.
                Intent intent = new Intent();
                intent.putExtra("snippet", poiItems.get(i).getSnippet());
                intent.putExtra("address", String.valueOf(poiItems.get(i).getLatLonPoint()));
                intent.setClass(context, Ac_AddressDetails.class);
                context.startActivity(intent);
            }
        });

        return view;
    }


    class ViewHolder {
        TextView tv_registration;
        TextView tv_address;
        TextView tv_number;

    }

}
