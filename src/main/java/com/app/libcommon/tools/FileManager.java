package com.app.libcommon.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileManager {

	/**
	 * Saves bitmaps to files and deletes them.
	 */
	public static class BitmapSaver {

		/**
		 * Writes the bitmap as a JPEG (quality 100) to path; the parent folders are made.
		 */
		public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
			File file = new File(path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
		}

		public static void deleteFile(File file) {
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}
}
