package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for tSSP_NM_MEMCONFIG complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="tSSP_NM_MEMCONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32ProductionMemSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="u32ConsumptionMemSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tSSP_NM_MEMCONFIG", propOrder = {"u32ProductionMemSize", "u32ConsumptionMemSize"})
public class TSSPNMMEMCONFIG {

    // Both sizes are xs:unsignedInt (0 to 4294967295), which is too wide for int, so they are
    // longs. A new object has both at 0, and the setters store any long without a range check.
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
