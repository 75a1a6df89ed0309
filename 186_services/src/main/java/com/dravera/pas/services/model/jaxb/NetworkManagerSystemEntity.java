package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the twelve-element output sequence; every mapped field has to be listed, so a
 * new or renamed field needs an entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkManagerSystemEntity", propOrder = {
    "systemEntity",
    "snetMaxNoOfTxPdos",
    "snetMaxNoOfRxPdos",
    "snetMaxNoOfStaticEventRoutes",
    "snetMaxNoOfTxSpdos",
    "snetMaxNoOfRxSpdos",
    "snetMaxNoOfProducedShbs",
    "snetMaxNoOfConsumedShbs",
    "snetMaxNoOfFsReceivePackages",
    "snetRtfnMinimumCycleTimeUS",
    "snetMaxNoOfMappableSTVariables",
    "snetMaxNoOfMappableFSVariables"
})
public class NetworkManagerSystemEntity {

    // All object-typed elements are required in the schema, yet unmarshalling without validation
    // can leave any of them null.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // Transmit and receive counts are declared with separate wrapper types rather than one shared
    // type.
    @XmlElement(name = "SnetMaxNoOfTxPdos", required = true)
    protected SnetMaxNoOfTxPdos snetMaxNoOfTxPdos;
    @XmlElement(name = "SnetMaxNoOfRxPdos", required = true)
    protected SnetMaxNoOfRxPdos snetMaxNoOfRxPdos;
    @XmlElement(name = "SnetMaxNoOfStaticEventRoutes", required = true)
    protected SnetMaxNoOfStaticEventRoutes snetMaxNoOfStaticEventRoutes;
    @XmlElement(name = "SnetMaxNoOfTxSpdos", required = true)
    protected SnetMaxNoOfTxSpdos snetMaxNoOfTxSpdos;
    @XmlElement(name = "SnetMaxNoOfRxSpdos", required = true)
    protected SnetMaxNoOfRxSpdos snetMaxNoOfRxSpdos;
    @XmlElement(name = "SnetMaxNoOfProducedShbs", required = true)
    protected SnetMaxNoOfProducedShbs snetMaxNoOfProducedShbs;
    @XmlElement(name = "SnetMaxNoOfConsumedShbs", required = true)
    protected SnetMaxNoOfConsumedShbs snetMaxNoOfConsumedShbs;
    @XmlElement(name = "SnetMaxNoOfFsReceivePackages", required = true)
    protected SnetMaxNoOfFsReceivePackages snetMaxNoOfFsReceivePackages;
    // The only primitive here and the only element not marked required: a missing element reads as
    // 0, and since a primitive is never null it is always written on marshal.
    @XmlElement(name = "SnetRtfnMinimumCycleTimeUS")
    protected long snetRtfnMinimumCycleTimeUS;
    // Unlike ModulebusSystemEntity, the ST and FS limits here are declared with distinct types.
    @XmlElement(name = "SnetMaxNoOfMappableSTVariables", required = true)
    protected SnetMaxNoOfMappableSTVariables snetMaxNoOfMappableSTVariables;
    @XmlElement(name = "SnetMaxNoOfMappableFSVariables", required = true)
    protected SnetMaxNoOfMappableFSVariables snetMaxNoOfMappableFSVariables;

    /**
     * Gets the value of the systemEntity property.
     * 
     * @return
     *     possible object is
     *     {@link SystemEntity }
     *     
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntity }
     *     
     */
    public void setSystemEntity(SystemEntity value) {
        // Keeps the passed reference rather than a copy.
        this.systemEntity = value;
    }

    /**
     * Gets the value of the snetMaxNoOfTxPdos property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfTxPdos }
     *     
     */
    public SnetMaxNoOfTxPdos getSnetMaxNoOfTxPdos() {
        return snetMaxNoOfTxPdos;
    }

    /**
     * Sets the value of the snetMaxNoOfTxPdos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfTxPdos }
     *     
     */
    public void setSnetMaxNoOfTxPdos(SnetMaxNoOfTxPdos value) {
        this.snetMaxNoOfTxPdos = value;
    }

    /**
     * Gets the value of the snetMaxNoOfRxPdos property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfRxPdos }
     *     
     */
    public SnetMaxNoOfRxPdos getSnetMaxNoOfRxPdos() {
        return snetMaxNoOfRxPdos;
    }

    /**
     * Sets the value of the snetMaxNoOfRxPdos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfRxPdos }
     *     
     */
    public void setSnetMaxNoOfRxPdos(SnetMaxNoOfRxPdos value) {
        this.snetMaxNoOfRxPdos = value;
    }

    /**
     * Gets the value of the snetMaxNoOfStaticEventRoutes property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfStaticEventRoutes }
     *     
     */
    public SnetMaxNoOfStaticEventRoutes getSnetMaxNoOfStaticEventRoutes() {
        return snetMaxNoOfStaticEventRoutes;
    }

    /**
     * Sets the value of the snetMaxNoOfStaticEventRoutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfStaticEventRoutes }
     *     
     */
    public void setSnetMaxNoOfStaticEventRoutes(SnetMaxNoOfStaticEventRoutes value) {
        this.snetMaxNoOfStaticEventRoutes = value;
    }

    /**
     * Gets the value of the snetMaxNoOfTxSpdos property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfTxSpdos }
     *     
     */
    public SnetMaxNoOfTxSpdos getSnetMaxNoOfTxSpdos() {
        return snetMaxNoOfTxSpdos;
    }

    /**
     * Sets the value of the snetMaxNoOfTxSpdos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfTxSpdos }
     *     
     */
    public void setSnetMaxNoOfTxSpdos(SnetMaxNoOfTxSpdos value) {
        this.snetMaxNoOfTxSpdos = value;
    }

    /**
     * Gets the value of the snetMaxNoOfRxSpdos property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfRxSpdos }
     *     
     */
    public SnetMaxNoOfRxSpdos getSnetMaxNoOfRxSpdos() {
        return snetMaxNoOfRxSpdos;
    }

    /**
     * Sets the value of the snetMaxNoOfRxSpdos property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfRxSpdos }
     *     
     */
    public void setSnetMaxNoOfRxSpdos(SnetMaxNoOfRxSpdos value) {
        this.snetMaxNoOfRxSpdos = value;
    }

    /**
     * Gets the value of the snetMaxNoOfProducedShbs property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfProducedShbs }
     *     
     */
    public SnetMaxNoOfProducedShbs getSnetMaxNoOfProducedShbs() {
        return snetMaxNoOfProducedShbs;
    }

    /**
     * Sets the value of the snetMaxNoOfProducedShbs property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfProducedShbs }
     *     
     */
    public void setSnetMaxNoOfProducedShbs(SnetMaxNoOfProducedShbs value) {
        this.snetMaxNoOfProducedShbs = value;
    }

    /**
     * Gets the value of the snetMaxNoOfConsumedShbs property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfConsumedShbs }
     *     
     */
    public SnetMaxNoOfConsumedShbs getSnetMaxNoOfConsumedShbs() {
        return snetMaxNoOfConsumedShbs;
    }

    /**
     * Sets the value of the snetMaxNoOfConsumedShbs property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfConsumedShbs }
     *     
     */
    public void setSnetMaxNoOfConsumedShbs(SnetMaxNoOfConsumedShbs value) {
        this.snetMaxNoOfConsumedShbs = value;
    }

    /**
     * Gets the value of the snetMaxNoOfFsReceivePackages property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfFsReceivePackages }
     *     
     */
    public SnetMaxNoOfFsReceivePackages getSnetMaxNoOfFsReceivePackages() {
        return snetMaxNoOfFsReceivePackages;
    }

    /**
     * Sets the value of the snetMaxNoOfFsReceivePackages property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfFsReceivePackages }
     *     
     */
    public void setSnetMaxNoOfFsReceivePackages(SnetMaxNoOfFsReceivePackages value) {
        this.snetMaxNoOfFsReceivePackages = value;
    }

    /**
     * Gets the value of the snetRtfnMinimumCycleTimeUS property.
     * 
     */
    public long getSnetRtfnMinimumCycleTimeUS() {
        // Returns 0 both when the element held 0 and when it was missing; callers cannot tell
        // these apart.
        return snetRtfnMinimumCycleTimeUS;
    }

    /**
     * Sets the value of the snetRtfnMinimumCycleTimeUS property.
     * 
     */
    public void setSnetRtfnMinimumCycleTimeUS(long value) {
        // No range check; a negative value is stored and written as given.
        this.snetRtfnMinimumCycleTimeUS = value;
    }

    /**
     * Gets the value of the snetMaxNoOfMappableSTVariables property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfMappableSTVariables }
     *     
     */
    public SnetMaxNoOfMappableSTVariables getSnetMaxNoOfMappableSTVariables() {
        // Null when the document omitted SnetMaxNoOfMappableSTVariables and was not validated.
        return snetMaxNoOfMappableSTVariables;
    }

    /**
     * Sets the value of the snetMaxNoOfMappableSTVariables property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfMappableSTVariables }
     *     
     */
    public void setSnetMaxNoOfMappableSTVariables(SnetMaxNoOfMappableSTVariables value) {
        this.snetMaxNoOfMappableSTVariables = value;
    }

    /**
     * Gets the value of the snetMaxNoOfMappableFSVariables property.
     * 
     * @return
     *     possible object is
     *     {@link SnetMaxNoOfMappableFSVariables }
     *     
     */
    public SnetMaxNoOfMappableFSVariables getSnetMaxNoOfMappableFSVariables() {
        return snetMaxNoOfMappableFSVariables;
    }

    /**
     * Sets the value of the snetMaxNoOfMappableFSVariables property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnetMaxNoOfMappableFSVariables }
     *     
     */
    public void setSnetMaxNoOfMappableFSVariables(SnetMaxNoOfMappableFSVariables value) {
        this.snetMaxNoOfMappableFSVariables = value;
    }

}
