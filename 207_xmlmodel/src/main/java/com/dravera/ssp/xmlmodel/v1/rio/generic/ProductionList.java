package com.dravera.ssp.xmlmodel.v1.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds any number of Production children, including none, plus the mandatory fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionList", propOrder = {
    "production"
})
public class ProductionList {

    // No required flag, so an empty list is allowed. A null field and an empty list both marshal
    // as no Production elements.
    @XmlElement(name = "Production")
    protected List<Production> production;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the production property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the production property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduction().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Production }
     *
     *
     */
    public List<Production> getProduction() {
        // Lazy creation means callers never get null and can add to the list directly. Replacing
        // the list is only possible from inside the class.
        if (production == null) {
            production = new ArrayList<>();
        }
        return this.production;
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
