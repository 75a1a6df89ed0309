package com.dravera.ssp.xmlmodel.com.config.db;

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
public class SSPCMDBCONFIG {

    // The propOrder entries above are these field names, not the XML names, and they fix the order
    // in which the child elements are written. Renaming a field without updating propOrder makes
    // JAXBContext creation fail. Element names are matched exactly as written, including case.
    @XmlElement(name = "ENTITYDATABLOCKS")
    protected List<SSPDocRefContentDC> entitydatablocks;
    // The required flag only goes into the schema metadata. On marshal, a null here is simply left
    // out, and on unmarshal a missing element leaves null unless a schema is set on the
    // unmarshaller.
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "CONSUMPTIONPRODUCTIONDEPENENCYLIST", required = true)
    protected CONSUMPTIONPRODUCTIONDEPENENCYLIST consumptionproductiondepenencylist;
    @XmlElement(name = "CONSUMPTIONMAPPINGLIST", required = true)
    protected CONSUMPTIONMAPPINGLIST consumptionmappinglist;
    // The attribute name defaults to the field name "fsst". A null value writes no attribute at
    // all.
    @XmlAttribute(required = true)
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
        // Unmarshalling leaves this field null when the document has no ENTITYDATABLOCKS, so it is
        // created on first access. Callers therefore never see null, and an empty list marshals to
        // no elements.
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
        // This can return null after reading a document that omits ProductionList, because the
        // required flag is not enforced without schema validation.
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
        // Null is accepted and makes the element disappear on the next marshal.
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
        // This returns null when the element was absent in the source document.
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
        // This returns null when the attribute was missing on input.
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
