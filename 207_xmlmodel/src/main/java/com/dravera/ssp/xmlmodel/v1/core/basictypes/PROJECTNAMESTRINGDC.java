/*
 * Holds one text value as element content plus the required fsst attribute, bound to the schema
 * type PROJECTNAMESTRING_DC.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PROJECTNAMESTRING_DC", propOrder = {
        "value"
})
public class PROJECTNAMESTRINGDC {

    // @XmlValue maps this field to the element's text, so the class can carry attributes but no
    // child elements.
    @XmlValue
    protected String value;
    // required only shapes the schema; a null fsst is simply left out when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    public PROJECTNAMESTRINGDC() {
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
