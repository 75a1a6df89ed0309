package com.dravera.ssp.xmlmodel.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMSELIST_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMSELIST_type", propOrder = {
    "tseConfigDocId"
})
public class SSPDMSELISTType {

    // Each SSPDocRefDC in the list becomes one tSEConfigDocId element, in list order. A null or
    // empty list writes none.
    @XmlElement(name = "tSEConfigDocId", required = true)
    protected List<SSPDocRefDC> tseConfigDocId;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tseConfigDocId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tseConfigDocId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTSEConfigDocId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC }
     * 
     * 
     */
    public List<SSPDocRefDC> getTSEConfigDocId() {
        // The list is created on first access and is never null. Edits to the returned list are
        // what gets marshalled, since there is no setter.
        if (tseConfigDocId == null) {
            tseConfigDocId = new ArrayList<SSPDocRefDC>();
        }
        return this.tseConfigDocId;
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
