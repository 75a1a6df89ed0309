package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DocListType_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocListType_DC", propOrder = {
    "tDocumentID"
})
public class DocListTypeDC {

    // Each list entry is written as its own tDocument_ID element. An empty list marshals as no
    // elements at all, despite required=true.
    @XmlElement(name = "tDocument_ID", required = true)
    protected List<SSPDocRefDC> tDocumentID;
    // No name is given, so the attribute is called "fsst" after the field, and renaming the field
    // renames it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDocumentID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tDocumentID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTDocumentID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC }
     * 
     * 
     */
    public List<SSPDocRefDC> getTDocumentID() {
        // The list is created on first access, so callers never get null. There is no setter, so
        // this live list is the only way to change the entries. JAXB fills the field directly.
        if (tDocumentID == null) {
            tDocumentID = new ArrayList<SSPDocRefDC>();
        }
        return this.tDocumentID;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
