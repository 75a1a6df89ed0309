/*
 * Binds an element whose text is a Resource constant, with an optional fsst attribute beside it.
 * StructMember uses it for its Resource element.
 */
package com.dravera.ssp.xmlmodel.v2.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A Resource value with its fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceDC", propOrder = {
    "value"
})
public class ResourceDC {

    // @XmlValue makes the constant the element text, written by name; for example, FS gives
    // <Resource>FS</Resource>.
    @XmlValue
    protected Resource value;
    @XmlAttribute
    protected String fsst;

    public Resource getValue() {
        return value;
    }

    public void setValue(Resource value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
