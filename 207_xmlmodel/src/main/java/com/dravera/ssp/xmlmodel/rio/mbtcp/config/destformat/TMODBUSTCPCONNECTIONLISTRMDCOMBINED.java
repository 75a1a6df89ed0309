/*
 * Binds a counted list of Modbus TCP connection entries. It writes a required count element, then
 * zero or more connection elements, plus a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = { "u32ElementCount",
		"tModbusTcpConnection" })
public class TMODBUSTCPCONNECTIONLISTRMDCOMBINED {

	@XmlElement(required = true)
	protected INT32UST u32ElementCount;
	// This field has no annotation, yet field access still binds it. Each entry becomes a repeated
	// tModbusTcpConnection element after u32ElementCount, in list order. A null or empty list
	// writes no elements.
	protected List<TMODBUSTCPCONNECTIONRMDCOMBINED> tModbusTcpConnection;
	@XmlAttribute(required = true)
	protected String fsst;

	public INT32UST getU32ElementCount() {
		return u32ElementCount;
	}

	public void setU32ElementCount(INT32UST value) {
		this.u32ElementCount = value;
	}

	// Creates the list on first call and returns the live list; with no setter, this is the only
	// way to add entries. u32ElementCount is not touched here, so a caller who adds three entries
	// sets the count to three itself.
	public List<TMODBUSTCPCONNECTIONRMDCOMBINED> getTModbusTcpConnection() {
		if (tModbusTcpConnection == null) {
			tModbusTcpConnection = new ArrayList<TMODBUSTCPCONNECTIONRMDCOMBINED>();
		}
		return this.tModbusTcpConnection;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
