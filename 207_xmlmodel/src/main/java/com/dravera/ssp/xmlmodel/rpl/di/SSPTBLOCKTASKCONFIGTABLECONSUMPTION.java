package com.dravera.ssp.xmlmodel.rpl.di;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLECONSUMPTION complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", propOrder = {
    "tDataItemID",
    "u32OffsetOfDataPointerInIOArea",
    "u32LengthOfDataInIOArea"
})
public class SSPTBLOCKTASKCONFIGTABLECONSUMPTION {

    // The XML name tDataItem_ID differs from the field name. The production twin uses
    // SSPProductionDC here but otherwise has the same layout, so the two classes should be changed
    // together.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPConsumptionDC tDataItemID;
    // With no name given, the element name is taken from the field name. Renaming either INT32UDC
    // field therefore renames the XML element and breaks existing documents.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    // fsst starts null. Like the required elements, it is only enforced when a schema is set on
    // the marshaller.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDataItemID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionDC }
     *     
     */
    public SSPConsumptionDC getTDataItemID() {
        return tDataItemID;
    }

    /**
     * Sets the value of the tDataItemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionDC }
     *     
     */
    public void setTDataItemID(SSPConsumptionDC value) {
        this.tDataItemID = value;
    }

    /**
     * Gets the value of the u32OffsetOfDataPointerInIOArea property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetOfDataPointerInIOArea() {
        return u32OffsetOfDataPointerInIOArea;
    }

    /**
     * Sets the value of the u32OffsetOfDataPointerInIOArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetOfDataPointerInIOArea(INT32UDC value) {
        this.u32OffsetOfDataPointerInIOArea = value;
    }

    /**
     * Gets the value of the u32LengthOfDataInIOArea property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32LengthOfDataInIOArea() {
        return u32LengthOfDataInIOArea;
    }

    /**
     * Sets the value of the u32LengthOfDataInIOArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32LengthOfDataInIOArea(INT32UDC value) {
        this.u32LengthOfDataInIOArea = value;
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
