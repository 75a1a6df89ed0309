package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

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
 * Java class for SSPTBLOCKTASKCONFIGTABLEPRODUCTION complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCKTASKCONFIGTABLEPRODUCTION">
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
@XmlType(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", propOrder = { "tDataItemID", "u32OffsetOfDataPointerInIOArea", "u32LengthOfDataInIOArea" })
public class SSPTBLOCKTASKCONFIGTABLEPRODUCTION {

    // This class mirrors the consumption table entry, differing only in the tDataItem_ID type.
    // propOrder uses the field name tDataItemID.
    @XmlElement(name = "tDataItem_ID", required = true)
    protected SSPProductionDC tDataItemID;
    // Nothing here checks offset and length against each other or against the size of any area.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetOfDataPointerInIOArea;
    @XmlElement(required = true)
    protected INT32UDC u32LengthOfDataInIOArea;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;
    // XmlID makes id an IDREF target. Its value must be unique across every ID attribute in the
    // document, consumption entries included.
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
        // A value set here is written unchanged, because the adapter only collapses whitespace
        // when reading. A null id is omitted.
        this.id = value;
    }

}
