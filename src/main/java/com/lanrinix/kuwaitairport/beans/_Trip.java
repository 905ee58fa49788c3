/*
 * ActiveAndroid model that declares the same trips table name as Trip but uses its own column
 * names, for example origin_city where Trip has o_city and flight_status where Trip has f_status.
 * It keeps each trip's origin and destination city, code and weather ints, a check-in airport's
 * code, name, country and link, flight details, times held both as long values and as strings, and
 * currency data. All of these sit in private fields reached through getters and setters. Values
 * arrive through the full constructor or through the no-argument constructor plus setters.
 */
package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "trips")
public class _Trip extends Model {
	/**
	 * gu_id has no constructor parameter, so it stays 0 unless setGu_id is called.
	 */
	@Column(name = "gu_id")
	private int gu_id;
	@Column(name = "origin_city")
	private String origin_city;
	@Column(name = "origin_code")
	private String origin_code;
	@Column(name = "origin_weather_code")
	private int origin_weather_code;
	/**
	 * The column is named origin_waather, unlike the field, and any query written against this
	 * table must use that spelling.
	 */
	@Column(name = "origin_waather")
	private int origin_weather;
	@Column(name = "destination_city")
	private String destination_city;
	@Column(name = "destination_code")
	private String destination_code;
	@Column(name = "destination_weather_code")
	private int destination_weather_code;
	@Column(name = "destination_weather")
	private int destination_weather;
	@Column(name = "checkins_airport_code")
	private String checkins_airport_code;
	@Column(name = "checkins_name")
	private String checkins_name;
	@Column(name = "checkins_country")
	private String checkins_country;
	@Column(name = "checkins_link")
	private String checkins_link;
	@Column(name = "data_type")
	private int data_type;
	@Column(name = "flight_number")
	private int flight_number;
	@Column(name = "flight_status")
	private String flight_status;
	@Column(name = "flight_airline_code")
	private String flight_airline_code;
	@Column(name = "flight_airline")
	private String flight_airline;
	/**
	 * A boxed Long, unlike the other times, so it can hold null; after the no-argument constructor
	 * getUpdate_date returns null, and unboxing that result into a long throws
	 * NullPointerException.
	 */
	@Column(name = "update_date")
	private Long update_date;
	/**
	 * Times are kept twice: as long values here and in flight_expected_time, and as strings in
	 * flight_schedule and flight_expected. Each form is set on its own, and nothing in this class
	 * keeps them matching.
	 */
	@Column(name = "flight_schedule_time")
	private long flight_schedule_time;
	@Column(name = "flight_expected_time")
	private long flight_expected_time;
	@Column(name = "flight_schedule")
	private String flight_schedule;
	@Column(name = "flight_expected")
	private String flight_expected;
	@Column(name = "currency_code")
	private String currency_code;
	@Column(name = "currency_exchange")
	private double currency_exchange;

	/**
	 * Fills every column except gu_id. The origin_weather_status and destination_weather_status
	 * arguments go into origin_weather and destination_weather.
	 */
	public _Trip(String origin_city, String origin_code,
			int origin_weather_code, int origin_weather_status,
			String destination_city, String destination_code,
			int destination_weather_code, int destination_weather_status,
			String checkins_airport_code, String checkins_name,
			String checkins_country, String checkins_link, int data_type,
			int flight_number, String flight_status,
			String flight_airline_code, String flight_airline, long update_date,
			long flight_schedule_time, long flight_expected_time,
			String flight_schedule, String flight_expected,
			String currency_code, double currency_exchange) {
		this.origin_city = origin_city;
		this.origin_code = origin_code;
		this.origin_weather_code = origin_weather_code;
		this.origin_weather = origin_weather_status;
		this.destination_city = destination_city;
		this.destination_code = destination_code;
		this.destination_weather_code = destination_weather_code;
		this.destination_weather = destination_weather_status;
		this.checkins_airport_code = checkins_airport_code;
		this.checkins_name = checkins_name;
		this.checkins_country = checkins_country;
		this.checkins_link = checkins_link;
		this.data_type = data_type;
		this.flight_number = flight_number;
		this.flight_status = flight_status;
		this.flight_airline_code = flight_airline_code;
		this.flight_airline = flight_airline;
		// Autoboxes the long argument, so after this constructor update_date is never null.
		this.update_date = update_date;
		this.flight_schedule_time = flight_schedule_time;
		this.flight_expected_time = flight_expected_time;
		this.flight_schedule = flight_schedule;
		this.flight_expected = flight_expected;
		this.currency_code = currency_code;
		this.currency_exchange = currency_exchange;
	}

	/**
	 * Leaves every field at its Java default: strings and update_date are null, and numbers are 0
	 * until set.
	 */
	public _Trip() {

	}

	public String getOrigin_city() {
		return origin_city;
	}

	public void setOrigin_city(String origin_city) {
		this.origin_city = origin_city;
	}

	public String getOrigin_code() {
		return origin_code;
	}

	public void setOrigin_code(String origin_code) {
		this.origin_code = origin_code;
	}

	public int getOrigin_weather_code() {
		return origin_weather_code;
	}

	public void setOrigin_weather_code(int origin_weather_code) {
		this.origin_weather_code = origin_weather_code;
	}

	public int getOrigin_weather() {
		return origin_weather;
	}

	public void setOrigin_weather(int origin_weather) {
		this.origin_weather = origin_weather;
	}

	public String getDestination_city() {
		return destination_city;
	}

	public void setDestination_city(String destination_city) {
		this.destination_city = destination_city;
	}

	public String getDestination_code() {
		return destination_code;
	}

	public void setDestination_code(String destination_code) {
		this.destination_code = destination_code;
	}

	public int getDestination_weather_code() {
		return destination_weather_code;
	}

	public void setDestination_weather_code(int destination_weather_code) {
		this.destination_weather_code = destination_weather_code;
	}

	public int getDestination_weather() {
		return destination_weather;
	}

	public void setDestination_weather(int destination_weather) {
		this.destination_weather = destination_weather;
	}

	public String getCheckins_airport_code() {
		return checkins_airport_code;
	}

	public void setCheckins_airport_code(String checkins_airport_code) {
		this.checkins_airport_code = checkins_airport_code;
	}

	public String getCheckins_name() {
		return checkins_name;
	}

	public void setCheckins_name(String checkins_name) {
		this.checkins_name = checkins_name;
	}

	public String getCheckins_country() {
		return checkins_country;
	}

	public void setCheckins_country(String checkins_country) {
		this.checkins_country = checkins_country;
	}

	public String getCheckins_link() {
		return checkins_link;
	}

	public void setCheckins_link(String checkins_link) {
		this.checkins_link = checkins_link;
	}

	public int getData_type() {
		return data_type;
	}

	public void setData_type(int data_type) {
		this.data_type = data_type;
	}

	public int getFlight_number() {
		return flight_number;
	}

	public void setFlight_number(int flight_number) {
		this.flight_number = flight_number;
	}

	public String getFlight_status() {
		return flight_status;
	}

	public void setFlight_status(String flight_status) {
		this.flight_status = flight_status;
	}

	public String getFlight_airline_code() {
		return flight_airline_code;
	}

	public void setFlight_airline_code(String flight_airline_code) {
		this.flight_airline_code = flight_airline_code;
	}

	public String getFlight_airline() {
		return flight_airline;
	}

	public void setFlight_airline(String flight_airline) {
		this.flight_airline = flight_airline;
	}

	/**
	 * Returns the boxed value, which is null after the no-argument constructor until
	 * setUpdate_date is called.
	 */
	public Long getUpdate_date() {
		return update_date;
	}

	/**
	 * Takes a primitive long, so this setter can't put null back into the field.
	 */
	public void setUpdate_date(long update_date) {
		this.update_date = update_date;
	}

	public long getFlight_schedule_time() {
		return flight_schedule_time;
	}

	public void setFlight_schedule_time(long flight_schedule_time) {
		this.flight_schedule_time = flight_schedule_time;
	}

	public long getFlight_expected_time() {
		return flight_expected_time;
	}

	public void setFlight_expected_time(long flight_expected_time) {
		this.flight_expected_time = flight_expected_time;
	}

	public String getFlight_schedule() {
		return flight_schedule;
	}

	public void setFlight_schedule(String flight_schedule) {
		this.flight_schedule = flight_schedule;
	}

	public String getFlight_expected() {
		return flight_expected;
	}

	public void setFlight_expected(String flight_expected) {
		this.flight_expected = flight_expected;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	/**
	 * A double that stays 0.0 when neither the full constructor nor the setter has supplied a
	 * rate.
	 */
	public double getCurrency_exchange() {
		return currency_exchange;
	}

	public void setCurrency_exchange(double currency_exchange) {
		this.currency_exchange = currency_exchange;
	}

	public int getGu_id() {
		return gu_id;
	}

	public void setGu_id(int gu_id) {
		this.gu_id = gu_id;
	}

}
