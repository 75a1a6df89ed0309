/*
 * Maps the root element RIO_SIO_CONFIG_CONTENT, putting its text body in value and its required
 * fsst attribute in fsst; JAXB reads and writes the fields directly.
 */
package com.dravera.ssp.xmlmodel.rio.sio.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "RIO_SIO_CONFIG_CONTENT")
public class RIOSIOCONFIGCONTENT {

    // @XmlValue binds the element's entire text content to this string, so the class cannot also
    // map child elements.
    @XmlValue
    protected String value;
    @XmlAttribute(required = true)
    protected String fsst;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
