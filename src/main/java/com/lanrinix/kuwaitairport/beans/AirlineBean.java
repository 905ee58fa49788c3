/*
 * ActiveAndroid model for one row of the airlines table; each public field maps to the column
 * named in its annotation, and the two numeric columns are held as int.
 */
package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "airlines")
public class AirlineBean extends Model {
	@Column(name = "Country")
	public String Country;

	@Column(name = "Airline_Name")
	public String Airline_Name;

	@Column(name = "IATA")
	public String IATA;

	@Column(name = "ICAO")
	public String ICAO;

	@Column(name = "AWB_Prefix")
	public int AWB_Prefix;

	@Column(name = "airlinecod_id2")
	public int airlinecod_id2;

}
