/*
 * Tests ElectricityConfig reading from an envelope and writing back, output from constructor
 * arguments, and malformed XML. In the malformed case System.err is captured to check the single
 * error line.
 */
package com.telrenix.device.model.elec;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ElectricityConfigTest {

	@Test
	public void readsAndWritesBack() {
		String xml = "<ElectricityConfig><BasePrice>120</BasePrice><EnrollmentGroup>4</EnrollmentGroup><ProviderId>PGE</ProviderId></ElectricityConfig>";
		ElectricityConfig c = new ElectricityConfig("<s:Envelope><s:Body>" + xml + "</s:Body></s:Envelope>");
		assertEquals(120, c.BasePrice);
		assertEquals(4, c.EnrollmentGroup);
		assertEquals("PGE", c.ProviderId);
		// Only the inner element is written back; the envelope is dropped.
		assertEquals(xml, c.toDIML().toString());
	}

	@Test
	public void valuesNotIntegerAndNullProvider() {
		// Per this test, "12" yields BasePrice 0 and a null provider yields an empty element.
		assertEquals("<ElectricityConfig><BasePrice>0</BasePrice><EnrollmentGroup>3</EnrollmentGroup><ProviderId></ProviderId></ElectricityConfig>",
			new ElectricityConfig("12", 3, null).toDIML().toString());
	}

	@Test
	public void malformedXmlKeepsDefaults() {
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		ElectricityConfig c;
		try {c = new ElectricityConfig("<ElectricityConfig><BasePrice>5</ElectricityConfig>");} finally {System.setErr(old);}
		// The BasePrice 5 before the break is not kept.
		assertEquals(0, c.BasePrice);
		assertNull(c.ProviderId);
		assertEquals("Error 1000: Cannot parse Electricity Config", err.toString().trim());
	}
}
