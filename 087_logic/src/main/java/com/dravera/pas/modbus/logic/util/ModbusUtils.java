/*
 * Gathers static helpers for Modbus configurations of devices in an EMF model held in an Eclipse
 * workspace. A configuration is stored in its own ".modbusconfig" semantic resource, which these
 * helpers find, create, initialize, save and delete through the project's transactional editing
 * domain. Other helpers classify connections by function code or communication type, read device
 * limits from the IDDFService by order number and release cycle, build names and address strings,
 * build a default server table and count connections across a whole project. saveConfiguration
 * runs the main save path in a fixed order: updateRegisters, then addRegistersToInterfaceModel,
 * then updateAndSaveResource. The only mutable state is the static selected tree item, which is
 * shared by every caller.
 */
package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.modbus.logic.command.RenameRegistersCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionRegistersCommand;
import com.dravera.pas.modbus.logic.listener.InitializeSemanticCommand;
import com.dravera.pas.modbus.logic.listener.ModbusServerTableListener;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * This class contains all utility methods needed by the Modbus plugins
 *
 */
public class ModbusUtils {
  

  /**
   * Pieces of the "[start..end]" string built by getArrayRange.
   */
  private static final String DOUBLEDOT = ".."; 
  private static final String LEFTBRACKET = "["; 
  private static final String RIGHTBRACKET = "]"; 

  /**
   * Asks PlatformCorePlugin for the logger on each call instead of keeping it in a field, so every
   * trace call in this class does a fresh lookup.
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(ModbusUtils.class);
  }

  /**
   * Resolves the owning IPasProject first, so eObj must belong to a project that the project
   * manager knows.
   */
  public static TransactionalEditingDomain getTransactionalEditingDomain(EObject eObj) {
    return getIPasProject(eObj).getTransactionalEditingDomain();
  }

  /**
   * The project manager maps any model object to the IPasProject that contains it; the other
   * project helpers here all go through this lookup.
   */
  public static IPasProject getIPasProject(EObject eObj) {
    return PlatformLogicPlugin.getProjectManager().getPasProject(eObj);
  }

  /**
   * Returns the root Project model of the IPasProject that contains eObj.
   */
  public static Project getProject(EObject eObj) {
    return getIPasProject(eObj).getModel();
  }


  /**
   * Only the exact value "false", in any letter case, of the system property PROJ_PERSISTENCE
   * turns persistence off. A missing property or any other value, such as "no" or "0", returns
   * true.
   */
  public static boolean isProjectToBePersisted() {
    String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
    if(prjPersistence != null && prjPersistence.equalsIgnoreCase("false")) {
      return false;
    }
    return true;
  }

  /**
   * Builds a new raw map on every call, so a caller can add its own entries without changing the
   * options of other saves. The single entry maps "ENCODING" to "UTF-8".
   */
  @SuppressWarnings("rawtypes")
  public static Map getSaveOptions() {
    Map saveOptions = new HashMap();
    saveOptions.put("ENCODING", "UTF-8");
    return saveOptions;
  }



  /**
   * Handles two layouts: a raw connection holds its data access directly, while a Modbus
   * connection holds it one level deeper inside its ModbusClientSettings. Any other container,
   * including none, gives null.
   */
  public static Connection getConnection(ModbusDataAccess modbusDataAccess) {
    if (modbusDataAccess.eContainer() instanceof Connection) {
      // for raw
      return (Connection) modbusDataAccess.eContainer();
    } else if (modbusDataAccess.eContainer() instanceof ModbusClientSettings) {
      // for modbus
      return (Connection) modbusDataAccess.eContainer().eContainer();
    } else {
      return null;
    }
  }


  /**
   * Chooses the data access by direction: an input register maps to the reception data access and
   * any other register to the transmission one. For a Modbus connection both come from the client
   * settings; for a raw connection they sit on the connection itself. A register in any other
   * container gives null.
   */
  public static ModbusDataAccess getModbusDataAccess(ModbusRegister modbusRegister) {
    if (modbusRegister.eContainer() instanceof ModbusConnection) {
      if (modbusRegister.isInput()) {
        return ((ModbusConnection) modbusRegister.eContainer()).getModbusClientSettings().getReceptionDataAccess();
      } else {
        return ((ModbusConnection) modbusRegister.eContainer()).getModbusClientSettings().getTransmissionDataAccess();
      }
    } else if (modbusRegister.eContainer() instanceof RawConnection) {
      if (modbusRegister.isInput()) {
        return ((RawConnection) modbusRegister.eContainer()).getReceptionDataAccess();
      } else {
        return ((RawConnection) modbusRegister.eContainer()).getTransmissionDataAccess();
      }
    } else {
      return null;
    }
  } 


  /**
   * This method returns a new Resource or an already existing one...
   * @param pasProject The IPasProject that contains the target PBaseObject
   * @param target The PBaseObject for which the Semantic Resource is needed.
   * @return The requested Resource.
   */
  public static Resource createAndSerialiseSemanticResource(IPasProject pasProject, PBaseObject target) {
    // The resource set of the project's editing domain is the one searched and filled here, so the
    // resource is visible to every later lookup through the same domain.
    ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
    // getSemanticResource and deleteModbusConfigResources build the same URI.
    URI _semanticResourceURI = getSemanticResourceURI(pasProject, target);
    // The URI is turned into a workspace path so the file's existence on disk can be checked. When
    // the file is already there, only trace lines are written and no resource is created.
    if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(_semanticResourceURI.toPlatformString(true)))) {
      getLogger().trace("------------------------------------------");
      getLogger().trace("These resources exist already... ");
      getLogger().trace(_semanticResourceURI.toString());
      getLogger().trace("------------------------------------------");
    }
    else {
      // Adds an empty resource under the URI to the resource set; nothing is written to disk at
      // this point.
      resourceSet.createResource(_semanticResourceURI);
    }
    // With loadOnDemand false, getResource only returns a resource that is already in the set and
    // does not load it from the file. InitializeSemanticCommand then fills in the root semantic
    // object for the target.
    Resource semanticResource = resourceSet.getResource(_semanticResourceURI, false);

    //==========================
    // Create RootSemantic object 
    initializeSemantic(semanticResource, pasProject.getTransactionalEditingDomain(), target);


    // The resource is returned unsaved; updateAndSaveResource is the step that writes it to disk.
    return semanticResource;	
  }

  /**
   * The file of a configuration: its id plus ".modbusconfig", in the folder of the device that
   * holds it (where the device's configuration container loads it from), else in src.
   */
  private static URI getSemanticResourceURI(IPasProject pasProject, PBaseObject target) {
    // For a target with id "cfg1" the file name is "cfg1.modbusconfig".
    String fileName = target.getId() + "." + "modbusconfig";
    // Every link in this chain must be non-null before the folder is used; if any is missing, the
    // code falls through to the project's src location.
    if (target instanceof ChildSideOfReference && ((ChildSideOfReference) target).getParentLink() != null
        && ((ChildSideOfReference) target).getParentLink().getFolder() != null) {
      IFile file = ((ChildSideOfReference) target).getParentLink().getFolder().getFile(fileName);
      // Builds a platform resource URI from the file's full workspace path; the second argument
      // asks for the path segments to be encoded.
      return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
    }
    // Used when the target has no parent link or that link has no folder.
    return pasProject.getSrcURI(fileName);
  }

  /**
   * Looks the resource up without loading it, so this returns null when the resource has not yet
   * been created or loaded in the editing domain's resource set.
   */
  public static Resource getSemanticResource(IPasProject pasProject, PBaseObject target) {
    URI _semanticResourceURI = getSemanticResourceURI(pasProject, target);
    ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
    Resource semanticResource = resourceSet.getResource(_semanticResourceURI, false);
    return semanticResource;
  }

  // TODO why use a command here? 
  private static void initializeSemantic(Resource semantic, TransactionalEditingDomain domain, PBaseObject target) {
    // Runs the command's execute directly with a NullProgressMonitor. Failures are only logged and
    // not rethrown, so createAndSerialiseSemanticResource still returns the resource even when
    // initialization failed.
    try {
      InitializeSemanticCommand command = new InitializeSemanticCommand(semantic, domain, target);
      command.execute(new NullProgressMonitor(), null);
    } catch (ExecutionException myExecutionException) {
      ExceptionLogger.logException(myExecutionException);
      getLogger().trace("InitialiseSemanticCommand failed", myExecutionException);
    }
  }

  /**
   * A single static slot shared by every caller in the same class loader. It stays null until
   * setSelectedTreeItem is first called, and each call replaces the previous value.
   */
  private static ChildSideOfReference _selectedTreeItem;

  /**
   * Stores the selection as given; null is accepted and clears the stored item.
   */
  public static void setSelectedTreeItem(ChildSideOfReference selection) {
    ModbusUtils._selectedTreeItem = selection;
  }

  /**
   * Returns the last value passed to setSelectedTreeItem, or null if none has been set.
   */
  public static ChildSideOfReference getSelectedTreeItem() {
    return ModbusUtils._selectedTreeItem;
  }

  /**
   * Does the same lookup as the two-argument getSemanticResource, but resolves the project from
   * the configuration itself; the result is null when the resource is not in the resource set.
   */
  public static Resource getSemanticResource(ModbusConfiguration modbusConfiguration) {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfiguration);
    ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
    URI _semanticResourceURI = getSemanticResourceURI(pasProject, modbusConfiguration);
    return (resourceSet.getResource(_semanticResourceURI, false));
  }

  /**
   * Updates and saves resource
   * @param modbusConfiguration
   */
  public static void updateAndSaveResource(ModbusConfiguration modbusConfiguration) {
    // Only IOException from the save is caught and logged; any other exception reaches the caller.
    try {   
      Resource semanticResource = getSemanticResource(modbusConfiguration);
      // A configuration that has no resource yet gets one created and initialized before the save,
      // so a first save still produces a file.
      if (semanticResource == null) {
        semanticResource = 
          createAndSerialiseSemanticResource(
              PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfiguration),
              (modbusConfiguration));
      }
      IAMServicesControllerHelper.getReferencesCausingDanglingRef(semanticResource, 
          semanticResource.getResourceSet());
      // Writes the resource with the UTF-8 options from getSaveOptions.
      semanticResource.save(getSaveOptions());
    } catch (IOException e) {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * True when the connection holds at least one Modbus register; an empty list gives false.
   */
  public static boolean hasRegisters(Connection connection) {
    if (connection.getModbusRegisters().size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * returns true if the connection is for reading input data,
   * will return true for 0X and 1X contacts only.
   * @param connection
   * @return 
   */
  public static boolean isBooleanInputConnection(Connection connection) {
    // Both checks must pass. A Modbus connection without client settings fails here, skips the raw
    // branch and ends in the final else, which logs and returns false.
    if (connection instanceof ModbusConnection && ((ModbusConnection) connection).getModbusClientSettings()!=null) {
      ModbusFunctionCodes functionCode = ((ModbusConnection) connection).getModbusClientSettings().getFunctionCode();
      switch (functionCode) {
      // Only the two bit-level read codes, coils (0X) and discrete inputs (1X), count as boolean
      // inputs; register reads such as 3X or 4X return false.
      case READ_COILS0X:
      case READ_DISCRETE_INPUTS1X:
        return true;
      default:
        return false;
      }
    } else if (connection instanceof RawConnection) {
      // Raw connections never count as boolean inputs, whatever their communication type.
      return false;
    } else {
      getLogger().trace("isInputConnection connection type not found");
      return false;
    }
  }

  /**
   * returns true if the connection is for reading in data
   * @param connection
   * @return 
   */
  public static boolean isInputConnection(Connection connection) {
    // A Modbus connection with null client settings ends in the final else branch and returns
    // false.
    if (connection instanceof ModbusConnection && ((ModbusConnection) connection).getModbusClientSettings()!=null) {
      ModbusFunctionCodes functionCode = ((ModbusConnection) connection).getModbusClientSettings().getFunctionCode();
      switch (functionCode) {
      case READ_COILS0X:
      case READ_DISCRETE_INPUTS1X:
      case READ_INPUT_REGISTERS3X:
      case READ_HOLDING_REGISTERS4X:
      // READ_WRITE_MULTIPLE_REGISTERS4X is listed here and also in isOutputConnection, so a
      // connection using it is both an input and an output.
      case READ_WRITE_MULTIPLE_REGISTERS4X:
        return true;
      case WRITE_SINGLE_COIL0X:
      case WRITE_MULTIPLE_COILS0X:
      case WRITE_SINGLE_REGISTER4X:
      case WRITE_MULTIPLE_REGISTERS4X:
        return false;
      default:
        getLogger().trace("isInputConnection ModbusConnection function code type not found");
        return false;
      }
    } else if (connection instanceof RawConnection) {
      RawConnection rawConnection = (RawConnection)connection;
      // Raw connections are classified by communication type instead of function code.
      switch (rawConnection.getCommunicationType()) {
      case TRANSMISSION:
        return false;
      case RECEPTION:
      // TRANSMISSION_RECEPTION counts as input here and as output in isOutputConnection, so such a
      // connection is both.
      case TRANSMISSION_RECEPTION:
        return true;
      default:
        getLogger().trace("isInputConnection RawConnection communication type not found");
        return false;
      }
    } else {
      // Any connection type other than Modbus or raw is logged and treated as not an input.
      getLogger().trace("isInputConnection connection type not found");
      return false;
    }
  }

  /**
   * returns true if the connection is for writing out data.
   * @param connection
   * @return 
   */
  public static boolean isOutputConnection(Connection connection) {
    // Mirrors isInputConnection, but with the four plain read codes on the false side and every
    // write code plus the combined read/write code on the true side.
    if (connection instanceof ModbusConnection && ((ModbusConnection) connection).getModbusClientSettings()!=null) {
      ModbusFunctionCodes functionCode = ((ModbusConnection) connection).getModbusClientSettings().getFunctionCode();
      switch (functionCode) {
      case READ_COILS0X:
      case READ_DISCRETE_INPUTS1X:
      case READ_INPUT_REGISTERS3X:
      case READ_HOLDING_REGISTERS4X:
        return false;
      case WRITE_SINGLE_COIL0X:
      case WRITE_MULTIPLE_COILS0X:
      case WRITE_SINGLE_REGISTER4X:
      case WRITE_MULTIPLE_REGISTERS4X:
      case READ_WRITE_MULTIPLE_REGISTERS4X:
        return true;
      default:
        getLogger().trace("isOutputConnection ModbusConnection function code type not found");
        return false;
      }
    } else if (connection instanceof RawConnection) {
      // A raw connection is an output when it transmits, alone or together with reception;
      // RECEPTION alone is not.
      RawConnection rawonnection = (RawConnection)connection;
      switch (rawonnection.getCommunicationType()) {
      case TRANSMISSION:
      case TRANSMISSION_RECEPTION:
        return true;
      case RECEPTION:
        return false;
      default:
        getLogger().trace("isOutputConnection RawConnection communication type not found");
        return false;
      }
    } else {
      // Unknown connection types, and Modbus connections without client settings, are logged and
      // treated as not an output.
      getLogger().trace("isOutputConnection connection type not found");        
      return false;
    }
  }


  /**
   * Returns the device for which the modbus configuration is created...<br>
   * 
   * @param selectedModbusConfiguration:  selected ModbusConfiguration-Object
   * @return device:                      corresponding device-object
   */
  public static Device getDevice(ModbusConfiguration selectedModbusConfiguration) {
    // Casts the configuration's parent without a check, so a parent that is not a Device raises
    // ClassCastException.
    return (Device)selectedModbusConfiguration.getParent();
  }

  /**
   * This method returns the device name for which the modbus configuration is created
   * 
   * @param selectedModbusConfiguration:  selected ModbusConfiguration-Object
   * @return deviceName:                  name of the selected Device
   */
  public static String getDeviceName(ModbusConfiguration selectedModbusConfiguration) {
    // Same cast as getDevice, followed by reading the device's name.
    Device dev = (Device)selectedModbusConfiguration.getParent();
    return dev.getName();
  }

  /**
   * This method iterates through the Modbus configuration, gets the list of ModbusRegisters and calls the method to add the registers to estorel
   * 
   * @param modbusConfiguration
   * @return
   */
  public static boolean addRegistersToInterfaceModel(final ModbusConfiguration modbusConfiguration) {
    // TODO convert to external commands...
    final List<IMInterface> list = new ArrayList<IMInterface>();		

    // The collection runs inside an operation on the project's editing domain. Its result is
    // handed out through the final list, because the anonymous class cannot assign a local
    // variable. If the operation fails, the error is logged and no sync runs.
    IUndoableOperation operation = new PASAbstractEMFOperation(getTransactionalEditingDomain(modbusConfiguration), "modbus update") {
      // Runs inside the operation on the project editing domain.
      // ModbusModelUtils.collectICMObjects reads the configuration there, and its results are
      // appended to the captured list.
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        list.addAll(ModbusModelUtils.collectICMObjects(modbusConfiguration));
        return Status.OK_STATUS;
      }
    };
    try {
      // Null monitor and null info are passed; the operation's status is not checked, only an
      // ExecutionException stops the flow.
      operation.execute(null, null);
    } catch (ExecutionException ex) {
      ExceptionLogger.logException(ex);
      return false;
    }

    // Runs only after the collection step succeeded; the list may be empty.
    return (addRegistersToIM(list, modbusConfiguration));
  }

  /**
   * This method iterates through the list of iMInterfaces 
   * and calls estorel to add the registers to the interface model...
   * 
   * @param registerList
   * @param modbusConfiguration
   * @return
   */
  private static boolean addRegistersToIM(final List<IMInterface> registerList, final ModbusConfiguration modbusConfiguration) {

    // Unlike the collection step, this command runs on the workspace editing domain, not the
    // project's. Any exception from sync is logged and the command reports an error, so this
    // method returns false in that case.
    TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
    // The controller is looked up for this configuration and captured by the command below.
    final IAMServicesController controller = IAMServicesControllerImpl.getInstance(modbusConfiguration);

    AbstractTransactionalCommand command = new AbstractTransactionalCommand(
        domain, "Add register to the interface model", Collections.EMPTY_LIST) {

      @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        try {
          // Passes the collected interfaces, the literal 9 (the same value setupModbusServerTable
          // sets as aspect ID on every server range) and the configuration id.
          controller.sync(registerList, 9, modbusConfiguration.getId());
        } catch (Exception ex) {
          ExceptionLogger.logException(ex);
          return CommandResult.newErrorCommandResult(ex);
        }
        return CommandResult.newOKCommandResult();
      }
    };

    try {
      // The error result from the catch block above arrives here as an ERROR status, which becomes
      // a false return.
      if (command.execute(null, null).matches(IStatus.ERROR)) {
        return false;
      }
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
      return false;
    }

    // Reached only when the sync ran without throwing and the command did not report an error.
    return true;
  }

  /**
   * This method splits an IP address into tokens.
   * @param partnerIP
   * @return
   */
  public static String[] splitIPAddress(String partnerIP) {
    // String.split takes a regular expression, so the dot is escaped; an unescaped "." would match
    // every character. Trailing empty tokens are dropped by split: "10.0.0." gives three tokens,
    // while "10..0.1" gives four with an empty third one, which padWithZeros can turn into "0".
    String tokens[] = partnerIP.split("\\.");
    return tokens;
  }

  /**
   * Function to check if a device supports Modbus
   * @param device
   * @return
   */
  public static boolean deviceSupportsModbus(Device device) {
    // Both the service and the device are asserted non-null, so a missing one raises an Eclipse
    // AssertionFailedException. The device is then identified to the service by its order number
    // and release cycle number.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Assert.isNotNull(device);
    return ddfService.isExternalProtocolSupported(device.getOrderNo(), device.getReleaseCycleNumber(), 
        IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
  }

  /**
   * This method is used to determine whether this device supports RAW TCP Modbus
   * @param engDevice
   * @return
   */
  public static boolean deviceSupportsRawTCP(Device engDevice) {
    // Asks for the Modbus capability with a specific variation point, keyed by the device's order
    // number and release cycle number. Only the service is asserted here.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    return ddfService.isCapabilitySupportedVarPt(
        engDevice.getOrderNo(),
        engDevice.getReleaseCycleNumber(),
        IDDFService.SupportedCapabilities.MODBUS_CAPABILITY,
        IDDFService.VariationPoint.FL860RAWTCP);
  }	

  /**
   * This method is used to determine whether this device supports TTL Modbus
   * @param engDevice
   * @return
   */
  public static boolean deviceSupportsTTL(Device engDevice) {
    // Same query as deviceSupportsRawTCP, with a different variation point.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    return ddfService.isCapabilitySupportedVarPt(
        engDevice.getOrderNo(),
        engDevice.getReleaseCycleNumber(),
        IDDFService.SupportedCapabilities.MODBUS_CAPABILITY,
        IDDFService.VariationPoint.FL1385TTL);
  }

  /**
   * Function to get the number of Modbus server connections
   * @param connections
   * @return the number of server connections
   */

  public static int getNumofModbusServerConnections(List<Connection> connections) {
    // Builds the filtered server list and returns only its size.
    return getModbusServerConnections(connections).size();
  }

  /**
   * This method returns the number of modbus client connections 
   * @param connections
   * @return int
   */
  public static int getNumofModbusClientConnections(List<Connection> connections) {
    // Builds the filtered client list and returns only its size.
    return getModbusClientConnections(connections).size();
  }

  /**
   * This method returns a list of modbus client connections
   * @param connections
   * @return List<ModbusConnection>
   */


  public static List<ModbusConnection> getModbusClientConnections(List<Connection> connections) {
    // Keeps only ModbusConnection instances whose server mode is off, in input order. Raw, UDP and
    // TCP connections are skipped, and an empty input gives an empty list.
    List<ModbusConnection> clientConnections = new ArrayList<ModbusConnection>();
    for (Connection connection : connections) {
      if (connection instanceof ModbusConnection) {
        ModbusConnection modbusConnection = (ModbusConnection) connection;
        if (!modbusConnection.isServerMode()) {
          clientConnections.add(modbusConnection);
        }
      }
    }
    return clientConnections;
  }

  /**
   * This method returns a list of modbus server connections
   * @param connections
   * @return List<ModbusConnection>
   */
  public static List<ModbusConnection> getModbusServerConnections(List<Connection> connections) {
    // Complement of getModbusClientConnections among ModbusConnection instances: only those in
    // server mode are kept. Other connection types are skipped in both methods.
    List<ModbusConnection> serverConnections = new ArrayList<ModbusConnection>();
    for (Connection connection : connections) {
      if (connection instanceof ModbusConnection) {
        ModbusConnection modbusConnection = (ModbusConnection) connection;
        if (modbusConnection.isServerMode()) {
          serverConnections.add(modbusConnection);
        }
      }
    }
    return serverConnections;
  }

  /**
   * This method returns a list of UDP connections
   * @param connections
   * @return List<UDPConnection>
   */
  public static List<UDPConnection> getUDPConnections(List<Connection> connections) {
    // Keeps the UDPConnection instances in input order, including any subtypes.
    List<UDPConnection> udpConnections = new ArrayList<UDPConnection>();
    for (Connection connection : connections) {
      if (connection instanceof UDPConnection) {
        UDPConnection modbusConnection = (UDPConnection) connection;
        udpConnections.add(modbusConnection);
      }
    }
    return udpConnections;
  }

  /**
   * This method returns a list of TCP connections
   * @param connections
   * @return List<TCPConnection>
   */
  public static List<TCPConnection> getTCPConnections(List<Connection> connections) {
    // Keeps the TCPConnection instances in input order, including any subtypes.
    List<TCPConnection> tcpConnections = new ArrayList<TCPConnection>();
    for (Connection connection : connections) {
      if (connection instanceof TCPConnection) {
        TCPConnection modbusConnection = (TCPConnection) connection;
        tcpConnections.add(modbusConnection);
      }
    }
    return tcpConnections;
  }

  /**
   * Rebuilds the same URI that createAndSerialiseSemanticResource uses, so the file removed is the
   * one that method created.
   */
  public static void deleteModbusConfigResources(IPasProject pasProject, ModbusConfiguration modbusConfig) {
    URI semanticResourceURI = getSemanticResourceURI(pasProject, modbusConfig);
    // Nothing happens when the file is not on disk, even if a resource for the URI is in the
    // resource set.
    boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));

    if (semanticExists) {
      // The resource is found without loading, so it must already be in the resource set.
      Resource semanticResource = getSemanticResource(pasProject, modbusConfig);
      IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
      try {
        // With force set to true, Eclipse deletes the file even when the workspace is out of sync
        // with the file system.
        semanticResourceFile.delete(true, null);
        ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
        // The resource is removed from the set only after the file delete succeeded; on
        // CoreException it stays in the set and the error is only logged.
        resourceSet.getResources().remove(semanticResource);
      } catch (CoreException e) {
        ExceptionLogger.logException(e);
      }
    }
  }

  /**
   * This method retrieves the maximum number of Modbus connections allowed by a device
   * @param modbusConfiguration
   * @return
   */

  public static int getMaxNumberOfModbusConnectionsForDevice(ModbusConfiguration modbusConfiguration) {

    // Like the other device-limit getters, this asserts the service and the device, then asks the
    // service by order number and release cycle number.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return ddfService.getMaxNumberOfModbusConnections(
        device.getOrderNo(),
        device.getReleaseCycleNumber());
  }

  /**
   * This method retrieves the default Modbus entity cycle time of the device
   * @param modbusConfiguration
   * @return
   */
  public static int getDefaultModbusEntityCycleTime(ModbusConfiguration modbusConfiguration) {
    // Returns the service's default entity cycle time for the configuration's device.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return ddfService.getDefaultModbusEntityCycleTime(
        device.getOrderNo(),
        device.getReleaseCycleNumber());
  }

  /**
   * Saves the editor for a given configuration , syncs it with the device reference and saves it to the IM as well...
   *  
   * @param config - The Modbus Configuration
   */
  public static void saveConfiguration(ModbusConfiguration config) {
    // The device is only used for the trace line, but the assert makes a configuration without a
    // device fail before any change is made.
    Device device = ModbusModelUtils.getDevice(config);
    Assert.isNotNull(device);
    getLogger().trace("Saving editor for modbus config for device:" + device.getName());
    // Installs a ModbusServerTableListener on the controller only when none is set, so a listener
    // that is already there is kept and not duplicated.
    if (config.getModbusController().getListener() == null) {
      config.getModbusController().setListener(new ModbusServerTableListener());
    } 
    // Registers are updated first so that the interface model sync and the saved file both see the
    // new registers.
    updateRegisters(config);	
    // The boolean result is not checked, so the file is saved even when the interface model sync
    // failed.
    addRegistersToInterfaceModel(config);
    updateAndSaveResource(config);
  }

  /**
   * This method updates the registers of the interface model
   * @param config
   */
  public static void updateRegisters(ModbusConfiguration config) {
    // Each connection gets its own SetModbusConnectionRegistersCommand. A failure is logged and
    // the loop goes on with the next connection.
    for (Connection connection : config.getConnections()) {
      SetModbusConnectionRegistersCommand command = new SetModbusConnectionRegistersCommand(config,connection);
      try {
        command.execute(null, null);
      } catch (ExecutionException e) {
        ExceptionLogger.logException(e);
        getLogger().trace("Unable to set SetModbusConnectionRegistersCommand",e);
      }
    }
    // Runs after every connection has been processed, so the server table is rebuilt from the
    // updated registers.
    config.updateServerTable();

    // Casts the configuration's parent to Device without a check, then renames registers for that
    // device; a failure is only logged.
    RenameRegistersCommand command = new RenameRegistersCommand((Device)config.getParent());
    try {
      command.execute(new NullProgressMonitor(), null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
      getLogger().trace("Unable to set RenameRegistersCommand",e);
    }
  }

  /**
   * This method removes all extensions on a modbus register
   * @param register
   */
  public static void removeExtensions(ModbusRegister register) {
    // Each extension is cast to IMAbstractVariableExtension, so an element of another type raises
    // ClassCastException.
    for (Object extension : register.getExtensions()) {
      IMAbstractVariableExtension extensionVar = (IMAbstractVariableExtension)extension;
      getLogger().trace("Setting valid bit :"+extensionVar.getInterfaceName()+" for register: "+register.getInterfaceName());
      // Takes this register out of the extension's extendedFrom list.
      extensionVar.getExtendedFrom().remove(register);
    }
  }

  /**
   * This method sets the register data types
   * @param register
   * @param registerContainer
   */
  public static void setRegisterDataType(ModbusRegister register,IModbusRegisterContainer registerContainer) {
    // Delegates unchanged to ModbusModelUtils, like the three wrappers below.
    ModbusModelUtils.setRegisterDataType(register, registerContainer);
  }

  /**
   * Returns the correct datatype for the given function code
   * @param functionCode
   * @return
   */
  public static AIfaceDataType getDatatypeStringForFunctionCode(ModbusFunctionCodes functionCode) {
    return ModbusModelUtils.getDatatypeStringForFunctionCode(functionCode);
  }

  /**
   * This function sets the function code for the register.
   * @param register
   * @param conn
   */
  public static void setFunctionCodeForRegister(ModbusRegister register, ModbusConnection conn) {
    ModbusModelUtils.setFunctionCodeForRegister(register, conn);
  }

  /**
   * This function returns the correct function code string for the given function code
   * @param code
   * @return
   */
  public static ModbusServerRanges getRegisterFunctionCode(ModbusFunctionCodes code) {
    return ModbusModelUtils.getRegisterFunctionCode(code);
  }

  /**
   * This method prints the current Modbus configuration to the trace log...
   * @param modbusConfiguration - The current ModbusConfiguration
   */
  public static void printConfiguration(ModbusConfiguration modbusConfiguration) {
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    getLogger().trace("Modbus Configuration for device: " + device.getName());
    getLogger().trace(modbusConfiguration.toString());
  }


  /**
   * A helper method that creates the Connection name by appending 
   * integer to the defaultName..
   * 
   * @param modbusConfiguration
   * @param defaultName
   * @return
   */
  public static String getModbusConnectionName(ModbusConfiguration modbusConfiguration, String defaultName) {
    // Tries defaultName followed by 0, 1, 2 and so on, and returns the first name no connection in
    // the configuration uses. With "Conn0" and "Conn1" taken and "Conn" as default, the result is
    // "Conn2". The configuration is searched again on every try.
    int index = 0;
    String name = defaultName + index;
    while (configurationContainsConnectionByName(modbusConfiguration.getConnections() , name)) {
      index++;
      name = defaultName + index; 
    }
    return name;
  }

  /**
   * Compares names with equals, so the check is case-sensitive: "conn0" does not block "Conn0".
   */
  private static boolean configurationContainsConnectionByName(EList<Connection> list, String proposedName) {
    for (Connection connection : list) {
      if (connection.getName().equals(proposedName)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Replaces empty strings with zeros in the given array of strings by reference.
   * @param tokens Array of strings to pad with zeros
   */
  public static void padWithZeros(String[] tokens) {
    // Changes the array in place. Only empty strings are replaced; whitespace such as " " is left
    // as it is.
    for (int i = 0; i < tokens.length; i++) {
      if (tokens[i].equals("")) {
        tokens[i] = "0";
      }
    }
  }

  /**
   * This method returns the minimum time in milliseconds for which a modbus entity can be configured for a device
   * @param modbusConfiguration
   * @return
   */
  public static int getMinValueForModbusEntityCycleTimeForDevice(ModbusConfiguration modbusConfiguration){
    // Returns the service's minimum entity cycle time for the configuration's device, after
    // asserting both service and device.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return ddfService.getMinCycleTimeForModbusOnDevice(
        device.getOrderNo(), 
        device.getReleaseCycleNumber()
    );
  }

  /**
   * This method returns the maximum time in milliseconds for which a modbus entity can be configured for a device
   * @param modbusConfiguration
   * @return
   */
  public static int getMaxValueForModbusEntityCycleTimeForDevice(ModbusConfiguration modbusConfiguration){
    // Returns the service's maximum entity cycle time for the configuration's device.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return ddfService.getMaxCycleTimeForModbusOnDevice(
        device.getOrderNo(),
        device.getReleaseCycleNumber());
  }


  /**
   * This method retrieves the minimum Modbus connection cycle time  for a device
   * @param modbusConfiguration
   * @return
   */
  public static int getMinimumModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {
    // Returns the service's minimum connection cycle time, keyed like the other device limits.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return  ddfService.getMinimumModbusConnectionCycleTime(
        device.getOrderNo(), 
        device.getReleaseCycleNumber()
    );
  }

  /**
   * This method retrieves the maximum Modbus connection cycle time  for a device
   * @param modbusConfiguration
   * @return
   */
  public static int getMaximumModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {
    // Returns the service's maximum connection cycle time, keyed like the other device limits.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    Assert.isNotNull(device);
    return  ddfService.getMaximumModbusConnectionCycleTime(
        device.getOrderNo(), 
        device.getReleaseCycleNumber()
    );
  }

  /**
   * This method retrieves the default Modbus connection cycle time for a device
   * @param modbusConfiguration
   * @return
   */
  public static int getDefaultModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {
    // Only the service is asserted in this overload.
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    Device device = ModbusModelUtils.getDevice(modbusConfiguration);
    return ddfService.getDefaultModbusConnectionCycleTime(
        device.getOrderNo(), 
        device.getReleaseCycleNumber());
  }

  /**
   * This method retrieved the default Modbus connection cycle time for a ssp device
   * @param iPasDevice
   * @return
   */
  public static int getDefaultModbusConnectionCycleTimeForDevice(IPasDevice iPasDevice) {
    // Overload for an IPasDevice: the device is first adapted to an ISSPDevice, whose order number
    // and release cycle number then key the same IDDFService query.
    ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
    Assert.isNotNull(sspDeviceService);
    // adaptWithAssertion is the step that makes sure the adapted device exists before its numbers
    // are read.
    ISSPDevice sspDevice = sspDeviceService.adaptWithAssertion(iPasDevice);		
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    Assert.isNotNull(ddfService);
    return  ddfService.getDefaultModbusConnectionCycleTime(
        sspDevice.getOrderNo(), 
        sspDevice.getReleaseCycleNumber()
    );
  }


  /**
   * This method returns the max number of registers for the given Modbus Function Code for a read that can be mapped to one Connection...
   * @param functionCode
   * @return
   */
  public static int getMaxReadLengthForFunctionCode(ModbusFunctionCodes functionCode) {
    // Every read code gives 2000 except the combined read/write code, which gives 125.
    switch (functionCode) {
    case READ_COILS0X :
      return 2000;
    case READ_DISCRETE_INPUTS1X :
      return 2000;
    case READ_INPUT_REGISTERS3X :
      return 2000;
    case READ_HOLDING_REGISTERS4X :
      return 2000;
    case READ_WRITE_MULTIPLE_REGISTERS4X :
      return 125; 
    // Write-only codes reach this default and give 0, so 0 means the code has no read length.
    default:
      getLogger().trace("getMaxReadLengthForFunctionCode():Modbus Function Code not found");
      return 0;
    }
  }


  /**
   * This method returns the max number of registers for the given Modbus Function Code for a write that can be mapped to one Connection...
   * @param functionCode
   * @return
   */
  public static int getMaxWriteLengthForFunctionCode(ModbusFunctionCodes functionCode) {
    // Single-write codes give 1; multiple coils give 1968, multiple registers 2000 and the
    // combined read/write code 121.
    switch (functionCode) {
    case WRITE_SINGLE_COIL0X :
      return 1;
    case WRITE_MULTIPLE_COILS0X :
      return 1968;
    case WRITE_SINGLE_REGISTER4X :
      return 1;
    case WRITE_MULTIPLE_REGISTERS4X :
      return 2000;
    case READ_WRITE_MULTIPLE_REGISTERS4X :
      return  121;
    // Read-only codes give 0 here, so a caller can tell that the code has no write length.
    default:
      getLogger().trace("getMaxWriteLengthForFunctionCode():Modbus Function Code not found");
      return 0;
    }
  }


  /**
   * This method sets the interface name for the ModbusServerRanges...
   * @param modbusServerTable
   * @param deviceName
   */
  public static void setServerRangesInterfaceNames(ModbusServerTable modbusServerTable, String deviceName) {
    // Every server range in the table gets an interface name built from the device name and the
    // range itself.
    for (IModbusRegisterContainer regContainer : modbusServerTable.getModbusServerRanges()) {
      regContainer.setInterfaceName(ModbusModelStringUtils.getRegisterContainerInterfaceName(deviceName, regContainer)); 
    }
  }

  /**
   * This method sets the interface names for the given connection and subelements...
   * @param connection
   * @param deviceName
   */
  public static void setRegisterContainerInterfaceNames(Connection connection, String deviceName) {
    // The connection's own interface name is always set. The data access names are set only for
    // Modbus clients and for raw connections.
    connection.setInterfaceName(ModbusModelStringUtils.getConnectionInterfaceName(connection,deviceName));
    if (connection instanceof ModbusConnection) {
      // A Modbus connection in server mode keeps its data access names unchanged; only client
      // settings are renamed.
      if (!((ModbusConnection)connection).isServerMode()) { //client...
        ((ModbusConnection)connection).getModbusClientSettings().getTransmissionDataAccess().setInterfaceName(ModbusModelStringUtils.getTransmissionDataAccessInterfaceName(connection));
        ((ModbusConnection)connection).getModbusClientSettings().getTransmissionDataAccess().setDisplayName(ModbusModelStringUtils.getTransmissionDataAccessDisplayName(connection));
        ((ModbusConnection)connection).getModbusClientSettings().getReceptionDataAccess().setInterfaceName(ModbusModelStringUtils.getReceptionDataAccessInterfaceName(connection));
        ((ModbusConnection)connection).getModbusClientSettings().getReceptionDataAccess().setDisplayName(ModbusModelStringUtils.getReceptionDataAccessDisplayName(connection));
      }
    } else if (connection instanceof RawConnection) {
      ((RawConnection)connection).getTransmissionDataAccess().setInterfaceName(ModbusModelStringUtils.getTransmissionDataAccessInterfaceName(connection));
      ((RawConnection)connection).getTransmissionDataAccess().setDisplayName(ModbusModelStringUtils.getTransmissionDataAccessDisplayName(connection));
      ((RawConnection)connection).getReceptionDataAccess().setInterfaceName(ModbusModelStringUtils.getReceptionDataAccessInterfaceName(connection));
      ((RawConnection)connection).getReceptionDataAccess().setDisplayName(ModbusModelStringUtils.getReceptionDataAccessDisplayName(connection));
    }
  }

  /**
   * Sets the name on the ICM interface that contains the range, if there is one.
   */
  public static void setMappingRangeContainerInterfaceName(ModbusServerRange range, String deviceName) {
    ICMInterface icmInterface = range.getContainingICMInterface();
    // A range with no containing ICM interface is left as it is.
    if (icmInterface != null) {
      icmInterface.setInterfaceName(ModbusModelStringUtils.getMappingRangeContainingICMInterfaceName(range, deviceName));
    }
  }

  /**
   * This method sets the array size
   * @param array
   * @param address
   * @param length
   */
  public static void setArraySize(IfaceDataTypeArray array, int address, int length) {
    // Clearing first leaves the array with exactly one size entry, the range from getArrayRange.
    array.getArraySize().clear();
    array.getArraySize().add(getArrayRange(address,length));
  }

  /**
   * This method returns a String in the form [startAddress..endAddress]
   * @param start
   * @param length
   * @return
   */
  public static String getArrayRange(int start, int length) {
    // The end is inclusive: start 10 with length 4 gives end 13 and the string "[10..13]". A
    // length of 0 gives an end one below the start, such as "[10..9]".
    int endRange = ((start+length)-1);
    return (LEFTBRACKET+start+DOUBLEDOT+endRange+RIGHTBRACKET);
  }  

  /**
   * This method returns the full Register Address String,
   * (e.g. for start as integer 420, it will return  "00420" )
   * @param address
   * @return
   */
  public static String getFullRegisterAddress(int address) {
    // Left-pads with zeros to five characters: 420 becomes "00420" and 7 becomes "00007". A number
    // with five or more digits, such as 123456, is returned as it is.
    String addressString = "";
    String addressMask = Integer.toString(address);
    while(addressMask.length() < 5) {//fill up zeros at the start if address is less than 5 digits
      addressMask = "0"+addressMask;
    }
    addressString += addressMask;
    return addressString;
  }


  /**
   * Builds a new server table and sets it on the configuration, replacing any table it had.
   */
  public static void configureServerTableForModbusConfiguration(ModbusConfiguration modbusConfiguration, IPasDevice iPasDevice) {
    ModbusServerTable modbusServerTable = ModbusFactory.eINSTANCE.createModbusServerTable();
    // setupModbusServerTable sets the rate to 100; the next line overwrites it.
    setupModbusServerTable(modbusServerTable);
    // Integer division: a default connection cycle time of 2500 gives 2, and any value below 1000
    // gives 0.
    modbusServerTable.setUpdateRateValue(getDefaultModbusConnectionCycleTimeForDevice(iPasDevice)/1000);
    modbusConfiguration.setModbusServerTable(modbusServerTable);
  }

  /**
   * Builds six ranges: read and write for 0X, read only for 1X and 3X, read and write for 4X. Read
   * ranges come from createModbusServerRange and are flagged output; write ranges come from
   * createModbusServerRangeProducer and are flagged input. Every range gets aspect ID 9 and safety
   * type STANDARD.
   */
  public static void setupModbusServerTable(ModbusServerTable modbusServerTable) {
    // Default rate; configureServerTableForModbusConfiguration replaces it with a value derived
    // from the device's cycle time.
    modbusServerTable.setUpdateRateValue(100);
    //read 0x
    modbusServerTable.setModbusServerRange0Read(ModbusFactory.eINSTANCE.createModbusServerRange());
    // Each range gets its function code from ModbusServerRanges, and its name and display name
    // from ModbusRegisterRanges.
    modbusServerTable.getModbusServerRange0Read().setFunctionCode(ModbusServerRanges.RANGE_0X);
    modbusServerTable.getModbusServerRange0Read().setName(ModbusRegisterRanges.READ0X.getLiteral());
    modbusServerTable.getModbusServerRange0Read().setDisplayName(ModbusRegisterRanges.READ0X.getLiteral());

    // The 0X and 1X ranges hold arrays of booleans, the 3X and 4X ranges arrays of words; no array
    // size is set here.
    IfaceDataTypeArray dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
    modbusServerTable.getModbusServerRange0Read().setDatatype(dataTypeArray);
    // The 0X read range is marked as output, not input.
    modbusServerTable.getModbusServerRange0Read().setInput(false);
    modbusServerTable.getModbusServerRange0Read().setOutput(true);
    // The same literal 9 is passed to the interface model sync in addRegistersToIM.
    modbusServerTable.getModbusServerRange0Read().setAspectID(9);
    modbusServerTable.getModbusServerRange0Read().setSafetytype(Safetytype.STANDARD);

    //write 0x
    modbusServerTable.setModbusServerRange0Write(ModbusFactory.eINSTANCE.createModbusServerRangeProducer());
    modbusServerTable.getModbusServerRange0Write().setFunctionCode(ModbusServerRanges.RANGE_0X);
    modbusServerTable.getModbusServerRange0Write().setName(ModbusRegisterRanges.WRITE0X.getName());
    modbusServerTable.getModbusServerRange0Write().setDisplayName(ModbusRegisterRanges.WRITE0X.getName());

    // A new array instance is made for each range, so no two ranges share a datatype object.
    dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
    modbusServerTable.getModbusServerRange0Write().setDatatype(dataTypeArray);
    // Write ranges are flagged the other way round: input true, output false.
    modbusServerTable.getModbusServerRange0Write().setInput(true);
    modbusServerTable.getModbusServerRange0Write().setOutput(false);
    modbusServerTable.getModbusServerRange0Write().setAspectID(9);
    modbusServerTable.getModbusServerRange0Write().setSafetytype(Safetytype.STANDARD);

    //read 1x
    modbusServerTable.setModbusServerRange1Read(ModbusFactory.eINSTANCE.createModbusServerRange());
    modbusServerTable.getModbusServerRange1Read().setFunctionCode(ModbusServerRanges.RANGE_1X);
    modbusServerTable.getModbusServerRange1Read().setName(ModbusRegisterRanges.READ1X.getName());
    modbusServerTable.getModbusServerRange1Read().setDisplayName(ModbusRegisterRanges.READ1X.getName());

    dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
    modbusServerTable.getModbusServerRange1Read().setDatatype(dataTypeArray);
    modbusServerTable.getModbusServerRange1Read().setInput(false);
    modbusServerTable.getModbusServerRange1Read().setOutput(true);
    modbusServerTable.getModbusServerRange1Read().setAspectID(9);
    modbusServerTable.getModbusServerRange1Read().setSafetytype(Safetytype.STANDARD);

    //read 3x
    modbusServerTable.setModbusServerRange3Read(ModbusFactory.eINSTANCE.createModbusServerRange());
    modbusServerTable.getModbusServerRange3Read().setFunctionCode(ModbusServerRanges.RANGE_3X);
    modbusServerTable.getModbusServerRange3Read().setName(ModbusRegisterRanges.READ3X.getName());
    modbusServerTable.getModbusServerRange3Read().setDisplayName(ModbusRegisterRanges.READ3X.getName());

    dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    // From 3X on the element type is a word instead of a boolean.
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
    modbusServerTable.getModbusServerRange3Read().setDatatype(dataTypeArray);
    modbusServerTable.getModbusServerRange3Read().setInput(false);
    modbusServerTable.getModbusServerRange3Read().setOutput(true);
    modbusServerTable.getModbusServerRange3Read().setAspectID(9);
    modbusServerTable.getModbusServerRange3Read().setSafetytype(Safetytype.STANDARD);

    //read 4x
    modbusServerTable.setModbusServerRange4Read(ModbusFactory.eINSTANCE.createModbusServerRange());
    modbusServerTable.getModbusServerRange4Read().setFunctionCode(ModbusServerRanges.RANGE_4X);
    modbusServerTable.getModbusServerRange4Read().setName(ModbusRegisterRanges.READ4X.getName());
    modbusServerTable.getModbusServerRange4Read().setDisplayName(ModbusRegisterRanges.READ4X.getName());

    dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
    modbusServerTable.getModbusServerRange4Read().setDatatype(dataTypeArray);
    modbusServerTable.getModbusServerRange4Read().setInput(false);
    modbusServerTable.getModbusServerRange4Read().setOutput(true);
    modbusServerTable.getModbusServerRange4Read().setAspectID(9);
    modbusServerTable.getModbusServerRange4Read().setSafetytype(Safetytype.STANDARD);

    //write 4x
    modbusServerTable.setModbusServerRange4Write(ModbusFactory.eINSTANCE.createModbusServerRangeProducer());
    modbusServerTable.getModbusServerRange4Write().setFunctionCode(ModbusServerRanges.RANGE_4X);
    modbusServerTable.getModbusServerRange4Write().setName(ModbusRegisterRanges.WRITE4X.getName());
    modbusServerTable.getModbusServerRange4Write().setDisplayName(ModbusRegisterRanges.WRITE4X.getName());

    dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray(); 
    dataTypeArray.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
    modbusServerTable.getModbusServerRange4Write().setDatatype(dataTypeArray);
    modbusServerTable.getModbusServerRange4Write().setInput(true);
    modbusServerTable.getModbusServerRange4Write().setOutput(false);
    modbusServerTable.getModbusServerRange4Write().setAspectID(9);
    modbusServerTable.getModbusServerRange4Write().setSafetytype(Safetytype.STANDARD);
  }

  /**
   * Adds up every connection of every Modbus configuration in the project, whatever its type, and
   * returns the int boxed as an Integer. With two devices that each have one Modbus and two TCP
   * connections, the result is 6.
   */
  @SuppressWarnings("rawtypes")
  public static Object getTotalNumberOfIPConnections(Project p) {
    int total = 0;
    for(PBaseObject pbaseObject: p.getChildren()){
      // Only top-level children that are device containers are searched; isInstance also accepts
      // subclasses.
      if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(pbaseObject)){
        DeviceContainer container = (DeviceContainer) pbaseObject;
        EList childrenLink = container.getChildrenLink();
        for (Iterator iterator = childrenLink.iterator(); iterator.hasNext();) {
          ChildSideOfReference childSideOfReference = (ChildSideOfReference) iterator.next();
          // Only device children of a container are followed.
          if(DevicePackage.eINSTANCE.getDevice().isInstance(childSideOfReference)){
            Device device = (Device)childSideOfReference;
            // A device without a configuration container adds nothing.
            if(device.getDeviceConfigContainer()!= null){
              for (Iterator it = device.getDeviceConfigContainer().getChildrenLink().iterator(); it.hasNext();) {
                ChildSideOfReference configContainerRef = (ChildSideOfReference) it.next();
                // Only configuration children that are Modbus configurations count toward the
                // total.
                if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(configContainerRef)){
                  ModbusConfiguration modbusConfiguration = (ModbusConfiguration) configContainerRef;
                  // All connections of the configuration are added, whatever their type.
                  total = total + modbusConfiguration.getConnections().size();
                }
              }
            }
          }
        }
      }

    }
    // The int total is returned boxed as an Integer, because the return type is Object.
    return total;
  }

  /**
   * Same traversal as getTotalNumberOfIPConnections, but counts only connections that are
   * ModbusConnection instances, in client and server mode alike. For the example given there the
   * result is 2.
   */
  @SuppressWarnings("rawtypes")
  public static Object getTotalNumberOfModbusConnections(Project p) {
    int total = 0;
    for(PBaseObject pbaseObject: p.getChildren()){
      if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(pbaseObject)){
        DeviceContainer container = (DeviceContainer) pbaseObject;
        EList childrenLink = container.getChildrenLink();
        for (Iterator iterator = childrenLink.iterator(); iterator.hasNext();) {
          ChildSideOfReference childSideOfReference = (ChildSideOfReference) iterator.next();
          if(DevicePackage.eINSTANCE.getDevice().isInstance(childSideOfReference)){
            Device device = (Device)childSideOfReference;
            if(device.getDeviceConfigContainer()!= null){
              for (Iterator it = device.getDeviceConfigContainer().getChildrenLink().iterator(); it.hasNext();) {
                ChildSideOfReference configContainerRef = (ChildSideOfReference) it.next();
                if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(configContainerRef)){
                  ModbusConfiguration modbusConfiguration = (ModbusConfiguration) configContainerRef;
                  for (Connection connection : modbusConfiguration.getConnections()) {
                    // The EMF isInstance check also counts subclasses of ModbusConnection.
                    if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)){
                      total = total + 1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return total;
  }

  /**
   * Same traversal, counting only UDPConnection instances, including subtypes.
   */
  @SuppressWarnings("rawtypes")
  public static Object getTotalNumberOfUDPConnections(Project p) {
    int total = 0;
    for(PBaseObject pbaseObject: p.getChildren()){
      if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(pbaseObject)){
        DeviceContainer container = (DeviceContainer) pbaseObject;
        EList childrenLink = container.getChildrenLink();
        for (Iterator iterator = childrenLink.iterator(); iterator.hasNext();) {
          ChildSideOfReference childSideOfReference = (ChildSideOfReference) iterator.next();
          if(DevicePackage.eINSTANCE.getDevice().isInstance(childSideOfReference)){
            Device device = (Device)childSideOfReference;
            if(device.getDeviceConfigContainer()!= null){
              for (Iterator it = device.getDeviceConfigContainer().getChildrenLink().iterator(); it.hasNext();) {
                ChildSideOfReference configContainerRef = (ChildSideOfReference) it.next();
                if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(configContainerRef)){
                  ModbusConfiguration modbusConfiguration = (ModbusConfiguration) configContainerRef;
                  for (Connection connection : modbusConfiguration.getConnections()) {
                    // Each matching connection adds one; all others are skipped.
                    if(ModbusPackage.eINSTANCE.getUDPConnection().isInstance(connection)){
                      total = total + 1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return total;
  }

  /**
   * Same traversal, counting only TCPConnection instances; for the example given above
   * getTotalNumberOfIPConnections the result is 4.
   */
  @SuppressWarnings("rawtypes")
  public static Object getTotalNumberOfTCPConnections(Project p) {
    int total = 0;
    for(PBaseObject pbaseObject: p.getChildren()){
      if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(pbaseObject)){
        DeviceContainer container = (DeviceContainer) pbaseObject;
        EList childrenLink = container.getChildrenLink();
        for (Iterator iterator = childrenLink.iterator(); iterator.hasNext();) {
          ChildSideOfReference childSideOfReference = (ChildSideOfReference) iterator.next();
          if(DevicePackage.eINSTANCE.getDevice().isInstance(childSideOfReference)){
            Device device = (Device)childSideOfReference;
            if(device.getDeviceConfigContainer()!= null){
              for (Iterator it = device.getDeviceConfigContainer().getChildrenLink().iterator(); it.hasNext();) {
                ChildSideOfReference configContainerRef = (ChildSideOfReference) it.next();
                if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(configContainerRef)){
                  ModbusConfiguration modbusConfiguration = (ModbusConfiguration) configContainerRef;
                  for (Connection connection : modbusConfiguration.getConnections()) {
                    // Uses the EMF class test, so subclasses of TCPConnection count too.
                    if(ModbusPackage.eINSTANCE.getTCPConnection().isInstance(connection)){
                      total = total + 1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Returned boxed as an Integer, like the other project-wide totals.
    return total;
  }

}
