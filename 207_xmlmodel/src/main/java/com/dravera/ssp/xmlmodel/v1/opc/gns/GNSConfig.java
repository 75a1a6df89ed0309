package com.dravera.ssp.xmlmodel.v1.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Namespace" type="{}Namespace"/>
 *         &lt;element name="GlobalNameservice" type="{}GlobalNS"/>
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
@XmlType(name = "", propOrder = {
    "namespace",
    "globalNameservice",
    "options"
})
@XmlRootElement(name = "GNSConfig")
public class GNSConfig {

    // The type is anonymous (name = ""), so GNSConfig appears in XML only as this root element.
    // Namespace is written before GlobalNameservice.
    @XmlElement(name = "Namespace", required = true)
    protected Namespace namespace;
    @XmlElement(name = "GlobalNameservice", required = true)
    protected GlobalNS globalNameservice;
    // The attribute takes its name from the field, so renaming the field renames fsst in the XML.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der namespace-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Namespace }
     *     
     */
    public Namespace getNamespace() {
        // This returns null if the input had no Namespace element. Without validation, required =
        // true does not prevent that.
        return namespace;
    }

    /**
     * Legt den Wert der namespace-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Namespace }
     *     
     */
    public void setNamespace(Namespace value) {
        this.namespace = value;
    }

    /**
     * Ruft den Wert der globalNameservice-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GlobalNS }
     *     
     */
    public GlobalNS getGlobalNameservice() {
        return globalNameservice;
    }

    /**
     * Legt den Wert der globalNameservice-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GlobalNS }
     *     
     */
    public void setGlobalNameservice(GlobalNS value) {
        this.globalNameservice = value;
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

    @XmlElement(name = "Options")
    protected Options options;

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options value) {
        this.options = value;
    }

}
