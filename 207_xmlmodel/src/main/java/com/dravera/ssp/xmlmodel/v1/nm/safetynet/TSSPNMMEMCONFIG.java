package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tSSP_NM_MEMCONFIG complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_MEMCONFIG", propOrder = {
    "u32ProductionMemSize",
    "u32ConsumptionMemSize"
})
public class TSSPNMMEMCONFIG {

    // Both sizes are u32 values held in long, so values up to 4294967295 fit. The setters do no
    // range check, and an unset size is written as 0.
    protected long u32ProductionMemSize;
    protected long u32ConsumptionMemSize;

    /**
     * Gets the value of the u32ProductionMemSize property.
     * 
     */
    public long getU32ProductionMemSize() {
        return u32ProductionMemSize;
    }

    /**
     * Sets the value of the u32ProductionMemSize property.
     * 
     */
    public void setU32ProductionMemSize(long value) {
        this.u32ProductionMemSize = value;
    }

    /**
     * Gets the value of the u32ConsumptionMemSize property.
     * 
     */
    public long getU32ConsumptionMemSize() {
        return u32ConsumptionMemSize;
    }

    /**
     * Sets the value of the u32ConsumptionMemSize property.
     * 
     */
    public void setU32ConsumptionMemSize(long value) {
        this.u32ConsumptionMemSize = value;
    }

}
