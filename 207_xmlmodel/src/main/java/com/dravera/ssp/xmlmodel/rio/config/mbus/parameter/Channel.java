package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für Channel complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Channel", propOrder = {
    "atParameter"
})
public class Channel {

    // atParameter is the only child element. fsst is an attribute and so is not in propOrder. Each
    // Parameter in the list becomes one atParameter element, in list order.
    @XmlElement(required = true)
    protected List<Parameter> atParameter;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the atParameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atParameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parameter }
     * 
     * 
     */
    public List<Parameter> getAtParameter() {
        // The list is created on first access, so callers never get null and adds go straight into
        // this object. An empty list writes no atParameter element despite required = true.
        if (atParameter == null) {
            atParameter = new ArrayList<Parameter>();
        }
        return this.atParameter;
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
