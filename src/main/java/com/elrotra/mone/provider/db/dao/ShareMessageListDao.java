/*
 * Stores and reads share-text rows tied to a customer id. Inserts, deletes and updates go through
 * the ORMLite Dao that DatabaseHelper hands out, while reads use a raw SQLite query. update
 * URL-encodes the share text as UTF-8 before writing it, and queryByCustId decodes it again. The
 * write methods catch and log SQL errors, so callers get 0 or -1 instead of an exception.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShareMessageListDao {
    private static final String TAG = "e";
    private DatabaseHelper databaseHelper;
    Dao<ShareMessageListInfo, Integer> dao;

    /**
     * If the helper throws while building the Dao, the exception is printed and dao stays null.
     */
    public ShareMessageListDao(DatabaseHelper databaseHelper2) {
        try {
            this.databaseHelper = databaseHelper2;
            this.dao = databaseHelper2.getShareMessageListDao();
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
    }

    public int deleteById(int id) {
        int deleteId = 0;
        try {
            DeleteBuilder<ShareMessageListInfo, Integer> deleteBuilder = this.dao.deleteBuilder();
            deleteBuilder.where().eq("id", Integer.valueOf(id));
            // Returns the number of rows removed. It is 0 when no row has that id or when the
            // delete throws.
            deleteId = deleteBuilder.delete();
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        return deleteId;
    }

    public int insert(ShareMessageListInfo shareMessageListInfo) {
        int createdId = 0;
        try {
            // Dao.create returns the count of rows added, normally 1, not the generated id. It
            // returns 0 if the call throws.
            createdId = this.dao.create(shareMessageListInfo);
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        return createdId;
    }

    public List<ShareMessageListInfo> queryByCustId(int cust_id) throws UnsupportedEncodingException {
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        List<ShareMessageListInfo> list2 = new ArrayList<>();
        // Reads through the SQLite handle directly rather than the Dao. cust_id is an int, so the
        // concatenated clause holds only a number.
        Cursor query = database.rawQuery("select * from sharelink_info where cust_id = " + cust_id, null);
        try {
        while (query.moveToNext()) {
            ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo();
            shareMessageListInfo.setId(query.getInt(query.getColumnIndex("id")));
            shareMessageListInfo.setCust_id(query.getInt(query.getColumnIndex("cust_id")));
            // Stored text is URL-encoded, so decoding turns '+' back into spaces and %XX escapes
            // into characters. A malformed escape throws out of this method, after the finally
            // block closes the cursor.
            shareMessageListInfo.setMsShareText(URLDecoder.decode(query.getString(query.getColumnIndex("share_text")), "UTF-8"));
            Logger.debug(TAG, "setCust_id: " + shareMessageListInfo.getCust_id());
            Logger.debug(TAG, "setMsShareText    : " + shareMessageListInfo.getMsShareText());
            list2.add(shareMessageListInfo);
        }
        } finally {
        if (query != null && !query.isClosed()) {
            query.close();
        }
        }
        return list2;
    }

    public int update(ShareMessageListInfo shareMessageListInfo) {
        int updateid = -1;
        try {
            // Encoding rewrites the caller's object in place, so afterwards getMsShareText returns
            // the encoded form; for example, 'hi there' becomes 'hi+there'.
            shareMessageListInfo.setMsShareText(URLEncoder.encode(shareMessageListInfo.getMsShareText(), "UTF-8"));
            UpdateBuilder<ShareMessageListInfo, Integer> updateBuilder = this.dao.updateBuilder();
            updateBuilder.updateColumnValue("cust_id", shareMessageListInfo.getCust_id());
            updateBuilder.updateColumnValue("is_merchant", shareMessageListInfo.getIsMerchant());
            updateBuilder.updateColumnValue("share_text", shareMessageListInfo.getMsShareText());
            // Rows are matched on the encoded share_text, so only a row holding identical text is
            // updated.
            updateBuilder.where().eq("share_text", shareMessageListInfo.getMsShareText());
            updateid = updateBuilder.update();
            // When nothing matched, the encoded object is inserted. The method still returns 0
            // rather than the insert result, and returns -1 only if something threw before update
            // finished.
            if (updateid == 0) {
                insert(shareMessageListInfo);
            }
        } catch (Throwable e2) {
            Logger.error(TAG, e2.getMessage());
        }
        return updateid;
    }
}
