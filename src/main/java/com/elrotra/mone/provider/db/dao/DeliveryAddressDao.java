/*
 * Persists delivery addresses in the address_info table, keyed by regid, using an ORMLite Dao for
 * inserts, updates and counts and raw SQLite cursors for reads. Text columns are decrypted on read
 * only when non-empty, so a blank column leaves its field unset. updateAddress matches on
 * server_address_id and inserts when nothing matched, while update matches on the entity id. clear
 * releases the Dao and helper, and the instance cannot be used after that.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;

public class DeliveryAddressDao {

	private DatabaseHelper databaseHelper;
	Dao<DeliveryAddressInfo, Integer> dao;
	private static final String TAG = "d";

	public DeliveryAddressDao(DatabaseHelper databaseHelper) {
		this.databaseHelper = databaseHelper;

		try {
			dao = this.databaseHelper.getDeliveryAddressDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the largest local id for the regid, read as an int. regId is bound as given, without
	 * encryption, and an empty cursor leaves the result at 0.
	 */
	public long getMaxId(String regId) {

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery("select max(id) from address_info where regid=?",
						new String[] { String.valueOf(regId) });

		long max = 0;

		// The aggregate yields at most one row, so the loop keeps that row's value.
		while (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
			max = cursor.getInt(0);
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return max;
	}

	public int insert(DeliveryAddressInfo info) {
		try {
			int id = dao.create(info);
			return id;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int update(DeliveryAddressInfo info) {
		try {
			// ORMLite's update matches the row by the entity's id field and returns the number of
			// rows changed. It gives 0 when none matched or on error.
			int id = dao.update(info);
			return id;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public ArrayList<DeliveryAddressInfo> getAddressesByRegId(String regId) {

		ArrayList<DeliveryAddressInfo> items = new ArrayList<DeliveryAddressInfo>();

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// regId is bound unencrypted, and rows come back newest first by local id.
		String sql = "select id,address,landmark,city,state,country,countryCode,contact_no,zip,server_address_id from address_info where regid=? ORDER BY id DESC";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(regId) });

		while (c.moveToNext()) {

			DeliveryAddressInfo item = new DeliveryAddressInfo();
			item.setId(c.getInt(c.getColumnIndex("id")));

			String address = c.getString(c.getColumnIndex("address"));
			if (!TextUtils.isEmpty(address)) {
				item.setAddress(CipherUtils.decrypt(address));
			}

			String landmark = c.getString(c.getColumnIndex("landmark"));
			if (!TextUtils.isEmpty(landmark)) {
				item.setLandmark(CipherUtils.decrypt(landmark));
			}

			String city = c.getString(c.getColumnIndex("city"));
			if (!TextUtils.isEmpty(city)) {
				item.setCity(CipherUtils.decrypt(city));
			}

			String state = c.getString(c.getColumnIndex("state"));
			if (!TextUtils.isEmpty(state)) {
				item.setState(CipherUtils.decrypt(state));
			}

			String country = c.getString(c.getColumnIndex("country"));
			if (!TextUtils.isEmpty(country)) {
				item.setCountry(CipherUtils.decrypt(country));
			}
			
			String countryCode = c.getString(c.getColumnIndex("countryCode"));
			// countryCode is also skipped when it holds the literal text "null", which leaves the
			// field unset instead of decrypting that text.
			if (countryCode != null && !TextUtils.isEmpty(countryCode) && !countryCode.equals("null")) {
				item.setCountryCode(CipherUtils.decrypt(countryCode));
			}

			String contact_no = c.getString(c.getColumnIndex("contact_no"));
			if (!TextUtils.isEmpty(contact_no)) {
				item.setContactNo(CipherUtils.decrypt(contact_no));
			}

			String zip = c.getString(c.getColumnIndex("zip"));
			if (!TextUtils.isEmpty(zip)) {
				item.setZip(CipherUtils.decrypt(zip));
			}

			String server_address_id = c.getString(c.getColumnIndex("server_address_id"));
			if (!TextUtils.isEmpty(server_address_id)) {
				item.setServerAddressId(CipherUtils.decrypt(server_address_id));
			}
			items.add(item);

		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return items;
	}

	public DeliveryAddressInfo getAddressByServerId(String regId,
			String serverAddressId) {

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from address_info where regid=? AND server_address_id=?";
		// Both values are encrypted before binding, so they are matched against the stored
		// ciphertext.
		String[] args = new String[] {
				String.valueOf(CipherUtils.encrypt(regId)),
				String.valueOf(CipherUtils.encrypt(serverAddressId)) };
		DeliveryAddressInfo item = null;
		Cursor c = db.rawQuery(sql, args);

		try {
		// If several rows match, each overwrites item and the last one is returned. No match
		// returns null.
		while (c != null && c.getCount() > 0 && c.moveToNext()) {

			item = new DeliveryAddressInfo();
			item.setId(c.getInt(c.getColumnIndex("id")));

			String address = c.getString(c.getColumnIndex("address"));
			if (!TextUtils.isEmpty(address)) {
				item.setAddress(CipherUtils.decrypt(address));
			}

			String landmark = c.getString(c.getColumnIndex("landmark"));
			if (!TextUtils.isEmpty(landmark)) {
				item.setLandmark(CipherUtils.decrypt(landmark));
			}

			String city = c.getString(c.getColumnIndex("city"));
			if (!TextUtils.isEmpty(city)) {
				item.setCity(CipherUtils.decrypt(city));
			}

			String state = c.getString(c.getColumnIndex("state"));
			if (!TextUtils.isEmpty(state)) {
				item.setState(CipherUtils.decrypt(state));
			}

			String country = c.getString(c.getColumnIndex("country"));
			if (!TextUtils.isEmpty(country)) {
				item.setCountry(CipherUtils.decrypt(country));
			}

			String countryCode = c.getString(c.getColumnIndex("countryCode"));
			if (countryCode != null && !TextUtils.isEmpty(countryCode) && !countryCode.equals("null")) {
				item.setCountryCode(CipherUtils.decrypt(countryCode));
			}

			String contact_no = c.getString(c.getColumnIndex("contact_no"));
			if (!TextUtils.isEmpty(contact_no)) {
				item.setContactNo(CipherUtils.decrypt(contact_no));
			}

			String zip = c.getString(c.getColumnIndex("zip"));
			if (!TextUtils.isEmpty(zip)) {
				item.setZip(CipherUtils.decrypt(zip));
			}

			// regid is set from the plain argument, not read back from the row.
			item.setRegid(regId);

			String server_address_id = c.getString(c.getColumnIndex("server_address_id"));
			if (!TextUtils.isEmpty(server_address_id)) {
				item.setServerAddressId(CipherUtils.decrypt(server_address_id));
			}

		}

		} finally {
			// The cursor is closed even if a decrypt call throws.
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		return item;

	}

	public int count() {
		try {
			long count = dao.countOf();
			return (int) count;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public void clear() {

		if (dao != null) {
			dao.clearObjectCache();
		}
		dao = null;
		this.databaseHelper = null;
	}

	/** Updates the address matched by server address id, inserting it when no row was updated */
	public void updateAddress(DeliveryAddressInfo info) {

		try {
			UpdateBuilder<DeliveryAddressInfo, Integer> statementBuilder = dao
					.updateBuilder();
			// Values are written as held by info, without calling CipherUtils.encrypt here.
			// countryCode and server_address_id are not in the SET list.
			statementBuilder.updateColumnValue("address",
					info.getAddress());
			statementBuilder.updateColumnValue("landmark",
					info.getLandmark());
			statementBuilder.updateColumnValue("city",
					info.getCity());
			statementBuilder.updateColumnValue("state", info.getState());
			statementBuilder.updateColumnValue("country",
					info.getCountry());
			statementBuilder.updateColumnValue("regid", info.getRegid());
			statementBuilder.updateColumnValue("contact_no",
					info.getContactNo());
			statementBuilder.updateColumnValue("zip", info.getZip());
			statementBuilder.updateColumnValue("sync_status",
					info.getSyncStatus());			
			statementBuilder.where().eq("server_address_id", info.getServerAddressId());

			int count = statementBuilder.update();

			// Zero rows means no address has this server id, so the whole entity is inserted as it
			// is. The insert's result is ignored, and any error is only logged by its message.
			if (count == 0) {
				this.insert(info);
			}
		} catch (Throwable th) {
			Logger.error(TAG, th.getMessage());
		}

	}

}
