// Stand-in for PRDownloader's DownloadRequest (F = setOnStartOrResumeListener, D = setOnPauseListener,
// C = setOnCancelListener, E = setOnProgressListener, K = start): downloads the URL over HTTP on a worker
// thread into dirPath/fileName; start, progress, completion and error reach the listeners on the main thread.
package d.c.q;

import android.os.Handler;
import android.os.Looper;

import d.c.b_2;
import d.c.c_2;
import d.c.d_2;
import d.c.e_2;
import d.c.f_2;
import d.c.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static final AtomicInteger ids = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private f_2 startListener;
    /**
     * The pause and cancel listeners are stored but never called: downloads here cannot be paused
     * or cancelled, unlike PRDownloader.
     */
    private d_2 pauseListener;
    private b_2 cancelListener;
    private e_2 progressListener;
    private c_2 downloadListener;

    a_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public a_2 F(f_2 listener) {
        this.startListener = listener;
        return this;
    }

    public a_2 D(d_2 listener) {
        this.pauseListener = listener;
        return this;
    }

    public a_2 C(b_2 listener) {
        this.cancelListener = listener;
        return this;
    }

    public a_2 E(e_2 listener) {
        this.progressListener = listener;
        return this;
    }

    public int K(c_2 listener) {
        this.downloadListener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
        // Ids count up with each call; PRDownloader derives the id from url, dirPath and fileName,
        // so the same request gets the same id.
        return ids.incrementAndGet();
    }

    private void download() {
        File dir = new File(dirPath);
        File file = new File(dir, fileName);
        File tempFile = new File(dir, fileName + ".temp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            final long total = connection.getContentLengthLong();
            post(new Runnable() {
                @Override
                public void run() {
                    if (startListener != null) startListener.a();
                }
            });
            dir.mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final long current = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressListener != null) progressListener.a(new i_2(current, total));
                        }
                    });
                }
            } finally {
                connection.disconnect();
            }
            if (file.exists()) file.delete();
            if (!tempFile.renameTo(file)) throw new java.io.IOException("cannot write " + file);
            post(new Runnable() {
                @Override
                public void run() {
                    downloadListener.a();
                }
            });
        } catch (final Exception e) {
            tempFile.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    downloadListener.b(new d.c.a_2());
                }
            });
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
