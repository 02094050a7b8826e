// Stand-in for net.sjava.advancedasynctask, which no registry here serves: hands on to
// android.os.AsyncTask. a() runs in the background, then a(result) on the main thread.
package net.sjava.advancedasynctask;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class AdvancedAsyncTask {
	private final AsyncTask<Object, Void, Object> task = new AsyncTask<Object, Void, Object>() {
		@Override
		protected Object doInBackground(Object... params) {
			return a();
		}

		@Override
		protected void onPostExecute(Object result) {
			a(result);
		}
	};

	public AdvancedAsyncTask(QueuePriority queuePriority, ThreadPriority threadPriority,
			AdvancedAsyncTaskCancelTimer cancelTimer) {
	}

	protected abstract Object a();

	protected abstract void a(Object result);

	/** The executor that tasks run on. */
	public static Executor b() {
		return AsyncTask.THREAD_POOL_EXECUTOR;
	}

	/** Starts the task on the executor. */
	public final void a(Executor executor, Object... params) {
		task.executeOnExecutor(executor, params);
	}
}
