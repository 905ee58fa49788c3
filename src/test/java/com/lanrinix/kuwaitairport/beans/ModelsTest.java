/*
 * Robolectric tests that ActiveAndroid models land in their tables with the expected column
 * values. They read rows back with raw SQL, so the checks see what is actually stored and not the
 * objects themselves.
 */
package com.lanrinix.kuwaitairport.beans;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	/**
	 * Renders a query result as text: columns joined by commas and each row ending in ';'. A NULL
	 * column prints as "null", because StringBuilder.append writes that for a null String.
	 */
	private static String rows(String sql) {
		StringBuilder rows = new StringBuilder();
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getColumnCount(); i++)
					rows.append(i == 0 ? "" : ",").append(cursor.getString(i));
				rows.append(';');
			}
		} finally {
			cursor.close();
		}
		return rows.toString();
	}

	@Test
	public void modelsSaveIntoTheirTablesAndASecondSaveUpdatesTheRow() {
		ToDo todo = new ToDo(false, "Print boarding pass", 61);
		// The second save of the same object updates its row instead of adding one, so the
		// expected text has one row for it, with isDone 1.
		todo.save();
		todo.isDone = true;
		todo.save();
		new ToDo(false, "Pack charger", 62).save();
		// Booleans are stored as 1 and 0, e.g. the second, unfinished item shows 0.
		assertEquals("Print boarding pass,1,61;Pack charger,0,62;", rows("SELECT text, isDone, flight_num FROM todo"));

		AirlineBean airline = new AirlineBean();
		airline.Country = "Kuwait";
		airline.Airline_Name = "Gulf Air Lines";
		airline.IATA = "GA";
		airline.ICAO = "GAL";
		// AWB_Prefix is an int field and comes back as the text 229.
		airline.AWB_Prefix = 229;
		airline.save();
		assertEquals("Kuwait,Gulf Air Lines,GA,GAL,229;", rows("SELECT Country, Airline_Name, IATA, ICAO, AWB_Prefix FROM airlines"));

		CityBean city = new CityBean();
		city.city_name = "Kuwait City";
		city.save();
		assertEquals("Kuwait City;", rows("SELECT city_name FROM city"));
	}

	@Test
	public void tripAndUnderscoreTripShareTheTripsTable() {
		// The gu_id 31 and flight number 61 come from this constructor's arguments; the second
		// object's gu_id is set afterwards through setGu_id.
		Trip trip = new Trip("KWI", "Kuwait", 40, 1, "LHR", "London", 18, 3, "T4", 31, 1, 61, "On time", "KU",
				"Kuwait Airways", 5L, 6L, 7L, "GBP", 0.39);
		trip.save();
		_Trip other = new _Trip("Kuwait", "KWI", 1, 40, "Dubai", "DXB", 2, 35, "KWI", "Main", "Kuwait", "url", 1,
				62, "Delayed", "KU", "Kuwait Airways", 8L, 9L, 10L, "09:00", "10:00", "AED", 0.08);
		other.setGu_id(32);
		other.save();

		// Both classes write to the trips table, but each fills only its own columns. Trip sets
		// f_number, d_city and d_code and leaves flight_number NULL; _Trip does the opposite.
		// Ordering by gu_id keeps the row order fixed.
		assertEquals("31,61,London,LHR,null;32,null,null,null,62;",
				rows("SELECT gu_id, f_number, d_city, d_code, flight_number FROM trips ORDER BY gu_id"));
	}
}
