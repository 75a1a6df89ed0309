package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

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
 * Java class for SSPProduction_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProduction_DC", propOrder = {
    "tProductionID",
    "defaultValidTime",
    "length",
    "listOfElements"
})
public class SSPProductionDC {

    // Declared as SSPIDTypeDC but may hold an SSPIDChannelType after unmarshalling when the
    // document uses xsi:type.
    @XmlElement(name = "tProduction_ID", required = true)
    protected SSPIDTypeDC tProductionID;
    // DefaultValidTime and Length are optional and stay null when absent.
    @XmlElement(name = "DefaultValidTime")
    protected INT32UDC defaultValidTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // required affects only the schema. Without validation, a document lacking ListOfElements
    // leaves this null, so callers check before use.
    @XmlElement(name = "ListOfElements", required = true)
    protected ListOfElements listOfElements;
    @XmlAttribute(required = true)
    protected String fsst;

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
     * Gets the value of the defaultValidTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getDefaultValidTime() {
        return defaultValidTime;
    }

    /**
     * Sets the value of the defaultValidTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setDefaultValidTime(INT32UDC value) {
        this.defaultValidTime = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setLength(INT32UDC value) {
        this.length = value;
    }

    /**
     * Gets the value of the listOfElements property.
     * 
     * @return
     *     possible object is
     *     {@link ListOfElements }
     *     
     */
    public ListOfElements getListOfElements() {
        return listOfElements;
    }

    /**
     * Sets the value of the listOfElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListOfElements }
     *     
     */
    public void setListOfElements(ListOfElements value) {
        this.listOfElements = value;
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
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "element"
    })
    public static class ListOfElements {

        // JAXB assigns this field directly while unmarshalling. It stays null when there are no
        // Element children until getElement creates it.
        @XmlElement(name = "Element", required = true)
        protected List<Element> element;
        // On unmarshalling the adapter trims and collapses whitespace, e.g. " a  b " becomes "a
        // b". As an @XmlID this value is what @XmlIDREF fields such as SSPIDAlgorithmTypeDC.idref
        // write and resolve, so it must be unique within one document.
        @XmlAttribute
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the element property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the element property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getElement().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Element }
         *
         *
         */
        public List<Element> getElement() {
            // Lazy creation means this getter never returns null. An empty list marshals as no
            // Element children at all.
            if (element == null) {
                element = new ArrayList<Element>();
            }
            return this.element;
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
            this.id = value;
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
         * <p>
         * Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "validBit"
        })
        public static class Element
            extends SSPElementDC
        {

            // Element extends SSPElementDC, so ValidBit is written after the inherited children,
            // following Size. It is optional and null when absent.
            @XmlElement(name = "ValidBit")
            protected INT32UDC validBit;

            /**
             * Gets the value of the validBit property.
             *
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *
             */
            public INT32UDC getValidBit() {
                return validBit;
            }

            /**
             * Sets the value of the validBit property.
             *
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *
             */
            public void setValidBit(INT32UDC value) {
                this.validBit = value;
            }

        }

    }

}
