package com.dravera.ssp.xmlmodel.v1.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionList", propOrder = {
    "consumption"
})
public class ConsumptionList {

    // This element is optional and repeated. Each Consumption sits directly under ConsumptionList
    // with no extra wrapper, and an empty list writes none.
    @XmlElement(name = "Consumption")
    protected List<Consumption> consumption;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the consumption property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the consumption property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getConsumption().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Consumption }
     *
     *
     */
    public List<Consumption> getConsumption() {
        // This getter never returns null, because the first call creates the list. After that,
        // this object marshals the same whether the list was absent or empty.
        if (consumption == null) {
            consumption = new ArrayList<Consumption>();
        }
        return this.consumption;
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
