package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order: ordering, cycle-time constraints, data-flow rule,
 * converters. Changing it changes the XML written and must still match the field names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemEntity", propOrder = { "systemEntityOrdering", "cycleTimeConstraints", "dataFlowDependencyRule",
        "documentConverters" })
public class SystemEntity {

    // Ordering and converters are required in the schema, while cycle-time constraints and the
    // data-flow rule are optional and stay null when absent; a null field is left out on
    // marshalling.
    @XmlElement(name = "SystemEntityOrdering", required = true)
    protected SystemEntityOrdering systemEntityOrdering;
    @XmlElement(name = "CycleTimeConstraints")
    protected CycleTimeConstraints cycleTimeConstraints;
    @XmlElement(name = "DataFlowDependencyRule")
    protected DataFlowDependencyRule dataFlowDependencyRule;
    @XmlElement(name = "DocumentConverters", required = true)
    protected DocumentConverters documentConverters;
    // The only attribute here marked required; mode stays optional and null when missing. Without
    // schema validation a missing name is not rejected and also reads as null.
    @XmlAttribute(required = true)
    protected EntityNameType name;
    @XmlAttribute
    protected FSSTType mode;

    /**
     * 
     * @return possible object is {@link SystemEntityOrdering }
     * 
     */
    public SystemEntityOrdering getSystemEntityOrdering() {
        return systemEntityOrdering;
    }

    /**
     * Legt den Wert der systemEntityOrdering-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntityOrdering }
     *     
     */
    public void setSystemEntityOrdering(SystemEntityOrdering value) {
        this.systemEntityOrdering = value;
    }

    /**
     * 
     * @return possible object is {@link CycleTimeConstraints }
     * 
     */
    public CycleTimeConstraints getCycleTimeConstraints() {
        return cycleTimeConstraints;
    }

    /**
     * Legt den Wert der cycleTimeConstraints-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CycleTimeConstraints }
     *     
     */
    public void setCycleTimeConstraints(CycleTimeConstraints value) {
        this.cycleTimeConstraints = value;
    }

    /**
     * 
     * @return possible object is {@link DataFlowDependencyRule }
     * 
     */
    public DataFlowDependencyRule getDataFlowDependencyRule() {
        return dataFlowDependencyRule;
    }

    /**
     * Legt den Wert der dataFlowDependencyRule-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DataFlowDependencyRule }
     *     
     */
    public void setDataFlowDependencyRule(DataFlowDependencyRule value) {
        this.dataFlowDependencyRule = value;
    }

    /**
     * 
     * @return possible object is {@link DocumentConverters }
     * 
     */
    public DocumentConverters getDocumentConverters() {
        return documentConverters;
    }

    /**
     * Legt den Wert der documentConverters-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentConverters }
     *     
     */
    public void setDocumentConverters(DocumentConverters value) {
        this.documentConverters = value;
    }

    /**
     * 
     * @return possible object is {@link EntityNameType }
     * 
     */
    public EntityNameType getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityNameType }
     *     
     */
    public void setName(EntityNameType value) {
        this.name = value;
    }

    /**
     * 
     * @return possible object is {@link FSSTType }
     * 
     */
    public FSSTType getMode() {
        return mode;
    }

    /**
     * Legt den Wert der mode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FSSTType }
     *     
     */
    public void setMode(FSSTType value) {
        this.mode = value;
    }

}
