package com.dravera.ssp.xmlmodel.rpl.di;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPTBLOCKTASKCONFIGTABLEPRODUCTION complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", propOrder = {
    "tDataItemID",
    "u32OffsetOfDataPointerInIOArea",
    "u32LengthOfDataInIOArea"
})
public class SSPTBLOCKTASKCONFIGTABLEPRODUCTION {

    // The XML name tDataItem_ID differs from the field name. Apart from the SSPProductionDC type,
    // this class matches the consumption row field for field, so the two should be changed
    // together.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPProductionDC tDataItemID;
    // Without an explicit name, the XML element name comes from the field name. Renaming either
    // INT32UDC field changes the element written and read.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    // fsst starts null and is omitted on output while null, even though the schema marks it
    // required.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDataItemID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPProductionDC }
     *     
     */
    public SSPProductionDC getTDataItemID() {
        return tDataItemID;
    }

    /**
     * Sets the value of the tDataItemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPProductionDC }
     *     
     */
    public void setTDataItemID(SSPProductionDC value) {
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
