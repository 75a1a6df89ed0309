/*
 * Extends SSPIDTypeDC with one required numeric chid attribute; because it is a primitive long, a
 * missing attribute reads as 0, and a value is written on every marshal.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDChannelType")
public class SSPIDChannelType extends SSPIDTypeDC {

    @XmlAttribute(required = true)
    protected long chid;

    public SSPIDChannelType() {
    }

    public long getChid() {
        return this.chid;
    }

    public void setChid(long value) {
        this.chid = value;
    }
}
