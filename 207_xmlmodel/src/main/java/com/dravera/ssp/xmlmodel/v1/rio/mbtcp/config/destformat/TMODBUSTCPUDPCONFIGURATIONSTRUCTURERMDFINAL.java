package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawUdpConnectionList",
    "tRawTcpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL {

    // propOrder sets the output order as global settings, Modbus TCP list, raw UDP list, raw TCP
    // list. Changing the order of the fields alone does not change the output, but editing
    // propOrder does.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration;
    // Each of the three connection lists is required even when it holds no connections. An empty
    // one is still present, carrying its own u32ElementCount and fsst.
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMDCOMBINED tModbusTcpConnectionList;
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMDCOMBINED tRawUdpConnectionList;
    @XmlElement(required = true)
    protected TRAWTCPCONNECTIONLISTRMDCOMBINED tRawTcpConnectionList;
    // This is mapped to an attribute on the structure's element, so it is not part of propOrder.
    // The field must keep the name fsst or the attribute name changes.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tGlobalConfiguration-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     *     
     */
    public TGLOBALCONFIGURATIONRMDCOMBINED getTGlobalConfiguration() {
        // This can be null if the structure was built in code without setting it or was read
        // without schema validation.
        return tGlobalConfiguration;
    }

    /**
     * Legt den Wert der tGlobalConfiguration-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     *     
     */
    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    /**
     * Ruft den Wert der tModbusTcpConnectionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED getTModbusTcpConnectionList() {
        return tModbusTcpConnectionList;
    }

    /**
     * Legt den Wert der tModbusTcpConnectionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    /**
     * Ruft den Wert der tRawUdpConnectionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TRAWUDPCONNECTIONLISTRMDCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    /**
     * Legt den Wert der tRawUdpConnectionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawUdpConnectionList = value;
    }

    /**
     * Ruft den Wert der tRawTcpConnectionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TRAWTCPCONNECTIONLISTRMDCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    /**
     * Legt den Wert der tRawTcpConnectionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawTcpConnectionList = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
