/*
 * Plays a Lottie animation and records it. On each update that shows a new frame, the frame layout
 * is drawn into a 352x640 bitmap and shown in the image view. A background task then writes it as
 * test-N.png in the app's private imageDir and adds the path to frames when it succeeds. The check
 * button rewrites every listed frame to a new time-stamped PNG. The video button runs FFmpeg over
 * the test-N.png sequence to build an MP4 at 30 frames per second in the same directory.
 */
package com.welvotec.demo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.blize.statusmaker.lyricalvideomaker.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoExportActivity extends AppCompatActivity {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.fl_view)
    FrameLayout flView;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.img_view)
    ImageView imgView;

    /**
     * Starts at 0, so an update while the animation is still on frame 0 is skipped as already
     * seen.
     */
    private int lastFrame;
    /**
     * Paths of written frames. SaveBitmapTask.onPostExecute appends them on the main thread, and
     * saveFrames reads them.
     */
    private List<String> frames = new ArrayList<>();
    /**
     * Incremented before each file name is built, so the first saved frame is test-2.png, the next
     * test-3.png, and so on.
     */
    private int frameCounter = 1;

    private void setupAnimation() {

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates imageDir if it is missing, so the directory exists before any frame is
        // written. cw is also the context the start and end toasts use.
        cw.getDir("imageDir", Context.MODE_PRIVATE);

        animationView.setImageAssetsFolder("images/");
        animationView.setDrawingCacheEnabled(true);
        animationView.getDuration();
        animationView.playAnimation();

        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Log.d("DemoActivity", "onAnimationUpdate: ===>>>>>" + frameCounter);
                // The listener can fire more often than the frame changes. Comparing with
                // lastFrame writes each distinct frame once.
                if (animationView.getFrame() != lastFrame) {
                    lastFrame = animationView.getFrame();
                    final Bitmap bmp;
                    View view = flView;
                    Log.d("DemoActivity", "onAnimationUpdate: =========>> " + animationView.getWidth());
                    Log.d("DemoActivity", "onAnimationUpdate: =========>> " + animationView.getHeight());

                    // The size is fixed rather than taken from the logged view size, and drawing
                    // outside the bitmap is clipped.
                    bmp = Bitmap.createBitmap(352, 640, Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bmp));
                    frameCounter++;
                    imgView.setImageBitmap(bmp);

                    // The bitmap is not kept: its saved file is listed in frames once written.

                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

                    SaveBitmapTask saveTask = new SaveBitmapTask(bmp, directory.getAbsolutePath() + "/test-" + frameCounter + ".png");
                    // AsyncTask.execute runs tasks one at a time in start order, so frames
                    // receives paths in frame order.
                    saveTask.execute();
                }
            }
        });

        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                Toast.makeText(cw, "Start", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                Toast.makeText(cw, "End", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chjdhjfh);
        ButterKnife.bind(this);
        setupAnimation();

    }

    /**
     * The binding calls this before onViewClicked(View) on each check click, and it does nothing.
     */
    @OnClick(R.id.btn_check)
    public void onViewClicked() {
    }

    @OnClick({R.id.btn_check, R.id.btn_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                Log.d("DemoActivity", "onViewClicked: =========>>" + frames.size());

                try {
                    // An IOException stops the remaining frames and is only printed.
                    saveFrames();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_video:
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

                // Encoded on a worker thread, so the screen stays responsive.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The %1d pattern matches the counter's unpadded numbers. It encodes
                        // whatever frame files exist at the moment of the click, even if saving
                        // tasks are still pending. The output name comes from Date.toString.
                        int rc = FFmpeg.execute(new String[]{"-i", directory.getAbsolutePath() + "/test-%1d.png", "-c:v", "libx264", "-vf", "fps=30", "-pix_fmt", "yuv420p", directory.getAbsolutePath() + "/" + new Date() + ".mp4"});

                        // 0 and 255 are the return codes logged as success and cancel. Any other
                        // value takes the last branch.
                        if (rc == 0) {
                            Log.d("DemoActivity", "createVideo: Success");
                        } else if (rc == 255) {
                            Log.d("DemoActivity", "createVideo: Cancel");
                        } else {
                            Log.d("DemoActivity", "createVideo: Run");
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Writes one bitmap to one path off the main thread and reports the path back to the activity.
     */
    public class SaveBitmapTask extends AsyncTask<String, Void, String> {

        String path;
        Bitmap bitmap;
        BufferedOutputStream outputStream;

        public SaveBitmapTask(Bitmap bitmap, String path) {
            this.bitmap = bitmap;
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                outputStream = new BufferedOutputStream(new FileOutputStream(path));
                outputStream.write(bos.toByteArray());

                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                outputStream.flush();
                outputStream.close();


            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            // Returns the path once written; a failed write returns null.
            return path;
        }

        /**
         * Runs on the main thread, so frames is only changed there.
         */
        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                frames.add(s);
            }
            Log.i("DemoActivity", "onAnimationEnd: converting... " + (s));
        }
    }

    /**
     * Decodes each listed frame and writes it again as a PNG to a new file named from the current
     * time in milliseconds plus "testimage.png". This runs on the calling thread, which is the
     * main thread when started by the button.
     */
    public void saveFrames() throws IOException {
        int counter = 0;
        for (String frame : frames) {
            counter++;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Bitmap bitmap = BitmapFactory.decodeFile(frame);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            File mypath = new File(directory.getAbsolutePath() + File.separator + System.currentTimeMillis() + "testimage.png");
            mypath.createNewFile();
            BufferedOutputStream bos2 = new BufferedOutputStream(new FileOutputStream(mypath));
            try {
                bos2.write(bos.toByteArray());
            } finally {
                bos2.close();
            }

            // The log shows the running count against the animation's max frame and the new file's
            // path.
            Log.i("DemoActivity", "onAnimationEnd: converting... " + counter + "of " + String.valueOf(animationView.getMaxFrame()) + mypath.getAbsolutePath());

        }
    }
}
