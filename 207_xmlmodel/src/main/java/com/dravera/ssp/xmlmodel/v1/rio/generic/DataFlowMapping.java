package com.dravera.ssp.xmlmodel.v1.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataFlowMapping complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataFlowMapping", propOrder = {
    "consumptionList",
    "productionList"
})
public class DataFlowMapping {

    // The two lists are written in the order ConsumptionList, ProductionList. Both are required
    // only in the schema. Either may be null after unmarshalling and is left out when marshalling,
    // so callers should check before use.
    @XmlElement(name = "ConsumptionList", required = true)
    protected ConsumptionList consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected ProductionList productionList;
    // The attribute name is taken from the field, fsst. A null value is omitted when marshalling.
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
