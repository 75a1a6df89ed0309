package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_CONFIGURATION_STRUCTURE complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_CONFIGURATION_STRUCTURE", propOrder = {
    "cycleTimes",
    "identity",
    "safetyParameters",
    "stInputAssemblyList",
    "stOutputAssemblyList"
})
public class EIPCONFIGURATIONSTRUCTURE {

    // Element names are given explicitly in capitalized form, so a field rename leaves the XML
    // unchanged but still has to be mirrored in propOrder.
    @XmlElement(name = "CycleTimes", required = true)
    protected EIPCYCLETIMES cycleTimes;
    // All five children are required and are written in the order CycleTimes, Identity,
    // SafetyParameters, StInputAssemblyList, StOutputAssemblyList.
    @XmlElement(name = "Identity", required = true)
    protected EIPIDENTITY identity;
    @XmlElement(name = "SafetyParameters", required = true)
    protected EIPSAFETYPARAMETERS safetyParameters;
    // Each child is a single object, not a list, so setting another one replaces the one held
    // before.
    @XmlElement(name = "StInputAssemblyList", required = true)
    protected STINPUTASSEMBLYLIST stInputAssemblyList;
    @XmlElement(name = "StOutputAssemblyList", required = true)
    protected STOUTPUTASSEMBLYLIST stOutputAssemblyList;
    // anySimpleType only shapes the schema; the field is an ordinary String and is left out of the
    // output when null.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the cycleTimes property.
     * 
     * @return
     *     possible object is
     *     {@link EIPCYCLETIMES }
     *     
     */
    public EIPCYCLETIMES getCycleTimes() {
        // Returns null until set or unmarshalled; none of these getters create a default instance.
        return cycleTimes;
    }

    /**
     * Sets the value of the cycleTimes property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPCYCLETIMES }
     *     
     */
    public void setCycleTimes(EIPCYCLETIMES value) {
        // Keeps the given reference rather than a copy, so the caller and this structure share the
        // same EIPCYCLETIMES.
        this.cycleTimes = value;
    }

    /**
     * Gets the value of the identity property.
     * 
     * @return
     *     possible object is
     *     {@link EIPIDENTITY }
     *     
     */
    public EIPIDENTITY getIdentity() {
        return identity;
    }

    /**
     * Sets the value of the identity property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPIDENTITY }
     *     
     */
    public void setIdentity(EIPIDENTITY value) {
        this.identity = value;
    }

    /**
     * Gets the value of the safetyParameters property.
     * 
     * @return
     *     possible object is
     *     {@link EIPSAFETYPARAMETERS }
     *     
     */
    public EIPSAFETYPARAMETERS getSafetyParameters() {
        return safetyParameters;
    }

    /**
     * Sets the value of the safetyParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPSAFETYPARAMETERS }
     *     
     */
    public void setSafetyParameters(EIPSAFETYPARAMETERS value) {
        this.safetyParameters = value;
    }

    /**
     * Gets the value of the stInputAssemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link STINPUTASSEMBLYLIST }
     *     
     */
    public STINPUTASSEMBLYLIST getStInputAssemblyList() {
        return stInputAssemblyList;
    }

    /**
     * Sets the value of the stInputAssemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link STINPUTASSEMBLYLIST }
     *     
     */
    public void setStInputAssemblyList(STINPUTASSEMBLYLIST value) {
        this.stInputAssemblyList = value;
    }

    /**
     * Gets the value of the stOutputAssemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link STOUTPUTASSEMBLYLIST }
     *     
     */
    public STOUTPUTASSEMBLYLIST getStOutputAssemblyList() {
        return stOutputAssemblyList;
    }

    /**
     * Sets the value of the stOutputAssemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link STOUTPUTASSEMBLYLIST }
     *     
     */
    public void setStOutputAssemblyList(STOUTPUTASSEMBLYLIST value) {
        this.stOutputAssemblyList = value;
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
