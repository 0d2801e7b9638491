package com.telrenix.device.model.elec;

public class EMeterAttribute {

	// the Smart Energy metering attribute that holds the readings of a price tier
	public static String getCurrTierAttribute(String tierId, boolean isSummation) {
		if (tierId == null) return null;
		// Tier "2" with summation gives CurrentTier2SummationDelivered, otherwise ...Received.
		return String.format("CurrentTier%sSummation%s", tierId, isSummation?"Delivered":"Received");
	}
}
