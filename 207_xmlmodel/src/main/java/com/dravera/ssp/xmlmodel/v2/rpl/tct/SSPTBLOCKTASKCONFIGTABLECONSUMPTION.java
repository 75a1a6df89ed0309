package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for SSPTBLOCKTASKCONFIGTABLECONSUMPTION complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCKTASKCONFIGTABLECONSUMPTION">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="tDataItem_ID"/>
 *         <element name="u32OffsetOfDataPointerInIOArea"/>
 *         <element name="u32LengthOfDataInIOArea"/>
 *       </sequence>
 *       <attribute name="fsst" use="required"/>
 *       <attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", propOrder = { "tDataItemID", "u32OffsetOfDataPointerInIOArea", "u32LengthOfDataInIOArea" })
public class SSPTBLOCKTASKCONFIGTABLECONSUMPTION {

    // The XML name keeps its underscore, tDataItem_ID, while propOrder refers to the field name
    // tDataItemID.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPConsumptionDC tDataItemID;
    // Offset and length are independent elements, and nothing here checks them against each other
    // or against any area size.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // XmlID makes id usable as an IDREF target. Its value must be unique among all ID attributes
    // in the whole document, including those of other element types. JAXB allows only one XmlID
    // field per class.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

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

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        // The adapter does not change text on output, so a value set here is written exactly as
        // given. A null id is left out, since the attribute is optional.
        this.id = value;
    }

}
