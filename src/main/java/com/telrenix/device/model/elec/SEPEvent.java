/*
 * Public-field event holder; only eventState also has a getter.
 */
package com.telrenix.device.model.elec;

public class SEPEvent {
	public long id;
	public String status = null;
	public String eventState = null;
	public int duration;

	public String getEventState() {
		return eventState;
	}
}
