package com.dravera.ssp.xmlmodel.rio.config.mbus.parameter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "atAnalogueModules"
})
@XmlRootElement(name = "RIO_MBUS_PARAMETER_CONTENT")
public class RIOMBUSPARAMETERCONTENT {

    // RIO_MBUS_PARAMETER_CONTENT holds the module list. Each ModuleParameters entry is written as
    // one atAnalogueModules element, in list order. fsst is an attribute on the root element.
    @XmlElement(required = true)
    protected List<ModuleParameters> atAnalogueModules;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the atAnalogueModules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atAnalogueModules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAtAnalogueModules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModuleParameters }
     * 
     * 
     */
    public List<ModuleParameters> getAtAnalogueModules() {
        // This getter never returns null and gives back the live field. An empty list writes no
        // atAnalogueModules element even though required = true.
        if (atAnalogueModules == null) {
            atAnalogueModules = new ArrayList<ModuleParameters>();
        }
        return this.atAnalogueModules;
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
