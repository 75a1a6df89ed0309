package com.dravera.ssp.xmlmodel.dm.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commonConfig",
    "seGroupList",
    "seList"
})
@XmlRootElement(name = "SSPDMCONFIG")
public class SSPDMCONFIG {

    // The type is anonymous (name = "") and the class is the root element SSPDMCONFIG. Its
    // children are written as CommonConfig, SEGroupList and SEList in that order. propOrder names
    // the fields, not the XML names.
    @XmlElement(name = "CommonConfig", required = true)
    protected SSPDMCOMMONCONFIGType commonConfig;
    @XmlElement(name = "SEGroupList", required = true)
    protected SSPDMSEGROUPLISTType seGroupList;
    @XmlElement(name = "SEList", required = true)
    protected SSPDMSELISTType seList;
    // This fsst belongs to the root element only. Each child type has its own fsst attribute, and
    // setting one never sets another.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the commonConfig property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDMCOMMONCONFIGType }
     *     
     */
    public SSPDMCOMMONCONFIGType getCommonConfig() {
        return commonConfig;
    }

    /**
     * Sets the value of the commonConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDMCOMMONCONFIGType }
     *     
     */
    public void setCommonConfig(SSPDMCOMMONCONFIGType value) {
        this.commonConfig = value;
    }

    /**
     * Gets the value of the seGroupList property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDMSEGROUPLISTType }
     *     
     */
    public SSPDMSEGROUPLISTType getSEGroupList() {
        // Under FIELD access the getter name plays no part in binding. The XML name comes from the
        // annotation on seGroupList.
        return seGroupList;
    }

    /**
     * Sets the value of the seGroupList property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDMSEGROUPLISTType }
     *     
     */
    public void setSEGroupList(SSPDMSEGROUPLISTType value) {
        this.seGroupList = value;
    }

    /**
     * Gets the value of the seList property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDMSELISTType }
     *     
     */
    public SSPDMSELISTType getSEList() {
        return seList;
    }

    /**
     * Sets the value of the seList property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDMSELISTType }
     *     
     */
    public void setSEList(SSPDMSELISTType value) {
        this.seList = value;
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
