package com.app.libcommon.storage.file;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files on the external storage: the download folder, and saving a stream into it with
 * progress messages.
 */
public class FileStorageUtil {

	/** Message what: download progress, obj = percent (0..100). */
	private static final int MSG_PROGRESS = 1;
	/** Message what: the file is complete, obj = 100. */
	private static final int MSG_DONE = 2;

	/**
	 * The public Downloads folder of the external storage; made if it does not exist.
	 */
	public static String getDownloadDir() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * Writes the stream to dir/fileName. While writing, the handler gets MSG_PROGRESS with the
	 * percent done (when it changes; total is the expected length, &lt;= 0 if unknown); at the
	 * end it gets MSG_DONE. The stream is closed.
	 */
	public static void saveStream(InputStream inputStream, String dir, String fileName, Handler handler, long total) throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, fileName);
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
		} catch (IOException e) {
			try {
				inputStream.close();
			} catch (IOException ignored) {
			}
			throw e;
		}
		try {
			byte[] buffer = new byte[8192];
			long done = 0;
			int lastPercent = -1;
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				done += read;
				if (total > 0 && handler != null) {
					int percent = (int) (done * 100 / total);
					if (percent != lastPercent) {
						lastPercent = percent;
						sendMessage(handler, MSG_PROGRESS, percent);
					}
				}
			}
			out.flush();
		} finally {
			out.close();
			inputStream.close();
		}
		if (handler != null) {
			sendMessage(handler, MSG_DONE, 100);
		}
	}

	private static void sendMessage(Handler handler, int what, int percent) {
		Message message = handler.obtainMessage();
		message.what = what;
		message.obj = percent;
		handler.sendMessage(message);
	}
}
