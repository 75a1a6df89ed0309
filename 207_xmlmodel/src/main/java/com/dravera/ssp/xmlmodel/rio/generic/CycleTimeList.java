package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CycleTimeList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CycleTimeTicker" type="{}CycleTimeEntry" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;pattern value="[abcdef0-9]{32}"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeList", propOrder = {
    "cycleTimeTicker"
})
public class CycleTimeList {

    // Unlike the other lists here, CycleTimeTicker keeps the default minOccurs of 1, so the schema
    // needs at least one entry. An empty list marshals to a CycleTimeList with no children, which
    // fails validation. Each entry is a CycleTimeTicker element with no wrapper.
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
     * This is why there is not a <CODE>set</CODE> method for the cycleTimeTicker property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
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
        // The getter returns an empty list rather than null when nothing was read. Callers must
        // check isEmpty() to detect a missing required entry.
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
