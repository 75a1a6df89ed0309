package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus TCP global settings.
 * 
 * <p>Java class for TMODBUS_GLOBAL_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_GLOBAL_RM_COMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMCOMBINED {

    // The mapping table is the sole child element. propOrder lists only it, so any new field must
    // be added there too or the JAXB context will not build.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable;
    // null omits the attribute; required=true is not enforced when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusMappingTable property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
     *     
     */
    public TMODBUSMAPPINGTABLERMEXTENDED getTModbusMappingTable() {
        // Returns the held table instance, not a copy.
        return tModbusMappingTable;
    }

    /**
     * Sets the value of the tModbusMappingTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
     *     
     */
    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED value) {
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
