/*
 * Builds an electricity price event from a parsed XML element, then offers formatted text and tier
 * checks. The constructor makes empty Price, Tier and UDDuration holders and unwraps an
 * s:Envelope. If the root is not AMIPrice, it descends one more level. It reads currency, uom and
 * trailingDigits attributes from that element and copies them into each price or generationPrice
 * child it meets. The inherited status, eventState, id and duration fields are filled from the
 * same element.
 */
package com.telrenix.device.model.elec;

import nanoxml.XMLElement;
import com.telrenix.common.datetime.DateTime;
import com.telrenix.device.model.UDDuration;

import java.util.Vector;

public class EMeterPrice extends SEPEvent {
	public String providerId=null;
	public Tier tier=null;
	public String startTime = null;// UTC format
	public UDDuration duration=null;
	public Price price=null;
	public Price generationPrice = null;
	public String label = null;

	
	public EMeterPrice(XMLElement conf) {
		super();
		price=new Price();
		generationPrice=new Price();
		duration=new UDDuration();
		tier=new Tier();
		if (conf.getTagName().equals("s:Envelope")) {
			XMLElement body=(XMLElement)conf.getChildren().elementAt(0);
			conf=(XMLElement)body.getChildren().elementAt(0);}
		
		// After unwrapping, a root not named AMIPrice, in any case, is taken as a wrapper whose
		// first child holds the price.
		if (!conf.getTagName().equalsIgnoreCase("AMIPrice") ) {
			conf=(XMLElement)conf.getChildren().elementAt(0);
		}
		
		// Read once from the price element, because the price children carry only their contents
		// and a ratio attribute.
		String currency = conf.getProperty("currency");
		String uom = conf.getProperty("uom");
		String trailingDigits = conf.getProperty("trailingDigits") ;
		
		status = conf.getProperty("status");
		eventState = conf.getProperty("eventState");
		
		Vector v=conf.getChildren();
		XMLElement e;
		for (int i=0; i < v.size(); i++) {
			e=(XMLElement)v.elementAt(i);
			if (e.getTagName().equals("providerId"))
				providerId=e.getContents(); 
			else if (e.getTagName().equals("tier")) {
				tier.id=e.getContents();
				tier.numTiers = e.getProperty("numTiers");
				tier.registerTier = e.getProperty("registerTier");
			} 
			else if (e.getTagName().equals("startTime"))
				startTime=e.getContents();
			else if (e.getTagName().equals("id"))
				try {id= Long.parseLong(e.getContents());} catch (Exception ee) {}
			else if (e.getTagName().equals("duration")) {
				// The duration text is kept twice: in the UDDuration holder with its uom, and as
				// an int in the inherited field when it parses.
				duration.setDuration(e.getContents());
				duration.uom = e.getProperty("uom");
				try {
					super.duration=Integer.parseInt(e.getContents());
					} catch (Exception ee) {}				
			}
			else if (e.getTagName().equals("price")) {
				price.currency = currency;
				price.uom = uom;
				price.setTrailingDigits(trailingDigits);
				price.setPrice(e.getContents());
				price.setRatio(e.getProperty("ratio"));
			} else if (e.getTagName().equals("generationPrice")) {
				generationPrice.currency = currency;
				generationPrice.uom = uom;
				generationPrice.setTrailingDigits(trailingDigits);
				generationPrice.setPrice(e.getContents());
				generationPrice.setRatio(e.getProperty("ratio"));
			} else if (e.getTagName().equals("label")) {
				label=e.getContents(); 
			}
		}
	}	
	public String getStartTimeUTC() {
		return startTime;
	}
	
	public String getStartTimeString( ) {
		// startTime must be numeric text; null or other text throws NumberFormatException, and
		// toString calls this method, so it throws too.
		long time=Long.parseLong(startTime);
		DateTime dt = new DateTime(time, 0L);
		return dt.toShortDateTimeString();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("Label = %s, State = %s", label,  super.getEventState()));
		sb.append(String.format("\nProvider ID = %s", providerId));
		sb.append("\nTier ");
		sb.append(tier.toString());
		sb.append(String.format("\nStart Time = %s", this.getStartTimeString()));
		sb.append("\nDuration ");
		sb.append(duration.toString());
		sb.append("\nPrice ");
		sb.append(price.toString());
		sb.append("\nGeneration Price ");
		sb.append(this.generationPrice.toString());
		return sb.toString();
	}
	
	// for convenience
	public boolean isCPP ( )  {
		// True when the attained tier id equals numTiers as text, e.g. id "3" with numTiers "3"; a
		// null id throws NullPointerException.
		return isSameTierAs(tier.numTiers);
	}
	
	/**
	 * The int becomes decimal text, so 2 matches id "2" but not "02".
	 */
	public boolean isSameTierAs(int tier) {return isSameTierAs (Integer.toString(tier));}
	
	public boolean isSameTierAs(String tier) {
		return this.tier.id.equals(tier);
	}
	
	public String getMeteringAttribute( boolean isSummation)  {
		// Returns null when tier is unset; otherwise the attribute name comes from the current
		// tier id.
		if (tier == null) return null;
		return EMeterAttribute.getCurrTierAttribute(tier.id, isSummation);
	}
	
	public class Price {
		/**
		 * Stays null until a price element is seen; getPrice then reports Integer.MAX_VALUE, while
		 * non-numeric text becomes 0.
		 */
		private Integer price = null;
		public Integer ratio=null;
		public String uom = null;
		public String currency = null;
		public Integer trailingDigits = null;
		
		public void setPrice(String p) {
			try {
				price=Integer.parseInt(p);
				} catch (Exception ee) {price=0;}
		}
		
		public int getPrice() {
			return price == null ? Integer.MAX_VALUE : price;
		}
		
		public double getPrecision() {
			// Gives the scale of the stored integer, e.g. trailingDigits 3 gives 1000.0.
			return Math.pow(10.0, trailingDigits);
		}
		
		public void setRatio(String p) {
			try {
				ratio=Integer.parseInt(p);
				} catch (Exception ee) {ratio=0;}
		}

		public void setTrailingDigits(String p) {
			try {
				trailingDigits=Integer.parseInt(p);
				} catch (Exception ee) {trailingDigits=0;}
		}

		public String toString ( ) {
			// Prints the raw scaled integer, not divided by the precision.
			return String.format("Price = %2.2f%s per %s, Ratio = %d", (double) getPrice(), currency, uom, ratio);
		}
		
		public String toUIString( ) {
			// The MAX_VALUE sentinel for an unset price is shown as "--".
			if (getPrice() >=  Integer.MAX_VALUE) {
				return "--";
			}
			// E.g. price 1250 with trailingDigits 3 gives 1.250, printed between the currency and
			// uom texts as they stand.
			double x= getPrice() / this.getPrecision();
			return String.format("%s %4.3f / %s", currency, x, uom);
		} 			
	}
	
	public class Tier {
		public String id = null ; // Price Tier attained
		public String numTiers = null ; // Number of Price Tiers supported
		public String registerTier = null ; // Price Tier the meter is receiving and applying to the metering data
		
		public String toString( ) {
			return String.format("Tier = %s, Number of Tiers = %s, Register Tier = %s", id, numTiers, registerTier);
		}
		
		public String toUIString( ) {
			return String.format("%s of %s", id, numTiers);
		}
	}
}
