package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, so JAXB bypasses the getters and setters on marshal and unmarshal, and any
 * checks added to the setters never run for parsed input. The elements are written in propOrder
 * order. A new mapped field must be added to propOrder, or building the context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OverallContentSize",
    "tModbusTcpUdpConfiguration"
})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT")
public class RIOMBTCPCONFIGDESTFORMATCONTENT {

    // required affects only the schema view. Without a Schema set on the marshaller, a null here
    // is simply left out of the output rather than rejected.
    @XmlElement(required = true)
    protected INT32UST u32OverallContentSize;
    @XmlElement(required = true)
    protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL tModbusTcpUdpConfiguration;
    // The fsst attribute is required in the same schema-only sense. A null value drops the
    // attribute from the written element.
    @XmlAttribute(required = true)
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
        // This returns the held object itself, so changing the returned object changes this
        // content.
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
