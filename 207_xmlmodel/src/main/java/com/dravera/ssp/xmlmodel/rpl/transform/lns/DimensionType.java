package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DimensionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionType")
public class DimensionType {

    /**
     * Both bounds are boxed Longs and optional. Null means the attribute was absent, so callers
     * must check before unboxing. A null bound is not written when marshalling.
     */
    @XmlAttribute
    protected Long lower;
    @XmlAttribute
    protected Long upper;

    /**
     * Gets the value of the lower property.
     * 
     * @return possible object is
     * {@link Long }
     * 
     */
    public Long getLower() {
        return lower;
    }

    /**
     * Sets the value of the lower property.
     * 
     * @param value allowed object is
     * {@link Long }
     * 
     */
    public void setLower(Long value) {
        this.lower = value;
    }

    /**
     * Gets the value of the upper property.
     * 
     * @return possible object is
     * {@link Long }
     * 
     */
    public Long getUpper() {
        return upper;
    }

    /**
     * Sets the value of the upper property.
     * 
     * @param value allowed object is
     * {@link Long }
     * 
     */
    public void setUpper(Long value) {
        this.upper = value;
    }

}
