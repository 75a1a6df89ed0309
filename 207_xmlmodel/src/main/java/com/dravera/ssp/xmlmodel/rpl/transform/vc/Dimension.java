/*
 * Holds one XML Dimension entry for JAXB, with lower and upper boundaries as child elements and a
 * required position attribute.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields directly, so the getters and setters are not
 * used when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})
public class Dimension {

    // Unannotated fields still map to elements under field access, in propOrder order; a missing
    // element leaves the primitive at 0.
    protected long lowerBoundary;
    protected long upperBoundary;
    // The unsignedInt range, 0 to 4294967295, goes past int, so a long holds it, though the setter
    // accepts any long.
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
