package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_INPUT_MODULE_LIST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_INPUT_MODULE_LIST", propOrder = {
    "inputModule"
})
public class EIPINPUTMODULELIST {

    // Without required, zero InputModule elements are allowed, and an empty list marshals to none.
    // The element name is given explicitly, so a field rename leaves the XML unchanged.
    @XmlElement(name = "InputModule")
    protected List<EIPINPUTMODULE> inputModule;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the inputModule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputModule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputModule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EIPINPUTMODULE }
     * 
     * 
     */
    public List<EIPINPUTMODULE> getInputModule() {
        // Created on first access because an unmarshalled document with no InputModule elements
        // leaves the field null, so callers never get null here.
        if (inputModule == null) {
            inputModule = new ArrayList<EIPINPUTMODULE>();
        }
        return this.inputModule;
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

}
