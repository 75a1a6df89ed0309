package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaklasse für SSPConsumptionList_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPConsumptionList_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Consumption" type="SSPConsumption_DC" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumptionList_DC", propOrder = {
        "consumption"
})
public class SSPConsumptionListDC {

    // Zero or more Consumption entries are allowed. An empty list writes no Consumption elements,
    // which the schema accepts.
    @XmlElement(name = "Consumption")
    protected List<SSPConsumptionDC> consumption;
    // While fsst is null the attribute is omitted, despite being required.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the consumption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConsumption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPConsumptionDC }
     * 
     * 
     */
    public List<SSPConsumptionDC> getConsumption() {
        // A list read from XML without Consumption children leaves the field null. The first call
        // here replaces it with an empty list that all later calls share.
        if (consumption == null) {
            consumption = new ArrayList<SSPConsumptionDC>();
        }
        return this.consumption;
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
