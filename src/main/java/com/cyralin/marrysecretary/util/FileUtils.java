/*
 * Builds paths under a MarrySecretary folder at the root of external storage, creating directories
 * on demand, and reads and writes text files either in its CACHE subfolder or in the app's private
 * internal storage. getRootFileDirectory is the base step: it creates the folder only when storage
 * is mounted and returns null otherwise, and the directory helpers built on it then return null
 * too. The read and write methods catch every exception, print it, and return null or nothing
 * instead of throwing.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
	protected static final String TAG = "FileUtils";
	private static final String APP_DIR = "MarrySecretary";
	/**
	 * 判断SD卡是否可用
	 */
	public static boolean getExternalStorageState() {
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 创建并获取SD卡上的应用根目录
	 */
	public static String getRootFileDirectory() {
		String rootFileDir = null;
		if (getExternalStorageState()) {
			rootFileDir = Environment.getExternalStorageDirectory()
					.getPath();
			File rootFileDirFile = new File(
					rootFileDir + "/" + APP_DIR);
			// mkdirs does nothing when the folder already exists, so repeated calls leave it as
			// is.
			rootFileDirFile.mkdirs();
			rootFileDir = rootFileDirFile.getAbsolutePath();
		}

		return rootFileDir;

	}

	/**
	 * 获取APP文件夹名
	 */
	public static String getAppDir() {
		// Called only to create the root folder as a side effect; the name is returned whether or
		// not storage is mounted.
		getRootFileDirectory();
		return APP_DIR;
	}

	/**
	 * 在应用根目录下创建并获取某个目录
	 * 
	 * @param DirName
	 */
	public static String createFileDirectory(String DirName) {
		String fileDirName = null;
		String rootFileDirPath = getRootFileDirectory();
		if (rootFileDirPath != null) {
			// DirName may hold slashes, e.g. "TEMP" gives <external root>/MarrySecretary/TEMP, and
			// mkdirs creates any missing parents.
			fileDirName = rootFileDirPath + "/" + DirName;
			File file = new File(fileDirName);
			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}
		return null;
	}

	/**
	 * 创建并获取指定路径的目录
	 * 
	 * @param DirName
	 */
	public static String createDirectory(String DirName) {
		String fileDirName = null;
		String rootFileDirPath = getRootFileDirectory();
		if (rootFileDirPath != null) {
			// DirName is used as given, not joined to the app folder; the root check only decides
			// whether anything is created.
			fileDirName = DirName;
			File file = new File(fileDirName);
			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}
		return null;
	}

	/**
	 * 根目录下创建并获取某个文件及路径
	 * 
	 * @param dirName
	 * @param fileName
	 * @throws IOException
	 */
	public static File createFile(String dirName, String fileName)
			throws IOException {
		String fileDirPath = createFileDirectory(dirName);

		if (fileDirPath != null) {
			// Only the directory is created; the returned File may not exist yet, so callers
			// create it themselves.
			return new File(fileDirPath, fileName);
		}

		return null;
	}

	/**
	 * 创建 保存到sd卡上的cache目录路径
	 */
	public static String createCacheDirectory() {
		String rootFileDirPath = getRootFileDirectory();
		if (rootFileDirPath != null) {
			File cacheDir = new File(rootFileDirPath + "/"
					+ "CACHE");
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}

			return cacheDir.getAbsolutePath();
		}
		return null;
	}

	/**
	 * 将信息写入到某个文件中
	 * 
	 * @param fileName
	 *            文件名称
	 * @param messasge
	 *            需要存入的字符串
	 * @param append
	 *            :是否追加到原来的文件末尾
	 */
	public static void writeData(String fileName, String messasge,
			boolean append) {
		try {
			
			String cacheDir = createCacheDirectory();
			File file = new File(cacheDir, fileName);
			// append true adds to the end of an existing file and false truncates it; a missing
			// file is created.
			FileOutputStream fos = new FileOutputStream(file, append);
			// getBytes uses the platform default charset, and readData decodes with the same
			// default.
			fos.write(messasge.getBytes());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将信息写入到某个文件中
	 * 
	 * @param fileName
	 *            文件名称
	 * @param context
	 *            上下文文
	 * @param messasge
	 *            需要存入的字符串
	 */
	public static void writePrivateData(String fileName, Context context,
			String messasge) {
		try {
			// MODE_PRIVATE replaces any existing content of this file in the app's internal files
			// directory.
			FileOutputStream outStream = context.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			outStream.write(messasge.getBytes());
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取文件
	 * 
	 * @param fileName
	 *            文件名称
	 * @param context
	 *            上下文
	 */
	public static String readPrivateData(String fileName, Context context) {
		try {
			FileInputStream inStream = context.openFileInput(fileName);
			@SuppressWarnings("resource")
			InputStreamReader inputReader = new InputStreamReader(inStream);
			BufferedReader buffReader = new BufferedReader(inputReader);
			String line = "";
			StringBuffer Buffer = new StringBuffer();
			// readLine drops line terminators, so "a\nb" comes back as "ab".
			while ((line = buffReader.readLine()) != null)
				Buffer.append(line);
			// Closing the reader also closes the wrapped input stream.
			inputReader.close();
			return Buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the file is missing or unreadable, since the exception is caught above.
		return null;
	}

	public static String readData(String fileName) {
		try {
			// Reads from the same CACHE folder that writeData writes to, joining lines the same
			// way as readPrivateData.
			String cacheDir = createCacheDirectory();
			File file = new File(cacheDir, fileName);
			@SuppressWarnings("resource")
			InputStreamReader inputReader = new InputStreamReader(
					new FileInputStream(file));
			BufferedReader buffReader = new BufferedReader(inputReader);
			String line = "";
			StringBuffer Buffer = new StringBuffer();
			while ((line = buffReader.readLine()) != null)
				Buffer.append(line);
			inputReader.close();
			return Buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
