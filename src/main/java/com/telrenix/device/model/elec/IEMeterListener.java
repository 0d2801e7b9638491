/*
 * Declares the callbacks a meter listener receives, with one event object per call. The callbacks
 * cover network status, time and metering changes, plus start, scheduled and stop notices for
 * messages, prices and load control. The string constants are action codes. Each scheduled code is
 * its start code with a trailing "1": 3 to 31, 5 to 51 and 7 to 71.
 */
package com.telrenix.device.model.elec;

public interface IEMeterListener {
	/**
	 * Unlike the action codes below, this event code begins with an underscore.
	 */
	public static final String UD_AMI_DEVICE_EVENT="_12";
	public static final String UD_AMI_DEVICE_NETWORK_STATUS_ACTION="1";
	public static final String UD_AMI_DEVICE_TIME_STATUS_ACTION="2";
	
	public static final String UD_AMI_DEVICE_MESSAGE_START_ACTION="3";
	public static final String UD_AMI_DEVICE_MESSAGE_SCHEDULED_ACTION="31";
	public static final String UD_AMI_DEVICE_MESSAGE_STOP_ACTION="4";

	public static final String UD_AMI_DEVICE_PRICE_START_ACTION="5";
	public static final String UD_AMI_DEVICE_PRICE_SCHEDULED_ACTION="51";
	public static final String UD_AMI_DEVICE_PRICE_STOP_ACTION="6";
	
	public static final String UD_AMI_DEVICE_DRLC_START_ACTION="7"; 
	public static final String UD_AMI_DEVICE_DRLC_SCHEDULED_ACTION="71";
	public static final String UD_AMI_DEVICE_DRLC_STOP_ACTION="8";
	
	/**
	 * Metering codes 9 and 10 have no scheduled or stop variants.
	 */
	public static final String UD_AMI_DEVICE_METER_ACTION="9";
	public static final String UD_AMI_DEVICE_METER_FORMAT_EVENT="10";
	
	public abstract void onNetworkStatusChange(EMeterNetwork network);
	public abstract void onTimeChange(EMeterTime time);
	
	/**
	 * Messages, prices and load control each get three callbacks: start, scheduled and stop.
	 */
	public abstract void onMessageStart(EMeterMessage msg);
	public abstract void onMessageScheduled(EMeterMessage msg);
	public abstract void onMessageStop(EMeterMessage msg);

	public abstract void onPriceStart(EMeterPrice price);
	public abstract void onPriceScheduled(EMeterPrice price);
	public abstract void onPriceStop(EMeterPrice price);
	
	public abstract void onDRLCStart(EMeterDRLC drlc);
	public abstract void onDRLCScheduled(EMeterDRLC drlc);
	public abstract void onDRLCStop(EMeterDRLC drlc);
	
	/**
	 * Metering value changes and metering format changes arrive through separate callbacks.
	 */
	public abstract void onMeteringChange(EMeterAttribute attribute);
	public abstract void onMeteringFormatChange(EMeterFormat format);
	
}
