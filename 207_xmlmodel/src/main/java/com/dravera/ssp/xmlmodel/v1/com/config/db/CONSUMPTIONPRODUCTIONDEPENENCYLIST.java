package com.dravera.ssp.xmlmodel.v1.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONSUMPTIONPRODUCTIONDEPENENCYLIST complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CONSUMPTIONPRODUCTIONDEPENENCYLIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ConsumptionProductionDependancy" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "CONSUMPTIONPRODUCTIONDEPENENCYLIST", propOrder = {
    "consumptionProductionDependancy"
})

public class CONSUMPTIONPRODUCTIONDEPENENCYLIST
{
  // Optional repeating element. A null field or an empty list means no
  // ConsumptionProductionDependancy children are written.
  @XmlElement(name = "ConsumptionProductionDependancy")
  protected List<ConsumptionProductionDependancy> consumptionProductionDependancy;
  // The schema makes this attribute required, but it is not checked here. The setter stores null
  // as given.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Gets the value of the consumptionProductionDependancy property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the consumptionProductionDependancy property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConsumptionProductionDependancy().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ConsumptionProductionDependancy }
   * 
   * 
   */


	public List<ConsumptionProductionDependancy> getConsumptionProductionDependancy() {
		// Created lazily so callers can add entries directly. The returned list is the live field,
		// not a copy.
		if (consumptionProductionDependancy == null) {
			consumptionProductionDependancy = new ArrayList<ConsumptionProductionDependancy>();
		}
		return this.consumptionProductionDependancy;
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
   *         &lt;element name="tConsumption_ID" type="tIDTypeDC"/>
   *         &lt;element name="ListOfProductions">
   *           &lt;complexType>
   *             &lt;complexContent>
   *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *                 &lt;sequence>
   *                   &lt;element name="tProduction_ID" type="tIDTypeDC" maxOccurs="unbounded"/>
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
      "tConsumptionID",
      "listOfProductions"
  })
  public static class ConsumptionProductionDependancy
  {
    // Anonymous schema type. propOrder writes tConsumption_ID before ListOfProductions.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // The schema requires one ListOfProductions per dependency, yet the setter still accepts null.
    @XmlElement(name = "ListOfProductions", required = true)
    protected ListOfProductions listOfProductions;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConsumptionID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */


	public SSPIDTypeDC getTConsumptionID() {
		return tConsumptionID;
	}

	/**
	 * Sets the value of the tConsumptionID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */


	public void setTConsumptionID(SSPIDTypeDC value) {
		this.tConsumptionID = value;
	}

	/**
	 * Gets the value of the listOfProductions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ListOfProductions }
	 *     
	 */


	public ListOfProductions getListOfProductions() {
		return listOfProductions;
	}

	/**
	 * Sets the value of the listOfProductions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ListOfProductions }
	 *     
	 */


	public void setListOfProductions(ListOfProductions value) {
		this.listOfProductions = value;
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
     *         &lt;element name="tProduction_ID" type="tIDTypeDC" maxOccurs="unbounded"/>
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
        "tProductionID"
    })
    public static class ListOfProductions
    {
      // Bound to repeated tProduction_ID elements with no wrapper element. The schema wants at
      // least one, which nothing here enforces.
      @XmlElement(name = "tProduction_ID", required = true)
      protected List<SSPIDTypeDC> tProductionID;
      @XmlAttribute(name = "fsst", required = true)
      protected String fsst;

      /**
       * Gets the value of the tProductionID property.
       * 
       * <p>
       * This accessor method returns a reference to the live list,
       * not a snapshot. Therefore any modification you make to the
       * returned list will be present inside the JAXB object.
       * This is why there is not a <CODE>set</CODE> method for the tProductionID property.
       * 
       * <p>
       * For example, to add a new item, do as follows:
       * <pre>
       *    getTProductionID().add(newItem);
       * </pre>
       * 
       * 
       * <p>
       * Objects of the following type(s) are allowed in the list
       * {@link SSPIDTypeDC }
       * 
       * 
       */


	public List<SSPIDTypeDC> getTProductionID() {
		// Created on first access, so a new or unmarshalled instance never returns null here.
		if (tProductionID == null) {
			tProductionID = new ArrayList<SSPIDTypeDC>();
		}
		return this.tProductionID;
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

}

}
