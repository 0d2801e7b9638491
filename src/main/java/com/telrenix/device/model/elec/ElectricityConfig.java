/*
 * Parses an electricity configuration into base price, enrollment group and provider id, and
 * writes it back as an ElectricityConfig fragment. The string constructor first stores the raw
 * text in the private conf field. It then parses it with nanoxml and unwraps an s:Envelope to the
 * first child of its first child. Finally it matches child tags by exact name, turning bad numbers
 * into 0. Inside that constructor, a local variable named conf shadows the field.
 */
package com.telrenix.device.model.elec;

import nanoxml.XMLElement;
import com.telrenix.resources.errormessages.Errors;

import java.io.StringReader;
import java.util.Vector;

public class ElectricityConfig {
	public int BasePrice = 0;
	public int EnrollmentGroup= 0;
	public String ProviderId=null;
	private String conf = null;
	
	public static String ELECTRICITY_CONFIG_FILE="/CONF/ELEC.CFG";
	public ElectricityConfig (String xml) {
		if (xml == null) return;
		// Set before parsing, so the raw text is kept even when parsing fails.
		conf = xml;
		XMLElement conf=new XMLElement();
		try {
			StringReader sr=new StringReader(xml);
			conf.parseFromReader(sr);
			sr.close();
		} catch (Exception e) {
			// On a parse failure this reports error code 1000 and returns, so the numbers stay 0
			// and ProviderId stays null.
			Errors.showError(1000, "Electricity Config");
			return;
		}
		if (conf.getTagName().equals("s:Envelope")) {
			XMLElement body=(XMLElement)conf.getChildren().elementAt(0);
			conf=(XMLElement)body.getChildren().elementAt(0);}
		Vector v=conf.getChildren();
		XMLElement e;
		for (int i=0; i < v.size(); i++) {
			e=(XMLElement)v.elementAt(i);
			if (e.getTagName().equals("BasePrice"))
				try {BasePrice= Integer.parseInt(e.getContents());} catch (Exception ee) {BasePrice =0;}
			else if (e.getTagName().equals("EnrollmentGroup"))
				try {EnrollmentGroup=Integer.parseInt(e.getContents());} catch (Exception ee) {EnrollmentGroup=0;}
			else if (e.getTagName().equals("ProviderId"))
				try {ProviderId=e.getContents();} catch (Exception ee) {ProviderId="None";}
		}
	}
	
	public ElectricityConfig (Object basePrice, Object enrollmentGroup, String providerId) {
		// A non-Integer argument fails the cast and a null fails unboxing; both are caught and
		// give 0.
		try {BasePrice=(Integer)basePrice;	} catch (Exception e) {BasePrice=0;}
		try {EnrollmentGroup=(Integer)enrollmentGroup;	} catch (Exception e) {EnrollmentGroup=0;}
		ProviderId=providerId;
	}
	
	public StringBuffer toDIML() {
		StringBuffer sb=new StringBuffer("<ElectricityConfig>");
		sb.append("<BasePrice>");
		sb.append(BasePrice);
		sb.append("</BasePrice><EnrollmentGroup>");
		sb.append(EnrollmentGroup);
		sb.append("</EnrollmentGroup><ProviderId>");
		// A null ProviderId writes an empty element rather than the text "null".
		if (ProviderId!=null)
			sb.append(ProviderId);
		sb.append("</ProviderId></ElectricityConfig>");
		return sb;
	}
}
