package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMappingEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingEntry", propOrder = {
    "externalReference",
    "copyAction"
})
public class BitMappingEntry {

    // ExternalReference is written before the CopyAction elements, as propOrder lists them. Like
    // every required element here, it can still be null after unmarshalling when no schema
    // validation is set up.
    @XmlElement(name = "ExternalReference", required = true)
    protected SSPIDTypeDC externalReference;
    // Each list item is written as its own repeated CopyAction element, with no wrapper element
    // around them.
    @XmlElement(name = "CopyAction", required = true)
    protected List<BitMappingEntry.CopyAction> copyAction;
    // A null value here is left out when marshalling, even though the attribute is marked
    // required.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the externalReference property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getExternalReference() {
        return externalReference;
    }

    /**
     * Sets the value of the externalReference property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setExternalReference(SSPIDTypeDC value) {
        this.externalReference = value;
    }

    /**
     * Gets the value of the copyAction property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the copyAction property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCopyAction().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry.CopyAction }
     *
     *
     */
    public List<BitMappingEntry.CopyAction> getCopyAction() {
        // The list is created on first access, so this getter never returns null. After the call,
        // an absent list and an empty one can no longer be told apart, and an empty list marshals
        // no CopyAction elements.
        if (copyAction == null) {
            copyAction = new ArrayList<BitMappingEntry.CopyAction>();
        }
        return this.copyAction;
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
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "byteOffsetSource",
        "byteOffsetTarget",
        "bitMaskSource",
        "bitMaskTarget",
        "bitShiftSource"
    })
    public static class CopyAction {

        // CopyAction must stay a static nested class, because JAXB has to construct it without an
        // enclosing BitMappingEntry. Its empty type name makes it an anonymous type local to the
        // CopyAction element. Its fields are written in the order source offset, target offset,
        // source mask, target mask, source shift.
        @XmlElement(name = "ByteOffsetSource", required = true)
        protected INT32UDC byteOffsetSource;
        @XmlElement(name = "ByteOffsetTarget", required = true)
        protected INT32UDC byteOffsetTarget;
        @XmlElement(name = "BitMaskSource", required = true)
        protected INT8UDC bitMaskSource;
        @XmlElement(name = "BitMaskTarget", required = true)
        protected INT8UDC bitMaskTarget;
        // bitShiftSource is bound to INT8SDC, not to INT8UDC like the two masks, so its setter
        // accepts only that type.
        @XmlElement(name = "BitShiftSource", required = true)
        protected INT8SDC bitShiftSource;
        // This fsst belongs to each CopyAction and is separate from the fsst attribute on the
        // enclosing entry.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the byteOffsetSource property.
         *
         * @return
         *     possible object is
         *     {@link INT32UDC }
         *
         */
        public INT32UDC getByteOffsetSource() {
            return byteOffsetSource;
        }

        /**
         * Sets the value of the byteOffsetSource property.
         *
         * @param value
         *     allowed object is
         *     {@link INT32UDC }
         *
         */
        public void setByteOffsetSource(INT32UDC value) {
            this.byteOffsetSource = value;
        }

        /**
         * Gets the value of the byteOffsetTarget property.
         *
         * @return
         *     possible object is
         *     {@link INT32UDC }
         *
         */
        public INT32UDC getByteOffsetTarget() {
            return byteOffsetTarget;
        }

        /**
         * Sets the value of the byteOffsetTarget property.
         *
         * @param value
         *     allowed object is
         *     {@link INT32UDC }
         *
         */
        public void setByteOffsetTarget(INT32UDC value) {
            this.byteOffsetTarget = value;
        }

        /**
         * Gets the value of the bitMaskSource property.
         *
         * @return
         *     possible object is
         *     {@link INT8UDC }
         *
         */
        public INT8UDC getBitMaskSource() {
            return bitMaskSource;
        }

        /**
         * Sets the value of the bitMaskSource property.
         *
         * @param value
         *     allowed object is
         *     {@link INT8UDC }
         *
         */
        public void setBitMaskSource(INT8UDC value) {
            this.bitMaskSource = value;
        }

        /**
         * Gets the value of the bitMaskTarget property.
         *
         * @return
         *     possible object is
         *     {@link INT8UDC }
         *
         */
        public INT8UDC getBitMaskTarget() {
            return bitMaskTarget;
        }

        /**
         * Sets the value of the bitMaskTarget property.
         *
         * @param value
         *     allowed object is
         *     {@link INT8UDC }
         *
         */
        public void setBitMaskTarget(INT8UDC value) {
            this.bitMaskTarget = value;
        }

        /**
         * Gets the value of the bitShiftSource property.
         *
         * @return
         *     possible object is
         *     {@link INT8SDC }
         *
         */
        public INT8SDC getBitShiftSource() {
            return bitShiftSource;
        }

        /**
         * Sets the value of the bitShiftSource property.
         *
         * @param value
         *     allowed object is
         *     {@link INT8SDC }
         *
         */
        public void setBitShiftSource(INT8SDC value) {
            this.bitShiftSource = value;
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

}
