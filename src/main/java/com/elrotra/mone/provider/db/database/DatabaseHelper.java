/*
 * Opens the app's SQLite database "mone.db" at schema version 15 through ORMLite, and forces it to
 * be created when the file can't yet be opened. It lends out one cached Dao per entity until close
 * clears them. onCreate makes the four entity tables if they are absent. onUpgrade replays
 * raw-resource SQL scripts one version step at a time, then rebuilds address_info with an extra
 * landmark column; a downgrade only reruns table creation.
 */
package com.elrotra.mone.provider.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    /**
     * Static, and rewritten by every constructor with the app's private databases directory, which
     * databaseExists probes.
     */
    private static String databasePath = "";
    private Context context;
    private Dao<CountryInfo, String> countryDao = null;
    private Dao<DeliveryAddressInfo, Integer> deliveryAddressDao = null;
    private Dao<ShareMessageListInfo, Integer> shareMessageListDao = null;
    private Dao<ProductCatForCategory, Integer> productCatDao = null;

    public DatabaseHelper(Context context) {
        super(context, "mone.db", null, 15);
        this.context = context;
        databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        try {
            initDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean databaseExists() {
        SQLiteDatabase checkDb = null;
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY. Opening a missing file throws, which leaves
            // checkDb null and the result false. A database that is found is closed at once, since
            // this is only a probe.
            checkDb = SQLiteDatabase.openDatabase(databasePath + "mone.db", null, 1);
        } catch (Exception e2) {
            // the database file does not exist yet
        }
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }

    public void initDatabase() throws IOException {
        boolean dbExist = databaseExists();
        Logger.debug(TAG, dbExist + "");
        if (!dbExist) {
            // getWritableDatabase makes SQLite create the file and run onCreate. When the file
            // already exists, opening waits until first use.
            getWritableDatabase();
        }
    }

    public Dao<CountryInfo, String> getCountryDao() throws SQLException {
        // Each Dao is built once and reused until close nulls it; the next call after close builds
        // a fresh one.
        if (this.countryDao == null) {
            this.countryDao = DaoManager.createDao(getConnectionSource(), CountryInfo.class);
        }
        return this.countryDao;
    }

    public Dao<DeliveryAddressInfo, Integer> getDeliveryAddressDao() throws SQLException {
        if (this.deliveryAddressDao == null) {
            this.deliveryAddressDao = DaoManager.createDao(getConnectionSource(), DeliveryAddressInfo.class);
        }
        return this.deliveryAddressDao;
    }

    @Override
    public void close() {
        // The cached Daos are dropped before the helper closes, so no getter returns a Dao bound
        // to the closed connection.
        this.countryDao = null;
        this.deliveryAddressDao = null;
        this.shareMessageListDao = null;
        this.productCatDao = null;
        super.close();
    }

    public Dao<ProductCatForCategory, Integer> getProductCatDao() throws SQLException {
        if (this.productCatDao == null) {
            this.productCatDao = DaoManager.createDao(getConnectionSource(), ProductCatForCategory.class);
        }
        return this.productCatDao;
    }

    public Dao<ShareMessageListInfo, Integer> getShareMessageListDao() throws SQLException {
        if (this.shareMessageListDao == null) {
            this.shareMessageListDao = DaoManager.createDao(getConnectionSource(), ShareMessageListInfo.class);
        }
        return this.shareMessageListDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Logger.debug(TAG, "onCreate");
        try {
            // createTableIfNotExists leaves existing tables and their rows alone, which lets
            // onDowngrade call this on a populated database.
            TableUtils.createTableIfNotExists(connectionSource, CountryInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, DeliveryAddressInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, ShareMessageListInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, ProductCatForCategory.class);
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The one-argument onCreate of OrmLiteSqliteOpenHelper gets a connection source and calls
        // the two-argument onCreate above, so a downgrade only adds tables that are missing.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.debug(TAG, "onUpgrade " + oldVersion + " to " + newVersion);
        if (oldVersion != newVersion) {
            // Steps are applied in order, one version at a time; for example, going from 13 to 15
            // runs from_13_to_14, then from_14_to_15.
            for (int i2 = oldVersion; i2 < newVersion; i2++) {
                runMigrationScript(database, i2, i2 + 1);
            }
        }
        if (newVersion > oldVersion) {
            // Runs after the scripts on every upgrade. address_info is rebuilt by copying it into
            // a new table that adds landmark, dropping the old table and renaming the copy.
            database.execSQL("CREATE TABLE address_info_copy(`address` VARCHAR , `city` VARCHAR , `contact_no` VARCHAR , `country` VARCHAR , \n" + "`countryCode` VARCHAR , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `regid` VARCHAR , `server_address_id` VARCHAR , \n" + "`state` VARCHAR , `sync_status` INTEGER , `zip` VARCHAR ,`landmark` VARCHAR)   ");
            // Existing ids are copied explicitly so keys survive, and each old row gets an empty
            // landmark.
            database.execSQL("INSERT INTO address_info_copy (`address`  , `city`  , `contact_no`  , `country`  , `countryCode`  , `id`     ,\n" + " `regid`  , `server_address_id`  , `state`  , `sync_status`  , `zip` ,`landmark`  )\n" + "   SELECT address, city, contact_no,country,countryCode,\n" + "          id,regid,server_address_id,state,\n" + "          sync_status,zip,'' FROM address_info");
            database.execSQL("DROP TABLE address_info");
            database.execSQL("ALTER TABLE address_info_copy RENAME TO address_info");
        }
    }

    private void runMigrationScript(SQLiteDatabase db, int startVersion, int endVersion) {
        if (this.context != null) {
            InputStream in = null;
            try {
                in = this.context.getResources().openRawResource(this.context.getResources().getIdentifier(String.format("raw/from_%d_to_%d", Integer.valueOf(startVersion), Integer.valueOf(endVersion)), "raw", this.context.getPackageName()));
                if (in != null) {
                    BufferedReader r2 = new BufferedReader(new InputStreamReader(in));
                    db.beginTransaction();
                    try {
                        while (true) {
                            String sqlLine = r2.readLine();
                            if (sqlLine == null) {
                                break;
                            }
                            // Each line is run as one statement, so a script must put each
                            // complete statement on its own line.
                            db.execSQL(sqlLine);
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        // If any line throws, setTransactionSuccessful is never reached and
                        // endTransaction rolls back the whole step. The outer catch then swallows
                        // the exception, and the next step still runs.
                        db.endTransaction();
                    }
                }
            } catch (Throwable e) {
                // a missing or failing migration script is skipped
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
