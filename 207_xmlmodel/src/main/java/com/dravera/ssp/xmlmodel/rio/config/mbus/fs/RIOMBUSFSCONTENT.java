package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32FSCycleTime",
    "u8NoOutputBytes",
    "u8NoInputBytes",
    "u16NoAnalogueOutputBytes",
    "u16NoAnalogueInputBytes",
    "u8NoModules",
    "u16NoPvmProduceBytes",
    "operateReleaseLED",
    "indicateReleaseLED",
    "indicateErrorLEDInput",
    "tOutputTests",
    "tInputClockPulse",
    "tAnalogueDefaults"
})
@XmlRootElement(name = "RIO_MBUS_FS_CONTENT")
public class RIOMBUSFSCONTENT {

    // JAXB binds these fields directly because access is by field, so it never calls the getters
    // or setters below; logic added to an accessor is skipped when marshalling and unmarshalling.
    // Elements are written in propOrder sequence. propOrder lists field names, not XML names, so
    // renaming a field means renaming it there too, or building the JAXB context fails. With no
    // name given, each element is named after its field, for example u32FSCycleTime.
    @XmlElement(required = true)
    protected INT32UFS u32FSCycleTime;
    // required = true only shapes a schema. Without a schema set on the unmarshaller, input that
    // lacks the element still loads and leaves the field null. A null field is left out when
    // marshalling.
    @XmlElement(required = true)
    protected INT8UFS u8NoOutputBytes;
    @XmlElement(required = true)
    protected INT8UFS u8NoInputBytes;
    @XmlElement(required = true)
    protected INT16UFS u16NoAnalogueOutputBytes;
    @XmlElement(required = true)
    protected INT16UFS u16NoAnalogueInputBytes;
    @XmlElement(required = true)
    protected INT8UFS u8NoModules;
    // This is the only element here without required, so it is optional in the schema. When null
    // it is simply omitted.
    protected INT16UFS u16NoPvmProduceBytes;
    // The XML element name starts with a capital letter while the field does not. propOrder still
    // refers to the field name operateReleaseLED.
    @XmlElement(name = "OperateReleaseLED", required = true)
    protected TBOOLST operateReleaseLED;
    @XmlElement(name = "IndicateReleaseLED", required = true)
    protected TBOOLST indicateReleaseLED;
    @XmlElement(name = "IndicateErrorLEDInput", required = true)
    protected TBOOLST indicateErrorLEDInput;
    // These three fields hold nested structures. Each one is written as a single element whose
    // content comes from its own class.
    @XmlElement(required = true)
    protected OutputTests tOutputTests;
    @XmlElement(required = true)
    protected InputClockPulseList tInputClockPulse;
    @XmlElement(required = true)
    protected FSDefaultValues tAnalogueDefaults;
    // fsst is bound as an attribute of RIO_MBUS_FS_CONTENT rather than as a child element, so it
    // does not appear in propOrder. A null value drops the attribute from the output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u32FSCycleTime-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UFS }
     *     
     */
    public INT32UFS getU32FSCycleTime() {
        // Returns the stored object itself, which is null if the element was missing from the
        // input.
        return u32FSCycleTime;
    }

    /**
     * Legt den Wert der u32FSCycleTime-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UFS }
     *     
     */
    public void setU32FSCycleTime(INT32UFS value) {
        // Accepts null. The element is then left out the next time this content is marshalled.
        this.u32FSCycleTime = value;
    }

    /**
     * Ruft den Wert der u8NoOutputBytes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoOutputBytes() {
        return u8NoOutputBytes;
    }

    /**
     * Legt den Wert der u8NoOutputBytes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoOutputBytes(INT8UFS value) {
        this.u8NoOutputBytes = value;
    }

    /**
     * Ruft den Wert der u8NoInputBytes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoInputBytes() {
        return u8NoInputBytes;
    }

    /**
     * Legt den Wert der u8NoInputBytes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoInputBytes(INT8UFS value) {
        this.u8NoInputBytes = value;
    }

    /**
     * Ruft den Wert der u16NoAnalogueOutputBytes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoAnalogueOutputBytes() {
        return u16NoAnalogueOutputBytes;
    }

    /**
     * Legt den Wert der u16NoAnalogueOutputBytes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoAnalogueOutputBytes(INT16UFS value) {
        this.u16NoAnalogueOutputBytes = value;
    }

    /**
     * Ruft den Wert der u16NoAnalogueInputBytes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoAnalogueInputBytes() {
        return u16NoAnalogueInputBytes;
    }

    /**
     * Legt den Wert der u16NoAnalogueInputBytes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoAnalogueInputBytes(INT16UFS value) {
        this.u16NoAnalogueInputBytes = value;
    }

    /**
     * Ruft den Wert der u8NoModules-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT8UFS }
     *     
     */
    public INT8UFS getU8NoModules() {
        return u8NoModules;
    }

    /**
     * Legt den Wert der u8NoModules-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UFS }
     *     
     */
    public void setU8NoModules(INT8UFS value) {
        this.u8NoModules = value;
    }

    /**
     * Ruft den Wert der u16NoPvmProduceBytes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16NoPvmProduceBytes() {
        return u16NoPvmProduceBytes;
    }

    /**
     * Legt den Wert der u16NoPvmProduceBytes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16NoPvmProduceBytes(INT16UFS value) {
        this.u16NoPvmProduceBytes = value;
    }

    /**
     * Ruft den Wert der operateReleaseLED-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getOperateReleaseLED() {
        return operateReleaseLED;
    }

    /**
     * Legt den Wert der operateReleaseLED-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setOperateReleaseLED(TBOOLST value) {
        this.operateReleaseLED = value;
    }

    /**
     * Ruft den Wert der indicateReleaseLED-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getIndicateReleaseLED() {
        return indicateReleaseLED;
    }

    /**
     * Legt den Wert der indicateReleaseLED-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setIndicateReleaseLED(TBOOLST value) {
        this.indicateReleaseLED = value;
    }

    /**
     * Ruft den Wert der indicateErrorLEDInput-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getIndicateErrorLEDInput() {
        return indicateErrorLEDInput;
    }

    /**
     * Legt den Wert der indicateErrorLEDInput-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setIndicateErrorLEDInput(TBOOLST value) {
        this.indicateErrorLEDInput = value;
    }

    /**
     * Ruft den Wert der tOutputTests-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link OutputTests }
     *     
     */
    public OutputTests getTOutputTests() {
        return tOutputTests;
    }

    /**
     * Legt den Wert der tOutputTests-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputTests }
     *     
     */
    public void setTOutputTests(OutputTests value) {
        this.tOutputTests = value;
    }

    /**
     * Ruft den Wert der tInputClockPulse-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link InputClockPulseList }
     *     
     */
    public InputClockPulseList getTInputClockPulse() {
        return tInputClockPulse;
    }

    /**
     * Legt den Wert der tInputClockPulse-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link InputClockPulseList }
     *     
     */
    public void setTInputClockPulse(InputClockPulseList value) {
        this.tInputClockPulse = value;
    }

    /**
     * Ruft den Wert der tAnalogueDefaults-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FSDefaultValues }
     *     
     */
    public FSDefaultValues getTAnalogueDefaults() {
        return tAnalogueDefaults;
    }

    /**
     * Legt den Wert der tAnalogueDefaults-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FSDefaultValues }
     *     
     */
    public void setTAnalogueDefaults(FSDefaultValues value) {
        this.tAnalogueDefaults = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
