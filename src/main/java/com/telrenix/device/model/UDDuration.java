/*
 * Holds a duration and its unit as text; unset values print as null.
 */
package com.telrenix.device.model;

public class UDDuration {
	private String duration = null;
	public String uom = null;

	public void setDuration(String d) {
		duration = d;
	}

	public String toString() {
		return String.format("Duration = %s %s", duration, uom);
	}
}
