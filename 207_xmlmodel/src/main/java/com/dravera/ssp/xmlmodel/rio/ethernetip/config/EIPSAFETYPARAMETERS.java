package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für EIP_SAFETYPARAMETERS complex type.
 * 
 * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="EIP_SAFETYPARAMETERS"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TUNID" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="FSST" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_SAFETYPARAMETERS", propOrder = {
    "tunid"
})
public class EIPSAFETYPARAMETERS {

    // TUNID may occur any number of times, including zero, and list order follows document order.
    // There is no setter, so entries are added through the list that getTUNID returns.
    @XmlElement(name = "TUNID")
    protected List<EIPTUNID> tunid;
    @XmlAttribute(name = "FSST", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the tunid property.
     * 
     * <p>
     * Dies zurückzugebende Objekt "live" ist nun mal die Referenz des Eigenschaft-Objekts. 
     * Das entspricht nicht copy-on-read-Semantik.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTUNID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EIPTUNID }
     * 
     * 
     */
    public List<EIPTUNID> getTUNID() {
        // The field stays null until the first call. After that, callers always get a list, and an
        // empty list writes no TUNID elements at all.
        if (tunid == null) {
            tunid = new ArrayList<EIPTUNID>();
        }
        // Returns the live field rather than a copy. Adding or removing items changes what is
        // marshalled next.
        return this.tunid;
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
