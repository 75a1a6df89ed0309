package com.dravera.ssp.xmlmodel.v1.dm.config;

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
    "seList",
    "dataFlowCyclicTaskList"
})
@XmlRootElement(name = "SSPDMCONFIG")
public class SSPDMCONFIG {

    // These four children are written in the order set by propOrder (CommonConfig, SEGroupList,
    // SEList, DataFlowCyclicTaskList) under the root element SSPDMCONFIG. Each one is a single
    // object, not a list. Its getter returns null when the element was absent, and its setter
    // accepts null.
    @XmlElement(name = "CommonConfig", required = true)
    protected SSPDMCOMMONCONFIGType commonConfig;
    @XmlElement(name = "SEGroupList", required = true)
    protected SSPDMSEGROUPLISTType seGroupList;
    @XmlElement(name = "SEList", required = true)
    protected SSPDMSELISTType seList;
    @XmlElement(name = "DataFlowCyclicTaskList", required = true)
    protected SSPDMCYCLICTASKLISTType dataFlowCyclicTaskList;
    // This fsst attribute is required here, as it is on CommonConfig and SEGroupList. It is
    // optional on the cyclic task list and on each task.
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
     * Gets the value of the dataFlowCyclicTaskList property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDMCYCLICTASKLISTType }
     *     
     */
    public SSPDMCYCLICTASKLISTType getDataFlowCyclicTaskList() {
        return dataFlowCyclicTaskList;
    }

    /**
     * Sets the value of the dataFlowCyclicTaskList property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDMCYCLICTASKLISTType }
     *     
     */
    public void setDataFlowCyclicTaskList(SSPDMCYCLICTASKLISTType value) {
        this.dataFlowCyclicTaskList = value;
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
