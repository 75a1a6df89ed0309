package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPTBLOCK complex type.
 * 
 * <p>
 * Folgendes Schemafragment gibt den erwarteten Content an, der in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCK">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tAccess_ID" type="{}SSPIDTypeDC"/>
 *         &lt;element name="SSPTBLOCKPOUDATA" type="{}SSPTBLOCKPOUDATA"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCK", propOrder = { "tAccessID", "ssptblockpoudata",
    "lnslookup"
})
public class SSPTBLOCK {

	// The strings in propOrder must name these fields exactly. Renaming tAccessID or
	// ssptblockpoudata without updating propOrder makes JAXBContext creation fail. The order fixes
	// tAccess_ID before SSPTBLOCKPOUDATA in output.
	@XmlElement(name = "tAccess_ID", required = true)
	protected SSPIDTypeDC tAccessID;
	@XmlElement(name = "SSPTBLOCKPOUDATA", required = true)
	protected SSPTBLOCKPOUDATA ssptblockpoudata;
	// Primitive long defaults to 0 and is always written on marshal, so an absent chid reads back
	// as 0 and cannot be told apart from an explicit 0. required is not checked on unmarshal
	// unless a schema is set.
	@XmlAttribute(required = true)
	protected long chid;
	// A null fsst leaves the attribute out on marshal, even though it is marked required.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tAccessID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC getTAccessID() {
		return tAccessID;
	}

	/**
	 * Legt den Wert der tAccessID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SSPIDTypeDC }
	 * 
	 */
	public void setTAccessID(SSPIDTypeDC value) {
		this.tAccessID = value;
	}

	/**
	 * Ruft den Wert der ssptblockpoudata-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SSPTBLOCKPOUDATA }
	 * 
	 */
	public SSPTBLOCKPOUDATA getSSPTBLOCKPOUDATA() {
		return ssptblockpoudata;
	}

	/**
	 * Legt den Wert der ssptblockpoudata-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SSPTBLOCKPOUDATA }
	 * 
	 */
	public void setSSPTBLOCKPOUDATA(SSPTBLOCKPOUDATA value) {
		this.ssptblockpoudata = value;
	}

	/**
	 * Ruft den Wert der chid-Eigenschaft ab.
	 * 
	 */
	public long getChid() {
		return chid;
	}

	/**
	 * Legt den Wert der chid-Eigenschaft fest.
	 * 
	 */
	public void setChid(long value) {
		this.chid = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

    @XmlElement(name = "LNSLOOKUP")
    protected LNSLOOKUP lnslookup;

    public LNSLOOKUP getLNSLOOKUP() {
        return lnslookup;
    }

    public void setLNSLOOKUP(LNSLOOKUP value) {
        this.lnslookup = value;
    }

}
