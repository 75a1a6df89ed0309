package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDIAGNOSIS_ACTIVATION complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDIAGNOSIS_ACTIVATION", propOrder = {
    "boDeviceError",
    "boModulbusError",
    "boFsSnpError",
    "boStSnpError",
    "boSnpRtflError",
    "boInvalidData",
    "boDeviceWarning",
    "boFsForcingActive",
    "boStForcingActive"
})
public class TDIAGNOSISACTIVATION {

    // Each flag is a nested TBOOLEAN element named after its field and written in propOrder
    // sequence. Renaming a field renames the element and must be mirrored in propOrder, or
    // building the JAXB context fails.
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boDeviceError;
    // defaultValue is schema metadata only and does not initialize the field, so every flag is
    // null on a new object until it is set or unmarshalled.
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boModulbusError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boFsSnpError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boStSnpError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boSnpRtflError;
    // The nine flags are independent; nothing here relates one to another or requires any of them
    // to be true.
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boInvalidData;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boDeviceWarning;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boFsForcingActive;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boStForcingActive;
    // This fsst attribute belongs to the activation element itself, apart from the fsst attribute
    // that each nested TBOOLEAN carries.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the boDeviceError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoDeviceError() {
        // Returns null when the element was absent or never set; required=true is not checked by
        // these accessors.
        return boDeviceError;
    }

    /**
     * Sets the value of the boDeviceError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoDeviceError(TBOOLEAN value) {
        // Stores the reference itself, so later changes to the passed TBOOLEAN show through this
        // object, and one TBOOLEAN set on two flags is shared by both.
        this.boDeviceError = value;
    }

    /**
     * Gets the value of the boModulbusError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoModulbusError() {
        return boModulbusError;
    }

    /**
     * Sets the value of the boModulbusError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoModulbusError(TBOOLEAN value) {
        this.boModulbusError = value;
    }

    /**
     * Gets the value of the boFsSnpError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoFsSnpError() {
        return boFsSnpError;
    }

    /**
     * Sets the value of the boFsSnpError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoFsSnpError(TBOOLEAN value) {
        this.boFsSnpError = value;
    }

    /**
     * Gets the value of the boStSnpError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoStSnpError() {
        return boStSnpError;
    }

    /**
     * Sets the value of the boStSnpError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoStSnpError(TBOOLEAN value) {
        this.boStSnpError = value;
    }

    /**
     * Gets the value of the boSnpRtflError property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoSnpRtflError() {
        return boSnpRtflError;
    }

    /**
     * Sets the value of the boSnpRtflError property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoSnpRtflError(TBOOLEAN value) {
        this.boSnpRtflError = value;
    }

    /**
     * Gets the value of the boInvalidData property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoInvalidData() {
        return boInvalidData;
    }

    /**
     * Sets the value of the boInvalidData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoInvalidData(TBOOLEAN value) {
        this.boInvalidData = value;
    }

    /**
     * Gets the value of the boDeviceWarning property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoDeviceWarning() {
        return boDeviceWarning;
    }

    /**
     * Sets the value of the boDeviceWarning property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoDeviceWarning(TBOOLEAN value) {
        this.boDeviceWarning = value;
    }

    /**
     * Gets the value of the boFsForcingActive property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoFsForcingActive() {
        return boFsForcingActive;
    }

    /**
     * Sets the value of the boFsForcingActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoFsForcingActive(TBOOLEAN value) {
        this.boFsForcingActive = value;
    }

    /**
     * Gets the value of the boStForcingActive property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEAN }
     *     
     */
    public TBOOLEAN getBoStForcingActive() {
        // Like the other getters, returns the stored object, so changing its value changes what is
        // marshalled for this flag.
        return boStForcingActive;
    }

    /**
     * Sets the value of the boStForcingActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEAN }
     *     
     */
    public void setBoStForcingActive(TBOOLEAN value) {
        this.boStForcingActive = value;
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
        // Returns null when the attribute was absent, and a null value omits it again on output.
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
