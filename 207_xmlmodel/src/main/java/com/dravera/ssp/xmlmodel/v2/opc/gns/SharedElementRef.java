/*
 * Binds a reference to a shared member: a required RefName element and a required fsst attribute.
 * StructMember and NamespaceArray hold it in their Shared slot.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to a member of the shared namespace by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedElementRef", propOrder = {"refName"})
public class SharedElementRef {

    // The name is only stored here. Nothing in this class looks it up in SharedNamespace, so
    // resolving it falls to the caller.
    @XmlElement(name = "RefName", required = true)
    protected StringDC refName;
    @XmlAttribute(required = true)
    protected String fsst;

    public StringDC getRefName() {
        return refName;
    }

    public void setRefName(StringDC value) {
        this.refName = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
