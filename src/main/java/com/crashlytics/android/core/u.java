/*
 * Callable task that, when a header string is available and the file set is not empty, passes the
 * set's first file and that header to one static helper of M, then passes the whole set to another
 * and returns true.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.TreeSet;
import java.util.concurrent.Callable;

class u implements Callable<Boolean> {
    final M b;
    final W a;
    u(M controller, W holder) {
        this.b = controller;
        this.a = holder;
    }

    @Override
    public Boolean call() throws Exception {
        TreeSet<File> paths = a.a;
        String headerData = b.p();

        // first() throws on an empty TreeSet, so emptiness is checked before it is called.
        if ((headerData != null) && !paths.isEmpty()) {
            File firstPath = paths.first();
            if (firstPath != null) {
                M.access$4100(b, b.j.g(), firstPath, headerData);
            }
        }

        M.access$4200(b, paths);

        return Boolean.TRUE;
    }
}
