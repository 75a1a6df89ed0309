package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMSEGROUP_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSEGROUP_type", propOrder = {
    "tseGroupId",
    "tSystemEntityId"
})
public class SSPDMSEGROUPType {

    // tseGroupId is written before the tSystemEntityId elements, as propOrder fixes.
    @XmlElement(name = "tSEGroupId", required = true)
    protected SSPIDTypeDC tseGroupId;
    // This field has no name attribute, so the element name is the field name. Renaming the field
    // changes the document.
    @XmlElement(required = true)
    protected List<SSPIDTypeDC> tSystemEntityId;
    @XmlAttribute(required = true)
    protected String fsst;
    // chid is a primitive long and can never be null. It is always written on marshal, and it
    // stays 0 when the attribute is missing on unmarshal.
    @XmlAttribute(required = true)
    protected long chid;

    /**
     * Gets the value of the tseGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTSEGroupId() {
        return tseGroupId;
    }

    /**
     * Sets the value of the tseGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTSEGroupId(SSPIDTypeDC value) {
        this.tseGroupId = value;
    }

    /**
     * Gets the value of the tSystemEntityId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tSystemEntityId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTSystemEntityId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDTypeDC }
     * 
     * 
     */
    public List<SSPIDTypeDC> getTSystemEntityId() {
        // Lazy creation means an empty group and one that was never filled look alike to callers:
        // both give an empty, live list.
        if (tSystemEntityId == null) {
            tSystemEntityId = new ArrayList<SSPIDTypeDC>();
        }
        return this.tSystemEntityId;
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

    /**
     * Gets the value of the chid property.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
    }

}
