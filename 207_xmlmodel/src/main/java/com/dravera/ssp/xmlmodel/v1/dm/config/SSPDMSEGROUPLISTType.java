package com.dravera.ssp.xmlmodel.v1.dm.config;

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

    // The XML name is tSEGroup. The field is spelled tseGroup and the getter getTSEGroup, so the
    // name attribute carries the real element name.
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
        // Lazily created, so the getter never returns null. With no setter, groups are added or
        // removed through the returned live list.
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
