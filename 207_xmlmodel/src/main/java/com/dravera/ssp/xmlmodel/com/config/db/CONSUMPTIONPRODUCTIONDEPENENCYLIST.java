package com.dravera.ssp.xmlmodel.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse fuer CONSUMPTIONPRODUCTIONDEPENENCYLIST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONSUMPTIONPRODUCTIONDEPENENCYLIST", propOrder = {
    "consumptionProductionDependancy"
})
public class CONSUMPTIONPRODUCTIONDEPENENCYLIST {
    /**
     * Liste der abhängigkeitsbeziehungen von Consumption zu Production
     */
    @XmlElement(name = "ConsumptionProductionDependancy")
    protected List<ConsumptionProductionDependancy> consumptionProductionDependancy;
    // The ConsumptionProductionDependancy element name is matched exactly during unmarshalling, so
    // it must stay spelled as the documents use it. fsst here is declared required, but it may be
    // null and is omitted when null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der consumptionProductionDependancy-Eigenschaft ab.
     * 
     * <p>
     * Objekte der folgenden Klasse werden im Content für die consumptionProductionDependancy-Eigenschaft hinzugefuegt.
     * 
     * <pre>
     * getConsumptionProductionDependancy().add(newItem);
     * </pre>
     * 
     * 
     * 
     * 
     * @return
     *     The value of the consumptionProductionDependancy property.
     * 
     * 
     * 
     * List of {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy }
     * 
     */
    public List<ConsumptionProductionDependancy> getConsumptionProductionDependancy() {
        // Created on first access and never replaced; callers modify the returned live list. The
        // element is optional, so a document without entries leaves an empty list.
        if (consumptionProductionDependancy == null) {
            consumptionProductionDependancy = new ArrayList<ConsumptionProductionDependancy>();
        }
        return this.consumptionProductionDependancy;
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
        "listOfProductions"
    })
    public static class ConsumptionProductionDependancy {

        // propOrder refers to this field as tConsumptionID; the XML name tConsumption_ID appears
        // only in the annotation. The field is null when the element is absent, since required is
        // not enforced at runtime.
        @XmlElement(name = "tConsumption_ID", required = true)
        protected SSPIDTypeDC tConsumptionID;
        // Written after tConsumption_ID per propOrder. May be null despite required = true.
        @XmlElement(name = "ListOfProductions", required = true)
        protected ListOfProductions listOfProductions;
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
         * Ruft den Wert der listOfProductions-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions }
         *     
         */
        public ListOfProductions getListOfProductions() {
            return listOfProductions;
        }

        /**
         * Legt den Wert der listOfProductions-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions }
         *     
         */
        public void setListOfProductions(ListOfProductions value) {
            this.listOfProductions = value;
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
            "tProductionID"
        })
        public static class ListOfProductions {

            /**
             * Productionelemente
             */
            @XmlElement(name = "tProduction_ID", required = true)
            protected List<SSPIDTypeDC> tProductionID;
            // This is the production list's own attribute, independent of the enclosing
            // dependency's fsst.
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Ruft den Wert der tProductionID-Eigenschaft ab.
             * 
             * <p>
             * Objekte der folgenden Klasse werden im Content für die tProductionID-Eigenschaft hinzugefuegt.
             * 
             * <pre>
             * getTProductionID().add(newItem);
             * </pre>
             * 
             * 
             * 
             * 
             * @return
             *     The value of the tProductionID property.
             * 
             * 
             * 
             * List of {@link SSPIDTypeDC }
             * 
             */
            public List<SSPIDTypeDC> getTProductionID() {
                // Each SSPIDTypeDC becomes its own tProduction_ID element, in list order. The
                // element is required, but an empty list marshals to none, so callers should add
                // at least one ID.
                if (tProductionID == null) {
                    tProductionID = new ArrayList<SSPIDTypeDC>();
                }
                return this.tProductionID;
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
