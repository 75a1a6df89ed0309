package com.dravera.ssp.xmlmodel.dsv.priority.list;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java-Klasse f√ºr anonymous complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Prio" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="TextRef">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="Code" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "prio"
})
@XmlRootElement(name = "DSV_PrioList")
public class DSVPrioList {

    // Filled by the unmarshaller or lazily by getPrio, and null on a fresh object until one of
    // them runs. required = true is binding metadata only, so the list may be empty in memory even
    // though the schema asks for at least one Prio.
    @XmlElement(name = "Prio", required = true)
    protected List<DSVPrioList.Prio> prio;

    /**
     * Gets the value of the prio property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the prio property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrio().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVPrioList.Prio }
     *
     *
     */
    public List<DSVPrioList.Prio> getPrio() {
        // Creating the list here means getPrio never returns null, so callers can add without a
        // check. An absent list and an empty one look the same to them.
        if (prio == null) {
            prio = new ArrayList<DSVPrioList.Prio>();
        }
        // The field itself is returned, not a copy, so edits through it change what gets
        // marshalled. That is why there is no setter.
        return this.prio;
    }


    /**
     * <p>
     * Java-Klasse f√ºr anonymous complex type.
     *
     * <p>
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="TextRef">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="Code" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
     *       &lt;/sequence>
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Prio {

        // The empty propOrder on Prio leaves the order of TextRef and Code unfixed by this class.
        // TextRef stays null until it is set or unmarshalled.
        @XmlElement(name = "TextRef", required = true)
        protected DSVPrioList.Prio.TextRef textRef;
        // long holds the whole unsignedInt range 0..4294967295, which would overflow int above
        // 2147483647. As a primitive it reads 0 when Code is absent, so a missing Code and a Code
        // of 0 cannot be told apart.
        @XmlElement(name = "Code")
        @XmlSchemaType(name = "unsignedInt")
        protected long code;
        // The adapter collapses whitespace on unmarshal, so "  a   b " becomes "a b". @XmlID makes
        // this the key other elements can point at, so it must be unique within the document.
        @XmlAttribute(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Ruft den Wert der textRef-Eigenschaft ab.
         *
         * @return possible object is {@link DSVPrioList.Prio.TextRef }
         *
         */
        public DSVPrioList.Prio.TextRef getTextRef() {
            return textRef;
        }

        /**
         * Legt den Wert der textRef-Eigenschaft fest.
         *
         * @param value
         *            allowed object is {@link DSVPrioList.Prio.TextRef }
         *
         */
        public void setTextRef(DSVPrioList.Prio.TextRef value) {
            this.textRef = value;
        }

        /**
         * Ruft den Wert der code-Eigenschaft ab.
         *
         */
        public long getCode() {
            return code;
        }

        /**
         * Legt den Wert der code-Eigenschaft fest.
         *
         */
        public void setCode(long value) {
            // There is no range check here. Values below 0 or above 4294967295 are stored and
            // later written as given.
            this.code = value;
        }

        /**
         * Ruft den Wert der id-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         *
         */
        public String getId() {
            return id;
        }

        /**
         * Legt den Wert der id-Eigenschaft fest.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setId(String value) {
            // Stored as given, because collapsing applies only when reading XML. Whitespace set
            // here is written out unchanged.
            this.id = value;
        }


        /**
         * <p>
         * Java-Klasse f√ºr anonymous complex type.
         *
         * <p>
         * Das folgende Schemafragment gibt den erwarteten Content an, der in
         * dieser Klasse enthalten ist.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class TextRef {

            @XmlAttribute(required = true)
            protected String idref;

            /**
             * Ruft den Wert der idref-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             *
             */
            public String getIdref() {
                return idref;
            }

            /**
             * Legt den Wert der idref-Eigenschaft fest.
             *
             * @param value
             *            allowed object is {@link String }
             *
             */
            public void setIdref(String value) {
                this.idref = value;
            }

        }

    }

}
