package com.lanrinix.kuwaitairport.beans;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "todo")
public class ToDo extends Model {
	@Column(name = "text")
	public String text;
	@Column(name = "isDone")
	public boolean isDone;

	@Column(name = "flight_num")
	public int flightNumber;

	/**
	 * No-argument constructor that ActiveAndroid uses when it loads rows.
	 */
	public ToDo() {
		super();

	}

	/**
	 * The parameter order puts isDone before text, which differs from the field order.
	 */
	public ToDo(boolean isDone, String text, int flightNum) {
		super();
		this.isDone = isDone;
		this.text = text;
		this.flightNumber = flightNum;
	}

}
