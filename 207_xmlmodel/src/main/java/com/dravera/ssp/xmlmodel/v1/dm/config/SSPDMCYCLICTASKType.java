package com.dravera.ssp.xmlmodel.v1.dm.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPDMCYCLICTASK_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDMCYCLICTASK_type", propOrder = {
    "tThreadId",
    "u32CycleTimeInUs",
    "u16PlcTaskPriority",
    "eFsSt"
})
public class SSPDMCYCLICTASKType {

    // Child elements are written in propOrder order. The field names here match the XML names, so
    // no name attributes are needed.
    @XmlElement(required = true)
    protected SSPIDTypeDC tThreadId;
    @XmlElement(required = true)
    protected INT32UDC u32CycleTimeInUs;
    @XmlElement(required = true)
    protected INT16UDC u16PlcTaskPriority;
    // eFsSt is a child element holding a StringDC. The fsst attribute below is a separate plain
    // String. The two are written and read independently.
    @XmlElement(required = true)
    protected StringDC eFsSt;
    // Optional attribute: no required flag is set, so it is left null when absent.
    @XmlAttribute
    protected String fsst;

    /**
     * Gets the value of the tThreadId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTThreadId() {
        return tThreadId;
    }

    /**
     * Sets the value of the tThreadId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTThreadId(SSPIDTypeDC value) {
        this.tThreadId = value;
    }

    /**
     * Gets the value of the u32CycleTimeInUs property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32CycleTimeInUs() {
        return u32CycleTimeInUs;
    }

    /**
     * Sets the value of the u32CycleTimeInUs property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32CycleTimeInUs(INT32UDC value) {
        this.u32CycleTimeInUs = value;
    }

    /**
     * Gets the value of the u16PlcTaskPriority property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16PlcTaskPriority() {
        return u16PlcTaskPriority;
    }

    /**
     * Sets the value of the u16PlcTaskPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16PlcTaskPriority(INT16UDC value) {
        this.u16PlcTaskPriority = value;
    }

    /**
     * Gets the value of the eFsSt property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getEFsSt() {
        return eFsSt;
    }

    /**
     * Sets the value of the eFsSt property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setEFsSt(StringDC value) {
        this.eFsSt = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
