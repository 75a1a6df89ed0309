package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tSSP_NM_RXPDOID_MAPPING complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_RXPDOID_MAPPING", propOrder = {
    "u32EntryCount",
    "sspnmrxpdoidmappingrow"
})
public class TSSPNMRXPDOIDMAPPING {

    // propOrder writes this count before the rows. It is maintained separately and is not updated
    // when rows are added or removed.
    protected long u32EntryCount;
    @XmlElement(name = "SSP_NM_RXPDOID_MAPPING_ROW")
    protected List<SSPNMRXPDOIDMAPPINGROW> sspnmrxpdoidmappingrow;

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
        this.u32EntryCount = value;
    }

    /**
     * Gets the value of the sspnmrxpdoidmappingrow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspnmrxpdoidmappingrow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPNMRXPDOIDMAPPINGROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPNMRXPDOIDMAPPINGROW }
     * 
     * 
     */
    public List<SSPNMRXPDOIDMAPPINGROW> getSSPNMRXPDOIDMAPPINGROW() {
        // The list is created on first use, so callers can add rows without a null check. The
        // returned list is the field itself.
        if (sspnmrxpdoidmappingrow == null) {
            sspnmrxpdoidmappingrow = new ArrayList<SSPNMRXPDOIDMAPPINGROW>();
        }
        return this.sspnmrxpdoidmappingrow;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16PdoNumber",
        "boIsExternal",
        "tProductionID",
        "u32PID",
        "tSenderConsumptionID",
        "u32IpAddress",
        "u32MemOffset",
        "u32MemSize",
        "u16Sid"
    })
    public static class SSPNMRXPDOIDMAPPINGROW {

        // propOrder fixes the XML order of these nine fields. Renaming a field means renaming its
        // entry there too, or JAXB rejects the class when the context is built.
        protected int u16PdoNumber;
        // This is stored as a short so it can carry the 0 to 255 range of xs:unsignedByte. It is
        // not a boolean, and values other than 0 and 1 are kept unchanged.
        @XmlSchemaType(name = "unsignedByte")
        protected short boIsExternal;
        // The XML element is tProduction_ID, with an underscore. required only affects the schema,
        // so a null value is omitted on marshal rather than rejected.
        @XmlElement(name = "tProduction_ID", required = true)
        protected SSPIDTypeDC tProductionID;
        protected long u32PID;
        // This element is optional. When the field is null, no tSenderConsumption_ID element is
        // written.
        @XmlElement(name = "tSenderConsumption_ID")
        protected SSPIDTypeDC tSenderConsumptionID;
        // u32 values are held in long because a Java int tops out at 2147483647.
        protected long u32IpAddress;
        // Offset and size are set independently, and no relation between them is checked here.
        protected long u32MemOffset;
        protected long u32MemSize;
        // A u16 is held in an int. 65535 fits, and larger values are also stored unchanged.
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
         * Gets the value of the boIsExternal property.
         * 
         */
        public short getBoIsExternal() {
            return boIsExternal;
        }

        /**
         * Sets the value of the boIsExternal property.
         * 
         */
        public void setBoIsExternal(short value) {
            this.boIsExternal = value;
        }

        /**
         * Gets the value of the tProductionID property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTProductionID() {
            return tProductionID;
        }

        /**
         * Sets the value of the tProductionID property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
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
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTSenderConsumptionID() {
            return tSenderConsumptionID;
        }

        /**
         * Sets the value of the tSenderConsumptionID property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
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
