/*
 * Binds one calculated variable's three required elements and an optional fsst attribute.
 * Instances are gathered in the CalculatedVariables list, and JAXB writes Calculation, Fqn and
 * SourceVariables in that order.
 */
package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable the server calculates: the calculation number, its fully qualified name and the
 * variables it is calculated from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedVariable", propOrder = {"calculation", "fqn", "sourceVariables"})
public class CalculatedVariable {

    // The schema requires these three elements, yet each setter accepts null, and a null element
    // is left out of the output.
    @XmlElement(name = "Calculation", required = true)
    protected INT32UDC calculation;
    @XmlElement(name = "Fqn", required = true)
    protected StringDC fqn;
    @XmlElement(name = "SourceVariables", required = true)
    protected SourceVariables sourceVariables;
    // With no required flag, fsst is written as an attribute only when non-null.
    @XmlAttribute
    protected String fsst;

    public INT32UDC getCalculation() {
        return calculation;
    }

    public void setCalculation(INT32UDC value) {
        this.calculation = value;
    }

    public StringDC getFqn() {
        return fqn;
    }

    public void setFqn(StringDC value) {
        this.fqn = value;
    }

    public SourceVariables getSourceVariables() {
        return sourceVariables;
    }

    public void setSourceVariables(SourceVariables value) {
        this.sourceVariables = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
