package com.dravera.pas.hal.builder.runtimemodel.logic.internal.fscrc;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlInstanceTableDocVersion;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.gpl.config.GPLConfig;
import com.dravera.ssp.xmlmodel.v1.gpl.config.GPLConfig.TGatewayConfig;
import com.dravera.ssp.xmlmodel.v1.gpl.config.ObjectFactory;

import java.util.ArrayList;
import java.util.Collection;

/**
* Generates the GPL config documents.
*/
public final class GplConfigDocumentBuilder extends AbstractXmlWriter
{
	/** Entity type of the failsafe RPL. */
    private static final String RPL_FS_ENTITY = "ssp.platform.entity::rpl.fs";

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<SSPDocumentType> createXmlDocuments()
    {
        // application document and config document
        Collection<SSPDocumentType> docs = new ArrayList<SSPDocumentType>();
        // Order matters to callers reading the list: the application document comes first, the
        // config document second.
        docs.add(this.createApplicationDocument());
        docs.add(this.createDocument());
        return docs;
    }

    /**
     * Ctor.
     * See {@link AbstractXmlWriter#AbstractXmlWriter(IPasProject, String, String, ISystemEntity, String, String, int, boolean)}.
     *
     * @param project See {@link IPasProject}
     * @param system The system entity.
     * @param appName The application name.
     * @param converterName The converter name.
     * @param converterIndex The converter index.
     * @param byContent Flag: Header ID of documents depends on content
     */
    public GplConfigDocumentBuilder(final IPasProject project, final ISystemEntity system, String appName,
                                    final String converterName, final int converterIndex, final boolean byContent)
    {
        // Document version "1.1"; the gateway document type is both docType here and the type name
        // below.
        super(project, XmlDocUtils.getGatewayDocument(), "1.1", system, appName, converterName, converterIndex, byContent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentName()
    {
        // Name and label are built identically, so both always match.
        return this.isFailsafeGateway()?
        		XmlDocUtils.getFsGplConfigDocName(this.modelName, this.appName) : // \fs
                XmlDocUtils.getStGplConfigDocName(this.modelName, this.appName); // \st
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentTypeName()
    {
        return XmlDocUtils.getGatewayDocument();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentLabel()
    {
        return this.isFailsafeGateway()?
                XmlDocUtils.getFsGplConfigDocName(this.modelName, this.appName) : // \fs
                XmlDocUtils.getStGplConfigDocName(this.modelName, this.appName); // \st
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void populateContent(final SSPDocumentType doc)
    {
        // create content and root node
        final ObjectFactory fac = new ObjectFactory();
        final GPLConfig root = fac.createGPLConfig();

        root.setFsst(this.fsstName);
        // Change id is fixed at 1.
        root.setChid(1L);

        // create content node
        final TGatewayConfig contentNode = fac.createGPLConfigTGatewayConfig();
        contentNode.setFsst(this.fsstName);

        // add content
        root.setTGatewayConfig(contentNode);
        applyRplConfig(contentNode);
        applyMaxClients(contentNode);
        applyNameServer(contentNode);
        applyPollingInterval(contentNode);
        applyGlobalNameServer(contentNode);
		applyDevicesForGetFsCrc(contentNode);

        // add root node
        doc.getDocumentContent().getDocumentContentAny().setAny(root);
    }

	/**
	 * Adds the RPL-Entity.
	 *
	 * @param contentNode The content node.
	 */
	private void applyRplConfig(final TGatewayConfig contentNode)
    {
		// The RPL reference is always identified by name. Its MD5 is taken over this runtime
		// entity name, which is also stored as the ID name.
		final String docName = this.isFailsafeGateway() ?
		        XmlDocUtils.getFsRuntimeEntityName(this.modelName, this.appName) :
		        XmlDocUtils.getStRuntimeEntityName(this.modelName, this.appName);

		final SSPIDTypeDC rpl = new SSPIDTypeDC();
		rpl.setFsst(this.fsstName);
        final SSPIDAlgorithmTypeDC rplAlgo = new SSPIDAlgorithmTypeDC();
        rplAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME); // RPL-Entity is by name
        rplAlgo.setFsst(this.fsstName);
        rpl.setSSPIDAlgorithm(rplAlgo);

        final SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst(this.fsstName);
        md5.setValue(DocumentUtils.getMD5(docName));
        rpl.setSSPIDMD5(md5);
        rpl.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(this.fsstName, docName));

        contentNode.setConfigAssignedRPL(rpl);
    }

	/**
	 * Adds the max clients value.
	 *
	 * @param contentNode The content node.
	 */
	private void applyMaxClients(final TGatewayConfig contentNode)
    {
		// MaxClients
    	final INT16UDC valueDc = new INT16UDC();
    	valueDc.setFsst(this.fsstName);
    	// Assumes the entity is a HalGatewayEntity; any other entity type throws
    	// ClassCastException here, in applyNameServer and in applyPollingInterval.
    	valueDc.setValue(((HalGatewayEntity)this.entity).getMaxClients());
        contentNode.setConfigMaxClients(valueDc);
    }

	/**
	 * Adds the name server.
	 *
	 * @param contentNode The content node.
	 */
	private void applyNameServer(final TGatewayConfig contentNode)
    {
		// name server
    	// Depending on the instance table document version the configured name server
    	// or an invalid name is used

    	final XmlInstanceTableDocVersion instTableDocVers =
    	        XmlInstanceTableDocVersion.getInstanceTableDocVersion(
    			this.converterName, this.converterIndex, RPL_FS_ENTITY);

    	// Single reference entry with change id 1; its algorithm object is attached now and filled
    	// in by the switch below.
    	final SSPDocRefDC.SSPCHID docRef = new SSPDocRefDC.SSPCHID();
    	docRef.setChid(1L);
    	docRef.setFsst(this.fsstName);

    	final SSPDocRefDC srvrDR  = new SSPDocRefDC();

    	final SSPTSSPIDDC md5 = new SSPTSSPIDDC();
    	md5.setFsst(this.fsstName);
    	final SSPIDAlgorithmTypeDC algorithmTypeDC = new SSPIDAlgorithmTypeDC();
    	algorithmTypeDC.setFsst(this.fsstName);
    	docRef.setSSPIDAlgorithm(algorithmTypeDC);

    	StringDC serverName = null;

    	// Respect the document version
    	switch (instTableDocVers)
		{
			// Version 0.3 refers to the configured name server by content, hashing that name.
			case ZeroPointThree:
				serverName = BasicTypeFactory.getInstance().createStringDC(this.fsstName, ((HalGatewayEntity)this.entity).getConfiguredNameServer());
		    	algorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		    	md5.setValue(DocumentUtils.getMD5(serverName.getValue()));
				break;
			// Version 1.0 writes the invalid SSP ID name by name instead of the configured server.
			case OnePointZero:
				serverName = BasicTypeFactory.getInstance().createStringDC(this.fsstName, XmlDocUtils.getInvalidSspIdName());
				algorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
				md5.setValue(DocumentUtils.getMD5(serverName.getValue()));
				break;

			// For any other version the name stays null and neither algorithm nor MD5 gets a
			// value. The node is still attached with those fields empty.
			default:
				break;
		}

    	// add chid
		docRef.setSSPIDMD5(md5);
		srvrDR.setSSPIDName(serverName);
		srvrDR.setFsst(this.fsstName);
		srvrDR.getSSPCHID().add(docRef);

		// set node
		contentNode.setConfigNameServer(srvrDR);
    }

	/**
	 * Adds the polling delay time.
	 *
	 * @param contentNode The content node.
	 */
	private void applyPollingInterval(final TGatewayConfig contentNode)
    {
		// PollingInterval
        final SSPTTIMEMSDC value = new SSPTTIMEMSDC();
        value.setFsst(this.fsstName);
        value.setValue(((HalGatewayEntity)this.entity).getPollingInterval());
        contentNode.setConfigPollingInterval(value);
    }

    /**
     * Adds the global name server.
     *
     * @param contentNode The content node.
     */
    private void applyGlobalNameServer(final TGatewayConfig contentNode)
    {
        final SSPDocRefDC gateway_NS = new SSPDocRefDC();
        gateway_NS.setFsst(this.fsstName);
        // node content
        final SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst(this.fsstName);

        final SSPDocRefDC.SSPCHID docRef = new SSPDocRefDC.SSPCHID();
        docRef.setChid(1L);
        docRef.setFsst(this.fsstName);

        final SSPIDAlgorithmTypeDC algorithmTypeDC = new SSPIDAlgorithmTypeDC();
        algorithmTypeDC.setFsst(this.fsstName);
        docRef.setSSPIDAlgorithm(algorithmTypeDC);

        // correct name
        this.applyServerName(gateway_NS, algorithmTypeDC, this.getGlobalNameServerName());
        // Reads the name back from gateway_NS, so applyServerName must run first. With byContent
        // false this hashes the invalid SSP ID name, not the global name server name.
        md5.setValue(DocumentUtils.getMD5(gateway_NS.getSSPIDName().getValue()));
        docRef.setSSPIDMD5(md5);

        gateway_NS.getSSPCHID().add(docRef);

        contentNode.setConfigGlobalNameServer(gateway_NS);
	}

    /**
     * Gets the name of Global-Name-Server node.
     *
     * @return global name server name.
     */
    private String getGlobalNameServerName()
    {
        return this.isFailsafeGateway() ?
                XmlDocUtils.getFsGlobalNameServer(this.modelName, this.appName) : // \fs
                XmlDocUtils.getStGlobalNameServer(this.modelName, this.appName); // \st
    }

	/**
	 * Adds the read devices for fs crc service.
	 *
	 * @param contentNode The content node.
	 */
	private void applyDevicesForGetFsCrc(final TGatewayConfig contentNode)
    {
        final SSPDocRefDC scope_dr = new SSPDocRefDC();
        scope_dr.setFsst(this.fsstName);
        // node content
        final SSPDocRefDC.SSPCHID docRefCHID = new SSPDocRefDC.SSPCHID();
        docRefCHID.setChid(1L);
        docRefCHID.setFsst(this.fsstName);

        final SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst(this.fsstName);
        docRefCHID.setSSPIDMD5(md5);

        final SSPIDAlgorithmTypeDC algorithmTypeDC = new SSPIDAlgorithmTypeDC();
        algorithmTypeDC.setFsst(this.fsstName);
        docRefCHID.setSSPIDAlgorithm(algorithmTypeDC);

        scope_dr.getSSPCHID().add(docRefCHID);

        final SSPIDAlgorithmTypeDC contentAlgo = new SSPIDAlgorithmTypeDC();
        contentAlgo.setFsst(this.fsstName);
        contentAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

        // With byContent the entry names the CRC document by content; otherwise it gets the
        // invalid SSP ID name by name.
        this.applyServerName(scope_dr, algorithmTypeDC, this.getCrcDocumentName());
        md5.setValue(DocumentUtils.getMD5(scope_dr.getSSPIDName().getValue()));

        contentNode.setConfigDevicesForGetFSCRC(scope_dr);
	}

	/**
	 * Adds the name of a server (e.g. name server or device).
	 *
	 * @param docRef The instance-table entry.
	 * @param algorithmTypeDC the instance-table entry's algorithm type.
	 * @param serverName The server name.
	 */
	private void applyServerName(final SSPDocRefDC docRef, final SSPIDAlgorithmTypeDC algorithmTypeDC, final String serverName)
    {
		// add name
        StringDC fsIf = null;

        // depends on algorithm type
        if (this.byContent)
        {
            // The algorithm object is already attached to the caller's CHID entry, so setting it
            // here updates that entry.
            fsIf = BasicTypeFactory.getInstance().createStringDC(this.fsstName, serverName);
            algorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
        }
        else
        {
            // Without byContent the real server name is dropped entirely.
            fsIf = BasicTypeFactory.getInstance().createStringDC(this.fsstName, XmlDocUtils.getInvalidSspIdName());
            algorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
        }

        docRef.setSSPIDName(fsIf);
	}

    /**
     * Gets the CRC-Document name.
     *
     * @return crc document name.
     */
    private String getCrcDocumentName()
    {
        // Built exactly like GplConfigCrcDocumentBuilder.getDocumentName(), so with equal model
        // and app names the reference matches that document's name.
        return this.isFailsafeGateway() ?
                XmlDocUtils.getFsGplCrcConfigDocName(this.modelName, this.appName) : // \fs
                XmlDocUtils.getStGplCrcConfigDocName(this.modelName, this.appName); // \st
    }
}
