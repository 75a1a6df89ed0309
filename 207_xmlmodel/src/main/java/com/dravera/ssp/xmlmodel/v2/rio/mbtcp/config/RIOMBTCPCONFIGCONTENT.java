package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of the document. JAXB binds the fields rather than the accessors, so renaming a
 * field renames its element unless the annotation gives the name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tModbusTcpUdpConfiguration"
})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_CONTENT")
public class RIOMBTCPCONFIGCONTENT {

    // A missing element leaves this null. "required" only marks it in a generated schema and is
    // not checked while unmarshalling without a schema.
    @XmlElement(required = true)
    protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfiguration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL }
     *     
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL getTModbusTcpUdpConfiguration() {
        return tModbusTcpUdpConfiguration;
    }

    /**
     * Sets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL }
     *     
     */
    public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL value) {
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
