/*
 * Looks up single stored rows with ActiveAndroid's query builder: a lounge only when country code,
 * name and terminal all match, and a trip by its gu_id. The arguments fill the ? placeholders in
 * order, and executeSingle returns one matching row.
 */
package com.lanrinix.kuwaitairport.util;

import com.activeandroid.query.Select;
import com.lanrinix.kuwaitairport.beans.LoungesBean;
import com.lanrinix.kuwaitairport.beans.Trip;

/**
 * Reads stored rows back for ParsingApi's duplicate checks. Each gives null when no row matches.
 */
public class DataBaseHelper {

	public static LoungesBean getLounge(String countryCode, String loungeName, String terminal) {
		return new Select().from(LoungesBean.class)
				.where("country_code = ? AND lounge_name = ? AND terminal = ?", countryCode, loungeName, terminal)
				.executeSingle();
	}

	public static Trip getTripByGuId(int guId) {
		return new Select().from(Trip.class).where("gu_id = ?", guId).executeSingle();
	}
}
