package com.dravera.ssp.xmlmodel.drt.data;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entry"
})
@XmlRootElement(name = "DRT_DATA")
public class DRTDATA {
    // Each Entry child element maps to one list item, in document order. A null or empty list
    // writes no Entry elements.
    @XmlElement(name = "Entry")
    protected List<DRTDATA.Entry> entry;

    /**
     * Gets the value of the entry property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is no  {@code set} method for the entry property.</p>
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getEntry().add(newItem);
     * </pre>
     * </p><p>Objects of the following type are allowed in the list
     * {@link DRTDATA.Entry }</p>
     * 
     * 
     */
    public List<DRTDATA.Entry> getEntry() {
        // The list is created on first access only, so the field stays null until this getter
        // runs. JAXB binds the field directly, so other code should go through getEntry rather
        // than the field to avoid meeting a null list.
        if (entry == null) {
            entry = new ArrayList<DRTDATA.Entry>();
        }
        return entry;
    }

    /**
     * <p>Java class for anonymous complex type</p>.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Entry {
        // The schema requires this element, but the setter accepts null. Set it before marshalling
        // if the output must validate.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // Required in the same way as SSPIDMD5. Null is accepted here but leaves the required
        // element out.
        @XmlElement(name = "DID", required = true)
        protected DRTDATA.Entry.DID did;
        // Java's byte is signed, so an unsignedByte is held in a short to cover 0..255. For
        // example, 200 fits here but not in a byte, whose maximum is 127. The setter does not
        // check the range, so keep values within 0..255. Because the field is primitive, an absent
        // element reads as 0 and cannot be told apart from an explicit 0.
        @XmlElement(name = "PrioCode")
        @XmlSchemaType(name = "unsignedByte")
        protected short prioCode;
        // The same unsignedByte rule as prioCode applies: 0..255, unchecked, and 0 when absent.
        @XmlElement(name = "TypeCode")
        @XmlSchemaType(name = "unsignedByte")
        protected short typeCode;
        // The same unsignedByte rule as prioCode applies: 0..255, unchecked, and 0 when absent.
        @XmlElement(name = "IdentPar")
        @XmlSchemaType(name = "unsignedByte")
        protected short identPar;

        /**
         * Gets the value of the sspidmd5 property.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        /**
         * Sets the value of the sspidmd5 property.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
        }

        /**
         * Gets the value of the did property.
         * 
         * @return
         *     possible object is
         *     {@link DRTDATA.Entry.DID }
         *     
         */
        public DRTDATA.Entry.DID getDID() {
            return did;
        }

        /**
         * Sets the value of the did property.
         * 
         * @param value
         *     allowed object is
         *     {@link DRTDATA.Entry.DID }
         *     
         */
        public void setDID(DRTDATA.Entry.DID value) {
            this.did = value;
        }

        /**
         * Gets the value of the prioCode property.
         * 
         */
        public short getPrioCode() {
            return prioCode;
        }

        /**
         * Sets the value of the prioCode property.
         * 
         */
        public void setPrioCode(short value) {
            this.prioCode = value;
        }

        /**
         * Gets the value of the typeCode property.
         * 
         */
        public short getTypeCode() {
            return typeCode;
        }

        /**
         * Sets the value of the typeCode property.
         * 
         */
        public void setTypeCode(short value) {
            this.typeCode = value;
        }

        /**
         * Gets the value of the identPar property.
         * 
         */
        public short getIdentPar() {
            return identPar;
        }

        /**
         * Sets the value of the identPar property.
         * 
         */
        public void setIdentPar(short value) {
            this.identPar = value;
        }


        /**
         * <p>Java class for anonymous complex type</p>.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class DID {
            // The schema requires this element, but the setter accepts null, so set it before
            // writing a valid document.
            @XmlElement(name = "DIDKind", required = true)
            protected String didKind;
            // An unsignedShort (0..65535) is held in an int because short stops at 32767. For
            // example, 40000 needs the int. No range check is made here, and an absent element
            // reads as 0.
            @XmlElement(name = "DIDClass")
            @XmlSchemaType(name = "unsignedShort")
            protected int didClass;
            // The same unsignedShort rule as didClass applies: 0..65535, unchecked, and 0 when
            // absent.
            @XmlElement(name = "DIDNumber")
            @XmlSchemaType(name = "unsignedShort")
            protected int didNumber;

            /**
             * Gets the value of the didKind property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDIDKind() {
                return didKind;
            }

            /**
             * Sets the value of the didKind property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDIDKind(String value) {
                this.didKind = value;
            }

            /**
             * Gets the value of the didClass property.
             * 
             */
            public int getDIDClass() {
                return didClass;
            }

            /**
             * Sets the value of the didClass property.
             * 
             */
            public void setDIDClass(int value) {
                this.didClass = value;
            }

            /**
             * Gets the value of the didNumber property.
             * 
             */
            public int getDIDNumber() {
                return didNumber;
            }

            /**
             * Sets the value of the didNumber property.
             * 
             */
            public void setDIDNumber(int value) {
                this.didNumber = value;
            }

        }

    }

}
