/*
 * Groups a required consumption list and a required production list, written in that order, with
 * the fsst attribute and two optional numeric attributes. The two lists are plain references that
 * nothing here creates lazily. Callers create them, for example through ObjectFactory, and attach
 * them with the setters.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDataflowBlock_DC", propOrder = {
        "consumptionList",
        "productionList"
})
public class SSPDataflowBlockDC {

    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    @XmlAttribute(required = true)
    protected String fsst;
    // Boxed Long so that null leaves the attribute out of the XML; a primitive would be written on
    // every marshal, defaulting to 0.
    @XmlAttribute
    protected Long alignment;
    // Follows the same null-means-absent rule as alignment; the XML attribute name comes from the
    // field name, so renaming the field changes the document format.
    @XmlAttribute
    protected Long endianes;

    public SSPDataflowBlockDC() {
    }

    public SSPConsumptionListDC getConsumptionList() {
        return this.consumptionList;
    }

    public void setConsumptionList(SSPConsumptionListDC value) {
        this.consumptionList = value;
    }

    public SSPProductionListDC getProductionList() {
        return this.productionList;
    }

    public void setProductionList(SSPProductionListDC value) {
        this.productionList = value;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    public Long getAlignment() {
        return this.alignment;
    }

    public void setAlignment(Long value) {
        this.alignment = value;
    }

    public Long getEndianes() {
        return this.endianes;
    }

    public void setEndianes(Long value) {
        this.endianes = value;
    }
}
