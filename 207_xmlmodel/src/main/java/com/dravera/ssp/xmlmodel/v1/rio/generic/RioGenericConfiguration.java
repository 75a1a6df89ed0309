package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type (empty name) with FIELD access. propOrder names the fields, so "vWenable" has to
 * match the field even though the accessors use VWenable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "documentTranslationList",
    "dataFlow",
    "dataFlowMapping",
    "cycleTimeList",
    "vWenable",
    "vwDocLink",
    "entitydatablocks"
})
@XmlRootElement(name = "RioGenericConfiguration")
public class RioGenericConfiguration {

    // DocumentTranslationList is the nested class below, not a top-level type.
    @XmlElement(name = "DocumentTranslationList", required = true)
    protected DocumentTranslationList documentTranslationList;
    @XmlElement(name = "DataFlow", required = true)
    protected SSPDataflowBlockDC dataFlow;
    @XmlElement(name = "DataFlowMapping", required = true)
    protected DataFlowMapping dataFlowMapping;
    @XmlElement(name = "CycleTimeList", required = true)
    protected CycleTimeList cycleTimeList;
    // The field, XML name and accessor spellings all differ: vWenable, VWenable and getVWenable.
    // Only the field name and the XML name affect binding.
    @XmlElement(name = "VWenable", required = true)
    protected INT32UST vWenable;
    @XmlElement(name = "VWDocLink", required = true)
    protected SSPDocRefDC vwDocLink;
    // The element name ENTITYDATABLOCKS comes from this annotation, not from the field name.
    // Renaming the field only requires changing propOrder.
    @XmlElement(name = "ENTITYDATABLOCKS", required = true)
    protected SSPDocRefContentDC entitydatablocks;
    // Attribute name taken from the field. Like the required elements, it stays null if the input
    // lacks it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the documentTranslationList property.
     *
     * @return
     *     possible object is
     *     {@link DocumentTranslationList }
     *
     */
    public DocumentTranslationList getDocumentTranslationList() {
        return documentTranslationList;
    }

    /**
     * Sets the value of the documentTranslationList property.
     *
     * @param value
     *     allowed object is
     *     {@link DocumentTranslationList }
     *
     */
    public void setDocumentTranslationList(DocumentTranslationList value) {
        this.documentTranslationList = value;
    }

    /**
     * Gets the value of the dataFlow property.
     *
     * @return
     *     possible object is
     *     {@link SSPDataflowBlockDC }
     *
     */
    public SSPDataflowBlockDC getDataFlow() {
        return dataFlow;
    }

    /**
     * Sets the value of the dataFlow property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPDataflowBlockDC }
     *
     */
    public void setDataFlow(SSPDataflowBlockDC value) {
        this.dataFlow = value;
    }

    /**
     * Gets the value of the dataFlowMapping property.
     *
     * @return
     *     possible object is
     *     {@link DataFlowMapping }
     *
     */
    public DataFlowMapping getDataFlowMapping() {
        return dataFlowMapping;
    }

    /**
     * Sets the value of the dataFlowMapping property.
     *
     * @param value
     *     allowed object is
     *     {@link DataFlowMapping }
     *
     */
    public void setDataFlowMapping(DataFlowMapping value) {
        this.dataFlowMapping = value;
    }

    /**
     * Gets the value of the cycleTimeList property.
     *
     * @return
     *     possible object is
     *     {@link CycleTimeList }
     *
     */
    public CycleTimeList getCycleTimeList() {
        return cycleTimeList;
    }

    /**
     * Sets the value of the cycleTimeList property.
     *
     * @param value
     *     allowed object is
     *     {@link CycleTimeList }
     *
     */
    public void setCycleTimeList(CycleTimeList value) {
        this.cycleTimeList = value;
    }

    /**
     * Gets the value of the vWenable property.
     *
     * @return
     *     possible object is
     *     {@link INT32UST }
     *
     */
    public INT32UST getVWenable() {
        return vWenable;
    }

    /**
     * Sets the value of the vWenable property.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *
     */
    public void setVWenable(INT32UST value) {
        this.vWenable = value;
    }

    /**
     * Gets the value of the vwDocLink property.
     *
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *
     */
    public SSPDocRefDC getVWDocLink() {
        return vwDocLink;
    }

    /**
     * Sets the value of the vwDocLink property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *
     */
    public void setVWDocLink(SSPDocRefDC value) {
        this.vwDocLink = value;
    }

    /**
     * Gets the value of the entitydatablocks property.
     *
     * @return
     *     possible object is
     *     {@link SSPDocRefContentDC }
     *
     */
    public SSPDocRefContentDC getENTITYDATABLOCKS() {
        return entitydatablocks;
    }

    /**
     * Sets the value of the entitydatablocks property.
     *
     * @param value
     *     allowed object is
     *     {@link SSPDocRefContentDC }
     *
     */
    public void setENTITYDATABLOCKS(SSPDocRefContentDC value) {
        this.entitydatablocks = value;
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





    // Static nested class with its own anonymous type. It exists only as the
    // DocumentTranslationList child of RioGenericConfiguration.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "documentTranslation"
    })
    public static class DocumentTranslationList {

        // Optional and repeatable. Any number of DocumentTranslation entries, including none, is
        // accepted.
        @XmlElement(name = "DocumentTranslation")
        protected List<DocumentTranslationEntry> documentTranslation;
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the documentTranslation property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the documentTranslation property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDocumentTranslation().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DocumentTranslationEntry }
         *
         *
         */
        public List<DocumentTranslationEntry> getDocumentTranslation() {
            // Created on first access, so the getter never returns null. Entries added to the
            // returned list are marshalled with this object.
            if (documentTranslation == null) {
                documentTranslation = new ArrayList<>();
            }
            return this.documentTranslation;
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
