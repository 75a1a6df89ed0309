package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Global Modbus TCP parameters.
 * 
 * <p>Java class for TMODBUS_GLOBAL_RMD_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_GLOBAL_RMD_COMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMDCOMBINED {

    // This is the only child element. If it is null, the whole mapping table is left out when
    // marshalling.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMDEXTENDED tModbusMappingTable;
    // required is not enforced without a schema, so getFsst can return null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusMappingTable property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSMAPPINGTABLERMDEXTENDED }
     *     
     */
    public TMODBUSMAPPINGTABLERMDEXTENDED getTModbusMappingTable() {
        return tModbusMappingTable;
    }

    /**
     * Sets the value of the tModbusMappingTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSMAPPINGTABLERMDEXTENDED }
     *     
     */
    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED value) {
        this.tModbusMappingTable = value;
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
