package com.dravera.ssp.xmlmodel.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse fuer CONSUMPTIONMAPPINGLIST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONSUMPTIONMAPPINGLIST", propOrder = {
    "consumptionMapping"
})
public class CONSUMPTIONMAPPINGLIST {
    /**
     * Mapping einer Consumption auf die Productions und den Elementreadindizees
     */
    @XmlElement(name = "ConsumptionMapping")
    protected List<ConsumptionMapping> consumptionMapping;
    // required = true only shapes a generated schema. The setter accepts null, and unmarshalling
    // without schema validation does not reject a missing attribute, so fsst may be null here. A
    // null value is left out when marshalled.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     *  
     * Gets the value of the consumptionMapping property.
     * 
     * 
     * 
     * List of {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping }
     * 
     */
    public List<ConsumptionMapping> getConsumptionMapping() {
        // Created on first access and never replaced, so this getter never returns null. There is
        // no setter: callers add or remove mappings through the returned live list, and JAXB fills
        // the field directly because access is FIELD.
        if (consumptionMapping == null) {
            consumptionMapping = new ArrayList<ConsumptionMapping>();
        }
        // ConsumptionMapping is optional, so an empty list is valid and marshals to no
        // ConsumptionMapping elements.
        return this.consumptionMapping;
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
     * <p>Java-Klasse fuer anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tConsumptionID",
        "listOfConsumptionElements"
    })
    public static class ConsumptionMapping {

        /**
         * Identifikation einer Consumption
         */
        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        /**
         * Mapping der Elemeneteindizes auf die Elementproductionindizes
         */
        @XmlElement(name = "ListOfConsumptionElements", required = true)
        protected ListOfConsumptionElements listOfConsumptionElements;
        // Each nesting level has its own fsst, set independently of the enclosing one. The same
        // rule applies: it is declared required but is not checked at runtime.
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Identifikation einer Consumption
         */

        public SSPIDTypeDC getTConsumptionID() {
            // Null when the document lacked tConsumption_ID, or when the object was built through
            // the factory and not filled in. required = true is not checked at runtime.
            return tConsumptionID;
        }

        /**
         * Legt den Wert der tConsumptionID-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         *     Identifikation einer Consumption
         */
        public void setTConsumptionID(SSPIDTypeDC value) {
            this.tConsumptionID = value;
        }

        /**
         * Mapping der Elemeneteindizes auf die Elementproductionindizes
         */

        public ListOfConsumptionElements getListOfConsumptionElements() {
            // propOrder lists the field names tConsumptionID and listOfConsumptionElements, not
            // the XML names. Renaming a field without updating propOrder makes JAXBContext
            // creation fail.
            return listOfConsumptionElements;
        }

        /**
         * Legt den Wert der listOfConsumptionElements-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements }
         *     
         *     Mapping der Elemeneteindizes auf die Elementproductionindizes
         */
        public void setListOfConsumptionElements(ListOfConsumptionElements value) {
            // Replaces the whole nested list object. The previous instance and its elements are no
            // longer part of this mapping.
            this.listOfConsumptionElements = value;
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
         * <p>Java-Klasse fuer anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "consumptionElement"
        })
        public static class ListOfConsumptionElements {

            /**
             * Zuordnung des Elementindizes auf den Productionelementindices
             */
            @XmlElement(name = "ConsumptionElement", required = true)
            protected List<ConsumptionElement> consumptionElement;
            // Same rule as the outer fsst: declared required, but null until set and omitted from
            // output when null.
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Ruft den Wert der consumptionElement-Eigenschaft ab.
             * 
             * <p>
             * Objekte der folgenden Klasse werden im Content für die consumptionElement-Eigenschaft hinzugefuegt.
             * 
             * <pre>
             * getConsumptionElement().add(newItem);
             * </pre>
             * 
             * 
             * 
             * 
             * @return
             *     The value of the consumptionElement property.
             * 
             * 
             * 
             * List of {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement }
             * 
             */
            public List<ConsumptionElement> getConsumptionElement() {
                // Lazily created like the outer list. ConsumptionElement is declared required, yet
                // an empty list marshals to no elements at all, so a caller building output has to
                // add at least one entry.
                if (consumptionElement == null) {
                    consumptionElement = new ArrayList<ConsumptionElement>();
                }
                return this.consumptionElement;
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
             * <p>Java-Klasse fuer anonymous complex type.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "index",
                "productionElement"
            })
            public static class ConsumptionElement {

                /**
                 * Index des Consumption Elementes
                 */
                @XmlElement(name = "Index", required = true)
                protected INT32UDC index;
                /**
                 * Liste der zugeordneten Productionelemente
                 */
                @XmlElement(name = "ProductionElement", required = true)
                protected List<ProductionElement> productionElement;
                @XmlAttribute(required = true)
                protected String fsst;

                /**
                 * Index des Consumption Elementes
                 */

                public INT32UDC getIndex() {
                    // May be null. Index is written before the ProductionElement entries because
                    // propOrder lists index first.
                    return index;
                }

                /**
                 * Legt den Wert der index-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link INT32UDC }
                 *     
                 *     Index des Consumption Elementes
                 */
                public void setIndex(INT32UDC value) {
                    this.index = value;
                }

                /**
                 * Ruft den Wert der productionElement-Eigenschaft ab.
                 * 
                 * <p>
                 * Objekte der folgenden Klasse werden im Content für die productionElement-Eigenschaft hinzugefuegt.
                 * 
                 * <pre>
                 * getProductionElement().add(newItem);
                 * </pre>
                 * 
                 * 
                 * 
                 * 
                 * @return
                 *     The value of the productionElement property.
                 * 
                 * 
                 * 
                 * List of {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement }
                 * 
                 */
                public List<ProductionElement> getProductionElement() {
                    // Each entry marshals as its own ProductionElement element, in list order. The
                    // element is declared required, so at least one entry is expected; the getter
                    // itself never returns null.
                    if (productionElement == null) {
                        productionElement = new ArrayList<ProductionElement>();
                    }
                    return this.productionElement;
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
                 * <p>Java-Klasse fuer anonymous complex type.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tProductionID",
                    "index"
                })
                public static class ProductionElement {

                    /**
                     * Production Identifikation des gemappten Elementes
                     */
                    @XmlElement(name = "tProduction_ID", required = true)
                    protected SSPIDTypeDC tProductionID;
                    /**
                     * Index des gemappten Elementes
                     */
                    @XmlElement(name = "Index", required = true)
                    protected INT32UDC index;
                    // Attribute of each mapped production element, independent of the fsst on the
                    // ConsumptionElement that holds it.
                    @XmlAttribute(required = true)
                    protected String fsst;

                    /**
                     * Production Identifikation des gemappten Elementes
                     */

                    public SSPIDTypeDC getTProductionID() {
                        // Null until set. propOrder writes tProduction_ID before Index.
                        return tProductionID;
                    }

                    /**
                     * Legt den Wert der tProductionID-Eigenschaft fest.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link SSPIDTypeDC }
                     *     
                     *     Production Identifikation des gemappten Elementes
                     */
                    public void setTProductionID(SSPIDTypeDC value) {
                        this.tProductionID = value;
                    }

                    /**
                     * Index des gemappten Elementes
                     */

                    public INT32UDC getIndex() {
                        // Separate from ConsumptionElement.index, although both use the XML name
                        // Index. This one pairs with tProductionID in the same entry.
                        return index;
                    }

                    /**
                     * Legt den Wert der index-Eigenschaft fest.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link INT32UDC }
                     *     
                     *     Index des gemappten Elementes
                     */
                    public void setIndex(INT32UDC value) {
                        this.index = value;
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

        }

    }

}
