/*
 * Describes an expected response: the shared packet receive type, written under the RxPacketConfig
 * element name, plus a maximum delay.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETSHBEXPECTEDRESPONSECONFIGComplexType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETSHBEXPECTEDRESPONSECONFIGComplexType", propOrder = {"rxPacketConfig", "u32MaximumDelay"})
public class XSNETSHBEXPECTEDRESPONSECONFIGComplexType {

	@XmlElement(name = "RxPacketConfig", required = true)
	protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType rxPacketConfig;
	// As a primitive long this element is always written, as 0 when unset. long keeps the full
	// unsigned 32-bit range positive.
	@XmlElement(required = true)
	protected long u32MaximumDelay;

	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getRxPacketConfig() {
		return rxPacketConfig;
	}

	public void setRxPacketConfig(XSNETRXPACKETCOMMUNICATIONCONFIGComplexType value) {
		this.rxPacketConfig = value;
	}

	public long getU32MaximumDelay() {
		return u32MaximumDelay;
	}

	public void setU32MaximumDelay(long value) {
		this.u32MaximumDelay = value;
	}

}
