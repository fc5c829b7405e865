/*
 * Tests the cart as user 1. It checks that items are grouped under their stores, that a count
 * change is saved, that a delete is confirmed through a dialog, and that the settle button passes
 * the chosen cart ids on to checkout. Its static helpers are also imported by the address and
 * paying tests. Lookups go straight to the rows the Backend rule serves, so the assertions read
 * the backend's state after each click and not just the screen.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Arrays;


/**
 * The cart, opened from the mine tab as user 1 on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Launches, logs in as user 1, and clicks a row of the mine tab; the screen it starts. */
    static Activity fromMineTab(int row) throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        return AppStartTest.fromMine(row);
    }

    /** The shown row of a list whose text view textId reads text. */
    static View row(ViewGroup list, int textId, String text) {
        // Only the children currently laid out are searched, so a row scrolled off screen is not
        // found; the first child whose text matches wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without that view give null and are skipped, which lets one helper search
            // both store headers and goods rows.
            TextView view = (TextView) list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Clicks a button of the dialog shown last. */
    static void answer(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Settles so the work the button starts has finished before the caller checks the result.
        AppStartTest.settle();
    }

    /**
     * Returns the first row of the table whose field equals value, or null if none does; every row
     * must carry the field, since JsonObject.get gives null for a missing member. The address and
     * paying tests rely on later reads of the returned object showing the backend's changes.
     */
    static JsonObject find(String table, String field, String value) {
        for (JsonObject row : AppStartTest.Backend.server().table(table)) {
            if (value.equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void cartGroupsByStoreChangesCountsRemovesAndChecksOutTheChosen() throws Exception {
        Activity cart = fromMineTab(R.id.ll_shop_cart);
        ViewGroup list = (ViewGroup) cart.findViewById(R.id.elv_shopping_cart);
        // Both store headers must be present; row throws if either is missing.
        row(list, R.id.tv_cart_store_name, "花嫁婚纱馆");
        row(list, R.id.tv_cart_store_name, "甜蜜喜糖铺");

        row(list, R.id.tv_cart_goods_name, "新娘头纱").findViewById(R.id.tv_cart_add).performClick();
        AppStartTest.settle();
        // The plus button writes the new count to cart row 2, and the row on screen shows the same
        // count.
        assertEquals("3", find("cart", "id", "2").get("goods_num").getAsString());
        assertEquals("3", ((TextView) row(list, R.id.tv_cart_goods_name, "新娘头纱").findViewById(R.id.tv_cart_num)).getText());

        // After one item is checked and delete is pressed, the dialog's negative button is the one
        // that confirms, and cart row 1 is removed.
        row(list, R.id.tv_cart_goods_name, "蕾丝拖尾婚纱").findViewById(R.id.cb_cart_goods).performClick();
        cart.findViewById(R.id.tv_cart_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(find("cart", "id", "1"));

        // Select all then covers the remaining rows, ids 2 and 3, which the settle button passes
        // on as cart_list.
        cart.findViewById(R.id.cb_cart_all).performClick();
        assertEquals("合计：￥852.00", text(cart, R.id.tv_cart_total));
        cart.findViewById(R.id.tv_cart_settle).performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(Ac_CheckInformation.class.getName(), checkout.getComponent().getClassName());
        assertEquals(Arrays.asList("2", "3"), checkout.getStringArrayListExtra("cart_list"));
        assertEquals("0", checkout.getStringExtra("is_virtual"));
    }
}
