/*
 * Package-private holder that pairs a code with a city name.
 */
package com.lanrinix.kuwaitairport.beans;

class DestinationWeather {
	public String code;
	public String city;
}
