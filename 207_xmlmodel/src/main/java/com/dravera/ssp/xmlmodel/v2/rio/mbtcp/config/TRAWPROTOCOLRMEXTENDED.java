package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAW_PROTOCOL_RM_EXTENDED complex type.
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

    // Output order is direction, production, consumption, then timeout. All four elements are
    // required, yet none is checked when set, so a null reaches marshalling and the element is
    // omitted.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection;
    // Production and consumption share one type, so the only thing that decides which element a
    // value becomes is the setter used.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
    // As with the other children, a missing timeout element leaves this field null unless the
    // unmarshaller validates against a schema.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    // This is a separate fsst from the one on the enclosing raw connection. A null value omits the
    // attribute.
    @XmlAttribute(name = "fsst", required = true)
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
