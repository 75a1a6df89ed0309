/*
 * Binds the top-level configuration. It holds the global configuration, the Modbus TCP connection
 * list and the raw UDP connection list, written in that order, plus a required fsst attribute.
 * Each list object carries its own count element and entries, so this class only links them
 * together.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL", propOrder = { "tGlobalConfiguration",
		"tModbusTcpConnectionList", "tRawUdpConnectionList" })
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL {

	@XmlElement(required = true)
	protected TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration;
	// This field holds the list wrapper object, not a java.util.List, so it starts as null. A
	// caller must create and set it before adding connections through its getTModbusTcpConnection.
	@XmlElement(required = true)
	protected TMODBUSTCPCONNECTIONLISTRMDCOMBINED tModbusTcpConnectionList;
	// Like the Modbus list, this wrapper starts as null and must be set before adding entries
	// through getTRawUdpConnection.
	@XmlElement(required = true)
	protected TRAWUDPCONNECTIONLISTRMDCOMBINED tRawUdpConnectionList;
	@XmlAttribute(required = true)
	protected String fsst;

	public TGLOBALCONFIGURATIONRMDCOMBINED getTGlobalConfiguration() {
		return tGlobalConfiguration;
	}

	public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED value) {
		this.tGlobalConfiguration = value;
	}

	public TMODBUSTCPCONNECTIONLISTRMDCOMBINED getTModbusTcpConnectionList() {
		return tModbusTcpConnectionList;
	}

	public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED value) {
		this.tModbusTcpConnectionList = value;
	}

	public TRAWUDPCONNECTIONLISTRMDCOMBINED getTRawUdpConnectionList() {
		return tRawUdpConnectionList;
	}

	public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED value) {
		this.tRawUdpConnectionList = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
