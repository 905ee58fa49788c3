/*
 * ActiveAndroid model for one row of the trips table. It groups origin and destination airport
 * code, city and int weather values, a check-in string, a currency code and exchange rate, and
 * flight details whose schedule and expected times are held as long values. Instances come from
 * the full constructor or from the no-argument constructor used when rows are loaded.
 */
package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "trips")
public class Trip extends Model {

	// origin
	@Column(name = "o_code")
	public String o_code;
	@Column(name = "o_city")
	public String o_city;
	@Column(name = "o_weather_temp")
	public int o_weather_temp;
	@Column(name = "o_weather_code")
	public int o_weather_code;

	// destination
	@Column(name = "d_code")
	public String d_code;
	@Column(name = "d_city")
	public String d_city;
	@Column(name = "d_weather_temp")
	public int d_weather_temp;
	@Column(name = "d_weather_code")
	public int d_weather_code;

	@Column(name = "checkin")
	public String checkin;
	@Column(name = "c_code")
	public String c_code;
	@Column(name = "c_exchange")
	public double c_exchange;

	@Column(name = "gu_id")
	public int gu_id;

	@Column(name = "data_type")
	public int data_type;
	@Column(name = "f_number")
	public int f_number;
	@Column(name = "f_status")
	public String f_status;
	@Column(name = "f_airline_code")
	public String f_airline_code;
	@Column(name = "f_airline")
	public String f_airline;

	/**
	 * The no-argument constructor leaves update_date, f_schedule and f_expected at 0.
	 */
	@Column(name = "update_date")
	public long update_date;

	// date
	@Column(name = "f_schedule")
	public long f_schedule;
	@Column(name = "f_expected")
	public long f_expected;

	/**
	 * The full constructor does not set this field, so a Trip built with it starts with is_tracked
	 * false until the field is assigned.
	 */
	@Column(name = "is_tracked")
	public boolean is_tracked;

	/**
	 * The parameter order differs from the field order: c_code and c_exchange come last, after the
	 * time values, and is_tracked has no parameter.
	 */
	public Trip(String o_code, String o_city, int o_weather_temp,
			int o_weather_code,

			String d_code, String d_city, int d_weather_temp,
			int d_weather_code, String checkin,

			int gu_id, int data_type, int f_number, String f_status,
			String f_airline_code, String f_airline, long update_date,
			long f_schedule, long f_expected, String c_code, double c_exchange

	) {

		this.o_code = o_code;
		this.o_city = o_city;
		this.o_weather_temp = o_weather_temp;
		this.o_weather_code = o_weather_code;

		this.d_code = d_code;
		this.d_city = d_city;
		this.d_weather_temp = d_weather_temp;
		this.d_weather_code = d_weather_code;

		this.checkin = checkin;

		this.gu_id = gu_id;
		this.data_type = data_type;
		this.f_number = f_number;
		this.f_status = f_status;
		this.f_airline_code = f_airline_code;
		this.f_airline = f_airline;

		this.update_date = update_date;
		this.f_schedule = f_schedule;
		this.f_expected = f_expected;
		this.c_code = c_code;
		this.c_exchange = c_exchange;
	}

	/**
	 * Used by ActiveAndroid to create instances when it loads rows; strings stay null and numbers
	 * stay 0 until they are set.
	 */
	public Trip() {
	}

}
