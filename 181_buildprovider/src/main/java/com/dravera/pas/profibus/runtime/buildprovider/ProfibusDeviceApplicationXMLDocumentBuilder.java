/*
 * Builds the device application document for one Profibus runtime configuration. It hands
 * DocumentUtils fixed header strings loaded from XmlDocumentBuilderMessages, two document names
 * derived from the configuration by ProfibusDomainLogic, and a unit value of 1.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

public class ProfibusDeviceApplicationXMLDocumentBuilder {

	/**
	 * These constants are copied once, when the class initializes, from the NLS fields of
	 * XmlDocumentBuilderMessages, so that class's bundle has already been loaded by then.
	 */
	private static final String documentRootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;
	private static final String headerBlockInfo = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;
	private static final String documentType = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;
	private static final String documentVersion = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;
	private static final String documentContentRootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;
	/**
	 * Passed unchanged as the unit argument of createNewDeviceApplicationDocument.
	 */
	private static final long unit = 1;
	
	public SSPDocumentType createProfibusDevAppl(ProfibusRuntimeConfiguration prc) {
		// Both the device application name and the generic document name come from the same
		// configuration, and the BY_CONTENT ID algorithm is requested.
		return DocumentUtils.createNewDeviceApplicationDocument(
				documentRootInfoName, headerBlockInfo, documentType, 
				ProfibusDomainLogic.getDeviceApplicationDocName(prc),
				documentVersion, documentContentRootInfoName, unit, prc, ProfibusDomainLogic.getGenericDocName(prc),SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		
	}

}
