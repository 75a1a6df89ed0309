/*
 * Lists one calculated variable's source names as StringDC elements named Fqn, kept in document
 * order.
 */
package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fully qualified names of the variables a calculated variable is calculated from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceVariables", propOrder = {"fqn"})
public class SourceVariables {

    @XmlElement(name = "Fqn")
    protected List<StringDC> fqn;
    @XmlAttribute
    protected String fsst;

    // The getter creates the list on first call and never returns null. An empty list still writes
    // a SourceVariables element, just with no Fqn children.
    public List<StringDC> getFqn() {
        if (fqn == null) {
            fqn = new ArrayList<StringDC>();
        }
        return this.fqn;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
