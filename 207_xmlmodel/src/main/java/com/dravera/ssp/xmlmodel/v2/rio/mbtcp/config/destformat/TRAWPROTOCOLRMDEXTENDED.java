package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TRAW_PROTOCOL_RMD_EXTENDED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_PROTOCOL_RMD_EXTENDED", propOrder = {
        "eCommDirection",
        "tDataProduction",
        "tDataConsumption",
        "tTimeout"
})
public class TRAWPROTOCOLRMDEXTENDED {

    // Both the production and consumption blocks are required whatever this direction says. This
    // class never drops the one that the direction leaves unused.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection;
    // The production and consumption blocks share one type and are distinguished only by element
    // name and their place in propOrder.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
    // This uses the same timeout type as TMODBUSPROTOCOLRMDBASIC, so a change to that type affects
    // both raw and Modbus connections.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // This attribute is declared required but not enforced without schema validation. A null value
    // omits it.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eCommDirection property.
     *
     * @return possible object is
     * {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     */
    public TCOMMUNICATIONDIRECTIONRMDBASIC getECommDirection() {
        return eCommDirection;
    }

    /**
     * Sets the value of the eCommDirection property.
     *
     * @param value allowed object is
     *              {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     */
    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC value) {
        this.eCommDirection = value;
    }

    /**
     * Gets the value of the tDataProduction property.
     *
     * @return possible object is
     * {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
        return tDataProduction;
    }

    /**
     * Sets the value of the tDataProduction property.
     *
     * @param value allowed object is
     *              {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataProduction = value;
    }

    /**
     * Gets the value of the tDataConsumption property.
     *
     * @return possible object is
     * {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Sets the value of the tDataConsumption property.
     *
     * @param value allowed object is
     *              {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataConsumption = value;
    }

    /**
     * Gets the value of the tTimeout property.
     *
     * @return possible object is
     * {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     *
     * @param value allowed object is
     *              {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
