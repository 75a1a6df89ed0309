/*
 * Builds the version 1.1 device-manager configuration document from a DeviceManager model and
 * registers its per-channel converter entries. getDmConfigXmlModel stores the model in a field and
 * creates the document shell. It then fills the content root in a fixed order: common config, SE
 * group list, SE list and cyclic task list. Every helper reads the stored model and its parent
 * device, and state lives in fields, so each call replaces what the previous one left. Building
 * also changes the model: it sets the entity name, may attach a new SNTP configuration and appends
 * tasks to the task list.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSELISTType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class DMConfigXmlDocumentBuilder_V11 {

	/**
	 * Model being converted, assigned at the start of each build; every helper reads it, so none
	 * may run before getDmConfigXmlModel assigns it.
	 */
	private DeviceManager _dmModel;
	/**
	 * Document of the latest build; returned to the caller and read again to derive the name and
	 * type used for the converter map.
	 */
	private SSPDocumentType _dmConfigDoc;

	/**
	 * Recreated in setUpConfigDocumentRoot, so each build uses its own factory instance.
	 */
	private ObjectFactory _configFactory;

	/**
	 * The model must be stored first because the document name is derived from its parent device.
	 * Converter information comes last because it reads the name and type back from the finished
	 * document.
	 */
	public SSPDocumentType getDmConfigXmlModel(DeviceManager dm) {

		_dmModel = dm;
		// The entity name is written onto the caller's model, not onto a copy.
		dm.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);
		setUpConfigDocumentRoot();

		// The converter entries use the device manager's own channel count, not the parent
		// device's.
		addDeviceManagerDocumentConverterInformation(_dmConfigDoc, _dmModel.getNumberOfChannelsEntityRunsOn());

		return _dmConfigDoc;
	}

	/**
	 * The returned content root is ignored by the caller, which uses the _dmConfigDoc field
	 * instead.
	 */
	private SSPDMCONFIG setUpConfigDocumentRoot() {
		_configFactory = new ObjectFactory();

		// Dokumenten Rumpf aufbauen
		_dmConfigDoc = DocumentUtils.createNewDocument(DeviceManagerProperties.DM_CONFIG_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_TYPE.trim(), getDmConfigDocName(), "1.1",
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
		SSPDocumentContentAnyType docConentAny = _dmConfigDoc.getDocumentContent().getDocumentContentAny();

		// Dokumenten Inhalt aufbauen
		SSPDMCONFIG sspDmConfig = _configFactory.createSSPDMCONFIG();
		// The content root is attached before it is filled; the helpers mutate this same object,
		// so their additions appear in the document.
		docConentAny.setAny((Object) sspDmConfig);

		// Common config runs first because its result, whether the parent device has other than
		// one channel, sets the root fsst. For example, a two-channel device gives FS here, while
		// the group, SE and task lists always stay ST.
		boolean sspDocFsst = createCommonConfigElement(sspDmConfig);
		createSeGroupListElement(sspDmConfig);
		createSeListElement(sspDmConfig);
		createTaskList(sspDmConfig);
		String fsst = sspDocFsst ? Fsst.FS.getName() : Fsst.ST.getName();
		sspDmConfig.setFsst(fsst);

		return sspDmConfig;
	}

	/**
	 * Walks every system entity of the parent device; only SSPSystemEntity instances with at least
	 * one task contribute, each task giving one cyclic task entry marked ST.
	 */
	private void createTaskList(SSPDMCONFIG sspDmConfig) {

		SSPDMCYCLICTASKLISTType taskList = _configFactory.createSSPDMCYCLICTASKLISTType();
		sspDmConfig.setDataFlowCyclicTaskList(taskList);
		List<ISystemEntity> seListe = _dmModel.getParentDevice().getSystemEntities();

		for (Iterator<ISystemEntity> seIt = seListe.iterator(); seIt.hasNext();) {
			ISystemEntity systemEntity = seIt.next();
			if (systemEntity instanceof SSPSystemEntity) {

				SSPSystemEntity sspSe = (SSPSystemEntity) systemEntity;

				// Entities without tasks add neither XML entries nor anything to the device
				// manager's task list.
				if (sspSe.getTasks().size() > 0) {
					EList<Task> tasks = sspSe.getTasks();

					for (Iterator<?> taskIt = tasks.iterator(); taskIt.hasNext();) {
						Task task = (Task) taskIt.next();
						SSPDMCYCLICTASKType sspTask = _configFactory.createSSPDMCYCLICTASKType();

						String taskFsst = Fsst.ST.getName();

						StringDC taskName = _configFactory.createStringDC();
						// The element value carries the task's own Fsst name, while the element's
						// fsst attribute is always ST.
						taskName.setValue(task.getFsst().getName());
						taskName.setFsst(taskFsst);
						sspTask.setEFsSt(taskName);

						SSPIDTypeDC sspThreadId = _configFactory.createSSPIDTypeDC();
						sspThreadId.setFsst(taskFsst);

						StringDC threadName = _configFactory.createStringDC();
						// The thread is identified by name: the task id as the name, BY_NAME as
						// algorithm and the MD5 of the task id.
						threadName.setValue(task.getTaskId());
						sspThreadId.setSSPIDName(threadName);
						threadName.setFsst(taskFsst);

						SSPIDAlgorithmTypeDC threadAlgo = _configFactory.createSSPIDAlgorithmTypeDC();
						threadAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
						threadAlgo.setFsst(taskFsst);
						sspThreadId.setSSPIDAlgorithm(threadAlgo);

						SSPTSSPIDDC taskMD5 = _configFactory.createSSPTSSPIDDC();
						taskMD5.setValue(DocumentUtils.getMD5(task.getTaskId()));
						taskMD5.setFsst(taskFsst);
						sspThreadId.setSSPIDMD5(taskMD5);

						sspTask.setTThreadId(sspThreadId);
						sspTask.setFsst(taskFsst);

						INT32UDC cycWithValue = _configFactory.createINT32UDC();
						// The cycle time goes into the element named for microseconds and the
						// priority into the 16-bit element, both copied unchanged from the task.
						cycWithValue.setValue(task.getCycleTime());
						cycWithValue.setFsst(taskFsst);

						INT16UDC priorityVal = _configFactory.createINT16UDC();
						priorityVal.setFsst(taskFsst);
						priorityVal.setValue(task.getTaskPriority());

						sspTask.setU16PlcTaskPriority(priorityVal);
						sspTask.setU32CycleTimeInUs(cycWithValue);
						taskList.getTDataFlowCyclicTask().add(sspTask);
					}
					// Appends this entity's tasks to the model's task list with no check for
					// entries already there, so building twice from one model adds them twice.
					_dmModel.getTaskList().addAll(sspSe.getTasks());
				}
			}
		}

		taskList.setFsst(Fsst.ST.getName());
	}

	/**
	 * Registers one ConverterInformation per channel from 1 to the given count under the
	 * document's name; a count of zero registers an empty list.
	 */
	private void addDeviceManagerDocumentConverterInformation(SSPDocumentType doc, int numberOfChannlesEntityRunOn) {

		List<ConverterInformation> deviceManagerInfoList = new ArrayList<ConverterInformation>();
		String deviceManagerDocName = DocumentUtils.getDocumentName(doc);

		Fsst docFsst;
		// The document fsst here follows the device manager's system entity type: ST gives ST, any
		// other type gives FS. This is independent of the channel-based fsst set on the content
		// root.
		if (_dmModel.getSystemEntityType() == SystemEntityType.ST) {
			docFsst = Fsst.ST;
		} else {
			docFsst = Fsst.FS;
		}

		for (int channel = 1; channel <= numberOfChannlesEntityRunOn; channel++) {

			// The document type does not change between iterations; only the channel passed to the
			// converter-name lookup differs.
			String docType = DocumentUtils.getDocumentType(doc);
			String converterName = RuntimeUtils.getDocumentConverterName(_dmModel.getParentDevice(), _dmModel, docType,
					channel);
			deviceManagerInfoList.add(new ConverterInformation(channel, docFsst, converterName));
		}

		DocumentConverterMapUtil.addDcoumentConverterMap(deviceManagerDocName, deviceManagerInfoList);
	}

	/**
	 * Fills, in order, the broker document references, bootup group ids, communication group ids,
	 * device cycle time and SNTP data. The returned flag comes only from the cycle-time step and
	 * is also used as this element's fsst.
	 */
	private boolean createCommonConfigElement(SSPDMCONFIG sspDmConfig) {

		SSPDMCOMMONCONFIGType commonConfig = _configFactory.createSSPDMCOMMONCONFIGType();
		sspDmConfig.setCommonConfig(commonConfig);

		createDbAndEbDocumentReferences(commonConfig);
		createBootupGroupIdElements(commonConfig);
		createCommunicationGroupIdElements(commonConfig);
		boolean isFailsafe = setDeviceCycleTime(commonConfig);
		setSntpData(commonConfig);
		String fsst;

		if (isFailsafe) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}
		commonConfig.setFsst(fsst);
		return isFailsafe;
	}

	/**
	 * Adds one document reference for each system entity whose device application has a document
	 * name; other entities are skipped.
	 */
	private void createSeListElement(SSPDMCONFIG sspDmConfig) {

		SSPDMSELISTType sspSeList = _configFactory.createSSPDMSELISTType();
		sspDmConfig.setSEList(sspSeList);
		List<ISystemEntity> seListe = _dmModel.getParentDevice().getSystemEntities();

		for (Iterator<ISystemEntity> iterator = seListe.iterator(); iterator.hasNext();) {
			ISystemEntity systemEntity = iterator.next();

			DeviceApplication seb = systemEntity.getDeviceApplication();

			if (seb != null && seb.getDeviceApplicationDocumentName() != null) {

				String doc = seb.getDeviceApplicationDocumentName();

				// Each reference gets one channel id per channel the entity runs on, all with
				// BY_CONTENT and the same MD5 of the document name. For example, an entity on 2
				// channels gets CHIDs 1 and 2.
				List<SSPDocRefDC.SSPCHID> chidList = new ArrayList<SSPDocRefDC.SSPCHID>();
				// Referenzierte Anwendung besitzt nur entspreched viele
				// SSPCHIDs wie die SE Kann nutzen.
				for (int ch = 1; ch <= systemEntity.getNumberOfChannelsEntityRunsOn(); ch++) {
					SSPDocRefDC.SSPCHID sspChId = DocumentUtils.createSSPCHID(ch, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
							DocumentUtils.getMD5(doc), Fsst.ST.getName());
					chidList.add(sspChId);
				}

				SSPDocRefDC docRef = DocumentUtils.createSSPDocRefDC(doc, Fsst.ST.getName(), chidList);
				sspSeList.getTSEConfigDocId().add(docRef);

			}
		}
		sspSeList.setFsst(Fsst.ST.getName());
	}

	/**
	 * Bootup groups for all channels are added before the communication groups, into the same
	 * list. With 2 channels the order is bootup 1, bootup 2, communication 1, communication 2.
	 */
	private void createSeGroupListElement(SSPDMCONFIG sspDmConfig) {

		SSPDMSEGROUPLISTType sspSeGroupList = _configFactory.createSSPDMSEGROUPLISTType();
		sspDmConfig.setSEGroupList(sspSeGroupList);
		createSeBootupGroup(sspSeGroupList);
		createSeComGroup(sspSeGroupList);
		sspSeGroupList.setFsst(Fsst.ST.getName());
	}

	/**
	 * Fügt die Dokumenten referenzen des Eventbrokers und Databroker ein
	 */
	private void createDbAndEbDocumentReferences(SSPDMCOMMONCONFIGType commonConfig) {

		// Channel ids for both broker references span the parent device's full channel count, not
		// the device manager's own channel count used for the groups.
		String ebDocName = _dmModel.getParentDevice().getEventBroker().getConfigurationDocumentName();

		List<SSPDocRefDC.SSPCHID> chidList = new ArrayList<SSPDocRefDC.SSPCHID>();
		// For example, a device with 2 channels gives CHIDs 1 and 2, each carrying the MD5 of the
		// event broker document name.
		for (int ch = 1; ch <= _dmModel.getParentDevice().getNumberOfChannels(); ch++) {
			SSPDocRefDC.SSPCHID sspChId = DocumentUtils.createSSPCHID(ch, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(ebDocName), Fsst.ST.getName());
			chidList.add(sspChId);
		}

		commonConfig.setTEbConfigDocId(DocumentUtils.createSSPDocRefDC(ebDocName, DocumentUtils.ST, chidList));

		String dbDocName = _dmModel.getParentDevice().getDataBroker().getConfigurationDocumentName();

		List<SSPDocRefDC.SSPCHID> dbchidList = new ArrayList<SSPDocRefDC.SSPCHID>();
		for (int ch = 1; ch <= _dmModel.getParentDevice().getNumberOfChannels(); ch++) {
			SSPDocRefDC.SSPCHID sspChId = DocumentUtils.createSSPCHID(ch, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(dbDocName), Fsst.ST.getName());
			dbchidList.add(sspChId);
		}
		commonConfig.setTDbConfigDocId(DocumentUtils.createSSPDocRefDC(dbDocName, Fsst.ST.getName(), dbchidList));
	}

	/**
	 * Emits one bootup group id per device-manager channel. The zero-based index selects the
	 * model's group, while chid is one-based. The bootup group list must hold at least that many
	 * groups, or List.get throws IndexOutOfBoundsException.
	 */
	private void createBootupGroupIdElements(SSPDMCOMMONCONFIGType commonConfig) {

		for (int channelIndex = 0; channelIndex < _dmModel.getNumberOfChannelsEntityRunsOn(); channelIndex++) {

			String fsst = Fsst.ST.getName();
			SSPIDChannelType bootupGroup = _configFactory.createSSPIDChannelType();
			// The entry is added before it is filled; the later setters change this same object.
			commonConfig.getTBootUpEntityGroupId().add(bootupGroup);
			bootupGroup.setChid(channelIndex + 1);
			bootupGroup.setFsst(fsst);

			String bootupGroupName = _dmModel.getBootupGroup().get(channelIndex).getGroupName();

			StringDC dmBootupGroupName = _configFactory.createStringDC();
			dmBootupGroupName.setValue(bootupGroupName);
			bootupGroup.setSSPIDName(dmBootupGroupName);
			dmBootupGroupName.setFsst(fsst);

			SSPIDAlgorithmTypeDC dmBootupGroupAlgo = _configFactory.createSSPIDAlgorithmTypeDC();
			dmBootupGroupAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			bootupGroup.setSSPIDAlgorithm(dmBootupGroupAlgo);
			dmBootupGroupAlgo.setFsst(fsst);

			SSPTSSPIDDC dmBootupGroupMD5 = _configFactory.createSSPTSSPIDDC();
			dmBootupGroupMD5.setValue(DocumentUtils.getMD5(bootupGroupName));
			bootupGroup.setSSPIDMD5(dmBootupGroupMD5);
			dmBootupGroupMD5.setFsst(fsst);
		}
	}

	/**
	 * Mirrors the bootup group ids using the communication groups. The entry here, held in
	 * bootupGroup, is a communication group entry, and the same size requirement applies.
	 */
	private void createCommunicationGroupIdElements(SSPDMCOMMONCONFIGType commonConfig) {

		for (int channelIndex = 0; channelIndex < _dmModel.getNumberOfChannelsEntityRunsOn(); channelIndex++) {

			String fsst = Fsst.ST.getName();

			SSPIDChannelType bootupGroup = _configFactory.createSSPIDChannelType();
			commonConfig.getTCommunicationEntityGroupId().add(bootupGroup);
			bootupGroup.setChid(channelIndex + 1);
			bootupGroup.setFsst(fsst);
			String communicationGroupName = _dmModel.getCommunicationGroup().get(channelIndex)
					.getGroupName();

			StringDC dmGroupName = _configFactory.createStringDC();
			dmGroupName.setValue(communicationGroupName);
			bootupGroup.setSSPIDName(dmGroupName);
			dmGroupName.setFsst(fsst);

			SSPIDAlgorithmTypeDC dmGroupNameAlgo = _configFactory.createSSPIDAlgorithmTypeDC();
			dmGroupNameAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			bootupGroup.setSSPIDAlgorithm(dmGroupNameAlgo);
			dmGroupNameAlgo.setFsst(fsst);

			SSPTSSPIDDC dmComGroupMD5 = _configFactory.createSSPTSSPIDDC();
			dmComGroupMD5.setValue(DocumentUtils.getMD5(communicationGroupName));
			bootupGroup.setSSPIDMD5(dmComGroupMD5);
			dmComGroupMD5.setFsst(fsst);
		}
	}

	/**
	 * Reports failsafe when the parent device has anything other than exactly one channel: 1 gives
	 * ST and false, 2 gives FS and true, and 0 also gives FS and true.
	 */
	private boolean setDeviceCycleTime(SSPDMCOMMONCONFIGType commonConfig) {

		boolean isFailsafe = false;
		INT32UDC cycleTime = _configFactory.createINT32UDC();
		String fsst = "";

		if (_dmModel.getParentDevice().getNumberOfChannels() == 1) {
			fsst = Fsst.ST.getName();
			isFailsafe = false;
		} else {
			fsst = Fsst.FS.getName();
			isFailsafe = true;
		}

		cycleTime.setFsst(fsst);

		// The cycle time value is copied from the parent device, not from the device manager
		// model.
		cycleTime.setValue(_dmModel.getParentDevice().getDeviceCycleTime());

		commonConfig.setTDeviceCycleTime(cycleTime);
		return isFailsafe;
	}

	/**
	 * Guarantees an SNTP configuration exists before the four values are copied, all marked ST.
	 */
	private void setSntpData(SSPDMCOMMONCONFIGType commonConfig) {

		if (_dmModel.getParentDevice().getSntpConfiguration() == null) {
			// The new configuration is stored on the parent device, so building changes the model
			// and later builds reuse this instance.
			SntpConfiguration sntp = ModelFactory.eINSTANCE.createSntpConfiguration();
			_dmModel.getParentDevice().setSntpConfiguration(sntp);
		}

		// ClientEnabled
		INT32UDC clientClientEnabled = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPClientClientIsEnabled(clientClientEnabled);
		clientClientEnabled.setFsst(Fsst.ST.getName());
		clientClientEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientEnabled());

		// IP
		StringDC clientIpAdress = _configFactory.createStringDC();
		commonConfig.setTSNTPClientIPv4Address(clientIpAdress);
		clientIpAdress.setFsst(Fsst.ST.getName());
		clientIpAdress.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientIpv4Address());

		// Port
		INT32UDC clientPort = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPClientPort(clientPort);
		clientPort.setFsst(Fsst.ST.getName());
		clientPort.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientPort());

		// ServerEnabled
		INT32UDC serverEnabled = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPServerServerIsEnabled(serverEnabled);
		serverEnabled.setFsst(Fsst.ST.getName());
		serverEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpServerEnabled());
	}

	/**
	 * Combines the active project's name with the parent device's name, so an active project must
	 * be open when building.
	 */
	private String getDmConfigDocName() {
		return SspBuildSystemIdUtils.getDmConfigDocName(
				PlatformLogicPlugin.getProjectManager().getActiveProject().getName(),
				_dmModel.getParentDevice().getDeviceName());
	}

	/**
	 * Builds one SE group per device-manager channel from the matching bootup group. Its members
	 * come from addToGroup, and its id is the group name with BY_NAME and that name's MD5.
	 */
	private void createSeBootupGroup(SSPDMSEGROUPLISTType sspSeGroupList) {

		// Baut SE-Gruppenliste auf
		for (int channelIndex = 0; channelIndex < _dmModel.getNumberOfChannelsEntityRunsOn(); channelIndex++) {

			SSPDMSEGROUPType sspGroup = _configFactory.createSSPDMSEGROUPType();
			sspGroup.setChid(channelIndex + 1);

			// Members are iterated in the bootup group's own order, which becomes their order in
			// the document.
			for (Iterator<?> iterator = _dmModel.getBootupGroup().get(channelIndex)
					.getSystemEntities().iterator(); iterator.hasNext();) {

				IEntity systemEntity = (IEntity) iterator.next();

				addToGroup(systemEntity, channelIndex, sspGroup);
			}

			String groupId = _dmModel.getBootupGroup().get(channelIndex).getGroupName();

			sspGroup.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(groupId), Fsst.ST.getName()));
			sspGroup.setFsst(Fsst.ST.getName());

			sspSeGroupList.getTSEGroup().add(sspGroup);
		}
	}

	/**
	 * Same construction as the bootup groups, using the communication group for each channel
	 * instead.
	 */
	private void createSeComGroup(SSPDMSEGROUPLISTType sspSeGroupList) {

		// Baut SE-Gruppenliste auf
		for (int channelIndex = 0; channelIndex < _dmModel.getNumberOfChannelsEntityRunsOn(); channelIndex++) {

			SSPDMSEGROUPType sspGroup = _configFactory.createSSPDMSEGROUPType();
			sspGroup.setChid(channelIndex + 1);

			for (Iterator<?> se = _dmModel.getCommunicationGroup().get(channelIndex)
					.getSystemEntities().iterator(); se.hasNext();) {

				IEntity systemEntity = (IEntity) se.next();
				addToGroup(systemEntity, channelIndex, sspGroup);
			}

			String groupId = _dmModel.getCommunicationGroup().get(channelIndex).getGroupName();

			sspGroup.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(groupId), Fsst.ST.getName()));
			sspGroup.setFsst(Fsst.ST.getName());

			sspSeGroupList.getTSEGroup().add(sspGroup);
		}
	}

	/**
	 * Channel index 0 accepts every entity, and higher indices only entities running on more than
	 * one channel. For example, a one-channel entity appears only in the channel 1 group, while a
	 * two-channel entity appears in both groups.
	 */
	private void addToGroup(IEntity systemEntity, int channelIndex, SSPDMSEGROUPType sspGroup) {
		boolean addToGroup = false;

		// Channel 1 takes every entity, further channels only multi-channel entities
		if (channelIndex == 0) {
			addToGroup = true;
		} else {
			if (systemEntity.getNumberOfChannelsEntityRunsOn() > 1) {
				addToGroup = true;
			}
		}

		if (addToGroup) {
			
			// The physical id is requested with the zero-based channel index, so each channel's
			// group lists the entity's id for that channel.
			String systemEntityId = systemEntity.getPhysicalId(channelIndex);

			SSPIDTypeDC entityId = DocumentUtils.createSSPIDTypeDC(systemEntityId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(systemEntityId), Fsst.ST.getName());
			sspGroup.getTSystemEntityId().add(entityId);
		}

	}

}
