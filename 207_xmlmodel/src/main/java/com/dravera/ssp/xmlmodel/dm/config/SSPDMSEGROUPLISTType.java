package com.dravera.ssp.xmlmodel.dm.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMSEGROUPLIST_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUPLIST_type", propOrder = {
    "tseGroup"
})
public class SSPDMSEGROUPLISTType {

    // Each SSPDMSEGROUPType in the list becomes one tSEGroup element, in list order. propOrder
    // refers to the field name tseGroup, not to the XML name.
    @XmlElement(name = "tSEGroup", required = true)
    protected List<SSPDMSEGROUPType> tseGroup;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tseGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tseGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTSEGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDMSEGROUPType }
     * 
     * 
     */
    public List<SSPDMSEGROUPType> getTSEGroup() {
        // The list is created on first access, so the result is never null. It is the live field,
        // and changes to it are marshalled.
        if (tseGroup == null) {
            tseGroup = new ArrayList<SSPDMSEGROUPType>();
        }
        return this.tseGroup;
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
