package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines one raw UDP connection.
 * 
 * Java class for TRAW_UDP_CONNECTION_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_RM_COMBINED", propOrder = { "tConnectionId", "tUdpIpConnection", "tRawProtocol", "tTimingValues" })
public class TRAWUDPCONNECTIONRMCOMBINED {

	// This mirrors the raw TCP connection except that the second element holds UDP/IP settings
	// under the name tUdpIpConnection. Code that handles both kinds cannot reach that element
	// through one accessor name.
	@XmlElement(required = true)
	protected INT32UST tConnectionId;
	@XmlElement(required = true)
	protected TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection;
	// The raw protocol type is shared with raw TCP connections, so changing TRAWPROTOCOLRMEXTENDED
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
	 * Gets the value of the tUdpIpConnection property.
	 * 
	 * @return possible object is {@link TUDPIPCONNECTIONRMEXTENDED }
	 * 
	 */
	public TUDPIPCONNECTIONRMEXTENDED getTUdpIpConnection() {
		return tUdpIpConnection;
	}

	/**
	 * Sets the value of the tUdpIpConnection property.
	 * 
	 * @param value allowed object is {@link TUDPIPCONNECTIONRMEXTENDED }
	 * 
	 */
	public void setTUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED value) {
		this.tUdpIpConnection = value;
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
