/*
 * Builds the device application document of the network manager ICC system entity, through the
 * same DocumentUtils factory and message constants as the network manager builder. Only the last
 * two arguments differ: an invalid ID from SSPIDutil takes the place of a network manager document
 * name, and the SSPID algorithm is BY_NAME.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * This class builds the device application document of the network manager ICC system entity.
 */
public class NwMgrIccDeviceApplicationXmlDocumentBuilder {

	private static final String NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;
	private static final String NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;
	private static final String NW_MGR_DEV_APP_DOCUMENT_TYPE = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;
	private static final String NW_MGR_DEV_APP_DOCUMENT_VERSION = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
	private static final String NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = 
			XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
	/**
	 * This is passed where the other builder passes its content block version, so both documents
	 * carry version 1 there.
	 */
	private static final long NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION = 1;
	
	/**
	 * Creates the Device Application Document for the network manager ICC.
	 * @param systemEntity
	 * @return SSPDocumentType the device application document
	 */
	public SSPDocumentType createNWManagerICCDeviceApplicationDocument(ISystemEntity systemEntity) {	
			// The document name comes from the same NetworkSSPIDUtils call that
			// NetworkManagerICCBuilder uses to set the entity's device application document name,
			// so the two stay in step.
			return DocumentUtils.createNewDeviceApplicationDocument(NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO,
					NW_MGR_DEV_APP_DOCUMENT_TYPE, NetworkSSPIDUtils.getDeviceApplicationDocName(systemEntity), 
					NW_MGR_DEV_APP_DOCUMENT_VERSION, NW_MGR_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME, NW_MGR_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION,
					systemEntity, SSPIDutil.getInvalidId(), SSPIDAlgorithmTypeEnumDC.BY_NAME);
	}
	
}
