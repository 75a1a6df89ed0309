/*
 * Binds one raw TCP connection entry. It holds an id, TCP/IP endpoint settings, raw protocol
 * settings and timing values, plus a required fsst attribute. It uses the same endpoint and timing
 * types as the Modbus TCP entry, with TRAWPROTOCOLRMDEXTENDED in place of the Modbus protocol and
 * client fields.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_RMD_COMBINED", propOrder = { "tConnectionId", "tTcpIpConnection", "tRawProtocol",
		"tTimingValues" })
public class TRAWTCPCONNECTIONRMDCOMBINED {

	// All four elements are marked required in the schema, but a null field is only omitted when
	// marshalling, so the caller fills each one.
	@XmlElement(required = true)
	protected INT32UST tConnectionId;
	@XmlElement(required = true)
	protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
	// TRAWPROTOCOLRMDEXTENDED is shared with the raw UDP entry, so a change to that class alters
	// both connection kinds.
	@XmlElement(required = true)
	protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
	@XmlElement(required = true)
	protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
	@XmlAttribute(required = true)
	protected String fsst;

	public INT32UST getTConnectionId() {
		return tConnectionId;
	}

	public void setTConnectionId(INT32UST value) {
		this.tConnectionId = value;
	}

	public TTCPIPCONNECTIONRMDEXTENDED getTTcpIpConnection() {
		return tTcpIpConnection;
	}

	public void setTTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED value) {
		this.tTcpIpConnection = value;
	}

	public TRAWPROTOCOLRMDEXTENDED getTRawProtocol() {
		return tRawProtocol;
	}

	public void setTRawProtocol(TRAWPROTOCOLRMDEXTENDED value) {
		this.tRawProtocol = value;
	}

	public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
		return tTimingValues;
	}

	public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
		this.tTimingValues = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
