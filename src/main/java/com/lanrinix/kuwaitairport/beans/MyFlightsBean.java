/*
 * Plain holder for one tracked-flight record: airline and flight identity, status, schedule,
 * expected and date values as long, and device, app and activity flags held as ints.
 */
package com.lanrinix.kuwaitairport.beans;

public class MyFlightsBean {

	public int data_type;
	public String airline;
	public String airline_code;
	public String flight_number;
	public String status;
	public long schedule;
	public long expected;
	public int flight_id;
	public long date;
	public String deviceType;
	public String deviceToken;
	public int app_identifer;
	public int app_language;
	public int stop_check;
	public int is_for_specific_date;
	public int id;
	public int is_active;
	public String app_version;
	public String create_date;
	public String city;

	
}
