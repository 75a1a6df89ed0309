package com.dravera.ssp.xmlmodel.v1.rpl.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKINSTANCETABLE complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKINSTANCETABLE", propOrder = {
    "ssptblockinstancetablerow"
})
public class SSPTBLOCKINSTANCETABLE {

    // Rows are written in list order. The table applies no sorting and no uniqueness by instance
    // number, so duplicates and any order pass through as given.
    @XmlElement(name = "SSPTBLOCKINSTANCETABLEROW", required = true)
    protected List<SSPTBLOCKINSTANCETABLEROW> ssptblockinstancetablerow;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the ssptblockinstancetablerow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ssptblockinstancetablerow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPTBLOCKINSTANCETABLEROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPTBLOCKINSTANCETABLEROW }
     * 
     * 
     */
    public List<SSPTBLOCKINSTANCETABLEROW> getSSPTBLOCKINSTANCETABLEROW() {
        // The list is created on first access, not in a constructor. An unmarshalled table without
        // rows still gives an empty, modifiable list here.
        if (ssptblockinstancetablerow == null) {
            ssptblockinstancetablerow = new ArrayList<SSPTBLOCKINSTANCETABLEROW>();
        }
        return this.ssptblockinstancetablerow;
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
