package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChannelInfo complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ChannelInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}MemoryAlignment"/>
 *         &lt;element ref="{}Encoding"/>
 *       &lt;/sequence>
 *       &lt;attribute name="CHID" use="required" type="{http://www.w3.org/2001/XMLSchema}short" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelInfo", propOrder = {
        "memoryAlignment",
        "encoding"
})
public class ChannelInfo {

    // With field access, JAXB reads and writes these fields directly and does not call the
    // setters. propOrder puts MemoryAlignment before Encoding on output.
    @XmlElement(name = "MemoryAlignment", required = true)
    protected String memoryAlignment;
    // Encoding binds through EndianType's XmlEnumValue names, so the XML text must be exactly
    // LittleEndian or BigEndian.
    @XmlElement(name = "Encoding", required = true)
    protected EndianType encoding;
    // CHID is a primitive short. An object that never had it set writes 0, and only values from
    // -32768 to 32767 fit.
    @XmlAttribute(name = "CHID", required = true)
    protected short chid;

    /**
     * Gets the value of the memoryAlignment property.
     */
    public String getMemoryAlignment() {
        return memoryAlignment;
    }

    /**
     * Sets the value of the memoryAlignment property.
     */
    public void setMemoryAlignment(String value) {
        this.memoryAlignment = value;
    }

    /**
     * Gets the value of the encoding property.
     */
    public EndianType getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     */
    public void setEncoding(EndianType value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the chid property.
     */
    public short getCHID() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     */
    public void setCHID(short value) {
        this.chid = value;
    }

}
