package com.dravera.ssp.xmlmodel.v1.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="ENTITYDATABLOCKS" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="ProductionList"/>
 *         &lt;element ref="ConsumptionList"/>
 *         &lt;element name="CONSUMPTIONPRODUCTIONDEPENENCYLIST">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}ConsumptionProductionDependancy" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" type="OccurrenceType" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="CONSUMPTIONMAPPINGLIST">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}ConsumptionMapping" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" type="OccurrenceType" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="OccurrenceType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entitydatablocks",
    "productionList",
    "consumptionList",
    "consumptionproductiondepenencylist",
    "consumptionmappinglist"
})
@XmlRootElement(name = "SSPCMDBCONFIG")
public class SSPCMDBCONFIG
{
  // XmlRootElement makes this class the SSPCMDBCONFIG document element. Its fields are written in
  // the propOrder listed above. Each ENTITYDATABLOCKS occurrence becomes one list entry, and the
  // element may be absent entirely.
  @XmlElement(name = "ENTITYDATABLOCKS")
  protected List<SSPDocRefContentDC> entitydatablocks;
  // The schema requires ProductionList, but nothing in this class checks that it is set before
  // marshalling.
  @XmlElement(name = "ProductionList", required = true)
  protected SSPProductionListDC productionList;
  // ConsumptionList is also required by the schema and likewise unchecked here.
  @XmlElement(name = "ConsumptionList", required = true)
  protected SSPConsumptionListDC consumptionList;
  // The element name matches the CONSUMPTIONPRODUCTIONDEPENENCYLIST class. That class's own fsst
  // attribute is separate from the one on this root.
  @XmlElement(name = "CONSUMPTIONPRODUCTIONDEPENENCYLIST", required = true)
  protected CONSUMPTIONPRODUCTIONDEPENENCYLIST consumptionproductiondepenencylist;
  // The element name matches the CONSUMPTIONMAPPINGLIST class. The schema requires it, yet the
  // setter accepts null.
  @XmlElement(name = "CONSUMPTIONMAPPINGLIST", required = true)
  protected CONSUMPTIONMAPPINGLIST consumptionmappinglist;
  // The root's fsst is distinct from the fsst on each nested list and entry.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Gets the value of the entitydatablocks property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the entitydatablocks property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getENTITYDATABLOCKS().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SSPDocRefContentDC }
   * 
   * 
   */


	public List<SSPDocRefContentDC> getENTITYDATABLOCKS() {
		// Created lazily and returned live, so adding to it adds ENTITYDATABLOCKS elements on the
		// next marshal.
		if (entitydatablocks == null) {
			entitydatablocks = new ArrayList<SSPDocRefContentDC>();
		}
		return this.entitydatablocks;
	}

	/**
	 * Gets the value of the productionList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SSPProductionListDC }
	 *     
	 */


	public SSPProductionListDC getProductionList() {
		return productionList;
	}

	/**
	 * Sets the value of the productionList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPProductionListDC }
	 *     
	 */


	public void setProductionList(SSPProductionListDC value) {
		this.productionList = value;
	}

	/**
	 * Gets the value of the consumptionList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SSPConsumptionListDC }
	 *     
	 */


	public SSPConsumptionListDC getConsumptionList() {
		return consumptionList;
	}

	/**
	 * Sets the value of the consumptionList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPConsumptionListDC }
	 *     
	 */


	public void setConsumptionList(SSPConsumptionListDC value) {
		this.consumptionList = value;
	}

	/**
	 * Gets the value of the consumptionproductiondepenencylist property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST }
	 *     
	 */


	public CONSUMPTIONPRODUCTIONDEPENENCYLIST getCONSUMPTIONPRODUCTIONDEPENENCYLIST() {
		return consumptionproductiondepenencylist;
	}

	/**
	 * Sets the value of the consumptionproductiondepenencylist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST }
	 *     
	 */


	public void setCONSUMPTIONPRODUCTIONDEPENENCYLIST(CONSUMPTIONPRODUCTIONDEPENENCYLIST value) {
		this.consumptionproductiondepenencylist = value;
	}

	/**
	 * Gets the value of the consumptionmappinglist property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CONSUMPTIONMAPPINGLIST }
	 *     
	 */


	public CONSUMPTIONMAPPINGLIST getCONSUMPTIONMAPPINGLIST() {
		return consumptionmappinglist;
	}

	/**
	 * Sets the value of the consumptionmappinglist property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CONSUMPTIONMAPPINGLIST }
	 *     
	 */


	public void setCONSUMPTIONMAPPINGLIST(CONSUMPTIONMAPPINGLIST value) {
		this.consumptionmappinglist = value;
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
