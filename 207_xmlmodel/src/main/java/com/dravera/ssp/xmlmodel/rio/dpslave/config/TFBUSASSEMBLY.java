package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUS_ASSEMBLY complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFBUS_ASSEMBLY", propOrder = {
    "tModuleConfig"
})
public class TFBUSASSEMBLY {

    // required=true maps to at least one occurrence in the schema, but nothing here enforces it.
    // An empty list marshals to no tModuleConfig elements.
    @XmlElement(required = true)
    protected List<TMODULECONFIG> tModuleConfig;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tModuleConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tModuleConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTModuleConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TMODULECONFIG }
     * 
     * 
     */
    public List<TMODULECONFIG> getTModuleConfig() {
        // Created on first access because, with field access, an unmarshalled document without
        // these elements leaves the field null. Null and empty lists marshal alike.
        if (tModuleConfig == null) {
            tModuleConfig = new ArrayList<TMODULECONFIG>();
        }
        return this.tModuleConfig;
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
