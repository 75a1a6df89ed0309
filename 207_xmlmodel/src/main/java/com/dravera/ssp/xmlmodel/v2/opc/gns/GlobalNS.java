package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für GlobalNS complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="GlobalNS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EntityInfo" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="NamespaceRef" type="{}String_Complex"/>
 *                   &lt;element name="LNSConfigID" type="{}SSPTSSPID_Complex"/>
 *                   &lt;element name="LNSAddress" type="{}SSPIDType_Complex"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalNS", propOrder = {
    "entityInfo"
})
public class GlobalNS {

    // Field access binds this list directly. It stays null until either the getter runs or
    // unmarshalling finds at least one EntityInfo element.
    @XmlElement(name = "EntityInfo", required = true)
    protected List<GlobalNS.EntityInfo> entityInfo;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the entityInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GlobalNS.EntityInfo }
     * 
     * 
     */
    public List<GlobalNS.EntityInfo> getEntityInfo() {
        // The list is created on first access, so callers never get null. This also lets callers
        // add items without a setter.
        if (entityInfo == null) {
            entityInfo = new ArrayList<GlobalNS.EntityInfo>();
        }
        // This is the live list, not a copy. Adding, removing or reordering items changes what is
        // marshalled. An empty list writes no EntityInfo elements at all.
        return this.entityInfo;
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
     * <p>Java-Klasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="NamespaceRef" type="{}String_Complex"/>
     *         &lt;element name="LNSConfigID" type="{}SSPTSSPID_Complex"/>
     *         &lt;element name="LNSAddress" type="{}SSPIDType_Complex"/>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "namespaceRef",
        "lnsConfigID",
        "lnsAddress"
    })
    public static class EntityInfo {

        // Each entry writes NamespaceRef, then LNSConfigID, then LNSAddress. Unmarshalling leaves
        // any missing one as null.
        @XmlElement(name = "NamespaceRef", required = true)
        protected StringDC namespaceRef;
        @XmlElement(name = "LNSConfigID", required = true)
        protected SSPTSSPIDDC lnsConfigID;
        @XmlElement(name = "LNSAddress", required = true)
        protected SSPIDTypeDC lnsAddress;
        // Here fsst is declared anySimpleType rather than string. JAXB still maps it to String,
        // and @XmlSchemaType only affects a generated schema.
        @XmlAttribute(required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String fsst;

        /**
         * Ruft den Wert der namespaceRef-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link StringDC }
         *     
         */
        public StringDC getNamespaceRef() {
            return namespaceRef;
        }

        /**
         * Legt den Wert der namespaceRef-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link StringDC }
         *     
         */
        public void setNamespaceRef(StringDC value) {
            this.namespaceRef = value;
        }

        /**
         * Ruft den Wert der lnsConfigID-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getLNSConfigID() {
            // With FIELD access, JAXB binds to the lnsConfigID field, so this accessor's name has
            // no effect on the XML name LNSConfigID.
            return lnsConfigID;
        }

        /**
         * Legt den Wert der lnsConfigID-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public void setLNSConfigID(SSPTSSPIDDC value) {
            this.lnsConfigID = value;
        }

        /**
         * Ruft den Wert der lnsAddress-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getLNSAddress() {
            // This returns null if the entry had no LNSAddress element, because nothing enforces
            // required = true without validation.
            return lnsAddress;
        }

        /**
         * Legt den Wert der lnsAddress-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setLNSAddress(SSPIDTypeDC value) {
            this.lnsAddress = value;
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

    }

}
