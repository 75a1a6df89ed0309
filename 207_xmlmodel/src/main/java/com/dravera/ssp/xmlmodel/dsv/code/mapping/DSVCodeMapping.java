package com.dravera.ssp.xmlmodel.dsv.code.mapping;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type, bound to the root element
 * <code>DSV_CodeMapping</code>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codeMapping"
})
@XmlRootElement(name = "DSV_CodeMapping")
public class DSVCodeMapping {

    // Stays null until getCodeMapping is first called or unmarshalling fills it. With field access
    // JAXB writes the field directly, so no setter is needed. A null list and an empty one both
    // marshal to zero CodeMapping elements.
    @XmlElement(name = "CodeMapping")
    protected List<DSVCodeMapping.CodeMapping> codeMapping;

    /**
     * Gets the value of the codeMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the codeMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCodeMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVCodeMapping.CodeMapping }
     * 
     * 
     */
    public List<DSVCodeMapping.CodeMapping> getCodeMapping() {
        // The list is created on first access, so callers never get null and can add to it at
        // once.
        if (codeMapping == null) {
            codeMapping = new ArrayList<DSVCodeMapping.CodeMapping>();
        }
        // This is the live list: whatever is added or removed here is what gets marshalled.
        // Nothing checks for duplicate entries.
        return this.codeMapping;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class CodeMapping {

        // The empty propOrder on this type lets the child elements appear in any order. Required
        // is declared here but never checked by this class, so if BlockId is missing on input the
        // field simply stays null.
        @XmlElement(name = "BlockId", required = true)
        protected DSVCodeMapping.CodeMapping.BlockId blockId;
        // unsignedInt runs from 0 to 4294967295, past the range of int, hence long. The setter
        // takes any long, so a negative value or one above 4294967295 is written out unchanged and
        // no longer fits the schema type. Being primitive, the field is 0 when the element is
        // absent and is always marshalled, even if never set.
        @XmlElement(name = "RangeFrom")
        @XmlSchemaType(name = "unsignedInt")
        protected long rangeFrom;
        // Same rules as rangeFrom. Nothing here requires rangeFrom to be at most rangeTo.
        @XmlElement(name = "RangeTo")
        @XmlSchemaType(name = "unsignedInt")
        protected long rangeTo;
        // Optional, like address: null when the element is absent on input and left out on output.
        @XmlElement(name = "TargetType")
        protected DSVCodeMapping.CodeMapping.TargetType targetType;
        @XmlElement(name = "Address")
        protected DSVCodeMapping.CodeMapping.Address address;

        /**
         * Gets the value of the blockId property.
         * 
         * @return
         *     possible object is
         *     {@link DSVCodeMapping.CodeMapping.BlockId }
         *     
         */
        public DSVCodeMapping.CodeMapping.BlockId getBlockId() {
            return blockId;
        }

        /**
         * Sets the value of the blockId property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVCodeMapping.CodeMapping.BlockId }
         *     
         */
        public void setBlockId(DSVCodeMapping.CodeMapping.BlockId value) {
            this.blockId = value;
        }

        /**
         * Gets the value of the rangeFrom property.
         * 
         */
        public long getRangeFrom() {
            return rangeFrom;
        }

        /**
         * Sets the value of the rangeFrom property.
         * 
         */
        public void setRangeFrom(long value) {
            this.rangeFrom = value;
        }

        /**
         * Gets the value of the rangeTo property.
         * 
         */
        public long getRangeTo() {
            return rangeTo;
        }

        /**
         * Sets the value of the rangeTo property.
         * 
         */
        public void setRangeTo(long value) {
            this.rangeTo = value;
        }

        /**
         * Gets the value of the targetType property.
         * 
         * @return
         *     possible object is
         *     {@link DSVCodeMapping.CodeMapping.TargetType }
         *     
         */
        public DSVCodeMapping.CodeMapping.TargetType getTargetType() {
            return targetType;
        }

        /**
         * Sets the value of the targetType property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVCodeMapping.CodeMapping.TargetType }
         *     
         */
        public void setTargetType(DSVCodeMapping.CodeMapping.TargetType value) {
            this.targetType = value;
        }

        /**
         * Gets the value of the address property.
         * 
         * @return
         *     possible object is
         *     {@link DSVCodeMapping.CodeMapping.Address }
         *     
         */
        public DSVCodeMapping.CodeMapping.Address getAddress() {
            return address;
        }

        /**
         * Sets the value of the address property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSVCodeMapping.CodeMapping.Address }
         *     
         */
        public void setAddress(DSVCodeMapping.CodeMapping.Address value) {
            this.address = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Address {

            @XmlAttribute(required = true)
            protected String idref;

            /**
             * Gets the value of the idref property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getIdref() {
                return idref;
            }

            /**
             * Sets the value of the idref property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setIdref(String value) {
                this.idref = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class BlockId {

            /**
             * Same as Address.idref: the attribute takes the field's name, and the id is neither
             * resolved nor checked.
             */
            @XmlAttribute(required = true)
            protected String idref;

            /**
             * Gets the value of the idref property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getIdref() {
                return idref;
            }

            /**
             * Sets the value of the idref property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setIdref(String value) {
                this.idref = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class TargetType {

            /**
             * Same as Address.idref: the attribute takes the field's name, and the id is neither
             * resolved nor checked.
             */
            @XmlAttribute(required = true)
            protected String idref;

            /**
             * Gets the value of the idref property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getIdref() {
                return idref;
            }

            /**
             * Sets the value of the idref property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setIdref(String value) {
                this.idref = value;
            }

        }

    }

}
