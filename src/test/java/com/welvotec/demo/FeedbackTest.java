/*
 * Sends feedback through FeedbackActivity, opened from the home tile, and checks what StubServer
 * recorded, the toasts shown and the state the form is left in. Each test reads
 * StubServer.feedback().size() first, because entries from earlier tests stay in that list.
 * Results are then compared against that count and that index.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrics.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

public class FeedbackTest extends AppTestBase {

    @Test
    public void reportReachesServerThenFormResets() {
        FeedbackActivity feedback = openFeedback();
        int before = StubServer.feedback().size();
        // The report radio button makes the recorded type "Report/Issue".
        feedback.findViewById(R.id.rb_report).performClick();
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("The music stops early");
        feedback.findViewById(R.id.txt_send).performClick();
        // The upload runs in the background, so the recorded list is polled until the new entry
        // lands.
        waitFor("feedback sent", () -> StubServer.feedback().size() == before + 1);
        Map<String, String> sent = StubServer.feedback().get(before);
        assertEquals("Report/Issue", sent.get("type"));
        assertEquals("The music stops early", sent.get("description"));
        waitFor("form reset", () -> ((EditText) feedback.findViewById(R.id.et_desc)).getText().length() == 0);
        // After a successful send, the form clears the text and switches the choice back to the
        // feedback button.
        assertTrue(((RadioButton) feedback.findViewById(R.id.rb_feedback)).isChecked());
        assertEquals("Thanks, for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextOrOfflineSendsNothing() throws Exception {
        FeedbackActivity feedback = openFeedback();
        int before = StubServer.feedback().size();
        // An empty description is rejected with a toast before anything else happens.
        feedback.findViewById(R.id.txt_send).performClick();
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network here is present but disconnected, not null, and it must still count as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.txt_send).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Gives any background request that did start time to reach the server before the count is
        // compared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, StubServer.feedback().size());
    }

    @Test
    public void serverErrorIsToldAndTextKept() {
        HomeActivity home = startApp();
        String base = AppConfig.baseUrl;
        // Requests now go to a path the server does not serve, so sending fails; finally puts the
        // real base URL back.
        AppConfig.baseUrl = base + "gone/";
        try {
            home.findViewById(R.id.ll_feedback).performClick();
            FeedbackActivity feedback = next(home, FeedbackActivity.class);
            ((EditText) feedback.findViewById(R.id.et_desc)).setText("Hello");
            feedback.findViewById(R.id.txt_send).performClick();
            waitFor("error told", () -> "Feedback not sent, please try again".equals(ShadowToast.getTextOfLatestToast()));
            // After a failure the text is kept, so the user can send it again.
            assertEquals("Hello", ((EditText) feedback.findViewById(R.id.et_desc)).getText().toString());
        } finally {
            AppConfig.baseUrl = base;
        }
    }

    private static FeedbackActivity openFeedback() {
        HomeActivity home = startApp();
        home.findViewById(R.id.ll_feedback).performClick();
        return next(home, FeedbackActivity.class);
    }
}
