/*
 * Binds one named member of a namespace, struct or shared namespace to XML. Name comes first, then
 * optional flag elements, then one of four type slots. The NamespaceStruct and NamespaceArray
 * values in those slots lead back to StructMember lists, which forms a tree of any depth. Every
 * field maps directly to an element or attribute, and getters return null for any element absent
 * from the document.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One namespace member: its name, optional flags (not browsable, resource, write mode, LNS access
 * string) and exactly one of struct, array, variable or shared reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructMember", propOrder = {"name", "notBrowsable", "resource", "writeMode", "lnsAccessString", "struct", "array", "variable", "shared"})
public class StructMember {

    // Required only in the schema. A null name is left out on marshal without error.
    @XmlElement(name = "Name", required = true)
    protected StringDC name;
    // These four flag elements are optional. A null field means the element is not written, and an
    // element absent from the document leaves the field null after unmarshalling.
    @XmlElement(name = "NotBrowsable")
    protected TBOOLDC notBrowsable;
    @XmlElement(name = "Resource")
    protected ResourceDC resource;
    @XmlElement(name = "WriteMode")
    protected WriteModeDC writeMode;
    @XmlElement(name = "LNSAccessString")
    protected StringDC lnsAccessString;
    // The four type slots are independent fields, and setting one does not clear the others. Each
    // non-null slot is written in propOrder order: Struct, Array, Variable, Shared.
    @XmlElement(name = "Struct")
    protected NamespaceStruct struct;
    @XmlElement(name = "Array")
    protected NamespaceArray array;
    @XmlElement(name = "Variable")
    protected NamespaceVariable variable;
    @XmlElement(name = "Shared")
    protected SharedElementRef shared;
    // Each nested object carries its own fsst, so setting it here fills none of the child objects.
    @XmlAttribute(required = true)
    protected String fsst;

    public StringDC getName() {
        return name;
    }

    public void setName(StringDC value) {
        this.name = value;
    }

    public TBOOLDC getNotBrowsable() {
        return notBrowsable;
    }

    public void setNotBrowsable(TBOOLDC value) {
        this.notBrowsable = value;
    }

    public ResourceDC getResource() {
        return resource;
    }

    public void setResource(ResourceDC value) {
        this.resource = value;
    }

    public WriteModeDC getWriteMode() {
        return writeMode;
    }

    public void setWriteMode(WriteModeDC value) {
        this.writeMode = value;
    }

    public StringDC getLNSAccessString() {
        return lnsAccessString;
    }

    public void setLNSAccessString(StringDC value) {
        this.lnsAccessString = value;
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
