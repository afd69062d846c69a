/*
 * Gives the app a per-installation identifier kept in a file in the app's private files directory,
 * creating the file on first use. getInstallationId caches the value in a static field under the
 * class lock, so the file is read at most once per process once a call succeeds.
 * writeInstallationId stores the Android ID, or a random UUID when that is empty, and
 * readInstallationId returns the file's contents as a string.
 */
package com.elrotra.mone.gcm;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationIdentifier {
    /**
     * Stays null until a call succeeds; every later call returns this cached value.
     */
    private static String installationId = null;

    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeInstallationId(context, installation);
                installationId = readInstallationId(installation);
            } catch (Exception e) {
                // Any I/O failure surfaces unchecked, and the cache stays null, so the next call
                // tries again.
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    private static String readInstallationId(File f) throws IOException {
        RandomAccessFile mRandomAccessFile = new RandomAccessFile(f, "r");
        byte[] bytes;
        try {
            // The buffer is sized from the file length, so the whole file is read in one go.
            bytes = new byte[(int) mRandomAccessFile.length()];
            mRandomAccessFile.readFully(bytes);
        } finally {
            mRandomAccessFile.close();
        }
        // Decoded with the platform default charset, the same one getBytes used when writing.
        return new String(bytes);
    }

    private static void writeInstallationId(Context context, File paramFile) throws IOException {
        FileOutputStream fostream = new FileOutputStream(paramFile);
        boolean written = false;
        try {
            String secure = Settings.Secure.getString(context.getContentResolver(), "android_id");
            fostream.write((TextUtils.isEmpty(secure) ? UUID.randomUUID().toString() : secure).getBytes());
            written = true;
        } finally {
            try {
                fostream.close();
            } finally {
                // A failed write removes the partial file, so the next call writes it again
                // instead of reading an empty or truncated id.
                if (!written)
                    paramFile.delete();
            }
        }
    }
}
