/*
 * Inserts countries one at a time through the owning CountryInfoDao's package-private dao field.
 * insertAll runs it in one transaction, so a failing row aborts the whole batch.
 */
package com.elrotra.mone.provider.db.dao;

import com.elrotra.model.entities.CountryInfo;

import java.util.List;
import java.util.concurrent.Callable;

class CountryInsertTask implements Callable {
	
	final List countries;
	final CountryInfoDao countryDao;
	
	CountryInsertTask(CountryInfoDao dao, List countries) {
		this.countryDao = dao;
		this.countries = countries;
	}

	@Override
	public Void call() throws Exception {

		for (CountryInfo pro : (List<CountryInfo>) countries) {
			countryDao.dao.create(pro);
		}
		return null;
	}
}
