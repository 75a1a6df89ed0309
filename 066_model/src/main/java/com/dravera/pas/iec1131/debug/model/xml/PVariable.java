package com.dravera.pas.iec1131.debug.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r PVariable complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="PVariable">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="link" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="instancePath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="format" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="trigger" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="child" type="PVariable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="controlForceValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="timeStamp" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PVariable", propOrder = { "name", "link", "instancePath", "format", "trigger", "type", "child",
        "controlForceValue", "timeStamp" })
public class PVariable {

    // With field access, JAXB reads and writes these fields directly and never goes through the
    // setters. Elements are written in propOrder, not in declaration order, so child comes out
    // between type and controlForceValue. The required flag only marks the schema; the setters
    // accept null and nothing here rejects it.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String link;
    @XmlElement(required = true)
    protected String instancePath;
    @XmlElement(required = true)
    protected String format;
    @XmlElement(required = true)
    protected String trigger;
    @XmlElement(required = true)
    protected String type;
    // Entries are PVariable again, so a variable can hold a tree of nested variables at any depth.
    // This field has no annotation, so the element name comes from the JAXB default for the field.
    // The field may be null, so read it through getChild.
    protected List<PVariable> child;
    // controlForceValue and timeStamp are plain strings, and their content is not checked or
    // parsed here.
    @XmlElement(required = true)
    protected String controlForceValue;
    @XmlElement(required = true)
    protected String timeStamp;

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der link-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLink() {
        return link;
    }

    /**
     * Legt den Wert der link-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLink(String value) {
        this.link = value;
    }

    /**
     * Ruft den Wert der instancePath-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstancePath() {
        return instancePath;
    }

    /**
     * Legt den Wert der instancePath-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInstancePath(String value) {
        this.instancePath = value;
    }

    /**
     * Ruft den Wert der format-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFormat() {
        return format;
    }

    /**
     * Legt den Wert der format-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Ruft den Wert der trigger-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrigger() {
        return trigger;
    }

    /**
     * Legt den Wert der trigger-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTrigger(String value) {
        this.trigger = value;
    }

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the child property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the child property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChild().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PVariable
     * }
     * 
     * 
     */
    public List<PVariable> getChild() {
        // The list is created only on first access, so a variable that was never given children
        // carries no list. After this call an empty list exists, and it marshals as no child
        // elements.
        if (child == null) {
            child = new ArrayList<PVariable>();
        }
        // This is the live list. Adding, removing or reordering entries changes this object
        // directly, and the list order becomes the order of the child elements in the XML.
        return this.child;
    }

    /**
     * Ruft den Wert der controlForceValue-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getControlForceValue() {
        return controlForceValue;
    }

    /**
     * Legt den Wert der controlForceValue-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setControlForceValue(String value) {
        this.controlForceValue = value;
    }

    /**
     * Ruft den Wert der timeStamp-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Legt den Wert der timeStamp-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTimeStamp(String value) {
        this.timeStamp = value;
    }

}
