package com.dravera.ssp.xmlmodel.dsv.action.pack;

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
 * 
 * 					This type defines the DSV action pack document.
 * 				
 * 
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ActionPack" maxOccurs="unbounded"/>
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
    "actionPack"
})
@XmlRootElement(name = "DSV_ActionPack")
public class DSVActionPack {

    // required=true becomes minOccurs=1 when a schema is derived from this class. JAXB only checks
    // it when a Schema is set on the marshaller or unmarshaller. Without one, an empty list
    // marshals to a DSV_ActionPack with no ActionPack child, which the schema fragment above
    // rejects. Reading such a file just leaves the list empty.
    @XmlElement(name = "ActionPack", required = true)
    protected List<DSVActionPack.ActionPack> actionPack;

    /**
     * Gets the value of the actionPack property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actionPack property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActionPack().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSVActionPack.ActionPack }
     * 
     * 
     */
    public List<DSVActionPack.ActionPack> getActionPack() {
        // The field stays null when the object was just created or when no ActionPack element was
        // read. Creating the list on first access means callers never get null.
        if (actionPack == null) {
            actionPack = new ArrayList<DSVActionPack.ActionPack>();
        }
        // This is the live list, so callers add, remove or clear through it. There is no setter to
        // replace the list as a whole.
        return this.actionPack;
    }


    /**
     * 
     * 									This type defines each Action as an own element.
     * 								
     * 
     * <p>Java-Klasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Action" maxOccurs="unbounded" minOccurs="0"/>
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
        "action"
    })
    public static class ActionPack {

        // Action has minOccurs=0, so an ActionPack with no Action children is valid. In that case
        // getAction returns an empty list.
        @XmlElement(name = "Action")
        protected List<DSVActionPack.ActionPack.Action> action;
        // The xs:ID type means every IDREF attribute in the same document must match one of these
        // values, and each value must be unique in the document when validated.
        // CollapsedStringAdapter acts on unmarshal: it strips leading and trailing whitespace and
        // cuts inner runs to one space, so " AP  7 " is read as "AP 7". On marshal the string is
        // written unchanged.
        @XmlAttribute(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;

        /**
         * Gets the value of the action property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the action property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAction().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DSVActionPack.ActionPack.Action }
         * 
         * 
         */
        public List<DSVActionPack.ActionPack.Action> getAction() {
            // This uses the same lazy creation as getActionPack, so it never returns null. An
            // empty list writes no Action element.
            if (action == null) {
                action = new ArrayList<DSVActionPack.ActionPack.Action>();
            }
            return this.action;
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
            // Returns null when the id was never set. required=true alone does not stop an
            // ActionPack without an id from being read or written unless a schema is set.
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
            // The value is stored exactly as given, because the collapsing adapter does not change
            // it on output. A value set with spaces is written with those spaces. For the document
            // to be schema-valid, the value must be an xs:ID, that is an NCName without spaces,
            // and unique in the document.
            this.id = value;
        }


        /**
         * 
         * 										This type defines a part of an action.
         * 									
         * 
         * <p>Java-Klasse für anonymous complex type.
         * 
         * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}ScopeRef" minOccurs="0"/>
         *         &lt;element ref="{}ResponsibilityRef" minOccurs="0"/>
         *         &lt;element ref="{}TextRef"/>
         *         &lt;element ref="{}Location" minOccurs="0"/>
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

        })
        public static class Action {

            // The empty propOrder makes JAXB treat these four children as unordered content, in
            // the manner of xs:all. Reading therefore does not depend on the order of the children
            // in the file. Each child maps to a single field, so an Action holds at most one of
            // each.
            @XmlElement(name = "ScopeRef")
            protected DSVActionPack.ActionPack.Action.ScopeRef scopeRef;
            @XmlElement(name = "ResponsibilityRef")
            protected DSVActionPack.ActionPack.Action.ResponsibilityRef responsibilityRef;
            // TextRef is the only required child. ScopeRef, ResponsibilityRef and Location stay
            // null when they are absent from the input.
            @XmlElement(name = "TextRef", required = true)
            protected DSVActionPack.ActionPack.Action.TextRef textRef;
            // A null Location writes no element at all, while an empty Location object writes an
            // empty Location element. Both are valid, since both children of Location are
            // optional.
            @XmlElement(name = "Location")
            protected DSVActionPack.ActionPack.Action.Location location;

            /**
             * Ruft den Wert der scopeRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVActionPack.ActionPack.Action.ScopeRef }
             *     
             */
            public DSVActionPack.ActionPack.Action.ScopeRef getScopeRef() {
                return scopeRef;
            }

            /**
             * Legt den Wert der scopeRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVActionPack.ActionPack.Action.ScopeRef }
             *     
             */
            public void setScopeRef(DSVActionPack.ActionPack.Action.ScopeRef value) {
                this.scopeRef = value;
            }

            /**
             * Ruft den Wert der responsibilityRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVActionPack.ActionPack.Action.ResponsibilityRef }
             *     
             */
            public DSVActionPack.ActionPack.Action.ResponsibilityRef getResponsibilityRef() {
                return responsibilityRef;
            }

            /**
             * Legt den Wert der responsibilityRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVActionPack.ActionPack.Action.ResponsibilityRef }
             *     
             */
            public void setResponsibilityRef(DSVActionPack.ActionPack.Action.ResponsibilityRef value) {
                this.responsibilityRef = value;
            }

            /**
             * Ruft den Wert der textRef-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVActionPack.ActionPack.Action.TextRef }
             *     
             */
            public DSVActionPack.ActionPack.Action.TextRef getTextRef() {
                return textRef;
            }

            /**
             * Legt den Wert der textRef-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVActionPack.ActionPack.Action.TextRef }
             *     
             */
            public void setTextRef(DSVActionPack.ActionPack.Action.TextRef value) {
                this.textRef = value;
            }

            /**
             * Ruft den Wert der location-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link DSVActionPack.ActionPack.Action.Location }
             *     
             */
            public DSVActionPack.ActionPack.Action.Location getLocation() {
                return location;
            }

            /**
             * Legt den Wert der location-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link DSVActionPack.ActionPack.Action.Location }
             *     
             */
            public void setLocation(DSVActionPack.ActionPack.Action.Location value) {
                this.location = value;
            }


            /**
             * 
             * 														This type defines a part of an action.
             * 													
             * 
             * <p>Java-Klasse für anonymous complex type.
             * 
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}LocationRef" minOccurs="0"/>
             *         &lt;element ref="{}LocationTemplate" minOccurs="0"/>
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
                "locationRef",
                "locationTemplate"
            })
            public static class Location {

                // Here propOrder fixes the output order as LocationRef before LocationTemplate. If
                // either field is renamed, propOrder must be updated too, or creating the
                // JAXBContext fails because a listed property no longer exists.
                @XmlElement(name = "LocationRef")
                protected DSVActionPack.ActionPack.Action.Location.LocationRef locationRef;
                // This is a plain string with no adapter, so whitespace is kept as read.
                // LocationRef and LocationTemplate may both be set at once; nothing here makes
                // them exclusive.
                @XmlElement(name = "LocationTemplate")
                protected String locationTemplate;

                /**
                 * Ruft den Wert der locationRef-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link DSVActionPack.ActionPack.Action.Location.LocationRef }
                 *     
                 */
                public DSVActionPack.ActionPack.Action.Location.LocationRef getLocationRef() {
                    return locationRef;
                }

                /**
                 * Legt den Wert der locationRef-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link DSVActionPack.ActionPack.Action.Location.LocationRef }
                 *     
                 */
                public void setLocationRef(DSVActionPack.ActionPack.Action.Location.LocationRef value) {
                    this.locationRef = value;
                }

                /**
                 * Ruft den Wert der locationTemplate-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getLocationTemplate() {
                    return locationTemplate;
                }

                /**
                 * Legt den Wert der locationTemplate-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setLocationTemplate(String value) {
                    this.locationTemplate = value;
                }


                /**
                 * 
                 * 																					This type defines a reference to a location.
                 * 																			
                 * 
                 * <p>Java-Klasse für anonymous complex type.
                 * 
                 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class LocationRef {

                    @XmlAttribute(required = true)
                    protected String idref;

                    /**
                     * Ruft den Wert der idref-Eigenschaft ab.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getIdref() {
                        // Returns null until set, or when the required attribute was missing from
                        // input read without schema validation.
                        return idref;
                    }

                    /**
                     * Legt den Wert der idref-Eigenschaft fest.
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

            /**
             * 
             * 														This type defines a reference to a responsibility.
             * 													
             * 
             * <p>Java-Klasse für anonymous complex type.
             * 
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ResponsibilityRef {

                /**
                 * Same rule as LocationRef.idref: the attribute is required, the value is a plain
                 * string, and JAXB does not resolve it to the object with that ID.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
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
                 * Legt den Wert der idref-Eigenschaft fest.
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
             * 
             * 														This type defines a reference to a scope.
             * 													
             * 
             * <p>Java-Klasse für anonymous complex type.
             * 
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ScopeRef {

                /**
                 * Same rule as LocationRef.idref: the attribute is required, the value is a plain
                 * string, and JAXB does not resolve it to the object with that ID.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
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
                 * Legt den Wert der idref-Eigenschaft fest.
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
             * 
             * 														This type defines a reference to a text.
             * 													
             * 
             * <p>Java-Klasse für anonymous complex type.
             * 
             * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute name="idref" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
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

                /**
                 * Same rule as LocationRef.idref: the attribute is required, the value is a plain
                 * string, and JAXB does not resolve it to the object with that ID.
                 */
                @XmlAttribute(required = true)
                protected String idref;

                /**
                 * Ruft den Wert der idref-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdref() {
                    // Returns null until set. TextRef is the required child of Action, yet a
                    // missing idref here is only caught under schema validation.
                    return idref;
                }

                /**
                 * Legt den Wert der idref-Eigenschaft fest.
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

}
