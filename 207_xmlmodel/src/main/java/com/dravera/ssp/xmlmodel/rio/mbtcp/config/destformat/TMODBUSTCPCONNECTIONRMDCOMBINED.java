/*
 * Binds one Modbus TCP connection entry. It holds an id, TCP/IP endpoint settings, Modbus protocol
 * and timing settings, a client flag and an optional client block, plus a required fsst attribute.
 * JAXB maps the fields directly and writes the elements in the propOrder sequence. Entries of this
 * type are collected in TMODBUSTCPCONNECTIONLISTRMDCOMBINED.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_RMD_COMBINED", propOrder = { "tConnectionId", "tTcpIpConnection",
		"tModbusProtocol", "tTimingValues", "bIsClient", "tModbusClient" })
public class TMODBUSTCPCONNECTIONRMDCOMBINED {

	// Every element except tModbusClient is marked required in the schema. A null field is still
	// omitted when marshalling rather than rejected, so the caller must fill each one.
	@XmlElement(required = true)
	protected INT32UST tConnectionId;
	@XmlElement(required = true)
	protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
	@XmlElement(required = true)
	protected TMODBUSPROTOCOLRMDBASIC tModbusProtocol;
	@XmlElement(required = true)
	protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
	// The client flag is a plain element. Nothing in this class reads it or ties it to
	// tModbusClient, so the two are set independently.
	@XmlElement(required = true)
	protected TBOOLST bIsClient;
	// This is the only element without required = true, so schema-valid documents may leave it
	// out. When it is null, no tModbusClient element is written after bIsClient.
	protected TMODBUSCLIENTRMDEXTENDED tModbusClient;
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

	public TMODBUSPROTOCOLRMDBASIC getTModbusProtocol() {
		return tModbusProtocol;
	}

	public void setTModbusProtocol(TMODBUSPROTOCOLRMDBASIC value) {
		this.tModbusProtocol = value;
	}

	public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
		return tTimingValues;
	}

	public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
		this.tTimingValues = value;
	}

	public TBOOLST getBIsClient() {
		return bIsClient;
	}

	public void setBIsClient(TBOOLST value) {
		this.bIsClient = value;
	}

	public TMODBUSCLIENTRMDEXTENDED getTModbusClient() {
		return tModbusClient;
	}

	public void setTModbusClient(TMODBUSCLIENTRMDEXTENDED value) {
		this.tModbusClient = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
