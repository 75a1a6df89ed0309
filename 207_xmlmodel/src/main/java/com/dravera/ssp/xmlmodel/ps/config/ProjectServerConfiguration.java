package com.dravera.ssp.xmlmodel.ps.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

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
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "projectServerId", "remoteProjectServerId", "documentList" })
@XmlRootElement(name = "ProjectServerConfiguration")
public class ProjectServerConfiguration {

    // With field access, JAXB reads and writes these fields directly and never calls the getters
    // or setters. A check added to a setter therefore does not run during unmarshalling. The names
    // in propOrder must match these field names, and a rename that leaves propOrder behind makes
    // JAXBContext creation fail. Elements are written in that order: ProjectServerId,
    // RemoteProjectServerId, DocumentList.
    @XmlElement(name = "ProjectServerId", required = true)
    protected SSPIDTypeDC projectServerId;
    // This element is optional. When it is absent from the input, the field stays null after
    // unmarshalling. A null value writes no element.
    @XmlElement(name = "RemoteProjectServerId")
    protected SSPIDTypeDC remoteProjectServerId;
    @XmlElement(name = "DocumentList", required = true)
    protected ProjectServerConfiguration.DocumentList documentList;
    // With no name given, the attribute takes the field name, fsst. Renaming this field renames
    // the attribute in the XML. The same holds for the fsst attributes of DocumentList and
    // DocumentDescription. The required flag shapes the schema only. Without schema validation, a
    // null value here is left out when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the projectServerId property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getProjectServerId() {
        return projectServerId;
    }

    /**
     * Sets the value of the projectServerId property.
     * 
     * @param value
     *                  allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setProjectServerId(SSPIDTypeDC value) {
        this.projectServerId = value;
    }

    /**
     * Gets the value of the remoteProjectServerId property.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getRemoteProjectServerId() {
        return remoteProjectServerId;
    }

    /**
     * Sets the value of the remoteProjectServerId property.
     * 
     * @param value
     *                  allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setRemoteProjectServerId(SSPIDTypeDC value) {
        this.remoteProjectServerId = value;
    }

    /**
     * Gets the value of the documentList property.
     * 
     * @return possible object is
     *         {@link ProjectServerConfiguration.DocumentList }
     * 
     */
    public ProjectServerConfiguration.DocumentList getDocumentList() {
        return documentList;
    }

    /**
     * Sets the value of the documentList property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link ProjectServerConfiguration.DocumentList }
     * 
     */
    public void setDocumentList(ProjectServerConfiguration.DocumentList value) {
        this.documentList = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *                  allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "documentDescription" })
    public static class DocumentList {

        // Each DocumentDescription element in the input becomes one entry, kept in document order.
        // The field stays null until unmarshalling or the getter fills it.
        @XmlElement(name = "DocumentDescription", required = true)
        protected List<ProjectServerConfiguration.DocumentList.DocumentDescription> documentDescription;
        @XmlAttribute(required = true)
        protected String fsst;

        /**
         * Gets the value of the documentDescription property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the documentDescription property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getDocumentDescription().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link
         * ProjectServerConfiguration.DocumentList.DocumentDescription }
         * 
         * 
         */
        public List<ProjectServerConfiguration.DocumentList.DocumentDescription> getDocumentDescription() {
            // Creating the list on first access means this getter never returns null, so callers
            // can add to it directly. An empty list writes no DocumentDescription element, even
            // though that element is marked required.
            if (documentDescription == null) {
                documentDescription = new ArrayList<ProjectServerConfiguration.DocumentList.DocumentDescription>();
            }
            return this.documentDescription;
        }

        /**
         * Gets the value of the fsst property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         * 
         * @param value
         *                  allowed object is {@link String }
         * 
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "documentId" })
        public static class DocumentDescription {

            @XmlElement(name = "DocumentId", required = true)
            protected SSPDocRefDC documentId;
            // The explicit name StorageType fixes the attribute name. This field can be renamed
            // without changing the XML.
            @XmlAttribute(name = "StorageType", required = true)
            protected String storageType;
            @XmlAttribute(required = true)
            protected String fsst;

            /**
             * Gets the value of the documentId property.
             * 
             * @return possible object is {@link SSPDocRefDC }
             * 
             */
            public SSPDocRefDC getDocumentId() {
                return documentId;
            }

            /**
             * Sets the value of the documentId property.
             * 
             * @param value
             *                  allowed object is {@link SSPDocRefDC }
             * 
             */
            public void setDocumentId(SSPDocRefDC value) {
                this.documentId = value;
            }

            /**
             * Gets the value of the storageType property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getStorageType() {
                return storageType;
            }

            /**
             * Sets the value of the storageType property.
             * 
             * @param value
             *                  allowed object is {@link String }
             * 
             */
            public void setStorageType(String value) {
                this.storageType = value;
            }

            /**
             * Gets the value of the fsst property.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getFsst() {
                return fsst;
            }

            /**
             * Sets the value of the fsst property.
             * 
             * @param value
             *                  allowed object is {@link String }
             * 
             */
            public void setFsst(String value) {
                this.fsst = value;
            }

        }

    }

}
