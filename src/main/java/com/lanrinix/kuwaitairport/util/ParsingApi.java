package com.lanrinix.kuwaitairport.util;

import com.lanrinix.kuwaitairport.beans.LoungesBean;
import com.lanrinix.kuwaitairport.beans.Trip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParsingApi {
	private static int flight_number;
	private static String flight_airline_code, origionCity, destCode;
	
	/**
	 * Expects a "data" array of trips, each with id, lounges_d and lounges_o. A missing key throws
	 * and ends the whole loop, so trips already saved stay and later ones are skipped.
	 */
	public static void parseApi(JSONObject response) {
		try {
			JSONArray dataArry = response.getJSONArray("data");
			
			for(int i = 0; i < dataArry.length(); i++) {
				Trip trip = new Trip();
				//fill Trip object with local key value
				JsonToBeanBuilder.fillInFieldsOfObjectOfClass(trip, dataArry.getJSONObject(i));
				// gu_id is the key used for the trip duplicate check.
				trip.gu_id = dataArry.getJSONObject(i).getInt("id");
				//fill lounges for current trip
				//destination 
				LoungesBean lounge = null;
				JSONArray lounges_destination = dataArry.getJSONObject(i).getJSONArray("lounges_d");
				for(int j = 0; j < lounges_destination.length(); j++) {
					JSONObject json = lounges_destination.getJSONObject(j);
					// Destination lounges take the trip's d_city and d_code; origin lounges below
					// take o_city and o_code.
					lounge = new LoungesBean(json.getString("lounge_name"), json.getString("terminal"), json.getInt("disabled") ,
							json.getInt("fax"), json.getInt("flight_monitor"), json.getInt("internet"), json.getInt("wifi"), 
							json.getInt("newspapers"), json.getInt("shower"), trip.d_city, trip.f_number, trip.d_code);
					//checking if lounge is duplicated in the database avoid previous data sources 
					checkLoungesDuplicate(lounge);
				}
				//origin
				JSONArray lounges_origion = dataArry.getJSONObject(i).getJSONArray("lounges_o");
				for(int j = 0; j < lounges_origion.length(); j++) {
					JSONObject json = lounges_origion.getJSONObject(j);
					lounge = new LoungesBean(json.getString("lounge_name"), json.getString("terminal"), json.getInt("disabled") ,
							json.getInt("fax"), json.getInt("flight_monitor"), json.getInt("internet"), json.getInt("wifi"), 
							json.getInt("newspapers"), json.getInt("shower"), trip.o_city, trip.f_number, trip.o_code);
					//checking if lounge is duplicated in the database avoid previous data sources 
					checkLoungesDuplicate(lounge);
				}

			    LogUtil.Debug("jdoe", "save trip # " + i + " and flight # = " + trip.f_number + " and flight name : " + trip.d_city);
				//checking if trip is duplicated in the database avoid previous data sources 
				checkTripDuplicate(trip);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void _parseApi(JSONObject response) {
		
	}
	
	
	//check by country code, name and terminal if lounge is already present in db
	private static void checkLoungesDuplicate(LoungesBean lounge) {
		//get duplicates
		LoungesBean loungesBean = DataBaseHelper.getLounge(lounge.getCountry_code(), lounge.getLounge_name(),lounge.getTerminal());
		// Saved only when no stored lounge matches country code, name and terminal; an existing
		// row is never updated.
		if( loungesBean == null ){ //no duplicate call save method
			lounge.save();
		}
	}
	
	private static void checkTripDuplicate (Trip trip) {
		//get Trip with current gu_id from the database if no trip found the found object will be null
		Trip temp = DataBaseHelper.getTripByGuId(trip.gu_id);
		//check if trip with current gu_id is already in the database
		if( temp == null ){ //no duplicate call save method
			// Saved only when no stored trip has this gu_id, so reparsing the same feed adds
			// nothing.
			trip.save();
		}
	}
	
    /**
     * "KUWAIT" becomes "Kuwait"; an empty input throws on substring.
     */
    private static String toLower(String input) {
    	input = input.toLowerCase();
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }
}
