/*
 * Stores epoch seconds plus an offset and prints them to the minute in UTC.
 */
package com.telrenix.common.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTime {
	private long time; // seconds since 1970-01-01 00:00 UTC, offset added

	public DateTime(long time, long offset) {
		this.time = time + offset;
	}

	public String toShortDateTimeString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// UTC keeps the default zone from shifting the already-offset value again.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date(time * 1000L));
	}
}
