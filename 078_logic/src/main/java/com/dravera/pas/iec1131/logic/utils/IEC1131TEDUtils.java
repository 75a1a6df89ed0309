/*
 * Static helpers that change the IEC 1131 model: POUs and their folders, markers, runtime
 * programs, data types, protection and certification properties, and library info. Most helpers
 * wrap one edit in an anonymous NoUndoEMFOperation, an AbstractEMFOperation subclass, on an
 * editing domain (nearly always the workspace one from getDomain). They run it at once with
 * execute(null, null), and on ExecutionException they log the error and print the stack trace. The
 * boolean helpers then report whether execute returned Status.OK_STATUS. A few marker setters
 * write directly, with no operation of their own, and populateICMPOUMarker and the rename helpers
 * call them from inside their own running operations. The nested PouCrc value pairs a code CRC
 * with a hierarchical CRC for the protection helpers.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.UpdateInfoInICM;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Holds only static members and the nested PouCrc; the one piece of shared state is the lazily
 * created logger.
 */
public class IEC1131TEDUtils
{
  // member variables
  private static Logger logger = null;

  /**
   * Pair of CRC strings for a POU, the code CRC and the hierarchical CRC, fixed at construction
   * since there are no setters. updateProtectionStatusOnPOU copies both strings into a protection
   * property's CRC fields.
   */
  public static class PouCrc
  {
    /**
     * Placeholder kept when no code CRC is given; the no-argument constructor leaves both fields
     * at this value.
     */
    private String _codeCrc = "----";
    /**
     * Same placeholder for the hierarchical CRC.
     */
    private String _hierCrc = "----";

    public PouCrc()
    {
    }

    /**
     * A null or empty argument leaves that field at its placeholder, so neither field can end up
     * null or empty; for example new PouCrc("", "A1B2") gives code CRC "----" and hierarchical CRC
     * "A1B2".
     */
    public PouCrc(final String codeCrc, final String hierCrc)
    {
      if(codeCrc != null && !codeCrc.isEmpty())
      {
        _codeCrc = codeCrc;
      }

      if(hierCrc != null && !hierCrc.isEmpty())
      {
        _hierCrc = hierCrc;
      }
    }

    public String getCodeCrc()
    {
      return _codeCrc;
    }

    public String getHierCrc()
    {
      return _hierCrc;
    }

    /**
     * Equal only when the other object is a PouCrc and both strings match exactly, case included;
     * null or any other type gives false.
     */
    public boolean equals(Object obj)
    {
      if(obj instanceof PouCrc)
      {
        PouCrc other = (PouCrc) obj;
        if(other.getCodeCrc().equals(_codeCrc) && other.getHierCrc().equals(_hierCrc))
        {
          return true;
        }
        return false;
      }

      return false;
    }

    /**
     * The display forms pass the stored string through CRCUtils.stripCRC and leave the stored
     * field as it is.
     */
    public String getCodeCrcForDisplay()
    {
      return CRCUtils.stripCRC(_codeCrc);
    }

    public String getHierCrcForDisplay()
    {
      return CRCUtils.stripCRC(_hierCrc);
    }

    @Override
    public String toString()
    {
      // Uses the raw stored strings, not the display forms; a default instance prints "Code CRC:
      // ----; Hierarchical CRC: ----".
      return "Code CRC: " + _codeCrc + "; Hierarchical CRC: " + _hierCrc;
    }

    public boolean isEmpty()
    {
      if(_codeCrc.isEmpty() || _hierCrc.isEmpty())
      {
        return true;
      }

      return false;
    }
  }

  // Static functions
  // the logger
  /**
   * @return the logger
   */
  public static Logger getLogger()
  {
    // Looked up through PlatformCorePlugin on the first call, then cached in the static field and
    // reused.
    if(logger == null)
    {
      logger = PlatformCorePlugin.getLogger(IEC1131TEDUtils.class);
    }

    return logger;
  }

  /**
   * Workspace-wide editing domain from the project manager; every operation in this class except
   * the one in setLibraryInfoLoaded runs on it.
   */
  private static TransactionalEditingDomain getDomain()
  {
    return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
  }

  /**
   * Appends the POU to the container's children inside one operation and returns nothing, so a
   * failed execute shows up only in the logs.
   */
  public static void addPOUToModel(final POU pou, final IEC1131Container pous)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Logged at WARN level on every call, before the child is added.
        getLogger().warn("This should no longer be used, it is not the same as the gui code!");
        pous.getChildren().add(pou);
        return Status.OK_STATUS;
      }
    };
    try
    {
      // Null monitor and null info: the operation reports no progress and gets no UI context.
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
  }

  /**
   * This function adds the given {@link POUMarker} to the {@link POU} marker list.
   * 
   * @param pou
   *          The {@link POU}.
   * @param marker
   *          The {@link POUMarker} to add to the list.
   * @return True if the {@link POUMarker} was added, else false if there was an error.
   */
  public static boolean addPOUMarkerToModel(final POU pou, final POUMarker marker)
  {
    boolean success = false;
    // The edit sits in doExecute so that it happens while the operation runs on the editing
    // domain, not when the operation object is built.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add POU Marker To Model")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // No check for an existing entry is made before the marker is appended.
        pou.getMarkers().add(marker);
        return Status.OK_STATUS;
      }
    };

    try
    {
      // Success means execute handed back the very same Status.OK_STATUS object (an identity
      // test); any other status object, or an ExecutionException, leaves the result false.
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      // On failure the exception goes to ExceptionLogger, to this class's logger and to standard
      // error, and false is returned.
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * 
   * This function sets the given POU's comment to the specified value.
   * 
   * @param pou
   *          The POU.
   * @param comment
   *          The comment
   * @return True if the comment was set.
   */
  public static boolean setPOUComment(final POU pou, final String comment)
  {
    // Same pattern as addPOUMarkerToModel: one operation that stores the comment string as given,
    // with the result true only when execute returns OK_STATUS.
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Comment")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pou.setComment(comment);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * Method to change POU name
   * 
   * @param pou
   *          POU
   * @param name
   *          Name of the POU
   * @return Returns true if the command has been executed.
   */
  public static boolean setPOUName(final POU pou, final String name)
  {
    // The old name is read before the operation overwrites it, because the link notification after
    // a successful rename needs it.
    final String oldName = pou.getName();
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Name, display name and interface name all get the same string, unlike
        // setPOUNameNotDisplayName, which keeps the display name.
        pou.setName(name);
        pou.setDisplayName(name);
        pou.setInterfaceName(name);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
        // a renamed program's deployment (124) follows its link, 1131:-/name:name as IEC1131DeploymentNode gives it,
        // and a renamed function block's multi program blocks (168's MultiLinkNotifierListener) their type
        if(pou instanceof Program && !name.equals(oldName))
        {
          // Sent only after a successful execute, and only for a Program whose name really
          // changed. Both links are IEC1131-domain links built from one segment whose two parts
          // both hold the name: renaming "Pump" to "Pump2" reports old link (Pump, Pump) and new
          // link (Pump2, Pump2). Renaming other POU kinds sends nothing.
          PlatformLinkNotifier.getInstance().notifyObjectRefactored(PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject()),
              Link.Domain.IEC1131, new LinkBuilder(Link.Domain.IEC1131).add(oldName, oldName).toLink(),
              new LinkBuilder(Link.Domain.IEC1131).add(name, name).toLink());
        }
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * Method to change POU folder name
   * 
   * @param pouContainer
   *          POU folder to be changed.
   * @param name
   *          Name of the POU folder
   * @return Returns true if the command has been executed.
   */
  public static boolean setPOUFolderName(final POUContainer pouContainer, final String name)
  {
    // Changes only the container's own name; its children are not touched.
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pouContainer.setName(name);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public static boolean setPOUInterfaceName(final POU pou, final String name)
  {
    // Only the interface name changes; name and display name stay, and no link notification is
    // sent, unlike setPOUName.
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pou.setInterfaceName(name);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public static boolean setPOUNameNotDisplayName(final POU pou, final String name)
  {
    // Sets name and interface name together but leaves the display name, and sends no link
    // notification.
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Name")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pou.setName(name);
        pou.setInterfaceName(name);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public static void setVariableLocationOnPOU(final Program program, final String varLocation)
  {
    // Stores the variable file location on the program in one operation; there is no return value,
    // so a failure is visible only in the logs.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Variable Section on POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Set the variable file location
        program.setVarFileLocation(varLocation);
        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  public static void setSourceLocationOnPOU(final POU program, final String sourceLocation)
  {
    // The source location is stored only when the POU is a ProgramImpl or a GlobalVariablesImpl;
    // any other implementation is left unchanged, and the operation still returns OK.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Source on POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Set the program source file location
        if(program instanceof ProgramImpl)
        {
          ((ProgramImpl) program).setSourceFileLocation(sourceLocation);
        }
        else if(program instanceof GlobalVariablesImpl)
        {
          ((GlobalVariablesImpl) program).setSourceFileLocation(sourceLocation);
        }

        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  public static void setPOUId(final Program program)
  {
    // Each call assigns a fresh UUID from EcoreUtil.generateUUID and replaces any id the program
    // had, so call it once per new program.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Id")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Set the id
        program.setId(EcoreUtil.generateUUID());
        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  /**
   * This method updates the Safety type in the ICM with the safety type set in the POU.
   * 
   * @param pou
   *          - POU whose values to be copied
   */
  public static void updateSafetyTypeinICM(final POU pou)
  {
    // Pushes the POU's own safety type outward. First it goes to the POU's containing ICM
    // interface exactly as stored; then, for programs of PROGRAM type, it goes to each runtime
    // program and its ICM interface, with null replaced by STANDARD.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Updating POU Safetype in InterfaceModel")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        Safetytype newSafetyType = pou.getSafetytype();

        // update program's icmInterface
        if(pou.getContainingICMInterface() != null)
        {
          // The containing interface gets the raw value, so a null safety type on the POU is
          // copied here as null.
          pou.getContainingICMInterface().setSafetytype(newSafetyType);
        }

        // If safety type is null, take the standard safety type
        Safetytype newSafetyTypeICM = Safetytype.get(Safetytype.STANDARD.getValue());
        if(newSafetyType != null)
        {
          newSafetyTypeICM = newSafetyType;
        }

        // The cast requires pou to be a Program; any other POU fails here inside doExecute.
        String pouType = ((Program) pou).getType().getName();

        // update runtimePrograms icmInterface
        if(pouType.equals(ProgramType.PROGRAM_LITERAL.getName()))
        {
          for(RuntimeProgram rtp : ((Program) pou).getRuntimePrograms())
          {
            // A runtime program is written only when its literal differs from the new one,
            // ignoring case, so runtime programs that already match are left untouched.
            if(!rtp.getSafetytype().getLiteral().equalsIgnoreCase(newSafetyTypeICM.getLiteral()))
            {
              rtp.setSafetytype(newSafetyTypeICM);
              if(rtp.getContainingICMInterface() != null)
              {
                rtp.getContainingICMInterface().setSafetytype(newSafetyTypeICM);
              }
            }
          }
        }
        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  /**
   * Same propagation as the one-argument version, except the new type comes from a name: null
   * means STANDARD, otherwise Safetytype.getByName. The POU itself is also updated, and only when
   * its literal differs ignoring case.
   */
  public static void updateSafetyTypeinICM(final String safetyType, final POU pou)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Updating POU Safetype in InterfaceModel")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        String pouType = ((Program) pou).getType().getName();
        Safetytype newSafetyType = Safetytype.get(Safetytype.STANDARD.getValue());

        if(safetyType != null)
        {
          newSafetyType = Safetytype.getByName(safetyType);
        }

        // update program's icmInterface
        if(!pou.getSafetytype().getLiteral().equalsIgnoreCase(newSafetyType.getLiteral()))
        {
          // The POU and its containing ICM interface are written together, inside the same
          // differs-check.
          pou.setSafetytype(newSafetyType);
          if(pou.getContainingICMInterface() != null)
          {
            pou.getContainingICMInterface().setSafetytype(newSafetyType);
          }
        }

        // update runtime icmInterface
        if(pouType.equals(ProgramType.PROGRAM_LITERAL.getName()))
        {
          // Only PROGRAM-type POUs have their runtime programs updated; other program types stop
          // after the POU and its interface.
          for(RuntimeProgram rtp : ((Program) pou).getRuntimePrograms())
          {
            if(!rtp.getSafetytype().getLiteral().equalsIgnoreCase(newSafetyType.getLiteral()))
            {
              rtp.setSafetytype(newSafetyType);
              if(rtp.getContainingICMInterface() != null)
              {
                rtp.getContainingICMInterface().setSafetytype(newSafetyType);
              }
            }
          }
        }
        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  /**
   * This method sets the {@link POUMarker#setInput(boolean)} with the passed value.
   * 
   * @param pouMarker
   *          The {@link POUMarker} object.
   * @param value
   *          The value to be set.
   * @return True if the value set.
   */
  public static boolean setPOUMarkerInput(final POUMarker pouMarker, final boolean value)
  {
    // Unlike most boolean helpers here, a failure is reported only to ExceptionLogger and standard
    // error, not to this class's logger.
    boolean success = false;
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Marker Input")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pouMarker.setInput(value);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * This method sets the {@link POUMarker#setOutput(boolean)} with the passed value.
   * 
   * @param pouMarker
   *          The {@link POUMarker} object.
   * @param value
   *          The value to be set.
   * @return True if the value set.
   */
  public static boolean setPOUMarkerOutput(final POUMarker pouMarker, final boolean value)
  {
    boolean success = false;
    // Counterpart of setPOUMarkerInput for the output flag; setPOUMarkerLocation calls both, so
    // input and output are written by separate operations.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Marker Input")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pouMarker.setOutput(value);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * This method sets the {@link POUMarker#setLocated(boolean)} with the passed value.
   * 
   * @param pouMarker
   *          The {@link POUMarker} object.
   * @param value
   *          The value to be set.
   * @return True if the value set.
   */
  public static boolean setPOUMarkerLocated(final POUMarker pouMarker, final boolean value)
  {
    boolean success = false;
    // Sets the located flag in its own operation, whereas setPOUMarkerLocation writes the same
    // flag directly on the marker.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Marker Input")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        pouMarker.setLocated(value);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * Writes the marker directly with no operation of its own; the callers in this class call it
   * from inside their running operations.
   */
  public static boolean setPOUMarkerDisplayName(final POUMarker marker, final String name)
  {
    boolean success = false;
    // Compared ignoring case, so a case-only change such as "Valve" to "VALVE" is not applied; the
    // method returns true either way.
    if(!name.equalsIgnoreCase(marker.getDisplayName()))
    {
      marker.setDisplayName(name);
    }

    success = true;
    return success;
  }

  public static boolean setPOUMarkerPath(DeploymentController deploymentController, final POUMarker marker, final String path)
  {
    // In shadow mode no changes are done at all
    if(deploymentController.getShadowMode())
    {
      return true;
    }
    // Written directly with no operation of its own, and only when it differs ignoring case, so a
    // case-only change is dropped; every path through the method returns true.
    if(!path.equalsIgnoreCase(marker.getPath()))
    {
      marker.setPath(path);
    }
    return true;
  }

  /**
   * This method adds the mark variable type for the passed variable and type.
   * 
   * @param marker
   *          - The {@link POUMarker} to set the datatype on
   * @param varType
   *          - The {@link AIfaceDataType}
   * @param variable
   *          - The variable node from the parse tree
   * @return
   *         True if this variable type changed, else false and it was not set.
   */
  public static boolean setPOUMarkerVariableType(final POUMarker marker, AIfaceDataType varType, final PVariable variable)
  {
    // The flag becomes true when the marker has no datatype yet, or when any check below finds a
    // difference. The checks cover the class, the safe flag, the array bounds and element class,
    // and the user-defined name and first contained array. Each check can only set the flag, never
    // clear it.
    boolean madeChange = false;
    if(marker.getDatatype() == null)
    {
      madeChange = true;
    }
    else
    {
      // Different concrete classes count as a change, for example a scalar type replaced by an
      // array type.
      if(!varType.getClass().equals(marker.getDatatype().getClass()))
      {
        madeChange = true;
      }
      // A different safe flag alone is enough, even when the type is otherwise the same.
      if(varType.isSafe() != marker.getDatatype().isSafe())
      {
        madeChange = true;
      }
      /** for array datatype **/
      if((varType instanceof IfaceDataTypeArray) && (marker.getDatatype() instanceof IfaceDataTypeArray))
      {
        // Bounds are compared as collections of strings, so order and repeats do not matter:
        // [0..3, 0..9] against [0..9, 0..3], or against [0..9, 0..3, 0..3], is no change.
        IfaceDataTypeArray newArrayType = (IfaceDataTypeArray) varType;
        IfaceDataTypeArray markerArrayType = (IfaceDataTypeArray) marker.getDatatype();
        // The check runs both ways: every bound of each side must appear among the other's bounds.
        // Example: new bounds [0..9, 0..3] and marker bounds [0..9] gives a change from this
        // test, and so does the reverse.
        if(!newArrayType.getArraySize().containsAll(markerArrayType.getArraySize())
            || !markerArrayType.getArraySize().containsAll(newArrayType.getArraySize()))
        {
          madeChange = true;
        }
        // Element types are compared by concrete class only.
        if(!newArrayType.getArrayType().getClass().equals(markerArrayType.getArrayType().getClass()))
        {
          madeChange = true;
        }
      }
      /** for user defined datatype **/
      if((varType instanceof IfaceDataTypeUserDefinedImpl) && (marker.getDatatype() instanceof IfaceDataTypeUserDefinedImpl))
      {
        IfaceDataTypeUserDefinedImpl newUserDefnType = (IfaceDataTypeUserDefinedImpl) varType;
        IfaceDataTypeUserDefinedImpl markerUserDefnType = (IfaceDataTypeUserDefinedImpl) marker.getDatatype();
        // Names are compared ignoring case, so "MyStruct" against "MYSTRUCT" is no change.
        if(!newUserDefnType.getName().equalsIgnoreCase(markerUserDefnType.getName()))
        {
          madeChange = true;
        }

        // Only the first contained type is examined, and it must be an IfaceDataTypeArray on both
        // sides or the casts fail. The arrays are compared through
        // DatatypeUtilities.compareTwoArrayDataTypes, and the or-assignment keeps any earlier
        // true.
        if(!newUserDefnType.getContainedTypes().isEmpty())
        {
          if(markerUserDefnType.getContainedTypes().isEmpty())
          {
            madeChange = true;
          }
          else
          {
            IfaceDataTypeArray newArrayType = (IfaceDataTypeArray) newUserDefnType.getContainedTypes().get(0);
            IfaceDataTypeArray markerArrayType = (IfaceDataTypeArray) markerUserDefnType.getContainedTypes().get(0);
            madeChange |= !(DatatypeUtilities.compareTwoArrayDataTypes(newArrayType, markerArrayType));
          }
        }
      }
    }

    if(madeChange)
    {
      // A type that already has an EMF container is not stored on the marker as is; a new instance
      // is built from its string form and filled in. A free-standing varType is stored directly in
      // the else branch.
      if(varType.eContainer() != null)
      {
        // The rebuilt instance gets its contained array, bounds, element type and safe flag copied
        // over from varType in the steps below.
        AIfaceDataType newIFaceType = getDatatypeForString(varType);
        if(newIFaceType instanceof IfaceDataTypeUserDefinedImpl)
        {
          // For a user-defined type with a contained array, that array is rebuilt the same way,
          // gets copies of the bounds and a rebuilt element type, and then becomes the only
          // contained type of the new instance.
          IfaceDataTypeUserDefinedImpl markerTypeType = (IfaceDataTypeUserDefinedImpl) varType;
          IfaceDataTypeUserDefinedImpl markerInstanceType = (IfaceDataTypeUserDefinedImpl) newIFaceType;
          if(!markerTypeType.getContainedTypes().isEmpty())
          {
            IfaceDataTypeArray arrayMarkerTypeType = (IfaceDataTypeArray) markerTypeType.getContainedTypes().get(0);
            IfaceDataTypeArray arrayNewIFaceType = (IfaceDataTypeArray) getDatatypeForString(arrayMarkerTypeType);
            // Bounds go through a new list and are appended to the rebuilt array's own bounds
            // list.
            ArrayList<String> size = new ArrayList<String>(arrayMarkerTypeType.getArraySize());
            AIfaceDataType moredataType = getDatatypeForString(arrayMarkerTypeType.getArrayType());
            arrayNewIFaceType.setArrayType(moredataType);
            arrayNewIFaceType.getArraySize().addAll(size);
            newIFaceType.setSafe(arrayMarkerTypeType.isSafe());
            markerInstanceType.getContainedTypes().clear();
            markerInstanceType.getContainedTypes().add(arrayNewIFaceType);
          }
        }
        else if(newIFaceType instanceof IfaceDataTypeArray)
        {
          // A plain array is rebuilt the same way: its bounds are copied and its element type is
          // rebuilt from its string form.
          IfaceDataTypeArray markerTypeType = (IfaceDataTypeArray) varType;
          IfaceDataTypeArray markerInstanceType = (IfaceDataTypeArray) newIFaceType;
          ArrayList<String> size = new ArrayList<String>(markerTypeType.getArraySize());
          AIfaceDataType moredataType = getDatatypeForString(markerTypeType.getArrayType());
          markerInstanceType.setArrayType(moredataType);
          markerInstanceType.getArraySize().addAll(size);
        }
        // The safe flag is set last, so the stored type always carries varType's flag.
        newIFaceType.setSafe(varType.isSafe());
        marker.setDatatype(newIFaceType);
      }
      else
      {
        marker.setDatatype(varType);
      }
    }

    // True when the datatype was set or replaced; false when the stored one was judged the same
    // and left in place.
    return madeChange;
  }

  /**
   * Builds a new instance by turning the type into its string form with DatatypeUtilities and
   * parsing that string back.
   */
  private static AIfaceDataType getDatatypeForString(final AIfaceDataType type)
  {
    AIfaceDataType newIFaceType = DatatypeUtilities.getDatatypeForString(DatatypeUtilities.getStringForDatatype(type));
    return newIFaceType;
  }

  /**
   * Same rules as setPOUMarkerDisplayName: a direct write, skipped when the names differ only in
   * case, and true on every path.
   */
  public static boolean setPOUMarkerInterfaceName(final POUMarker marker, final String name)
  {
    boolean success = false;
    if(!name.equalsIgnoreCase(marker.getInterfaceName()))
    {
      marker.setInterfaceName(name);
    }

    success = true;
    return success;
  }

  /**
   * This method sets the location of the {@link POUMarker}.
   * 
   * @param variable
   *          The {@link PVariable}.
   * @param pouMarker
   *          The {@link POUMarker}.
   * @param location
   *          The {@link PLocationPrefix}, this is either an {@link AInputLocationPrefix} or an {@link AOutputLocationPrefix}.
   * @param impl
   *          - The instance of UpdateInfoInICMImpl, this is required to update the status of the location in the ICM.
   * @return True if the location of the {@link POUMarker} changed.
   */
  public static boolean setPOUMarkerLocation(final PVariable variable, final POUMarker pouMarker, final PLocationPrefix location, UpdateInfoInICM impl)
  {
    // Three flags come from the prefix. An input prefix gives input and located, an output prefix
    // gives output and located, and anything else, null included, leaves all three false.
    boolean madeChange = false;
    boolean inputLocation = false;
    boolean outputLocation = false;
    boolean isLocated = false;

    // Determine the whether located or not
    if(location instanceof AInputLocationPrefix || location instanceof AOutputLocationPrefix)
    {
      isLocated = true;
    }

    // Determine input / output location
    if(location instanceof AInputLocationPrefix)
    {
      inputLocation = true;
    }
    else if(location instanceof AOutputLocationPrefix)
    {
      outputLocation = true;
    }
    // Each flag that differs from the marker is written and reported to impl, with a class name as
    // the key. Moving a marker from an input to an output prefix clears input and sets output,
    // while located stays true; impl gets two updates and the result is true.
    if(pouMarker.isInput() != inputLocation)
    {
      // setPOUMarkerInput and setPOUMarkerOutput each run their own operation, which is nested
      // when the call comes from populateICMPOUMarker.
      setPOUMarkerInput(pouMarker, inputLocation);
      impl.setIcmLocationUpdate(pouMarker, AInputLocationPrefix.class.getName());
      madeChange = true;
    }
    if(pouMarker.isOutput() != outputLocation)
    {
      setPOUMarkerOutput(pouMarker, outputLocation);
      impl.setIcmLocationUpdate(pouMarker, AOutputLocationPrefix.class.getName());
      madeChange = true;
    }
    if(pouMarker.isLocated() != isLocated)
    {
      // Written directly rather than through setPOUMarkerLocated, so this write has no operation
      // of its own.
      pouMarker.setLocated(isLocated);
      impl.setIcmLocationUpdate(pouMarker, PLocationPrefix.class.getName());
      madeChange = true;
    }
    return madeChange;
  }

  public static boolean setPOUMarkerSafetyType(final POUMarker marker, final Safetytype value)
  {
    boolean success = false;
    // Compared by name ignoring case, and an operation runs only when the names differ; an
    // unchanged type returns true without touching the model. Both value and the marker's current
    // safety type must be non-null here.
    if(!value.getName().equalsIgnoreCase(marker.getSafetytype().getName()))
    {
      IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Marker Safety Type")
      {
        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
          marker.setSafetytype(value);
          return Status.OK_STATUS;
        }
      };

      try
      {
        if(operation.execute(null, null) == Status.OK_STATUS)
        {
          success = true;
        }
      }
      catch(ExecutionException e)
      {
        ExceptionLogger.logException(e);

        e.printStackTrace();
        success = false;
      }
    }
    else
    {
      success = true;
    }
    return success;
  }

  public static boolean setDataTypeSafetyType(final AIfaceDataType data, final boolean isSafe)
  {
    boolean success = false;

    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting Marker data type")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // A null data type is skipped inside the operation, and the call still returns true when
        // execute gives OK_STATUS.
        if(data != null)
        {
          data.setSafe(isSafe);
        }
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public static boolean setDataTypeName(final AIfaceDataType data, final String name)
  {
    boolean success = false;

    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting Marker data type name")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Only user-defined types have a name to change; any other type passes through with OK
        // status. Unlike the marker name setters, this comparison is case-sensitive, so "Motor" to
        // "MOTOR" is applied.
        if(data instanceof IfaceDataTypeUserDefined && data != null)
        {
          if(!((IfaceDataTypeUserDefined) data).getName().equals(name))
          {
            ((IfaceDataTypeUserDefined) data).setName(name);
          }
        }
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * @param ifaceProg
   * @param ifaceRTP
   */
  public static void addPOURefToRTP(final POU ifaceProg, final IMExecution ifaceRTP)
  {
    // Appends the execution to the POU's instances list inside one operation; no duplicate check
    // is made.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        ifaceProg.getInstances().add(ifaceRTP);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
  }

  public static void removeVariableInstanceFromType(final POUMarkerType pouMarkerTypes, final POUMarkerInstance instance)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Remove Variable Instance From Type")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Removes the instance object from the type's list; an instance that is not in the list
        // leaves the list unchanged.
        pouMarkerTypes.getInstances().remove(instance);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * this method is used to remove the intance from the var Type of extension
   * 
   * @param pouMarkerTypesExt
   *          - var Type extension of type PouMarkerTypeExtension
   * @param instanceExt
   *          - var instance extension of type PouMarkerInstaneExtension
   */
  public static void removeVariableInstanceExtensionFromType(final POUMarkerTypeExtension pouMarkerTypesExt, final POUMarkerInstanceExtension instanceExt)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Removing instance from Variable Type ")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Same removal for the extension variants of type and instance.
        pouMarkerTypesExt.getInstances().remove(instanceExt);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * This method populate/updates the markers for POU
   * 
   * @param variable
   *          The variable node of the parse tree.
   * @param pou
   *          The pou to add marker to, this is the parent of the marker.
   * @param marker
   *          The {@link POUMarker} to populate.
   * @param value
   *          The {@link Safetytype} to set on the marker.
   * @param varName
   *          The variable name to set on the marker.
   * @param type
   *          The {@link AIfaceDataType} to set on the marker.
   * @param location
   *          The {@link PLocationPrefix} to set on the marker.
   * @param diaplayName
   *          The display name to set the marker.
   * @param fullyQualName
   *          The full hierarchical name for the marker.
   * @param controller
   *          The {@link IAMServicesController}.
   * @param impl
   *          - The instance of UpdateInfoInICMImpl needed to call the setPOUMarkerLocation method.
   * @return True if the method updated the marker.
   */
  public static boolean populateICMPOUMarker(final PVariable variable, final POU pou, final POUMarker marker, final Safetytype value, final String varName, final AIfaceDataType type, final PLocationPrefix location, final String diaplayName, final String fullyQualName,
      IAMServicesController controller, UpdateInfoInICM impl)
  {
    boolean success = false;

    // One outer operation fills the marker and then adds it to the POU. It copies the aspect id
    // and the library flag, then sets safety type, interface name, datatype, location flags,
    // display name and path, in that order. Setters with their own operations run nested; the
    // others write directly. Their return values are ignored, so the result reflects only the
    // outer execute.
    AbstractEMFOperation operation = new NoUndoEMFOperation(getDomain(), "Populate POU Marker")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Interface marker is generated due to the aspect modules
        marker.setAspectID(4); // 4 = Interfaceaspect, 5 = DeploymentAspect

        // Update the library information on the marker
        marker.setInLibrary(pou.isInLibrary());

        // Set the marker safety type
        setPOUMarkerSafetyType(marker, value);

        // Set the marker interface name
        setPOUMarkerInterfaceName(marker, varName);

        // Set the marker type
        setPOUMarkerVariableType(marker, type, variable);

        // Set the marker location
        setPOUMarkerLocation(variable, marker, location, impl);

        // Set the marker display name
        setPOUMarkerDisplayName(marker, diaplayName);

        // Set the path
        DeploymentController controller = DeploymentController.getInstance(pou);
        // The DeploymentController is looked up for the POU; in its shadow mode the path stays
        // unchanged while every other field is still updated.
        setPOUMarkerPath(controller, marker, fullyQualName);

        // Add the marker to the POU
        addPOUMarkerToModel(pou, marker);

        return Status.OK_STATUS;
      }
    };
    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
      success = false;
    }
    return success;
  }

  /**
   * This method is used to set the instance paths of type and instance in the marker
   * 
   * @param paths
   *          - map where key is marker value is the list of paths
   */
  public static void setAllPOUMarkerInstancePaths(final LinkedHashMap<POUMarker, ArrayList<String>> paths)
  {
    // Each marker that is also an IMVariableType gets its stored instance paths replaced by the
    // given list, but only when the two differ; other markers are skipped.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Adding Instance Path to the Marker")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        Set<POUMarker> markers = paths.keySet();
        for(POUMarker marker : markers)
        {
          if(marker instanceof IMVariableType)
          {
            ArrayList<String> iPaths = new ArrayList<String>(paths.get(marker));
            EList<String> storedInstancePaths = ((IMVariableType) marker).getInstancePaths();
            boolean update = false;
            // A given path missing from the stored list, or a size difference, triggers the
            // replace. Stored [a, b] against given [b, a] is no change. Stored [a, a] against
            // given [a, b] changes because b is missing, and stored [a, b] against given [a]
            // changes because the sizes differ.
            for(String path : iPaths)
            {
              if(!storedInstancePaths.contains(path))
              {
                update = true;
                break;
              }
            }
            if(!update && !(iPaths.size() == storedInstancePaths.size()))
            {
              update = true;
            }

            if(update)
            {
              if(!storedInstancePaths.isEmpty())
              {
                storedInstancePaths.clear();
              }
              // After an update the stored list holds exactly the given paths, in the given order,
              // repeats included.
              storedInstancePaths.addAll(iPaths);
            }
          }
        }
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * This method removes the given POU marker from the POU. If the POU holds a marker with the same id, that marker is
   * removed.
   * 
   * @param pou
   *          The POU.
   * @param marker
   *          The {@link POUMarker} to remove from the list.
   */
  public static void removeMarkerFromPOU(final POU pou, final POUMarker marker)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Remove POU Marker")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Markers are matched by id, so a different object carrying the same id is removed in
        // place of the argument; only the first match goes. With no match the argument itself is
        // removed if it is present.
        List<POUMarker> pouMarkers = pou.getMarkers();
        POUMarker toRemove = marker;
        if(pouMarkers != null)
        {
          for(POUMarker allMarkers : pouMarkers)
          {
            // Get the id from the marker to be deleted
            String id = marker.getId();
            if(allMarkers.getId().equals(id))
            {
              toRemove = allMarkers;
              break;
            }
          }
        }
        pouMarkers.remove(toRemove);

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param pou
   */
  public static void setPOUAuthor(final POU pou)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set POU Author")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The author is the JVM's user.name system property, that is, the account running the
        // tool, not a value from the model.
        pou.setAuthor(System.getProperty("user.name"));
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void addToProject(final PBaseObject project, final PBaseObject child)
  {
    // Logs the child at debug level, then appends it to the parent's children in one operation;
    // any PBaseObject can act as the parent.
    getLogger().debug("AddToProject =========== " + child);
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add Watch List to Project")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        project.getChildren().add(child);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void addLibraryInfoToProject(final PBaseObject project, final LibraryInfo libInfo)
  {
    // The debug line casts to Project, so project must be a Project even though the parameter type
    // is wider.
    getLogger().debug("AddLibraryInfoToProject =========== " + ((Project) project).getName());
    getLogger().debug("AddLibraryInfoToProject =========== " + libInfo);
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add Library Info to Project")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        project.getChildren().add(libInfo);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static boolean setLibraryInfoLoaded(final Project project, final boolean loaded, final String version)
  {
    boolean success = false;
    // Unlike the other helpers, this one runs on the project's own editing domain from its
    // IPasProject rather than on the workspace domain.
    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    final TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
    IUndoableOperation operation = new NoUndoEMFOperation(domain, "Set Library Loaded Info")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The LibraryInfo is looked up when the operation runs, and the loaded flag and version
        // are set in the same operation.
        LibraryInfo libInfo = ProjectNavigation.getLibraryInfo(project);
        libInfo.setLibraryLoaded(loaded);
        libInfo.setLibraryVersionLoaded(version);
        return Status.OK_STATUS;
      }
    };

    try
    {
      if(operation.execute(null, null) == Status.OK_STATUS)
      {
        success = true;
      }
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);
      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public static void changeParentofPBasedObject(final PBaseObject currentParnet, final PBaseObject newParent, final PBaseObject child)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add Watch List to Project")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Removal from the old parent comes first and the add to the new parent second, in one
        // operation. If the child was not under currentParnet the remove does nothing and the add
        // still happens.
        currentParnet.getChildren().remove(child);
        newParent.getChildren().add(child);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param var
   *          - the interface to delete
   */
  public static void deleteVariable(final IMInterface var)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Delete interface")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // EcoreUtil.delete detaches the object from its container and resource, and removes
        // references to it from other objects in its resource set.
        EcoreUtil.delete(var);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param rtp
   */
  public static void deleteRTP(final RuntimeProgram rtp)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Delete RuntimeProgram")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The same EcoreUtil.delete for a runtime program; a failure here goes only to
        // ExceptionLogger, with no stack trace printed.
        EcoreUtil.delete(rtp);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * @param pou
   */
  public static void deleteProgram(final Program pou)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Delete Program")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The project is read and the program's XMI is removed through LogicUtils with the
        // "poulibxmi" key before EcoreUtil.delete detaches the program from the model.
        Project proj = pou.getProject();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
        String xmiConstant = "poulibxmi";
        LogicUtils.deleteXMIForTopLevelObject(pasProject, pou, xmiConstant);
        EcoreUtil.delete(pou);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * This functions renames the runtime program which is associated with the Pou rename
   * 
   * @param rtp
   *          - runtime which to be renamed
   * @param pou
   *          - contains the new name of the runtime
   */
  public static void renameRTP(final RuntimeProgram rtp, final Program pou)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Rename RuntimeProgram")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Name and display name copy the program's interface name, and the interface name gets an
        // "RTP" prefix: a program with interface name Mixer gives name Mixer and interface name
        // RTPMixer. The program's interface name must already hold the new name when this runs.
        rtp.setName(pou.getInterfaceName());
        rtp.setDisplayName(pou.getInterfaceName());
        rtp.setInterfaceName("RTP" + pou.getInterfaceName());
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * This method is used to rename the Interface name of runtime program
   * 
   * @param rtp
   *          - Runtime program
   * @param pou
   *          - the pou associated with runtime program
   */
  public static void renameInterfaceNameRTP(final RuntimeProgram rtp, final Program pou)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Rename RuntimeProgram")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Only the interface name is refreshed, using the same RTP prefix rule; name and display
        // name stay.
        rtp.setInterfaceName("RTP" + pou.getInterfaceName());
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * Update the POUMarker which is part of drawing.If pou marker has references of its old name
   * this function replaces the old name in that references with the new name.
   * 
   * @param marker
   *          - POUMarker to be updated
   * @param newInterfaceName
   *          - new name of the pou
   * @param oldInterfaceName
   *          - old name of the pou
   */
  public static void updateMarkerOnPOUInstanceNameChange(final POUMarker marker, final String newInterfaceName, final String oldInterfaceName)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Marker On Name Change")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // get the old values
        String path = marker.getPath();
        // replace the name in old values with new name
        path = replaceAll(path, newInterfaceName, oldInterfaceName);
        // set the replaced values to the respective attributes
        setPOUMarkerPath(DeploymentController.getInstance(marker), marker, path);

        // Path, display name and interface name each go through the local replaceAll and are
        // written back through the marker setters. These skip values that differ only in case, and
        // the path setter also leaves the path alone in the marker's deployment shadow mode.
        String displayName = marker.getDisplayName();
        displayName = replaceAll(displayName, newInterfaceName, oldInterfaceName);
        setPOUMarkerDisplayName(marker, displayName);

        String interfaceName = marker.getInterfaceName();
        interfaceName = replaceAll(interfaceName, newInterfaceName, oldInterfaceName);
        setPOUMarkerInterfaceName(marker, interfaceName);
        return Status.OK_STATUS;
      }

      // Parameters are (source, newName, oldName), new before old. Only the first occurrence of
      // oldName is replaced, as a plain substring: "A.Pump.Pump" with old "Pump" and new "Tank"
      // becomes "A.Tank.Pump". With no match the source comes back unchanged.
      public String replaceAll(String source, String newName, String oldName)
      {
        int indexOf = source.indexOf(oldName);
        StringBuffer ret = new StringBuffer(source);
        if(indexOf != -1)
        {
          ret = ret.replace(indexOf, indexOf + oldName.length(), newName);
        }
        return ret.toString();
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param pou
   * @param rtp
   */
  public static void removeRTPInstanceFromPOU(final POU pou, final IMExecution rtp)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Remove Instance")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Removal is by position: index 0 of the POU's instances and index 0 of its runtime
        // programs. Both lists must be non-empty, and pou must be a Program.
        pou.getInstances().remove(0);
        RuntimeProgram program = ((Program) pou).getRuntimePrograms().get(0);
        ((Program) pou).getRuntimePrograms().remove(0);

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * Removes all children of the given POU folder.
   * 
   * @param pous
   */
  public static void removePOUFromFolder(final POUContainer pous)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Remove Programs")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Removes every child from the container's list in one step; the children are not passed
        // to EcoreUtil.delete, so references to them elsewhere are not cleared here.
        pous.getChildren().clear();
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * This API is used to set values in {@link Program} like aspect id, interfaceName, displayName
   */
  public static void setUpICMInfoPOU(final Program program)
  {
    // Interface name and display name are both copied from the program's current name, so call
    // this after the name is final; the aspect id is set to the same value that
    // populateICMPOUMarker puts on markers.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Set Variable Section on POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Interface marker is generated due to the aspect modules
        program.setAspectID(4); // 4 = Interfaceaspect, 5 = DeploymentAspect

        // Set the interface name
        program.setInterfaceName(program.getName());

        // Set the display name
        program.setDisplayName(program.getName());
        return Status.OK_STATUS;
      }
    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e);

      e.printStackTrace();
    }
  }

  /**
   * @param marker
   * @param resourceIface
   */
  public static void setResourceForDeployedVar(final POUMarker marker, final IMExecution resourceIface)
  {
    // Checked before any operation is built. Only a POUMarkerInstance or
    // POUMarkerInstanceExtension whose referenced execution is a different object (an identity
    // test) leads to one; any other marker does nothing.
    boolean doIt = false;
    if(marker instanceof POUMarkerInstance)
    {
      POUMarkerInstance mmk = (POUMarkerInstance) marker;
      if(mmk.getReferencedExec() != resourceIface)
      {
        doIt = true;
      }
    }
    else
      if(marker instanceof POUMarkerInstanceExtension)
      {
        POUMarkerInstanceExtension mmk = (POUMarkerInstanceExtension) marker;
        if(mmk.getReferencedExec() != resourceIface)
        {
          doIt = true;
        }
      }

    if(doIt)
    {
      IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the resource for the instance")
      {
        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
          // The same test is repeated inside the operation, so the reference is written only if it
          // still differs when the operation runs.
          if(marker instanceof POUMarkerInstance)
          {
            POUMarkerInstance mmk = (POUMarkerInstance) marker;
            if(mmk.getReferencedExec() != resourceIface)
            {
              mmk.setReferencedExec(resourceIface);
            }
          }
          else
            if(marker instanceof POUMarkerInstanceExtension)
            {
              POUMarkerInstanceExtension mmk = (POUMarkerInstanceExtension) marker;
              if(mmk.getReferencedExec() != resourceIface)
              {
                mmk.setReferencedExec(resourceIface);
              }
            }

          return Status.OK_STATUS;
        }
      };
      try
      {
        operation.execute(null, null);
      }
      catch(ExecutionException e)
      {
        ExceptionLogger.logException(e);

        e.printStackTrace();
      }
    }
  }

  /**
   * @param marker
   * @param resourceIface
   */
  public static void setResourceForDeployedVarExt(final POUMarkerInstanceExtension marker, final IMExecution resourceIface)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the resource for the instance")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Same identity test and write for an extension marker, but here the operation always runs
        // and the test is made only inside it.
        if(marker.getReferencedExec() != resourceIface)
        {
          marker.setReferencedExec(resourceIface);
        }

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * set the reference of POU Var Type to its instance
   * 
   * @param imVariableInstance
   * @param imTypeVariable
   */
  public static void setTypeRef(final IMVariable imVariableInstance, final IMVariableType imTypeVariable)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Type Ref for the Instance")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Sets only the instance's reference to its type; adding the instance to the type's
        // instances list is done by setInstanceToRefConnect.
        imVariableInstance.setTypeRef(imTypeVariable);

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * set the varType instance to the type if it become visually detached
   * 
   * @param markerInstance
   *          - the instance POUMarker
   * @param imTypeVariable
   *          - the type POUMarker
   */
  public static void setInstanceToRefConnect(final POUMarker markerInstance, final IMVariableType imTypeVariable)
  {
    // Only markers that are also IMVariable are added to the type's instances; for any other
    // marker no operation runs.
    if(markerInstance instanceof IMVariable)
    {
      IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Instance to Ref")
      {
        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
          imTypeVariable.getInstances().add((IMVariable) markerInstance);
          return Status.OK_STATUS;
        }
      };
      try
      {
        operation.execute(null, null);
      }
      catch(ExecutionException e)
      {
        ExceptionLogger.logException(e);

        e.printStackTrace();
      }
    }
  }

  /**
   * @param pou
   * @param property
   */
  public static void setProtectionStatusOnPOU(final Program pou, final POUProtectionProperty property)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Replaces the program's protection property with the given object itself.
        pou.setPouProtectionProperty(property);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void updateProtectionStatusOnPaste(final POUProtectionProperty originalProperty, final POUProtectionProperty newProperty)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Copies date, protecting user, status and both CRCs field by field, so the pasted POU
        // keeps its own property object while matching the original's protection state.
        newProperty.setProtectedOnDate(originalProperty.getProtectedOnDate());
        newProperty.setProtectedBy(originalProperty.getProtectedBy());
        newProperty.setProtectionStatus(originalProperty.getProtectionStatus());
        newProperty.setCrcNumber(originalProperty.getCrcNumber());
        newProperty.setHierCrcNumber(originalProperty.getHierCrcNumber());
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param property
   * @param status
   * @param pouCrc
   * @param applicationCreationDate
   * @param protectedBy
   */
  public static void updateProtectionStatusOnPOU(final POUProtectionProperty property, final ProtectionStatus status, final PouCrc pouCrc, final Date applicationCreationDate, final String protectedBy)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // All five fields are written. The CRCs come from PouCrc, so a missing CRC is stored as
        // its placeholder string rather than as null or empty.
        property.setProtectedOnDate(applicationCreationDate);
        property.setProtectedBy(protectedBy);
        property.setProtectionStatus(status);
        property.setCrcNumber(pouCrc.getCodeCrc());
        property.setHierCrcNumber(pouCrc.getHierCrc());
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * Updates the protection status, date and CRCs of the given property, leaving the protecting user unchanged.
   * 
   * @param property
   * @param status
   * @param pouCrc
   * @param applicationCreationDate
   */
  public static void updateProtectionStatusOnPOU(final POUProtectionProperty property, final ProtectionStatus status, final PouCrc pouCrc, final Date applicationCreationDate)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Protection Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Date, status and both CRCs are written from the arguments; pouCrc must be non-null.
        property.setProtectedOnDate(applicationCreationDate);
        property.setProtectionStatus(status);
        property.setCrcNumber(pouCrc.getCodeCrc());
        property.setHierCrcNumber(pouCrc.getHierCrc());
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param property
   * @param crcNumber
   * @param hierCrc
   */
  public static void setCRC(final POUProtectionProperty property, final String crcNumber, final String hierCrc)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the CRC for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The strings are stored as given, so unlike updateProtectionStatusOnPOU a null or empty
        // CRC is not replaced by the PouCrc placeholder.
        property.setCrcNumber(crcNumber);
        property.setHierCrcNumber(hierCrc);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param marker
   * @param extensionMarker
   * @param extensionTypeLiteral
   */
  public static void populatingExtensions(final POUMarker marker, final POUMarkerExtension extensionMarker, final ExtensionType extensionTypeLiteral)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Populating the extension for ICM")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Delegates to IAMServicesControllerHelper.addExtension from inside doExecute, so the
        // helper's model changes happen while the operation runs.
        IAMServicesControllerHelper.addExtension(marker, extensionMarker, extensionTypeLiteral);

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param marker
   * @param extensionTypeLiteral
   */
  public static void removingExtensions(final POUMarker marker, final ExtensionType extensionTypeLiteral)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Removing the extension for ICM")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Same arrangement for removing the extension of the given type.
        IAMServicesControllerHelper.removeExtension(marker, extensionTypeLiteral);

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param property
   * @param pou
   */
  public static void updateCertifyPropertyStatusOnPOU(final CertifyProperty property, final Program pou, final String name, final String company, final Date date, final String authority, final String number, final String justification)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the CRC Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The property is attached to the program first and then filled in. A null date keeps the
        // property's current certification date, while every other field is overwritten with the
        // argument, null included.
        pou.setCertifyProperty(property);
        // Set all the values.
        property.setCertificateNumber(number);
        property.setCertifiedBy(name);
        property.setCertifyAuthority(authority);
        property.setCompanyName(company);
        if(date != null)
        {
          property.setDateOfCertification(date);
        }
        property.setJustification(justification);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void updateCertifyPropertyOnPaste(final Program program, final CertifyProperty originalProperty)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Certify Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // A null original removes the program's certify property. Otherwise the program's existing
        // property is reused, or a new one from ProgFactory is attached, and the six certification
        // fields are copied from the original.
        if(originalProperty != null)
        {
          CertifyProperty newProperty = program.getCertifyProperty();
          if(newProperty == null)
          {
            newProperty = ProgFactory.eINSTANCE.createCertifyProperty();
            program.setCertifyProperty(newProperty);
          }

          newProperty.setCertificateNumber(originalProperty.getCertificateNumber());
          newProperty.setCertifiedBy(originalProperty.getCertifiedBy());
          newProperty.setCertifyAuthority(originalProperty.getCertifyAuthority());
          newProperty.setCompanyName(originalProperty.getCompanyName());
          newProperty.setDateOfCertification(originalProperty.getDateOfCertification());
          newProperty.setJustification(originalProperty.getJustification());
        }
        else
        {
          program.setCertifyProperty(null);
        }
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param originalProperty
   * @param newProperty
   */
  public static void updateCertifyPropertyOnPaste(final CertifyProperty originalProperty, final CertifyProperty newProperty)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Certify Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Copies the same six fields between two existing properties; both must be non-null, and
        // the date is copied even when it is null.
        newProperty.setCertificateNumber(originalProperty.getCertificateNumber());
        newProperty.setCertifiedBy(originalProperty.getCertifiedBy());
        newProperty.setCertifyAuthority(originalProperty.getCertifyAuthority());
        newProperty.setCompanyName(originalProperty.getCompanyName());
        newProperty.setDateOfCertification(originalProperty.getDateOfCertification());
        newProperty.setJustification(originalProperty.getJustification());

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void setHiddenAttribute(final POU pou, final boolean isHidden)
  {
    // pou must be a Program, because the cast happens inside doExecute.
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the CRC Status for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        ((Program) pou).setHidden(isHidden);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void setLastModificationDate(final PObject pObject)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // The timestamp is taken when the operation runs, not when the helper is called.
        Date updatedLastModificationDate = new Date();
        pObject.setLastModificationDate(updatedLastModificationDate);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void setLastModificationDate(final PObject pObject, final Date date)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU to specific date")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Uses the caller's date instead of the current time.
        pObject.setLastModificationDate(date);
        return Status.OK_STATUS;
      }

    };

    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }

  }

  public static void setProgramType(final Program pObject, final ProgramType type)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Last Modification Date in POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Type and task definition change in one operation. PROGRAM gets a new task from
        // POUController.createPOUTask, any other type has its task definition set to null, and
        // setting PROGRAM again replaces an existing task with a fresh one.
        pObject.setType(type);
        if(type.equals(ProgramType.PROGRAM_LITERAL))
        {
          pObject.setTaskDef(POUController.createPOUTask(pObject));
        }
        else
        {
          pObject.setTaskDef(null);
        }

        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  /**
   * @param pou
   * @param property
   */
  public static void setCertifyPropertyOnPOU(final Program pou, final CertifyProperty property)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Certify Property for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Attaches the given property object itself; unlike the paste helpers, nothing is copied.
        pou.setCertifyProperty(property);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void setSafetyType(final POU pou, final Safetytype type)
  {

    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Setting the Safety type for a POU")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        // Sets only the POU's own safety type; ICM interfaces and runtime programs are updated by
        // the updateSafetyTypeinICM methods.
        pou.setSafetytype(type);
        return Status.OK_STATUS;
      }
    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }

  public static void updateMarkersRename(final List<POUMarker> markers, final String newName, final String oldName, final LogicTypes type, final boolean isGlobal, final HashSet<IMInterface> changedInterfaces)
  {
    IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Update Markers On Name Change")
    {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {

        // Old runtime program interface name, using the same RTP prefix as renameRTP, so markers
        // scoped under the runtime program match as well as those under the POU.
        String rtpName = "RTP" + oldName;
        for(POUMarker marker : markers)
        {

          /*
           * DO not rename variables outside their scope
           * BEGIN
           */
          boolean continueNow = false;
          // For variable and user-defined kinds, a local rename matches interface names ending in
          // "." plus the old name, case-sensitively: old "speed" matches "Motor.speed" but not
          // "Motor.maxspeed". A global rename needs the whole interface name to equal the old
          // name, ignoring case.
          if(type.equals(LogicTypes.L1131_VARIABLE) || type.equals(LogicTypes.L1131_USERDEFINEDVARIABLE) || type.equals(LogicTypes.L1131_USERDEFINEDTYPE))
          {
            String name = oldName;

            if(!isGlobal)
            {
              name = "." + oldName;
              int length = name.length();
              // The start index the old ".name" must sit at for it to end the interface name; the
              // lastIndexOf test and endsWith both require that.
              int index = marker.getInterfaceName().length() - length;
              if(marker.getInterfaceName().lastIndexOf(name) == index && marker.getInterfaceName().endsWith(name))
              {
                continueNow = true;
              }
            }
            else
            {
              if(marker.getInterfaceName().equalsIgnoreCase(name))
              {
                continueNow = true;
              }
            }
          }
          else
          {
            // Other kinds match interface names that start with the old name or its RTP form
            // followed by a dot: old "Pump" matches "Pump.in1" and "RTPPump.in1" but not
            // "PumpB.in1".
            if(marker.getInterfaceName().startsWith(oldName + ".") || marker.getInterfaceName().startsWith(rtpName + "."))
            {
              continueNow = true;
            }
          }
          /*
           * END
           */

          if(continueNow)
          {
            // get the old values
            String path = marker.getPath();
            // replace the name in old values with new name
            path = replaceAll(path, oldName, newName, type);
            // set the replaced values to the respective attributes
            setPOUMarkerPath(DeploymentController.getInstance(marker), marker, path);

            // Display and interface names get the same replacement, and each marker touched is
            // collected once in changedInterfaces.
            String displayName = marker.getDisplayName();
            displayName = replaceAll(displayName, oldName, newName, type);
            setPOUMarkerDisplayName(marker, displayName);

            String interfaceName = marker.getInterfaceName();
            interfaceName = replaceAll(interfaceName, oldName, newName, type);
            setPOUMarkerInterfaceName(marker, interfaceName);
            changedInterfaces.add(marker);

          }

          // Independently of the name match, a marker whose user-defined datatype has the old name
          // (ignoring case) gets that type renamed through setDataTypeName, which runs its own
          // nested operation.
          if(marker.getDatatype() instanceof IfaceDataTypeUserDefined)
          {
            IfaceDataTypeUserDefined defined = (IfaceDataTypeUserDefined) marker.getDatatype();
            if(defined.getName().equalsIgnoreCase(oldName))
            {
              setDataTypeName(defined, newName);
              changedInterfaces.add(marker);
            }
          }

        }

        return Status.OK_STATUS;
      }

      // source: source string to be processed
      // toReplace: old name string to be replaced
      // replacement: new string which will replace the old one
      // type: type to determine the processing
      public String replaceAll(String source, String toReplace, String replacement, LogicTypes type)
      {
        // Create a Pattern object
        String thePattern = toReplace;
        // toReplace is compiled as a regular expression pattern, not matched as a plain substring.
        Pattern pattern = Pattern.compile(thePattern);

        // Now create matcher object.
        String target = source;
        Matcher matcher = pattern.matcher(target);
        // Variable and user-defined kinds replace the last match and other kinds the first: with
        // old "Tank" and new "Vat", "Tank.Tank" becomes "Tank.Vat" for a variable and "Vat.Tank"
        // otherwise. With no match the source is returned unchanged.
        if(type.equals(LogicTypes.L1131_VARIABLE) || type.equals(LogicTypes.L1131_USERDEFINEDVARIABLE) || type.equals(LogicTypes.L1131_USERDEFINEDTYPE))
        {
          // Replace last occurrence with replacement
          int start = -1;
          int end = -1;
          // The loop walks every match and keeps the last start; the replaced span then runs
          // toReplace's length from that start.
          while(matcher.find())
          {
            start = matcher.start();
            end = matcher.end();
          }
          StringBuffer ret = new StringBuffer(source);
          if(start != -1 && end != -1)
          {
            // replace the source with replacement
            ret = ret.replace(start, start + toReplace.length(), replacement);
          }
          source = ret.toString();
        }
        else
        {
          // Matches and replaces the first occurrence
          source = matcher.replaceFirst(replacement);
        }
        return source;
      }

    };
    try
    {
      operation.execute(null, null);
    }
    catch(ExecutionException e)
    {
      ExceptionLogger.logException(e);

      e.printStackTrace();
    }
  }


	/**
	 * @return the label of the program's checksum: the code checksum, or the hierarchical CRC
	 *         (standard or safety, by the program's safety type)
	 */
	public static String getChecksumLabel(Program program, boolean hierarchical) {
		// A non-hierarchical request always gets the code checksum label, whatever the safety
		// type.
		if (!hierarchical) {
			return com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.TIP_PouProtection_CheckSum;
		}
		// An identity test against STANDARD: any other safety type, null included, gets the FS
		// label.
		return program.getSafetytype() == Safetytype.STANDARD
				? com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.TIP_PouProtection_HierCRC_ST
				: com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.TIP_PouProtection_HierCRC_FS;
	}
}
