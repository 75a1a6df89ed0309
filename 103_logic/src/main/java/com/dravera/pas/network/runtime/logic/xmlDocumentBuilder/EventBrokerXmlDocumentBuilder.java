package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.com.config.eb.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.List;

/**
 * The Class EventBrokerXmlDocumentBuilder. - Takes  the object {@link EventBrokerSFWEntity} as parameter
 * - Creates  the {@link SSPDocumentType} 
 *    - Creates DocumentContentAny
 *    - Passes the following elements for the DocumentHeader
 *       - ConfigurationDocumentName
 *       - DocumentVersion
 *       - DocumentType
 *    - Sets the Document Content and its assigned elements and attributes.
 */
public class EventBrokerXmlDocumentBuilder {


	/**
	 * Set once by the constructor. Every top-level configuration element is created through this
	 * factory.
	 */
	private ObjectFactory _factory;

	private static final String DOCUMENT_TYPE = XmlDocumentBuilderMessages.EventBrokerXmlDocumentBuilder_EventBrokerDocumenttype;

	/**
	 * The Document version
	 */
	public static final String DOCUMENT_VERSION = "0.1";

	/**
	 * Each builder instance gets its own ObjectFactory.
	 */
	public EventBrokerXmlDocumentBuilder() {
		setObjectFactory(new ObjectFactory());
	}

	/**
	 * Returns the {@link SSPDocumentType}
	 */
	public SSPDocumentType getDoc(EventBrokerSFWEntity ebSystemEntity) {
		// The three schema identifier strings are passed to createNewDocument for document, header
		// and content. The header also gets the event broker document type, the entity's
		// configuration document name and DOCUMENT_VERSION.
		SSPDocumentType _nwEventBrokerDoc = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				DOCUMENT_TYPE,
				ebSystemEntity.getConfigurationDocumentName(),
				DOCUMENT_VERSION,
				"ssp.platform.sw_domain::pst.document.content.v1");

		// The content holder of the newly created document is filled in place. The same document
		// object is then returned.
		SSPDocumentContentAnyType docContentAny = _nwEventBrokerDoc.getDocumentContent().getDocumentContentAny();

		getDocumentContent(docContentAny, ebSystemEntity);

		return _nwEventBrokerDoc;
	}

	/**
	 * Set the SSPDocumentContentAnyType parameters
	 */
	private void getDocumentContent(SSPDocumentContentAnyType docContentAny, EventBrokerSFWEntity ebSystemEntity) {
		// The four setters below each fill a separate part of the same configuration. The
		// configuration is placed into the document content only after all of them have run.
		SSPCMEBCONFIG sspEBconfig = _factory.createSSPCMEBCONFIG();
		sspEBconfig.setFsst(DocumentUtils.ST);
		setLogicalAndPhysicalIDs(sspEBconfig, ebSystemEntity);
		setSystemEntityRoutingInfos(sspEBconfig, ebSystemEntity);
		setEventBrokerRoutingInfos(sspEBconfig, ebSystemEntity);
		setSspEbLogicalPhysicalRouting(sspEBconfig, ebSystemEntity);
		docContentAny.setAny(sspEBconfig);
	}

	/**
	 * Sets the logical and physical identifiers of the event broker.
	 * It retrieves the event broker id and its corresponding algorithm type.
	 * Iterates through the device's channels to set the physical identifiers for each channel.
	 * Sets the logical identifier of the event broker.
	 * @param sspEBconfig The configuration of the event broker.
	 * @param ebSystemEntity The entity representing the event broker system.
	 */
	private void setLogicalAndPhysicalIDs(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity) {
		// The logical ID is derived from the parent device name. That same string serves as the
		// readable name and, through getMD5, as the hash.
		String logicalID = NetworkSSPIDUtils.getEventBrokerId(ebSystemEntity.getParentDevice().getDeviceName());

		SSPTSSPIDDC md5 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(logicalID));

		// This single algorithm object is shared by the logical ID and every per-channel physical
		// ID entry.
		SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME",
				DocumentUtils.ST);

		StringDC sspidName = XMLDocumentBuilderUtils.getStringDC(logicalID, DocumentUtils.ST);

		// One physical ID entry is written per channel of the parent device, and the channel
		// number written is ch + 1. A device with 2 channels gives entries numbered 1 and 2, read
		// from getPhysicalId(0) and getPhysicalId(1). With zero channels no physical entries are
		// added, but the logical ID below is still set.
		for (int ch = 0; ch < ebSystemEntity.getParentDevice().getNumberOfChannels(); ch++) {
			String physicalIdForChannel = ebSystemEntity.getPhysicalId(ch);
			StringDC sspidNamePerChannel = XMLDocumentBuilderUtils.getStringDC(physicalIdForChannel,
					DocumentUtils.ST);

			SSPTSSPIDDC md5PerChannel = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(physicalIdForChannel));

			sspEBconfig.getTEventBrokerPhysicalId().add(XMLDocumentBuilderUtils.createSSPIDChannelType(
					sspidNamePerChannel, DocumentUtils.ST, ch + 1, md5PerChannel, algorithm));
		}
		sspEBconfig.setTEventBrokerLogicalId(
				XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, md5, sspidName, algorithm));
	}

	/**
	 * Sets the routing information for the event broker system.
	 *
	 * @param sspEBconfig    The configuration object to be updated.
	 * @param ebSystemEntity The system entity representing the event broker.
	 */
	private void setEventBrokerRoutingInfos(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos = _factory.createSSPCMEBEVENTBROKERROUTINGINFOS();
		sspCmEbRoutingInfos.setFsst(DocumentUtils.ST);
		// The container is attached before the loop fills it. Entries added later still appear
		// because the same object is referenced. An empty routing list still leaves an empty
		// container in the configuration.
		sspEBconfig.setSSPCMEBEVENTBROKERROUTINGINFOS(sspCmEbRoutingInfos);
		EventBrokerRoutingInfo runtimeModelEBRoutingInfo;
		SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo;
		for (int i = 0; i < ebSystemEntity.getEventBrokerRoutingInfos().size(); i++) {
			eventBrokerRoutingInfo = new SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo();
			// The element is cast to the runtime model EventBrokerRoutingInfo. Any other element
			// type in this list throws ClassCastException here.
			runtimeModelEBRoutingInfo = (EventBrokerRoutingInfo) ebSystemEntity.getEventBrokerRoutingInfos().get(i);
			eventBrokerRoutingInfo.setChid(runtimeModelEBRoutingInfo.getChannelID());
			eventBrokerRoutingInfo.setFsst(DocumentUtils.ST);

			String eventBrokerID = runtimeModelEBRoutingInfo.getEventBrokerID();
			// Each reference becomes a BY_NAME SSPID whose hash is the MD5 of the same ID string.
			// The system entity and receiver group entries below follow the same pattern.
			eventBrokerRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
					DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
					DocumentUtils.getMD5(eventBrokerID), DocumentUtils.ST));

			String nwManagerID = runtimeModelEBRoutingInfo.getNetworkManagerID();
			eventBrokerRoutingInfo.setTNetworkManagerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					nwManagerID, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
					DocumentUtils.getMD5(nwManagerID), DocumentUtils.ST));

			sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(eventBrokerRoutingInfo);
		}
		sspEBconfig.setSSPCMEBEVENTBROKERROUTINGINFOS(sspCmEbRoutingInfos);
	}

	/**
	 * Sets the system entity routing information for the SSPCMEBCONFIG object.
	 * @param sspEBconfig The SSPCMEBCONFIG object to set the system entity routing information on.
	 * @param ebSystemEntity The EventBrokerSFWEntity object containing the system entity routing information.
	 */
	private void setSystemEntityRoutingInfos(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos = _factory.createSSPCMEBSYSTEMENTITYROUTINGINFOS();
		sspCmEbSysRoutingInfos.setFsst(DocumentUtils.ST);
		setSystemEntityRoutingInfo(sspCmEbSysRoutingInfos, ebSystemEntity);

		sspEBconfig.setSSPCMEBSYSTEMENTITYROUTINGINFOS(sspCmEbSysRoutingInfos);
	}

	/**
	 * Sets the system entity routing information for the SSPCMEBSYSTEMENTITYROUTINGINFOS object.
	 * @param sspCmEbSysRoutingInfos The SSPCMEBSYSTEMENTITYROUTINGINFOS object to set the system entity routing information on.
	 * @param ebSystemEntity The EventBrokerSFWEntity object containing the system entity routing information.
	 */
	private void setSystemEntityRoutingInfo(SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos,
			EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo;
		List<SystemEntityRoutingInfo> systemEntityRoutingInfos = ebSystemEntity.getSystemEntityRoutingInfos();

		// One entry is written per system entity routing info, in list order, and the channel ID
		// is copied unchanged.
		for (int i = 0; i < systemEntityRoutingInfos.size(); i++) {
			tSystemEntityRoutingInfo = new SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo();
			tSystemEntityRoutingInfo.setChid(systemEntityRoutingInfos.get(i).getChannelID());
			tSystemEntityRoutingInfo.setFsst(DocumentUtils.ST);
			String systemEntityID = systemEntityRoutingInfos.get(i).getSystemEntityID();
			tSystemEntityRoutingInfo.setTSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					systemEntityID, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
					DocumentUtils.getMD5(systemEntityID), DocumentUtils.ST));

			String eventBrokerID = systemEntityRoutingInfos.get(i).getEventBrokerID();
			tSystemEntityRoutingInfo.setTEventBrokerId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, eventBrokerID,
					DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
					DocumentUtils.getMD5(eventBrokerID), DocumentUtils.ST));

			tSystemEntityRoutingInfo.setChid(systemEntityRoutingInfos.get(i).getChannelID());
			tSystemEntityRoutingInfo.setFsst(DocumentUtils.ST);

			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
		}

	}

	/**
	 * Sets the logical and physical routing information for the SspEbLogicalPhysicalRouting object.
	 * @param sspEBconfig The SSPCMEBCONFIG object to set the logical and physical routing information on.
	 * @param ebSystemEntity The EventBrokerSFWEntity object containing the logical and physical routing information.
	 */
	private void setSspEbLogicalPhysicalRouting(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity) {
		SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting = _factory.createSspEbLogicalPhysicalRouting();
		sspEbLogicalPhysicalRouting.setFsst(DocumentUtils.ST);

		setEbReceiverGroups(sspEbLogicalPhysicalRouting, ebSystemEntity);

		sspEBconfig.setSspEbLogicalPhysicalRouting(sspEbLogicalPhysicalRouting);
	}

	/**
	 * Sets the EB receiver groups for the SspEbLogicalPhysicalRouting object.
	 * @param sspEbLogicalPhysicalRouting The SspEbLogicalPhysicalRouting object to set the EB receiver groups on.
	 * @param ebSystemEntity The EventBrokerSFWEntity object containing the EB receiver groups information.
	 */
	private void setEbReceiverGroups(SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting,
			EventBrokerSFWEntity ebSystemEntity) {
		SspEbLogicalPhysicalRouting.SspEbReceiverGroup sspEbReceiverGroup;
		List<LogicalPhysicalRouting> logicalPhysicalRoutings = ebSystemEntity.getLogicalPhysicalRoutings();

		// One receiver group is written per logical-to-physical routing, each keyed by its logical
		// system entity ID.
		for (int i = 0; i < logicalPhysicalRoutings.size(); i++) {
			sspEbReceiverGroup = new SspEbLogicalPhysicalRouting.SspEbReceiverGroup();
			sspEbReceiverGroup.setFsst(DocumentUtils.ST);

			String logicalSystemEntityID = logicalPhysicalRoutings.get(i).getLogicalSystemEntityId();
			sspEbReceiverGroup.setTLogicalSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					logicalSystemEntityID, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
					DocumentUtils.getMD5(logicalSystemEntityID), DocumentUtils.ST));

			List<String> physicalSystemEntityIdList = logicalPhysicalRoutings.get(i).getPhysicalSystemEntityIdList();
			// Each physical system entity ID becomes its own entry in the group, in list order. An
			// empty list yields a group that holds only the logical system entity ID.
			for (int j = 0; j < physicalSystemEntityIdList.size(); j++) {
				sspEbReceiverGroup.getTPhysicalSystemEntityId()
						.add(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, physicalSystemEntityIdList.get(j),
								DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
								DocumentUtils.getMD5(physicalSystemEntityIdList.get(j)), DocumentUtils.ST));
			}

			sspEbLogicalPhysicalRouting.getSspEbReceiverGroup().add(sspEbReceiverGroup);
		}
	}

	/**
	 * Set the Instance of ObjectFactory
	 */
	private void setObjectFactory(ObjectFactory _factory) {
		this._factory = _factory;
	}
}
