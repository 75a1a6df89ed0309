package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Named complex type TDLNS_DYNAMIC_DATA. propOrder fixes the child element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDLNS_DYNAMIC_DATA", propOrder = {
    "u8CalculationDirective",
    "u32RangeMin",
    "u32RangeMax"
})
public class TDLNSDYNAMICDATA {

    // An xs:unsignedByte is held in a short because Java's byte tops out at 127. The setter does
    // not enforce the range 0 to 255.
    @XmlSchemaType(name = "unsignedByte")
    protected short u8CalculationDirective;
    // Min and max are independent unsignedInt values held in longs. Nothing here checks that min
    // is at most max.
    @XmlSchemaType(name = "unsignedInt")
    protected long u32RangeMin;
    @XmlSchemaType(name = "unsignedInt")
    protected long u32RangeMax;

    /**
     * Ruft den Wert der u8CalculationDirective-Eigenschaft ab.
     * 
     */
    public short getU8CalculationDirective() {
        return u8CalculationDirective;
    }

    /**
     * Legt den Wert der u8CalculationDirective-Eigenschaft fest.
     * 
     */
    public void setU8CalculationDirective(short value) {
        this.u8CalculationDirective = value;
    }

    /**
     * Ruft den Wert der u32RangeMin-Eigenschaft ab.
     * 
     */
    public long getU32RangeMin() {
        return u32RangeMin;
    }

    /**
     * Legt den Wert der u32RangeMin-Eigenschaft fest.
     * 
     */
    public void setU32RangeMin(long value) {
        this.u32RangeMin = value;
    }

    /**
     * Ruft den Wert der u32RangeMax-Eigenschaft ab.
     * 
     */
    public long getU32RangeMax() {
        return u32RangeMax;
    }

    /**
     * Legt den Wert der u32RangeMax-Eigenschaft fest.
     * 
     */
    public void setU32RangeMax(long value) {
        this.u32RangeMax = value;
    }

}
