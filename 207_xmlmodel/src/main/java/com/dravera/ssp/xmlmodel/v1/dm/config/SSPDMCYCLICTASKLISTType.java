package com.dravera.ssp.xmlmodel.v1.dm.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMCYCLICTASKLIST_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCYCLICTASKLIST_type", propOrder = {
    "tDataFlowCyclicTask"
})
public class SSPDMCYCLICTASKLISTType {

    // Each entry becomes one tDataFlowCyclicTask element inside this list element.
    @XmlElement(required = true)
    protected List<SSPDMCYCLICTASKType> tDataFlowCyclicTask;
    // Unlike the SE group list, this attribute has no required flag, so it may be absent.
    @XmlAttribute
    protected String fsst;

    /**
     * Gets the value of the tDataFlowCyclicTask property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tDataFlowCyclicTask property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTDataFlowCyclicTask().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDMCYCLICTASKType }
     * 
     * 
     */
    public List<SSPDMCYCLICTASKType> getTDataFlowCyclicTask() {
        // Lazily created on first read. The getter never returns null, and changes to the returned
        // list change this object.
        if (tDataFlowCyclicTask == null) {
            tDataFlowCyclicTask = new ArrayList<SSPDMCYCLICTASKType>();
        }
        return this.tDataFlowCyclicTask;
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
