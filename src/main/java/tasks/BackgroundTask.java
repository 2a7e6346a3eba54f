/*
 * Defines a job as two steps that TaskRunner calls in order: compute a result of type R, then
 * receive it back.
 */
package tasks;

/**
 * One job for TaskRunner: doInBackground runs on the runner's worker thread, then onPostExecute
 * gets its result on the main thread. P names the progress type and is not used by the runner.
 */
public abstract class BackgroundTask<R, P> {
    protected abstract R doInBackground();

    protected abstract void onPostExecute(R result);
}
