/*
 * Plain holder carrying a single destination string.
 */
package com.lanrinix.kuwaitairport.beans;

public class ApiBean {
	public String destination;
}
