package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Data container for the global configuration and the Modbus/TCP and raw UDP connection lists.
 * 
 * 
 * <p>Java class for TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL", propOrder = { "tGlobalConfiguration", "tModbusTcpConnectionList", "tRawUdpConnectionList" })
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL {

	// This is the root container. propOrder fixes the order as global configuration, then the
	// Modbus/TCP connection list, then the raw UDP connection list. All three are required, but a
	// null field is still just omitted on marshalling.
	@XmlElement(required = true)
	protected TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration;
	// This holds the list wrapper, not the list itself. An empty wrapper is still written as an
	// element carrying its own fsst attribute, while null writes nothing, so the two produce
	// different documents.
	@XmlElement(required = true)
	protected TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList;
	@XmlElement(required = true)
	protected TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
     * Gets the value of the tGlobalConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TGLOBALCONFIGURATIONRMCOMBINED }
     *     
     */
    public TGLOBALCONFIGURATIONRMCOMBINED getTGlobalConfiguration() {
        // Getters hand out the stored objects without copying, so edits through them change this
        // structure.
        return tGlobalConfiguration;
    }

    /**
     * Sets the value of the tGlobalConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TGLOBALCONFIGURATIONRMCOMBINED }
     *     
     */
    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    /**
     * Gets the value of the tModbusTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TMODBUSTCPCONNECTIONLISTRMCOMBINED getTModbusTcpConnectionList() {
        return tModbusTcpConnectionList;
    }

    /**
     * Sets the value of the tModbusTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawUdpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWUDPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TRAWUDPCONNECTIONLISTRMCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    /**
     * Sets the value of the tRawUdpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWUDPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED value) {
        this.tRawUdpConnectionList = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
