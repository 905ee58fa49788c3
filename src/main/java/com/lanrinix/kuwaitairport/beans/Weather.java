/*
 * Package-private holder with a single city-name field.
 */
package com.lanrinix.kuwaitairport.beans;

class Weather {
	public String city;
	
}
