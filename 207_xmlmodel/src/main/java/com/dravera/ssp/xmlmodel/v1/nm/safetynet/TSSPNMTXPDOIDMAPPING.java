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
 * <p>Java class for tSSP_NM_TXPDOID_MAPPING complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_TXPDOID_MAPPING", propOrder = {
    "u32EntryCount",
    "sspnmtxpdoidmappingrow"
})
public class TSSPNMTXPDOIDMAPPING {

    // This count is set independently of the row list. Rows added through the getter do not change
    // it.
    protected long u32EntryCount;
    @XmlElement(name = "SSP_NM_TXPDOID_MAPPING_ROW")
    protected List<SSPNMTXPDOIDMAPPINGROW> sspnmtxpdoidmappingrow;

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
     * Gets the value of the sspnmtxpdoidmappingrow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sspnmtxpdoidmappingrow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSSPNMTXPDOIDMAPPINGROW().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPNMTXPDOIDMAPPINGROW }
     * 
     * 
     */
    public List<SSPNMTXPDOIDMAPPINGROW> getSSPNMTXPDOIDMAPPINGROW() {
        // The list is created lazily and the same live list is returned every time, so edits go
        // straight into the marshalled object.
        if (sspnmtxpdoidmappingrow == null) {
            sspnmtxpdoidmappingrow = new ArrayList<SSPNMTXPDOIDMAPPINGROW>();
        }
        return this.sspnmtxpdoidmappingrow;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16PdoNumber",
        "boIsExternal",
        "tConsumptionID",
        "u32MemOffset",
        "u32MemSize"
    })
    public static class SSPNMTXPDOIDMAPPINGROW {

        // The XML order of these five fields follows propOrder. A renamed field must also be
        // renamed there, or JAXB fails when the context is built.
        protected int u16PdoNumber;
        // This is a short holding an xs:unsignedByte value, 0 to 255, not a boolean. No value is
        // rejected on set.
        @XmlSchemaType(name = "unsignedByte")
        protected short boIsExternal;
        // The element name is tConsumption_ID. required is only a schema marker, so a null ID is
        // left out on marshal, not refused.
        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        // Unsigned 32-bit values are held in long; 4294967295, for example, fits here but not in
        // an int. Offset and size are not checked against each other.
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
         * Gets the value of the tConsumptionID property.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getTConsumptionID() {
            return tConsumptionID;
        }

        /**
         * Sets the value of the tConsumptionID property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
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
