package com.dravera.ssp.xmlmodel.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataFlowMapping complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DataFlowMapping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ConsumptionList"/>
 *         &lt;element ref="{}ProductionList"/>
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
@XmlType(name = "DataFlowMapping", propOrder = {
    "consumptionList",
    "productionList"
})
public class DataFlowMapping {

    // Both children reference global elements (ref in the schema), so their names must stay
    // ConsumptionList and ProductionList. ConsumptionList must come before ProductionList, as
    // propOrder states.
    @XmlElement(name = "ConsumptionList", required = true)
    protected ConsumptionList consumptionList;
    // Neither child is created on demand. These getters return null until a setter runs or JAXB
    // reads the element, unlike the list getters inside the two types.
    @XmlElement(name = "ProductionList", required = true)
    protected ProductionList productionList;
    // fsst is required by the schema, but it is left unchecked without validation.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the consumptionList property.
     * 
     * @return
     *     possible object is
     *     {@link ConsumptionList }
     *     
     */
    public ConsumptionList getConsumptionList() {
        // This may be null, so check it before calling getConsumption() on the result.
        return consumptionList;
    }

    /**
     * Sets the value of the consumptionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsumptionList }
     *     
     */
    public void setConsumptionList(ConsumptionList value) {
        this.consumptionList = value;
    }

    /**
     * Gets the value of the productionList property.
     * 
     * @return
     *     possible object is
     *     {@link ProductionList }
     *     
     */
    public ProductionList getProductionList() {
        return productionList;
    }

    /**
     * Sets the value of the productionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductionList }
     *     
     */
    public void setProductionList(ProductionList value) {
        this.productionList = value;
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
