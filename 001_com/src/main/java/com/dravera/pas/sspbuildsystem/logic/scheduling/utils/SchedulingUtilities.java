package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.RuntimeConfigurationSettings;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.SafetyNetSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * The <code>SchedulingUtilities</code> class is a container for static method declarations that aid the process of 
 * scheduling for an SSP Build in general 
 *
 */
public class SchedulingUtilities {
	
	/**
	 * Resolved once, when the class loads, from the installation directory of the running
	 * platform.
	 */
	public static final String EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE =  new File (Platform.getInstallLocation().getURL().getFile())
			.getAbsolutePath() + File.separator + "PASConfig" +  File.separator + "devices" + File.separator + "RuntimeConfigurationSettings.xml" ;
	private static Logger logger = null ;
	
	
	public static Logger getLogger() {
		// The logger is created on first use rather than at class load.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SchedulingUtilities.class);
		}
		return logger ;
	}
	
	private static void logTraceMessage (String message) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(message) ;
		}
	}
	
	private static void logErrorMessage (String message) {
		getLogger().error(message) ;
	}
	/**
	 * This is a function whose main role is to convert the EList<Consumption> of the device task to an ArrayList<DataFlowNode>. 
	 * 
	 * @param consumptions
	 * @return ArrayList<DataFlowNode>
	 */
	public static ArrayList<DataFlowNode> obtainDataFlowNodeListFromConsumptions (EList<Consumption> consumptions){
		// Returns a new list, so callers can change it without altering the model's EList.
		ArrayList<DataFlowNode> dataFlowNodeList = new ArrayList<DataFlowNode> () ;
		for (Consumption consumption : consumptions) {
			dataFlowNodeList.add(consumption) ;
		}
		return dataFlowNodeList ;	
	}
	
	/**
	 * This is a function whose main role is to convert the EList<Production> of the device task to an ArrayList<DataFlowNode>. 
	 *  
	 * @param productions
	 * @return ArrayList<DataFlowNode>
	 */
	public static ArrayList<DataFlowNode> obtainDataFlowNodeListFromProductions (EList<Production> productions){
		ArrayList<DataFlowNode> dataFlowNodeList = new ArrayList<DataFlowNode> () ;
		for (Production production : productions) {
			dataFlowNodeList.add(production) ;
		}
		return dataFlowNodeList ;	
	}
	
	

	/**
	 * This is the function which helps in establishing the dependency of one data flow node on another. 
	 * 
	 * @param dependees
	 * @param dependents
	 */
	public static void establishDependencyRelationship (ArrayList<DataFlowNode> dependees, ArrayList<DataFlowNode> dependents) {
		// A null list on either side makes this a no-op, and an empty list adds no links.
		if (null == dependees || null == dependents) {
			return ;
		}
		else {
			for (DataFlowNode dependee : dependees) {
				for (DataFlowNode dependent : dependents) {
					// Links are recorded in both directions for every dependee/dependent pair, so
					// both sides see the relationship.
					dependee.getDependents().add(dependent) ;
					dependent.getDependees().add(dependee) ;
				}
			}
		}
				
	}
	
	/**
	 * This function makes a group of Data Flow Nodes participate or 
	 * not participate in the scheduling process 
	 * @param dataFlowNodeList
	 * @param participation
	 */
	public static void participateInScheduling (ArrayList<DataFlowNode> dataFlowNodeList, boolean participation) {
		for (DataFlowNode dataNode : dataFlowNodeList) {
			dataNode.setSchedulingParticipant(participation) ;
		}
	}
	
	/**
	 * This function makes a single Data Flow node participate or 
	 * not participate in the scheduling process 
	 * @param dataFlowNode
	 * @param participation
	 */
	public static void participateInScheduling (DataFlowNode dataFlowNode, boolean participation) {
		dataFlowNode.setSchedulingParticipant(participation);
	}


	/**
	 * Checks whether the given device supports the module bus capability 
	 * @param device
	 * @return
	 */
	public static boolean deviceSupportsModuleBus (ISSPDevice device) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class) ;
		Assert.isNotNull(ddfService, "DDFService should be accessible") ;
		// Support is looked up by order number and release cycle, so devices of the same type can
		// differ by release.
		boolean result = ddfService.isCapabilitySupported(
				device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY) ;
		return result ;
	}
	
	/**
	 * Wrapper function obtaining the SSP device of the active project through the device service 
	 * @param device
	 * @return ISSPDevice
	 */
	public static ISSPDevice getDevice(PilzDevice device) {
		// Both the model device and its SSP counterpart in the active project must exist;
		// otherwise Assert fails.
		Assert.isNotNull(device) ;
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class) ;
		ISSPDevice sspDevice = deviceService.getSSPDeviceInActiveProject(device.getDeviceName()) ;
		Assert.isNotNull(sspDevice) ;
		return sspDevice ;
	}
	
	public static boolean isSchedulingOutputToBeGenerated(){
		// Output is produced only when this system property equals "true", ignoring case. An unset
		// property means false.
		String dev = System.getProperty("generateSchedulingOutput");
		if (dev != null && dev.equalsIgnoreCase("true")){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Steps down from maxCycle in 1000-unit steps and returns the first candidate that divides
	 * proposedCycle exactly, staying strictly above the task's minimal cycle time. For example,
	 * maxCycle 8000, proposedCycle 12000 and minimum 1000 try 8000 and 7000, then return 6000. If
	 * maxCycle is at or below the minimum, no candidate is tried.
	 */
	public static long gcdLessThanMax (long maxCycle, long proposedCycle, Task task, HashMap<DataFlowNode, DataNode> dataFlowNodeToDataNodeMap){
		
		boolean found=false;
	    for (long i = maxCycle; i > task.getMinimalCycleTime(); i=i-1000)
	    {
	        if (proposedCycle%i==0)
	        {
	            long gcd=i;
	            found=true;
	            return gcd;
	        }
	    }
	    if(found==false){
	    	// When nothing divides, only a task owned by an SSPEndPointSystemEntity raises an
	    	// error marker and throws. Any other owner gets 0, so callers must treat 0 as "no
	    	// cycle found".
	    	if ((task.getParentEntity() instanceof SSPEndPointSystemEntity)) {
	    		SSPEndPointSystemEntity sspSystem = (SSPEndPointSystemEntity)task.getParentEntity();
	    		// Each node's colouring cycle times are copied into a new list before the
	    		// scheduling strategy builds the error text from them.
	    		Map<DataFlowNode, EList<Long>> dataFlowNodeEntries = new HashMap<>();
	    		Set<Entry<DataFlowNode, DataNode>> entrySet = dataFlowNodeToDataNodeMap.entrySet();
				for(Entry<DataFlowNode, DataNode> entry: entrySet){
	    			BasicEList<Long> cycleTimeSet = new BasicEList<Long>();
	    			cycleTimeSet.addAll(entry.getValue().getColouringCycleTimes());
	    			dataFlowNodeEntries.put(entry.getKey(), cycleTimeSet);
	    		}
				String errorExplanation = sspSystem.getSchedulingStrategy().getLessThanMin(task,dataFlowNodeEntries);
				logErrorMessage(errorExplanation + "\n");
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorExplanation, -1) ;
				throw new RuntimeException(errorExplanation + "\n");
	    	}
	    	return 0 ;
	    }
	    return 0;
	}

	
	/**
	 * Finds the largest multiple of maxCycle that is not greater than proposedCycle and greater than 
	 * the minimal cycle time of the task. 
	 * @param proposedCycle
	 * @param maxCycle
	 */
	public static long calculateLargestPossibleCycle(long proposedCycle, long maxCycle, Task endPointTask)
	{
	    boolean found=false;
	    for (long i = proposedCycle; i > endPointTask.getMinimalCycleTime(); i--)
	    {
	        if (i%maxCycle==0)
	        {
	            long gcd=i;
	            found=true;
	            return gcd;
	        }
	    }
	    // When no multiple is found, an error marker is created but nothing is thrown, so the
	    // caller receives 0.
	    if(true){
			String errorExplanation = NLS.bind(PluginTexts.Scheduling_Message18, endPointTask.getParentEntity().getParentDevice().getDeviceName());
			logErrorMessage(errorExplanation + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorExplanation, -1) ;
	    	return 0 ;
	    }
	    return 0;
	}
	
	
	/**
	 * A cycle time equal to the minimum passes; only a strictly smaller one is reported, marked
	 * and thrown as a RuntimeException.
	 */
	public static void checkTaskCycleTimeGreaterThanMinPermitted(Task dataTask, SSPEndPointSystemEntity sspSystem, long cycleTime, HashMap<DataFlowNode, DataNode> dataFlowNodeToDataNodeMap){
		if(cycleTime < dataTask.getMinimalCycleTime()){
			Map<DataFlowNode, EList<Long>> dataFlowNodeEntries = new HashMap<>();
			for(Entry<DataFlowNode, DataNode> entry: dataFlowNodeToDataNodeMap.entrySet()){
				BasicEList<Long> cycleTimeSet = new BasicEList<Long>();
				cycleTimeSet.addAll(entry.getValue().getColouringCycleTimes());
				dataFlowNodeEntries.put(entry.getKey(), cycleTimeSet);
			}
			String errorExplanation = sspSystem.getSchedulingStrategy().getLessThanMin(dataTask, dataFlowNodeEntries);
			logErrorMessage(errorExplanation + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorExplanation, -1) ;
			throw new RuntimeException(errorExplanation + "\n");
		}
	}
	
	
	/**
	 * Reads the SafetyNET settings from the given runtime configuration settings file
	 * @param deviceSettingsFilePath
	 * @return
	 */
	public static SafetyNetSettings retrieveExternalDeviceSettings (File deviceSettingsFilePath) {
		try (InputStream settingsStream = new FileInputStream(deviceSettingsFilePath)) {
			JAXBContext jaxbContext = JAXBContext.newInstance("com.dravera.pas.sspbuildsystem.model.external.settings.jaxb", SchedulingUtilities.class.getClassLoader()) ;
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller() ;
			// external entities are not resolved while reading the settings file
			XMLInputFactory inputFactory = XMLInputFactory.newFactory() ;
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE) ;
			XMLStreamReader settingsReader = inputFactory.createXMLStreamReader(settingsStream) ;
			// The root is expected to wrap a RuntimeConfigurationSettings. Any other root type
			// fails the cast, and that failure is not caught below.
			JAXBElement<?> networkRoot = (JAXBElement<?>) jaxbUnmarshaller.unmarshal(settingsReader) ;
			RuntimeConfigurationSettings networkSettings = (RuntimeConfigurationSettings) networkRoot.getValue() ;
			return networkSettings.getSafetyNetSettings();	
		}
		catch (JAXBException | XMLStreamException | IOException exception) {
			ExceptionLogger.logException(exception) ;
			getLogger().error("Error unmarshaling network settings file\n") ;
			getLogger().error("Check presence of file in location: " + deviceSettingsFilePath.getAbsolutePath()) ; 
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.Scheduling_Message15, -1) ;
			throw new RuntimeException(PluginTexts.Scheduling_Message15) ; 
		}
	}


	/**
	 * Same stepping as gcdLessThanMax, but the bounds come from the device itself. On failure this
	 * method only marks and returns 0; it never throws.
	 */
	public static long gcdLessThanMaxForDevice(long proposedCycleTime, PilzDevice device) {
		boolean found=false;
		long maxCycle = device.getMaximalCycleTime();
		long minCycle = device.getMinimalCycleTime();
		for (long i = maxCycle; i > minCycle; i=i-1000)
	    {
			if (proposedCycleTime%i==0)
			{
				long gcd=i;
				found=true;
				return gcd;
			}	     
	    }
		if(found==false){
			String errorExplanation = NLS.bind(PluginTexts.Scheduling_Message18, device.getDeviceName());
			logErrorMessage(errorExplanation + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorExplanation, -1) ;
		} else{
			return 0 ;
		}
		return 0;
	}


	/**
	 * Checks whether the given device is an OPC server in the active project 
	 * @param pilzDevice
	 * @return
	 */
	public static boolean isOpcServerDevice (PilzDevice pilzDevice) {
		Assert.isNotNull(pilzDevice) ;
		Assert.isNotNull(pilzDevice.getDeviceName());
		IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject() ;
		IOPCDeviceService opcDeviceService = PASServicePlugin.getPASService(IOPCDeviceService.class) ;
		IOPCDevice opcDevice = opcDeviceService.getOPCDevice(activePasProject, pilzDevice.getDeviceName()); ;
		// A device name with no OPC device in the active project is treated as not being a server.
		if( null != opcDevice){
    		return opcDevice.isOPCServer();
    	}else
    		return false;
	}

	/**
	 * gets the logical address of a given element
	 * @param connection
	 * @return
	 */
	public static Link getLogicalAddress(Element connection) {
		String addressString = connection.getLogicalAddress();
		Link link = new Link(addressString);
		return link;
	}

}
