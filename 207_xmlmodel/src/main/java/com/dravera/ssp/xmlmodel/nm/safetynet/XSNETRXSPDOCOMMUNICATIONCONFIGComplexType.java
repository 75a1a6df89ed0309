/*
 * Pairs one packet's receive settings, nested under the XSNETRXPACKETCOMMUNICATIONCONFIG element,
 * with a mapped byte count and an index into the rx mapping work table. JAXB binds the fields
 * directly, and the accessors only store and return them.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XSNETRXSPDOCOMMUNICATIONCONFIGComplexType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXSPDOCOMMUNICATIONCONFIGComplexType", propOrder = {"xsnetrxpacketcommunicationconfig", "u8NumberOfMappedBytes", "u16IndexInRxMappingWorkTable"})
public class XSNETRXSPDOCOMMUNICATIONCONFIGComplexType {

	// This nested config is the only field here that can be null. required=true does not stop a
	// null being set, and a null is left out of the output.
	@XmlElement(name = "XSNETRXPACKETCOMMUNICATIONCONFIG", required = true)
	protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType xsnetrxpacketcommunicationconfig;
	// A u8 value sits in short and a u16 value in int, so 0 to 255 and 0 to 65535 stay positive.
	// The setters take any value.
	@XmlElement(required = true)
	protected short u8NumberOfMappedBytes;
	@XmlElement(required = true)
	protected int u16IndexInRxMappingWorkTable;

	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getXSNETRXPACKETCOMMUNICATIONCONFIG() {
		return xsnetrxpacketcommunicationconfig;
	}

	public void setXSNETRXPACKETCOMMUNICATIONCONFIG(XSNETRXPACKETCOMMUNICATIONCONFIGComplexType value) {
		this.xsnetrxpacketcommunicationconfig = value;
	}

	public short getU8NumberOfMappedBytes() {
		return u8NumberOfMappedBytes;
	}

	public void setU8NumberOfMappedBytes(short value) {
		this.u8NumberOfMappedBytes = value;
	}

	public int getU16IndexInRxMappingWorkTable() {
		return u16IndexInRxMappingWorkTable;
	}

	public void setU16IndexInRxMappingWorkTable(int value) {
		this.u16IndexInRxMappingWorkTable = value;
	}

}
