package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly because of FIELD access, so the getters and setters
 * below play no part in marshalling. The propOrder entries are field names, not element names.
 * Renaming a field without updating this list makes JAXB refuse to build a context for the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionElement_DC", propOrder = {
    "fsstProductionElement",
    "fsstProduction",
    "u32OffsetProductionInDataExchange",
    "indexProductionInDataExchange",
    "byteLen",
    "bitMask",
    "offset",
    "validityInfo",
    "numberOfElements"
})
public class ProductionElementDC {

    // Marking each element as required shapes the schema JAXB derives for this type. Unmarshalling
    // does not reject a missing element unless schema validation is switched on, so any of these
    // fields can still be null after reading.
    @XmlElement(name = "FsstProductionElement", required = true)
    protected INT32UDC fsstProductionElement;
    @XmlElement(name = "FsstProduction", required = true)
    protected INT32UDC fsstProduction;
    // This element has no explicit name, so it is written under the field name itself, starting
    // lowercase unlike its siblings. Renaming the field therefore renames the XML element.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetProductionInDataExchange;
    @XmlElement(name = "IndexProductionInDataExchange", required = true)
    protected INT32UDC indexProductionInDataExchange;
    @XmlElement(name = "ByteLen", required = true)
    protected INT32UDC byteLen;
    @XmlElement(name = "BitMask", required = true)
    protected INT32UDC bitMask;
    @XmlElement(name = "Offset", required = true)
    protected INT32UDC offset;
    // This is the only property whose type is ValidityInfoDC rather than INT32UDC. It comes last
    // in propOrder, so it is written after all the numeric elements.
    @XmlElement(name = "ValidityInfo", required = true)
    protected ValidityInfoDC validityInfo;

    /**
     * Gets the value of the fsstProductionElement property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFsstProductionElement() {
        return fsstProductionElement;
    }

    /**
     * Sets the value of the fsstProductionElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFsstProductionElement(INT32UDC value) {
        // All setters accept null. A null field is left out of the marshalled output entirely
        // instead of being written as an empty element.
        this.fsstProductionElement = value;
    }

    /**
     * Gets the value of the fsstProduction property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFsstProduction() {
        return fsstProduction;
    }

    /**
     * Sets the value of the fsstProduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFsstProduction(INT32UDC value) {
        this.fsstProduction = value;
    }

    /**
     * Gets the value of the u32OffsetProductionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetProductionInDataExchange() {
        return u32OffsetProductionInDataExchange;
    }

    /**
     * Sets the value of the u32OffsetProductionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetProductionInDataExchange(INT32UDC value) {
        this.u32OffsetProductionInDataExchange = value;
    }

    /**
     * Gets the value of the indexProductionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIndexProductionInDataExchange() {
        return indexProductionInDataExchange;
    }

    /**
     * Sets the value of the indexProductionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIndexProductionInDataExchange(INT32UDC value) {
        this.indexProductionInDataExchange = value;
    }

    /**
     * Gets the value of the byteLen property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getByteLen() {
        return byteLen;
    }

    /**
     * Sets the value of the byteLen property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setByteLen(INT32UDC value) {
        this.byteLen = value;
    }

    /**
     * Gets the value of the bitMask property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getBitMask() {
        return bitMask;
    }

    /**
     * Sets the value of the bitMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setBitMask(INT32UDC value) {
        this.bitMask = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    /**
     * Gets the value of the validityInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ValidityInfoDC }
     *     
     */
    public ValidityInfoDC getValidityInfo() {
        return validityInfo;
    }

    /**
     * Sets the value of the validityInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidityInfoDC }
     *     
     */
    public void setValidityInfo(ValidityInfoDC value) {
        this.validityInfo = value;
    }

    @XmlElement(name = "NumberOfElements")
    protected INT32UDC numberOfElements;

    public INT32UDC getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(INT32UDC value) {
        this.numberOfElements = value;
    }

}
