/*
 * Plain holder for one advertisement's id, title, type, banner and link.
 */
package com.lanrinix.kuwaitairport.beans;

public class AdsBean {
	public int id;
	public String title;
	public String type;
	public String ad_banner;
	public String ad_url;

}
