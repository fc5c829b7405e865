/*
 * Lists a user's delivery addresses. Each row shows area plus street, recipient name and mobile
 * number, with a marker that reflects the default flag. The row controls only forward to the
 * CustomCommentOnClick passed in, sending an integer and an action code: 1 from the delete image,
 * 2 from the modify image, and 3 from either the set-default text or the marker. Codes 1 and 3
 * send the address id parsed as an integer, while code 2 sends the row position, so the receiver
 * must read the first argument according to the code.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.marrysecretary.model.AddressBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 送货地址
 */
public class ShippingAddressAdpater extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and swapped by setAddress, which also redraws. getCount reads its size
     * directly, so this list must be non-null.
     */
    private List<AddressBean> address;
    private CustomCommentOnClick customCommentOnClick;
    public ShippingAddressAdpater(Context context,List<AddressBean> lists,CustomCommentOnClick customCommentOnClick){
        mContext=context;
        address=lists;
        this.customCommentOnClick=customCommentOnClick;
    }
    public void setAddress(List<AddressBean> lists){
        this.address=lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return address.size();
    }

    @Override
    public Object getItem(int i) {
        return address.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if (view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.itme_shipping_address,null);
            viewHolder.tv_selected = view.findViewById(R.id.tv_selected);
            viewHolder.tv_user_address = view.findViewById(R.id.tv_user_address);
            viewHolder.tv_user_name = view.findViewById(R.id.tv_user_name);
            viewHolder.tv_user_phone = view.findViewById(R.id.tv_user_phone);
            viewHolder.tv_set_default = view.findViewById(R.id.tv_set_default);
            viewHolder.img_delete = view.findViewById(R.id.img_delete );
            viewHolder.img_modify_address = view.findViewById(R.id.img_modify_address);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.tv_user_address.setText(address.get(position).getArea_info()+address.get(position).getAddress());
        viewHolder.tv_user_name.setText(address.get(position).getTrue_name());
        viewHolder.tv_user_phone.setText(address.get(position).getMob_phone());
        // Only the exact string "1" marks the default address. The else branch resets the icon so
        // that recycled rows never keep another row's marker.
        if (address.get(position).getIs_default().equals("1")){
            viewHolder.tv_selected.setBackgroundResource(R.drawable.icon_selected);
        }else {
            viewHolder.tv_selected.setBackgroundResource(R.drawable.icon_selected_un);
        }

        // The listeners are reassigned on every bind, which replaces those left from the row's
        // previous use, and each one captures the position of this bind.
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id string is parsed with Integer.valueOf, which throws NumberFormatException
                // for a non-numeric id.
                customCommentOnClick.click(Integer.valueOf(address.get(position).getAddress_id()),1);
            }
        });
        viewHolder.img_modify_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Edit reports the position instead of the id. For example, 0 means the first
                // address in the current list.
                customCommentOnClick.click(position,2);
            }
        });

        viewHolder.tv_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customCommentOnClick.click(Integer.valueOf(address.get(position).getAddress_id()),3);
            }
        });
        // Tapping the marker sends the same id and code 3 as the set-default text, so both
        // controls trigger the same action.
        viewHolder.tv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customCommentOnClick.click(Integer.valueOf(address.get(position).getAddress_id()),3);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView tv_selected,tv_user_address,tv_user_name,tv_user_phone,tv_set_default;
        ImageView img_delete,img_modify_address;
    }
}
