/*
 * Models a count plus a list of receive packet communication configurations, stored as repeated
 * RxPacketCommunicationConfig elements.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETHEARTBEATCONSUMERCONFIGlistComplexType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETHEARTBEATCONSUMERCONFIGlistComplexType", propOrder = {"u32Count", "rxPacketCommunicationConfig"})
public class XSNETHEARTBEATCONSUMERCONFIGlistComplexType {

	// This count is kept apart from the list: changing the list leaves the count as it was. It is
	// always written, as 0 if unset.
	@XmlElement(required = true)
	protected long u32Count;
	@XmlElement(name = "RxPacketCommunicationConfig")
	protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> rxPacketCommunicationConfig;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	// Returns the live list, created empty on the first call, so callers fill it in place; it is
	// never null.
	public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getRxPacketCommunicationConfig() {
		if (rxPacketCommunicationConfig == null) {
			rxPacketCommunicationConfig = new ArrayList<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType>();
		}
		return this.rxPacketCommunicationConfig;
	}

}
