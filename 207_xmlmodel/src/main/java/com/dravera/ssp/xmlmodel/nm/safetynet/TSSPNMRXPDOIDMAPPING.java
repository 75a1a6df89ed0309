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
 * Java class for tSSP_NM_RXPDOID_MAPPING complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="tSSP_NM_RXPDOID_MAPPING">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32EntryCount" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element ref="{}SSP_NM_RXPDOID_MAPPING_ROW" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_RXPDOID_MAPPING", propOrder = {"u32EntryCount", "sspnmrxpdoidmappingrow"})
public class TSSPNMRXPDOIDMAPPING {

    // The count is kept apart from the row list, and nothing here ties it to the list size.
    // Callers must keep the two in step.
    protected long u32EntryCount;
    // The XML name SSP_NM_RXPDOID_MAPPING_ROW differs from the field name, so it is given
    // explicitly. propOrder lists the Java field name, not the XML one.
    @XmlElement(name = "SSP_NM_RXPDOID_MAPPING_ROW")
    protected List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> sspnmrxpdoidmappingrow;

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
        // No range check is done; any long is stored as given.
        this.u32EntryCount = value;
    }

    /**
     * Gets the value of the sspnmrxpdoidmappingrow property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the SSPNMRXPDOIDMAPPINGROW property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSSPNMRXPDOIDMAPPINGROW().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW }
     *
     *
     */
    public List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> getSSPNMRXPDOIDMAPPINGROW() {
        // The field is null until first read when the document had no rows or the object was made
        // in code. From this point callers get an empty live list.
        if (sspnmrxpdoidmappingrow == null) {
            sspnmrxpdoidmappingrow = new ArrayList<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW>();
        }
        return this.sspnmrxpdoidmappingrow;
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
     *         &lt;element name="tProduction_ID" type="{}SSPIDTypeDC"/>
     *         &lt;element name="u32PID" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="tSenderConsumption_ID" type="{}SSPIDTypeDC"/>
     *         &lt;element name="u32IpAddress" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="u32MemOffset" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="u32MemSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *         &lt;element name="u16Sid" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"u16PdoNumber", "tProductionID", "u32PID", "tSenderConsumptionID", "u32IpAddress",
            "u32MemOffset", "u32MemSize", "u16Sid"})
    public static class SSPNMRXPDOIDMAPPINGROW {

        // propOrder, not the order of these fields, fixes the marshalled element order to match
        // the schema sequence. The u16 fields are xs:unsignedShort, 0 to 65535, which exceeds
        // Short.MAX_VALUE (32767), hence int. Their setters accept any int, so 70000 or -1 is
        // stored unchanged.
        protected int u16PdoNumber;
        // The Java name drops the underscore, so the XML name is given here. propOrder refers to
        // tProductionID.
        @XmlElement(name = "tProduction_ID", required = true)
        protected SSPIDTypeDC tProductionID;
        // The u32 fields in this row are xs:unsignedInt held as long, because 4294967295 does not
        // fit an int. They are not checked against that range.
        protected long u32PID;
        // This element is required like tProduction_ID, but the field still starts as null and the
        // setter accepts null.
        @XmlElement(name = "tSenderConsumption_ID", required = true)
        protected SSPIDTypeDC tSenderConsumptionID;
        protected long u32IpAddress;
        protected long u32MemOffset;
        protected long u32MemSize;
        protected int u16Sid;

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
         * Gets the value of the tProductionID property.
         *
         * @return possible object is {@link SSPIDTypeDC }
         *
         */
        public SSPIDTypeDC getTProductionID() {
            return tProductionID;
        }

        /**
         * Sets the value of the tProductionID property.
         *
         * @param value allowed object is {@link SSPIDTypeDC }
         *
         */
        public void setTProductionID(SSPIDTypeDC value) {
            this.tProductionID = value;
        }

        /**
         * Gets the value of the u32PID property.
         *
         */
        public long getU32PID() {
            return u32PID;
        }

        /**
         * Sets the value of the u32PID property.
         *
         */
        public void setU32PID(long value) {
            this.u32PID = value;
        }

        /**
         * Gets the value of the tSenderConsumptionID property.
         *
         * @return possible object is {@link SSPIDTypeDC }
         *
         */
        public SSPIDTypeDC getTSenderConsumptionID() {
            return tSenderConsumptionID;
        }

        /**
         * Sets the value of the tSenderConsumptionID property.
         *
         * @param value allowed object is {@link SSPIDTypeDC }
         *
         */
        public void setTSenderConsumptionID(SSPIDTypeDC value) {
            this.tSenderConsumptionID = value;
        }

        /**
         * Gets the value of the u32IpAddress property.
         *
         */
        public long getU32IpAddress() {
            return u32IpAddress;
        }

        /**
         * Sets the value of the u32IpAddress property.
         *
         */
        public void setU32IpAddress(long value) {
            this.u32IpAddress = value;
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

        /**
         * Gets the value of the u16Sid property.
         *
         */
        public int getU16Sid() {
            return u16Sid;
        }

        /**
         * Sets the value of the u16Sid property.
         *
         */
        public void setU16Sid(int value) {
            this.u16Sid = value;
        }

    }

}
