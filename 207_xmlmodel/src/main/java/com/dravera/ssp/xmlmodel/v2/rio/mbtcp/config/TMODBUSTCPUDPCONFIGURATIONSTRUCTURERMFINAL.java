package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RM_FINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawUdpConnectionList",
    "tRawTcpConnectionList",
    "tUdpUsingBlocksInstanceList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL {

    // All five children are required and are written in propOrder order: global configuration,
    // Modbus TCP list, raw UDP list, raw TCP list, using-blocks list. Element names come from the
    // field names, so renaming a field renames its XML element.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration;
    // This field holds a list wrapper object, not a list. The field itself can be null, although
    // the wrapper's own getter never returns a null list.
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList;
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList;
    @XmlElement(required = true)
    protected TRAWTCPCONNECTIONLISTRMCOMBINED tRawTcpConnectionList;
    // The field is required like its siblings, but neither it nor any other child is checked when
    // set, so a null passes through to marshalling.
    @XmlElement(required = true)
    protected TUSINGBLOCKSINSTANCELISTRMCOMBINED tUdpUsingBlocksInstanceList;
    // This is the root structure's fsst attribute. Each nested wrapper carries its own fsst, and a
    // null value omits the attribute.
    @XmlAttribute(name = "fsst", required = true)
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
     * Gets the value of the tUdpUsingBlocksInstanceList property.
     * 
     * @return
     *     possible object is
     *     {@link TUSINGBLOCKSINSTANCELISTRMCOMBINED }
     *     
     */
    public TUSINGBLOCKSINSTANCELISTRMCOMBINED getTUdpUsingBlocksInstanceList() {
        return tUdpUsingBlocksInstanceList;
    }

    /**
     * Sets the value of the tUdpUsingBlocksInstanceList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TUSINGBLOCKSINSTANCELISTRMCOMBINED }
     *     
     */
    public void setTUdpUsingBlocksInstanceList(TUSINGBLOCKSINSTANCELISTRMCOMBINED value) {
        this.tUdpUsingBlocksInstanceList = value;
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
