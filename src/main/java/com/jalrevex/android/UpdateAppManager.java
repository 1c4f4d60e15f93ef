/*
 * Downloads an update and applies it. checkUpdateInfo shows info, and "更新" calls download.
 * download chooses the target file and shows the progress dialog, then a worker thread copies the
 * stream into the file. The worker reports to the main-thread handler through DOWN_UPDATE,
 * DOWN_OVER and DOWN_FAIL. The worker and the UI share mProgress, which the worker writes and the
 * handler reads, and mIsCancel, which the dialog's cancel sets and the copy loop checks.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Update of the app (flag 0) or of the data package (flag 1). checkUpdateInfo asks with the given
 * info; on "更新" the file at url (a full http address) is downloaded under an UpdateDialog2 showing
 * the progress. A data package is then installed into the data folder through
 * DataSaver.installDataFileFromFile; an APK is handed to the system installer.
 */
public class UpdateAppManager {
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private static final int DOWN_FAIL = 3;

	private Activity context;
	private String url;
	private String info;
	private int flag;//更新标记：0代表软件版本更新 1数据版本更新
	private Activity activity;
	private DataSaver dataSaver;

	private UpdateDialog2 updateDialog2;
	private File file;
	/**
	 * Last whole percent reported; it is also the fallback when the server gives no length.
	 */
	private int mProgress;
	/**
	 * Set on the UI thread by the dialog's cancel and checked before each read on the worker
	 * thread.
	 */
	private boolean mIsCancel = false;

	public UpdateAppManager(Activity context, String url, String info, int flag, Activity activity, DataSaver dataSaver) {
		this.context = context;
		this.url = url;
		this.info = info;
		this.flag = flag;
		this.activity = activity;
		this.dataSaver = dataSaver;
	}

	public void checkUpdateInfo() {
		new AlertDialog.Builder(context)
				.setMessage(info)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private void download() {
		// The file takes the name after the last slash, so a url ending in "/app.apk" gives
		// "app.apk".
		String name = url.substring(url.lastIndexOf("/") + 1);
		if (flag == 0) {
			// The APK goes under att100 in the app's external Pictures folder, which installAPK
			// later shares with the installer.
			file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "att100/" + name);
		} else {
			// Outside the data folder, which installDataFileFromFile deletes first.
			file = new File(context.getCacheDir(), name);
		}
		updateDialog2 = new UpdateDialog2(context, "")
				.setOnChoseListener(new UpdateDialog2.OnChoseListener() {
					@Override
					public void onCancel() {
						mIsCancel = true;
					}
				});
		updateDialog2.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					file.getParentFile().mkdirs();
					HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
					InputStream inputStream = null;
					FileOutputStream outputStream = null;
					try {
						inputStream = urlConnection.getInputStream();
						// getContentLength is -1 when the server sends no length; progress then
						// stays where it was.
						int fileLength = urlConnection.getContentLength();
						outputStream = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						int length;
						int count = 0;
						while (!mIsCancel && (length = inputStream.read(buffer)) > 0) {
							outputStream.write(buffer, 0, length);
							count += length;
							// After 512 of 2048 bytes, count / fileLength is 0.25, giving 25.
							int progress = fileLength > 0 ? (int) ((float) count / fileLength * 100) : mProgress;
							// A message is sent only when the whole percent changes, so a download
							// posts at most about a hundred updates.
							if (progress != mProgress) {
								mProgress = progress;
								handler.sendEmptyMessage(DOWN_UPDATE);
							}
						}
					} finally {
						// The nested finally blocks close the output, then the input, then
						// disconnect, and each step runs even if an earlier close throws.
						try {
							if (outputStream != null) {
								outputStream.close();
							}
						} finally {
							try {
								if (inputStream != null) {
									inputStream.close();
								}
							} finally {
								urlConnection.disconnect();
							}
						}
					}
					// A cancelled download deletes the partial file and sends no message; the
					// dialog was already closed by its own button.
					if (mIsCancel) {
						file.delete();
						return;
					}
					if (flag == 1) {
						// The package is decrypted and unpacked here, off the UI thread.
						if (dataSaver.installDataFileFromFile(file.getPath(), context.getFilesDir() + "/" + dataSaver.getdataFileName(), dataSaver.getkeyOfServerData())) {
							dataSaver.getTrainPlanForUser(context, new DataCheck(), dataSaver.getuserID());
						}
						file.delete();
					}
					handler.sendEmptyMessage(DOWN_OVER);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(DOWN_FAIL);
				}
			}
		}).start();
	}

	/**
	 * The handler is bound to the main looper, so the dialog and the Toast are only touched on the
	 * UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWN_UPDATE:
					// The handler reads mProgress when it handles the message, so it may show a
					// later value than the one that caused the message.
					updateDialog2.setContent("已下载 " + mProgress + "%");
					break;
				case DOWN_OVER:
					updateDialog2.dismiss();
					if (flag == 0) {
						installAPK();
					}
					break;
				case DOWN_FAIL:
					updateDialog2.dismiss();
					Toast.makeText(context, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	private void installAPK() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri uri = FileProvider.getUriForFile(context, "com.jalrevex.android.fileprovider", file);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		activity.startActivity(intent);
	}
}
