package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Top level structure of the RIO Modbus TCP configuration content
 * (root element RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT).
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OverallContentSize",
    "tModbusTcpUdpConfiguration"
})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT")
public class RIOMBTCPCONFIGDESTFORMATCONTENT {

    // Field access binds the fields directly, so JAXB does not call the getters or setters below.
    // The element name is given explicitly here, while propOrder refers to the Java field name.
    @XmlElement(name = "u32OverallContentSize", required = true)
    protected INT32UST u32OverallContentSize;
    // No name is given, so the element name is taken from the field. Renaming this field renames
    // the XML element and requires the same change in propOrder.
    @XmlElement(required = true)
    protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL tModbusTcpUdpConfiguration;
    // required only shapes the schema. Unmarshalling does not reject a document without this
    // attribute unless a schema is attached, so getFsst can return null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;


    /**
     * Gets the value of the u32OverallContentSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32OverallContentSize() {
        return u32OverallContentSize;
    }

    /**
     * Sets the value of the u32OverallContentSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32OverallContentSize(INT32UST value) {
        this.u32OverallContentSize = value;
    }


    /**
     * Gets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
     *     
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL getTModbusTcpUdpConfiguration() {
        return tModbusTcpUdpConfiguration;
    }

    /**
     * Sets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
     *     
     */
    public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL value) {
        this.tModbusTcpUdpConfiguration = value;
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
