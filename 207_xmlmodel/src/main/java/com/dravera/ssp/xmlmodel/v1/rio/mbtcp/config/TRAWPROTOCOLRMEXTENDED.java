package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The raw protocol type of the UDP/TCP connections.
 * 
 * <p>Java class for TRAW_PROTOCOL_RM_EXTENDED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TRAW_PROTOCOL_RM_EXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eCommDirection" type="TCOMMUNICATION_DIRECTION_RM_BASIC"/>
 *         &lt;element name="tDataProduction" type="TSSP_PRODUCTION_CONSUMPTION_RM_BASIC"/>
 *         &lt;element name="tDataConsumption" type="TSSP_PRODUCTION_CONSUMPTION_RM_BASIC"/>
 *         &lt;element name="tTimeout" type="TCOMMUNICATION_TIMEOUT_RM_BASIC"/>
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
@XmlType(name = "TRAW_PROTOCOL_RM_EXTENDED", propOrder = {
    "eCommDirection",
    "tDataProduction",
    "tDataConsumption",
    "tTimeout"
})
public class TRAWPROTOCOLRMEXTENDED {

    // All four elements are required and written in propOrder sequence, matching the schema
    // sequence. Renaming a field needs the same change in propOrder.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection;
    // tDataProduction and tDataConsumption have the same type, so the compiler cannot catch them
    // being swapped. Only the field names keep the two directions apart.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
    // This timeout belongs to the raw protocol and is separate from tTimingValues in the enclosing
    // connection types.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    // Required only states the schema contract; a null value is omitted when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the eCommDirection property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONDIRECTIONRMBASIC }
     *     
     */
    public TCOMMUNICATIONDIRECTIONRMBASIC getECommDirection() {
        return eCommDirection;
    }

    /**
     * Sets the value of the eCommDirection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONDIRECTIONRMBASIC }
     *     
     */
    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMBASIC value) {
        this.eCommDirection = value;
    }

    /**
     * Gets the value of the tDataProduction property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
        // Returns the stored object, so edits through it change this protocol. It is null until
        // set or read from input.
        return tDataProduction;
    }

    /**
     * Sets the value of the tDataProduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        // Stores the reference as given. Sharing one instance between production and consumption
        // makes an edit to one show in both.
        this.tDataProduction = value;
    }

    /**
     * Gets the value of the tDataConsumption property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Sets the value of the tDataConsumption property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataConsumption = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        this.tTimeout = value;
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
