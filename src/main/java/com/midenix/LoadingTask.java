package com.midenix;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs its work off the UI thread and shows a progress dialog with the message while it runs,
 * unless setShowProgress(false) was called.
 */
public abstract class LoadingTask extends AsyncTask<Void, Void, Boolean> {
	private ProgressDialog progress;
	private boolean showProgress = true;

	protected LoadingTask(Context context) {
		progress = new ProgressDialog(context);
	}

	public void setMessage(String message) {
		progress.setMessage(message);
	}

	public void setCancelable(boolean cancelable) {
		progress.setCancelable(cancelable);
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progress.show();
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		progress.dismiss();
		onDone(result);
	}

	/** Runs on the UI thread with what doInBackground returned. */
	protected abstract void onDone(boolean result);
}
