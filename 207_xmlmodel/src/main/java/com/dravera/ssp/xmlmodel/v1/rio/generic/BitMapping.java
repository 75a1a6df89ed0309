package com.dravera.ssp.xmlmodel.v1.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMapping complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMapping", propOrder = {
    "consumptions",
    "productions"
})
public class BitMapping {

    // FIELD access means JAXB reads and writes these fields directly, so the setters are not
    // called while unmarshalling. The propOrder list puts Consumptions before Productions.
    // Renaming a field without updating propOrder makes JAXB context creation fail.
    @XmlElement(name = "Consumptions", required = true)
    protected BitMappingList consumptions;
    // required only shapes the schema. Without schema validation, a missing Productions element
    // leaves this null.
    @XmlElement(name = "Productions", required = true)
    protected BitMappingList productions;
    // The attribute name defaults to the field name, fsst.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the consumptions property.
     *
     * @return
     *     possible object is
     *     {@link BitMappingList }
     *
     */
    public BitMappingList getConsumptions() {
        return consumptions;
    }

    /**
     * Sets the value of the consumptions property.
     *
     * @param value
     *     allowed object is
     *     {@link BitMappingList }
     *
     */
    public void setConsumptions(BitMappingList value) {
        this.consumptions = value;
    }

    /**
     * Gets the value of the productions property.
     *
     * @return
     *     possible object is
     *     {@link BitMappingList }
     *
     */
    public BitMappingList getProductions() {
        return productions;
    }

    /**
     * Sets the value of the productions property.
     *
     * @param value
     *     allowed object is
     *     {@link BitMappingList }
     *
     */
    public void setProductions(BitMappingList value) {
        this.productions = value;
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
