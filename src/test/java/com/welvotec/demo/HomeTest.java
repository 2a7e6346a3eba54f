package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;

import org.junit.Test;

import java.io.File;

public class HomeTest extends AppTestBase {

    @Test
    public void startShowsHomeWithRemoteConfigAndFolders() {
        HomeActivity home = startApp();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_loder).getVisibility());
        assertTrue(AppConfig.baseUrl.startsWith("http://127.0.0.1:"));
        assertTrue(new File(AppStorage.appFolder, "overlay.png").isFile());
        assertTrue(new File(AppStorage.appFolder, "watermark.png").isFile());
    }
}
