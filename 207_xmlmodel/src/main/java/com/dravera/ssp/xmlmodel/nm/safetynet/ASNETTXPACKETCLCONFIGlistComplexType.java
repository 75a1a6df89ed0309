/*
 * Models a count and a list of transmit packet configuration entries, each entry wrapping one
 * SNETTXCDCBUFFERENTRY record.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ASNETTXPACKETCLCONFIGlistComplexType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGlistComplexType", propOrder = {"u32Count", "asnettxpacketclconfig"})
public class ASNETTXPACKETCLCONFIGlistComplexType {

	// This count is independent of the list size. Because it is primitive, it is written as 0 if
	// never set.
	@XmlElement(required = true)
	protected long u32Count;
	@XmlElement(name = "ASNETTXPACKETCLCONFIG")
	protected List<ASNETTXPACKETCLCONFIGtype> asnettxpacketclconfig;

	public long getU32Count() {
		return u32Count;
	}

	public void setU32Count(long value) {
		this.u32Count = value;
	}

	// Never returns null: it creates the list on the first call and returns it live, to be filled
	// in place.
	public List<ASNETTXPACKETCLCONFIGtype> getASNETTXPACKETCLCONFIG() {
		if (asnettxpacketclconfig == null) {
			asnettxpacketclconfig = new ArrayList<ASNETTXPACKETCLCONFIGtype>();
		}
		return this.asnettxpacketclconfig;
	}

}
