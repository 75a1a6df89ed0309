package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines one raw TCP connection.
 * 
 * Java class for TRAW_TCP_CONNECTION_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_RM_COMBINED", propOrder = { "tConnectionId", "tTcpIpConnection", "tRawProtocol", "tTimingValues" })
public class TRAWTCPCONNECTIONRMCOMBINED {

	// The order follows the Modbus/TCP connection up to the protocol: id, TCP/IP settings, then
	// the raw protocol and timing in place of the Modbus elements. propOrder fixes that order.
	// Every element is required, but a null field is simply omitted on marshalling.
	@XmlElement(required = true)
	protected INT32UST tConnectionId;
	@XmlElement(required = true)
	protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
	// The raw protocol type is shared with raw UDP connections, so changing TRAWPROTOCOLRMEXTENDED
	// changes both connection kinds.
	@XmlElement(required = true)
	protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
	@XmlElement(required = true)
	protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tConnectionId property.
	 * 
	 * @return possible object is {@link INT32UST }
	 * 
	 */
	public INT32UST getTConnectionId() {
		// Returns the stored reference without copying.
		return tConnectionId;
	}

	/**
	 * Sets the value of the tConnectionId property.
	 * 
	 * @param value allowed object is {@link INT32UST }
	 * 
	 */
	public void setTConnectionId(INT32UST value) {
		this.tConnectionId = value;
	}

	/**
	 * Gets the value of the tTcpIpConnection property.
	 * 
	 * @return possible object is {@link TTCPIPCONNECTIONRMEXTENDED }
	 * 
	 */
	public TTCPIPCONNECTIONRMEXTENDED getTTcpIpConnection() {
		return tTcpIpConnection;
	}

	/**
	 * Sets the value of the tTcpIpConnection property.
	 * 
	 * @param value allowed object is {@link TTCPIPCONNECTIONRMEXTENDED }
	 * 
	 */
	public void setTTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED value) {
		this.tTcpIpConnection = value;
	}

	/**
	 * Gets the value of the tRawProtocol property.
	 * 
	 * @return possible object is {@link TRAWPROTOCOLRMEXTENDED }
	 * 
	 */
	public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
		return tRawProtocol;
	}

	/**
	 * Sets the value of the tRawProtocol property.
	 * 
	 * @param value allowed object is {@link TRAWPROTOCOLRMEXTENDED }
	 * 
	 */
	public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
		this.tRawProtocol = value;
	}

	/**
	 * Gets the value of the tTimingValues property.
	 * 
	 * @return possible object is {@link TCONNECTIONTIMINGVALUESRMBASIC }
	 * 
	 */
	public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
		return tTimingValues;
	}

	/**
	 * Sets the value of the tTimingValues property.
	 * 
	 * @param value allowed object is {@link TCONNECTIONTIMINGVALUESRMBASIC }
	 * 
	 */
	public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
		this.tTimingValues = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
