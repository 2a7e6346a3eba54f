/*
 * Checks the saved-videos list and the share screen it opens. Video files are written straight
 * into the creations folder, and openCreations opens the list from home and waits for its loading
 * dialog to close. row forces a layout so view holders exist, and assertSends taps a share button
 * and follows the started Intent back to the file's bytes through a content Uri. Deleting a row
 * asks for confirmation, then removes both file and row and leaves the empty-state view, also
 * after reopening.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrical.AppStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class ShareTest extends AppTestBase {

    @Test
    public void creationOpensShareScreenThatSendsTheFile() throws Exception {
        HomeActivity home = startApp();
        File older = video("video_1.mp4");
        File newer = video("video_2.mp4");
        MyCreationActivity creations = openCreations(home);
        // Row labels show the file names without the .mp4 extension, with video_2 above video_1.
        assertEquals("video_2", ((TextView) row(creations, 0).findViewById(R.id.img_size)).getText().toString());
        assertEquals("video_1", ((TextView) row(creations, 1).findViewById(R.id.img_size)).getText().toString());

        row(creations, 0).performClick();
        VideoShareActivity share = next(creations, VideoShareActivity.class);
        assertEquals(newer.getPath(), share.getIntent().getStringExtra("url"));
        // The share screen hands the tapped file's path to JZMediaManager, and the player is left
        // in the preparing state.
        assertEquals(newer.getPath(), JZMediaManager.getCurrentDataSource());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, share.videoplayer.currentState);

        // The first three buttons target fixed app packages, and the third sends without a
        // chooser. The last wraps a send with no package in a chooser, so any app may take it.
        assertSends(share, R.id.img_wa, true, "com.whatsapp", newer);
        assertSends(share, R.id.img_fa, true, "com.facebook.katana", newer);
        assertSends(share, R.id.img_insta, false, "com.instagram.android", newer);
        assertSends(share, R.id.img_more, true, null, newer);
    }

    @Test
    public void deleteRemovesFileAndRowThenFolderIsEmpty() throws Exception {
        HomeActivity home = startApp();
        File only = video("video_1.mp4");
        MyCreationActivity creations = openCreations(home);
        row(creations, 0).findViewById(R.id.imgDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the confirmation before the file and the
        // list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(only.exists());
        assertEquals(0, ((RecyclerView) creations.findViewById(R.id.rv_mycreation)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, creations.llErrorInfo.getVisibility());

        // A fresh list of the now empty folder also opens straight into the empty state, with the
        // data layout hidden.
        creations = openCreations(home);
        assertEquals(View.VISIBLE, creations.llErrorInfo.getVisibility());
        assertEquals(View.GONE, creations.rlData.getVisibility());
    }

    /** A saved video: its bytes only, as the screens here decode none. */
    private static File video(String name) throws Exception {
        // The folder is the storage root plus the folder_name_two string. Each file holds its own
        // name as bytes, so two files never share contents and assertSends can tell them apart.
        File file = new File(AppStorage.getRootPath() + "/"
                + RuntimeEnvironment.getApplication().getString(R.string.folder_name_two), name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    private static MyCreationActivity openCreations(HomeActivity home) {
        home.findViewById(R.id.ll_creation).performClick();
        MyCreationActivity creations = next(home, MyCreationActivity.class);
        // Waits for the loading dialog to hide so the rows exist before row is called.
        waitFor("creations listed", () -> !creations.loadingDialog.isShowing());
        return creations;
    }

    private static View row(MyCreationActivity creations, int position) {
        RecyclerView list = creations.findViewById(R.id.rv_mycreation);
        // Without a measure and layout at a fixed 480×800, the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a share button: ACTION_SEND (in a chooser or not) carrying a content Uri of the file. */
    private static void assertSends(Activity share, int button, boolean chooser, String pkg, File file) throws Exception {
        share.findViewById(button).performClick();
        // Idling first lets any posted activity start go out before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(share).getNextStartedActivity();
        // A chooser Intent carries the real send Intent in EXTRA_INTENT, while a direct share is
        // the send Intent itself.
        Intent send = chooser ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(chooser ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, started.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        if (pkg == null) {
            assertNull(send.getPackage());
        } else {
            assertEquals(pkg, send.getPackage());
        }
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading through the content resolver shows that the Uri serves exactly the file's bytes.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }
}
