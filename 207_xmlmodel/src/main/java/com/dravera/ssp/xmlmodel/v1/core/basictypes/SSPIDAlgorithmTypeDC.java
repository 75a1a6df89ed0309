/*
 * Holds an algorithm value as element text, together with the required fsst attribute and an
 * optional idref attribute that points at another object in the same document.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDAlgorithmType_DC", propOrder = {
        "value"
})
public class SSPIDAlgorithmTypeDC {

    @XmlValue
    protected SSPIDAlgorithmTypeEnumDC value;
    // @XmlIDREF stores the referenced object, not a string. On unmarshal, JAXB resolves the
    // attribute to the object whose @XmlID field has that value, such as a ListOfElements id. On
    // marshal, it writes that object's ID, so the target must carry an @XmlID field.
    @XmlAttribute
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idref;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPIDAlgorithmTypeDC() {
    }

    public SSPIDAlgorithmTypeEnumDC getValue() {
        return this.value;
    }

    public void setValue(SSPIDAlgorithmTypeEnumDC value) {
        this.value = value;
    }

    public Object getIdref() {
        return this.idref;
    }

    public void setIdref(Object value) {
        this.idref = value;
    }

    public String getFsst() {
        return this.fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }
}
