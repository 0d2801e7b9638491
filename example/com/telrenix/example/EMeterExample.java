/*
 * Builds a nanoxml element tree from an inline price-event string and hands it to EMeterPrice,
 * then gives an EMeterConfig the raw config string and prints its DIML form.
 */
package com.telrenix.example;

import nanoxml.XMLElement;
import com.telrenix.device.model.elec.EMeterConfig;
import com.telrenix.device.model.elec.EMeterPrice;

import java.io.StringReader;

// Parses one AMI price event and one meter link config, and prints them.
public class EMeterExample {
	public static void main(String[] args) throws Exception {
		String xml = "<AMIPrice currency=\"USD\" uom=\"kWh\" trailingDigits=\"3\" status=\"active\" eventState=\"started\">"
			+ "<providerId>1</providerId><tier numTiers=\"3\" registerTier=\"2\">2</tier><startTime>1765411200</startTime>"
			+ "<id>42</id><duration uom=\"minutes\">120</duration><price ratio=\"1\">125</price>"
			+ "<generationPrice ratio=\"1\">90</generationPrice><label>Peak</label></AMIPrice>";
		XMLElement e = new XMLElement();
		// The element must be parsed before the EMeterPrice constructor sees it, since that
		// constructor takes the tree, not text.
		e.parseFromReader(new StringReader(xml));
		EMeterPrice price = new EMeterPrice(e);
		System.out.println(price.toString());

		// EMeterConfig, unlike EMeterPrice, parses the string itself.
		EMeterConfig conf = new EMeterConfig("<EMeterConfig><Enabled>true</Enabled><PollingInterval>30</PollingInterval>"
			+ "<LinkKey>5A6967426565416C6C69616E63653039</LinkKey><PanID>1A2B</PanID><Channels>11</Channels></EMeterConfig>");
		System.out.println(conf.toDIML());
	}
}
