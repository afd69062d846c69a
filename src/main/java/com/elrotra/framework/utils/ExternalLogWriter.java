/*
 * Appends lines of text to ErrorLog.txt in a MONE folder on external storage. It writes only when
 * the enabled flag is set and storage is mounted with a writable DCIM folder. Errors are printed
 * and never passed on to the caller.
 */
package com.elrotra.framework.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ExternalLogWriter
{
	/**
	 * writeErrorLog does nothing while this is false, and it starts false.
	 */
	private static boolean enabled = false;

	/**
	 * With true, it needs mounted storage and a writable DCIM folder; with false, storage that is
	 * mounted read-only also returns true.
	 */
	private static boolean isStorageWritable(boolean requireDcimDirWritable)
	{
		boolean storageWritable = false;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			// storage is readable and writable
			if (requireDcimDirWritable)
				storageWritable = canWriteDcimDir();
			else
				storageWritable = true;
		} else if (!requireDcimDirWritable && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			// storage is readable, but not writable
			storageWritable = true;
		} else
		{
			// storage is neither writable nor readable
			storageWritable = false;
		}
		return storageWritable;
	}

	private static boolean canWriteDcimDir()
	{
		final String imageDirString = Environment.getExternalStorageDirectory().toString() + "/DCIM";
		File dir = new File(imageDirString);

		// The DCIM folder is created if it is missing, so this check can change storage; if it
		// cannot be created, the result is false.
		if (!dir.isDirectory())
		{
			if (!dir.mkdirs())
			{
				// Unable to create dir
				return false;
			}
		}
		return dir.canWrite();
	}

	public static void writeErrorLog(String data)
	{
		if (enabled && isStorageWritable(true))
		{
			FileOutputStream fOut = null;
			OutputStreamWriter osw = null;

			try
			{
				File path = Environment.getExternalStorageDirectory();
				File dir = new File(path, "/MONE");
				if (!dir.exists())
				{
					// The result of mkdir is not checked; if it fails, opening the file throws
					// FileNotFoundException, which the IOException handler below catches.
					dir.mkdir();
				}
				File file = new File(dir, "ErrorLog.txt");

				// Opens in append mode, so each call adds one line after the earlier ones instead
				// of replacing the file.
				fOut = new FileOutputStream(file.getAbsolutePath(), true);
				osw = new OutputStreamWriter(fOut);
				osw.write(data);
				osw.append("\n");
				osw.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			} finally
			{
				// Runs whether or not writing failed, so the file stream is closed even when write
				// throws; an IOException here is only printed.
				if (fOut != null)
				{
					try
					{
						fOut.flush();
						fOut.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				if (osw != null)
				{
					try
					{
						osw.flush();
						osw.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
}
