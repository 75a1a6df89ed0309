package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the PROFIsafe Configuration
 * 
 * <p>Java class for TPROFISAFE_CONFIGURATION complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TPROFISAFE_CONFIGURATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32ProfisafeCycleTime" type="{}INT32UFS"/>
 *         &lt;element name="sProfisafeEndianess" type="{}StringDC"/>
 *         &lt;element name="tProfisafeParams" type="{}TPROFISAFE_PARAMETERS"/>
 *         &lt;element name="tProfisafeAssembly" type="{}TPROFISAFE_ASSEMBLY"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPROFISAFE_CONFIGURATION", propOrder = {
		"u32ProfisafeCycleTime",
		"sProfisafeEndianess",
		"tProfisafeParams",
		"tProfisafeAssembly"
})


public class TPROFISAFECONFIGURATION {

	// The four elements are marshalled in propOrder sequence: cycle time, endianness, parameters,
	// assembly. Reordering the fields has no effect on output. Reordering propOrder changes the
	// output and must follow the schema sequence.
	@XmlElement(required = true)
	protected INT32UFS u32ProfisafeCycleTime;
	// The field is spelled Endianess, and that spelling is also the XML element name. Both must
	// change together.
	@XmlElement(required = true)
	protected StringDC sProfisafeEndianess;
	// Nested objects are stored by reference; the setter does not copy them. Changes made later to
	// a passed-in object therefore show up in this configuration.
	@XmlElement(required = true)
	protected TPROFISAFEPARAMETERS tProfisafeParams;
	// The assembly creates its submodule list on first access. A new assembly set here can be
	// filled through its getter, before or after it is attached.
	@XmlElement(required = true)
	protected TPROFISAFEASSEMBLY tProfisafeAssembly;
	// Each nested type carries its own fsst attribute. Nothing in these classes keeps the values
	// in step.
	@XmlAttribute(required = true)
	protected String fsst;
	
	/**
     * PROFIsafe cycle time
     * 
     * @return
     *     possible object is
     *     {@link INT32UFS }
     *     
     */
   
    public INT32UFS getU32ProfisafeCycleTime() {
        return u32ProfisafeCycleTime;
    }

    /**
     * Sets the value of the u32ProfisafeCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UFS }
     *     
     */
    public void setU32ProfisafeCycleTime(INT32UFS value) {
        this.u32ProfisafeCycleTime = value;
    }

    /**
     * Endianness of the PROFIsafe message for the FS communication
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSProfisafeEndianess() {
        return sProfisafeEndianess;
    }

    /**
     * Sets the value of the sProfisafeEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSProfisafeEndianess(StringDC value) {
        this.sProfisafeEndianess = value;
    }

    /**
     * Gets the value of the tProfisafeParams property.
     * 
     * @return
     *     possible object is
     *     {@link TPROFISAFEPARAMETERS }
     *     
     */
    public TPROFISAFEPARAMETERS getTProfisafeParams() {
        return tProfisafeParams;
    }

    /**
     * Sets the value of the tProfisafeParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link TPROFISAFEPARAMETERS }
     *     
     */
    public void setTProfisafeParams(TPROFISAFEPARAMETERS value) {
        this.tProfisafeParams = value;
    }

    /**
     * Gets the value of the tProfisafeAssembly property.
     * 
     * @return
     *     possible object is
     *     {@link TPROFISAFEASSEMBLY }
     *     
     */
    public TPROFISAFEASSEMBLY getTProfisafeAssembly() {
        return tProfisafeAssembly;
    }

    /**
     * Sets the value of the tProfisafeAssembly property.
     * 
     * @param value
     *     allowed object is
     *     {@link TPROFISAFEASSEMBLY }
     *     
     */
    public void setTProfisafeAssembly(TPROFISAFEASSEMBLY value) {
        this.tProfisafeAssembly = value;
    }

    /**
     * FS safety cat./perf. lev. (PL)/Res. set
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
