package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL", propOrder = {
        "tGlobalConfiguration",
        "tModbusTcpConnectionList",
        "tRawUdpConnectionList",
        "tRawTcpConnectionList",
        "tUdpUsingBlocksInstanceList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL {

    // This class has no @XmlRootElement, so an instance cannot be marshalled directly. It must be
    // wrapped in a JAXBElement that supplies the element name.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration;
    // All five sections are required and are written in propOrder order: global configuration,
    // Modbus TCP list, raw UDP list, raw TCP list, then the UDP using-blocks list.
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMDCOMBINED tModbusTcpConnectionList;
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMDCOMBINED tRawUdpConnectionList;
    @XmlElement(required = true)
    protected TRAWTCPCONNECTIONLISTRMDCOMBINED tRawTcpConnectionList;
    // The field name, not the type name, becomes the element name, so the element is written as
    // tUdpUsingBlocksInstanceList.
    @XmlElement(required = true)
    protected TUSINGBLOCKSINSTANCELISTRMDCOMBINED tUdpUsingBlocksInstanceList;
    // This attribute is declared required but not enforced without schema validation. A null value
    // omits it.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tGlobalConfiguration property.
     *
     * @return possible object is
     * {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     */
    public TGLOBALCONFIGURATIONRMDCOMBINED getTGlobalConfiguration() {
        return tGlobalConfiguration;
    }

    /**
     * Sets the value of the tGlobalConfiguration property.
     *
     * @param value allowed object is
     *              {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     */
    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    /**
     * Gets the value of the tModbusTcpConnectionList property.
     *
     * @return possible object is
     * {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     */
    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED getTModbusTcpConnectionList() {
        // This returns null until it is set or unmarshalled. Setters in this class accept null,
        // and that drops the whole section from the output.
        return tModbusTcpConnectionList;
    }

    /**
     * Sets the value of the tModbusTcpConnectionList property.
     *
     * @param value allowed object is
     *              {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     */
    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawUdpConnectionList property.
     *
     * @return possible object is
     * {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     */
    public TRAWUDPCONNECTIONLISTRMDCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    /**
     * Sets the value of the tRawUdpConnectionList property.
     *
     * @param value allowed object is
     *              {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     */
    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawUdpConnectionList = value;
    }

    /**
     * Gets the value of the tRawTcpConnectionList property.
     *
     * @return possible object is
     * {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     */
    public TRAWTCPCONNECTIONLISTRMDCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    /**
     * Sets the value of the tRawTcpConnectionList property.
     *
     * @param value allowed object is
     *              {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     */
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawTcpConnectionList = value;
    }

    /**
     * Gets the value of the tUdpUsingBlocksInstanceList property.
     *
     * @return possible object is
     * {@link TUSINGBLOCKSINSTANCELISTRMDCOMBINED }
     */
    public TUSINGBLOCKSINSTANCELISTRMDCOMBINED getTUdpUsingBlocksInstanceList() {
        return tUdpUsingBlocksInstanceList;
    }

    /**
     * Sets the value of the tUdpUsingBlocksInstanceList property.
     *
     * @param value allowed object is
     *              {@link TUSINGBLOCKSINSTANCELISTRMDCOMBINED }
     */
    public void setTUdpUsingBlocksInstanceList(TUSINGBLOCKSINSTANCELISTRMDCOMBINED value) {
        this.tUdpUsingBlocksInstanceList = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
