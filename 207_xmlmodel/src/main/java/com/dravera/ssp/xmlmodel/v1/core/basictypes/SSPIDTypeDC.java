package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPIDType_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DC", propOrder = {
    "sspidName",
    "sspidAlgorithm",
    "sspidmd5"
})
@XmlSeeAlso({
    // XmlSeeAlso adds SSPIDChannelType to the JAXB context, so that subclass can be written and
    // read wherever this type is declared.
    SSPIDChannelType.class
})
public class SSPIDTypeDC {

    // The XML order of these three elements comes from propOrder, not from field order. Renaming a
    // field without updating propOrder makes the JAXB context fail to build.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDC sspidAlgorithm;
    @XmlElement(name = "SSPIDMD5", required = true)
    protected SSPTSSPIDDC sspidmd5;
    // Nothing in this class enforces the required flag. A null fsst is simply left out when
    // marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the sspidName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSSPIDName() {
        return sspidName;
    }

    /**
     * Sets the value of the sspidName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspidAlgorithm property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDAlgorithmTypeDC }
     *     
     */
    public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
        return sspidAlgorithm;
    }

    /**
     * Sets the value of the sspidAlgorithm property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDAlgorithmTypeDC }
     *     
     */
    public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
        this.sspidAlgorithm = value;
    }

    /**
     * Gets the value of the sspidmd5 property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getSSPIDMD5() {
        return sspidmd5;
    }

    /**
     * Sets the value of the sspidmd5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setSSPIDMD5(SSPTSSPIDDC value) {
        this.sspidmd5 = value;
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
