package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMODBUS_REGISTER_RANGE_4_RMD_EXTENDED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_4_RMD_EXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE4RMDEXTENDED {

    // propOrder writes atProductionList before atConsumptionList. Both lists have the same type,
    // so only the element name tells them apart, and swapping the two assignments would still
    // compile.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
    // Like atProductionList, this is marked required for the schema only. Either list can still be
    // null when read from a document that leaves it out.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // This is mapped to an attribute, so it is kept out of propOrder. Renaming the field changes
    // the attribute name in the XML.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der atProductionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
        return atProductionList;
    }

    /**
     * Legt den Wert der atProductionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atProductionList = value;
    }

    /**
     * Ruft den Wert der atConsumptionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    /**
     * Legt den Wert der atConsumptionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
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
