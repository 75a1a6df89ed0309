/*
 * Wraps the calculated variable entries under the CalculatedVariables element of OPCUABase, with
 * an optional fsst attribute.
 */
package com.dravera.ssp.xmlmodel.opc_ua.base;


import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The calculated variables of the OPC UA server, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedVariables", propOrder = {"calculatedVariable"})
public class CalculatedVariables {

    @XmlElement(name = "CalculatedVariable")
    protected List<CalculatedVariable> calculatedVariable;
    @XmlAttribute
    protected String fsst;

    // The list is created on first call, so the getter never returns null. With no setter, callers
    // add to the returned list, and an empty list writes no CalculatedVariable elements.
    public List<CalculatedVariable> getCalculatedVariable() {
        if (calculatedVariable == null) {
            calculatedVariable = new ArrayList<CalculatedVariable>();
        }
        return this.calculatedVariable;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
