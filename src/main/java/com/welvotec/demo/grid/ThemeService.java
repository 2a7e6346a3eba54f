/*
 * Runs on the IntentService worker thread, one intent at a time. It copies the shared pick list
 * and decodes each picture once at frame size. Every frame is drawn into one reused bitmap and
 * compressed to a numbered JPEG, and progress goes to the app's overlay listener. The static
 * finished flag is cleared at start and set at the end. A stop, an export cancel, reaching
 * app.maxCount or a write error returns early and leaves it false.
 */
package com.welvotec.demo.grid;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.image.BitmapUtils;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrical.ProgressListener;
import com.welvotec.demo.model.PageEntry;
import com.welvotec.demo.paging.transition.TransitionEffects;
import com.welvotec.demo.paging.transition.TransitionType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Renders the slideshow's frames for the theme named by "selected_theme": 30 frames from each
 * picked picture to the next, with the theme's transitions in turn. Each frame is written as a
 * JPEG in the theme's folder of the frame cache and its path added to DemoApplication.paths as
 * soon as it is written. The first frame is the first picture, the last frame the last one.
 */
public class ThemeService extends IntentService {
    /**
     * The number of frames rendered for each pair of neighbouring pictures, whether the transition
     * is still running or holding.
     */
    public static final int FRAMES_PER_PAIR = 30;
    /** Frames a transition takes; the rest of the pair holds the next picture. */
    static final int TRANSITION_FRAMES = 20;
    /**
     * Static, so it can be read without a service reference. It is false while an intent is being
     * rendered.
     */
    public static boolean finished = false;
    /**
     * volatile because onDestroy sets it on the main thread while onHandleIntent polls it on the
     * worker thread.
     */
    private volatile boolean stopped = false;

    public ThemeService() {
        super("ThemeService");
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        finished = false;
        DemoApplication app = DemoApplication.getInstance();
        String theme = intent.getStringExtra("selected_theme");
        // valueOf throws if the extra does not name a TransitionType constant.
        ArrayList<TransitionEffects.Transition> transitions = TransitionType.valueOf(theme).getTransitions();
        // The copy keeps the loop's indexes stable if the shared selection changes during
        // rendering.
        ArrayList<PageEntry> items = new ArrayList<>(app.getItems());
        File dir = AppStorage.themeDir(theme);
        dir.mkdirs();
        int width = DemoApplication.frameWidth;
        int height = DemoApplication.frameHeight;
        // One picture gives one pair of that picture with itself.
        int pairs = Math.max(1, items.size() - 1);
        int total = pairs * FRAMES_PER_PAIR;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Bitmap to = items.isEmpty() ? null : load(items.get(0).text, width, height);
        int index = 0;
        // A picture that fails to decode makes `to` null, which ends the loop.
        for (int pair = 0; pair < pairs && to != null; pair++) {
            Bitmap from = to;
            // Math.min keeps the index in range when only one picture exists, so item 0 is loaded
            // again as the second picture of the pair.
            to = load(items.get(Math.min(pair + 1, items.size() - 1)).text, width, height);
            // Transitions cycle by pair: with 2 transitions, pairs 0, 1 and 2 use transitions 0, 1
            // and 0.
            TransitionEffects.Transition transition = transitions.get(pair % transitions.size());
            for (int step = 0; step < FRAMES_PER_PAIR; step++, index++) {
                if (stopped || DemoApplication.exportCancelled || app.paths.size() >= app.maxCount) {
                    return;
                }
                // Steps 0 to 19 pass progress 0 to 19 out of 19. Steps 20 to 29 keep passing 19,
                // which holds the finished transition.
                transition.draw(canvas, from, to, Math.min(step, TRANSITION_FRAMES - 1), TRANSITION_FRAMES - 1);
                // index keeps counting across pairs, so the file names form one sequence; pair 1,
                // step 0 is frame00030.jpg.
                File file = new File(dir, String.format("frame%05d.jpg", index));
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                app.paths.add(file.getAbsolutePath());
                ProgressListener listener = app.getOverlay();
                if (listener != null) {
                    // Example: with total 90, writing index 44 reports 100 × 45 / 90 = 50 percent.
                    listener.setTotalProgress(100f * (index + 1) / total);
                }
            }
        }
        finished = true;
    }

    /** The picture at path, centre-cropped to the frame size. */
    private static Bitmap load(String path, int width, int height) {
        // The first decode reads only the bounds, so the subsample factor can be chosen before any
        // pixels are loaded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The factor doubles only while the halved size still covers the frame. Example: 4000x3000
        // for a 720x1280 frame stops at 2, because at 4 the height would be 750, below 1280.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A failed decode returns null, and the caller ends rendering on that.
        return bitmap == null ? null : BitmapUtils.centerCrop(bitmap, width, height);
    }
}
