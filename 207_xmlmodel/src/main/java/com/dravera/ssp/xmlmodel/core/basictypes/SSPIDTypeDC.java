package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPIDType_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DC", propOrder = {
    "sspidName",
    "sspidAlgorithm",
    "sspidmd5"
})
@XmlSeeAlso({
    // Lets a field declared as this type, such as tProductionID, hold an SSPIDChannelType. It is
    // then written with xsi:type and its chid attribute.
    SSPIDChannelType.class
})
public class SSPIDTypeDC {

    // propOrder refers to these Java field names, not the XML names, and fixes output order as
    // SSPIDName, SSPIDAlgorithm, SSPIDMD5. Field access means JAXB ignores the getters, whose
    // names differ from the fields.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDC sspidAlgorithm;
    // Holds raw bytes written as hexBinary text; see SSPTSSPIDDC.
    @XmlElement(name = "SSPIDMD5", required = true)
    protected SSPTSSPIDDC sspidmd5;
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
