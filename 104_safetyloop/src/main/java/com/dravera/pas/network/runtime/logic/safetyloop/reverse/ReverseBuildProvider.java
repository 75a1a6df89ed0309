/*
 * Runs the network side of the safety-loop reverse build. It checks that engineering and shadow
 * projects, and original and shadow runtime models, hold matching devices by name. It rebuilds
 * network manager, device manager and ICC entities on shadow devices from their SSP XML documents,
 * then sets one base cycle time on the shadow runtime. It computes a per-device checksum from
 * network and scheduling parameters. getCrc reads the network manager entities and the base cycle
 * time that transformXMLtoRuntime puts on the shadow model, so transformXMLtoRuntime must run
 * first.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.reverse;

import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.network.runtime.logic.safetyloop.compare.DeviceComparator;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.NetworkManagerXmlReader;
import com.dravera.pas.network.runtime.logic.safetyloop.util.SafetyCheckUtilities;
import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.SafetyNetSettings;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildContributor;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * Reverse build contributor for the network part of the safety loop model
 *
 */
public class ReverseBuildProvider implements IReverseBuildContributor {
	/**
	 * Get the Logger for this class
	 * 
	 * @return the Logger
	 */
	public static Logger getLogger() {
		// A fresh lookup through the platform logger factory is made on every call rather than
		// cached in a field.
		return (PlatformCorePlugin.getLogger(ReverseBuildProvider.class));
	}
	
	/**
	 * These are compared case-insensitively against each document header's SSP ID name to sort a
	 * device's XML documents into network manager, device application and device manager
	 * documents.
	 */
	private static final String NW_MGR_DOC_TYPE        = "ssp.platform.sw_domain::nm.snet.document.config.v1"; 
	private static final String NW_MGR_DEV_APP_DOC_TYPE = "ssp.platform.sw_domain::sfw.dab.config.v1"; 
	private static final String NW_MGR_DEV_MGR_DOC_TYPE = "ssp.platform.sw_domain::sfw.dm.config.v1"; 
	
	/**
	 * Used only by RTcompare, for the unique-ID check that runs after every shadow device has been
	 * matched.
	 */
	private SafetyCheckUtilities safeUtils = new SafetyCheckUtilities();
	
	/**
	 * Compares engineering and shadow models at the device instance level to see if there is a one to one 
	 * device mapping between them
	 * @param buildContext
	 * @param EngProject
	 * @param EngShadowProject
	 */
	public void EngCompare(final BuildContext buildContext, final Project EngProject, final Project EngShadowProject) throws SafetyLoopException {
		// Eclipse Assert throws an AssertionFailedException if either project cannot be resolved,
		// so both projects must be registered with the project manager.
		IPasProject engPASProject  = PlatformLogicPlugin.getProjectManager().getPasProject(EngProject);
		Assert.isNotNull(engPASProject);
		
		IPasProject engShadowPASProject  = PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject);
		Assert.isNotNull(engShadowPASProject);
		
		List<ISSPDevice> engProjectDeviceList = NetworkDeviceManager.getAllProjectDevices(engPASProject);
		Assert.isNotNull(engProjectDeviceList);
		// An engineering project with no devices fails this assertion instead of passing the
		// comparison trivially.
		Assert.isTrue(engProjectDeviceList.size() > 0);
		
		for(ISSPDevice sspDevice : engProjectDeviceList) {
			// The order number is parsed as a decimal int, so a non-numeric order number throws
			// NumberFormatException. PC and PMI devices are skipped and need not exist in the
			// shadow project.
			if(isPC(Integer.parseInt(sspDevice.getOrderNo())) || isPMI(Integer.parseInt(sspDevice.getOrderNo()))) {
				continue;
			}			

			// The check runs one way only: every other engineering device must be in the shadow
			// project, but extra shadow devices are not detected here.
			if(!modelContains(engShadowPASProject, sspDevice)) {
				throw new SafetyLoopException("Network ReverseBuildProvider: Shadow model missing from engineering device(s)");
			}
		}
	}
	
	private boolean modelContains(IPasProject engShadowPASProject, ISSPDevice sspDevice) {
		// The shadow device list is fetched again for each engineering device. The shadow project
		// must have at least one device or the assertion fails.
		List<ISSPDevice> engShadowProjectDeviceList = NetworkDeviceManager.getAllProjectDevices(engShadowPASProject);
		Assert.isNotNull(engShadowProjectDeviceList);
		Assert.isTrue(engShadowProjectDeviceList.size() > 0);
		
		boolean result = false;
		for(ISSPDevice shadowPASDevice : engShadowProjectDeviceList) {
			// Devices match by name, ignoring case, and the first match ends the search, so
			// duplicate names need only one counterpart.
			if(shadowPASDevice.getName().equalsIgnoreCase(sspDevice.getName())) {
				result = true;
				break;
			}
		}
		
		return result;
	}
		
	/**
	 * Calculates the CRC of the collected string
	 * 
	 * @param crcCollector
	 * @return the CRC, or 0 if it could not be calculated
	 */
	public int getCRCForDevice(final StringBuilder crcCollector) {
		// Stays 0 if MD5 is not available; the failure is logged and not rethrown.
		int crc = 0;
		
		try {
			crc = calculateCrcFromString(crcCollector.toString());
		} catch (NoSuchAlgorithmException nsae) {
			ExceptionLogger.logException(nsae);

			PlatformCorePlugin.getLogger(ReverseBuildProvider.class).error(nsae.getMessage(), nsae);
		}
		
		return(crc);
	}
	
	/**
	 * Appends each task cycle time of every endpoint entity except the network manager, then each
	 * production's valid time and cycle multiplier, then each consumption's grace time and cycle
	 * multiplier. Values are joined with no separator; for example, a task with cycle time 10 and
	 * one production with valid time 30 and multiplier 2 gives "10302".
	 */
	private void getSchedulingCRCForDevice(final PilzDevice shadowDevice, StringBuilder crcCollector) {
		ISystemEntity se;
		
		for(Iterator<ISystemEntity> systemEntityRTIterator = shadowDevice.getSystemEntities().iterator(); systemEntityRTIterator.hasNext();) {
			se = systemEntityRTIterator.next();				
			if ((se instanceof SSPEndPointSystemEntity) && !(se instanceof NetworkManagerSystemEntity) ) {
				for(Iterator<Task> taskItr =((SSPSystemEntity)se).getTasks().iterator(); taskItr.hasNext();) {
					Task task = taskItr.next();
					long taskTime = task.getCycleTime();
					crcCollector.append(taskTime);
					
					for (Production production : task.getProductions()) {
						long validTime = production.getValidTime();
						crcCollector.append(validTime);
						long cycleMultiplier = production.getCycleMultiplier();
						crcCollector.append(cycleMultiplier);
					}
					
					for (Consumption consumption: task.getConsumptions()) {
						long graceTime = consumption.getGraceTime();
						crcCollector.append(graceTime);
						long cycleMultiplier = consumption.getCycleMultiplier();
						crcCollector.append(cycleMultiplier);
					}
				}
			} 
		}
		
	    long deviceCycleTime = shadowDevice.getDeviceCycleTime();		
		// The device cycle time is prepended only when something was appended, so a device without
		// tasks adds an empty string. With device cycle time 5, the example above becomes
		// "510302".
		if (crcCollector.length() != 0) {
			crcCollector.insert(0, deviceCycleTime);
		}
	}
	
	private void getCRCForNetworkEntity(NetworkManagerSystemEntity networkManagerSystemEntity, StringBuilder crcCollector) {
		// If the fail-safe interface has neither productions nor consumptions, nothing is appended
		// and the network part of the device's checksum string stays empty.
		if( networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList().size() == 0 && 
		    networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList().size() == 0) {
			return;
		}
		
		// The order of appends is: timeout tolerance, number of resends, RX SPDO count, then each
		// RX SPDO's number, PID and multiplier, then the TX SPDO count and each TX SPDO's number
		// and PID. Changing this order changes every checksum.
		long timeOutTolerance = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getTimeOutTolerance();
		crcCollector.append(timeOutTolerance);
		
		long numberOfResends = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getNumberOfResends();
		crcCollector.append(numberOfResends);
		
		int numberRXSPDOs = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list().size();
		crcCollector.append(numberRXSPDOs);
		
		for(RxSPDO rxSPDO : networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list()) {
			int spdoNumber = rxSPDO.getSpdoNumber();
			crcCollector.append(spdoNumber);
			
			int pid = rxSPDO.getPid();
			crcCollector.append(pid);
			
			// The multiplier is narrowed to int before it is appended. A null sender consumption
			// throws NullPointerException here; transformXMLtoRuntime fills sender consumptions
			// through populateSenderConsumptions.
			int pdoCycleTime = (int)rxSPDO.getSenderConsumption().getCycleMultiplier();
			crcCollector.append(pdoCycleTime);
		}
		
		int numberTXSPDOs = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list().size();
		crcCollector.append(numberTXSPDOs);
		
		for(TxSPDO txSPDO : networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list()) {
			int spdoNumber = txSPDO.getSpdoNumber();
			crcCollector.append(spdoNumber);
			
			int pid = txSPDO.getPid();
			crcCollector.append(pid);
		}
		
	}
	
	/**
	 * Compares the original runtime model with the shadow runtime model to make sure that the routes 
	 * and connections are the same. Also compares all devices in shadow model against in original model
	 * to ensure that no additional devices have been added.
	 * 
	 * @param buildContext
	 * @param originalRTModel
	 * @param shadowRTModel
	 * @return false if a shadow device has no counterpart in the original model, otherwise true
	 */
	public boolean RTcompare(final BuildContext buildContext, final NetworkRuntime originalRTModel, final NetworkRuntime shadowRTModel) throws SafetyLoopException {
		
		// True if any shadow device is a PC by order number. The same flag is passed to every
		// DeviceComparator.
		boolean hasFSSim = false;
		for(PilzDevice shadow : shadowRTModel.getDevices()) {
			if(isPC(shadow)) {
				hasFSSim = true;
			}
		}
		// The external runtime settings file is read once per call and shared by all device
		// comparisons.
		SafetyNetSettings safetyNetSettings = SchedulingUtilities.retrieveExternalDeviceSettings(new File(SchedulingUtilities.EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE));
		for(PilzDevice shadowRTDevice : shadowRTModel.getDevices()) {
			// A shadow device with no original of the same name, ignoring case, returns false at
			// once, skipping the remaining comparisons and the unique-ID check.
			PilzDevice originalRTDevice = findOriginalRTDevice(originalRTModel, shadowRTDevice);
			if(originalRTDevice == null) {
				return false;
			}
			
			DeviceComparator comparator = new DeviceComparator(hasFSSim);
			comparator.compare(originalRTDevice, shadowRTDevice, safetyNetSettings);
		}
		
		// Runs only after every shadow device has found a counterpart.
		safeUtils.checkForUniqueIDs(originalRTModel, shadowRTModel);
		
		return true;
	}
	
	/**
	 * Returns the first case-insensitive name match, or null if there is none.
	 */
	private PilzDevice findOriginalRTDevice(final NetworkRuntime originalRTModel, final PilzDevice shadowRTDevice) {
		for(PilzDevice originalRTDevice : originalRTModel.getDevices()) {
			if(originalRTDevice.getDeviceName().equalsIgnoreCase(shadowRTDevice.getDeviceName())) {
				return originalRTDevice;
			}
		}
		
		return null;
	}

	/**
	 * Does nothing for the network.
	 * 
	 * @param buildContext
	 * @param RTdevices
	 * @param EngShadowProject
	 */
	public void transformRuntimeToEng(final BuildContext buildContext, final List<PilzDevice> RTdevices, final Project EngShadowProject) {
		
	}
	
	/**
	 * Converts the XML documents for networking into equivalent runtime memory model.
	 * This will loop over each device in the map, and parse the XML document that pertains to the network
	 * manager from the list of XML documents.
	 * 
	 * Device Management will also be updated at this stage
	 * 
	 * @param rtDeviceXMLdocsMap
	 * @param shadowRuntimeModel 
	 */
	public void transformXMLtoRuntime(final BuildContext buildContext, final LinkedHashMap<PilzDevice,ArrayList<SSPDocumentType>> rtDeviceXMLdocsMap, final NetworkRuntime shadowRuntimeModel) {
		
		// A null map leaves the shadow model untouched, including its base cycle time.
		if(rtDeviceXMLdocsMap == null || rtDeviceXMLdocsMap.entrySet() == null) {
			return;			
		}
		
		// Filled only for devices that have a network manager document. populateBaseCycleTime
		// later reduces it to one model-wide value.
		Map<PilzDevice,Long> deviceBaseCycleTimes = new HashMap<PilzDevice,Long>();
		
		Iterator<Map.Entry<PilzDevice,ArrayList<SSPDocumentType>>> deviceIter = rtDeviceXMLdocsMap.entrySet().iterator();
		
		boolean multipleDevices = false;
		// The reader is told whether the map holds more than one device.
		if(rtDeviceXMLdocsMap.entrySet().size() > 1) {
			multipleDevices = true;
		}
		NetworkManagerXmlReader nwMgrReader = new NetworkManagerXmlReader(multipleDevices);
        // Sender consumptions are filled in a second pass, after every device in the map has been
        // parsed.
        ArrayList<NetworkManagerSystemEntity> networkManagers = new ArrayList<NetworkManagerSystemEntity>();
        
		while(deviceIter.hasNext()) {
			Map.Entry<PilzDevice,ArrayList<SSPDocumentType>> entry = deviceIter.next();  	
			ArrayList<SSPDocumentType> XMLdocs  = entry.getValue();
			PilzDevice shadowDevice = entry.getKey();
			
			Iterator<SSPDocumentType> xmldocs = XMLdocs.iterator();
			
			SSPDocumentType networkManagerDoc = null;
			SSPDocumentType deviceManagerDoc = null;
	        ArrayList<SSPDocumentType> deviceApplications = new ArrayList<SSPDocumentType>();
			
	        // If several documents share a type, the last network manager and the last device
	        // manager document win. Device application documents are kept only if their name
	        // contains one of the two substrings.
	        while(xmldocs.hasNext()) {
	        	SSPDocumentType doc = xmldocs.next();
	        	String docType = doc.getDocumentHeader().getDocumentType().getSSPIDName();
	        	if(docType.equalsIgnoreCase(NW_MGR_DOC_TYPE)) { 
	        		networkManagerDoc = doc; 
	        	}
	        	
				if(docType.equalsIgnoreCase(NW_MGR_DEV_APP_DOC_TYPE)) {  
					String docName = doc.getDocumentHeader().getDocumentName(); 
					if (docName.indexOf("mysafetynet") != -1 || docName.indexOf("mynetworkmanagericc") != -1) {
						deviceApplications.add(doc);
					}
				}
				
				if(docType.equalsIgnoreCase(NW_MGR_DEV_MGR_DOC_TYPE)) { 
					deviceManagerDoc = doc;
				}
	        }
			
	        NetworkManagerSystemEntity networkSystemEntity = null;
	        IccSystemEntity iccSystemEntity = null;
			if(networkManagerDoc != null) {
				// The new entity's first task, if it has one, gets the document's base cycle time,
				// narrowed to int.
				networkSystemEntity = nwMgrReader.transformXMLtoRuntime(shadowDevice, networkManagerDoc, shadowRuntimeModel);
				networkManagers.add(networkSystemEntity);
				
				long baseCycleTime = nwMgrReader.getBaseCycleTime(networkManagerDoc);
				deviceBaseCycleTimes.put(shadowDevice, baseCycleTime);
				if(!networkSystemEntity.getTasks().isEmpty()) {
					networkSystemEntity.getTasks().get(0).setCycleTime((int)baseCycleTime);
				}
			}
			
			if(deviceManagerDoc != null) {
				nwMgrReader.parseDeviceManager(shadowDevice, deviceManagerDoc);
			}
						
            // Each device in the map ends up with an ICC entity, created with the device's channel
            // count when it is missing.
            iccSystemEntity = (IccSystemEntity)shadowDevice.getSystemEntity(IccSystemEntity.class);
            if (iccSystemEntity == null) {
                iccSystemEntity = IccFactory.eINSTANCE.createIccSystemEntity(shadowDevice.getNumberOfChannels());
                shadowDevice.getSystemEntities().add(iccSystemEntity);
            }
			
			// Device applications are parsed only when a network manager document was found. A
			// name that contains "mysafetynet" goes to the network entity even if it also contains
			// the ICC substring; any other kept document goes to the ICC entity.
			if(deviceApplications != null && networkSystemEntity != null) {
				for(SSPDocumentType deviceApp : deviceApplications) {
					if	(deviceApp.getDocumentHeader().getDocumentName().indexOf("mysafetynet")!=-1){
						DocumentUtils.parseDeviceApplicationDocument(deviceApp, networkSystemEntity);
					} else {
						DocumentUtils.parseDeviceApplicationDocument(deviceApp, iccSystemEntity);
					}
				}
			}
		}
		
		for(NetworkManagerSystemEntity nwMgr : networkManagers) {
			nwMgrReader.populateSenderConsumptions(nwMgr);
		}
		
		// Must follow the loop so that every device's base cycle time has been collected.
		populateBaseCycleTime(deviceBaseCycleTimes, shadowRuntimeModel);
		
	}
	
	/**
	 * Outputs the scheduling CRC for routes IO and tasks.
	 * 
	 * @see #getCRCForDevice(StringBuilder)
	 * 
	 * @param buildContext
	 * @param shadowRuntimeModel
	 * @param activeProject
	 * @return the combined network and scheduling CRC per device
	 */
	public Map<PilzDevice, Integer> getCrc(BuildContext buildContext, NetworkRuntime shadowRuntimeModel, IPasProject activeProject) {
		getLogger().trace("Network : ReverseBuildProvider : getCRC");
		
		List<PilzDevice> devices = shadowRuntimeModel.getDevices();
		// This Long is unboxed only when a device's scheduling string is non-empty.
		Long baseCycleTime = shadowRuntimeModel.getBaseCycleTime();

		Map<PilzDevice, Integer> toReturn = new HashMap<PilzDevice, Integer>();
		for(Iterator<PilzDevice> itr = devices.iterator(); itr.hasNext();) {

			StringBuilder crcCollector = new StringBuilder();
			StringBuilder crcSchedulingCollector = new StringBuilder();
			
			PilzDevice shadowDevice = itr.next();
			getLogger().trace(new StringBuilder("PilzDevice : ").append(shadowDevice.getDeviceName()).toString());
			
			// Devices without a network manager entity are skipped and get no entry in the result.
			NetworkManagerSystemEntity networkManagerSystemEntity = ((NetworkManagerSystemEntity)shadowDevice.getSystemEntity(NetworkManagerSystemEntity.class));

			if (networkManagerSystemEntity  == null) {
				continue;
			}
			
			getCRCForNetworkEntity(networkManagerSystemEntity, crcCollector);
			getSchedulingCRCForDevice(shadowDevice, crcSchedulingCollector);	
			// The model base cycle time is appended after the device's scheduling values. A null
			// base cycle time would throw NullPointerException here.
			if (crcSchedulingCollector.length() != 0)
				crcSchedulingCollector.append(baseCycleTime.intValue());
			
			
			// The combined string is the network string followed by the scheduling string, so each
			// part affects the returned value.
			StringBuilder networkAndScheduling = new StringBuilder(new StringBuilder(String.valueOf(crcCollector.toString())).append(crcSchedulingCollector.toString()).toString());
		
			
			try {
				@SuppressWarnings("unused")
				int networkingCRC = calculateCrcFromString(crcCollector
						.toString());
				int schedulingCRC = calculateCrcFromString(crcSchedulingCollector
						.toString());
				int networkingAndSchedulingCRC = calculateCrcFromString(networkAndScheduling
						.toString());
				
				// Only the combined checksum is stored; the scheduling checksum is logged in
				// decimal and hex. A device whose network and scheduling strings are both empty
				// gets no entry.
				if (networkAndScheduling.length() != 0) {
					toReturn.put(shadowDevice, networkingAndSchedulingCRC);
					getLogger().debug(new StringBuilder("Scheduling CRC for device: ").append(shadowDevice.getDeviceName())
							.append(", string: ").append(crcSchedulingCollector.toString()).append(", value: ").append(schedulingCRC)
							.append(", crc:  ").append(Integer.toHexString(schedulingCRC)).toString());
				} else {
					toReturn.remove(shadowDevice);
				}
				
				
				
			} catch (NoSuchAlgorithmException e) {
				// On MD5 failure this device gets no entry and the loop moves on to the next
				// device.
				ExceptionLogger.logException(e);

				getLogger().error("Unable to output scheduling crc", e);
			}
		}
		getLogger().trace("Network : ReverseBuildProvider : returning from getCRC");
		
		return toReturn;
	}
	
	/**
	 * Hashes the string's bytes in the platform default charset with MD5. It returns the first
	 * four of the sixteen digest bytes, read big-endian (ByteBuffer's default), as an int; a
	 * digest starting 0x12 0x34 0x56 0x78 gives 0x12345678.
	 */
	public  static int calculateCrcFromString(String str)
			throws NoSuchAlgorithmException {

		MessageDigest md5 = null;

		md5 = MessageDigest.getInstance("MD5");

		md5.reset();
		md5.update(str.getBytes());
		byte[] bytes = md5.digest();
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		int crc = bb.getInt();

		return crc;

	}
	
	/**
	 * Picks one base cycle time from the map, which iterates in no fixed order. A device that is
	 * both PC and PMI only supplies a fallback, and the last one seen wins. The other devices'
	 * times are reduced to the smallest, so ordinary devices with 8 and 4 give 4. If that result
	 * is 0, the fallback is used, for example 2 when only such a device has a time, or 0 when
	 * there is none.
	 */
	private void populateBaseCycleTime(Map<PilzDevice,Long> deviceBaseCycleTimes, NetworkRuntime shadowRuntime) {
		Iterator<PilzDevice> deviceList = deviceBaseCycleTimes.keySet().iterator();
		long baseCycleTimeToUse = 0;
		long simBaseCycleTime = 0;
		
		while(deviceList.hasNext()) {
			PilzDevice device = deviceList.next();
			
			// Check to see if this device is the FS sim
			// as we may need to use the PMI base cycle time instead
			if (isPC(device) && isPMI(device)) {
				simBaseCycleTime = deviceBaseCycleTimes.get(device);
				continue;
			}
			
			if(baseCycleTimeToUse == 0) {
				baseCycleTimeToUse = deviceBaseCycleTimes.get(device);
				continue;
			}
			
			if(deviceBaseCycleTimes.get(device) < baseCycleTimeToUse) {
				baseCycleTimeToUse = deviceBaseCycleTimes.get(device);
			}
		}
		
		if (baseCycleTimeToUse > 0) {
			shadowRuntime.setBaseCycleTime(baseCycleTimeToUse);
		} else {
			shadowRuntime.setBaseCycleTime(simBaseCycleTime);			
		}
	}
	
	private static boolean isPC(PilzDevice device) {
		// The order number is narrowed to int and then passed to the DDF service as a decimal
		// string.
		int deviceOrderNumber = (int)device.getDeviceOrderNumber();
		return isPC(deviceOrderNumber);
	}
	
	private static boolean isPC(int deviceOrderNumber) {
		// The DDF service is looked up on every call; the assertion fails if it is not registered.
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName()));
		Assert.isNotNull(ddfService);

		return ddfService.isPC(Long.toString(deviceOrderNumber));
	}
	
	private static boolean isPMI(PilzDevice device) {
		int deviceOrderNumber = (int)device.getDeviceOrderNumber();
		return isPMI(deviceOrderNumber);
	}
	
	private static boolean isPMI(int deviceOrderNumber) {
		// Uses the same lookup and assertion as isPC but asks whether the device is a PMI device.
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName()));
		Assert.isNotNull(ddfService);

		return ddfService.isPMIDevice(Long.toString(deviceOrderNumber));
	}
}
