/*
 * Serves as the OPCUABase root element, an anonymous type at the top of a tree. OPCUABase holds
 * CalculatedVariables, which lists CalculatedVariable entries, each with a SourceVariables list of
 * names. JAXB binds the fields directly, so the setters only replace whole values or subtrees.
 */
package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the OPC UA base document: server host name, port, default locale and the calculated
 * variables.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"hostName", "port", "defaultLocale", "calculatedVariables"})
@XmlRootElement(name = "OPCUABase")
public class OPCUABase {

    @XmlElement(name = "HostName", required = true)
    protected StringDC hostName;
    @XmlElement(name = "Port", required = true)
    protected INT16UDC port;
    @XmlElement(name = "DefaultLocale", required = true)
    protected StringDC defaultLocale;
    // Setting this to null drops the whole calculated variables subtree from the output, even
    // though the element is marked required.
    @XmlElement(name = "CalculatedVariables", required = true)
    protected CalculatedVariables calculatedVariables;
    // Each class in the tree has its own fsst attribute, so setting it here leaves those of nested
    // objects unchanged.
    @XmlAttribute
    protected String fsst;

    public StringDC getHostName() {
        return hostName;
    }

    public void setHostName(StringDC value) {
        this.hostName = value;
    }

    public INT16UDC getPort() {
        return port;
    }

    public void setPort(INT16UDC value) {
        this.port = value;
    }

    public StringDC getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(StringDC value) {
        this.defaultLocale = value;
    }

    public CalculatedVariables getCalculatedVariables() {
        return calculatedVariables;
    }

    public void setCalculatedVariables(CalculatedVariables value) {
        this.calculatedVariables = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
