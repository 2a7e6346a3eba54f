/*
 * Drives the template browser opened from the home screen's video maker tile. It checks the
 * category chips, the paged grids, search, the offline panels and favouriting from the
 * downloaded-templates tab. The static helpers openBrowser, page, texts and tap are also called
 * from other test classes. texts forces a measure and layout so RecyclerView rows exist before
 * they are read, and page finds pager fragments by the tag a FragmentPagerAdapter gives them.
 * Results that depend on the network are polled with waitFor, because responses arrive off the
 * main thread.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.response.video.VideoItem;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BrowseTest extends AppTestBase {

    /**
     * One template item as the server would send it, parsed with Gson into VideoItem; the
     * favourite test expects its videoId 101 and its zipFile template1.zip to come back as the
     * favourite key and the project name.
     */
    static final String LOVE_STORY = "{\"videoId\":\"101\",\"videoTitle\":\"Love Story\",\"thumbImage\":\"thumb1.jpg\","
            + "\"previewVideo\":\"preview1.mp4\",\"zipFile\":\"template1.zip\",\"videoViews\":\"1520\",\"videoDownloads\":\"340\","
            + "\"videoWidth\":\"360\",\"videoHeight\":\"640\"}";

    /** The video maker tile of the home screen, opening the template browser. */
    static HomeActivity2 openBrowser(HomeActivity home) {
        home.findViewById(R.id.ll_videoMaker).performClick();
        return next(home, HomeActivity2.class);
    }

    /** The texts shown in a list's rows, after a layout pass. */
    static List<String> texts(RecyclerView list, int textId) {
        // A fixed 1080x1920 measure and layout makes the RecyclerView attach rows for its current
        // adapter data; without this pass, getChildCount reflects only the last real layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Only attached rows are counted, so a list taller than 1920 px would report just the rows
        // that fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The browser's page: 0 favourites, 1 categories, 2 downloaded templates. */
    static View page(HomeActivity2 browser, int index) {
        // The tag is "android:switcher:" plus the pager id, a colon and the page index, so the
        // page must already have been created by the pager.
        return browser.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.videoPager + ":" + index).getView();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A user's tap: ButterKnife takes one click a frame. */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper lets the click's posted work run, so the next tap on any view is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void search(EditText box, String query) {
        box.setText(query);
        // Acts like the keyboard's search key; the query has to be in the box before the action
        // fires.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void browseCategoriesPagesAndOpensCard() {
        HomeActivity2 browser = openBrowser(startApp());
        RecyclerView chips = page(browser, 1).findViewById(R.id.rv_cate);
        RecyclerView grid = page(browser, 1).findViewById(R.id.rv_video);
        // Three titles appear only once the second page has been appended, so this waits for
        // paging and not just for the first response.
        waitFor("next page", () -> texts(grid, R.id.txtName).size() == 3);
        assertEquals(List.of("Love", "Friendship", "Festival"), texts(chips, R.id.txt_cate));
        assertEquals(List.of("Love Story", "Lovely Day", "Endless Love"), texts(grid, R.id.txtName));

        // The second chip is Friendship; tapping it reloads the grid with that category alone.
        chips.getChildAt(1).performClick();
        waitFor("Friendship videos", () -> texts(grid, R.id.txtName).equals(List.of("Best Friends")));

        grid.getChildAt(0).performClick();
        // Tapping a card only starts an intent in Robolectric, so the intent is read back rather
        // than a new screen.
        Intent player = shadowOf(browser).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The tapped item travels as JSON in the "videoInfo" extra, and 201 is the id of Best
        // Friends.
        assertEquals("201", new Gson().fromJson(player.getStringExtra("videoInfo"), VideoItem.class).videoId);
    }

    @Test
    public void emptyCategoriesAndFailedPageRecover() throws Exception {
        HomeActivity home = startApp();
        // The stand-in server's answers, but the first request ending in a key of once gets its
        // value: a body, or a server error for "".
        String stub = AppConfig.baseUrl;
        // The first categories request gets an empty data list; a ConcurrentHashMap is used
        // because the server thread removes keys while the test thread adds and reads them.
        Map<String, String> once = new ConcurrentHashMap<>(Map.of("categories", "{\"status\":true,\"data\":[]}"));
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/", exchange -> {
            // Drops the leading slash but keeps the query string, so a key such as "page=2" can
            // match the end of the request.
            String path = exchange.getRequestURI().toString().substring(1);
            String key = once.keySet().stream().filter(path::endsWith).findFirst().orElse(null);
            // remove makes each override answer once; every other request is fetched from the
            // original base URL and relayed unchanged.
            byte[] body = key != null ? once.remove(key).getBytes() : new URL(stub + path).openStream().readAllBytes();
            // An empty body gets status 500 with length -1, which HttpServer takes to mean no body
            // follows.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        // The port is known only after start, and the app reads AppConfig.baseUrl for each request
        // from here on.
        AppConfig.baseUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
        View empty = page(openBrowser(home), 1);
        // The refresh spinner stopping is the sign that the empty category list has been handled.
        waitFor("no category", () -> !((SwipeRefreshLayout) empty.findViewById(R.id.swipetorefresh)).isRefreshing());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_preview).getVisibility());

        // The next request ending in page=2 fails with a 500.
        once.put("page=2", "");
        View page = page(openBrowser(home), 1);
        RecyclerView grid = page.findViewById(R.id.rv_video);
        // once being empty proves the failing second-page request was actually made before the
        // loader hid.
        waitFor("failed page", () -> once.isEmpty() && page.findViewById(R.id.ll_loder).getVisibility() == View.GONE);
        // A 100 px high grid is shorter than its rows, so scrolling 50 px reaches the end and asks
        // for the failed page again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100);
        grid.scrollBy(0, 50);
        waitFor("failed page asked again", () -> texts(grid, R.id.txtName).size() == 3);
        // Puts the original base URL back and frees the port for later tests.
        AppConfig.baseUrl = stub;
        api.stop(0);
    }

    @Test
    public void searchPagesResultsAndShowsNoMatch() {
        HomeActivity2 browser = openBrowser(startApp());
        ((EditText) browser.findViewById(R.id.et_search)).setText("love");
        tap(browser.findViewById(R.id.img_search));
        VideoSearchActivity results = next(browser, VideoSearchActivity.class);
        RecyclerView grid = results.findViewById(R.id.rv_video);
        // "love" matches three titles spread over two result pages.
        waitFor("both pages", () -> texts(grid, R.id.txtName).equals(List.of("Love Story", "Lovely Day", "Endless Love")));

        search(results.findViewById(R.id.et_search), "nothing like it");
        // isShown is true only if the panel and all its ancestors are visible.
        waitFor("empty state", () -> results.findViewById(R.id.ll_errorInfo).isShown());
        assertEquals("No Search Found", text(results, R.id.txt_errorTitle));
    }

    @Test
    public void offlinePanelsRetryWhenOnline() {
        HomeActivity home = startApp();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the phone as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity2 browser = openBrowser(home);
        // Searching while offline still opens the results screen, which shows its own no-internet
        // panel.
        search(browser.findViewById(R.id.et_search), "friends");
        VideoSearchActivity results = next(browser, VideoSearchActivity.class);
        View browserPanel = page(browser, 1).findViewById(R.id.ll_errorInfo);
        assertEquals(View.VISIBLE, browserPanel.getVisibility());
        assertTrue(results.findViewById(R.id.ll_errorInfo).isShown());
        assertEquals("No Internet Connection", text(results, R.id.txt_errorTitle));

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, each screen's retry action reloads its own data.
        page(browser, 1).findViewById(R.id.txt_errorAction).performClick();
        results.findViewById(R.id.txt_errorAction).performClick();
        RecyclerView grid = page(browser, 1).findViewById(R.id.rv_video);
        waitFor("browser retry", () -> texts(grid, R.id.txtName).size() == 3);
        assertEquals(View.GONE, browserPanel.getVisibility());
        waitFor("search retry", () -> texts(results.findViewById(R.id.rv_video), R.id.txtName).equals(List.of("Best Friends")));
    }

    @Test
    public void favouriteFromMyTemplateCardAndBack() {
        HomeActivity home = startApp();
        LyricsRepository table = new LyricsRepository(home).open();
        // A template saved in LyricsRepository appears under the downloaded templates tab, page 2.
        table.saveVideo(new Gson().fromJson(LOVE_STORY, VideoItem.class));
        HomeActivity2 browser = openBrowser(home);
        tap(browser.findViewById(R.id.templates));
        RecyclerView templates = page(browser, 2).findViewById(R.id.rv_video);
        assertEquals(List.of("Love Story"), texts(templates, R.id.txtName));
        templates.getChildAt(0).performClick();
        FavoriteDetailActivity detail = next(browser, FavoriteDetailActivity.class);
        JZVideoPlayer preview = detail.findViewById(R.id.videoplayer);
        // The preview URL is AppConfig.baseVideoPreview followed by the item's previewVideo, and
        // playback starts preparing as soon as the screen opens.
        assertEquals(AppConfig.baseVideoPreview + "preview1.mp4", preview.getCurrentUrl());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, preview.currentState);
        ImageView star = detail.findViewById(R.id.img_isFav);
        // getCurrent gives the drawable that the current state selects, so a changed object after
        // the tap shows the selected state took effect.
        Drawable off = star.getDrawable().getCurrent();
        tap(star);
        assertTrue(table.isFavorite("101") && star.isSelected());
        assertNotSame(off, star.getDrawable().getCurrent());

        tap(browser.findViewById(R.id.favorites));
        RecyclerView favourites = page(browser, 0).findViewById(R.id.rv_video);
        assertEquals(List.of("Love Story"), texts(favourites, R.id.txtName));
        favourites.getChildAt(0).performClick();
        FavoriteDetailActivity again = next(browser, FavoriteDetailActivity.class);
        tap(again.findViewById(R.id.img_isFav));
        assertFalse(table.isFavorite("101") || again.findViewById(R.id.img_isFav).isSelected());
        // Switching tabs away and back makes the favourites page reload, now without the
        // unfavourited item.
        tap(browser.findViewById(R.id.templates));
        tap(browser.findViewById(R.id.favorites));
        assertEquals(List.of(), texts(page(browser, 0).findViewById(R.id.rv_video), R.id.txtName));

        // Set to true first, so the assertion below shows that tapping add pictures clears it.
        AppConfig.isPhotoVideo = true;
        again.findViewById(R.id.ll_addpic).performClick();
        Intent picker = shadowOf(again).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("101", new Gson().fromJson(picker.getStringExtra("videoInfo"), VideoItem.class).videoId);
        assertFalse(AppConfig.isPhotoVideo);
        // The project name matches the item's zipFile, template1.zip, without its extension.
        assertEquals("template1", AppConfig.projectName);
    }
}
