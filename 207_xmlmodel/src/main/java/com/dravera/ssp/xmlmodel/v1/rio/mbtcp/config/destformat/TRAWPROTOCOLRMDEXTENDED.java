package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TRAW_PROTOCOL_RMD_EXTENDED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_PROTOCOL_RMD_EXTENDED", propOrder = {
    "eCommDirection",
    "tDataProduction",
    "tDataConsumption",
    "tTimeout"
})
public class TRAWPROTOCOLRMDEXTENDED {

    // Both tDataProduction and tDataConsumption are required whatever eCommDirection holds. This
    // class does not link the direction to which data block is used.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection;
    // This has the same type as tDataConsumption, so the compiler will not catch a swapped
    // assignment. propOrder writes production before consumption.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
    // The timeout is required and comes last among the elements. Reading without schema validation
    // can still leave it null.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // This is mapped to an attribute rather than an element, so it is kept out of propOrder.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der eCommDirection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     *     
     */
    public TCOMMUNICATIONDIRECTIONRMDBASIC getECommDirection() {
        return eCommDirection;
    }

    /**
     * Legt den Wert der eCommDirection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     *     
     */
    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC value) {
        this.eCommDirection = value;
    }

    /**
     * Ruft den Wert der tDataProduction-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
        return tDataProduction;
    }

    /**
     * Legt den Wert der tDataProduction-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataProduction = value;
    }

    /**
     * Ruft den Wert der tDataConsumption-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Legt den Wert der tDataConsumption-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataConsumption = value;
    }

    /**
     * Ruft den Wert der tTimeout-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Legt den Wert der tTimeout-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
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
