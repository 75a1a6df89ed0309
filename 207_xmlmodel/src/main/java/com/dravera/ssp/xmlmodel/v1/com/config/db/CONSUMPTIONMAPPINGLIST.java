package com.dravera.ssp.xmlmodel.v1.com.config.db;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONSUMPTIONMAPPINGLIST complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CONSUMPTIONMAPPINGLIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ConsumptionMapping" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "CONSUMPTIONMAPPINGLIST", propOrder = {
    "consumptionMapping"
})

public class CONSUMPTIONMAPPINGLIST
{
  // Optional repeating element. With field access JAXB reads and writes these fields directly
  // rather than through the getters and setters, so the field stays null until unmarshalling finds
  // an entry or the getter creates the list.
  @XmlElement(name = "ConsumptionMapping")
  protected List<ConsumptionMapping> consumptionMapping;
  // The schema marks this required, but nothing here checks it. The setter stores any String,
  // including null.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Gets the value of the consumptionMapping property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the consumptionMapping property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getConsumptionMapping().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ConsumptionMapping }
   * 
   * 
   */


	public List<ConsumptionMapping> getConsumptionMapping() {
		// Lazy creation means callers never get null. An empty list writes no ConsumptionMapping
		// elements.
		if (consumptionMapping == null) {
			consumptionMapping = new ArrayList<ConsumptionMapping>();
		}
		// This is the live list, so additions and removals change what gets marshalled.
		return this.consumptionMapping;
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
   *         &lt;element name="ListOfConsumptionElements">
   *           &lt;complexType>
   *             &lt;complexContent>
   *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *                 &lt;sequence>
   *                   &lt;element ref="{}ConsumptionElement" maxOccurs="unbounded" minOccurs="0"/>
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
      "listOfConsumptionElements"
  })
  public static class ConsumptionMapping
  {
    // The empty type name binds this class to an anonymous schema type. propOrder writes
    // tConsumption_ID before ListOfConsumptionElements.
    @XmlElement(name = "tConsumption_ID", required = true)
    protected SSPIDTypeDC tConsumptionID;
    // The schema requires exactly one ListOfConsumptionElements per mapping, yet the setter still
    // accepts null.
    @XmlElement(name = "ListOfConsumptionElements", required = true)
    protected ListOfConsumptionElements listOfConsumptionElements;
    // Each nesting level carries its own fsst attribute. Setting it here does not touch the
    // parent's or the children's.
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
	 * Gets the value of the listOfConsumptionElements property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ListOfConsumptionElements }
	 *     
	 */


	public ListOfConsumptionElements getListOfConsumptionElements() {
		return listOfConsumptionElements;
	}

	/**
	 * Sets the value of the listOfConsumptionElements property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ListOfConsumptionElements }
	 *     
	 */


	public void setListOfConsumptionElements(ListOfConsumptionElements value) {
		this.listOfConsumptionElements = value;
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
     *         &lt;element ref="{}ConsumptionElement" maxOccurs="unbounded"/>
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
        "consumptionElement"
    })
    public static class ListOfConsumptionElements
    {
      // The schema fragment above gives no minOccurs, so at least one ConsumptionElement is
      // expected. Nothing in this class enforces that.
      @XmlElement(name = "ConsumptionElement", required = true)
      protected List<ConsumptionElement> consumptionElement;
      @XmlAttribute(name = "fsst", required = true)
      protected String fsst;

      /**
       * Gets the value of the consumptionElement property.
       * 
       * <p>
       * This accessor method returns a reference to the live list,
       * not a snapshot. Therefore any modification you make to the
       * returned list will be present inside the JAXB object.
       * This is why there is not a <CODE>set</CODE> method for the consumptionElement property.
       * 
       * <p>
       * For example, to add a new item, do as follows:
       * <pre>
       *    getConsumptionElement().add(newItem);
       * </pre>
       * 
       * 
       * <p>
       * Objects of the following type(s) are allowed in the list
       * {@link ConsumptionElement }
       * 
       * 
       */


	public List<ConsumptionElement> getConsumptionElement() {
		// Same lazy pattern as the outer list. A null field and an empty list both produce no
		// ConsumptionElement children.
		if (consumptionElement == null) {
			consumptionElement = new ArrayList<ConsumptionElement>();
		}
		return this.consumptionElement;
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
       *         &lt;element name="Index" type="INT32UDC"/>
       *         &lt;element ref="{}ProductionElement" maxOccurs="unbounded"/>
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
          "index",
          "productionElement"
      })
      public static class ConsumptionElement
      {
        // propOrder writes Index before the ProductionElement entries.
        @XmlElement(name = "Index", required = true)
        protected INT32UDC index;
        // The schema expects one or more ProductionElement per ConsumptionElement, so an empty
        // list does not satisfy it.
        @XmlElement(name = "ProductionElement", required = true)
        protected List<ProductionElement> productionElement;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the index property.
         * 
         * @return
         *     possible object is
         *     {@link INT32UDC }
         *     
         */


	public INT32UDC getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT32UDC }
	 *     
	 */


	public void setIndex(INT32UDC value) {
		this.index = value;
	}

	/**
	 * Gets the value of the productionElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the productionElement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getProductionElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProductionElement }
	 * 
	 * 
	 */


	public List<ProductionElement> getProductionElement() {
		// The list is created on first access, so a freshly constructed element reports an empty
		// list rather than null.
		if (productionElement == null) {
			productionElement = new ArrayList<ProductionElement>();
		}
		return this.productionElement;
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
         *         &lt;element name="tProduction_ID" type="tIDTypeDC"/>
         *         &lt;element name="Index" type="INT32UDC"/>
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
            "tProductionID",
            "index"
        })
        public static class ProductionElement
        {
          // Both child elements are required, and propOrder writes tProduction_ID before Index.
          @XmlElement(name = "tProduction_ID", required = true)
          protected SSPIDTypeDC tProductionID;
          @XmlElement(name = "Index", required = true)
          protected INT32UDC index;
          @XmlAttribute(name = "fsst", required = true)
          protected String fsst;

          /**
           * Gets the value of the tProductionID property.
           * 
           * @return
           *     possible object is
           *     {@link SSPIDTypeDC }
           *     
           */


	public SSPIDTypeDC getTProductionID() {
		return tProductionID;
	}

	/**
	 * Sets the value of the tProductionID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */


	public void setTProductionID(SSPIDTypeDC value) {
		this.tProductionID = value;
	}

	/**
	 * Gets the value of the index property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT32UDC }
	 *     
	 */


	public INT32UDC getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT32UDC }
	 *     
	 */


	public void setIndex(INT32UDC value) {
		this.index = value;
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

}

}
