package com.dravera.ssp.xmlmodel.v2.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPTBLOCK complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * {@code
 * <complexType name="SSPTBLOCK">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="tAccess_ID"/>
 *         <element ref="{}SSPTBLOCKTASKCONFIGTABLE"/>
 *       </sequence>
 *       <attribute name="chid" use="required"/>
 *       <attribute name="fsst" use="required"/>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = { "tAccessID", "ssptblocktaskconfigtable" })
public class SSPTBLOCK {

    // The XML name is tAccess_ID, but propOrder refers to the field name tAccessID. Keep the two
    // in step when renaming.
    @XmlElement(name = "tAccess_ID", required = true)
    protected SSPIDTypeDC tAccessID;
    // This element is a global schema reference, so its name must stay SSPTBLOCKTASKCONFIGTABLE
    // exactly.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLE", required = true)
    protected SSPTBLOCKTASKCONFIGTABLE ssptblocktaskconfigtable;
    // chid is a primitive long. An absent attribute leaves it at 0 after reading, and it is always
    // written, so 0 cannot be told apart from a missing value.
    @XmlAttribute(name = "chid", required = true)
    protected long chid;
    // A null fsst is left out when marshalling, since required is not checked at runtime.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tAccessID property.
     *
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC getTAccessID() {
        return tAccessID;
    }

    /**
     * Sets the value of the tAccessID property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *
     */
    public void setTAccessID(SSPIDTypeDC value) {
        this.tAccessID = value;
    }

    /**
     * Gets the value of the ssptblocktaskconfigtable property.
     *
     * @return
     *     possible object is
     *     {@link SSPTBLOCKTASKCONFIGTABLE }
     *
     */
    public SSPTBLOCKTASKCONFIGTABLE getSSPTBLOCKTASKCONFIGTABLE() {
        return ssptblocktaskconfigtable;
    }

    /**
     * Sets the value of the ssptblocktaskconfigtable property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPTBLOCKTASKCONFIGTABLE }
     *
     */
    public void setSSPTBLOCKTASKCONFIGTABLE(SSPTBLOCKTASKCONFIGTABLE value) {
        this.ssptblocktaskconfigtable = value;
    }

    /**
     * Gets the value of the chid property.
     *
     */
    public long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     *
     */
    public void setChid(long value) {
        this.chid = value;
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
