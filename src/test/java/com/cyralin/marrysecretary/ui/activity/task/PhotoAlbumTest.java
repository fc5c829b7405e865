/*
 * Exercises the photo-album screens under Robolectric, with a temporary folder of five small image
 * files as the gallery the image selector reads. setUp writes the files and points the selector at
 * the folder through a system property, which tearDown clears. Each test logs in and opens the
 * album list through openAlbums, then moves from screen to screen with start, while pick plays the
 * selector's part by tapping rows and handing its result to the screen that asked. Saves that need
 * several requests are awaited by settling in bounded loops until the backend rows change.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Photo albums of user 1, from the tools tab: list, one album, create, edit, templates, cover and slideshow. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumTest {

    /**
     * JUnit creates the folder before each test and deletes it afterwards, so each test sees only
     * the five files setUp writes.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        // the gallery stand-in lists photo1.jpg .. photo5.jpg, newest first
        for (int i = 1; i <= 5; i++) {
            // Each file holds three bytes; photo i is dated i seconds before the base, so photo1
            // is at 999999999000 ms and photo5 at 999999995000 ms.
            File photo = gallery.newFile("photo" + i + ".jpg");
            Files.write(photo.toPath(), new byte[] {1, 2, 3});
            photo.setLastModified(1000000000000L - i * 1000L);
        }
        // Points the image selector at the temporary folder; tearDown clears the property so no
        // later test in the same JVM sees it.
        System.setProperty("multi_image_selector.dir", gallery.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("multi_image_selector.dir");
    }

    private Activity openAlbums() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        // Tool 3 of the tools tab is the album list.
        return AppStartTest.tool(3);
    }

    /** Starts what the caller asked for last and lets its requests come back. */
    static Activity start(Activity caller) throws Exception {
        return AppStartTest.next(caller);
    }

    /**
     * Depth-first, parent before children and children in index order; returns the root itself if
     * it matches, else the first matching descendant, or null.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The loop runs only when root is a ViewGroup, so a non-matching leaf falls through to
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The gallery stand-in that the caller opened: taps the rows (0 is the camera) and hands the pick back. */
    static void pick(Activity caller, int... rows) throws Exception {
        // getNextStartedActivity takes the selector's intent off the queue, and the same intent is
        // used when the result is delivered so its request code matches.
        Intent ask = shadowOf(caller).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, ask).setup().get();
        ListView list = first(selector.getWindow().getDecorView(), ListView.class);
        // Rows are tapped in the given order; with the files sorted by date, rows 1 to 5 are
        // photo1 to photo5.
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
        // If the taps have not already finished the selector, the first Button in its window
        // confirms the choice.
        if (!selector.isFinishing()) {
            first(selector.getWindow().getDecorView(), Button.class).performClick();
        }
        // The caller receives the selector's result code and data as if the selector had returned
        // normally.
        shadowOf(caller).receiveResult(ask, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void myAlbumsOneAlbumItsCoverAndTheSlideshowWithMusic() throws Exception {
        Activity albums = openAlbums();
        ListView list = (ListView) albums.findViewById(R.id.lv_small_photos);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("我们的婚纱照", ((TextView) row.findViewById(R.id.tv_small_photo_name)).getText().toString());
        list.performItemClick(row, 0, 0);
        Activity detail = start(albums);
        assertEquals("我们的婚纱照", ((TextView) detail.findViewById(R.id.tv_photoname)).getText().toString());

        detail.findViewById(R.id.iv_cover).performClick();
        Activity covers = start(detail);
        assertEquals("光影婚纱摄影", ((TextView) covers.findViewById(R.id.tv_photostudio)).getText().toString());
        // the splash's fade-out ends as the view system reports it, then the slideshow plays the
        // downloaded music through the device's player stand-in
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(covers.getIntent().getStringExtra("music")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((Animation.AnimationListener) covers).onAnimationEnd(null);
        // Ending the fade by hand makes the splash ask for the slideshow; the media info
        // registered above, 1000 ms long with a preparation delay of 0, gives Robolectric's player
        // something to load for that music source.
        Activity slideshow = start(covers);
        assertTrue(slideshow.getIntent().getStringExtra("music").endsWith("2.mp3"));
        // mediaPlayer is a private field of the slideshow, read by reflection to check that the
        // music is playing.
        MediaPlayer player = ReflectionHelpers.getField(slideshow, "mediaPlayer");
        assertTrue(player.isPlaying());
    }

    @Test
    public void createAnAlbumThenEditItUploadingOnlyTheChangedPhoto() throws Exception {
        Activity albums = openAlbums();
        // The right action-bar button starts a new album with the template choice.
        albums.findViewById(R.id.action_bar_right).performClick();
        Activity templates = start(albums);
        ((GridView) templates.findViewById(R.id.gv_template)).performItemClick(null, 1, 1);
        // Template position 1 is stored later as typeid "2".
        Activity add = start(templates);
        ((EditText) add.findViewById(R.id.et_albumname)).setText("旅拍相册");
        add.findViewById(R.id.sdv_cover).performClick();
        // Row 5 is photo5, the oldest file, taken as the cover.
        pick(add, 5);
        RecyclerView photos = (RecyclerView) add.findViewById(R.id.recyclerView);
        // The add tile is created and bound by hand at position 0 with view type 0, so it can be
        // tapped without a layout pass.
        RecyclerView.ViewHolder addTile = photos.getAdapter().createViewHolder(photos, 0);
        photos.getAdapter().bindViewHolder(addTile, 0);
        addTile.itemView.performClick();
        pick(add, 1, 2);
        add.findViewById(R.id.action_bar_right).performClick();
        // Two photos are below the minimum of three, so saving is refused with a toast.
        assertEquals("请上传3-15张相册照片", ShadowToast.getTextOfLatestToast());
        addTile.itemView.performClick();
        pick(add, 3);
        add.findViewById(R.id.ll_photoMusic).performClick();
        // peek leaves the music intent queued for start, and the saved intent is needed to deliver
        // the chosen music back to the album form.
        Intent askMusic = shadowOf(add).peekNextStartedActivity();
        Activity music = start(add);
        ((ListView) music.findViewById(R.id.lv_musiclist)).performItemClick(null, 0, 0);
        music.findViewById(R.id.action_bar_right).performClick();
        shadowOf(add).receiveResult(askMusic, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertEquals("婚礼进行曲", ((TextView) add.findViewById(R.id.tv_music)).getText().toString());
        add.findViewById(R.id.action_bar_right).performClick();
        // Saving takes several requests; up to 50 settles wait for the second album row, and if it
        // never appears the get below throws.
        for (int i = 0; i < 50 && server.table("album").size() < 2; i++) {
            AppStartTest.settle();
        }
        // Row 0 is the sample album, so the new one is row 1, holding photo1, photo2 and photo3.
        JsonObject album = server.table("album").get(1);
        assertEquals("旅拍相册", album.get("albumname").getAsString());
        assertEquals("2", album.get("typeid").getAsString());
        assertEquals("1", album.get("musictypeid").getAsString());
        JsonArray before = album.getAsJsonArray("imgset");
        assertEquals(3, before.size());

        // the new album's page; the editor gets its downloaded files; in the gallery one of them
        // (row 3: the camera, then the three album files) is dropped and photo1 (row 4) is added
        Activity detail = start(add);
        detail.findViewById(R.id.iv_editor).performClick();
        Activity editor = start(detail);
        GridView grid = (GridView) editor.findViewById(R.id.gv_photo);
        // The last grid item is the add tile that opens the gallery.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.item_image).performClick();
        pick(editor, 3, 4);
        ((EditText) editor.findViewById(R.id.et_albumname)).setText("旅拍相册2");
        // The cover is read before saving so the edit can be checked to keep it.
        String cover = album.get("coverimg").getAsString();
        editor.findViewById(R.id.action_bar_right).performClick();
        // The loop watches this same row object, so the edit has to update that row in place; the
        // size check below confirms no row was added.
        for (int i = 0; i < 50 && !"旅拍相册2".equals(album.get("albumname").getAsString()); i++) {
            AppStartTest.settle();
        }
        assertEquals(2, server.table("album").size());
        JsonArray after = album.getAsJsonArray("imgset");
        assertEquals(3, after.size());
        int kept = 0;
        // Counts the new photo entries that were already in the album: two kept plus one upload
        // gives three.
        for (int i = 0; i < 3; i++) {
            kept += before.contains(after.get(i)) ? 1 : 0;
        }
        assertEquals(after.toString(), 2, kept);
        // one upload only: the backend's fifth file, after the cover and three photos of the first save
        assertTrue(after.toString(), after.toString().contains("/5-photo1.jpg"));
        assertEquals(cover, album.get("coverimg").getAsString());
    }

    @Test
    public void aCoverAndMusicThatCannotBeFetchedEndTheirLoadingWithAMessage() throws Exception {
        int closed;
        // Binding port 0 gets a free port from the system, and closing it at once leaves an
        // address that the cover and music requests fail to reach.
        try (ServerSocket gone = new ServerSocket(0)) {
            closed = gone.getLocalPort();
        }
        JsonObject album = server.table("album").get(0);
        album.addProperty("coverimg", "http://localhost:" + closed + "/album/gone_cover.jpg");
        // The photo list is emptied so that the two messages counted below come from the cover and
        // the music.
        album.add("imgset", new JsonArray());
        server.tables().find("music", "id", "2").addProperty("musictview", "http://localhost:" + closed + "/music/gone.mp3");
        Activity albums = openAlbums();
        ((ListView) albums.findViewById(R.id.lv_small_photos)).performItemClick(null, 0, 0);
        // The count is taken before the detail starts, so only the detail's messages are counted.
        int toasts = ShadowToast.shownToastCount();
        Activity detail = start(albums);
        // The loading dialog is closed even though both downloads failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // one message for the cover and one for the music
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(detail.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewAnotherTemplateAndSaveIt() throws Exception {
        Activity albums = openAlbums();
        ((ListView) albums.findViewById(R.id.lv_small_photos)).performItemClick(null, 0, 0);
        Activity detail = start(albums);
        detail.findViewById(R.id.iv_preview).performClick();
        Activity preview = start(detail);
        assertEquals("http://album.example/share/tpl1.html",
                shadowOf((WebView) preview.findViewById(R.id.wv_content)).getLastLoadedUrl());
        preview.findViewById(R.id.action_bar_right).performClick();
        Activity templates = start(preview);
        ((GridView) templates.findViewById(R.id.gv_template)).performItemClick(null, 1, 1);
        // Choosing template position 1 is settled before the choice page is started from it.
        AppStartTest.settle();
        Activity choice = start(templates);
        assertEquals("http://album.example/share/tpl2.html",
                shadowOf((WebView) choice.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // Saving from the choice page sets the typeid of album 0 to "2" and finishes the page.
        choice.findViewById(R.id.brn_save).performClick();
        AppStartTest.settle();
        assertEquals("2", server.table("album").get(0).get("typeid").getAsString());
        assertTrue(choice.isFinishing());
    }
}
