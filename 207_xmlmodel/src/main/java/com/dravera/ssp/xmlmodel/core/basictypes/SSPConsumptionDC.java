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
 * <p>Javaklasse für SSPConsumption_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPConsumption_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="tConsumption_ID" type="SSPIDType_DC"/&gt;
 *         &lt;element name="GraceTime" type="INT32U_ST" minOccurs="0"/&gt;
 *         &lt;element name="Length" type="INT32U_DC" minOccurs="0"/&gt;
 *         &lt;element name="ListOfElements"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="Element" maxOccurs="unbounded"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;extension base="SSPElement_DC"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/&gt;
 *                             &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/&gt;
 *                             &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/&gt;
 *                             &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPConsumption_DC", propOrder = {
    "tConsumptionID",
    "graceTime",
    "length",
    "listOfElements"
})
public class SSPConsumptionDC {

    // Field access and propOrder fix the marshalled order as tConsumption_ID, GraceTime, Length,
    // ListOfElements. propOrder names the Java fields, so renaming a field without updating it
    // makes building the JAXB context fail.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // GraceTime and Length are optional: a null reference leaves the element out entirely.
    @XmlElement(name = "GraceTime")
    protected INT32UST graceTime;
    @XmlElement(name = "Length")
    protected INT32UDC length;
    // Required by the schema but null until set, and a null value writes no ListOfElements
    // element.
    @XmlElement(name = "ListOfElements", required = true)
    protected ListOfElements listOfElements;
    // fsst is left out of the output while null, even though the schema requires it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tConsumptionID-Eigenschaft ab.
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
     * Legt den Wert der tConsumptionID-Eigenschaft fest.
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
     * Ruft den Wert der graceTime-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getGraceTime() {
        return graceTime;
    }

    /**
     * Legt den Wert der graceTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setGraceTime(INT32UST value) {
        this.graceTime = value;
    }

    /**
     * Ruft den Wert der length-Eigenschaft ab.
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
     * Legt den Wert der length-Eigenschaft fest.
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
     * Ruft den Wert der listOfElements-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public SSPConsumptionDC.ListOfElements getListOfElements() {
        // Returns the stored object itself, not a copy, so changes made through it show up when
        // marshalling.
        return listOfElements;
    }

    /**
     * Legt den Wert der listOfElements-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionDC.ListOfElements }
     *     
     */
    public void setListOfElements(SSPConsumptionDC.ListOfElements value) {
        // Replaces the whole list holder; passing null removes ListOfElements from the output.
        this.listOfElements = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
     * <p>Javaklasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="Element" maxOccurs="unbounded"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;extension base="SSPElement_DC"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/&gt;
     *                   &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/&gt;
     *                   &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/&gt;
     *                   &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/extension&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "element"
    })
    public static class ListOfElements {

        // No setter exists for this list, so callers change it through getElement. The schema
        // needs at least one Element; an empty or never-touched list writes none.
        @XmlElement(name = "Element", required = true)
        protected List<ListOfElements.Element> element;
        // The id is an xs:ID, so JAXB registers it as an identifier and it must be unique within
        // the document. CollapsedStringAdapter trims and collapses whitespace on reading, so "  L
        // 1 " becomes "L 1".
        @XmlAttribute
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        // The attribute is written only when fsst is non-null, although the schema marks it
        // required.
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
         * {@link ListOfElements.Element }
         * 
         * 
         */
        public List<ListOfElements.Element> getElement() {
            // Created on first use because unmarshalling with field access leaves the field null
            // when no Element was read. Every later call returns this same live list.
            if (element == null) {
                element = new ArrayList<ListOfElements.Element>();
            }
            return this.element;
        }

        /**
         * Ruft den Wert der id-Eigenschaft ab.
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
         * Legt den Wert der id-Eigenschaft fest.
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
         * Ruft den Wert der fsst-Eigenschaft ab.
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
         * Legt den Wert der fsst-Eigenschaft fest.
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
         * <p>Javaklasse für anonymous complex type.
         * 
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="SSPElement_DC"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="InvalidityReaction" type="INT32U_DC" minOccurs="0"/&gt;
         *         &lt;element name="DefaultValue" type="String_DC" minOccurs="0"/&gt;
         *         &lt;element name="ExtensionOf" type="INT32U_DC" minOccurs="0"/&gt;
         *         &lt;element name="ExtensionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "invalidityReaction",
            "defaultValue",
            "extensionOf",
            "extensionType"
        })
        public static class Element
            extends SSPElementDC
        {

            // These four optional children follow the children inherited from SSPElementDC in the
            // output, in propOrder sequence. A null reference omits the element.
            @XmlElement(name = "InvalidityReaction")
            protected INT32UDC invalidityReaction;
            @XmlElement(name = "DefaultValue")
            protected StringDC defaultValue;
            @XmlElement(name = "ExtensionOf")
            protected INT32UDC extensionOf;
            // ExtensionType is a plain String without the fsst wrapper used by the other three
            // children.
            @XmlElement(name = "ExtensionType")
            protected String extensionType;

            /**
             * Ruft den Wert der invalidityReaction-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *     
             */
            public INT32UDC getInvalidityReaction() {
                return invalidityReaction;
            }

            /**
             * Legt den Wert der invalidityReaction-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *     
             */
            public void setInvalidityReaction(INT32UDC value) {
                this.invalidityReaction = value;
            }

            /**
             * Ruft den Wert der defaultValue-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link StringDC }
             *     
             */
            public StringDC getDefaultValue() {
                return defaultValue;
            }

            /**
             * Legt den Wert der defaultValue-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link StringDC }
             *     
             */
            public void setDefaultValue(StringDC value) {
                this.defaultValue = value;
            }

            /**
             * Ruft den Wert der extensionOf-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link INT32UDC }
             *     
             */
            public INT32UDC getExtensionOf() {
                return extensionOf;
            }

            /**
             * Legt den Wert der extensionOf-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link INT32UDC }
             *     
             */
            public void setExtensionOf(INT32UDC value) {
                this.extensionOf = value;
            }

            /**
             * Ruft den Wert der extensionType-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getExtensionType() {
                return extensionType;
            }

            /**
             * Legt den Wert der extensionType-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setExtensionType(String value) {
                this.extensionType = value;
            }

        }

    }

}
