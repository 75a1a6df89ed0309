/*
 * Binds one raw UDP connection entry. It holds an id, UDP/IP endpoint settings, raw protocol
 * settings and timing values, plus a required fsst attribute. It matches the raw TCP entry except
 * that the endpoint element is tUdpIpConnection of type TUDPIPCONNECTIONRMDEXTENDED.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_RMD_COMBINED", propOrder = { "tConnectionId", "tUdpIpConnection", "tRawProtocol",
		"tTimingValues" })
public class TRAWUDPCONNECTIONRMDCOMBINED {

	@XmlElement(required = true)
	protected INT32UST tConnectionId;
	// The endpoint uses the UDP type and element name tUdpIpConnection. It cannot take the TCP
	// endpoint object used by the raw TCP and Modbus entries.
	@XmlElement(required = true)
	protected TUDPIPCONNECTIONRMDEXTENDED tUdpIpConnection;
	@XmlElement(required = true)
	protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
	// The timing type is the same TCONNECTIONTIMINGVALUESRMDBASIC used by the TCP entries, and it
	// is written last per propOrder.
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

	public TUDPIPCONNECTIONRMDEXTENDED getTUdpIpConnection() {
		return tUdpIpConnection;
	}

	public void setTUdpIpConnection(TUDPIPCONNECTIONRMDEXTENDED value) {
		this.tUdpIpConnection = value;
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
