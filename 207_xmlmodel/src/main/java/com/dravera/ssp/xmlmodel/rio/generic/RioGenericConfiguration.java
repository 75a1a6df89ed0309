package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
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
 * Field access binds the protected fields by their names. The propOrder entries vWenable and
 * vwDocLink must match those field names exactly, not the getter names getVWenable and
 * getVWDocLink. Renaming a field without updating propOrder breaks context creation. The empty
 * type name marks an anonymous type, so this class appears only as the RioGenericConfiguration
 * root element. Children are written in the listed order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "documentTranslationList",
        "dataFlow",
        "dataFlowMapping",
        "cycleTimeList",
        "vWenable",
        "vwDocLink"
})
@XmlRootElement(name = "RioGenericConfiguration")
public class RioGenericConfiguration {

    // All six elements are required in the schema, but nothing here enforces it. A fresh instance
    // returns null from every getter until the matching setter is called.
    @XmlElement(name = "DocumentTranslationList", required = true)
    protected DocumentTranslationList documentTranslationList;
    @XmlElement(name = "DataFlow", required = true)
    protected SSPDataflowBlockDC dataFlow;
    @XmlElement(name = "DataFlowMapping", required = true)
    protected DataFlowMapping dataFlowMapping;
    @XmlElement(name = "CycleTimeList", required = true)
    protected CycleTimeList cycleTimeList;
    @XmlElement(name = "VWenable", required = true)
    protected INT32UST vWenable;
    // The XML name VWDocLink differs in case from the field name vwDocLink. The XML name comes
    // only from this annotation, so renaming the field changes propOrder but not the element name.
    @XmlElement(name = "VWDocLink", required = true)
    protected SSPDocRefDC vwDocLink;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the documentTranslationList property.
     *
     * @return possible object is
     * {@link DocumentTranslationList }
     */
    public DocumentTranslationList getDocumentTranslationList() {
        return documentTranslationList;
    }

    /**
     * Sets the value of the documentTranslationList property.
     *
     * @param value allowed object is
     *              {@link DocumentTranslationList }
     */
    public void setDocumentTranslationList(DocumentTranslationList value) {
        this.documentTranslationList = value;
    }

    /**
     * Gets the value of the dataFlow property.
     *
     * @return possible object is
     * {@link SSPDataflowBlockDC }
     */
    public SSPDataflowBlockDC getDataFlow() {
        return dataFlow;
    }

    /**
     * Sets the value of the dataFlow property.
     *
     * @param value allowed object is
     *              {@link SSPDataflowBlockDC }
     */
    public void setDataFlow(SSPDataflowBlockDC value) {
        this.dataFlow = value;
    }

    /**
     * Gets the value of the dataFlowMapping property.
     *
     * @return possible object is
     * {@link DataFlowMapping }
     */
    public DataFlowMapping getDataFlowMapping() {
        return dataFlowMapping;
    }

    /**
     * Sets the value of the dataFlowMapping property.
     *
     * @param value allowed object is
     *              {@link DataFlowMapping }
     */
    public void setDataFlowMapping(DataFlowMapping value) {
        this.dataFlowMapping = value;
    }

    /**
     * Gets the value of the cycleTimeList property.
     *
     * @return possible object is
     * {@link CycleTimeList }
     */
    public CycleTimeList getCycleTimeList() {
        return cycleTimeList;
    }

    /**
     * Sets the value of the cycleTimeList property.
     *
     * @param value allowed object is
     *              {@link CycleTimeList }
     */
    public void setCycleTimeList(CycleTimeList value) {
        this.cycleTimeList = value;
    }

    /**
     * Gets the value of the vWenable property.
     *
     * @return possible object is
     * {@link INT32UST }
     */
    public INT32UST getVWenable() {
        return vWenable;
    }

    /**
     * Sets the value of the vWenable property.
     *
     * @param value allowed object is
     *              {@link INT32UST }
     */
    public void setVWenable(INT32UST value) {
        this.vWenable = value;
    }

    /**
     * Gets the value of the vwDocLink property.
     *
     * @return possible object is
     * {@link SSPDocRefDC }
     */
    public SSPDocRefDC getVWDocLink() {
        return vwDocLink;
    }

    /**
     * Sets the value of the vwDocLink property.
     *
     * @param value allowed object is
     *              {@link SSPDocRefDC }
     */
    public void setVWDocLink(SSPDocRefDC value) {
        this.vwDocLink = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "documentTranslation"
    })
    public static class DocumentTranslationList {

        // This nested anonymous type is written only inside RioGenericConfiguration. Its entries
        // are optional, so an empty DocumentTranslationList element still needs its required fsst
        // attribute set.
        @XmlElement(name = "DocumentTranslation")
        protected List<DocumentTranslationEntry> documentTranslation;
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the documentTranslation property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the documentTranslation property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDocumentTranslation().add(newItem);
         * </pre>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DocumentTranslationEntry }
         */
        public List<DocumentTranslationEntry> getDocumentTranslation() {
            // The list is created lazily, so the result is never null. It is the live list, with
            // no setter, so items are added through the returned reference.
            if (documentTranslation == null) {
                documentTranslation = new ArrayList<DocumentTranslationEntry>();
            }
            return this.documentTranslation;
        }

        /**
         * Gets the value of the fsst property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
