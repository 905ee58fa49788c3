/*
 * Plain holder for one app entry's name, link and price.
 */
package com.lanrinix.kuwaitairport.beans;

public class AppBean {
	public String name;
	public String url;
	public double price;
}
