/*
 * Checks three things about EMeterConfig: parsing from an envelope and the toDIML round trip,
 * output built from constructor arguments, and fallbacks for a bad value or malformed XML. In the
 * malformed case System.err is captured to check the reported line.
 */
package com.telrenix.device.model.elec;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class EMeterConfigTest {

	@Test
	public void readsEnvelopeAndWritesBack() {
		EMeterConfig c = new EMeterConfig("<s:Envelope><s:Body><EMeterConfig><Enabled>true</Enabled><PollingInterval>30</PollingInterval>"
			+ "<LinkKey>ABCD</LinkKey><PanID>1A2B</PanID><XPanID>00112233</XPanID><Channels>11</Channels>"
			+ "<IsSynchTime>true</IsSynchTime><IsDST>TRUE</IsDST></EMeterConfig></s:Body></s:Envelope>");
		assertEquals(30, c.PollingInterval);
		// IsDST is upper-case TRUE, so boolean parsing must ignore case.
		assertTrue(c.Enabled && c.isSynchTime && c.isDST);
		assertEquals("ABCD", c.LinkKey);
		assertEquals("1A2B", c.panId);
		assertEquals("00112233", c.xPanId);
		assertEquals("11", c.channels);
		String diml = c.toDIML().toString();
		// Reparsing the output must give the same string, so write order must be stable.
		assertEquals(diml, new EMeterConfig(diml).toDIML().toString());
	}

	@Test
	public void writesValuesLeavingOutNullPanId() {
		// A null PanID drops that element entirely.
		assertEquals("<EMeterConfig><PollingInterval>15</PollingInterval><Enabled>false</Enabled><LinkKey>KEY</LinkKey>"
			+ "<XPanID>99</XPanID><Channels>20</Channels><IsSynchTime>false</IsSynchTime><IsDST>false</IsDST></EMeterConfig>",
			new EMeterConfig(15, "KEY", null, "99", 20, false).toDIML().toString());
	}

	@Test
	public void badValuesAndMalformedXml() {
		// A non-numeric interval falls back to 60.
		assertEquals(60, new EMeterConfig("<EMeterConfig><PollingInterval>often</PollingInterval></EMeterConfig>").PollingInterval);
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		EMeterConfig c;
		// The finally block restores System.err even if the constructor throws.
		try {c = new EMeterConfig("<EMeterConfig><PollingInterval>30</EMeterConfig>");} finally {System.setErr(old);}
		// Malformed XML gives different defaults than the bad-value case: interval 25, channels
		// "0".
		assertEquals(25, c.PollingInterval);
		assertEquals("0", c.channels);
		assertEquals("Error 1000: Cannot parse EMeter Config", err.toString().trim());
	}
}
