/*
 * Turns a Ddt project description, loaded from an XMI file, into platform projects, and can also
 * write such a description back out. loadFromFile keeps the root ProjectsType. For each
 * ProjectType, parse then creates and activates a project and hands its application and network
 * sections to the registered buildEngDomain extensions. It also deploys programs to resources,
 * replays the mapping entries as validated connections, prints the models to standard output and
 * finally saves the projects. newDDTCreation goes the other way: it collects every known project's
 * domains, deployments and connections into a new ProjectsType and saves it as an .xml resource
 * inside a workspace transaction. Most lookups go through the controller of the active project, so
 * the activation in initialiseProject must come before any reading or mapping.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType1;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.ICMMappingGeneralService;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.ICMSearchObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IDeployProgram;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IMappingRulesValidation;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IXML2EngModel;

import com.dravera.platform.runtime.integration.utils.PlatformIntegrationUtils;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Most errors are logged and swallowed per section or per mapping entry, so one bad entry does not
 * stop the rest. Project creation, file loading, saving and the individual map methods throw
 * unchecked exceptions instead.
 */
public class Ecore2EngModel implements IXML2EngModel {
	/**
	 * Kinds of mapping handed to MapInterfaces; only RES leads to an action there.
	 */
	private enum MAPPING_TYPE {
		RES,
		ASPECT,
		VarToVar,
		VarToIo,
		IoToIo
	}
	
	/**
	 * Static, so it is shared by all instances; loadFromFile sets it to the directory of the last
	 * file loaded.
	 */
	public static String xmlFileLocation = "";
	/**
	 * While true, parse prints the interface and connection models after each project.
	 */
	private boolean _debug = true;
	
	EObject _navigator = null;
	
	String _xmlFileLocation = null;
	/**
	 * Project made by the latest initialiseProject call; the map methods add their connections
	 * through this project's controller.
	 */
	private IPasProject _pasProject;
	/**
	 * Root of the loaded file, set by loadFromFile. If no file was loaded, parse and parseMappings
	 * hit a NullPointerException here, which they log.
	 */
	private ProjectsType projectsType;
	
	/**
	 * Both stay null with the no-argument constructor, and initialiseProject then names each
	 * project after its Ddt entry.
	 */
	private String _targetProjectRootDir = null;
	private String _targetProjectName = null;
	
	public Ecore2EngModel(){
	}
	
	/**
	 * When a root directory and name are given, every project that parse creates is made under
	 * this root with this name, rather than under the Ddt entry's name.
	 */
	public Ecore2EngModel(String targetProjectRootDir, String targetProjectName) {
		if (targetProjectRootDir == null)
			throw new IllegalArgumentException("targetProjectRootDir can't be null");
		if (targetProjectName == null)
			throw new IllegalArgumentException("targetProjectName can't be null");

		this._targetProjectRootDir = targetProjectRootDir;
		this._targetProjectName = targetProjectName;
	}
	
	/**
	 * Returns the active project after each fully processed entry, in file order. An exception
	 * that reaches this loop ends it at that entry, so later entries are not processed. Examples
	 * are a failure in initialiseProject or in the dumps. Failures inside the section readers are
	 * caught lower down and do not end the loop.
	 */
	public List<Project> parse() {
		List<Project> projList = new ArrayList();
		List<IPasProject> pasProjects = new ArrayList();
		try {
			//Iterate over all projects
			int nProj = 0;
			// nProj counts entries from 0 and is passed along as the project number.
			for(ProjectType projectType : projectsType.getProject()) {
				initialiseProject(projectType, nProj++);
				// Added right after creation, so a project whose later steps fail is still saved
				// below.
				pasProjects.add(_pasProject);
				
				//search for  application
				searchForApplication(projectType.getApplication(), PlatformLogicPlugin.getProjectManager().getActiveProject());
				//search for  network
				searchForNetwork(projectType.getNetwork(), PlatformLogicPlugin.getProjectManager().getActiveProject());
				//search for  deployment
				searchForDeployment(projectType.getDeployment(), PlatformLogicPlugin.getProjectManager().getActiveProject());
				
				// The sections above were read into the active project, which initialiseProject
				// has just switched to this entry's project. The two dumps print only while _debug
				// is true.
				dumpInterfaceModel();
				dumpConnectionModel();
				// Taken after processing, this is the project activated for this entry.
				projList.add(PlatformLogicPlugin.getProjectManager().getActiveProject());
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		try {
			// Saving runs even after a failure above. It saves every project created above, in
			// order. A save failure is rethrown unchecked.
			for (IPasProject pasProject : pasProjects)
				pasProject.saveAllResources();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return projList;
	}
	
	public void loadFromBuffer(String contents) {
	}
	
	/**
	 * The file must hold a ProjectsType as its first root object. An empty resource throws
	 * IndexOutOfBoundsException, and any other root type throws ClassCastException at the cast
	 * below.
	 */
	public void loadFromFile(String fileLocation) {
		File file = new File(fileLocation);
		ResourceSet resourceSet = new ResourceSetImpl();
		URI uri = URI.createFileURI(file.getAbsolutePath());
		xmlFileLocation = file.getParent();
		// Registers the XMI factory for the xml extension in this private resource set, so a .xml
		// file is read as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("xml", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.createResource(uri);
		
		// Load the model
		try {
			// A failed load is logged and rethrown unchecked.
			resource.load(java.util.Collections.EMPTY_MAP);
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
			throw new RuntimeException(e1);
		}

		// Replaces any previously loaded root; parse and parseMappings read this field.
		projectsType = (ProjectsType)resource.getContents().get(0);		
	}

	
	
	private void createInterfaceConnectionModel() {
		// the controller adds the IAM definition and connection model the project lacks
		IAMServicesControllerImpl.getInstance(_pasProject);
	}
	
	/**
	 * @param deviceResourceName
	 * @param programName
	 */
	private void deployProgramToResource(String deviceResourceName, String programName) {
		
		// Every extension registered on the deployProgram point is asked to deploy. The extension
		// call takes the program name first and the resource name second, the reverse of this
		// method's parameters.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] configElements = registry.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.deployProgram");
		for ( IConfigurationElement configElement: configElements) {
			
			IDeployProgram domain;
			try {
				domain = (IDeployProgram)configElement.createExecutableExtension("deployProgramToDeviceResourceNotifierClass");
				domain.deployProgramToResource(programName, deviceResourceName);
				
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}
			
		}
	}
	
	
	/**
	 * @param variableName
	 * @param ioPointName
	 */
	public void mapVariableToIOPoint(String variableName, String ioPointName, int cycleTime, int timeout) {
		if (variableName.contains("RTP"))
			System.out.println();
		
		ValidationResult validationResult = null;
		// Looks up the IO point first, then the variable. A missing name ends the method with a
		// RuntimeException before anything is validated or connected. findVariableInterface itself
		// throws when its search finds nothing.
		IMInterface ioPointInterface = findIOPointInterface(ioPointName);
		if (ioPointInterface == null)
			throw new RuntimeException("Var to IO Mapping Error: IO Point " + ioPointName + " does not exist");
		IMInterface variableInterface = findVariableInterface(variableName);
		if (variableInterface == null)
			throw new RuntimeException("Var to IO Mapping Error: Variable  " + variableName + " does not exist");
		
		// The IO point is passed to validation first, while the connection below is added with the
		// variable first.
		validationResult = validateMapping(ioPointInterface, variableInterface);
		// Only an explicit rejection stops the mapping; its error text is printed and carried into
		// the exception.
		if (validationResult != null && !validationResult.isResult()) {
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation" + validationResult.getErrorString());
		}
		
		// Each mapping gets its own configuration, carrying the cycle time and timeout taken from
		// the Ddt entry.
		ConnectionConfiguration connectionCfg = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		connectionCfg.setCycleTime(cycleTime);
		connectionCfg.setTimeout(timeout);
		
		try {
			// The connection goes through the controller of _pasProject, not of the active
			// project. Any failure is logged and rethrown with the cause's message appended.
			IAMServicesControllerImpl.getInstance(_pasProject).addConnectionWithExecute(variableInterface, ioPointInterface, connectionCfg);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping " + variableName + " to " + ioPointName + ". Check Resource / Program Name." + e.getMessage());
		}
	}

	/**
	 * Registered validators run in turn until one rejects; that rejection is returned, otherwise
	 * the last validator's result. A null return, which is what happens when no
	 * validator is registered, counts as a pass for callers. Both interfaces are cast to
	 * IMAbstractVariable, so passing an execution throws ClassCastException.
	 */
	private ValidationResult validateMapping(IMInterface ioPointInterface, IMInterface variableInterface) {
		ValidationResult validationResult = null;
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IConfigurationElement[] configElements = reg.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.validateMappingRules");
		for ( IConfigurationElement configElement: configElements) {
			
			IMappingRulesValidation domain;
			try {
				// A validator class that cannot be created is logged and skipped, which leaves the
				// previous validator's result in place.
				domain = (IMappingRulesValidation)configElement.createExecutableExtension("validateMappingRulesNotifierClass");
				validationResult = domain.validate((IMAbstractVariable) ioPointInterface, (IMAbstractVariable) variableInterface);
				if (validationResult != null && !validationResult.isResult())
					break;
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}
		}
		return validationResult;
		
	}

	/**
	 * @param variableName
	 * @param additionalVariableName
	 */
	private void mapVariableToVariable(String variableName, String additionalVariableName, int cycleTime, int timeout) {
		ValidationResult validationResult = null;
		// Both names are resolved through findVariableInterface. The first name of the Ddt pair
		// leads both in validation and in the connection.
		IMInterface variable1Interface = findVariableInterface(variableName);
		if (variable1Interface == null)
			throw new RuntimeException("Var to Var Mapping Error: Variable " + variableName + " does not exist");
		IMInterface variable2Interface = findVariableInterface(additionalVariableName);
		if (variable2Interface == null)
			throw new RuntimeException("Var to Var Mapping Error: Variable " + additionalVariableName + " does not exist");
		
		validationResult = validateMapping(variable1Interface, variable2Interface);
		if (validationResult != null && !validationResult.isResult()) {
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		ConnectionConfiguration connectionCfg = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		connectionCfg.setCycleTime(cycleTime);
		connectionCfg.setTimeout(timeout);
		
		try {
			IAMServicesControllerImpl.getInstance(_pasProject).addConnectionWithExecute(variable1Interface, variable2Interface, connectionCfg);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Mapping Error "+ variableName + " to " + additionalVariableName + ". Check Resource / Program Name." + e.getMessage());
		}
	}	
	
	/**
	 * @param ioPointName
	 * @param additionalIoPointName
	 */
	private void mapIOPointToIOPoint(String ioPointName, String additionalIoPointName, int cycleTime, int timeout) {
		ValidationResult validationResult = null;
		// Both IO points are resolved through ICMMappingGeneralService, and the first one leads in
		// validation and in the connection.
		IMInterface ioPoint1Interface = findIOPointInterface(ioPointName);
		if (ioPoint1Interface == null)
			throw new RuntimeException("IO to IO Mapping Error: IO " + ioPointName + " does not exist");
		IMInterface ioPoint2Interface = findIOPointInterface(additionalIoPointName);
		if (ioPoint2Interface == null)
			throw new RuntimeException("IO to IO Mapping Error: IO " + additionalIoPointName + " does not exist");
		
		validationResult = validateMapping(ioPoint1Interface, ioPoint2Interface);
		if (validationResult != null && !validationResult.isResult()) {
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		ConnectionConfiguration connectionCfg = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		connectionCfg.setCycleTime(cycleTime);
		connectionCfg.setTimeout(timeout);
		
		try {
		IAMServicesControllerImpl.getInstance(_pasProject).addConnectionWithExecute(ioPoint1Interface, ioPoint2Interface, connectionCfg);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping "+ ioPointName + " to " + additionalIoPointName + ". Check Resource / Program Name." + e.getMessage());
		}
	}
	
	/**
	 * @param modbusReg
	 * @param ioPointName
	 */
	private void mapModbusToIOPoint(String modbusReg, String ioPointName) {
		// The register must match exactly one interface by name; otherwise findModbusInterface
		// fails its assertion before the IO point is even looked up.
		ValidationResult validationResult = null;
		
		//Find modbus register
		IMInterface modbusInterface = findModbusInterface(modbusReg);
		if (modbusInterface == null)
			throw new RuntimeException("Modbus to IO Mapping Error: Modbus " + modbusReg + " does not exist");
		
		//Find IO Point
		IMInterface ioPointInterface = findIOPointInterface(ioPointName);
		if (ioPointInterface == null)
			throw new RuntimeException("Modbus to IO Mapping Error: IO " + ioPointName + " does not exist");
		
		// Validation takes the register first. validateMapping casts both sides to
		// IMAbstractVariable.
		validationResult = validateMapping(modbusInterface, ioPointInterface);
		if (validationResult != null && !validationResult.isResult()) {
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		// Ddt Modbus entries carry no timing, so fixed values are used here: cycle time 10 and
		// timeout 22 for a register-to-IO-point link.
		ConnectionConfiguration connectionCfg = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		connectionCfg.setCycleTime(10);
		connectionCfg.setTimeout(22);
		
		try {
		IAMServicesControllerImpl.getInstance(_pasProject).addConnectionWithExecute(modbusInterface, ioPointInterface, connectionCfg);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping "+ modbusReg + " to " + ioPointName + ". Check Resource / Program Name." + e.getMessage());
		}
	}
	
	private void mapModbusToVar(String modbusReg, String varString) {
		ValidationResult validationResult = null;
		
		//Find modbus register
		IMInterface modbusInterface = findModbusInterface(modbusReg);
		if (modbusInterface == null)
			throw new RuntimeException("Modbus to Var Mapping Error: Modbus " + modbusReg + " does not exist");
		
		//Find Var string
		IMInterface varInterface = findVariableInterface(varString);
		if (varInterface == null)
			throw new RuntimeException("Modbus to Var Mapping Error: Var " + varString + " does not exist");
		
		// Here the variable leads in both validation and connection, the reverse of the
		// register-first order used for IO points.
		validationResult = validateMapping(varInterface, modbusInterface);
		if (validationResult != null && !validationResult.isResult()) {
			System.out.println("DDT Error: " + validationResult.getErrorString());
			throw new RuntimeException("DDT Error in Mapping Validation " + validationResult.getErrorString());
		}
		
		// Fixed timing again, cycle time 10 and timeout 100, because the entry carries none.
		ConnectionConfiguration connectionCfg = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		connectionCfg.setCycleTime(10);
		connectionCfg.setTimeout(100);
		
		try {
		IAMServicesControllerImpl.getInstance(_pasProject).addConnectionWithExecute(varInterface, modbusInterface, connectionCfg);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("Error mapping "+ modbusReg + " to " + varString + ". Check Resource / Program Name." + e.getMessage());
		}
	}

	/**
	 * Prints the connection groups of the active project only while _debug is true. Every listed
	 * connection must join exactly two interfaces. Otherwise Assert throws, nothing here catches
	 * it, and the exception reaches parse.
	 */
	private void dumpConnectionModel() {
		String output = "";
		if(_debug){
			System.out.println("\n*********\nDumping Following Connection Types from Connection model: \n");
			System.out.println("RTP <-> Instance Var");
			System.out.println("RTP <-> TypeVar");
			System.out.println("Resource <-> Type Var");
			System.out.println("Resource <-> RTP");
			System.out.println("*********");
			
			System.out.println("Connection Instances:");
			
			IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
			List<IACConnection> allConnections = iamController.getConnectionsByAspectID(4, 2);
			
			if(allConnections.size() != 0){
				
				for (IACConnection connection : allConnections) {
					
					List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
					
					org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
					
					IMInterface editorsInterface, networkInterface;
					// Whichever end reports aspect ID 4 is taken as the editor side and the other
					// as the network side, so the stored order of the two ends does not matter.
					if (connectedInterfaces.get(0).getAspectID() == 4) {
						editorsInterface = connectedInterfaces.get(0);
						networkInterface = connectedInterfaces.get(1);
					}
					else {
						editorsInterface = connectedInterfaces.get(1);
						networkInterface = connectedInterfaces.get(0);
					}
					
					Assert.isNotNull(editorsInterface);
					Assert.isNotNull(networkInterface);
					
					// The prefix follows from type references. A variable with a type reference
					// paired with an execution that has one gives RTP <-> TypeVar. A variable with
					// one paired with an execution without one gives Resource <-> Type Var. A
					// variable without one gives RTP <-> Instance Var. An editor side that is not
					// a variable leaves the prefix empty.
					if (connection instanceof IACExecToVarConnection) {
						String prefix = "";
						if(editorsInterface instanceof IMAbstractVariable){
							IMAbstractVariable editorsIMVariable = (IMAbstractVariable) editorsInterface;
							// Both ends are replaced by their domain interfaces before their type
							// references are read; they are then cast to IMVariable and
							// IMExecution.
							editorsIMVariable =(IMAbstractVariable) IAMServicesControllerHelper.getDomainInterface(editorsIMVariable);
							if (((IMVariable) editorsIMVariable).getTypeRef() != null) {
								IMAbstractExecution networkIMExecution = (IMAbstractExecution) networkInterface;
								networkIMExecution = (IMAbstractExecution) IAMServicesControllerHelper.getDomainInterface(networkIMExecution);
								
								if (((IMExecution)networkIMExecution).getTypeRef() != null)
									prefix = "RTP <-> TypeVar";
								else
									prefix = "Resource <-> Type Var";
							}
							else
								prefix = "RTP <-> Instance Var";
							
						}
						output = prefix  + " - [" + networkInterface.getInterfaceName() + " <--> " + editorsInterface.getInterfaceName() + "] Connected";
					}						

					System.out.println(output);
					
				}
			}
			else
			{
				System.out.println("Can't find any Editor <--> Network Connections!");
			}
			
			// Pairs of aspect ID 2 with itself. Only execution-to-execution connections are
			// printed, with their ends in stored order.
			allConnections = iamController.getConnectionsByAspectID(2, 2);
			
			if(allConnections.size() != 0){
				
				for (IACConnection connection : allConnections) {
					
					List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
					
					org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
					
					IMInterface networkInterface1, networkInterface2;
					networkInterface1 = connectedInterfaces.get(0);
					networkInterface2 = connectedInterfaces.get(1);
					
					if (connection instanceof IACExecToExecConnection) {
						String prefix = "";
					
						prefix = "Resource <-> RTP";
					
						output = prefix  + " - [" + networkInterface1.getInterfaceName() + " <--> " + networkInterface2.getInterfaceName() + "] Connected";
						
						System.out.println(output);
					}						
					
					
				}
			}
			else
			{
				System.out.println("Can't find any Network <--> Network Connections!");
			}
			
			//Get all Variable to IO Point Connections
			//aspectID2 - 3
			
			System.out.println("\n\nVariable To IO Point Connections:");
			
			// The remaining groups are printed by helpers that also name the device or resource
			// holding each end.
			displayVariableToIoPointConnections(iamController);
			
			System.out.println("\n\nVariable To Variable Connections:");
			
			//Get all Variable to Variable Connections
			//aspectID2 - 4
			displayVariableToVariableConnections(iamController);
			
			System.out.println("\n\nIO Point To IO Point Connections:");
			//Get all IO Point To IO Point Connections
			displayIOPointToIOPointConnections(iamController);	
			
			//Get all MODBUS to IO Point Connections
			System.out.println("\n\nModbus To IO Point Connections:");
			displayModbusToIOPointConnections(iamController);
			
			//Get all MODBUS to Var Connections
			System.out.println("\n\nModbus To Var Connections:");
			displayModbusToVarConnections(iamController);
			
			
		}
	}
	
	/**
	 * Lists pairs of aspect IDs 9 and 3 and returns early with a notice when there are none. The
	 * end reporting aspect ID 9 is taken as the register. Each side prints as holder name, two
	 * colons and interface name. For example, register R1 on device D1 and point P1 on device D2
	 * print " - [D1 :: R1 <--> D2 :: P1] Connected".
	 */
	private void displayModbusToIOPointConnections(IAMServicesController iamController) {
		List<IACConnection> allConnections;
		
		//aspectID1 - MODBUS, aspectID2 - IO Point
		allConnections = iamController.getConnectionsByAspectID(9, 3);
		
		if(allConnections.size() == 0) {
			System.out.println("No Modbus To IO Point Connections!");
			return;
		}
			
		for (IACConnection connection : allConnections) {
			
			List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
			
			org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
			
			IMInterface modbusInterface, deviceInterface;
			if (connectedInterfaces.get(0).getAspectID() == 9) {
				modbusInterface = connectedInterfaces.get(0);
				deviceInterface = connectedInterfaces.get(1);
			}
			else {
				modbusInterface = connectedInterfaces.get(1);
				deviceInterface = connectedInterfaces.get(0);
			}
			
			Assert.isNotNull(modbusInterface);
			Assert.isNotNull(deviceInterface);
			
			// The IO point lookup throws when no device holds the point, which ends the whole dump
			// and reaches parse.
			String modbusDeviceName = getDeviceNameContainingModbusRegister((IMAbstractVariable) modbusInterface);
			String ioPointDeviceName = getDeviceNameContainingIOPoint((IMAbstractVariable) deviceInterface);
			
			String connectionSide1 = modbusDeviceName + " :: " + modbusInterface.getInterfaceName();
			String connectionSide2 = ioPointDeviceName + " :: " + deviceInterface.getInterfaceName();
						
			String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
			
			System.out.println(output);
			
		}
		
	}

	/**
	 * Same layout as the Modbus to IO point listing, for pairs of aspect IDs 9 and 4. The
	 * non-register end is named after the resource found for that variable.
	 */
	private void displayModbusToVarConnections(IAMServicesController iamController) {
		List<IACConnection> allConnections;
		
		//aspectID1 - MODBUS, aspectID2 - Variable
		allConnections = iamController.getConnectionsByAspectID(9, 4);
		
		if(allConnections.size() == 0) {
			System.out.println("No Modbus To Var Connections!");
			return;
		}
			
		for (IACConnection connection : allConnections) {
			
			List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
			
			org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
			
			IMInterface modbusInterface, deviceInterface;
			if (connectedInterfaces.get(0).getAspectID() == 9) {
				modbusInterface = connectedInterfaces.get(0);
				deviceInterface = connectedInterfaces.get(1);
			}
			else {
				modbusInterface = connectedInterfaces.get(1);
				deviceInterface = connectedInterfaces.get(0);
			}
			
			Assert.isNotNull(modbusInterface);
			Assert.isNotNull(deviceInterface);
			
			String modbusDeviceName = getDeviceNameContainingModbusRegister((IMAbstractVariable) modbusInterface);
			String variableResourceName = getDeviceResourceNameContaining1131Variable((IMAbstractVariable)deviceInterface);
			
			String connectionSide1 = modbusDeviceName + " :: " + modbusInterface.getInterfaceName();
			String connectionSide2 = variableResourceName + " :: " + deviceInterface.getInterfaceName();
						
			String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
			
			System.out.println(output);
			
		}
	}

	/**
	 * Lists pairs of aspect ID 3 with itself. Both ends are IO points, so they print in stored
	 * order, each prefixed with its device name.
	 */
	private void displayIOPointToIOPointConnections(IAMServicesController iamController) {
		List<IACConnection> allConnections;
		
		allConnections = iamController.getConnectionsByAspectID(3, 3);
		
		if(allConnections.size() != 0){
			
			for (IACConnection connection : allConnections) {
				
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				
				org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
				
				IMInterface deviceInterface1, deviceInterface2;
				deviceInterface1 = connectedInterfaces.get(0);
				deviceInterface2 = connectedInterfaces.get(1);
					
				Assert.isNotNull(deviceInterface1);
				Assert.isNotNull(deviceInterface2);
				
				String ioPointDeviceName1 = getDeviceNameContainingIOPoint((IMAbstractVariable) deviceInterface1);
				String ioPointDeviceName2 = getDeviceNameContainingIOPoint((IMAbstractVariable) deviceInterface2);
				
				String connectionSide1 = ioPointDeviceName1 + " :: " + deviceInterface1.getInterfaceName();
				String connectionSide2 = ioPointDeviceName2 + " :: " + deviceInterface2.getInterfaceName();
							
				String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				
				System.out.println(output);
				
				
			}
		}
		else
		{
			System.out.println("No IO Point To IO Point Connections!");
		}
	}

	/**
	 * Lists pairs of aspect IDs 4 and 3, where the end reporting aspect ID 4 is the variable.
	 * Unlike the Modbus listings, the IO point side is printed first.
	 */
	private void displayVariableToIoPointConnections(IAMServicesController iamController) {
		List<IACConnection> allConnections;
		allConnections = iamController.getConnectionsByAspectID(4, 3);
		
		if(allConnections.size() != 0){
			
			for (IACConnection connection : allConnections) {
				
				List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
				
				org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
				
				IMInterface editorsInterface, deviceInterface;
				if (connectedInterfaces.get(0).getAspectID() == 4) {
					editorsInterface = connectedInterfaces.get(0);
					deviceInterface = connectedInterfaces.get(1);
				}
				else {
					editorsInterface = connectedInterfaces.get(1);
					deviceInterface = connectedInterfaces.get(0);
				}
				
				Assert.isNotNull(editorsInterface);
				Assert.isNotNull(deviceInterface);
				
				String ioPointDeviceName = getDeviceNameContainingIOPoint((IMAbstractVariable) deviceInterface);
				String variableDeviceName = getDeviceResourceNameContaining1131Variable((IMAbstractVariable) editorsInterface);
				
				String connectionSide1 = ioPointDeviceName + " :: " + deviceInterface.getInterfaceName();
				String connectionSide2 = variableDeviceName + " :: " + editorsInterface.getInterfaceName();
							
				String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
				
				System.out.println(output);
				
			}
		}
		else
		{
			System.out.println("No Variable To IO Point Connections!");
		}
	}
	
	/**
	 * Returns the name of the device resource containing 'variable.' 
	 * @param variable
	 * @return
	 */
	public String getDeviceResourceNameContaining1131Variable(IMAbstractVariable variable) {
		
		// Searches the variable's aspect-4 connections for the first execution-to-variable
		// connection whose variable equals the argument. If that execution has a type reference,
		// it is treated as a runtime program, and the name of the target it is deployed on is
		// returned. Otherwise the execution is itself the resource, and its own name is returned.
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		 
		IMAbstractExecution runtimeProgram = null;
		IMAbstractExecution resource = null;
		
		List<IACConnection> connectionsByAspectID = controller.getConnectionsByAspectID(variable, 4);
		for (IACConnection connection : connectionsByAspectID) {
			if(connection instanceof IACExecToVarConnection) {
				IACExecToVarConnection execToVarConnection = (IACExecToVarConnection)connection;
				// Matches by equals here, whereas getDeviceNameContainingIOPoint compares IDs.
				if (execToVarConnection.getVar().equals(variable)) {
					ICMInterface variableConnector = (ICMInterface) execToVarConnection.getExec();
					if(variableConnector.getTypeRef() != null){
						runtimeProgram = variableConnector;
						resource = DeploymentController.getTargetDeployedOn((IDeployableUnit) runtimeProgram);
						return resource.getInterfaceName();
					}else{
						resource = variableConnector;
						return resource.getInterfaceName();
					}
				}
			}
		}
		// Reaching this point means no connection matched. Every assignment above is followed by a
		// return, so runtimeProgram is still null and the else branch throws.
		if(runtimeProgram != null){
			if(resource == null)
				throw new RuntimeException("getDeviceContaining1131Variable:  connection for resource not found: ");
		}else{
			throw new RuntimeException("getDeviceContaining1131Variable: connection for variable not found: ");
		}
		return null;
	}
	
	/**
	 * Returns the name of the device containing the IO point 'variable.' 
	 * @param variable
	 * @return
	 */
	public String getDeviceNameContainingIOPoint(IMAbstractVariable variable) {
		// Takes the execution end of the first aspect-2 execution-to-variable connection whose
		// variable has the same ID as the argument; if there is none, it throws.
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		IMAbstractExecution device = null;
		
		//get all connections of aspectId = 2
		List<IACConnection> connectionsByAspectID = controller.getConnectionsByAspectID(variable, 2);
		for (IACConnection connection : connectionsByAspectID) {
			if(connection instanceof IACExecToVarConnection) {
				IACExecToVarConnection execToVarConnection = (IACExecToVarConnection)connection;
				//get the connection for this variable.
				if (execToVarConnection.getVar().getId().equals(variable.getId())) {
					//get the device
					device = execToVarConnection.getExec();
					break;
				}
			}
		}
		if (device != null)
			return device.getInterfaceName();
		else
			throw new RuntimeException("Device cannot be found which contains this IO Point");
	}
	
	/**
	 * Unwraps the interface to its contained domain variable and returns the name of the execution
	 * that variable references. The argument must be an ICMInterface wrapping an IMVariable, or
	 * the casts fail.
	 */
	public String getDeviceNameContainingModbusRegister(IMAbstractVariable variable) {
		return ((IMVariable)((ICMInterface)variable).getContainedDomainObject()).getReferencedExec().getInterfaceName();
	}
	
	/**
	 * Lists pairs of aspect ID 4 with itself but prints only variable-to-variable connections. The
	 * flag records whether any was printed, so a list holding only other kinds still gets the "No
	 * ..." notice.
	 */
	private void displayVariableToVariableConnections(
			IAMServicesController iamController) {
		
		List<IACConnection> allConnections;
		boolean varToVarConnectionFound = false;
		
		allConnections = iamController.getConnectionsByAspectID(4, 4);
		
			for (IACConnection connection : allConnections) {
				if (connection instanceof IACVarToVarConnection) {
					varToVarConnectionFound = true;
					List<IMInterface> connectedInterfaces = connection.getConnectedInterfaces();
					
					org.eclipse.core.runtime.Assert.isTrue(connectedInterfaces.size() == 2);
					
					IMInterface editorsInterface1, editorsInterface2;
					editorsInterface1 = connectedInterfaces.get(0);
					editorsInterface2 = connectedInterfaces.get(1);
					
					Assert.isNotNull(editorsInterface1);
					Assert.isNotNull(editorsInterface2);
					
					// Each variable is named together with its resource via
					// getDeviceResourceNameContaining1131Variable, which throws when a variable
					// has no matching connection.
					String variableDeviceName1 = getDeviceResourceNameContaining1131Variable((IMAbstractVariable) editorsInterface1);
					String variableDeviceName2 = getDeviceResourceNameContaining1131Variable((IMAbstractVariable) editorsInterface2);
					
					String connectionSide1 = variableDeviceName1 + " :: " + editorsInterface1.getInterfaceName();
					String connectionSide2 = variableDeviceName2 + " :: " + editorsInterface2.getInterfaceName();
								
					String output = " - [" + connectionSide1 + " <--> " + connectionSide2 + "] Connected";
					
					System.out.println(output);
					
				}
				
			}
		if (!varToVarConnectionFound)
		{
			System.out.println("No Variable To Variable Connections!");
		}
		
	}
	
	/**
	 * Prints every interface of the active project as display name and path while _debug is true.
	 * Every interface is cast to ICMInterfaceImpl, so any other implementation throws
	 * ClassCastException.
	 */
	private void dumpInterfaceModel() {
		if(_debug){
			System.out.println("\n*********\nDumping interface model...\n");
			IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
			List<IMInterface>allDevInterfaces = iamController.getAllInterfaces();
			
			if(allDevInterfaces.size() == 0){
				System.out.println("Nothing in Interface Model!");
			}
			
			for (IMInterface iDevInterface : allDevInterfaces) {
				ICMInterfaceImpl inter = (ICMInterfaceImpl)iDevInterface;
				System.out.println(inter.getDisplayName()+ " - " + inter.getPath());
			}
		}
	}
	
	/**
	 * Prints the name of each execution with aspect ID 2 in the active project, or a notice if
	 * there are none.
	 */
	private void dumpDeviceInterfaces(){
		System.out.println("Dumping Device Interfaces ...");
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractExecution>allDevInterfaces = iamController.getExecutionsByAspectID(2);
		
		if(allDevInterfaces.size() == 0){
			System.out.println("No Device Interfaces!");
		}
		
		for (IMAbstractExecution iDevInterface : allDevInterfaces) {
			String displayName = iDevInterface.getInterfaceName();
			System.out.println(" - " + displayName);
		}
	}
	
	/**
	 * For each variable with aspect ID 3, prints one line per connected interface of aspect ID 2.
	 * A variable with no such interface prints nothing, and one with two prints twice.
	 */
	private void dumpIOInterfaces(){
		System.out.println("Dumping IO Interfaces ...");
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractVariable>allIOInterfaces = iamController.getVariablesByAspectID(3);
		
		if(allIOInterfaces.size() == 0){
			System.out.println("No IO Interfaces!");
		}
		
		for (IMInterface iIOInterface : allIOInterfaces) {
			
			List<IMInterface> parentInterfaces = iamController.getConnectedInterfacesByAspectID(iIOInterface, 2);
			
			for (IMInterface parentInterface : parentInterfaces) {
			
				String parentName = parentInterface.getInterfaceName();
				
				String ifaceName = iIOInterface.getInterfaceName();
				
				System.out.println(" - " + parentName + " :: " + ifaceName);
			}
		}
	}

	/**
	 * Prints the display name of each execution with aspect ID 4 in the active project.
	 */
	private void dumpResInterface(){
		System.out.println("Dumping Resource Interfaces ...");
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractExecution>allResInterfaces = iamController.getExecutionsByAspectID(4);
		
		if(allResInterfaces.size() == 0){
			System.out.println("No Resource Interfaces!");
		}
		
		for (IMAbstractExecution iResInterface : allResInterfaces) {
			String displayName = iResInterface.getDisplayName();
			System.out.println(" - " + displayName);
		}
	}
	
	/**
	 * Works like dumpIOInterfaces, but for variables of aspect ID 4 with connected interfaces of
	 * the same aspect, and it uses display names.
	 */
	private void dumpVarInterface(){
		System.out.println("Dumping Variable Interfaces ...");
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMAbstractVariable>allVarInterfaces = iamController.getVariablesByAspectID(4);
		
		if(allVarInterfaces.size() == 0){
			System.out.println("No Variable Interfaces!");
		}
		
		for (IMInterface iVarInterface : allVarInterfaces) {
			
			List<IMInterface> parentInterfaces = iamController.getConnectedInterfacesByAspectID(iVarInterface, 4);
			
			for (IMInterface parentInterface : parentInterfaces) {
			
				String parentName = parentInterface.getDisplayName();
				
				String displayName = iVarInterface.getDisplayName();
				
				System.out.println(" - " + parentName + " :: " + displayName);
			}
		}
	}
	
	/**
	 * @param deviceName
	 * @return
	 */
	private IMInterface findDeviceInterface(String deviceName) {
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		
		// Builds a search with criterion 100 set to the name and criterion 101 set to 2. It
		// returns the first hit, or null when the search finds nothing.
		ICMSearchObject sObj = new ICMSearchObject();
		sObj.addSearchCriteria(100, deviceName);
		sObj.addSearchCriteria(101, 2);
		List<IMInterface> results = iamController.searchInterfaceModel(sObj);
		
		IMInterface deviceInterface = null;
		if (results.size() != 0) {
			deviceInterface = results.get(0);	
		}
		return deviceInterface;
	}
	
	/**
	 * @param ioPointName
	 * @return
	 */
	public IMInterface findIOPointInterface(String ioPointName) {
		// Callers in this file treat a null result as an unknown IO point.
		return ICMMappingGeneralService.getInstance().getIOPoint(ioPointName);
	}

	/**
	 * @param varName
	 * @return
	 */
	private IMInterface findResourceInterface(String varName) {
		IAMServicesController iamController = IAMServicesControllerImpl
				.getInstanceForActiveProject();
		// Same search shape as findDeviceInterface, with 4 in criterion 101. It walks the hits in
		// order, printing each, and stops at the first one isVar accepts. If none is accepted, the
		// last hit is returned; null comes back only when there are no hits at all.
		ICMSearchObject sObj = new ICMSearchObject();
		sObj.addSearchCriteria(100, varName);
		sObj.addSearchCriteria(101,
				4);
		List<IMInterface> results = iamController.searchInterfaceModel(sObj);

		Iterator<IMInterface> iIterator = results.iterator();
		IMInterface resInterface = null;
		while(iIterator.hasNext()){
			resInterface = iIterator.next();
			System.out.println("Resource interface = "+resInterface.getDisplayName());
			if (isVar(resInterface)){
				break;
			}
		}
		
		return resInterface;
	}
	
	/**
	 * Unwraps ICMInterface wrappers recursively through their contained domain object and reports
	 * whether the innermost object is an IMVariable. A null contained object gives false.
	 */
	private boolean isVar(IMInterface resInterface) {
		if (resInterface instanceof ICMInterface) {
			ICMInterface ifc = (ICMInterface) resInterface;
			return isVar(ifc.getContainedDomainObject());
		}
		
		return (resInterface instanceof IMVariable);
	}

	/**
	 * @param variableName
	 */
	public IMInterface findVariableInterface(String variableName){
		// Throws instead of returning null, so every caller gets either an interface or an
		// exception.
		IMInterface resourceInterface = findResourceInterface(variableName);
		if (resourceInterface == null)
			throw new RuntimeException("The variable " + variableName + " does not exist. Check that it is defined correctly.");
		
		return resourceInterface;
	}
	
	private IMInterface findModbusInterface(String modbusRegister) {
		
		// Looks the register up by interface name. Any result other than exactly one match prints
		// a notice and then fails Assert.isTrue, which throws, so two interfaces sharing the name
		// stop the mapping.
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IMInterface> interfacesByName = iamController.getInterfacesByName(modbusRegister);
		if(interfacesByName.size() == 0)
			System.out.println("Modbus interface not found: " + modbusRegister);
		if(interfacesByName.size() > 1)
			System.out.println("Multiple interfaces found: " + modbusRegister);
		Assert.isTrue(interfacesByName.size() == 1);
		
		return interfacesByName.get(0 );
		
	}

	/**
	 * navigator must be a ProjectType. Without a target root directory the project takes its name
	 * from the Ddt entry. A failure is logged and rethrown unchecked.
	 */
	private void initialiseProject(EObject navigator, int projNum) {
		try {
			Assert.isTrue(DdtPackage.eINSTANCE.getProjectType().isInstance(navigator));
			
			if(_targetProjectRootDir == null){
				String prjName = ((ProjectType) navigator).getName();
				
				// Create a project
				_pasProject = PlatformIntegrationUtils.createProject(prjName);
			}else{
				// Create a project in the target root directory
				_pasProject = PlatformLogicPlugin.getProjectManager().createProject(_targetProjectRootDir, _targetProjectName , true, "", "");
			}
			// The sections read next work on the active project, and creating a project does not
			// activate it.
			PlatformLogicPlugin.getProjectManager().activateProject(_pasProject);

			

			
			// Create interface model and connection model
			createInterfaceConnectionModel();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads the device resource and program from a resource-mapping entry, and only
	 * MAPPING_TYPE.RES deploys the program to the resource. Any failure, including a wrong entry
	 * type, is logged without stopping later entries.
	 */
	private void MapInterfaces(EObject navigator, String string,
			String string2, MAPPING_TYPE res) {
		try {
			Assert.isTrue(DdtPackage.eINSTANCE.getMappingType1().isInstance(navigator));
			
			MappingType1 mappingType = (MappingType1)navigator;
			
			String sourceName = mappingType.getDeviceResource();
			String targetName = mappingType.getProgram();
			
			if (MAPPING_TYPE.RES.compareTo(res) == 0) {
				deployProgramToResource(sourceName, targetName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Hands the application section to every buildEngDomain extension. A domain's exception is
	 * logged here, so the network and deployment sections are still read.
	 */
	private void searchForApplication(EObject navigator,
			PBaseObject pasProject1) {
		try {
			readDomains(navigator, pasProject1);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	private void searchForAspectMapping(EObject navigator) {
		// Search for aspects if required here.
	}

	/**
	 * Only a DeploymentType section is handled; null or any other object is skipped silently.
	 * Resource mappings are applied first, so programs are deployed to resources before any
	 * connection is made.
	 */
	public void searchForDeployment(EObject navigator, final Project pasProject1) {
		try {
			if (DdtPackage.eINSTANCE.getDeploymentType().isInstance(navigator)) {
				DeploymentType deploymentType = (DeploymentType)navigator;
				searchForResMapping(deploymentType.getResMapping());
				// With the workbench running, the UI thread only drains its pending events, which
				// syncExec waits for, and the mapping section is not applied here. parseMappings
				// applies mapping sections on its own. Without a workbench, the mappings are
				// applied directly.
				if(PlatformUI.isWorkbenchRunning()){
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							while (Display.getDefault().readAndDispatch())
								;
						}
					});
				}else{
					searchForMapping(deploymentType.getMapping());
				}
				searchForAspectMapping(navigator);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Fills the Ddt project entry with a deployment section built from the project's connections.
	 * Nothing happens unless the project is a Project and the entry is a ProjectType. Resource
	 * mappings come from execution-to-execution connections, and the mapping lists come from the
	 * interface connections.
	 */
	public void writeDeployment(EObject navigator, PBaseObject pasProject1) {
		try {
			if (pasProject1 instanceof Project) {
				if (navigator instanceof ProjectType) {
					DeploymentType deploymentType = DdtFactory.eINSTANCE.createDeploymentType();
					((Project)pasProject1).getChildren();
						
					ResMappingType resMappingType = DdtFactory.eINSTANCE.createResMappingType();
					// Uses the controller of the given project, not the active one.
					List<IACConnection> connectionsByAspectID = IAMServicesControllerImpl.getInstance(pasProject1).getExecToExecConnections();
					writeDeployments(connectionsByAspectID, resMappingType);
					
					writeMapping(deploymentType, pasProject1);
					writeAspectMapping(deploymentType, pasProject1);
					
					// The finished deployment replaces whatever deployment the entry had.
					deploymentType.setResMapping(resMappingType);
					((ProjectType)navigator).setDeployment(deploymentType);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	private void writeAspectMapping(EObject navigator,
			PBaseObject pasProject) {
	}

	/**
	 * @param navigator
	 * @param pasProject
	 */
	private void writeMapping(EObject navigator, PBaseObject pasProject) {
		// Writes five lists in a fixed order: IO to IO (3,3), variable to IO (4,3), variable to
		// variable (4,4), Modbus to variable (9,4) and Modbus to IO (9,3). The navigator must be a
		// DeploymentType for the cast at the end.
		MappingType mappingType = DdtFactory.eINSTANCE.createMappingType();
		writeIOIOMappings(IAMServicesControllerImpl.getInstance(pasProject).getConnectionsByAspectID(3, 3), mappingType);
		writeVARIOMappings(IAMServicesControllerImpl.getInstance(pasProject).getConnectionsByAspectID(4, 3), mappingType);
		writeVARVARMappings(IAMServicesControllerImpl.getInstance(pasProject).getConnectionsByAspectID(4, 4), mappingType);
		writeMODBUSVARMappings(IAMServicesControllerImpl.getInstance(pasProject).getConnectionsByAspectID(9, 4), mappingType);
		writeMODBUSIOMappings(IAMServicesControllerImpl.getInstance(pasProject).getConnectionsByAspectID(9, 3), mappingType);
		((DeploymentType)navigator).setMapping(mappingType);
	}
	
	/**
	 * Writes one entry per filtered connection. Interface two gives the register name, and
	 * interface one gives the IO point name built by getNewDDTName with that interface's aspect
	 * ID. No timing is written for Modbus entries.
	 */
	private void writeMODBUSIOMappings(List<IACConnection> connectionsByAspectID, MappingType mappingType) {
		List<IACConnection> connections1 = IAMServicesControllerHelper.filterConnections(connectionsByAspectID);
		for (IACConnection connection : connections1) {
			EList<ModbusToIoMappingType> list = mappingType.getModbusToIoMapping();
			ModbusToIoMappingType modbusIoMappingType = DdtFactory.eINSTANCE.createModbusToIoMappingType();
			modbusIoMappingType.setModbusregister(connection.getIMInterfaceTwo().getInterfaceName());
			modbusIoMappingType.setIopoint(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceOne(), ((ICMInterface)connection.getIMInterfaceOne()).getAspectID()));
			list.add(modbusIoMappingType);
		}
	}
	
	/**
	 * Interface two gives the register name, and interface one gives the variable's display name.
	 * mapModbusToVar passes the variable first when it adds such a connection.
	 */
	private void writeMODBUSVARMappings(List<IACConnection> connectionsByAspectID, MappingType mappingType) {
		List<IACConnection> connections1 = IAMServicesControllerHelper.filterConnections(connectionsByAspectID);
		for (IACConnection connection : connections1) {
			EList<ModbusToVariableMappingType> list = mappingType.getModbusToVariableMapping();
			ModbusToVariableMappingType modbusIoMappingType = DdtFactory.eINSTANCE.createModbusToVariableMappingType();
			modbusIoMappingType.setModbusregister(connection.getIMInterfaceTwo().getInterfaceName());
			modbusIoMappingType.setVariable(connection.getIMInterfaceOne().getDisplayName());
			list.add(modbusIoMappingType);
		}
	}


	/**
	 * @param deployments
	 * @param resMapping
	 */
	private void writeDeployments(List<IACConnection> deployments, ResMappingType resMapping) {
		// Only connections that are Deployment objects are written. The program is the left side's
		// display name. The resource is written as device name, a dot and interface name, where
		// the device is the object containing the resource's domain object. For example, device D1
		// with resource R1 gives "D1.R1".
		for (IACConnection connection : deployments) {
			if (connection instanceof Deployment) {
				Deployment deployment = (Deployment)connection;		
				MappingType1 mappingType1 = DdtFactory.eINSTANCE.createMappingType1();
				mappingType1.setProgram(deployment.getLeft().getDisplayName());
				ICMInterface intf = (ICMInterface)deployment.getRight();
				String deviceName = ((PObject)intf.getContainedDomainObject().eContainer()).getName();
				mappingType1.setDeviceResource(deviceName+"."+deployment.getRight().getInterfaceName());
				resMapping.getMapping().add(mappingType1);
			}
		}
	}

	/**
	 * @param navigator
	 * @param pasProject
	 */
	private void searchForDomains(ProjectType navigator, PBaseObject pasProject) {
		// Asks every buildEngDomain extension to write its part of the project into the Ddt entry;
		// it is the counterpart of readDomains on the same extension point.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IConfigurationElement[] configElements = reg.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.buildEngDomain");
		for ( IConfigurationElement configElement: configElements) {
			
			IBuildEngModel domain;
			try {
				domain = (IBuildEngModel)configElement.createExecutableExtension("buildEngDomainNotifierClass");
				domain.writeEngModel(navigator, pasProject);
				
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}
			
		}
	}
	// reads from xml and writes to project db.
	private void readDomains(EObject navigator, PBaseObject pasProject1) {
		// Every registered domain reads the same section. Only creation failures are caught here,
		// so an exception from readEngModel skips the remaining domains for this section and is
		// logged by the caller.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IConfigurationElement[] configElements = reg.getConfigurationElementsFor("com.dravera.pas.platform.runtime.xmleng.buildEngDomain");
		for ( IConfigurationElement configElement: configElements) {
			
			IBuildEngModel domain;
			try {
				domain = (IBuildEngModel)configElement.createExecutableExtension("buildEngDomainNotifierClass");
				domain.readEngModel(navigator, pasProject1);
				
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * The section must be a MappingType, or the assertion fails and is logged. The kinds are
	 * applied in a fixed order: variable to IO, variable to variable, IO to IO, Modbus to IO,
	 * Modbus to variable. An entry's failure is logged inside its parse method, so later entries
	 * and kinds still run.
	 */
	private void searchForMapping(EObject navigator) {
		try {
			Assert.isTrue(DdtPackage.eINSTANCE.getMappingType().isInstance(navigator));
			MappingType mappingType = (MappingType)navigator;
			if (mappingType.getVariableToIoMapping() != null) {
				EList<VariableToIoMappingType> mappingType2 = mappingType.getVariableToIoMapping();
				parseVarToIoMappings(mappingType2);
			}
			if (mappingType.getVariableToVariableMapping() != null) {
				EList<VariableToVariableMappingType> mappingType2 = mappingType.getVariableToVariableMapping();
				parseVarToVarMappings(mappingType2);
			}
			if (mappingType.getIoToIoMapping() != null) {
				EList<IoToIoMappingType> mappingType2 = mappingType.getIoToIoMapping();
				parseIoToIoMappings(mappingType2);
			}
			if (mappingType.getModbusToIoMapping() != null) {
				EList<ModbusToIoMappingType> mappingType2 = mappingType.getModbusToIoMapping();
				parseModbusToIoMappings(mappingType2);
			}
			if (mappingType.getModbusToVariableMapping() != null) {
				EList<ModbusToVariableMappingType> mappingType2 = mappingType.getModbusToVariableMapping();
				parseModbusToVarMappings(mappingType2);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}

		
	
	
	/**
	 * Each entry runs on a new instance from the no-argument constructor, whose _pasProject is
	 * null. A missing cycle time or timeout throws inside the try and skips only that entry.
	 * intValue keeps just the low 32 bits of a larger BigInteger.
	 */
	private void parseVarToIoMappings(
			EList<VariableToIoMappingType> mappingType2) throws Exception {
		Ecore2EngModel xml2Eng = new Ecore2EngModel();
		for (VariableToIoMappingType mapping: mappingType2) {
			try {
				xml2Eng.mapVariableToIOPoint(mapping.getVariable(), mapping.getIopoint(), mapping.getCycleTime().intValue(), mapping.getTimeout().intValue());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
				
		}
			
	}
	
	private void parseVarToVarMappings(
			EList<VariableToVariableMappingType> mappingType2) throws Exception {
		// The first two names in the entry's variable list are the two ends. A list with fewer
		// than two throws IndexOutOfBoundsException, which is logged and skips only that entry;
		// further names are not read.
		Ecore2EngModel xml2Eng = new Ecore2EngModel();
		for (VariableToVariableMappingType mapping: mappingType2) {
			try {
				xml2Eng.mapVariableToVariable(mapping.getVariable().get(0), mapping.getVariable().get(1), mapping.getCycleTime().intValue(), mapping.getTimeout().intValue());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
				
		}
			
	}
	
	private void parseIoToIoMappings(
			EList<IoToIoMappingType> mappingType2) throws Exception {
		// Same rules as for variable pairs: the first two IO point names are the ends.
		Ecore2EngModel xml2Eng = new Ecore2EngModel();
		for (IoToIoMappingType mapping: mappingType2) {
			try {
				xml2Eng.mapIOPointToIOPoint(mapping.getIopoint().get(0), mapping.getIopoint().get(1), mapping.getCycleTime().intValue(), mapping.getTimeout().intValue());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
				
		}
			
	}
	
	private void parseModbusToIoMappings(
			EList<ModbusToIoMappingType> mappingType2) throws Exception {
		// Register and IO point come from the entry, while the timing is fixed inside
		// mapModbusToIOPoint.
		Ecore2EngModel xml2Eng = new Ecore2EngModel();
		for (ModbusToIoMappingType mapping: mappingType2) {
			try {
				xml2Eng.mapModbusToIOPoint(mapping.getModbusregister(), mapping.getIopoint());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			
		}
	}
	
	private void parseModbusToVarMappings(
			EList<ModbusToVariableMappingType> mappingType2) throws Exception {
		Ecore2EngModel xml2Eng = new Ecore2EngModel();
		for (ModbusToVariableMappingType mapping: mappingType2) {
			try {
				xml2Eng.mapModbusToVar(mapping.getModbusregister(), mapping.getVariable());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			
		}
	}


	/**
	 * Network sections go through the same domain extensions as application sections.
	 */
	private void searchForNetwork(EObject navigator, Project pasProject1) {
		try {
			readDomains(navigator, pasProject1);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	private void searchForResMapping(EObject navigator) {
		try {
			// Every entry in the resource-mapping list is passed on as a RES mapping. A wrong
			// section type fails the assertion and is logged, and the deployment step then moves
			// on to the mappings.
			Assert.isTrue(DdtPackage.eINSTANCE.getResMappingType().isInstance(navigator));
			ResMappingType resMappingType = (ResMappingType)navigator;
			for (MappingType1 entry :resMappingType.getMapping()) {
				String sourceString = "deviceResource";
				String targetString = "program";
				MAPPING_TYPE res = MAPPING_TYPE.RES;
				MapInterfaces(entry, sourceString, targetString, res);				
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Cycle time and timeout are written as 10 whatever the connection was configured with.
	 * Interface one gives the variable's display name, and interface two gives the IO point name
	 * from getNewDDTName.
	 */
	private void writeVARIOMappings(List<IACConnection> connections, MappingType mappingType) {
		List<IACConnection> connections1 = IAMServicesControllerHelper.filterConnections(connections);
		for (IACConnection connection : connections1) {
			EList<VariableToIoMappingType> list = mappingType.getVariableToIoMapping();
			VariableToIoMappingType ioMappingType = DdtFactory.eINSTANCE.createVariableToIoMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.setVariable(connection.getIMInterfaceOne().getDisplayName());
			ioMappingType.setIopoint(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceTwo(), ((ICMInterface)connection.getIMInterfaceTwo()).getAspectID()));
			list.add(ioMappingType);			
		}				
	}
	/**
	 * Both ends are written by display name into the entry's variable list, interface one first;
	 * parseVarToVarMappings reads them back as the first and second names.
	 */
	private void writeVARVARMappings(List<IACConnection> connections, MappingType mappingType) {
		List<IACConnection> connections1 = IAMServicesControllerHelper.filterConnections(connections);
		for (IACConnection connection : connections1) {
			EList<VariableToVariableMappingType> list = mappingType.getVariableToVariableMapping();
			VariableToVariableMappingType ioMappingType = DdtFactory.eINSTANCE.createVariableToVariableMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.getVariable().add(connection.getIMInterfaceOne().getDisplayName());
			ioMappingType.getVariable().add(connection.getIMInterfaceTwo().getDisplayName());
			list.add(ioMappingType);
		}				
	}
	/**
	 * IO point names are built with aspect ID 3 fixed, rather than with each interface's own
	 * aspect ID as in writeVARIOMappings.
	 */
	private void writeIOIOMappings(List<IACConnection> connections, MappingType mappingType) {
		List<IACConnection> connections1 = IAMServicesControllerHelper.filterConnections(connections);
		for (IACConnection connection : connections1) {
			EList<IoToIoMappingType> list = mappingType.getIoToIoMapping();
			IoToIoMappingType ioMappingType = DdtFactory.eINSTANCE.createIoToIoMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.getIopoint().add(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceOne(), 3));
			ioMappingType.getIopoint().add(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceTwo(), 3));
			list.add(ioMappingType);
		}	
		
	}
/**
 * Builds one ProjectType per project known to the project manager, not only the argument, which
 * just names the output file. Each entry gets its domain sections from the extensions and its
 * deployment from a fresh instance. The whole root is then stored in the source area of the active
 * project.
 */
public void newDDTCreation(Project project){
		
		// A local root that hides the field of the same name; the commands below capture this
		// local, not the loaded root.
		ProjectsType projectsType = DdtFactory.eINSTANCE.createProjectsType();
		// With no projects, the file holds an empty root.
		List<IPasProject> list1 = PlatformLogicPlugin.getProjectManager().getProjects();
		Iterator itr = list1.iterator();
		while (itr.hasNext()) {
			Project project1 = ((IPasProject)itr.next()).getModel();
			ProjectType projectType = writeProject(project1);
			writeDdt(projectType, project1);
			// A fresh instance per project is enough, because writeDeployment and its helpers read
			// no instance field.
			Ecore2EngModel ecore2EngModel = new Ecore2EngModel();
			ecore2EngModel.writeDeployment(projectType, project1);
			projectsType.getProject().add(projectType);
		}
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// The file name is the project name, an underscore, the current time in milliseconds and
		// ".xml", so calls made in different milliseconds produce different files.
		final URI semanticResourceURI = pasProj.getSrcURI(project.getName()+"_"+System.currentTimeMillis()+"."+"xml");
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
		// A new file gets a fresh resource in the workspace editing domain's resource set, while
		// an existing one is loaded and its contents replaced. Both edits run as transactional
		// commands through the workspace operation history, so the change happens inside a write
		// transaction of that domain.
		if (!semanticExists) {
			ResourceSet resourceSet = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain().getResourceSet();
			// The XMI factory is registered for xml on the shared resource set and stays
			// registered for later resources.
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("xml", new XMIResourceFactoryImpl());
			final Resource modelResource = resourceSet.createResource(semanticResourceURI);
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Creating device resource", java.util.Collections.EMPTY_LIST) {
						@Override
						protected CommandResult doExecuteWithResult(
								IProgressMonitor monitor, IAdaptable info)
								throws ExecutionException {
							// The root is added inside the command, so it joins the resource
							// within the transaction.
							modelResource.getContents().add(projectsType);
							try {
								// A save failure is logged and turned into an unchecked exception
								// inside the command.
								modelResource.save(java.util.Collections.EMPTY_MAP);
							} catch (IOException e) {
								ExceptionLogger.logException(e);
								Activator.getLogger().error(e.getMessage(), e);
								throw new RuntimeException(e.getLocalizedMessage());
								
							}
							return CommandResult.newOKCommandResult();
						}
				
			};
			try {
				// A failure to execute the command is logged and rethrown unchecked with its
				// message.
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(command, new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				Activator.getLogger().error(e.getMessage(), e);
				throw new RuntimeException(e.getLocalizedMessage());
				
			}
		}
		else {
			final Resource modelResource = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain().getResourceSet().getResource(semanticResourceURI, true);
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Creating device resource", java.util.Collections.EMPTY_LIST) {
				@Override
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					// Old contents are cleared first, so the file holds only the new root.
					modelResource.getContents().clear();
					modelResource.getContents().add(projectsType);
					try {
						modelResource.save(java.util.Collections.EMPTY_MAP);
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						Activator.getLogger().error(e.getMessage(), e);
						throw new RuntimeException(e.getLocalizedMessage());
					}
					return CommandResult.newOKCommandResult();
				}
		
			};
			try {
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(command, new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				Activator.getLogger().error(e.getMessage(), e);
				throw new RuntimeException(e.getLocalizedMessage());
			}		
		}
		
		
	}

	
	private void writeDdt(ProjectType projectType, Project project) {
		searchForDomains(projectType, project);
	}

	/**
	 * Each new entry is marked active, not persistent, with model "component", and is named after
	 * the project.
	 */
	private ProjectType writeProject(Project project1) {
		ProjectType projectType = DdtFactory.eINSTANCE.createProjectType();
		projectType.setActive(true);
		projectType.setPersistence(false);
		projectType.setModel("component");
		projectType.setName(project1.getName());
		return projectType;
	}

	/**
	 * Takes the connection list as given, without the filterConnections step of the two-argument
	 * form; the entries are otherwise built the same way.
	 */
	private void writeVARIOMappings(List<IACConnection> connections, Writer writer, MappingType mappingType) {
		for (IACConnection connection : connections) {
			EList<VariableToIoMappingType> list = mappingType.getVariableToIoMapping();
			VariableToIoMappingType ioMappingType = DdtFactory.eINSTANCE.createVariableToIoMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.setVariable(connection.getIMInterfaceOne().getDisplayName());
			ioMappingType.setIopoint(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceTwo(), ((ICMInterface)connection.getIMInterfaceTwo()).getAspectID()));
			list.add(ioMappingType);
			
		}				
	}
	/**
	 * Takes the connection list as given, without the filterConnections step, and writes both ends
	 * by display name.
	 */
	private void writeVARVARMappings(List<IACConnection> connections, Writer writer, MappingType mappingType) {
		for (IACConnection connection : connections) {
			EList<VariableToVariableMappingType> list = mappingType.getVariableToVariableMapping();
			VariableToVariableMappingType ioMappingType = DdtFactory.eINSTANCE.createVariableToVariableMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.getVariable().add(connection.getIMInterfaceOne().getDisplayName());
			ioMappingType.getVariable().add(connection.getIMInterfaceTwo().getDisplayName());
			list.add(ioMappingType);
		}				
	}
	/**
	 * Takes the connection list as given, without the filterConnections step; both IO point names
	 * are built with aspect ID 3.
	 */
	private void writeIOIOMappings(List<IACConnection> connections, Writer writer, MappingType mappingType) {
		for (IACConnection connection : connections) {
			EList<IoToIoMappingType> list = mappingType.getIoToIoMapping();
			IoToIoMappingType ioMappingType = DdtFactory.eINSTANCE.createIoToIoMappingType();
			ioMappingType.setCycleTime(BigInteger.valueOf(10));
			ioMappingType.setTimeout(BigInteger.valueOf(10));
			ioMappingType.getIopoint().add(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceOne(), 3));
			ioMappingType.getIopoint().add(ICMMappingGeneralService.getInstance().getNewDDTName((ICMInterface)connection.getIMInterfaceTwo(), 3));
			list.add(ioMappingType);
		}	
		
	}
	
	/**
	 * Flattens a tree of deployable units into newObjects and returns that same list. A child with
	 * children is removed from the list and descended into, and a child without children is added
	 * once. For example, a container holding B (children C and D) and E appends C, D and E, and
	 * takes B out if it was there. Every child must be an ITaskBasedDeployableUnit, or the cast
	 * fails.
	 */
	public static List<ITaskBasedDeployableUnit> getPOUsFromPOUContainer(ITaskBasedDeployableUnit pouContainer, List newObjects ) {
		
		for (Object obj : pouContainer.getChildren()) {
			if (((ITaskBasedDeployableUnit)obj).getChildren().size() != 0) {
				newObjects.remove(obj);
				getPOUsFromPOUContainer((ITaskBasedDeployableUnit)obj, newObjects);
			}
			else
			{
				if (!newObjects.contains(obj))
					newObjects.add(obj);
			}

		}
			
		return newObjects;
	}
	
	/**
	 * Applies only the mapping section of each loaded project, against the active project, without
	 * creating or activating projects. A project without a deployment section throws
	 * NullPointerException, which is logged and ends the loop. The returned list has no entries.
	 */
	public List<Project> parseMappings() {
		List<Project> projList = new ArrayList();
		try {
			//Iterate over all projects
			for(ProjectType projectType : projectsType.getProject()) {
				//parse mapping
				searchForMapping(projectType.getDeployment().getMapping());
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return projList;
	}
}
