package com.dravera.ssp.xmlmodel.v1.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeList", propOrder = {
    "cycleTimeTicker"
})
public class CycleTimeList {

    // required asks the schema for at least one CycleTimeTicker, but nothing here enforces it. An
    // empty list marshals no elements.
    @XmlElement(name = "CycleTimeTicker", required = true)
    protected List<CycleTimeEntry> cycleTimeTicker;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the cycleTimeTicker property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cycleTimeTicker property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCycleTimeTicker().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CycleTimeEntry }
     *
     *
     */
    public List<CycleTimeEntry> getCycleTimeTicker() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it directly.
        if (cycleTimeTicker == null) {
            cycleTimeTicker = new ArrayList<CycleTimeEntry>();
        }
        return this.cycleTimeTicker;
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
