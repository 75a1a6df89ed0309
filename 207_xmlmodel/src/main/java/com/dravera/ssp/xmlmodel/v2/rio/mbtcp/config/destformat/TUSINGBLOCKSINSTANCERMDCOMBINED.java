package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUSING_BLOCKS_INSTANCE_RMD_COMBINED complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="TUSING_BLOCKS_INSTANCE_RMD_COMBINED">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="u32InstanceId"/>
 *         <element name="bFSRessource"/>
 *         <element name="tDataProduction"/>
 *         <element name="tDataConsumption"/>
 *         <element name="tTimingValues"/>
 *       </sequence>
 *       <attribute name="fsst" use="required"/>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUSING_BLOCKS_INSTANCE_RMD_COMBINED", propOrder = { "u32InstanceId", "bfsRessource", "tDataProduction", "tDataConsumption", "tTimingValues" })
public class TUSINGBLOCKSINSTANCERMDCOMBINED {

    // The propOrder entry for the second element is the field name bfsRessource, not the XML name.
    // If the field is renamed without also changing propOrder, JAXBContext creation fails.
    @XmlElement(required = true)
    protected INT32UST u32InstanceId;
    // The explicit name keeps the element spelled bFSRessource. Without it the element would take
    // the field's spelling, bfsRessource, which no longer matches the schema.
    @XmlElement(name = "bFSRessource", required = true)
    protected TBOOLST bfsRessource;
    // Production and consumption share one type, so only the element name tells them apart.
    // Swapping the two fields silently swaps their content in the document.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
    // Every element here is marked required, but a null value set through a setter is only omitted
    // on output, never rejected.
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // The getBFSRessource and setBFSRessource names do not affect binding, because JAXB uses the
    // fields.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32InstanceId property.
     *
     * @return
     *     possible object is
     *     {@link INT32UST }
     *
     */
    public INT32UST getU32InstanceId() {
        return u32InstanceId;
    }

    /**
     * Sets the value of the u32InstanceId property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *
     */
    public void setU32InstanceId(INT32UST value) {
        this.u32InstanceId = value;
    }

    /**
     * Gets the value of the bfsRessource property.
     *
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *
     */
    public TBOOLST getBFSRessource() {
        return bfsRessource;
    }

    /**
     * Sets the value of the bfsRessource property.
     *
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *
     */
    public void setBFSRessource(TBOOLST value) {
        this.bfsRessource = value;
    }

    /**
     * Gets the value of the tDataProduction property.
     *
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
        return tDataProduction;
    }

    /**
     * Sets the value of the tDataProduction property.
     *
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataProduction = value;
    }

    /**
     * Gets the value of the tDataConsumption property.
     *
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Sets the value of the tDataConsumption property.
     *
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataConsumption = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     *
     * @return
     *     possible object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     *
     * @param value
     *     allowed object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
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
