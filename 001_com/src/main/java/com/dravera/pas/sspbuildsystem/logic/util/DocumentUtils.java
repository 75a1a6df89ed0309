package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the common parts of the SSP XML documents: the document frame (root info, header and
 * content holder), SSP ids and document references.
 */
public class DocumentUtils {

	/** fsst attribute of standard (non fail-safe) data */
	public static final String ST = "st"; //$NON-NLS-1$

	/** fsst attribute of fail-safe data */
	public static final String FS = "fs"; //$NON-NLS-1$

	private DocumentUtils() {
	}

	/**
	 * @return the SSP id of the string: the first 8 bytes of the MD5 of its ASCII bytes
	 */
	public static byte[] getMD5(String str) {
		return MD5Calculator.toMD5(str);
	}

	/**
	 * Creates a new document with block version 1 for the root, header and content block.
	 */
	public static SSPDocumentType createNewDocument(String rootInfoName, String headerBlockInfoName, String documentType,
			String documentName, String documentVersion, String contentRootInfoName) {
		return createNewDocument(rootInfoName, headerBlockInfoName, documentType, documentName, documentVersion,
				contentRootInfoName, 1L, 1L, 1L);
	}

	/**
	 * Creates a new document: its root info, header (header block info, type, name, version) and an
	 * empty content for the caller to fill through getDocumentContent().getDocumentContentAny().
	 * All SSP ids are by name.
	 */
	public static SSPDocumentType createNewDocument(String rootInfoName, String headerBlockInfoName, String documentType,
			String documentName, String documentVersion, String contentRootInfoName, long rootBlockVersion,
			long headerBlockVersion, long contentBlockVersion) {
		SSPDocumentType document = new SSPDocumentType();
		document.setDocumentRootInfo(createBlockInfo(rootInfoName, rootBlockVersion));

		SSPDocumentHeaderType header = new SSPDocumentHeaderType();
		header.setDocumentHeaderBlockInfo(createBlockInfo(headerBlockInfoName, headerBlockVersion));
		header.setDocumentType(createSSPIDTypeDH(documentType));
		header.setDocumentName(documentName);
		header.setDocumentVersion(documentVersion);
		document.setDocumentHeader(header);

		SSPDocumentContentType content = new SSPDocumentContentType();
		content.setDocumentContentRootInfo(createBlockInfo(contentRootInfoName, contentBlockVersion));
		content.setDocumentContentAny(new SSPDocumentContentAnyType());
		document.setDocumentContent(content);
		return document;
	}

	/**
	 * Creates the device application document of a system entity: a new document (block version
	 * 1 for root and header, blockVersion for the content) holding the entity's common device
	 * application configuration. It names the entity's logical id, for each channel its physical
	 * id and device application type id (from the entity's device application), the diagnostic
	 * runtime and the project server of its device, and refers to the entity's configuration
	 * document with the given algorithm on each channel. An entity on more than one channel is
	 * fail-safe.
	 */
	public static SSPDocumentType createNewDeviceApplicationDocument(String rootInfoName, String headerBlockInfoName,
			String documentType, String documentName, String documentVersion, String contentRootInfoName,
			long blockVersion, ISystemEntity entity, String configurationDocumentName,
			SSPIDAlgorithmTypeEnumDC algorithm) {
		SSPDocumentType document = createNewDocument(rootInfoName, headerBlockInfoName, documentType, documentName,
				documentVersion, contentRootInfoName, 1L, 1L, blockVersion);
		String fsst = entity.getNumberOfChannelsEntityRunsOn() > 1 ? FS : ST;
		PilzDevice device = entity.getParentDevice();

		DAConfCommon daConfCommon = new DAConfCommon();
		daConfCommon.setFsst(fsst);
		daConfCommon.setLogicalDeviceApplicationID(createSSPIDTypeDC(entity.getLogicalId(), fsst));
		List<SSPDocRefDC.SSPCHID> configDocIds = new ArrayList<SSPDocRefDC.SSPCHID>();
		for (ChannelInformation channel : entity.getDeviceApplication().getChannelInformation()) {
			daConfCommon.getPhysicalDeviceApplicationID().add(
					createSSPIDChannelType(channel.getChannelId(), channel.getPhysicalId(), fsst));
			daConfCommon.getDeviceApplicationTypeID().add(
					createSSPIDChannelType(channel.getChannelId(), channel.getDeviceApplicationTypeId(), fsst));
			configDocIds.add(createSSPCHID(channel.getChannelId(), algorithm, getMD5(configurationDocumentName), fsst));
		}
		String diagnosticRtId = device.getDiagnosticRtId() != null ? device.getDiagnosticRtId() : SSPIDutil.getInvalidId();
		daConfCommon.setDiagnosticRTID(createSSPIDTypeDC(diagnosticRtId, fsst));
		String projectServerId = device.getProjectServerId() != null ? device.getProjectServerId()
				: SSPIDutil.getProjectServerId(device.getDeviceName());
		daConfCommon.setProjectServerID(createSSPIDTypeDC(projectServerId, fsst));
		daConfCommon.setDAConfigSpecificDocID(createSSPDocRefDC(configurationDocumentName, fsst, configDocIds));

		document.getDocumentContent().getDocumentContentAny().setAny(daConfCommon);
		return document;
	}

	private static SSPIDTypeDC createSSPIDTypeDC(String name, String fsst) {
		return createSSPIDTypeDC(name, SSPIDAlgorithmTypeEnumDC.BY_NAME, getMD5(name), fsst);
	}

	private static SSPIDChannelType createSSPIDChannelType(long chid, String name, String fsst) {
		SSPIDChannelType id = new SSPIDChannelType();
		id.setChid(chid);
		id.setFsst(fsst);
		id.setSSPIDName(createStringDC(name, fsst));
		id.setSSPIDAlgorithm(createAlgorithm(SSPIDAlgorithmTypeEnumDC.BY_NAME, fsst, null));
		id.setSSPIDMD5(createSSPTSSPIDDC(getMD5(name), fsst));
		return id;
	}

	private static BlockInfoTypeDH createBlockInfo(String name, long version) {
		BlockInfoTypeDH blockInfo = new BlockInfoTypeDH();
		blockInfo.setBlockID(createSSPIDTypeDH(name));
		blockInfo.setBlockVersion(version);
		return blockInfo;
	}

	private static SSPIDTypeDH createSSPIDTypeDH(String name) {
		SSPIDTypeDH id = new SSPIDTypeDH();
		id.setSSPIDName(name);
		SSPIDAlgorithmTypeDH algorithm = new SSPIDAlgorithmTypeDH();
		algorithm.setValue(SSPIDAlgorithmTypeEnumDH.BY_NAME);
		id.setSSPIDAlgorithm(algorithm);
		id.setSSPIDMD5(getMD5(name));
		return id;
	}

	/**
	 * Reads a device application document back into the entity's device application: the document
	 * name and, for each channel, its physical and type id. Documents of other content leave the
	 * entity unchanged.
	 */
	public static void parseDeviceApplicationDocument(SSPDocumentType document, ISystemEntity entity) {
		Object content = document.getDocumentContent().getDocumentContentAny().getAny();
		if (!(content instanceof DAConfCommon)) {
			return;
		}
		DAConfCommon conf = (DAConfCommon) content;
		DeviceApplication application = entity.getDeviceApplication();
		if (application == null) {
			application = ModelFactory.eINSTANCE.createDeviceApplication();
			entity.setDeviceApplication(application);
		}
		application.setDeviceApplicationDocumentName(getDocumentName(document));
		application.getChannelInformation().clear();
		for (int i = 0; i < conf.getPhysicalDeviceApplicationID().size(); i++) {
			SSPIDChannelType physical = conf.getPhysicalDeviceApplicationID().get(i);
			ChannelInformation channel = ModelFactory.eINSTANCE.createChannelInformation();
			channel.setChannelId((int) physical.getChid());
			channel.setPhysicalId(physical.getSSPIDName().getValue());
			if (i < conf.getDeviceApplicationTypeID().size()) {
				channel.setDeviceApplicationTypeId(conf.getDeviceApplicationTypeID().get(i).getSSPIDName().getValue());
			}
			application.getChannelInformation().add(channel);
		}
	}

	/**
	 * @return the name in the document header
	 */
	public static String getDocumentName(SSPDocumentType document) {
		return document.getDocumentHeader().getDocumentName();
	}

	/**
	 * @return the SSP id name of the document type in the header
	 */
	public static String getDocumentType(SSPDocumentType document) {
		return document.getDocumentHeader().getDocumentType().getSSPIDName();
	}

	/**
	 * Creates an SSP id whose parts all carry the given fsst.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String name, SSPIDAlgorithmTypeEnumDC algorithm, byte[] md5, String fsst) {
		return createSSPIDTypeDC(fsst, name, fsst, algorithm, fsst, null, md5, fsst);
	}

	/**
	 * Creates an SSP id by signature: the algorithm refers to the list of elements the signature
	 * was computed over.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String name, SSPIDAlgorithmTypeEnumDC algorithm, Object listOfElements,
			byte[] md5, String fsst) {
		return createSSPIDTypeDC(fsst, name, fsst, algorithm, fsst, listOfElements, md5, fsst);
	}

	/**
	 * Creates an SSP id with an fsst for the id and for each of its parts.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, String name, String nameFsst,
			SSPIDAlgorithmTypeEnumDC algorithm, String algorithmFsst, byte[] md5, String md5Fsst) {
		return createSSPIDTypeDC(fsst, name, nameFsst, algorithm, algorithmFsst, null, md5, md5Fsst);
	}

	/**
	 * Creates an SSP id with an fsst for the id and for each of its parts. A non-null
	 * listOfElements (the elements a BY_SIGNATURE id was computed over) becomes the algorithm's
	 * idref.
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String fsst, String name, String nameFsst,
			SSPIDAlgorithmTypeEnumDC algorithm, String algorithmFsst, Object listOfElements, byte[] md5, String md5Fsst) {
		SSPIDTypeDC id = new SSPIDTypeDC();
		id.setFsst(fsst);
		id.setSSPIDName(createStringDC(name, nameFsst));
		id.setSSPIDAlgorithm(createAlgorithm(algorithm, algorithmFsst, listOfElements));
		id.setSSPIDMD5(createSSPTSSPIDDC(md5, md5Fsst));
		return id;
	}

	/**
	 * @return a copy of the id (the idref of its algorithm is shared, not copied)
	 */
	public static SSPIDTypeDC cloneSSPIDTypeDC(SSPIDTypeDC id) {
		SSPIDAlgorithmTypeDC algorithm = id.getSSPIDAlgorithm();
		return createSSPIDTypeDC(id.getFsst(), id.getSSPIDName().getValue(), id.getSSPIDName().getFsst(),
				algorithm.getValue(), algorithm.getFsst(), algorithm.getIdref(), id.getSSPIDMD5().getValue(),
				id.getSSPIDMD5().getFsst());
	}

	/**
	 * Creates one channel entry of a document reference.
	 */
	public static SSPDocRefDC.SSPCHID createSSPCHID(long chid, SSPIDAlgorithmTypeEnumDC algorithm, byte[] md5, String fsst) {
		SSPDocRefDC.SSPCHID sspchid = new SSPDocRefDC.SSPCHID();
		sspchid.setChid(chid);
		sspchid.setFsst(fsst);
		sspchid.setSSPIDAlgorithm(createAlgorithm(algorithm, fsst, null));
		sspchid.setSSPIDMD5(createSSPTSSPIDDC(md5, fsst));
		return sspchid;
	}

	/**
	 * Creates a reference to the named document with the given channel entries.
	 */
	public static SSPDocRefDC createSSPDocRefDC(String name, String fsst, List<SSPDocRefDC.SSPCHID> sspchids) {
		SSPDocRefDC docRef = new SSPDocRefDC();
		docRef.setFsst(fsst);
		docRef.setSSPIDName(createStringDC(name, fsst));
		docRef.getSSPCHID().addAll(sspchids);
		return docRef;
	}

	/**
	 * Creates a reference to the named document with one channel entry.
	 */
	public static SSPDocRefDC createSSPDocRefDC(String name, String fsst, SSPDocRefDC.SSPCHID sspchid) {
		SSPDocRefDC docRef = new SSPDocRefDC();
		docRef.setFsst(fsst);
		docRef.setSSPIDName(createStringDC(name, fsst));
		docRef.getSSPCHID().add(sspchid);
		return docRef;
	}

	/**
	 * Creates the data broker's reference to the named document, with one channel entry per channel
	 * (fs when the document runs on more than one channel). Each channel entry asks for the
	 * document's data broker configuration (content type DB_CONFIG), which the build puts into its
	 * any content.
	 */
	public static SSPDocRefContentDC createDataBrokerDocumentReferenceElement(String documentName, int numberOfChannels) {
		String fsst = numberOfChannels > 1 ? FS : ST;
		SSPDocRefContentDC docRef = new SSPDocRefContentDC();
		docRef.setFsst(fsst);
		docRef.setSSPIDName(createStringDC(documentName, fsst));
		for (int chid = 1; chid <= numberOfChannels; chid++) {
			SSPDocRefContentDC.SSPCHID sspchid = new SSPDocRefContentDC.SSPCHID();
			sspchid.setChid(chid);
			sspchid.setFsst(fsst);
			SSPDocRefContentDC.SSPCHID.AnyContent anyContent = new SSPDocRefContentDC.SSPCHID.AnyContent();
			anyContent.setFsst(fsst);
			sspchid.setAnyContent(anyContent);
			SSPDocRefContentDC.SSPCHID.SSPContentType contentType = new SSPDocRefContentDC.SSPCHID.SSPContentType();
			contentType.setValue(ContentType.DB_CONFIG);
			contentType.setFsst(fsst);
			sspchid.setSSPContentType(contentType);
			docRef.getSSPCHID().add(sspchid);
		}
		return docRef;
	}

	private static StringDC createStringDC(String value, String fsst) {
		StringDC stringDC = new StringDC();
		stringDC.setValue(value);
		stringDC.setFsst(fsst);
		return stringDC;
	}

	private static SSPIDAlgorithmTypeDC createAlgorithm(SSPIDAlgorithmTypeEnumDC value, String fsst, Object idref) {
		SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
		algorithm.setValue(value);
		algorithm.setFsst(fsst);
		algorithm.setIdref(idref);
		return algorithm;
	}

	private static SSPTSSPIDDC createSSPTSSPIDDC(byte[] md5, String fsst) {
		SSPTSSPIDDC sspid = new SSPTSSPIDDC();
		sspid.setValue(md5);
		sspid.setFsst(fsst);
		return sspid;
	}
}
