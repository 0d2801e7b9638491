/*
 * Tests EMeterPrice on a template event filled with tier and price text. One case checks fields,
 * formatted output and tier helpers, and that an envelope does not change the result. Another uses
 * the top tier with an int-max price, then strips generationPrice.
 */
package com.telrenix.device.model.elec;

import static org.junit.Assert.*;

import nanoxml.XMLElement;
import org.junit.Test;

import java.io.StringReader;

public class EMeterPriceTest {
	/**
	 * The first %s fills the tier text, the second the price text.
	 */
	static final String EVENT = "<AMIPrice currency=\"USD\" uom=\"kWh\" trailingDigits=\"3\" status=\"active\" eventState=\"started\">"
		+ "<providerId>7</providerId><tier numTiers=\"3\" registerTier=\"1\">%s</tier><startTime>1765411200</startTime><id>42</id>"
		+ "<duration uom=\"minutes\">120</duration><price ratio=\"2\">%s</price><generationPrice ratio=\"1\">90</generationPrice>"
		+ "<label>Peak</label></AMIPrice>";

	static EMeterPrice parse(String xml) throws Exception {
		XMLElement e = new XMLElement();
		e.parseFromReader(new StringReader(xml));
		return new EMeterPrice(e);
	}

	@Test
	public void readsEventInEnvelope() throws Exception {
		String event = String.format(EVENT, "2", "1250");
		EMeterPrice p = parse("<s:Envelope><s:Body>" + event + "</s:Body></s:Envelope>");
		assertEquals("7", p.providerId);
		assertEquals(42L, p.id);
		// The cast reaches SEPEvent's int duration, as Java picks fields by static type.
		assertEquals(120, ((SEPEvent) p).duration);
		assertEquals("active", p.status);
		assertEquals("Peak", p.label);
		assertEquals("1", p.tier.registerTier);
		assertEquals(2, (int) p.price.ratio);
		assertEquals(90, p.generationPrice.getPrice());
		String s = p.toString();
		assertTrue(s, s.startsWith("Label = Peak, State = started"));
		assertTrue(s, s.contains("\nStart Time = 2025/12/11 00:00\nDuration Duration = 120 minutes\n"));
		// 1250 with trailingDigits 3 reads 1.250.
		assertEquals("USD 1.250 / kWh", p.price.toUIString());
		assertEquals("2 of 3", p.tier.toUIString());
		assertFalse(p.isCPP());
		// Tier text 2 matches 2 although registerTier is 1.
		assertTrue(p.isSameTierAs(2));
		assertEquals("CurrentTier2SummationDelivered", p.getMeteringAttribute(true));
		assertEquals("CurrentTier2SummationReceived", p.getMeteringAttribute(false));
		// The bare event must print exactly as the enveloped one.
		assertEquals(s, parse(event).toString());
	}

	@Test
	public void topTierInWrapperWithUnsetOrMissingPrice() throws Exception {
		EMeterPrice p = parse("<PriceEvent>" + String.format(EVENT, "3", "2147483647") + "</PriceEvent>");
		assertTrue(p.isCPP());
		// Integer.MAX_VALUE as price shows as --.
		assertEquals("--", p.price.toUIString());
		p = parse(String.format(EVENT, "3", "1250").replaceAll("<generationPrice.*</generationPrice>", ""));
		// toString shows the raw 1250 with two decimals, not the trailingDigits scaling.
		assertTrue(p.toString(), p.toString().contains("\nPrice Price = 1250.00USD per kWh"));
		assertEquals("--", p.generationPrice.toUIString());
	}
}
