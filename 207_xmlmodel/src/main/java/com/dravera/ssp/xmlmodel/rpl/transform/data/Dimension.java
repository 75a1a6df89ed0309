/*
 * Carries a lower and an upper boundary as child elements and a position attribute, bound to XML
 * through JAXB field access.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})

public class Dimension {

    // Although unannotated, these two fields still map to elements named after them. Because they
    // are primitives, a missing element leaves them at 0.
    protected long lowerBoundary;
    protected long upperBoundary;
    // Held in a long because the schema type is unsignedInt, whose range up to 4294967295 does not
    // fit a Java int.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long position;


    public long getLowerBoundary() {
        return lowerBoundary;
    }


    public void setLowerBoundary(long value) {
        this.lowerBoundary = value;
    }

    public long getUpperBoundary() {
        return upperBoundary;
    }


    public void setUpperBoundary(long value) {
        this.upperBoundary = value;
    }


    public long getPosition() {
        return position;
    }


    public void setPosition(long value) {
        this.position = value;
    }

}
