package com.dravera.pas.modbus.runtime.buildProvider;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.systemEntityBuilder.ModbusTCPBuilder;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.ModbusTCPDeviceApplicationXMLDocumentBuilder;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.ModbusTCPGenericXMLDocumentBuilder;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory.ModbusTCPIOXMLDocumentBuilderFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * Build provider for Modbus configurations.
 */
public class ModbusBuildProvider implements IBuildInterface
{
	// --------------------------------------------------------------------------------------------
	// Class members
	// --------------------------------------------------------------------------------------------
	
	/** Channel names of modbus system entities */
	public static final String[] channelNames = {"channel_a", "channel_b"};

	
	// --------------------------------------------------------------------------------------------
	// Methods to implement in IBuildInterface
	// --------------------------------------------------------------------------------------------
	
	/** 
	 * @return The appropriate logger for this class
	 */
	public static Logger getLogger() 
	{
		return PlatformCorePlugin.getLogger(ModbusBuildProvider.class);
	}
	
	/**
	 * Adds the modbus information to the build model if every device supports its modbus configuration.
	 */
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime buildModel, IBuildSystemCallback callback)
	{
		// Start performance monitoring for the Modbus build process
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		// The task started here ends on both the failing and the successful path below.
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask(
				"ModbusBuildProvider");
		
		// One unsupported device stops the whole runtime model build. No Modbus TCP info is then
		// added for any device.
		if (!checkModbusSupport(buildModel)) {
			BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
			return false;
		}

		// Add modbus information to buildmodel
		new ModbusTCPBuilder().addModbusTCPInfo(buildModel);
		
		// Performance monitoring for the Modbus build process is done
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		
		return true;
	}


	/**
	 * Checks whether every device with a modbus configuration supports modbus
	 * 
	 * @param buildModel		The BuildModel for build modbus providers
	 * @return <code>false</code> if a device does not support its modbus configuration
	 */
	private boolean checkModbusSupport(NetworkRuntime buildModel) 
	{
		//
		// Check if modbus configurations are allowed for the device types
		//
		
		for (PilzDevice device : buildModel.getDevices()) {
			// Only devices that carry a Modbus configuration are checked. Devices without one are
			// skipped.
			if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(device, false)) {
				if (!ModbusBuildProviderUtils.deviceSupportsModbus(device)) {
					String deviceName = device.getDeviceName();
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, 
							NLS.bind(Messages.ModbusTCPBuilder_ModbusNotSupported, deviceName),
							-1);
					// Returns at the first failing device. Later devices are not checked, so at
					// most one such marker is created per build.
					BuildManager.setHasBuildFailed(true);
					
					return false;
				}
			}
		}
						
		return true;
	}
	
	
	/**
	 * Builds the xml documents for the given pilz device
	 * 
	 * @param buildContext	Access to all relevant build information
	 * @param pilzDevice	The pilz device for which to build the xml doc
	 * @param callback 		The <code>IBuildSystemCallback</code>
	 * @return The list with created XMLDocumentType Objects.
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice pilzDevice, IBuildSystemCallback callback)
	{
		// Stays empty for a device without a Modbus configuration.
		ArrayList<SSPDocumentType> listOfCreatedXMLs = new ArrayList<SSPDocumentType>();
		
		// Collect IO information
		if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice)) 
		{
			// The cast assumes the device holds a ModbusTCPSystemEntity once it has a Modbus
			// configuration.
			ISystemEntity systemEntity = pilzDevice.getSystemEntity(ModbusTCPSystemEntity.class);
			ModbusTCPSystemEntity modbusSystemEntity = (ModbusTCPSystemEntity) systemEntity;
			// Add IO document
			ModbusTCPIOXMLDocumentBuilderFactory ioFactory = new ModbusTCPIOXMLDocumentBuilderFactory(pilzDevice, modbusSystemEntity);
			// Documents are added in the order IO, Generic, Device Application. Each one is
			// registered with its converter under its own document name right after it is created.
			SSPDocumentType doc = ioFactory.createModbusTCPIODocBuilder().createModbusTCPIO();
			listOfCreatedXMLs.add(doc);
			
			// Register converter for IO doc
			registerIoConverter(doc, systemEntity);
		
			// Add Generic document
			ModbusTCPGenericXMLDocumentBuilder genericBuilder = new ModbusTCPGenericXMLDocumentBuilder();
		
			//
			// Modbus: Add Generic document
			//
			
			doc = genericBuilder.createModbusTCPGeneric(modbusSystemEntity);
			listOfCreatedXMLs.add(doc);
			
			registerGenericConverter(doc, systemEntity);
			
			
			//
			// Modbus: Add Device Application document
			// 
			
			ModbusTCPDeviceApplicationXMLDocumentBuilder devAppBuilder = new ModbusTCPDeviceApplicationXMLDocumentBuilder();
			
			doc = devAppBuilder.createModbusTCPDevAppl(modbusSystemEntity);
			listOfCreatedXMLs.add(doc);
			
			registerDeviceApplicationConverter(doc, systemEntity);
		}
			
		return listOfCreatedXMLs;
	}
	
	
    /**
     * Registers the IO document converter under the IO document name
     * 
     * @param doc			The document for which to register the converter
     * @param systemEntity	The system entity containing the document
     */
	private void registerIoConverter(SSPDocumentType doc, ISystemEntity systemEntity) 
	{
    	// Registers exactly one converter entry under the document name. The value 1 goes to both
    	// the converter name and the ConverterInformation.
    	List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();
    	String docName = DocumentUtils.getDocumentName(doc);
    	String docType = DocumentUtils.getDocumentType(doc);

		String converterName = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
				systemEntity, docType, 1);
    	converterInformations.add(new ConverterInformation(1, Fsst.ST, converterName));
    	
    	DocumentConverterMapUtil.addDcoumentConverterMap(docName, converterInformations);
	}

	
    /**
     * Registers the Device Application document converter under the Device Application document name
     * 
     * @param doc			The document for which to register the converter
     * @param systemEntity	The system entity containing the document
     */
    private void registerDeviceApplicationConverter(SSPDocumentType doc,
													ISystemEntity systemEntity)
	{
    	// Same registration as for the IO document, applied to the Device Application document.
    	List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();
    	String docName = DocumentUtils.getDocumentName(doc);
    	String docType = DocumentUtils.getDocumentType(doc);

		String converterName = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
				systemEntity, docType, 1);
    	converterInformations.add(new ConverterInformation(1, Fsst.ST, converterName));
    	
    	DocumentConverterMapUtil.addDcoumentConverterMap(docName, converterInformations);
	}


	/**
     * Registers the Generic document converter under the Generic document name
     * 
     * @param doc			The document for which to register the converter
     * @param systemEntity	The system entity containing the document
     */
	private void registerGenericConverter(SSPDocumentType doc, ISystemEntity systemEntity) 
	{
    	// Same registration as for the IO document, applied to the Generic document.
    	List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();
    	String docName = DocumentUtils.getDocumentName(doc);
    	String docType = DocumentUtils.getDocumentType(doc);

		String converterName = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
				systemEntity, docType, 1);
    	converterInformations.add(new ConverterInformation(1, Fsst.ST, converterName));
    	
    	DocumentConverterMapUtil.addDcoumentConverterMap(docName, converterInformations);
	}

	
	/**
	 * Post build of Modbus Build Provider
	 * 
	 * @param buildModel	The BuildModel for build modbus providers
	 */
	public void postBuild(NetworkRuntime buildModel) 
	{
	}


	/**
	 * Pre build method for Modbus
	 * 
	 * @param buildContext	Access to all relevant build information
	 * @param buildModel	The BuildModel for build providers
	 * @param callback 		The <code>IBuildSystemCallback</code>
	 */
	public void preBuild(BuildContext buildContext, NetworkRuntime buildModel, IBuildSystemCallback callback)
	{
		// Runs first so display names and register interface names are corrected before the checks
		// and the integrity check read the configuration.
		fixConnectionDisplayNames(buildModel);
		
		// This check only sets markers and the failed flag. The per-device loop below still runs
		// afterwards.
		checkServerTableConfigured(buildModel);
		for (PilzDevice pilzDevice :  buildModel.getDevices()) 
		{
			if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice)) 
			{
				ModbusConfiguration modbusConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pilzDevice);
				
				// Unmapped elements only give warnings, so they do not fail the build.
				reportUnmappedElements(modbusConfig, pilzDevice.getDeviceName());
				// Modell-Integrity-Check
				ModbusModelUtils.modelIntegrityCheck(modbusConfig);
			}
		}
	}
	
	
	/**
	 * Sets the display name of every connection whose display name differs from its name
	 * and updates the interface names of its registers with the device name.
	 * 	
	 * @param buildModel
	 */
	private void fixConnectionDisplayNames(NetworkRuntime buildModel) 
	{
		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getActivePasProject().getTransactionalEditingDomain();
		
		// Shared across all devices. It accumulates, so each save also receives the connections
		// collected for earlier devices.
		final ArrayList<Connection> savedConnections = new ArrayList<Connection>();
		
		for (final PilzDevice device : buildModel.getDevices()) 
		{
			// create command per pilz device
			CompoundCommand compoundCommand = new CompoundCommand("Compound Fix QC-24044");
			if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(device)) 
			{
				final ModbusConfiguration modbusConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(device);
				
				for (final Connection connection : modbusConfig.getConnections()) 
				{
					// After the command runs, the display name equals the name. A second build
					// therefore appends nothing for this connection.
					if (!connection.getName().equals(connection.getDisplayName())) 
					{
						compoundCommand.append(new RecordingCommand(editingDomain, "QC-24044") {
							// The RecordingCommand records these model changes inside the editing
							// domain's transaction.
							protected void doExecute() {
								String oldName = connection.getName();
								connection.setDisplayName(oldName);
								ModbusUtils.setRegisterContainerInterfaceNames(connection, device.getDeviceName());
								savedConnections.add(connection);
							}
						});						
					}
				}
				// Sync and save happen only when at least one connection of this device was
				// changed.
				if (!compoundCommand.isEmpty()) {
					editingDomain.getCommandStack().execute(compoundCommand);
					// All ICM objects of the configuration are synced, not only the changed
					// connections.
					List allICMObjects = ModbusModelUtils.collectICMObjects(modbusConfig);
					IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstance(modbusConfig);
					iamServicesController.sync(allICMObjects, 9, modbusConfig.getId());
					PlatformLogicPlugin.getProjectManager().saveResourcesOf(editingDomain, savedConnections);					
				}
			}
		}
	}


	/**
	 * Creates an error marker for every device whose server table has neither a range with a length
	 * nor an enabled auto update rate.
	 * 
	 * @param buildModel
	 */
	private void checkServerTableConfigured(NetworkRuntime buildModel) 
	{
		// for every pilz Device check the table data
		for (PilzDevice pilzDevice :  buildModel.getDevices()) 
		{
			if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice)) 
			{
				ModbusConfiguration modbusConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pilzDevice);
				
				// A single range with a non-zero length is enough for the table to count as
				// configured.
				boolean serverTableIsConfigured = (modbusConfig.getModbusServerTable().getModbusServerRange0Read().getLength() != 0);
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().getModbusServerRange0Write().getLength() != 0);			
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().getModbusServerRange1Read().getLength() != 0);			
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().getModbusServerRange4Write().getLength() != 0);			
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().getModbusServerRange3Read().getLength() != 0);			
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().getModbusServerRange4Read().getLength() != 0);
				// An enabled auto update rate also counts as configured, even when every listed
				// range has length 0.
				serverTableIsConfigured |= (modbusConfig.getModbusServerTable().isAutoUpdateRateEnabled());
				
				// Unlike checkModbusSupport, this does not return. Every unconfigured device gets
				// its own error marker.
				if (!serverTableIsConfigured) {
					PlatformMarkerUtil.createBuildResultsMarker( IMarker.SEVERITY_ERROR,
							NLS.bind(Messages.ModbusTCPBuilder_ServerConfigIncorrect, pilzDevice.getDeviceName()),
							-1);
					BuildManager.setHasBuildFailed(true);
				}
			}
		}

	}


	/**
	 * Reports all unmapped elements as an extra marker into the Build view.
	 * 
	 * @param modbusConfig
	 * @param deviceName
	 */
	private void reportUnmappedElements(ModbusConfiguration modbusConfig, String deviceName) 
	{
		// These flags are collected over all containers of the device, so each category yields at
		// most one warning per device.
		boolean hasUnmappedRawTcpConnections = false;
		boolean hasUnmappedUdpConnections = false;
		boolean hasUnmappedServerTable = false;
		boolean hasUnmappedClients = false;
		
		for (IModbusRegisterContainer container : modbusConfig.getModbusRegisterContainers()) 
		{
			// Rebuilt for every container, so each container is judged only by its own elements.
			List<IMInterface> allMappedContainerElements = new ArrayList<IMInterface>();
			
			if (container instanceof Connection)
			{
				if (container instanceof ModbusConnection) 
				{
					ModbusConnection modbusConnection = (ModbusConnection) container;
					// Im Server Mode koennen wir keine Clients hinzufuegen.
					if (!modbusConnection.isServerMode()) 
					{
						// The connection, both data accesses and its registers are checked
						// together. A mapping on any one of them counts for the whole client.
						allMappedContainerElements.add(modbusConnection);
						allMappedContainerElements.add(modbusConnection.getModbusClientSettings().getTransmissionDataAccess());
						allMappedContainerElements.add(modbusConnection.getModbusClientSettings().getReceptionDataAccess());
						allMappedContainerElements.addAll(modbusConnection.getModbusRegisters());
						
						hasUnmappedClients |= !hasMappedConnections(allMappedContainerElements, modbusConfig);
					}
				}
				else // must be a raw connection here, either tcp or udp.
				{
					// The cast throws if a Connection type other than ModbusConnection or
					// RawConnection appears here.
					allMappedContainerElements.add(container);
					allMappedContainerElements.add(((RawConnection) container).getTransmissionDataAccess());
					allMappedContainerElements.add(((RawConnection) container).getReceptionDataAccess());
					allMappedContainerElements.addAll(container.getModbusRegisters());
					
					if (!hasMappedConnections(allMappedContainerElements, modbusConfig)) {
						// Any raw connection that is not a TCPConnection is reported as UDP.
						if (container instanceof TCPConnection) {
							hasUnmappedRawTcpConnections = true;	
						} else {
							hasUnmappedUdpConnections = true;
						}
					}
				}
			}

			if (container instanceof ModbusServerRange) {
				// Ranges of length 0 are not reported as unmapped.
				if (((ModbusServerRange) container).getLength()>0) {
					allMappedContainerElements.add(container);
					allMappedContainerElements.addAll(container.getModbusRegisters());
					
					hasUnmappedServerTable |= !hasMappedConnections(allMappedContainerElements, modbusConfig);
				}
			}
		}

		// create the build results markers
		if (hasUnmappedRawTcpConnections)
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, 
					NLS.bind(Messages.ModbusRawTCPBuilder_Unmapped_Connections_Build_Message, deviceName),
					-1);
		}
		
		if (hasUnmappedUdpConnections)
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, 
					NLS.bind(Messages.ModbusUDPBuilder_Unmapped_Connections_Build_Message, deviceName),
					-1);
		}
		
		if (hasUnmappedServerTable) 
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					NLS.bind(Messages.ModbusTCPBuilder_Unmapped_Server_Table_Build_Message, deviceName),
					-1);
		}
		
		if (hasUnmappedClients) 
		{
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, 
					NLS.bind(Messages.ModbusTCPBuilder_Unmapped_Clients_Build_Message, deviceName),
					-1);	
		}
	}


	/**
	 * Checks if at least one of the given elements does have an external connection
	 * <br><br>
	 * This is a lazy check because only the existence matters and not the number
	 * of found connections.
	 * 
	 * @param allMappedContainerElements
	 * @param modbusConfig
	 * @return <code>true</code> if at least one element has a connection
	 */
	private boolean hasMappedConnections(List<IMInterface> allMappedContainerElements,
										 ModbusConfiguration modbusConfig) 
	{
		// Item descriptors are filtered out below, so only real connections count.
		IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstance(modbusConfig);
		
		boolean hasConnection = false;
		
		// Stops at the first element that has a connection. An empty list yields false.
		for (IMInterface elements : allMappedContainerElements)
		{
			// We need to filter connection here --> Item descriptors are not counted as mapping
			if (!IAMServicesControllerHelper.filterConnections(iamServicesController.getConnections(elements)).isEmpty())
			{
				hasConnection = true;
				break;
			}
		}
		
		return hasConnection;
	}


	/**
	 * Writes the document under a fixed directory as docName plus ".xml". The XML string is built
	 * twice, once for the trace log and once for the file.
	 */
	private void writeDebugXml(SSPDocumentType sspDoc, String docName) {
		try {
			XMLBinConverter xmlWriter = new XMLBinConverter();
			
			getLogger().trace(xmlWriter.toXMLStr(sspDoc, docName));
	        try {
	            FileOutputStream fos = new FileOutputStream(new StringBuilder("C:\\tmp\\").append(docName).append(".xml").toString());
	            PrintStream pout = new PrintStream(fos);
	            pout.println(xmlWriter.toXMLStr(sspDoc, docName));
	            pout.close();
	        } catch (FileNotFoundException e) {
	        	// File errors are logged rather than thrown.
	        	ExceptionLogger.logException(e);
	        }
	        
		} catch (PASException e) {
			// Conversion errors are logged rather than thrown.
			ExceptionLogger.logException(e);
		}
	}
	
	private void validateXmlDocument(SSPDocumentType sspDoc, String docName) {
		try {
			XMLBinConverter xmlValidator = new XMLBinConverter();
			// Validation errors surface only in the log. The caller gets no result.
			xmlValidator.validateDocument(sspDoc, docName);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
		}
	}

	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) 
	{
		// Only the Generic document is referenced as a data flow document. Devices without a
		// Modbus configuration get an empty list.
		List<SSPDocRefContentDC> sspDocuments = new ArrayList<SSPDocRefContentDC>();
		
		if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice)) 
		{
			ISystemEntity systemEntity = pilzDevice.getSystemEntity(ModbusTCPSystemEntity.class);
			sspDocuments.add(getDocRefContent(ModbusSSPIDDocumentUtils.getGenericDocName(systemEntity),
					systemEntity));
		}
		
		return sspDocuments;
	}
	
	public static SSPDocRefContentDC getDocRefContent(ISystemEntity systemEntity)
	{
		// The reference carries the number of channels the entity runs on.
		return DocumentUtils.createDataBrokerDocumentReferenceElement(
				ModbusSSPIDDocumentUtils.getDocumentName(systemEntity), systemEntity.getNumberOfChannelsEntityRunsOn());
	}
	public static SSPDocRefContentDC getDocRefContent(String docName, ISystemEntity systemEntity)
	{
		// Same as the overload above, but with a caller-supplied document name instead of the
		// entity's own.
		return DocumentUtils.createDataBrokerDocumentReferenceElement(
				docName, systemEntity.getNumberOfChannelsEntityRunsOn());
	}

	public void phaseTwoRuntimeModelCreation(NetworkRuntime buildModel) {
	}
}
