/*
 * Reads up to length bytes from a stream into a shared buffer, starting at an offset held in a
 * one-element array, then advances that offset and closes the stream.
 */
package com.crashlytics.android.core;

import java.io.IOException;
import java.io.InputStream;

class ya implements io.fabric.sdk.android.services.common.z.c {
    final za c;
    final byte[] a;
    /**
     * A one-element array, so the advance made here is seen by whoever created this object.
     */
    final int[] b;

    ya(za owner, byte[] buffer, int[] position) {
        this.c = owner;
        this.a = buffer;
        this.b = position;
    }

    @Override
    public void a(InputStream in, int length) throws IOException {
        try {
            int read = 0;
            while (read < length) {
                int n = in.read(this.a, this.b[0] + read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Adds only the bytes actually read; for example, offset 10, length 8 and a stream
            // giving 5 bytes before its end leave the offset at 15.
            this.b[0] += read;
        } finally {
            in.close();
        }
    }
}
