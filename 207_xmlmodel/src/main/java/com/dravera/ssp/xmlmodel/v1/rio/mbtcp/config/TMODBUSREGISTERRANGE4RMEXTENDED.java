package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The structure of the Holding register data of the Modbus TCP/UDP configuration.
 * 
 * <p>Java class for TMODBUS_REGISTER_RANGE_4_RM_EXTENDED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODBUS_REGISTER_RANGE_4_RM_EXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="atProductionList" type="TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED"/>
 *         &lt;element name="atConsumptionList" type="TSSP_PRODUCTION_CONSUMPTION_LIST_RM_EXTENDED"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_4_RM_EXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE4RMEXTENDED {

    // Field access means JAXB reads and writes these fields directly and takes each element name
    // from the field name. The names must stay equal to the propOrder entries; renaming one
    // without the other makes JAXBContext creation fail.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
    // This has the same element type as atProductionList. Only the field name and its place in
    // propOrder tell the two lists apart in the XML.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
    // A null value is not rejected here; it is simply left out when marshalling, and the document
    // then fails schema validation.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the atProductionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
        // Returns the stored reference, not a copy, so edits to the returned list change this
        // object.
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atProductionList = value;
    }

    /**
     * Gets the value of the atConsumptionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    /**
     * Sets the value of the atConsumptionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atConsumptionList = value;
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
