package com.dravera.pas.hal.builder.runtimemodel.logic.internal.fscrc;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.Collection;

/**
 * Abstract implementation of an XML-Writer.
 * Derived Writers must implement the methods centralized here.
 */
public abstract class AbstractXmlWriter
{

	/**
	 * The fsst name set on all nodes.
	 */
	protected final String fsstName = Fsst.ST.getName();

	/**
	 * The default document version.
	 */
	protected final int defaultVersion = 1;

	/**
	 * Flag: Header ID of documents depends on content.
	 * If <code>false</code>, content doesn't influence the header ID.
	 */
	protected final boolean byContent;

	/**
	 * The system entity to which documents belong to.
	 */
	protected final ISystemEntity entity;

	/**
	 * The application name.
	 */
	protected final String appName;

	/**
	 * The name of the project's model.
	 */
	protected final String modelName;

	/**
	 * The converter name.
	 */
	protected final String converterName;

	/**
	 * The converter index.
	 */
	protected final int converterIndex;

	/**
	 * The document version.
	 */
	protected final String docVersion;

	/**
	 * The gateway doc name.
	 */
	protected final String gatewayDocName;

	/**
	 * Creates all XML-documents.
	 *
	 * @return collection with generated documents.
	 */
	public abstract Collection<SSPDocumentType> createXmlDocuments();

	/**
	 * Gets document name - document type or application document.
	 *
	 * @return document name.
	 */
	protected abstract String getDocumentName();

	/**
	 * Gets document type.
	 *
	 * @return document type.
	 */
	protected abstract String getDocumentTypeName();

	/**
	 * Gets document label.
	 *
	 * @return label
	 */
	protected abstract String getDocumentLabel();

	/**
	 * Populates document content with data
	 *
	 * @param doc The document.
	 */
	protected abstract void populateContent(SSPDocumentType doc);

	/**
	 * Ctor.
	 *
	 * @param project See {@link IPasProject}
	 * @param docType The document type.
	 * @param docVersion The document version.
	 * @param system The system entity.
	 * @param appName The application name.
	 * @param converterName The converter name.
	 * @param converterIndex The converter index.
	 * @param byContent Flag: Header ID of documents depends on content
	 */
	protected AbstractXmlWriter(final IPasProject project, String docType, String docVersion,
	        final ISystemEntity system, String appName, final String converterName,
	        final int converterIndex, final boolean byContent)
	{
		// Only the model name is read from the project, and the project itself is not kept.
		// Project and model must be non-null at construction.
		this.byContent = byContent;
        this.docVersion = docVersion;
		this.gatewayDocName = docType;
		this.entity = system;
        this.appName = appName;
        this.modelName = project.getModel().getName();
        this.converterName = converterName;
        this.converterIndex = converterIndex;
	}

    /**
     * Creates the gateway device application document.
     *
     * @return the ApplyData document.
     */
    protected SSPDocumentType createApplicationDocument()
    {
        // create document
        String docName = this.isFailsafeGateway() ?
                XmlDocUtils.getFsPlcGatewayDeviceApplicationDocName(modelName, appName) : // \fs
                XmlDocUtils.getStPlcGatewayDeviceApplicationDocName(modelName, appName); // \st
        // The application document always uses BY_CONTENT and version "0.1", whatever the
        // byContent flag or docVersion field say. Its content name is the subclass's
        // getDocumentName().
        SSPDocumentType document = DocumentUtils.createNewDeviceApplicationDocument(
                XmlDocUtils.getPstConfigDocumentName(),
                XmlDocUtils.getPstConfigDocumentHeaderName(),
                XmlDocUtils.getSfwDabConfigDocumentName(),
                docName,
                "0.1",
                XmlDocUtils.getPstConfigDocumentContent(),
                defaultVersion,
                this.entity,
                this.getDocumentName(),
                SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

        // Registered with defaultVersion (1) and Fsst.ST, also for the failsafe gateway;
        // docVersion is not used here.
        XmlDocUtils.addToDocumentConverterMap(document, appName, converterName,
                converterIndex, defaultVersion, Fsst.ST, entity.getEntityName());

        document.toString();
        return document;
    }

	/**
	 * Creates the document and populates its content.
	 *
	 * @return the document.
	 */
	protected SSPDocumentType createDocument()
	{
		// create document
		final SSPDocumentType document = DocumentUtils.createNewDocument(
                "ssp.platform.sw_domain::pst.document.v1",
                "ssp.platform.sw_domain::pst.document.header.v1",
		        this.getDocumentTypeName(),
		        this.getDocumentLabel(),
		        this.docVersion,
		        XmlDocUtils.getDocContentRootInfo());

		// Subclass content is filled in first, so the document is complete when it is added to the
		// converter map.
		this.populateContent(document);

		// Same converter registration as the application document: defaultVersion, not docVersion,
		// with Fsst.ST.
		XmlDocUtils.addToDocumentConverterMap(document, appName, this.converterName,
		        this.converterIndex, this.defaultVersion, Fsst.ST, this.entity.getEntityName());

		return document;
	}

	/**
	 * Checks if system entity is the fs-gateway.
	 *
	 * @return <code>true</code> if it is the fs-gateway, otherwise <code>false</code>.
	 */
	protected final boolean isFailsafeGateway()
	{
	    // The name comparison ignores case. It throws if the entity's instance name is null.
	    // Subclass names, labels and references all branch on this result.
	    return this.entity.getInstanceName().equalsIgnoreCase(XmlDocUtils.getFsGatewayInstanceName());
	}

}
