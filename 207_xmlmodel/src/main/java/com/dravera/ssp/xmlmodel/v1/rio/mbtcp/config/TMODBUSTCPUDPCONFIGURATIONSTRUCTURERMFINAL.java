package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The structure of the Modbus TCP/UDP configuration.
 * 
 * <p>Java class for TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tGlobalConfiguration" type="TGLOBAL_CONFIGURATION_RM_COMBINED"/>
 *         &lt;element name="tModbusTcpConnectionList" type="TMODBUS_TCP_CONNECTION_LIST_RM_COMBINED"/>
 *         &lt;element name="tRawUdpConnectionList" type="TRAW_UDP_CONNECTION_LIST_RM_COMBINED"/>
 *         &lt;element name="tRawTcpConnectionList" type="TRAW_TCP_CONNECTION_LIST_RM_COMBINED"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawUdpConnectionList",
    "tRawTcpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL {

    // All four children are required and written in propOrder order, and the schema sequence
    // rejects any other order.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration;
    // This field holds the wrapper, not the list. A missing wrapper element leaves it null, while
    // a wrapper with no connections gives an empty list from its getter.
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList;
    // UDP comes before TCP both in propOrder and in the schema sequence, so keep that order when
    // editing either.
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList;
    @XmlElement(required = true)
    protected TRAWTCPCONNECTIONLISTRMCOMBINED tRawTcpConnectionList;
    // Required only states the schema contract; a null value is omitted when marshalling.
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
        // This can return null for an object built in code or read from input without this
        // element, since nothing here creates it.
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
        // Replaces the whole global configuration by reference. Null is accepted, and the element
        // is then left out when marshalling.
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
        // Replacing the wrapper drops the connections held by the previous one from this
        // structure.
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
     * Gets the value of the tRawTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TRAWTCPCONNECTIONLISTRMCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    /**
     * Sets the value of the tRawTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED value) {
        this.tRawTcpConnectionList = value;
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
