/*
 * Binds a leaf variable member to XML: a required IEC61131Type element holding its type, and a
 * required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable member and its IEC 61131 type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceVariable", propOrder = {"iec61131Type"})
public class NamespaceVariable {

    // Required only by the schema. If it is left null, marshalling writes no IEC61131Type element
    // and raises no error.
    @XmlElement(name = "IEC61131Type", required = true)
    protected SSPTypesIEC61131DC iec61131Type;
    @XmlAttribute(required = true)
    protected String fsst;

    // With FIELD access JAXB binds the field, so the spelling of this getter has no effect on the
    // XML.
    public SSPTypesIEC61131DC getIEC61131Type() {
        return iec61131Type;
    }

    public void setIEC61131Type(SSPTypesIEC61131DC value) {
        this.iec61131Type = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
