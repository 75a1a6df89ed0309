/*
 * Binds an array member to XML through its fields: three required bound elements, then an optional
 * element description, then an fsst attribute. The element slot can hold another NamespaceArray,
 * so arrays nest to any depth, and a Struct element leads back to StructMember lists. JAXB fills
 * the fields on unmarshal and writes each non-null one in propOrder order on marshal.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An array member: index range, the number of browsable elements and the element, one of struct,
 * array, variable or shared reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceArray", propOrder = {"rangeMin", "rangeMax", "maxBrowsable", "struct", "array", "variable", "shared"})
public class NamespaceArray {

    // Required in the schema only. A null bound leaves the RangeMin element out when marshalling,
    // and nothing here ties it to RangeMax.
    @XmlElement(name = "RangeMin", required = true)
    protected INT32SDC rangeMin;
    @XmlElement(name = "RangeMax", required = true)
    protected INT32SDC rangeMax;
    @XmlElement(name = "MaxBrowsable", required = true)
    protected INT32UDC maxBrowsable;
    // Struct, Array, Variable and Shared describe the element type. Setting one does not clear the
    // others, so each non-null one is written, in that order.
    @XmlElement(name = "Struct")
    protected NamespaceStruct struct;
    @XmlElement(name = "Array")
    protected NamespaceArray array;
    @XmlElement(name = "Variable")
    protected NamespaceVariable variable;
    @XmlElement(name = "Shared")
    protected SharedElementRef shared;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT32SDC getRangeMin() {
        return rangeMin;
    }

    public void setRangeMin(INT32SDC value) {
        this.rangeMin = value;
    }

    public INT32SDC getRangeMax() {
        return rangeMax;
    }

    public void setRangeMax(INT32SDC value) {
        this.rangeMax = value;
    }

    public INT32UDC getMaxBrowsable() {
        return maxBrowsable;
    }

    public void setMaxBrowsable(INT32UDC value) {
        this.maxBrowsable = value;
    }

    public NamespaceStruct getStruct() {
        return struct;
    }

    public void setStruct(NamespaceStruct value) {
        this.struct = value;
    }

    public NamespaceArray getArray() {
        return array;
    }

    public void setArray(NamespaceArray value) {
        this.array = value;
    }

    public NamespaceVariable getVariable() {
        return variable;
    }

    public void setVariable(NamespaceVariable value) {
        this.variable = value;
    }

    public SharedElementRef getShared() {
        return shared;
    }

    public void setShared(SharedElementRef value) {
        this.shared = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
