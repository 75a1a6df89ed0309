package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUS_ASSEMBLY complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="TFBUS_ASSEMBLY">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModuleConfig" type="{}TMODULE_CONFIG" maxOccurs="unbounded"/>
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
@XmlType(name = "TFBUS_ASSEMBLY", propOrder = { "tModuleConfig" })
public class TFBUSASSEMBLY {

    // maxOccurs is unbounded and minOccurs defaults to 1, so a valid document has at least one
    // module. Nothing here enforces that, and an empty list marshals to no tModuleConfig elements.
    @XmlElement(required = true)
    protected List<TMODULECONFIG> tModuleConfig;
    @XmlAttribute(required = true)
    protected String              fsst;

    /**
     * Gets the value of the tModuleConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the tModuleConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTModuleConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TMODULECONFIG }
     * 
     * 
     */
    public List<TMODULECONFIG> getTModuleConfig() {
        // The field stays null until first access or until unmarshalling sees a tModuleConfig.
        // Creating it here means callers never get null.
        if (tModuleConfig == null) {
            tModuleConfig = new ArrayList<TMODULECONFIG>();
        }
        // Returns the live list and not a copy. Its order is the element order in the XML, and it
        // is not synchronised.
        return this.tModuleConfig;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
