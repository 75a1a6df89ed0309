/*
 * Binds the GNSConfig root element to fields. Marshalling writes GlobalNameservice,
 * SharedNamespace, Namespace and Options in that order, and writes fsst as an attribute on the
 * root. Getters and setters only read and store the references, with no copying or checks.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The OPC global namespace configuration: the global nameservice entities, the shared namespace, the
 * namespace and the options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"globalNameservice", "sharedNamespace", "namespace", "options"})
@XmlRootElement(name = "GNSConfig")
public class GNSConfig {

    // The required = true flags are not checked when marshalling or unmarshalling without a
    // schema. A null here is left out on output and stays null when the element is absent on
    // input.
    @XmlElement(name = "GlobalNameservice", required = true)
    protected GlobalNS globalNameservice;
    @XmlElement(name = "SharedNamespace", required = true)
    protected SharedNamespace sharedNamespace;
    @XmlElement(name = "Namespace", required = true)
    protected Namespace namespace;
    // Options is optional, so null is valid here and omits the element.
    @XmlElement(name = "Options")
    protected Options options;
    // Unmarshalling leaves fsst null when the attribute is missing.
    @XmlAttribute(required = true)
    protected String fsst;

    public GlobalNS getGlobalNameservice() {
        return globalNameservice;
    }

    public void setGlobalNameservice(GlobalNS value) {
        this.globalNameservice = value;
    }

    public SharedNamespace getSharedNamespace() {
        return sharedNamespace;
    }

    public void setSharedNamespace(SharedNamespace value) {
        this.sharedNamespace = value;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public void setNamespace(Namespace value) {
        this.namespace = value;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options value) {
        this.options = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
