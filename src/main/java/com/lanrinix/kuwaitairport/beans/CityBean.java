/*
 * ActiveAndroid model that maps each row of the city table to a single city_name string.
 */
package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "city")
public class CityBean extends Model {
	@Column(name = "city_name")
	public String city_name;
}
