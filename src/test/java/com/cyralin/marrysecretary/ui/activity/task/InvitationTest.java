/*
 * Walks through user 1's electronic-invitation screens against the test backend. It covers the
 * list with preview, share and delete, the guests' replies, creation from a template, editing of
 * text, venue and music, reordering and deleting pages, and photo uploads for covers and pages.
 * Screens are chained with PhotoAlbumTest.start, and private adapters, dialogs and forms are read
 * through ReflectionHelpers. After each action the test settles the app and reads the backend's
 * tables to see what was stored. Photo tests write files into a fresh temporary folder and name it
 * through the multi_image_selector.dir system property, then clear that property once the upload
 * has finished. Tests that crop or compose photos run in NATIVE graphics mode so that those files
 * decode as real bitmaps.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cyralin.marrysecretary.ui.activity.task.PhotoAlbumTest.pick;
import static com.cyralin.marrysecretary.ui.activity.task.PhotoAlbumTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.ui.invitation.InvitationMainActivity;
import com.cyralin.marrysecretary.ui.invitation.InvitationPreviewActivity;
import com.cyralin.marrysecretary.util.screenshot.CropImageView;
import com.cyralin.marrysecretary.view.ContainerZoomImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.robolectric.util.ReflectionHelpers;


/** Electronic invitations of user 1, from the tools tab: the list, preview and share, delete, and the guests' replies. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    /**
     * JUnit makes a new instance of the class for every test, and with it a new Backend object.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Create → the template at position → its preview → use: the text screen of the new invitation. */
    private static Activity textOfTemplate(Activity invitations, int position) throws Exception {
        invitations.findViewById(R.id.btn_create_invitation).performClick();
        Activity templates = start(invitations);
        RecyclerView grid = (RecyclerView) templates.findViewById(R.id.recyclerView);
        // The tile is created and bound by hand as view type 0, instead of waiting for the grid to
        // lay out. This way any template position can be used, whether it is on screen or not.
        RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(tile, position);
        tile.itemView.performClick();
        Activity preview = start(templates);
        preview.findViewById(R.id.btn_use).performClick();
        return start(preview);
    }

    private Activity openInvitations() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        return AppStartTest.tool(1);
    }

    /** The list's invitation at position → its preview → use: the screen it opens. */
    private Activity use(int position) throws Exception {
        Activity invitations = openInvitations();
        row(invitations, position).performClick();
        Activity preview = start(invitations);
        preview.findViewById(R.id.btn_use).performClick();
        return start(preview);
    }

    /** The item view of the list's row, bound as the list binds it. */
    private static View row(Activity activity, int position) {
        // mAdapter is the list's private adapter. Building a holder from it avoids depending on
        // which rows the RecyclerView has laid out.
        RecyclerView.Adapter adapter = ReflectionHelpers.getField(activity, "mAdapter");
        ViewGroup parent = (ViewGroup) activity.findViewById(R.id.recyclerView);
        // Asking the adapter for the view type at that position keeps rows of different kinds
        // bound with the layout each one expects.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void myInvitationsPreviewShareAndDelete() throws Exception {
        Activity invitations = openInvitations();
        RecyclerView.Adapter adapter = ReflectionHelpers.getField(invitations, "mAdapter");
        // The backend's sample data has three invitations for this user.
        assertEquals(3, adapter.getItemCount());
        // newest first: invitations 3, 2, 1
        row(invitations, 2).performClick();
        Intent open = shadowOf(invitations).getNextStartedActivity();
        // Building with create() alone lets the URL be read before the later lifecycle steps load
        // anything else into the WebView and change getLastLoadedUrl.
        ActivityController<InvitationPreviewActivity> opening = Robolectric.buildActivity(InvitationPreviewActivity.class, open).create();
        Activity preview = opening.get();
        WebView page = (WebView) preview.findViewById(R.id.webView);
        // the page it loads before its music calls on resume
        assertEquals("http://invitation.example/show/1.html", shadowOf(page).getLastLoadedUrl());
        opening.start().resume().visible();
        Toolbar toolbar = (Toolbar) preview.findViewById(R.id.toolbar);
        // The toolbar's menu listener is private. Calling it with item 0 does what a tap on the
        // first menu item would do, which here is sharing, as the popup check shows.
        ReflectionHelpers.<Toolbar.OnMenuItemClickListener>getField(toolbar, "mOnMenuItemClickListener")
                .onMenuItemClick(toolbar.getMenu().getItem(0));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(share);

        // Row 1 is invitation 2. Its delete icon only asks first; the LiveDialog stored in
        // mLiveDialog holds the confirm button.
        row(invitations, 1).findViewById(R.id.iv_delete).performClick();
        LiveDialog confirm = ReflectionHelpers.getField(invitations, "mLiveDialog");
        confirm.getConfirm().performClick();
        AppStartTest.settle();
        assertNull(server.tables().find("invitation", "id", "2"));
        // The same adapter object read before the delete now counts 2.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void guestsRepliesByAnswerAndDeleteOne() throws Exception {
        Activity invitations = openInvitations();
        invitations.findViewById(R.id.btn_feedback).performClick();
        Intent next = shadowOf(invitations).getNextStartedActivity();
        // setup() runs the lifecycle through resume, and the settle after it lets the replies
        // arrive before the counters are read.
        Activity replies = Robolectric.buildActivity(Ac_GuestFeedback.class, next).setup().get();
        AppStartTest.settle();
        // Each counter wraps its answer's count in parentheses: 2 attending, 1 undecided, 1
        // absent.
        assertEquals("(2)", ((TextView) replies.findViewById(R.id.tv_feast_number)).getText().toString());
        assertEquals("(1)", ((TextView) replies.findViewById(R.id.tv_undetermined_number)).getText().toString());
        assertEquals("(1)", ((TextView) replies.findViewById(R.id.tv_absent_number)).getText().toString());
        ListView attending = ReflectionHelpers.getField(replies, "lv_Feast");
        BaseAdapter attendingRows = ReflectionHelpers.getField(replies, "feastAdpater");
        assertEquals(2, attendingRows.getCount());
        // getView with a null convertView inflates a fresh row. The ListView is passed only as the
        // parent.
        View first = attendingRows.getView(0, null, attending);
        assertEquals("刘洋", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        replies.findViewById(R.id.lay_undetermined).performClick();
        AppStartTest.settle();
        BaseAdapter undecided = ReflectionHelpers.getField(replies, "undeterminedAdpater");
        // The attending ListView is reused here only as the parent for inflation.
        assertEquals("陈静", ((TextView) undecided.getView(0, null, attending).findViewById(R.id.tv_name)).getText().toString());

        // The first row was inflated before the tab switch, yet its delete icon still acts on
        // reply 2. Removing that reply drops the attending count to (1).
        first.findViewById(R.id.img_delete).performClick();
        LiveDialog confirm = ReflectionHelpers.getField(replies, "liveDialog");
        confirm.getConfirm().performClick();
        AppStartTest.settle();
        assertNull(server.tables().find("feedback", "id", "2"));
        assertEquals("(1)", ((TextView) replies.findViewById(R.id.tv_feast_number)).getText().toString());
    }

    @Test
    public void createOneFromATemplateWithItsTextAndReopenIt() throws Exception {
        Activity invitations = openInvitations();
        // Template position 1 is stored as tplid 2 below.
        Activity text = textOfTemplate(invitations, 1);
        // the names, time and venue of the user's last invitation come prefilled, the lunar date with them
        EditText groom = (EditText) text.findViewById(R.id.et_mname);
        assertEquals("李明", groom.getText().toString());
        // An empty groom name is refused with the warningMname toast. The test then fills in both
        // names and saves again.
        groom.setText("");
        save(text);
        assertEquals(text.getString(R.string.warningMname), ShadowToast.getTextOfLatestToast());
        groom.setText("张强");
        ((EditText) text.findViewById(R.id.et_wname)).setText("赵敏");
        save(text);
        AppStartTest.settle();
        // The new row is found under id 4, after the three sample invitations.
        JsonObject made = server.tables().find("invitation", "id", "4");
        assertEquals("张强", made.get("mname").getAsString());
        assertEquals("2", made.get("tplid").getAsString());
        // 2027-05-01 is the 25th day of the third lunar month
        assertTrue(made.get("marrychina").getAsString(), made.get("marrychina").getAsString().startsWith("农历:3月25"));
        assertEquals("http://img.example/invitation/text/1", made.get("imgbgurl").getAsString());

        Activity main = start(text);
        // The next screen is the new invitation's main page. Its edit button is visible, and
        // reopening the text from it shows the wname that was just saved.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ib_invitation_edit).getVisibility());
        main.findViewById(R.id.ib_invitation_edit).performClick();
        Activity again = start(main);
        assertEquals("赵敏", ((EditText) again.findViewById(R.id.et_wname)).getText().toString());
    }


    @Test
    public void reorderAndDeleteItsPages() throws Exception {
        // Position 2 in the newest-first list is invitation 1.
        Activity main = use(2);
        main.findViewById(R.id.invitation_turn).performClick();
        Activity turn = start(main);
        RecyclerView pages = (RecyclerView) turn.findViewById(R.id.recyclerView);
        // Invitation 1 starts with three pages, which the checks below find as invitation_page 1,
        // 2 and 3.
        assertEquals(3, pages.getAdapter().getItemCount());
        // a drag of the first page onto the second, as the touch helper reports it
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(ReflectionHelpers.getField(turn, "mItemTouchHelper"), "mCallback");
        // The new order reaches the backend only when back is pressed, as the listorder checks
        // after onBackPressed show.
        drag.onMove(pages, pages.findViewHolderForAdapterPosition(0), pages.findViewHolderForAdapterPosition(1));
        // After the swap, position 2 still holds page 3, so confirming its delete removes
        // invitation_page 3.
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete).performClick();
        ReflectionHelpers.<LiveDialog>getField(turn, "mLiveDialog").getConfirm().performClick();
        AppStartTest.settle();
        assertNull(server.tables().find("invitation_page", "id", "3"));
        turn.onBackPressed();
        AppStartTest.settle();
        assertTrue(turn.isFinishing());
        // listorder is numbered again from 0 over the remaining pages in the order shown: page 2
        // first, then page 1.
        assertEquals("0", server.tables().find("invitation_page", "id", "2").get("listorder").getAsString());
        assertEquals("1", server.tables().find("invitation_page", "id", "1").get("listorder").getAsString());
        // Rebuilt from the main screen's intent, the form reloads from the backend. Its pages at
        // indices 1 and 2 come back in the saved order.
        Activity reopened = Robolectric.buildActivity(InvitationMainActivity.class, main.getIntent()).setup().get();
        AppStartTest.settle();
        InvitationForm form = ReflectionHelpers.getField(reopened, "mInvitationForm");
        assertEquals("相知", form.getPages().get(1).getTitle());
        assertEquals("相遇", form.getPages().get(2).getTitle());
    }

    @Test
    public void aPageDraggedDownOneGridRowIsSavedInTheShownOrder() throws Exception {
        // A fourth page for invitation 1, with listorder 3, is added to the backend table before
        // the screen loads.
        JsonObject fourth = new JsonObject();
        fourth.addProperty("id", "5");
        fourth.addProperty("invitid", "1");
        fourth.addProperty("tplid", "1");
        fourth.addProperty("title", "相伴");
        fourth.addProperty("imgnumber", 0);
        fourth.addProperty("imgsrc", "http://img.example/invitation/1_p4.jpg");
        fourth.addProperty("listorder", "3");
        server.table("invitation_page").add(fourth);
        Activity main = use(2);
        main.findViewById(R.id.invitation_turn).performClick();
        Activity turn = start(main);
        RecyclerView pages = (RecyclerView) turn.findViewById(R.id.recyclerView);
        assertEquals(4, pages.getAdapter().getItemCount());
        // the first page dragged straight down onto the first of the second row: one step of three places
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(ReflectionHelpers.getField(turn, "mItemTouchHelper"), "mCallback");
        // A single onMove from 0 to 3 moves the page instead of swapping it: [1, 2, 3, 5] becomes
        // [2, 3, 5, 1], and each page in between shifts up one place.
        drag.onMove(pages, pages.findViewHolderForAdapterPosition(0), pages.findViewHolderForAdapterPosition(3));
        // Pressing back stores the order shown as listorder 0 to 3.
        turn.onBackPressed();
        AppStartTest.settle();
        assertEquals("0", server.tables().find("invitation_page", "id", "2").get("listorder").getAsString());
        assertEquals("1", server.tables().find("invitation_page", "id", "3").get("listorder").getAsString());
        assertEquals("2", server.tables().find("invitation_page", "id", "5").get("listorder").getAsString());
        assertEquals("3", server.tables().find("invitation_page", "id", "1").get("listorder").getAsString());
    }

    @Test
    public void editTheVenueOnTheMapAndTheMusic() throws Exception {
        // The property names a JSON file of places for the map screen's search. It is cleared
        // after the assertions below.
        System.setProperty("amap.places", "src/test/resources/places.json");
        Activity main = use(2);
        main.findViewById(R.id.ib_invitation_edit).performClick();
        Activity text = start(main);
        text.findViewById(R.id.lay_address).performClick();
        // peekNextStartedActivity reads the started intent without removing it from the queue. The
        // intent is kept so receiveResult can match the result to this request.
        Intent askMap = shadowOf(text).peekNextStartedActivity();
        Activity map = start(text);
        ((EditText) map.findViewById(R.id.edt_poi_search)).setText("锦华");
        // Settling after the text change lets the search results reach the tips list before the
        // list is read.
        AppStartTest.settle();
        ListView tips = (ListView) map.findViewById(R.id.lv_keywords);
        assertEquals("锦华婚宴酒店", tips.getAdapter().getItem(0).toString());
        tips.performItemClick(null, 0, 0);
        AppStartTest.settle();
        map.findViewById(R.id.action_bar_right).performClick();
        // Activities built one by one are not linked to each other, so the map's result code and
        // intent are handed to the text screen by hand.
        shadowOf(text).receiveResult(askMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("锦华婚宴酒店", ((TextView) text.findViewById(R.id.tv_address)).getText().toString());

        text.findViewById(R.id.ll_music).performClick();
        Intent askMusic = shadowOf(text).peekNextStartedActivity();
        Activity music = start(text);
        ((ListView) music.findViewById(R.id.lv_musiclist)).performItemClick(null, 1, 1);
        music.findViewById(R.id.action_bar_right).performClick();
        shadowOf(text).receiveResult(askMusic, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        save(text);
        AppStartTest.settle();
        JsonObject edited = server.tables().find("invitation", "id", "1");
        assertEquals("锦华婚宴酒店", edited.get("detailaddress").getAsString());
        // The latitude comes from the place picked out of the places file.
        assertEquals("39.9412", edited.get("latitude").getAsString());
        assertEquals("2", edited.get("musictypeid").getAsString());
        System.clearProperty("amap.places");
        // reopened, the invitation names the new song
        Activity reopened = Robolectric.buildActivity(InvitationMainActivity.class, main.getIntent()).setup().get();
        AppStartTest.settle();
        reopened.findViewById(R.id.ib_invitation_edit).performClick();
        assertEquals("今天你要嫁给我", ((TextView) start(reopened).findViewById(R.id.tv_musicname)).getText().toString());
    }

    @Test
    public void anInvitationWhosePhotosCannotBeFetchedForMergingLeavesItsTextScreenUsable() throws Exception {
        // invitation 2 on the photo template with a stored photo; the image server hands out no files
        JsonObject second = server.tables().find("invitation", "id", "2");
        second.addProperty("tplid", "3");
        second.addProperty("imagenumber", 1);
        second.addProperty("imgbg", "http://img.example/invitation/2_photo.jpg");
        // Position 1 in the newest-first list is invitation 2.
        Activity main = use(1);
        main.findViewById(R.id.ib_invitation_edit).performClick();
        Activity text = start(main);
        ((EditText) text.findViewById(R.id.et_wname)).setText("王小芳");
        save(text);
        AppStartTest.settle();
        assertEquals("王小芳", server.tables().find("invitation", "id", "2").get("wname").getAsString());
        // Even though the photos cannot be fetched, the text is stored, the screen stays open and
        // the loading dialog is hidden again.
        assertFalse(text.isFinishing());
        assertFalse(ReflectionHelpers.<Dialog>getField(text, "mLoadDialog").isShowing());
    }

    @Test
    public void anInvitationOfTheFirstKindItsTextAndPreview() throws Exception {
        // Position 0 in the newest-first list is invitation 3.
        Activity edit = use(0);
        // its text, stored and handed back
        edit.findViewById(R.id.ll_info).performClick();
        Intent askInfo = shadowOf(edit).peekNextStartedActivity();
        Activity info = start(edit);
        assertEquals("2026-12-31 18:00", ((TextView) info.findViewById(R.id.marry_time)).getText().toString());
        ((EditText) info.findViewById(R.id.et_invitationname)).setText("");
        ((EditText) info.findViewById(R.id.et_wname)).setText("王小芳");
        // The emptied invitation name is not refused here: the save goes through and the row takes
        // the new wname.
        info.findViewById(R.id.action_bar_right).performClick();
        AppStartTest.settle();
        JsonObject stored = server.tables().find("invitation", "id", "3");
        assertEquals("王小芳", stored.get("wname").getAsString());
        assertEquals("http://img.example/invitation/con/1", stored.get("imgbgurl").getAsString());
        shadowOf(edit).receiveResult(askInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

        // its photos: two from the gallery stand-in, uploaded, their addresses stored
        File gallery = Files.createTempDirectory("gallery").toFile();
        // One-byte files are enough here, because the assertions only count the uploaded
        // addresses.
        Files.write(new File(gallery, "photo1.jpg").toPath(), new byte[] {1});
        Files.write(new File(gallery, "photo2.jpg").toPath(), new byte[] {2});
        System.setProperty("multi_image_selector.dir", gallery.getPath());
        edit.findViewById(R.id.ll_photo).performClick();
        Activity photos = start(edit);
        GridView grid = (GridView) photos.findViewById(R.id.gv_photo);
        // The last cell of the photo grid is the one whose image opens the gallery.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.item_image).performClick();
        pick(photos, 1, 2);
        photos.findViewById(R.id.action_bar_right).performClick();
        // Polls for at most 50 settles until the row fetched above has imgset, so a stalled upload
        // ends the loop instead of hanging the test.
        for (int i = 0; i < 50 && !stored.has("imgset"); i++) {
            AppStartTest.settle();
        }
        System.clearProperty("multi_image_selector.dir");
        assertEquals(2, stored.getAsJsonArray("imgset").size());
        assertTrue(photos.isFinishing());
        edit.findViewById(R.id.ll_preview).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        // Only create() runs before the URL is read, just as with the list's preview above.
        ActivityController<Ac_Preview> opening = Robolectric.buildActivity(Ac_Preview.class, open).create();
        AppStartTest.settle();
        assertEquals("http://invitation.example/show/3.html",
                shadowOf((WebView) opening.get().findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
    /** Native graphics: the picked photo is decoded, as on a device, and cropped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoverOfAnInvitationOfTheFirstKindCroppedAndStored() throws Exception {
        // Writes the two PNG files and points the gallery at them. With NATIVE graphics they
        // decode to real 400 by 600 bitmaps for cropping.
        gallery();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity invitations = openInvitations();
        row(invitations, 0).performClick();
        Activity preview = start(invitations);
        preview.findViewById(R.id.btn_use).performClick();
        Activity edit = start(preview);
        edit.findViewById(R.id.ll_covers).performClick();
        Intent askCover = shadowOf(edit).peekNextStartedActivity();
        Activity covers = start(edit);
        covers.findViewById(R.id.action_bar_right).performClick();
        // Confirming before any photo is in the crop view is refused with the nocropcave toast.
        assertEquals(covers.getString(R.string.nocropcave), ShadowToast.getTextOfLatestToast());
        // The CropImageView is the first child of ll_bg, and a click on its selection view leads
        // to the gallery.
        CropImageView crop = (CropImageView) ((ViewGroup) covers.findViewById(R.id.ll_bg)).getChildAt(0);
        crop.getSelView().performClick();
        pick(covers, 1);
        AppStartTest.settle();
        covers.findViewById(R.id.action_bar_right).performClick();
        JsonObject stored = server.tables().find("invitation", "id", "3");
        // Polls for at most 50 settles until the row has coverimg.
        for (int i = 0; i < 50 && !stored.has("coverimg"); i++) {
            AppStartTest.settle();
        }
        System.clearProperty("multi_image_selector.dir");
        assertTrue(stored.get("coverimg").getAsString().startsWith("http://img.example/"));
        assertEquals("http://img.example/invitation/cover/con/1", stored.get("imgbgurl").getAsString());
        // the background composed with the uploaded photo in the template's slot
        JsonObject composed = server.table("invitation_cover").get(0);
        // The invitation_cover row records the same uploaded path, and the template slot's x
        // coordinate as 180.
        assertEquals(stored.get("coverimg"), composed.get("savepath"));
        assertEquals("180", composed.get("xcoordinates").getAsString());
        shadowOf(edit).receiveResult(askCover, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        // Once the editor has received the cover result, its own result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // reopened from the list, the editor is handed the new cover
        Activity again = Robolectric.buildActivity(Ac_Invitation.class, invitations.getIntent()).setup().get();
        AppStartTest.settle();
        row(again, 0).performClick();
        Activity preview2 = start(again);
        preview2.findViewById(R.id.btn_use).performClick();
        Invitation reopened = (Invitation) shadowOf(preview2).getNextStartedActivity().getSerializableExtra("InvitationDelBean");
        assertEquals(stored.get("coverimg").getAsString(), reopened.getCoverimg());
        assertEquals("http://img.example/invitation/cover/con/1", reopened.getImgbgurl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoOfAPageReplacedAndShownOnReopening() throws Exception {
        gallery();
        // Position 1 in the newest-first list is invitation 2. Row 1 of its main screen is a page
        // with one photo slot.
        Activity main = use(1);
        row(main, 1).performClick();
        Activity merge = start(main);
        List<ContainerZoomImageView> slots = ReflectionHelpers.getField(merge, "mContainerZoomImageViews");
        assertEquals(1, slots.size());
        // mAddView is the slot's private add control, and clicking it leads to the gallery.
        ReflectionHelpers.<View>getField(slots.get(0), "mAddView").performClick();
        pick(merge, 1);
        save(merge);
        JsonObject page = server.tables().find("invitation_page", "id", "4");
        // Waits for at most 50 settles for the merge screen to finish after the upload.
        for (int i = 0; i < 50 && !merge.isFinishing(); i++) {
            AppStartTest.settle();
        }
        System.clearProperty("multi_image_selector.dir");
        assertTrue(page.get("imgsrc").getAsString().startsWith("http://img.example/"));
        String photo = page.getAsJsonArray("img2srcs").get(0).getAsString();
        // The stored photo must be a new upload, not the page's earlier address that contains
        // 2_p1_photo.
        assertTrue(photo, photo.startsWith("http://img.example/") && !photo.contains("2_p1_photo"));
        Activity reopened = Robolectric.buildActivity(InvitationMainActivity.class, main.getIntent()).setup().get();
        AppStartTest.settle();
        InvitationForm form = ReflectionHelpers.getField(reopened, "mInvitationForm");
        assertEquals(photo, form.getPages().get(1).getImg2srcs().get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addAPageFromTheTemplateWithItsPhotos() throws Exception {
        gallery();
        Activity main = use(2);
        RecyclerView.Adapter tiles = ReflectionHelpers.getField(main, "mAdapter");
        // The second-to-last tile of the main screen opens the page templates.
        row(main, tiles.getItemCount() - 2).performClick();
        Activity pages = start(main);
        // the pages of template 1
        assertEquals(2, ReflectionHelpers.<RecyclerView.Adapter>getField(pages, "mAdapter").getItemCount());
        row(pages, 0).performClick();
        Activity merge = start(pages);
        // the gallery opens by itself for the page's two photos
        pick(merge, 1, 2);
        save(merge);
        for (int i = 0; i < 50 && !merge.isFinishing(); i++) {
            AppStartTest.settle();
        }
        System.clearProperty("multi_image_selector.dir");
        // The new page is stored as invitation_page 5 under invitation 1, with both photo
        // addresses.
        JsonObject added = server.tables().find("invitation_page", "id", "5");
        assertEquals("1", added.get("invitid").getAsString());
        assertEquals(2, added.getAsJsonArray("img2srcs").size());
        Activity reopened = Robolectric.buildActivity(InvitationMainActivity.class, main.getIntent()).setup().get();
        AppStartTest.settle();
        InvitationForm form = ReflectionHelpers.getField(reopened, "mInvitationForm");
        assertEquals(4, form.getPages().size() - 3);
        // The reloaded form holds the added page at index 4, after the stored pages.
        assertEquals("执手", form.getPages().get(4).getTitle());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewInvitationWithACoverPhotoThenAnotherPhoto() throws Exception {
        gallery();
        Activity invitations = openInvitations();
        Activity text = textOfTemplate(invitations, 2);
        // The text is saved with its prefilled values, and the merge screen opens next.
        save(text);
        AppStartTest.settle();
        // template 3 has a photo slot: the gallery opens by itself
        Activity merge = start(text);
        pick(merge, 1);
        save(merge);
        for (int i = 0; i < 50 && !merge.isFinishing(); i++) {
            AppStartTest.settle();
        }
        JsonObject made = server.tables().find("invitation", "id", "4");
        // The uploaded cover photo is stored in imgbg, and the template's text image in textimgbg.
        String photo = made.get("imgbg").getAsString();
        assertTrue(photo, photo.startsWith("http://img.example/"));
        assertEquals("http://img.example/invitation/text/1", made.get("textimgbg").getAsString());
        // The main screen opens from merge. Its row 0 leads back to the photo screen, which
        // receives the stored photo in the Imgbg extra.
        Activity main = start(merge);
        row(main, 0).performClick();
        Activity again = start(main);
        // reopened, the slot shows the stored photo; another one replaces it
        assertEquals(photo, again.getIntent().getStringExtra("Imgbg"));
        ContainerZoomImageView slot = ReflectionHelpers.<List<ContainerZoomImageView>>getField(again, "mContainerZoomImageViews").get(0);
        ReflectionHelpers.<View>getField(slot, "mAddView").performClick();
        pick(again, 2);
        save(again);
        for (int i = 0; i < 50 && !again.isFinishing(); i++) {
            AppStartTest.settle();
        }
        System.clearProperty("multi_image_selector.dir");
        // The same row is read again after the second upload: imgbg must now hold a different
        // uploaded address.
        assertTrue(made.get("imgbg").getAsString().startsWith("http://img.example/"));
        assertNotEquals(photo, made.get("imgbg").getAsString());
    }

    /** Two photos (400 x 600) in the folder of the gallery stand-in. */
    private static void gallery() throws Exception {
        // A new temporary folder on every call, so photos left by earlier tests can never be
        // picked.
        File gallery = Files.createTempDirectory("gallery").toFile();
        for (String name : new String[] {"photo1.png", "photo2.png"}) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(gallery, name))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Each caller clears this property once its upload is done.
        System.setProperty("multi_image_selector.dir", gallery.getPath());
    }

    private static void save(Activity text) {
        // The toolbar's menu listener is private. Calling it with item 0 takes the place of a tap
        // on the first menu item.
        Toolbar toolbar = (Toolbar) text.findViewById(R.id.toolbar);
        ReflectionHelpers.<Toolbar.OnMenuItemClickListener>getField(toolbar, "mOnMenuItemClickListener")
                .onMenuItemClick(toolbar.getMenu().getItem(0));
    }
}
