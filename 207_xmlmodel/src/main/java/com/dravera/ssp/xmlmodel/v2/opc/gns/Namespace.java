/*
 * Binds a namespace to XML through its fields. It holds a list of StructMember entries, written as
 * repeated Member elements, and an fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The members of the namespace, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Namespace", propOrder = {"member"})
public class Namespace {

    @XmlElement(name = "Member")
    protected List<StructMember> member;
    @XmlAttribute(required = true)
    protected String fsst;

    // Creates and stores the list on the first call, so it never returns null. Callers add members
    // to this live list, since there is no setter.
    public List<StructMember> getMember() {
        if (member == null) {
            member = new ArrayList<StructMember>();
        }
        return this.member;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
