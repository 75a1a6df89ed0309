package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ModuleParameters complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModuleParameters", propOrder = {
    "u16SlotNumber",
    "u16ModuleNumber",
    "atModuleParameter",
    "atChannel"
})
public class ModuleParameters {

    // propOrder fixes the sequence: slot number, module number, module parameters, then channels.
    // Reordering it changes the element order in written XML.
    @XmlElement(required = true)
    protected INT16UDC u16SlotNumber;
    @XmlElement(required = true)
    protected INT16UDC u16ModuleNumber;
    // Both lists are optional and repeatable. Each entry is marshalled as its own element in list
    // order, and a null or empty list writes none. fsst below is an attribute and is outside
    // propOrder.
    protected List<Parameter> atModuleParameter;
    protected List<Channel> atChannel;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u16SlotNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16SlotNumber() {
        return u16SlotNumber;
    }

    /**
     * Legt den Wert der u16SlotNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16SlotNumber(INT16UDC value) {
        this.u16SlotNumber = value;
    }

    /**
     * Ruft den Wert der u16ModuleNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ModuleNumber() {
        return u16ModuleNumber;
    }

    /**
     * Legt den Wert der u16ModuleNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ModuleNumber(INT16UDC value) {
        this.u16ModuleNumber = value;
    }

    /**
     * Gets the value of the atModuleParameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atModuleParameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtModuleParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parameter }
     * 
     * 
     */
    public List<Parameter> getAtModuleParameter() {
        // The list is created lazily, so this getter never returns null. It hands back the field
        // itself, so changes to the returned list change this object.
        if (atModuleParameter == null) {
            atModuleParameter = new ArrayList<Parameter>();
        }
        return this.atModuleParameter;
    }

    /**
     * Gets the value of the atChannel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atChannel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtChannel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Channel }
     * 
     * 
     */
    public List<Channel> getAtChannel() {
        // Same rule as atModuleParameter: never null, and the returned list is the live field.
        if (atChannel == null) {
            atChannel = new ArrayList<Channel>();
        }
        return this.atChannel;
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
