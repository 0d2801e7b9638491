/*
 * Holds meter settings read from an XML string and writes them back as an XML fragment. The string
 * constructor parses the text with nanoxml, unwraps an s:Envelope root, then matches each child
 * tag by exact, case-sensitive name. Unknown tags are ignored, and a repeated tag overwrites the
 * earlier value. The second constructor sets the fields directly. toDIML emits the tags in a fixed
 * order.
 */
package com.telrenix.device.model.elec;

import nanoxml.XMLElement;
import com.telrenix.resources.errormessages.Errors;

import java.io.StringReader;
import java.util.Vector;

public class EMeterConfig {
	public int PollingInterval =25;

	public boolean Enabled;
	public String LinkKey;

	public String panId   = null; 
	public String xPanId  = null;
	public String channels= "0";
	
	public boolean isDST=false;
	public boolean isSynchTime=false;
	
	public static String E_METER_CONFIG_FILE="/CONF/EMETER.CFG";
	public EMeterConfig (String xml) {
		// A null string leaves every field at its declared default: polling 25, channels "0" and
		// both flags false.
		if (xml == null) return;
		XMLElement conf=new XMLElement();
		try {
			StringReader sr=new StringReader(xml);
			conf.parseFromReader(sr);
			sr.close();
		} catch (Exception e) {
			// On a parse failure this reports error code 1000 and returns, so all defaults stay in
			// place.
			Errors.showError(1000, "EMeter Config");
			return;
		}
		// Under an envelope, the first child of its first child becomes the config root; a
		// childless envelope or body makes elementAt(0) throw.
		if (conf.getTagName().equals("s:Envelope")) {
			XMLElement body=(XMLElement)conf.getChildren().elementAt(0);
			conf=(XMLElement)body.getChildren().elementAt(0);}
		Vector v=conf.getChildren();
		XMLElement e;
		for (int i=0; i < v.size(); i++) {
			e=(XMLElement)v.elementAt(i);
			// Booleans become true only for the text "true" in any case; a non-numeric
			// PollingInterval falls back to 60, not the default 25.
			if (e.getTagName().equals("Enabled"))
				Enabled=e.getContents().equalsIgnoreCase("true"); 
			else if (e.getTagName().equals("PollingInterval"))
				try {PollingInterval= Integer.parseInt(e.getContents());} catch (Exception ee) {PollingInterval= 60;}
			else if (e.getTagName().equals("LinkKey"))
				LinkKey =e.getContents();
			else if (e.getTagName().equals("PanID"))
				panId =e.getContents();
			else if (e.getTagName().equals("XPanID"))
				xPanId =e.getContents();
			else if (e.getTagName().equals("Channels"))
				channels=e.getContents();
			else if (e.getTagName().equals("IsSynchTime"))
				isSynchTime =e.getContents().equalsIgnoreCase("true"); 
			else if (e.getTagName().equals("IsDST"))
				isDST =e.getContents().equalsIgnoreCase("true");
		}
	}
	
	/**
	 * isDST and isSynchTime are not parameters here, so they stay false.
	 */
	public EMeterConfig (int pollingInterval, String linkKey, String panId, String xPanId, int channels, boolean enabled) {
		PollingInterval=pollingInterval;
		Enabled=enabled;
		this.panId=panId;
		this.xPanId=xPanId;
		LinkKey=linkKey;
		try {this.channels=Integer.toString(channels);} catch (Exception ee){this.channels="0";}
	}

	public StringBuffer toDIML() {
		StringBuffer sb=new StringBuffer("<EMeterConfig>");
		sb.append("<PollingInterval>");
		sb.append(PollingInterval);
		sb.append("</PollingInterval>");
		sb.append("<Enabled>");
		sb.append(Enabled?"true":"false");
		sb.append("</Enabled><LinkKey>");
		// A null LinkKey is appended as the text "null".
		sb.append(LinkKey);	

		sb.append("</LinkKey>");
		// PanID and XPanID are left out entirely when null, while Channels is always written.
		if (panId != null) {
			sb.append(String.format("<PanID>%s</PanID>", panId));
		}
		if (xPanId != null) {
			sb.append(String.format("<XPanID>%s</XPanID>", xPanId));
		}
		sb.append(String.format("<Channels>%s</Channels>", channels));
		sb.append(String.format("<IsSynchTime>%s</IsSynchTime><IsDST>%s</IsDST>", isSynchTime?"true":"false", isDST?"true":"false"));
		sb.append("</EMeterConfig>");
		return sb;
	}

}
