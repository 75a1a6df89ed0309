package com.dravera.pas.services.model.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReleaseInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReleaseInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ReleaseCycleNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="BugfixNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="IntegrationSlice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BuildNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="MinimalSupportedReleaseCycleNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="MinimalSupportedBugfixNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="MinimalSupportedIntegrationSlice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReleaseInfo", propOrder = {
    "releaseCycleNumber",
    "bugfixNumber",
    "integrationSlice",
    "buildNumber",
    "minimalSupportedReleaseCycleNumber",
    "minimalSupportedBugfixNumber",
    "minimalSupportedIntegrationSlice"
})
public class ReleaseInfo {

    // xs:integer maps to BigInteger, which is unbounded and may be negative. Compare values with
    // compareTo or equals, never ==, because equal numbers can be distinct objects.
    @XmlElement(name = "ReleaseCycleNumber", required = true)
    protected BigInteger releaseCycleNumber;
    @XmlElement(name = "BugfixNumber", required = true)
    protected BigInteger bugfixNumber;
    // IntegrationSlice is text, not a number. Compared as strings, "10" sorts before "9", so no
    // numeric order follows from this field.
    @XmlElement(name = "IntegrationSlice", required = true)
    protected String integrationSlice;
    // BuildNumber sits between IntegrationSlice and the minimal-supported fields in propOrder, and
    // documents must keep that element order.
    @XmlElement(name = "BuildNumber", required = true)
    protected BigInteger buildNumber;
    // The minimal-supported fields mirror release cycle, bugfix and integration slice, but there
    // is no minimal build number.
    @XmlElement(name = "MinimalSupportedReleaseCycleNumber", required = true)
    protected BigInteger minimalSupportedReleaseCycleNumber;
    @XmlElement(name = "MinimalSupportedBugfixNumber", required = true)
    protected BigInteger minimalSupportedBugfixNumber;
    // Also a string, so the same caution about textual ordering applies as for IntegrationSlice.
    @XmlElement(name = "MinimalSupportedIntegrationSlice", required = true)
    protected String minimalSupportedIntegrationSlice;

    /**
     * Gets the value of the releaseCycleNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getReleaseCycleNumber() {
        // Can be null when the element is missing, since required is not enforced without a
        // schema.
        return releaseCycleNumber;
    }

    /**
     * Sets the value of the releaseCycleNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setReleaseCycleNumber(BigInteger value) {
        this.releaseCycleNumber = value;
    }

    /**
     * Gets the value of the bugfixNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBugfixNumber() {
        return bugfixNumber;
    }

    /**
     * Sets the value of the bugfixNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBugfixNumber(BigInteger value) {
        this.bugfixNumber = value;
    }

    /**
     * Gets the value of the integrationSlice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIntegrationSlice() {
        return integrationSlice;
    }

    /**
     * Sets the value of the integrationSlice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIntegrationSlice(String value) {
        this.integrationSlice = value;
    }

    /**
     * Gets the value of the buildNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBuildNumber() {
        return buildNumber;
    }

    /**
     * Sets the value of the buildNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBuildNumber(BigInteger value) {
        this.buildNumber = value;
    }

    /**
     * Gets the value of the minimalSupportedReleaseCycleNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMinimalSupportedReleaseCycleNumber() {
        return minimalSupportedReleaseCycleNumber;
    }

    /**
     * Sets the value of the minimalSupportedReleaseCycleNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMinimalSupportedReleaseCycleNumber(BigInteger value) {
        this.minimalSupportedReleaseCycleNumber = value;
    }

    /**
     * Gets the value of the minimalSupportedBugfixNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMinimalSupportedBugfixNumber() {
        return minimalSupportedBugfixNumber;
    }

    /**
     * Sets the value of the minimalSupportedBugfixNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMinimalSupportedBugfixNumber(BigInteger value) {
        this.minimalSupportedBugfixNumber = value;
    }

    /**
     * Gets the value of the minimalSupportedIntegrationSlice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMinimalSupportedIntegrationSlice() {
        return minimalSupportedIntegrationSlice;
    }

    /**
     * Sets the value of the minimalSupportedIntegrationSlice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMinimalSupportedIntegrationSlice(String value) {
        this.minimalSupportedIntegrationSlice = value;
    }

}
