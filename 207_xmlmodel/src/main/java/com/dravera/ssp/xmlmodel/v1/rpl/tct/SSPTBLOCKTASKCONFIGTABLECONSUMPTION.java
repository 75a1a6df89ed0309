package com.dravera.ssp.xmlmodel.v1.rpl.tct;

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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKTASKCONFIGTABLECONSUMPTION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tDataItem_ID" type="SSPConsumptionDC"/>
 *         &lt;element name="u32OffsetOfDataPointerInIOArea" type="INT32UDC"/>
 *         &lt;element name="u32LengthOfDataInIOArea" type="INT32UDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", propOrder = {
    "tDataItemID",
    "u32OffsetOfDataPointerInIOArea",
    "u32LengthOfDataInIOArea"
})
public class SSPTBLOCKTASKCONFIGTABLECONSUMPTION {

    // This class has the same element names, order and field types as
    // SSPTBLOCKTASKCONFIGTABLEPRODUCTION, except for the type of tDataItemID. The explicit name
    // keeps the underscore of "tDataItem_ID", while propOrder uses the Java name.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPConsumptionDC tDataItemID;
    // No explicit name is given, so the element name is the field name. Both offset and length
    // fields must keep their exact spelling to match existing documents.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    // No relation between this length and the offset above is checked here. Both are stored as
    // given, and either may be null.
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    // Required only in the schema. A null value is omitted on marshal, and a missing attribute
    // leaves null on unmarshal.
    @XmlAttribute(name = "fsst", required = true)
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
        // Returns the stored object, not a copy.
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
