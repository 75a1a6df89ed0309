package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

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
 * <p>
 * Folgendes Schemafragment gibt den erwarteten Content an, der in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SSPTBLOCK" type="{}SSPTBLOCK" maxOccurs="unbounded"/>
 *         &lt;element name="V1Element" type="{}INT32UDC"/>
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
@XmlType(name = "", propOrder = {

"ssptblock", "v1Element"

})
@XmlRootElement(name = "SSPTBLOCKCONTAINER")
public class SSPTBLOCKCONTAINER {

	// No setter exists. The list is null until the getter or unmarshalling fills it, so reach it
	// through getSSPTBLOCK. Element order in the list is the order written to XML.
	@XmlElement(name = "SSPTBLOCK", required = true)
	protected List<SSPTBLOCK> ssptblock;
	// Written after all SSPTBLOCK elements, as propOrder requires. A null value is left out of the
	// output.
	@XmlElement(name = "V1Element", required = true)
	protected INT32UDC v1Element;
	// This fsst belongs to the container only. Each nested level carries its own fsst, and none is
	// copied down.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the ssptblock property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the ssptblock property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSSPTBLOCK().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPTBLOCK }
	 * 
	 * 
	 */
	public List<SSPTBLOCK> getSSPTBLOCK() {
		// Lazy creation means callers never get null. An empty list writes no SSPTBLOCK elements,
		// although the schema asks for at least one.
		if (ssptblock == null) {
			ssptblock = new ArrayList<SSPTBLOCK>();
		}
		return this.ssptblock;
	}

	/**
	 * Ruft den Wert der v1Element-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getV1Element() {
		return v1Element;
	}

	/**
	 * Legt den Wert der v1Element-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setV1Element(INT32UDC value) {
		this.v1Element = value;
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

}
