/*
 * Caches one ORMLite helper per provider, fetched from OpenHelperManager on the first call as a
 * DatabaseHelper whatever H is. Later calls ignore the context and return that same helper.
 */
package com.elrotra.mone.provider.db.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

public class DatabaseHelperProvider<H extends OrmLiteSqliteOpenHelper> {
    private H helper;

    @SuppressWarnings("unchecked")
    public H getHelper(Context context) {
        if (this.helper == null) {
            this.helper = (H) OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        return this.helper;
    }
}
