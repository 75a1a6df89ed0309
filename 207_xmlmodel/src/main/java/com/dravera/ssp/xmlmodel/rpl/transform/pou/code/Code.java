package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="icode" type="{}ICode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ccode" type="{}CCode" minOccurs="0"/>
 *         &lt;element name="bcode" type="{}BCode" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codetype" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="poutype" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="codeaccessid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dataaccessid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "icode",
	    "ccode",
	    "bcode"
	})
@XmlRootElement(name = "Code")
public class Code {

	// These fields have no annotation, but field access still maps them to elements named after
	// the fields: icode, ccode and bcode. They are written in propOrder sequence. propOrder lists
	// Java field names, so renaming a field means changing it there too.
	protected List<ICode> icode;
	protected CCode ccode;
	protected BCode bcode;
	// required = true is not enforced by these accessors or by unmarshalling without schema
	// validation. A document that lacks one of these attributes leaves its field null.
	@XmlAttribute(required = true)
	protected String codetype;
	@XmlAttribute(required = true)
	protected String name;
	@XmlAttribute(required = true)
	protected String poutype;
	@XmlAttribute(required = true)
	protected String codeaccessid;
	@XmlAttribute(required = true)
	protected String dataaccessid;

	/**
	 * Gets the value of the icode property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the icode property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getIcode().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ICode }
	 * 
	 * 
	 */
	public List<ICode> getIcode() {
		// The list is created lazily. A list that was never touched stays null and marshals as no
		// icode elements, the same as an empty list. With no setter, callers change the content
		// only through this returned reference.
		if (icode == null) {
			icode = new ArrayList<ICode>();
		}
		return this.icode;
	}

	/**
	 * Gets the value of the ccode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CCode }
	 *     
	 */
	public CCode getCcode() {
		// Returns null when the optional ccode element is absent. bcode behaves the same way.
		return ccode;
	}

	/**
	 * Sets the value of the ccode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CCode }
	 *     
	 */
	public void setCcode(CCode value) {
		this.ccode = value;
	}

	/**
	 * Gets the value of the bcode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BCode }
	 *     
	 */
	public BCode getBcode() {
		return bcode;
	}

	/**
	 * Sets the value of the bcode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BCode }
	 *     
	 */
	public void setBcode(BCode value) {
		this.bcode = value;
	}

	/**
	 * Gets the value of the codetype property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCodetype() {
		return codetype;
	}

	/**
	 * Sets the value of the codetype property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCodetype(String value) {
		this.codetype = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the poutype property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPoutype() {
		return poutype;
	}

	/**
	 * Sets the value of the poutype property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPoutype(String value) {
		this.poutype = value;
	}

	/**
	 * Gets the value of the codeaccessid property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCodeaccessid() {
		return codeaccessid;
	}

	/**
	 * Sets the value of the codeaccessid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCodeaccessid(String value) {
		this.codeaccessid = value;
	}

	/**
	 * Gets the value of the dataaccessid property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDataaccessid() {
		return dataaccessid;
	}

	/**
	 * Sets the value of the dataaccessid property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDataaccessid(String value) {
		this.dataaccessid = value;
	}

}
