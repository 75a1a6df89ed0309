package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * This will provide methods to create ProfisafeDeviceApplication
 * XMLDocumentType.
 */
public class ProfisafeDeviceApplicationXMLDocumentBuilder {

	/**
	 * This will create the device application document
	 * 
	 * @param parentModelProject
	 * @param runtimeConfiguration
	 * @return the created document
	 */
	public SSPDocumentType createProfibusDevAppl(
			final IPasProject parentModelProject,
			final ProfisafeRuntimeConfiguration runtimeConfiguration) {

		// Builds the device application document from the fixed message strings at revision 1.
		// Both the document name and the generic name come from the project and the runtime
		// configuration. BY_CONTENT selects content-based identification.
		final SSPDocumentType xmlDocument = DocumentUtils
				.createNewDeviceApplicationDocument(
						rootInfoName,
						headerBlockInfo,
						documentType,
						ProfibusDomainLogic.getDeviceApplicationDocName(parentModelProject, runtimeConfiguration),
						documentVersion,
						contentRootInfoName,
						initialRevision,
						runtimeConfiguration,
						ProfibusDomainLogic.getGenericDocName(parentModelProject, runtimeConfiguration),
						SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

		// The document is returned as created; no content is added here.
		return xmlDocument;
	}

	/** Name of the DeviceApplication root element */
	private final static String rootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;

	/** Text of the DeviceApplication document header block info */
	private final static String headerBlockInfo = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;

	/** type of the DeviceApplication document */
	private final static String documentType = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;

	/** version of the DeviceApplication document */
	private final static String documentVersion = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;

	/** Name of the DeviceApplication document content root info */
	private final static String contentRootInfoName = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;

	/** Initial revision number of the DeviceApplication document */
	private final static long initialRevision = 1;
}
