package com.dravera.ssp.xmlmodel.v1.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMappingList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingList", propOrder = {
    "bitMappingEntries"
})
public class BitMappingList {

    // The element is not required, so a list with zero entries is valid and writes nothing. Each
    // entry is written as a separate BitMappingEntries element, one per item, with no wrapper.
    @XmlElement(name = "BitMappingEntries")
    protected List<BitMappingEntry> bitMappingEntries;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the bitMappingEntries property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bitMappingEntries property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getBitMappingEntries().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry }
     *
     *
     */
    public List<BitMappingEntry> getBitMappingEntries() {
        // Creating the list lazily lets callers add items without a null check. This getter never
        // returns null.
        if (bitMappingEntries == null) {
            bitMappingEntries = new ArrayList<BitMappingEntry>();
        }
        return this.bitMappingEntries;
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
