package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of producer blocks
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionList", propOrder = {
        "production"
})
public class ProductionList {

    // The element is not marked required, so zero Production children are allowed.
    @XmlElement(name = "Production")
    protected List<Production> production;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the production property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the production property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduction().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Production }
     */
    public List<Production> getProduction() {
        // The list is created on first access, so this never returns null. An unset list and an
        // empty one both marshal to no Production elements. Changes to the returned list write
        // straight into this object.
        if (production == null) {
            production = new ArrayList<Production>();
        }
        return this.production;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }
}
