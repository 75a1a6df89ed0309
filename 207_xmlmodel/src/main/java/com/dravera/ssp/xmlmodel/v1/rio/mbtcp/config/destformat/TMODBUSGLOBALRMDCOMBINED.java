package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_GLOBAL_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_GLOBAL_RMD_COMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMDCOMBINED {

    // This holds a single mapping table. The setter does not check required=true, so the field can
    // stay null.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMDEXTENDED tModbusMappingTable;
    // This required attribute is kept as an unchecked String.
    @XmlAttribute(required = true)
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
        // Replaces the table reference outright, so this object no longer refers to the previous
        // table.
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
