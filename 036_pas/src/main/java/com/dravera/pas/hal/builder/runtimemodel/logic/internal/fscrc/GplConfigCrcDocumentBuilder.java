package com.dravera.pas.hal.builder.runtimemodel.logic.internal.fscrc;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.gpl.config.crc.GPLConfigCRC;
import com.dravera.ssp.xmlmodel.gpl.config.crc.GPLConfigCRC.DeviceProjectChecksumList;
import com.dravera.ssp.xmlmodel.gpl.config.crc.ObjectFactory;

import java.util.ArrayList;
import java.util.Collection;

/**
* Generates the GPL config CRC document.
*/
public final class GplConfigCrcDocumentBuilder extends AbstractXmlWriter
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<SSPDocumentType> createXmlDocuments()
    {
        // Yields exactly one document, the CRC config. Unlike GplConfigDocumentBuilder, no
        // application document is produced.
        Collection<SSPDocumentType> docs = new ArrayList<SSPDocumentType>();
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
    public GplConfigCrcDocumentBuilder(final IPasProject project, final ISystemEntity system, String appName,
                                       final String converterName, final int converterIndex, final boolean byContent)
    {
        // Document version "0.1"; the gateway document type is passed as docType.
        super(project, XmlDocUtils.getGatewayDocument(), "0.1", system, appName, converterName, converterIndex, byContent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentName()
    {
        // Name and label are built identically, so both always match.
        return this.isFailsafeGateway()?
        		XmlDocUtils.getFsGplCrcConfigDocName(this.modelName, this.appName) : // \fs
		        XmlDocUtils.getStGplCrcConfigDocName(this.modelName, this.appName); // \st
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentTypeName()
    {
        // The type is the gateway CRC content, not the gateway document passed to the constructor.
        return XmlDocUtils.getGatewayCrcDocumentContent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDocumentLabel()
    {
        return this.isFailsafeGateway()?
                XmlDocUtils.getFsGplCrcConfigDocName(this.modelName, this.appName) : // \fs
                XmlDocUtils.getStGplCrcConfigDocName(this.modelName, this.appName); // \st
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void populateContent(final SSPDocumentType doc)
    {
        // create content and root node
        final ObjectFactory fac = new ObjectFactory();
        final GPLConfigCRC root = fac.createGPLConfigCRC();

        root.setFsst(this.fsstName);
        // Change id is fixed at 1.
        root.setChid(1L);
        // Walks entity, parent device, parent network runtime; a null anywhere in that chain
        // throws.
        applyProjectChecksum(root);
        applyDeviceChecksumList(root, fac);

        // add root node
        doc.getDocumentContent().getDocumentContentAny().setAny(root);
    }

	/**
	 * Applies the project checksum.
	 *
	 * @param root The root.
	 */
	private void applyProjectChecksum(final GPLConfigCRC root)
	{
		// project checksum
        root.setFSProjectChecksum(BasicTypeFactory.getInstance().createINT32UDC(this.fsstName,
                this.entity.getParentDevice().getParentNetworkRuntime().getProjectFSChecksum()));
	}

	/**
	 * Applies the device checksum list.
	 *
	 * @param root The root.
	 * @param factory Xml node factory.
	 */
	private void applyDeviceChecksumList(final GPLConfigCRC root, final ObjectFactory factory)
	{
		// device checksum
        final DeviceProjectChecksumList devicesChecksumList = factory.createGPLConfigCRCDeviceProjectChecksumList();
        // The list is written with only fsst set and no device entries.
        devicesChecksumList.setFsst(this.fsstName);

        // devices are empty
        root.setDeviceProjectChecksumList(devicesChecksumList);
	}


}
