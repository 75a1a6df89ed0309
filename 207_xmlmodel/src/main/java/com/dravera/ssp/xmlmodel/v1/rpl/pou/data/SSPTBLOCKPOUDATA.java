package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPTBLOCKPOUDATA complex type.
 * 
 * <p>
 * Folgendes Schemafragment gibt den erwarteten Content an, der in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPTBLOCKPOUDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TDATAPROXYDATA" type="{}TDATAPROXYDATA"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPTBLOCKPOUDATA", propOrder = { "tdataproxydata",
    "ssptblockdescriptordata"
})
public class SSPTBLOCKPOUDATA {

	// Sits between SSPTBLOCK and TDATAPROXYDATA. A null here leaves the TDATAPROXYDATA element
	// out, and the whole data subtree with it.
	@XmlElement(name = "TDATAPROXYDATA", required = true)
	protected TDATAPROXYDATA tdataproxydata;
	// Independent of the fsst on SSPTBLOCK and TDATAPROXYDATA. Setting one level does not set the
	// others.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tdataproxydata-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TDATAPROXYDATA }
	 * 
	 */
	public TDATAPROXYDATA getTDATAPROXYDATA() {
		return tdataproxydata;
	}

	/**
	 * Legt den Wert der tdataproxydata-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link TDATAPROXYDATA }
	 * 
	 */
	public void setTDATAPROXYDATA(TDATAPROXYDATA value) {
		this.tdataproxydata = value;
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

    @XmlElement(name = "SSPTBLOCKDESCRIPTORDATA")
    protected List<SSPTBLOCKDESCRIPTORDATA> ssptblockdescriptordata;

    public List<SSPTBLOCKDESCRIPTORDATA> getSSPTBLOCKDESCRIPTORDATA() {
        if (ssptblockdescriptordata == null) {
            ssptblockdescriptordata = new ArrayList<SSPTBLOCKDESCRIPTORDATA>();
        }
        return this.ssptblockdescriptordata;
    }

}
