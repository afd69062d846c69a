/*
 * Stores and looks up country records in the countryInfo table through an ORMLite Dao, with raw
 * SQLite access for the full listing and the bulk delete. Country code, name and ISD code are
 * stored encrypted. Lookups by name encrypt the argument and compare ciphertext, and returned
 * strings are decrypted. Bulk inserts go to CountryInsertTask, which writes through this object's
 * dao field inside one transaction. clear releases the Dao and helper, so the instance must not be
 * used afterwards.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CountryInfoDao {

	private static final String TAG = "c";
	private DatabaseHelper databaseHelper;
	Dao<CountryInfo, String> dao;

	public CountryInfoDao(DatabaseHelper databaseHelper) {
		Logger.debug(TAG, "CountryInfoDAO()");

		// If getCountryDao throws, the error is only printed and dao stays null, so the
		// ORMLite-based methods later throw a NullPointerException.
		try {
			this.databaseHelper = databaseHelper;
			dao = this.databaseHelper.getCountryDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** Delete all countries */
	public int deleteAll() {
		Logger.debug(TAG, "deleteAll()");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		int count = db.delete("countryInfo", null, null);
		Logger.debug(TAG, "deleted row: " + count);
		return count;
	}

	public List<CountryInfo> getAllCountryInfo() {
		Logger.debug(TAG, "getAllCountryInfo()");
		List<CountryInfo> countries = new ArrayList<CountryInfo>();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from countryInfo";
		Cursor c = db.rawQuery(sql, null);

		while (c.moveToNext()) {

			// Constructor order is code, id, name, ISD code. Every string column is decrypted; the
			// integer id is not.
			CountryInfo item = new CountryInfo(
					CipherUtils.decrypt(c.getString(c
							.getColumnIndex("countryCode"))),
					c.getInt(c.getColumnIndex("countryId")),
					CipherUtils.decrypt(c.getString(c
							.getColumnIndex("countryName"))),
					CipherUtils.decrypt(c.getString(c
							.getColumnIndex("ISDCode"))));

			countries.add(item);
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return countries;
	}

	public int getCountryCount() {
		Logger.debug(TAG, "getCountryCount()");
		try {
			long count = dao.countOf();
			return (int) count;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int insertAll(final List<CountryInfo> countries) {
		Logger.debug(TAG, "create() List<CountryInfo>()");
		try {

			TransactionManager transactionManager = new TransactionManager(
					dao.getConnectionSource());
			// callInTransaction commits only if the task finishes. If any create throws, the whole
			// batch is rolled back and the error is only printed. The method returns 0 in every
			// case, so its result does not show success or failure.
			transactionManager.callInTransaction(new CountryInsertTask(this,
					countries));

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getCountryISDCode(String countryName) {
		Logger.debug(TAG, "getCountryISDCode()");
		try {
			QueryBuilder<CountryInfo, String> queryBuilder = dao.queryBuilder();
			// countryName is compared as ciphertext, so the argument is encrypted first.
			// queryForFirst returns the first match, or null when none.
			queryBuilder.where().eq("countryName",
					CipherUtils.encrypt(countryName));
			PreparedQuery<CountryInfo> preparedQuery = queryBuilder.prepare();
			CountryInfo item = dao.queryForFirst(preparedQuery);

			if (item != null) {
				return CipherUtils.decrypt(item.getISDCode());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getCountryCode(String countryName) {
		Logger.debug(TAG, "getCountryCode()");
		try {
			QueryBuilder<CountryInfo, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("countryName",
					CipherUtils.encrypt(countryName));
			PreparedQuery<CountryInfo> preparedQuery = queryBuilder.prepare();
			CountryInfo item = dao.queryForFirst(preparedQuery);

			if (item != null) {
				return CipherUtils.decrypt(item.getCountryCode());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getCountryName(int countryId) {

		try {
			QueryBuilder<CountryInfo, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("countryId",
					countryId);
			PreparedQuery<CountryInfo> preparedQuery = queryBuilder.prepare();
			CountryInfo item = dao.queryForFirst(preparedQuery);

			if (item != null) {
				return CipherUtils.decrypt(item.getCountryName());
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// A missing country or a query error gives an empty string here, while the name-based
		// lookups return null and getCountryId returns 0.
		return "";
	}

	public int getCountryId(String countryName) {

		try {
			QueryBuilder<CountryInfo, String> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("countryName",
					CipherUtils.encrypt(countryName));
			PreparedQuery<CountryInfo> preparedQuery = queryBuilder.prepare();
			CountryInfo item = dao.queryForFirst(preparedQuery);

			if (item != null) {
				return item.getCountryId();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public void clear() {

		Logger.debug(TAG, "clear()");
		if (dao != null) {
			dao.clearObjectCache();
		}
		dao = null;
		this.databaseHelper = null;
	}
}
