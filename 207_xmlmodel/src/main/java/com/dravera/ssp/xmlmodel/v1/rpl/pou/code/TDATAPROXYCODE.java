/*
 * Wraps the code of a POU code entry as a single required StringDC element named code, with an
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.v1.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDATAPROXYCODE", propOrder = {
        "code"
})
public class TDATAPROXYCODE {

    // The element name comes from the field name, so renaming this field changes the code tag in
    // the XML.
    @XmlElement(required = true)
    protected StringDC code;
    @XmlAttribute(required = true)
    protected String fsst;

    public StringDC getCode() {
        return code;
    }

    public void setCode(StringDC value) {
        this.code = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
