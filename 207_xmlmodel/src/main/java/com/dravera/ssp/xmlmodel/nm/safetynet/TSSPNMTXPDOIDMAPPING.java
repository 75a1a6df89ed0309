package com.dravera.ssp.xmlmodel.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for tSSP_NM_TXPDOID_MAPPING complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="tSSP_NM_TXPDOID_MAPPING">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32EntryCount" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element ref="{}SSP_NM_TXPDOID_MAPPING_ROW" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_TXPDOID_MAPPING", propOrder = {"u32EntryCount", "sspnmtxpdoidmappingrow"})
public class TSSPNMTXPDOIDMAPPING {

    // The entry count is stored separately from the row list, and nothing here keeps them equal.
    // Whoever changes the rows must update the count.
    protected long u32EntryCount;
    // The element name is set explicitly because the field name differs. propOrder uses the field
    // name sspnmtxpdoidmappingrow.
    @XmlElement(name = "SSP_NM_TXPDOID_MAPPING_ROW")
    protected List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> sspnmtxpdoidmappingrow;

    /**
     * Gets the value of the u32EntryCount property.
     *
     */
    public long getU32EntryCount() {
        return u32EntryCount;
    }

    /**
     * Sets the value of the u32EntryCount property.
     *
     */
    public void setU32EntryCount(long value) {
        // Any long is stored, including values outside 0 to 4294967295.
        this.u32EntryCount = value;
    }

    /**
     * Gets the value of the sspnmtxpdoidmappingrow property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the SSPNMTXPDOIDMAPPINGROW property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSSPNMTXPDOIDMAPPINGROW().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW }
     *
     *
     */
    public List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> getSSPNMTXPDOIDMAPPINGROW() {
        // The list is created on first access when it was absent from the document or never set.
        // Additions go straight into this object.
        if (sspnmtxpdoidmappingrow == null) {
            sspnmtxpdoidmappingrow = new ArrayList<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW>();
        }
        return this.sspnmtxpdoidmappingrow;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="u16PdoNumber" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
     *         &lt;element name="tConsumption_ID" type="{}SSPIDTypeDC"/>
     *         &lt;element name="u32MemOffset" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="u32MemSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"u16PdoNumber", "tConsumptionID", "u32MemOffset", "u32MemSize"})
    public static class SSPNMTXPDOIDMAPPINGROW {

        // Elements are marshalled in propOrder order, matching the schema sequence. u16PdoNumber
        // is an xs:unsignedShort (0 to 65535), held as int because that exceeds short, with no
        // range check in the setter.
        protected int u16PdoNumber;
        // The XML name keeps the underscore that the field name drops. The element is required,
        // but null is still accepted here.
        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        // These are xs:unsignedInt values held as long, since 0 to 4294967295 exceeds int.
        protected long u32MemOffset;
        protected long u32MemSize;

        /**
         * Gets the value of the u16PdoNumber property.
         *
         */
        public int getU16PdoNumber() {
            return u16PdoNumber;
        }

        /**
         * Sets the value of the u16PdoNumber property.
         *
         */
        public void setU16PdoNumber(int value) {
            this.u16PdoNumber = value;
        }

        /**
         * Gets the value of the tConsumptionID property.
         *
         * @return possible object is {@link SSPIDTypeDC }
         *
         */
        public SSPIDTypeDC getTConsumptionID() {
            return tConsumptionID;
        }

        /**
         * Sets the value of the tConsumptionID property.
         *
         * @param value allowed object is {@link SSPIDTypeDC }
         *
         */
        public void setTConsumptionID(SSPIDTypeDC value) {
            this.tConsumptionID = value;
        }

        /**
         * Gets the value of the u32MemOffset property.
         *
         */
        public long getU32MemOffset() {
            return u32MemOffset;
        }

        /**
         * Sets the value of the u32MemOffset property.
         *
         */
        public void setU32MemOffset(long value) {
            this.u32MemOffset = value;
        }

        /**
         * Gets the value of the u32MemSize property.
         *
         */
        public long getU32MemSize() {
            return u32MemSize;
        }

        /**
         * Sets the value of the u32MemSize property.
         *
         */
        public void setU32MemSize(long value) {
            this.u32MemSize = value;
        }

    }

}
