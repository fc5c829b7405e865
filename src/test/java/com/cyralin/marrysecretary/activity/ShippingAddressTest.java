/*
 * Exercises the shipping-address screens as user 1: the list opened from the mine tab, the add
 * form with its three-level region picker, editing a row, making a row the default and deleting
 * one. Each step is checked on both sides: on the backend's address table through find, and on the
 * list adapter, which the app reloads after every change. The helpers for the list rows, backend
 * lookups and opening from the mine tab are shared with ShoppingCartTest; the ones here fill the
 * form and drive the picker.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Addresses: list, add with the region picker, edit, set default, remove, as user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Clicks the item of the region picker's list that reads name. */
    private static void choose(Activity picker, String name) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.lv_area);
        // The regions load asynchronously, so it settles up to 100 times while the adapter is
        // still empty; if it stays empty, the loop below runs zero times and the AssertionError is
        // thrown.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            AppStartTest.settle();
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals, so the adapter's items must be the plain region
            // names; the first match wins.
            if (name.equals(list.getAdapter().getItem(i))) {
                // The click loads the next level into the same list, which the next call waits for
                // in the same way.
                list.performItemClick(null, i, i);
                AppStartTest.settle();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /**
     * Sets the three text fields of the add or edit form; the region is not set here and comes
     * only from the picker.
     */
    private static void fill(Activity form, String name, String phone, String address) {
        ((EditText) form.findViewById(R.id.edt_true_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_mob_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.tv_address)).setText(address);
    }

    @Test
    public void addWithTheRegionPickerEditSetDefaultAndRemove() throws Exception {
        Activity list = fromMineTab(R.id.ll_address);
        ListView rows = (ListView) list.findViewById(R.id.lv_address);
        // The list starts with the user's two addresses.
        assertEquals(2, rows.getAdapter().getCount());

        list.findViewById(R.id.action_bar_right).performClick();
        Activity add = next(list);
        // An empty receiver name must be refused before anything is saved: the toast appears and
        // the table still holds its three rows.
        fill(add, "", "13700000000", "中山大道 9 号");
        add.findViewById(R.id.tv_success).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.table("address").size());

        fill(add, "王小", "13700000000", "中山大道 9 号");
        add.findViewById(R.id.tv_area_info).performClick();
        Activity picker = next(add);
        choose(picker, "广东省");
        choose(picker, "广州市");
        choose(picker, "越秀区");
        // Picking the third level closes the picker and hands the three names back to the form,
        // joined with spaces, as area_info shows below.
        assertTrue(picker.isFinishing());
        add.findViewById(R.id.rl_set_default).performClick();
        add.findViewById(R.id.tv_success).performClick();
        AppStartTest.settle();
        JsonObject added = find("address", "true_name", "王小");
        assertEquals("广东省 广州市 越秀区", added.get("area_info").getAsString());
        assertEquals("1", added.get("is_default").getAsString());
        // Making the new address the default clears the flag on address 1.
        assertEquals("0", find("address", "id", "1").get("is_default").getAsString());
        assertEquals(3, rows.getAdapter().getCount());

        row(rows, R.id.tv_user_name, "李小的妈妈").findViewById(R.id.img_modify_address).performClick();
        // The edit screen is started by the list activity, not by the row view, so next(list)
        // finds it.
        Activity edit = next(list);
        ((EditText) edit.findViewById(R.id.edt_true_name)).setText("李妈妈");
        edit.findViewById(R.id.tv_success).performClick();
        AppStartTest.settle();
        assertEquals("李妈妈", find("address", "id", "2").get("true_name").getAsString());

        row(rows, R.id.tv_user_name, "李小").findViewById(R.id.tv_set_default).performClick();
        AppStartTest.settle();
        assertEquals("1", find("address", "id", "1").get("is_default").getAsString());
        // added was fetched before this change, yet it now shows the flag cleared, so find returns
        // the object the backend itself updates.
        assertEquals("0", added.get("is_default").getAsString());

        row(rows, R.id.tv_user_name, "李妈妈").findViewById(R.id.img_delete).performClick();
        AppStartTest.settle();
        // Deletion removes the row from the table, and the list drops back to two rows.
        assertNull(find("address", "id", "2"));
        assertEquals(2, rows.getAdapter().getCount());
    }
}
