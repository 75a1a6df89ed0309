/*
 * Binds a counted list of raw TCP connection entries. It writes a required count element, then
 * zero or more entry elements, plus a required fsst attribute.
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
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RMD_COMBINED", propOrder = { "u32ElementCount", "tRawTcpConnection" })
public class TRAWTCPCONNECTIONLISTRMDCOMBINED {

	@XmlElement(required = true)
	protected INT32UST u32ElementCount;
	// Each entry is written as a repeated tRawTcpConnection element in list order. A null or empty
	// list writes no entries.
	protected List<TRAWTCPCONNECTIONRMDCOMBINED> tRawTcpConnection;
	@XmlAttribute(required = true)
	protected String fsst;

	public INT32UST getU32ElementCount() {
		return u32ElementCount;
	}

	public void setU32ElementCount(INT32UST value) {
		this.u32ElementCount = value;
	}

	// Creates the list on first use and returns the live list for callers to fill. The caller must
	// keep u32ElementCount in step, since it is never derived from the list size.
	public List<TRAWTCPCONNECTIONRMDCOMBINED> getTRawTcpConnection() {
		if (tRawTcpConnection == null) {
			tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMDCOMBINED>();
		}
		return this.tRawTcpConnection;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
