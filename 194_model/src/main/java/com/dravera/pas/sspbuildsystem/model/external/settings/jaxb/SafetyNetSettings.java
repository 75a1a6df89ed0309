package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SafetyNetSettings complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SafetyNetSettings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="General" type="{}General"/>
 *         &lt;element name="ST_Info" type="{}ST_Info"/>
 *         &lt;element name="FS_Info" type="{}FS_Info"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SafetyNetSettings", propOrder = { "general", "stInfo", "fsInfo" })
public class SafetyNetSettings {

    // propOrder lists the Java field names general, stInfo and fsInfo, while the XML uses the
    // names given here: General, ST_Info and FS_Info. Renaming a field only needs a propOrder
    // update; renaming an element changes the file format.
    @XmlElement(name = "General", required = true)
    protected General general;
    // Any of the three children may be null after unmarshalling if its element is missing, so
    // check before dereferencing.
    @XmlElement(name = "ST_Info", required = true)
    protected STInfo stInfo;
    @XmlElement(name = "FS_Info", required = true)
    protected FSInfo fsInfo;

    /**
     * Gets the value of the general property.
     * 
     * @return possible object is {@link General }
     * 
     */
    public General getGeneral() {
        return general;
    }

    /**
     * Sets the value of the general property.
     * 
     * @param value allowed object is {@link General }
     * 
     */
    public void setGeneral(General value) {
        this.general = value;
    }

    /**
     * Gets the value of the stInfo property.
     * 
     * @return possible object is {@link STInfo }
     * 
     */
    public STInfo getSTInfo() {
        // Binding goes through the fields, so the getSTInfo and getFSInfo spelling has no effect
        // on the XML.
        return stInfo;
    }

    /**
     * Sets the value of the stInfo property.
     * 
     * @param value allowed object is {@link STInfo }
     * 
     */
    public void setSTInfo(STInfo value) {
        this.stInfo = value;
    }

    /**
     * Gets the value of the fsInfo property.
     * 
     * @return possible object is {@link FSInfo }
     * 
     */
    public FSInfo getFSInfo() {
        return fsInfo;
    }

    /**
     * Sets the value of the fsInfo property.
     * 
     * @param value allowed object is {@link FSInfo }
     * 
     */
    public void setFSInfo(FSInfo value) {
        this.fsInfo = value;
    }

}
