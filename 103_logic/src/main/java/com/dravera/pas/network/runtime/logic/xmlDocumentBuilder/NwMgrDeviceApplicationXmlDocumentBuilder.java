/*
 * Builds the network manager's device application document for one system entity. It passes fixed
 * header and root settings, plus names derived from that entity, to the shared device application
 * factory in DocumentUtils. No state is kept between calls.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * 
 * Builds the network manager device application document for a given ISystemEntity.
 *
 */
public class NwMgrDeviceApplicationXmlDocumentBuilder {

	/**
	 * These texts come from XmlDocumentBuilderMessages and are read once when the class loads. The
	 * ICC builder reads the same keys, so both documents share these values.
	 */
	private static final String NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;
	private static final String NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;
	private static final String NW_MGR_DEV_APP_DOCUMENT_TYPE = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;
	private static final String NW_MGR_DEV_APP_DOCUMENT_VERSION = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
	private static final String NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
	private static final long NW_MGR_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION = 1; 
	
	/**
	 * Creates the Device Application Document for the network manager.
	 * @param systemEntity
	 * @return
	 */
	public SSPDocumentType createNWManagerDeviceApplicationDocument(ISystemEntity systemEntity) {
		// The document name comes from the entity, and the reference name is the network manager
		// document name, with BY_CONTENT as the SSPID algorithm. The ICC builder differs in
		// exactly these last two arguments.
		return DocumentUtils.createNewDeviceApplicationDocument(NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO,
				NW_MGR_DEV_APP_DOCUMENT_TYPE, NetworkSSPIDUtils.getDeviceApplicationDocName(systemEntity), NW_MGR_DEV_APP_DOCUMENT_VERSION, 
				NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION, systemEntity,
				NetworkSSPIDUtils.getNetworkManagerDocumentName(systemEntity), SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
	}
	
}
