package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CMEB SSP MtE
 * 
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tEventBrokerPhysicalId", "tEventBrokerLogicalId", "sspcmebsystementityroutinginfos", "sspcmebeventbrokerroutinginfos",
        "sspEbLogicalPhysicalRouting" })
@XmlRootElement(name = "SSPCMEBCONFIG")
public class SSPCMEBCONFIG {

    // Fields are bound directly (FIELD access), so JAXB ignores the accessors. Each propOrder
    // entry must match a field name exactly, and the five elements are written in that order. An
    // unnamed element takes its field name, as tEventBrokerPhysicalId does.
    @XmlElement(required = true)
    protected List<SSPIDChannelType> tEventBrokerPhysicalId;
    @XmlElement(required = true)
    protected SSPIDTypeDC tEventBrokerLogicalId;
    // This is bound under the upper-case element name, not the field name. Renaming the field
    // needs a matching propOrder change but leaves the XML unchanged.
    @XmlElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS", required = true)
    protected SSPCMEBSYSTEMENTITYROUTINGINFOS sspcmebsystementityroutinginfos;
    @XmlElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS", required = true)
    protected SSPCMEBEVENTBROKERROUTINGINFOS sspcmebeventbrokerroutinginfos;
    // The element name starts with an upper-case letter, unlike the field name. The XML keeps that
    // spelling, so it must match the schema exactly.
    @XmlElement(name = "SspEbLogicalPhysicalRouting", required = true)
    protected SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting;

    // fsst is written as an attribute of SSPCMEBCONFIG itself, not as a child element. A null
    // value is left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the physical id.
     *
     * @return the physicalId
     */
    public List<SSPIDChannelType> getTEventBrokerPhysicalId() {
        // This never returns null: the list is created on first call, and the live list is handed
        // back. There is no setter, so callers add entries to the returned list. An empty list
        // writes no tEventBrokerPhysicalId elements at all.
        if (tEventBrokerPhysicalId == null) {
            tEventBrokerPhysicalId = new ArrayList<SSPIDChannelType>();
        }
        return this.tEventBrokerPhysicalId;
    }

    /**
     * Gets the tEventBrokerLogicalId
     *
     * @return the tEventBrokerLogicalId
     */
    public SSPIDTypeDC getTEventBrokerLogicalId() {
        return tEventBrokerLogicalId;
    }

    /**
     * Sets the tEventBrokerLogicalId.
     *
     * @param value the tEventBrokerLogicalId
     */
    public void setTEventBrokerLogicalId(SSPIDTypeDC value) {
        this.tEventBrokerLogicalId = value;
    }

    /**
     * Gets the sspcmebsystementityroutinginfos
     *
     * @return the sspcmebsystementityroutinginfos
     */
    public SSPCMEBSYSTEMENTITYROUTINGINFOS getSSPCMEBSYSTEMENTITYROUTINGINFOS() {
        return sspcmebsystementityroutinginfos;
    }

    /**
     * Sets the sspcmebsystementityroutinginfos.
     *
     * @param value the sspcmebsystementityroutinginfos
     */
    public void setSSPCMEBSYSTEMENTITYROUTINGINFOS(SSPCMEBSYSTEMENTITYROUTINGINFOS value) {
        this.sspcmebsystementityroutinginfos = value;
    }

    /**
     * Gets the sspcmebeventbrokerroutinginfos
     *
     * @return the sspcmebeventbrokerroutinginfos
     */
    public SSPCMEBEVENTBROKERROUTINGINFOS getSSPCMEBEVENTBROKERROUTINGINFOS() {
        return sspcmebeventbrokerroutinginfos;
    }

    /**
     * Sets the sspcmebeventbrokerroutinginfos.
     *
     * @param value the sspcmebeventbrokerroutinginfos
     */
    public void setSSPCMEBEVENTBROKERROUTINGINFOS(SSPCMEBEVENTBROKERROUTINGINFOS value) {
        this.sspcmebeventbrokerroutinginfos = value;
    }

    /**
     * Gets the sspEbLogicalPhysicalRouting
     *
     * @return the sspEbLogicalPhysicalRouting
     */
    public SspEbLogicalPhysicalRouting getSspEbLogicalPhysicalRouting() {
        return sspEbLogicalPhysicalRouting;
    }

    /**
     * Sets the sspEbLogicalPhysicalRouting.
     *
     * @param value the sspEbLogicalPhysicalRouting
     */
    public void setSspEbLogicalPhysicalRouting(SspEbLogicalPhysicalRouting value) {
        this.sspEbLogicalPhysicalRouting = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }
}
