package com.dravera.ssp.xmlmodel.rpl.tct;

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
 *         &lt;element name="tDataItem_ID" type="{}SSPConsumptionDC"/>
 *         &lt;element name="u32OffsetOfDataPointerInIOArea" type="{}INT32UDC"/>
 *         &lt;element name="u32LengthOfDataInIOArea" type="{}INT32UDC"/>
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

    // tDataItem_ID maps to field tDataItemID through the name attribute. Its type is
    // SSPConsumptionDC, not SSPIDTypeDC as used for the other ID fields.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPConsumptionDC tDataItemID;
    // Offset and length are separate elements, and propOrder writes them in this order after
    // tDataItem_ID. Nothing here checks that they agree with each other or with tDataItem_ID. Both
    // start null.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    // The required flag is not enforced by setFsst. A null value leaves the attribute out of the
    // output.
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
