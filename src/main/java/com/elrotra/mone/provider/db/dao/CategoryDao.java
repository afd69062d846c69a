/*
 * Reads and writes product categories in the catagories table, using an ORMLite Dao for insert,
 * count and update and raw SQLite cursors for reads. Names are stored encrypted with CipherUtils:
 * writes encrypt them and reads decrypt them, so a name match works either on ciphertext or after
 * decryption. The two recursive collectors walk the parent_catagory_id tree through
 * getChildCategories. They add to shared instance lists, so each top-level call must pass flag
 * true. close drops the Dao and helper, and the instance cannot be used after that.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategoryDao {

	private static final String TAG = "a";
	private DatabaseHelper databaseHelper;
	Dao<ProductCatForCategory, Integer> dao;
	/**
	 * Accumulator for collectCategoryIds. The same list object is returned on every call, so a
	 * later top-level call clears a list an earlier caller still holds.
	 */
	ArrayList<Integer> categoryIds = new ArrayList<Integer>();
	/**
	 * Accumulator for collectCategories, shared the same way. getAllCategories and
	 * getChildCategories use their own local lists of this name instead.
	 */
	ArrayList<ProductCatForCategory> categories = new ArrayList<ProductCatForCategory>();

	public CategoryDao(DatabaseHelper databaseHelper) {
		this.databaseHelper = databaseHelper;

		// If the Dao cannot be obtained, the error is only printed and dao stays null, so later
		// Dao-based calls throw a NullPointerException.
		try {
			dao = this.databaseHelper.getProductCatDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		if (dao != null) {
			dao.clearObjectCache();
		}
		dao = null;
		this.databaseHelper = null;

	}

	public int insert(ProductCatForCategory item) {
		try {
			// ORMLite's create returns the number of rows inserted (1 on success), not a generated
			// key; 0 here means the insert threw.
			int id = dao.create(item);
			return id;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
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

	public List<ProductCatForCategory> getAllCategories()
			throws UnsupportedEncodingException {
		List<ProductCatForCategory> categories = new ArrayList<ProductCatForCategory>();

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from catagories";
		Cursor c = db.rawQuery(sql, null);

		while (c.moveToNext()) {

			ProductCatForCategory item = new ProductCatForCategory();
			item.setId(c.getInt(c.getColumnIndex("catagory_id")));
			item.setName(CipherUtils.decrypt(c.getString(c
					.getColumnIndex("catagory_name"))));
			item.setProductCategoryId(c.getInt(c
					.getColumnIndex("parent_catagory_id")));
			item.setHomePageSortOrder(c.getInt(c
					.getColumnIndex("home_page_sortorder")));
			item.setImage(c.getString(c.getColumnIndex("image")));

			int is_showon_homepage = c.getInt(c
					.getColumnIndex("is_showon_homepage"));

			int is_include_in_menu = c.getInt(c
					.getColumnIndex("is_include_in_menu"));

			int has_products = c.getInt(c.getColumnIndex("has_products"));

			// Flag columns hold integers: 0 becomes false, and any other value, such as 1 or 2,
			// becomes true.
			if (is_showon_homepage == 0) {
				item.setShowOnHomePage(false);
			} else {
				item.setShowOnHomePage(true);
			}

			if (is_include_in_menu == 0) {
				item.setIncludeInMenu(false);
			} else {
				item.setIncludeInMenu(true);
			}

			if (has_products == 0) {
				item.setHasProducts(false);
			} else {
				item.setHasProducts(true);
			}

			categories.add(item);
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return categories;
	}

	/** Delete all categories */
	public int deleteAll() {
		Logger.debug(TAG, "deleteAll()");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		int count = db.delete("catagories", null, null);
		Logger.debug(TAG, "deleted row: " + count);
		return count;
	}

	/** Update category, inserting it when no row was updated */
	public int update(ProductCatForCategory category) {
		// -1 is returned only when an exception occurs. 0 means no row matched, and an insert was
		// attempted instead.
		int count = -1;

		try {
			UpdateBuilder<ProductCatForCategory, Integer> statementBuilder = dao
					.updateBuilder();

			// Only id, encrypted name, parent and sort order are set, so image and the three flag
			// columns keep their old values on an existing row.
			statementBuilder.updateColumnValue("catagory_id",
					category.getId());
			statementBuilder.updateColumnValue("catagory_name",
					CipherUtils.encrypt(category.getName()));
			statementBuilder.updateColumnValue("parent_catagory_id",
					category.getProductCategoryId());
			statementBuilder.updateColumnValue("home_page_sortorder",
					category.getHomePageSortOrder());

			statementBuilder.where().eq("catagory_id",
					category.getId());

			count = statementBuilder.update();

			// No row has this id, so the whole entity is inserted. The name is swapped to
			// ciphertext for the insert and then restored, so the caller's object still holds the
			// plain name. The returned count stays 0.
			if (count == 0) {
				String plainName = category.getName();
				category.setName(CipherUtils.encrypt(plainName));
				this.insert(category);
				category.setName(plainName);
			}
		} catch (Throwable th) {
			Logger.error(TAG, th.getMessage());
		}

		return count;
	}

	public List<ProductCatForCategory> searchByName(String key)
			throws UnsupportedEncodingException {

		List<ProductCatForCategory> allList = new ArrayList<ProductCatForCategory>();
		List<ProductCatForCategory> searchedList = new ArrayList<ProductCatForCategory>();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from catagories";
		Cursor c = db.rawQuery(sql, null);

		while (c.moveToNext()) {

			ProductCatForCategory item = new ProductCatForCategory();
			item.setId(c.getInt(c.getColumnIndex("catagory_id")));
			item.setName(CipherUtils.decrypt(c.getString(c
					.getColumnIndex("catagory_name"))));
			item.setProductCategoryId(c.getInt(c
					.getColumnIndex("parent_catagory_id")));

			allList.add(item);
		}

		// Names are stored encrypted, so filtering is done in Java on the decrypted rows rather
		// than with SQL. The test is a case-insensitive substring match: key "sho" matches "Shoes"
		// and "Flip Shoes", and an empty key matches every row.
		for (int i = 0; i < allList.size(); i++) {

			if (allList.get(i).getName().toLowerCase()
					.contains(key.toLowerCase())) {
				searchedList.add(allList.get(i));
			}
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return searchedList;
	}

	/**
	 * Returns only the direct children, with id, name, sort order, parent and has_products filled
	 * in. A parent with no children gives an empty list.
	 */
	public List<ProductCatForCategory> getChildCategories(int categoryID) {

		List<ProductCatForCategory> categories = new ArrayList<ProductCatForCategory>();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from catagories where parent_catagory_id =" + categoryID;
		Cursor c = db.rawQuery(sql, null);

		while (c.moveToNext()) {

			ProductCatForCategory item = new ProductCatForCategory();
			item.setId(c.getInt(c.getColumnIndex("catagory_id")));
			item.setName(CipherUtils.decrypt(c.getString(c
					.getColumnIndex("catagory_name"))));
			item.setHomePageSortOrder(c.getInt(c
					.getColumnIndex("home_page_sortorder")));
			item.setProductCategoryId(c.getInt(c
					.getColumnIndex("parent_catagory_id")));
			int has_products = c.getInt(c.getColumnIndex("has_products"));

			if (has_products == 0) {
				item.setHasProducts(false);
			} else {
				item.setHasProducts(true);
			}

			categories.add(item);
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return categories;

	}

	/**
	 * Returns null when no row has this id. Only id, name, parent and has_products are filled in.
	 */
	public ProductCatForCategory getCategoryById(int categoryId)
			throws UnsupportedEncodingException {

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from catagories where catagory_id =" + categoryId;
		Cursor c = db.rawQuery(sql, null);

		if (c.moveToNext()) {
			ProductCatForCategory item = new ProductCatForCategory();
			item.setId(c.getInt(c.getColumnIndex("catagory_id")));
			item.setName(CipherUtils.decrypt(c.getString(c
					.getColumnIndex("catagory_name"))));
			item.setProductCategoryId(c.getInt(c
					.getColumnIndex("parent_catagory_id")));
			int has_products = c.getInt(c.getColumnIndex("has_products"));

			if (has_products == 0) {
				item.setHasProducts(false);
			} else {
				item.setHasProducts(true);
			}

			c.close();
			return item;
		} else {
			if (c != null && !c.isClosed()) {
				c.close();
			}

			return null;
		}

	}

	public ProductCatForCategory getCategoryByName(String categoryName) {

		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String sql = "select * from catagories where catagory_name =?";
		// The name is encrypted and compared with the stored ciphertext, so a match depends on
		// encrypt giving the same output for the same input. The first matching row wins.
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(CipherUtils.encrypt(categoryName)) });

		if (c.moveToNext()) {
			ProductCatForCategory item = new ProductCatForCategory();
			item.setId(c.getInt(c.getColumnIndex("catagory_id")));
			item.setName(CipherUtils.decrypt(c.getString(c
					.getColumnIndex("catagory_name"))));
			item.setProductCategoryId(c.getInt(c
					.getColumnIndex("parent_catagory_id")));
			int has_products = c.getInt(c.getColumnIndex("has_products"));

			if (has_products == 0) {
				item.setHasProducts(false);
			} else {
				item.setHasProducts(true);
			}

			c.close();
			return item;
		} else {
			if (c != null && !c.isClosed()) {
				c.close();
			}

			return null;
		}

	}

	/** Recursively collects the category and its descendants that have products */
	public ArrayList<ProductCatForCategory> collectCategories(
			int parentID, boolean flag) {

		// flag true marks the top-level call: it clears the shared list and adds the root itself
		// if it has products. Recursive calls pass false, so they only append.
		if (flag) {
			categories.clear();

			try {
				if (getCategoryById(parentID) != null) {
					if (getCategoryById(parentID).getHasProducts()) {
						categories.add(getCategoryById(parentID));
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// Depth-first, pre-order walk: each child is added before its own descendants. Children
		// without products are skipped but still searched. Example: root 1 with products has
		// children 2 (no products) and 3, and 2 has child 4 with products; the result is [1, 4,
		// 3].
		List<ProductCatForCategory> child = getChildCategories(parentID);
		if (child.size() > 0) {
			for (ProductCatForCategory pro : child) {
				if (pro.getHasProducts()) {
					categories.add(pro);
				}
				collectCategories(pro.getId(), false);
			}
		}

		return categories;
	}

	/** Recursively collects the ids of the category and all its descendants */
	public ArrayList<Integer> collectCategoryIds(int parentID,
			boolean flag) {

		if (flag) {
			categoryIds.clear();
			categoryIds.add(parentID);
		}

		// Every descendant is collected, whatever its has_products value. Example: root 1 with
		// children 2 and 3, where 2 has child 4, gives [1, 2, 4, 3]. There is no visited set, so
		// this relies on the parent links forming a tree.
		List<ProductCatForCategory> child = getChildCategories(parentID);
		if (child.size() > 0) {
			for (ProductCatForCategory pro : child) {
				categoryIds.add(pro.getId());
				collectCategoryIds(pro.getId(), false);
			}
		}

		return categoryIds;
	}

}
