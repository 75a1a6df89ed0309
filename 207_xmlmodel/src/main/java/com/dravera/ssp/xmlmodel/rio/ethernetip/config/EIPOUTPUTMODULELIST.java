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
 * <p>Java class for EIP_OUTPUT_MODULE_LIST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_OUTPUT_MODULE_LIST", propOrder = {
    "outputModule"
})
public class EIPOUTPUTMODULELIST {

    // Without required, zero OutputModule elements are allowed, and an empty list marshals to
    // none. The element name is given explicitly, so a field rename leaves the XML unchanged.
    @XmlElement(name = "OutputModule")
    protected List<EIPOUTPUTMODULE> outputModule;
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the outputModule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputModule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputModule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EIPOUTPUTMODULE }
     * 
     * 
     */
    public List<EIPOUTPUTMODULE> getOutputModule() {
        // Created on first access because an unmarshalled document with no OutputModule elements
        // leaves the field null, so callers never get null here.
        if (outputModule == null) {
            outputModule = new ArrayList<EIPOUTPUTMODULE>();
        }
        return this.outputModule;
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
