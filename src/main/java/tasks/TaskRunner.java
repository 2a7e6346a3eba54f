/*
 * Queues tasks on one worker thread, so they run in the order submitted and a slow task holds up
 * the rest, then posts each result to the main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs BackgroundTasks one after another on a single worker thread and posts each result to the
 * main thread.
 */
public class TaskRunner {
    private static TaskRunner instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads asking at the same time cannot create two runners with
     * separate queues.
     */
    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public <R> void execute(final BackgroundTask<R, ?> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If this throws, nothing is posted, so that task's onPostExecute never runs.
                final R result = task.doInBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute(result);
                    }
                });
            }
        });
    }
}
