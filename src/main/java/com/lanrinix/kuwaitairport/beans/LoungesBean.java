/*
 * ActiveAndroid model for one row of the lounges table, holding a lounge's name, terminal and
 * country data plus a set of int-valued facility columns, all in private fields reached through
 * getters and setters. Instances come from the full constructor, which fills every column, or from
 * the no-argument constructor followed by setters.
 */
package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "lounges")
public class LoungesBean extends Model {
	@Column(name = "lounge_name")
	private String lounge_name;
	@Column(name = "terminal")
	private String terminal;
	/**
	 * The facility columns from disabled through shower are stored as int, not boolean; the code
	 * puts no range on them, so callers decide what the values mean.
	 */
	@Column(name = "disabled")
	private int disabled;
	@Column(name = "fax")
	private int fax;
	@Column(name = "flight_monitor")
	private int flight_monitor;
	@Column(name = "internet")
	private int internet;
	@Column(name = "wifi")
	private int wifi;
	@Column(name = "newspapers")
	private int newspapers;
	@Column(name = "shower")
	private int shower;
	@Column(name = "country")
	private String country;
	/**
	 * Stored as int, so a flight number passed in keeps no leading zeros.
	 */
	@Column(name = "flight_number")
	private int flight_number;
	@Column(name = "country_code")
	private String country_code;

	/**
	 * Fills all twelve columns in parameter order, after super() has run Model's own setup.
	 */
	public LoungesBean(String lounge_name, String terminal, int disabled,
			int fax, int flight_monitor, int internet, int wifi,
			int newspapers, int shower, String country, int flight_number, String country_code) {
		super();
		this.lounge_name = lounge_name;
		this.terminal = terminal;
		this.disabled = disabled;
		this.fax = fax;
		this.flight_monitor = flight_monitor;
		this.internet = internet;
		this.wifi = wifi;
		this.newspapers = newspapers;
		this.shower = shower;
		this.country = country;
		this.flight_number = flight_number;
		this.country_code = country_code;
	}

	/**
	 * ActiveAndroid builds instances through this no-argument constructor when it reads rows;
	 * every field keeps its Java default until it is set.
	 */
	public LoungesBean() {
	
	}

	public String getLounge_name() {
		return lounge_name;
	}

	public void setLounge_name(String lounge_name) {
		this.lounge_name = lounge_name;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public int getDisabled() {
		return disabled;
	}

	public void setDisabled(int disabled) {
		this.disabled = disabled;
	}

	public int getFax() {
		return fax;
	}

	public void setFax(int fax) {
		this.fax = fax;
	}

	public int getFlight_monitor() {
		return flight_monitor;
	}

	public void setFlight_monitor(int flight_monitor) {
		this.flight_monitor = flight_monitor;
	}

	public int getInternet() {
		return internet;
	}

	public void setInternet(int internet) {
		this.internet = internet;
	}

	public int getWifi() {
		return wifi;
	}

	public void setWifi(int wifi) {
		this.wifi = wifi;
	}

	public int getNewspapers() {
		return newspapers;
	}

	public void setNewspapers(int newspapers) {
		this.newspapers = newspapers;
	}

	public int getShower() {
		return shower;
	}

	public void setShower(int shower) {
		this.shower = shower;
	}

	/**
	 * Returns the country field, the same value getCountry gives; there is no separate type
	 * column.
	 */
	public String getType() {
		return country;
	}

	/**
	 * Writes into country, so calling it replaces whatever setCountry stored, and the reverse is
	 * also true.
	 */
	public void setType(String type) {
		this.country = type;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public int getFlight_number() {
		return flight_number;
	}

	public void setFlight_number(int flight_number) {
		this.flight_number = flight_number;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

}
