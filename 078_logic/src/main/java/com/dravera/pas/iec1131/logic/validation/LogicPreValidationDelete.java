package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GlobalsFromPOU;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CallTreeVisitorNodeFinder;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMInfoLocator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CallerTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the necessary capability to perform PAS4 specific
 * validations that are required when objects are being deleted from the Device
 * explorer and prior to deleting the actual objects. It is implementation
 * specific and not interesting to the Aspect Integration Model
 * 
 * It implements a validatePreDelete method that is used by the delete command
 * and also a gatherObjectsForLaterDeletion method. The validatePreDelete method
 * returns the connections that have to be removed. The
 * gatherObjectsForLaterDeletion method accumulates a list of objects that need
 * to be removed from PAS4, per the rules of this validation.
 */

public class LogicPreValidationDelete implements IPreDeleteValidation
{

  private static Logger _logger = null;
  /**
   * Cache of global variables keyed by the text of their first declared name. Null means not yet
   * built.
   */
  private HashMap<String, PVariable> _globalVariablesMap = null;
  /**
   * Rebuilt at the start of each validatePreDelete call, before any object is analysed, because
   * globalCheckProgramDeleted compares executions against the POUs of these programs.
   */
  List<RuntimeProgram> _rememberedRTPs = new ArrayList<RuntimeProgram>();
  /**
   * Collects connections from validatePreDeleteChildInterface and
   * removeLeftOverConnsAfterUndeploy. validatePreDelete returns this same list object.
   */
  List<IACConnection> _interestedConnections = new ArrayList<IACConnection>();

  /**
   * In the workbench, names the POUs that call the POUs being deleted (their callers in the caller
   * tree) and the connections validatePreDelete found, and asks whether to delete them all the
   * same; shows nothing when no other POU calls them.
   */
  @Override
  public DomainDialogResult showDomainDeleteDialog(
    List<PBaseObject> objectsTobeDeleted)
  {
    Set<String> users = new LinkedHashSet<String>();
    List<String> deleted = new ArrayList<String>();
    for (PBaseObject object : objectsTobeDeleted)
    {
      if (object instanceof POU && !(object instanceof GlobalVariables))
      {
        deleted.add(((POU) object).getName());
        ICallTreeNode root = CallerTreeManager.getInstance().getCallerTree((POU) object);
        CallTreeVisitorNodeFinder finder = new CallTreeVisitorNodeFinder(((POU) object).getName());
        if (root != null)
        {
          root.apply(finder);
        }
        if (finder.getFoundNodeList() != null)
        {
          for (ICallTreeNode found : finder.getFoundNodeList())
          {
            for (ICallTreeNode caller : found.getParents() == null ? new ArrayList<ICallTreeNode>() : found.getParents())
            {
              if (caller != root)
              {
                users.add(caller.getNodeName());
              }
            }
          }
        }
      }
    }
    users.removeAll(deleted);
    if (users.isEmpty() || !PlatformUI.isWorkbenchRunning())
    {
      return DomainDialogResult.NOT_SHOWN;
    }
    StringBuilder connections = new StringBuilder();
    for (IACConnection connection : _interestedConnections)
    {
      connections.append("\n  ").append(name(connection.getIMInterfaceOne())) //$NON-NLS-1$
        .append(" - ").append(name(connection.getIMInterfaceTwo())); //$NON-NLS-1$
    }
    String message = NLS.bind(USED_BY_MESSAGE, new Object[] { String.join(", ", deleted), //$NON-NLS-1$
      String.join(", ", users), //$NON-NLS-1$
      connections.length() == 0 ? "" : CONNECTIONS_MESSAGE + connections }); //$NON-NLS-1$
    return MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
      DELETE_TITLE, message) ? DomainDialogResult.OK : DomainDialogResult.CANCEL;
  }

  private static final String DELETE_TITLE = "Confirm Delete"; //$NON-NLS-1$

  private static final String USED_BY_MESSAGE = "''{0}'' is used by: {1}.{2}\n\nDo you want to delete it?"; //$NON-NLS-1$

  private static final String CONNECTIONS_MESSAGE = "\n\nThe delete also removes these connections:"; //$NON-NLS-1$

  private static String name(IMInterface imInterface)
  {
    return imInterface == null ? "?" : imInterface.getDisplayName() != null //$NON-NLS-1$
      ? imInterface.getDisplayName() : imInterface.getInterfaceName();
  }

  /**
   * Perform platform log4j logging of messages, if use desired.
   * 
   * @return the logger
   */
  public static Logger getLogger()
  {
    if (_logger == null)
    {
      _logger = PlatformCorePlugin
        .getLogger(LogicPreValidationDelete.class);
    }
    return _logger;
  }

  /**
   * Determines the connections that have to be removed when the given objects
   * are deleted.
   * 
   * @param objectsBeingDeleted the objects being deleted
   * @return the connections to be removed
   */
  @SuppressWarnings("rawtypes")
  public List<IACConnection> validatePreDelete(
    List<PBaseObject> objectsBeingDeleted)
  {
    //Reset the remembered Runtime Programs ...
    _rememberedRTPs = new ArrayList<RuntimeProgram>();
    _interestedConnections = new ArrayList<IACConnection>();
    //Populate the remembered Runtime Programs for only programs or runtime programs that are being deleted
    //These runtime programs may have to be skipped over by certain methods
    for (PBaseObject obj : objectsBeingDeleted)
    {
      if (obj instanceof Program)
      {
        if (((POU) obj).getInstances() != null
          && ((POU) obj).getInstances().size() > 0)
        {
          // Only the first instance of a program is remembered. The contains checks keep each
          // runtime program in the list once.
          RuntimeProgram p = (RuntimeProgram) ((POU) obj).getInstances().get(0);
          if (!_rememberedRTPs.contains(p))
          {
            _rememberedRTPs.add(p);
          }
        }
      }
      else if (obj instanceof RuntimeProgram)
      {
        if (!_rememberedRTPs.contains(obj))
        {
          _rememberedRTPs.add((RuntimeProgram) obj);
        }
      }
      else if (obj instanceof Task)
      {
        for (ITaskBasedDeployableUnit unit : ((Task) obj)
          .getDeployableUnitsSorted())
        {
          if (unit instanceof RuntimeProgram)
          {
            if (!_rememberedRTPs.contains(unit))
            {
              _rememberedRTPs.add((RuntimeProgram) unit);
            }
          }
        }
      }
    }

    boolean pouDeleted = false;
    getLogger().debug("Validate Pre Delete Recieved");
    // Makes getGlobalVars rebuild the map for the first POU handled in this delete.
    _globalVariablesMap = null;
    // Clears helper state from an earlier delete before the steps below refill it.
    DeleteValidationHelper.getInstance().cleanAllObjects();
    DeleteValidationHelper.getInstance()
      .setObjectsToDelete(new ArrayList<IMExecution>());
    IAMServicesController iamController = IAMServicesControllerImpl
      .getInstanceForActiveProject();

    /*
     * Modify the objectsBeingDeleted variable by adding functionblocks that
     * interact with ProtectionConfiguration or safetystate pou
     */
    List<PBaseObject> certifiedFBs = DeleteValidationHelper.getInstance()
      .getProtectionDependentPOUs(objectsBeingDeleted, false);
    // Appending to the caller's list makes the added function blocks visible to the caller. It
    // also has to happen before the iterator below is created, because adding afterwards would
    // make a fail-fast list's iterator throw on its next call.
    objectsBeingDeleted.addAll(certifiedFBs);

    Iterator<PBaseObject> listIterator = objectsBeingDeleted.iterator();

    HashSet<IMInterface> allInterfacesToDelete = new HashSet<IMInterface>();

    List<Deployment> deploymentObj = new ArrayList<Deployment>();
    while (listIterator.hasNext())
    {
      PBaseObject objectDeleted = listIterator.next();
      // Reset for each object. Only deleted programs, including those found under a deleted
      // project, pass true.
      pouDeleted = false;
      if (objectDeleted instanceof Program)
      {
        pouDeleted = true;
        if ((((POU) objectDeleted).getInstances() != null)
          && (((POU) objectDeleted).getInstances().size() > 0))
        {
          // //POU has instances
          RuntimeProgram p = (RuntimeProgram) ((POU) objectDeleted)
            .getInstances().get(0);
          allInterfacesToDelete.add(p);
          allInterfacesToDelete.add((IMInterface) objectDeleted);
          handleRuntimeProgram(p, iamController, allInterfacesToDelete,
            pouDeleted, deploymentObj);
        }
        else
        {
          allInterfacesToDelete.add((IMInterface) objectDeleted);
          validatePreDeleteChildInterface(objectDeleted, iamController,
            allInterfacesToDelete, pouDeleted);
        }
      }
      else if (objectDeleted instanceof Task)
      {
        pouDeleted = false;
        for (ITaskBasedDeployableUnit unit : ((Task) objectDeleted)
          .getDeployableUnitsSorted())
        {
          if (unit instanceof RuntimeProgram)
          {
            allInterfacesToDelete.add((RuntimeProgram) unit);
            handleRuntimeProgram((RuntimeProgram) unit, iamController,
              allInterfacesToDelete, pouDeleted, deploymentObj);
          }
        }
      }
      else if (objectDeleted instanceof RuntimeProgram)
      {
        pouDeleted = false;
        allInterfacesToDelete.add((RuntimeProgram) objectDeleted);
        handleRuntimeProgram((RuntimeProgram) objectDeleted, iamController,
          allInterfacesToDelete, pouDeleted, deploymentObj);
      }
      else if (objectDeleted instanceof Project)
      {
        // A deleted project is handled program by program through its AST elements.
        AccessHalUtility util = AccessHalUtility.getInstance();
        final LinkedList<PElem> elems = util.getASTController(
          objectDeleted.getProject()).getElem();
        if (elems != null)
        {
          Iterator<PElem> iter = elems.iterator();
          while (iter.hasNext())
          {
            PElem halElems = iter.next();
            String pouId = halElems.getId();
            // Elements whose id does not match a Program child of the project give null and are
            // skipped.
            POU projectObject = (POU) objectDeleted.getChild(ProgramImpl.class,
              pouId);
            if (projectObject != null)
            {
              pouDeleted = true;
              if ((projectObject.getInstances() != null)
                && (projectObject.getInstances().size() > 0))
              {
                // //POU has instances
                RuntimeProgram p = (RuntimeProgram) projectObject
                  .getInstances().get(0);
                allInterfacesToDelete.add(p);
                allInterfacesToDelete.add((IMInterface) projectObject);
                handleRuntimeProgram(p, iamController, allInterfacesToDelete,
                  pouDeleted, deploymentObj);
              }
              else
              {
                allInterfacesToDelete.add((IMInterface) projectObject);
                validatePreDeleteChildInterface(projectObject, iamController,
                  allInterfacesToDelete, pouDeleted);
              }
            }
          }
        }
      }
    }
    // Deployments are gathered across all objects and handed over once.
    DeleteValidationHelper.getInstance().addDeployments(deploymentObj);
    getLogger().debug("Validate Pre Delete 1");

    // Runs after the loop because it reads the RTP-to-global connections collected there. Any
    // global-to-resource connections it finds are appended to the same list that is returned.
    removeLeftOverConnsAfterUndeploy(_interestedConnections, iamController);

    return _interestedConnections;
  }

  private void removeLeftOverConnsAfterUndeploy(
    Collection<IACConnection> conns_p, IAMServicesController icmCntrl_p)
  {
    //get global to rtp conns
    Collection<IACConnection> rtpToGlobals = getRTPToGlobalConns(conns_p);

    // getRTPToGlobalConns returns a separate list, so appending to _interestedConnections inside
    // this loop does not disturb the iteration.
    for (IACConnection rtpToGlobal : rtpToGlobals)
    {
      ICMInterface rtp = (ICMInterface) rtpToGlobal.getIMInterfaceOne();
      ICMInterface glVar = (ICMInterface) rtpToGlobal.getIMInterfaceTwo();

      //get resource from rtp
      ICMInterface resource = getResource(rtp);

      //remove rtp from the resource's rtps
      Collection<ICMInterface> resourceRTPs = getRTPs(resource);
      // getRTPs builds a new list, so these removals only affect the comparison below and leave
      // the model untouched.
      resourceRTPs.remove(rtp);

      //remove rtp from globalVar
      Collection<ICMInterface> globalVarRTPs = getRTPs(glVar);
      globalVarRTPs.remove(rtp);

      //check whether another rtp of the resource still uses the global
      if (!globalUsedByOtherRTPs(resourceRTPs, globalVarRTPs))
      {
        //get global to resource connections
        IACConnection globalToResource = icmCntrl_p.getConnection(
          glVar.getContainedDomainObject(), resource.getContainedDomainObject());

        if (globalToResource != null)
        {
          _interestedConnections.add(globalToResource);
        }
      }
    }
  }

  /**
   * True when any RTP still on the resource is also among the global's RTPs. An empty collection
   * on either side gives false, and the global-to-resource connection is then queued.
   */
  private boolean globalUsedByOtherRTPs(Collection<ICMInterface> resourceRTPs,
    Collection<ICMInterface> globalVarRTPs)
  {
    boolean doListsShareMember = false;

    for (ICMInterface resRtp : resourceRTPs)
    {
      if (globalVarRTPs.contains(resRtp))
      {
        doListsShareMember = true;
        break;
      }
    }
    return doListsShareMember;
  }

  private Collection<ICMInterface> getRTPs(ICMInterface resource_p)
  {
    ArrayList<ICMInterface> rtps = new ArrayList<ICMInterface>();
    for (ICMInterface iface : resource_p.getConnectedInterfaces())
    {
      if (iface.getContainedDomainObject() instanceof RuntimeProgram)
      {
        rtps.add(iface);
      }
    }

    return rtps;

  }

  private ICMInterface getResource(ICMInterface rtp_p)
  {
    ICMInterface resource = null;
    for (ICMInterface iface : rtp_p.getConnectedInterfaces())
    {
      if (iface.getContainedDomainObject() instanceof Resource)
      {
        resource = iface;
        break;
      }
    }

    return resource;
  }

  private Collection<IACConnection> getRTPToGlobalConns(
    Collection<IACConnection> conns_p)
  {
    ArrayList<IACConnection> rtpToGlobals = new ArrayList<IACConnection>();
    for (IACConnection conn : conns_p)
    {
      if (conn instanceof IACExecToVarConnection)
      {
        //check if exec is rtp
        IACExecToVarConnection execToVar = (IACExecToVarConnection) conn;
        ICMInterface exec = (ICMInterface) execToVar.getExec();
        if (exec.getContainedDomainObject() instanceof RuntimeProgram)
        {
          //check if var is global var
          ICMInterface var = (ICMInterface) execToVar.getVar();
          if (var.getContainedDomainObject()
            .eContainer() instanceof GlobalVariables)
          {
            //yes add to list
            rtpToGlobals.add(conn);
          }

        }
      }
    }

    return rtpToGlobals;
  }

  private void findTaskToCheck(RuntimeProgram objectDeleted)
  {
    Task task = DeploymentController.getTaskUnitIsRunningIn(objectDeleted);

    if (task != null)
    {
      DeleteValidationHelper.getInstance().addTaskToCheck(task, objectDeleted);
    }
  }

  private void handleRuntimeProgram(RuntimeProgram objectDeleted,
    IAMServicesController iamController,
    HashSet<IMInterface> allInterfacesToDelete, boolean pouDeleted,
    List<Deployment> deploymentObj)
  {
    // The runtime program's container is cast to POU, and that POU is analysed for connections.
    validatePreDeleteChildInterface((POU) objectDeleted.eContainer(),
      iamController, allInterfacesToDelete, pouDeleted);
    findTaskToCheck(objectDeleted);
    ArrayList<POU> pous = new ArrayList<POU>();
    pous.add((POU) objectDeleted.eContainer());
    DeleteValidationHelper.getInstance().addPousToSync(pous);
    deploymentObj.addAll(DeploymentController
      .getDeploymentsFromObject(objectDeleted));
  }

  /**
   * Gathers the connections that need to be removed if the object is being
   * deleted.
   * 
   * @param objectDeleted the object that is being deleted
   * @param iamController the iamController configured for the active project
   * @param allInterfacesToDelete the total list of interfaces to delete
   * @param pouDeleted whether the POU itself is being deleted
   */
  @SuppressWarnings("rawtypes")
  private void validatePreDeleteChildInterface(PBaseObject objectDeleted,
    IAMServicesController iamController,
    HashSet<IMInterface> allInterfacesToDelete, boolean pouDeleted)
  {
    // First, check all connections between FBs and any global variables used by
    // the Runtime Program.
    if (objectDeleted instanceof ProgramImpl)
    {
      // Only ProgramImpl objects are analysed. Anything else adds no connections.
      _interestedConnections.addAll(gatherObjectsForLaterDeletion(
        ((ProgramImpl) objectDeleted), iamController, allInterfacesToDelete,
        pouDeleted));
    }
  }

  /**
   * Returns a fresh node over the project's instance tree whose children are where this POU is
   * instantiated. A global variable list gets the node with no children, and a type element gets
   * the type definition's own tree instead.
   */
  private IInstanceTreeNode getPOUInstanceTree(POUImpl pou)
  {
    IInstanceTreeNode prjRoot = InstanceTreeManager.getInstance()
      .getInstanceTree(pou.getProject());
    Object o = new InstanceTreeNodeInformation(prjRoot);
    if (!((Object) pou instanceof GlobalVariablesImpl))
    {
      AccessHalUtility util = AccessHalUtility.getInstance();
      PElem elem = util.getCorrrectAstNode(pou);
      if ((Object) elem instanceof ATypesElem)
      {
        o = InstanceTreeManager.getInstance().getInstanceTree(
          (POUImpl) ProjectNavigation.getTypeDefinition(elem.getId()));
      }
      else if (elem instanceof APouElem)
      {
        APouElem pouelem = (APouElem) elem;
        ArrayList<String> allPaths;
        if (prjRoot == null)
        {
          prjRoot = InstanceTreeManager.getInstance().getInstanceTree(
            pou.getProject());
        }

        allPaths = new ArrayList<String>();
        String path = "";
        if ((Object) pouelem.getPou() instanceof AFunctionblockPou)
        {
          // Only the first instance path found is used.
          InstanceTreeUtils.getInstance().getFBInstancePaths(prjRoot, prjRoot,
            pou.getName(), allPaths);
          if (allPaths.size() > 0)
          {
            path = allPaths.get(0);
            // Adds the project prefix when it is missing. For project "P" and path "Main.fb1" the
            // result is "P.Main.fb1".
            if (!path.startsWith(pou.getProject().getName() + "."))
            {
              path = pou.getProject().getName() + "." + path;
            }
            IInstanceTreeNode pouNode = InstanceTreeGenerator.findNode(prjRoot,
              prjRoot.getNodeName(), path);
            if (pouNode != null)
            {
              // Climbs to the ancestor directly below the project node, so the whole top-level
              // instance containing the function block is added, not just the block itself.
              while (pouNode.getParent() != null
                && !pouNode.getParent().getNodeName()
                  .equalsIgnoreCase(pou.getProject().getName()))
              {
                pouNode = pouNode.getParent();
              }
              if (pouNode != null)
              {
                ((IInstanceTreeNode) o).addChild(pouNode);
              }
            }
          }
        }
        else
        {
          allPaths = InstanceTreeManager.getInstance().getInstancePaths(
            prjRoot, pouelem.getPou());
          if (allPaths.size() > 0)
          {
            path = allPaths.get(0);
            IInstanceTreeNode pouNode = InstanceTreeGenerator.findNode(prjRoot,
              prjRoot.getNodeName(), path);
            if (pouNode != null)
            {
              ((IInstanceTreeNode) o).addChild(pouNode);
            }
          }
        }

      }
    }
    return (IInstanceTreeNode) o;
  }

  /**
   * Built once per validatePreDelete call from the tree of globals. Only the first name of each
   * declaration becomes a key, so for "a, b : INT" only "a" is found.
   */
  private HashMap<String, PVariable> getGlobalVars(ProgramImpl pou)
  {
    //Only populate the global variables the first time we need it
    if (_globalVariablesMap == null)
    {
      //Go through the global tree that is retrieved from the instance tree
      //and put all the global variables for specific project into the
      //globalVariables map.
      IInstanceTreeNode halRoot = InstanceTreeManager.getInstance()
        .getTreeOfGlobals(pou.getProject());

      _globalVariablesMap = new HashMap<String, PVariable>();
      if (halRoot != null && halRoot.getChildren() != null)
      {
        //Iterate through each child on the global instance tree.
        for (IInstanceTreeNode child : halRoot.getChildren())
        {
          //Get the information for the current node
          //The current node is a global variable
          PVariable variable = (PVariable) child.getASTNode();
          _globalVariablesMap.put(
            variable.getVarNames().get(0).getText(),
            variable);
        }
      }
    }
    return _globalVariablesMap;
  }

  /**
   * This method will return a list of the connections that will have to be
   * removed when there is a POU that is being deleted.
   * 
   * @param objectDeleted is the POU being deleted.
   * @param iamController is the controller for each aspect model
   * @param allInterfacesToDelete this is the list of all AIM model interfaces
   *          that are interested in being removed.
   * @param pouDeleted whether the POU itself is being deleted
   */
  public List<IACConnection> gatherObjectsForLaterDeletion(
    ProgramImpl objectDeleted, IAMServicesController iamController,
    HashSet<IMInterface> allInterfacesToDelete, boolean pouDeleted)
  {
    //This is the list that will include all the connections to be removed.
    List<IACConnection> iacConnections = new ArrayList<IACConnection>();
    /*
     * We get the instance tree of the POU using getPOUInstanceTree
     */
    List<String> calledIDs = new ArrayList<String>();
    if (objectDeleted instanceof ProgramImpl)
    {
      ICMController controller = ICMController.getInstance(objectDeleted
        .getProject());
      ProgramImpl deletedObj = objectDeleted;
      ICMInfoLocator infoLocator = controller.getInfoTreeLocator();
      Object tree = getPOUInstanceTree(deletedObj);
      HashMap<String, PVariable> globalVariables = getGlobalVars(deletedObj);
      Project project = objectDeleted.getProject();
      if (tree instanceof IInstanceTreeNode)
      {
        IInstanceTreeNode plInstanceTree = (IInstanceTreeNode) tree;

        List<IInstanceTreeNode> instanceChildren = plInstanceTree.getChildren();
        if (instanceChildren == null)
        {
          instanceChildren = new ArrayList<IInstanceTreeNode>();
        }

        // The walk must run before dealWithGlobals. It fills calledIDs and adds any globals it
        // meets to the shared map, and the global checks read both.
        walkThroughInstanceTree(objectDeleted, project, instanceChildren,
          iamController, calledIDs, allInterfacesToDelete, globalVariables,
          pouDeleted);

        dealWithGlobals(objectDeleted, globalVariables, calledIDs,
          allInterfacesToDelete, iamController, project, plInstanceTree,
          controller, infoLocator, pouDeleted);

        // Runs after the walk and the global checks so that sub-variables of the variables queued
        // there are included.
        dealWithStructs(allInterfacesToDelete);

        // allInterfacesToDelete is shared across the whole delete, so these connections also cover
        // interfaces gathered for objects handled earlier.
        iacConnections.addAll(getConnectionsFromHelpersRemoved(
          allInterfacesToDelete, iamController));
      }
      else
      {
        return iacConnections;
      }
    }

    return iacConnections;
  }

  private void dealWithStructs(HashSet<IMInterface> allInterfacesToDelete)
  {

    // If a variable is being deleted we need to add sub variables so that
    // in pre delete we can remove their connections

    ArrayList<IMInterface> imSubVariableInterfaces = new ArrayList<IMInterface>();
    ArrayList<IMAbstractVariable> imCurrentSubVariableInterfaces = new ArrayList<IMAbstractVariable>();
    // Sub-variables go into a separate list and are added after the loop, because adding to the
    // set while iterating it would throw a ConcurrentModificationException.
    for (IMInterface iface : allInterfacesToDelete)
    {
      if (iface instanceof IMAbstractVariable)
      {
        imCurrentSubVariableInterfaces.clear();
        StructUtils.flattenAbstractVariable(imCurrentSubVariableInterfaces,
          (IMAbstractVariable) iface);

        for (IMAbstractVariable imSubVarInterface : imCurrentSubVariableInterfaces)
        {
          imSubVariableInterfaces.add(imSubVarInterface);
        }
      }
    }
    // Now add the sub variables to the list
    allInterfacesToDelete.addAll(imSubVariableInterfaces);
  }

  @SuppressWarnings(
  { "rawtypes", "unused" })
  private void dealWithGlobals(ProgramImpl objectDeleted,
    HashMap<String, PVariable> globalVariables, List<String> calledIDs,
    HashSet<IMInterface> allInterfacesToDelete,
    IAMServicesController iamController, Project project,
    IInstanceTreeNode plInstanceTree, ICMController controller,
    ICMInfoLocator infoLocator, boolean pouDeleted)
  {

    // Programs and function blocks only check globals their AST actually references. Types check
    // every global marker.
    String pouType = ((Program) objectDeleted).getType().getName();
    Set<String> glVars = new HashSet<String>();
    if (!pouType.equalsIgnoreCase(ProgramType.TYPE_LITERAL.getLiteral()))
    {

      AstController astController = AstControllerFactory.getInstance()
        .getAstController(objectDeleted.getProject());
      NamedPouGetter namedPouGetter = new NamedPouGetter(
        objectDeleted.getName());
      astController.getAstRoot().apply(namedPouGetter);
      GlobalsFromPOU globalsFromPOU = new GlobalsFromPOU();
      TextNode namedPou = namedPouGetter.getNamedPou();
      // If no POU of this name is in the AST, or the POU uses no globals, there is nothing to
      // check.
      if (namedPou == null)
      {
        return;
      }
      else
      {
        namedPou.apply(globalsFromPOU);
        glVars.addAll(globalsFromPOU.getGlVars().keySet());
        if (glVars.isEmpty())
        {
          return;
        }
      }
    }

    POU globalPOU = controller.getPouGlobal();
    List<POUMarker> globalMarkers = globalPOU.getMarkers();
    for (POUMarker globalMarker : globalMarkers)
    {
      // For types every marker passes. Otherwise the marker's display name must be among the
      // globals the POU uses.
      if (pouType.equalsIgnoreCase(ProgramType.TYPE_LITERAL.getLiteral())
        || glVars.contains(globalMarker.getDisplayName()))
      {
        if (pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()))
        {
          // we had to check for global connections when a program was deleted
          // Any global variables used by that program can be checked to see if
          // they are used elsewhere. If they are not they can be deleted.
          globalCheckProgramDeleted(allInterfacesToDelete, globalMarker,
            objectDeleted, iamController, pouDeleted);
        }
        else if (pouType.equalsIgnoreCase(ProgramType.TYPE_LITERAL.getLiteral()))
        {
          /*
           * Now, we need to check whether the type being deleted is being used
           * in the global variables. If the global variables end up having no
           * userdefined types, then we will not have to worry this time
           * around.
           */
          globalCheckDataTypeDeleted(globalVariables, globalMarker,
            objectDeleted, allInterfacesToDelete);
        }
        else if (pouType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral()))
        {
          // Check whether global variables used by the functionblock can be
          // deleted as well.
          globalCheckFunctionBlockDeleted(globalVariables, globalMarker,
            objectDeleted, calledIDs, allInterfacesToDelete, project,
            iamController, infoLocator, pouDeleted);
        }
      }
    }
  }

  @SuppressWarnings(
  { "rawtypes", "unused" })
  private void globalCheckProgramDeleted(
    HashSet<IMInterface> allInterfacesToDelete, POUMarker gv,
    ProgramImpl objectDeleted, IAMServicesController iamController,
    boolean pouDeleted)
  {
    // we had to check for global connections when a program was deleted
    // Any global variables used by that program can be checked to see if
    // they are used elsewhere. If they are not they can be deleted.
    List<IMInterface> rememberedExecutions = new ArrayList<IMInterface>();
    boolean deletedPOU = false;
    boolean allContained = true;
    List<IMInterface> executions = iamController.getConnectedInterfacesByAspectID(
      gv, 4);

    for (IMInterface exec : executions)
    {
      if (exec instanceof ICMInterface)
      {
        ICMInterface obj = (ICMInterface) exec;
        exec = obj.getContainedDomainObject();
        // Only the program's first instance is compared. Once deletedPOU is set, later executions
        // skip both this check and the allContained update.
        if (!deletedPOU)
        {

          if (exec instanceof RuntimeProgram)
          {
            List<IMExecution> instances = objectDeleted.getInstances();
            if (!instances.isEmpty())
            {
              if (instances.get(0).getId().equals(exec.getId()))
              {
                deletedPOU = true;
              }
              if (!allInterfacesToDelete.contains(instances.get(0)))
              {
                allContained = false;
              }
            }
          }

          if (exec.getId().equals(objectDeleted.getId()))
          {
            deletedPOU = true;
          }
        }
      }
      if (exec instanceof IMExecution)
      {
        rememberedExecutions.add(exec);
      }
    }
    // The global is dropped only when exactly one execution uses it, that execution is the deleted
    // program or its first instance, and that instance is already queued for deletion.
    if (rememberedExecutions.size() == 1 && deletedPOU && allContained)
    {
      allInterfacesToDelete.add(gv);
      if (pouDeleted && (gv instanceof POUMarkerInstance))
      {
        POUMarkerType typeMarker = (POUMarkerType) ((POUMarkerInstance) gv)
          .getTypeRef();
        allInterfacesToDelete.add(typeMarker);
      }
    }
    List<IMInterface> imPousFromRememberedRTPs = new ArrayList<IMInterface>();
    IMInterface pou;
    IMInterface imPou;
    for (RuntimeProgram rtp : _rememberedRTPs)
    {
      pou = rtp.getTypeRef();
      imPou = pou.getContainingICMInterface();
      imPousFromRememberedRTPs.add(imPou);
    }

    // If all of the POUs from remembered RTPs are found in executions, and
    // there are not too many, then we need to delete the first instance of
    // the POU marker type, because all the connections for that marker are
    // going to be destroyed
    if (imPousFromRememberedRTPs.containsAll(executions)
      && executions.size() > 0 && imPousFromRememberedRTPs.size() > 0
      && executions.size() <= imPousFromRememberedRTPs.size()
      && gv instanceof POUMarkerType)
    {
      // Only the first variable instance of the type marker is queued.
      EList<IMVariable> varInstances = ((POUMarkerType) gv).getInstances();
      if (varInstances != null && !varInstances.isEmpty())
      {
        allInterfacesToDelete.add((IMInterface) varInstances.get(0));
      }
    }
  }

  @SuppressWarnings(
  { "unused", "rawtypes" })
  private void globalCheckFunctionBlockDeleted(
    HashMap<String, PVariable> globalVariables, POUMarker gv,
    ProgramImpl objectDeleted, List<String> calledIDs,
    HashSet<IMInterface> allInterfacesToDelete, Project project,
    IAMServicesController iamController, ICMInfoLocator infoLocator,
    boolean pouDeleted)
  {
    // A global variable is of functionblock type. So, remember the name of
    // the variable.
    String gvName = gv.getInterfaceName();
    // Now, check the globalVariables map for all global variables. This
    // map contains all children of global variables variable system at
    // the root of the instance tree.
    PVariable variable = globalVariables.get(gvName);
    // Globals missing from the map are left alone.
    if (variable == null)
    {
      return;
    }

    // Get the external variables from the current global variable
    ArrayList<PExternalVariable> gvVariables = variable.getGlobalDeclRef();
    // The following HashSet will contain a list of all the POU's whose
    // instances are executed in multiple places, if any.
    Set<POU> programPOUs = new HashSet<POU>();
    boolean existsInCalledId = false;
    for (PExternalVariable exter : gvVariables)
    {
      // A fresh list for each reference, so the size test below sees only the nodes
      // determineProgramPOUs finds for this reference.
      ArrayList<Node> userDefnNodes = new ArrayList<Node>();
      String externalName = exter.getName().getText();

      if (gvName.equalsIgnoreCase(externalName))
      {
        // With a single reference, the global goes only if that reference sits in the deleted POU
        // or in a POU it calls.
        if (gvVariables.size() == 1)
        {
          if (exter.getId().equals(objectDeleted.getId())
            || calledIDs.contains(exter.getId()))
          {
            // The only reference lies in the deleted POU or in a POU called
            // by it.
            allInterfacesToDelete.add(gv);
            if (gv instanceof POUMarkerInstance)
            {
              POUMarkerType typeMarker = (POUMarkerType) ((POUMarkerInstance) gv)
                .getTypeRef();
              allInterfacesToDelete.add(typeMarker);
            }
          }
        }
        else
        {
          // This means that there are multiple references to the same global
          // variable. Also, this means that they have to be program instances
          // or function blocks only.
          ProgramImpl programImpl = (ProgramImpl) ProjectNavigation
            .getProjectObject(project, ProgramImpl.class, exter.getId());
          // References whose id does not resolve to a ProgramImpl are ignored.
          if (programImpl != null)
          {
            HashSet<POU> pous = new HashSet<POU>();
            infoLocator.determineProgramPOUs(exter, pous, userDefnNodes);
            // Only the first qualifying reference collects POUs. Once existsInCalledId is set,
            // later references are skipped.
            if (!existsInCalledId)
            {
              if (exter.getId().equals(objectDeleted.getId()))
              {
                // This is the pou being deleted and this variable may
                // exist in the program or typedefinition, so make a
                // note of that.
                existsInCalledId = true;
                programPOUs.addAll(pous);
              }
              else
                // The iteration is not on the pou being deleted
                if (calledIDs.contains(exter.getId()))
              {
                // The resolution was not on the top level POU, and yet
                // it is a reference conducted by the top-level POU
                // This could be a FB or TypeDefinition only. But, look at
                // the
                // 'userDefnNodes' to determine that. In that case, if the
                // userDefnNodes is only one, then we will check for this
                // global variable
                if (userDefnNodes.size() == 1)
                {
                  // This is the reference of type-definition, used in this
                  // function-block, hence we will add to programsPOUs to
                  // mean the reference to global variable is in that
                  // instance
                  existsInCalledId = true;
                  programPOUs.addAll(pous);
                }
              }
            }
          }
        }
      }
    }

    int countConnections = 0;
    IACConnection connection;
    for (POU iter : programPOUs)
    {
      List<IMExecution> executions = iter.getInstances();
      for (IMExecution exec : executions)
      {
        // Connections between Program and GV need to be removed.
        // If all the connections that are associated with the
        // instances used by these programs is not being deleted,
        // then they don't need to be deleted.
        connection = iamController.getConnection(gv, exec);
        if (connection != null)
        {
          countConnections++;
        }
      }
    }
    // Exactly one connection across all instances of the collected POUs means the deleted POU's
    // instance is the only user. Here the type marker is added only when the POU itself is
    // deleted, while the single-reference case above adds it regardless.
    if (countConnections == 1 && existsInCalledId)
    {
      allInterfacesToDelete.add(gv);
      if (pouDeleted && (gv instanceof POUMarkerInstance))
      {
        POUMarkerType typeMarker = (POUMarkerType) ((POUMarkerInstance) gv)
          .getTypeRef();
        allInterfacesToDelete.add(typeMarker);
      }
    }
  }

  @SuppressWarnings(
  { "rawtypes" })
  private void globalCheckDataTypeDeleted(
    HashMap<String, PVariable> globalVariables, POUMarker gv,
    ProgramImpl objectDeleted, HashSet<IMInterface> allInterfacesToDelete)
  {
    String gvName = gv.getInterfaceName();
    // Now, check the globalVariables map for all global variables. This
    // map contains all children of global variables variable system at
    // the root of the instance tree.
    PVariable variable = globalVariables.get(gvName);
    if (variable == null)
    {
      return;
    }

    ArrayList<PExternalVariable> gvVariables = variable.getGlobalDeclRef();
    for (PExternalVariable exter : gvVariables)
    {
      String externalName = exter.getName().getText();

      // Only references that carry the global's name, compared ignoring case, are checked.
      if (gvName.equalsIgnoreCase(externalName))
      {
        if (exter.getType().getNode() != null)
        {
          // The global is queued when the type it references is the object being deleted. If the
          // global is a marker instance, its type marker is queued too.
          if (exter.getType().getNode().getId() != null
            && exter.getType().getNode().getId().equals(objectDeleted.getId()))
          {
            /*
             * This basically means that the type of the global variable that is
             * being referenced is the one that is being deleted. In that case,
             * we will want to delete the global variable as well.
             */
            allInterfacesToDelete.add(gv);
            if (gv instanceof POUMarkerInstance)
            {
              POUMarkerType typeMarker = (POUMarkerType) ((POUMarkerInstance) gv)
                .getTypeRef();
              allInterfacesToDelete.add(typeMarker);
            }
          }
        }
      }
    }
  }

  @SuppressWarnings(
  { "unchecked", "rawtypes" })
  private Collection<? extends IACConnection> getConnectionsFromHelpersRemoved(
    HashSet<IMInterface> list, IAMServicesController iamController)
  {
    // Merges the connections of every non-null interface with those each registered pre-save
    // helper reports for the same interfaces. The HashSet drops duplicates between the two sources
    // but keeps no order. A null or empty list returns an empty set, and no helper is asked.
    HashSet<IACConnection> tempConnections = new HashSet<IACConnection>();
    List<IMInterface> listToTest = new ArrayList<IMInterface>();
    if (list != null && !list.isEmpty())
    {
      Set<IACConnection> set = new LinkedHashSet<IACConnection>();
      for (IMInterface imInterface : list)
      {
        if (imInterface != null)
        {
          listToTest.add(imInterface);
          set.addAll(iamController.getConnectionsByAspectID(imInterface, 4));
        }
      }
      List<IPreSaveHelperValidation> validation = ApplicationWorkbenchAdvisorHelper
        .validatePreSaveHelper();
      List<IACConnection> connsFromHelpers = new ArrayList<IACConnection>();
      for (Iterator iter = validation.iterator(); iter.hasNext();)
      {
        IPreSaveHelperValidation val = (IPreSaveHelperValidation) iter.next();
        connsFromHelpers.addAll(val
          .gatherConnectionsForRemovedInterfaces(listToTest));
      }

      tempConnections.addAll(connsFromHelpers);
      tempConnections.addAll(set);
      return tempConnections;
    }
    return tempConnections;
  }

  private void walkThroughInstanceTree(ProgramImpl objectDeleted,
    Project project, List<IInstanceTreeNode> instanceChildren,
    IAMServicesController iamController, List<String> calledIDs,
    HashSet<IMInterface> allInterfacesToDelete,
    HashMap<String, PVariable> globalVariables, boolean pouDeleted)
  {
    // Depth-first walk. Each node is handled before its children are visited.
    for (IInstanceTreeNode child : instanceChildren)
    {
      IInstanceTreeNode nodeInfo = child;
      Node astNode = nodeInfo.getASTNode();
      // Globals met during the walk go into the caller's map, which is the cached one, so they
      // stay there for later POUs in the same delete.
      if ((Object) astNode.parent() instanceof AGlobalVariables)
      {
        // Let us put the information in some form of a variable
        // map
        PVariable variable = (PVariable) astNode;

        globalVariables.put(
          variable.getVarNames().get(0).getText(), variable);
      }
      else if (astNode instanceof AUserDefinedVariable)
      {
        AUserDefinedVariable userDefined = (AUserDefinedVariable) astNode;
        List<TTkIdentifier> allUserDefinedName = userDefined.getVarNames();
        List<String> names = getNames(allUserDefinedName);
        IType type = userDefined.getType();
        if (type != null)
        {
          if (type.getNode() != null)
          {
            // The deleted POU's id is added once for every user-defined variable with a resolved
            // type, so calledIDs may hold it many times. It is only read with contains.
            calledIDs.add(objectDeleted.getId());
            if (objectDeleted.getId().equals(type.getNode().getId()))
            {
              List<POUMarker> allMarkers = ((POU) objectDeleted).getMarkers();
              // add the marker instances, or all markers if the POU itself
              // is being deleted.
              for (POUMarker marker : allMarkers)
              {
                // If the POU itself is not being deleted, only its marker instances go. Otherwise
                // all its markers go.
                if (!pouDeleted)
                {
                  if (marker instanceof POUMarkerInstance)
                  {
                    allInterfacesToDelete.add(marker);
                  }
                }
                else
                {
                  allInterfacesToDelete.add(marker);
                }
              }
              getDeletedPOUMarkerInstances(project, nodeInfo, names,
                iamController, allInterfacesToDelete, calledIDs);
              if ((Object) objectDeleted instanceof TypeDefinitionsImpl)
              {
                getTypeDefnsInfo(project, nodeInfo, objectDeleted,
                  allInterfacesToDelete);
              }
            }
          }
        }
      }
      else if (astNode instanceof AProgramPou)
      {
        // If we find a Function Block or TypeDef object, we will
        // need to go down it's tree to see if it is a TypeDef
        // object
        AProgramPou aProgramPOU = (AProgramPou) astNode;
        ProgramImpl programImpl = (ProgramImpl) ProjectNavigation
          .getProjectObject(project, ProgramImpl.class, aProgramPOU.getId());

        if (programImpl != null)
        {
          // The instances for this type
          List<IMExecution> instances = programImpl.getInstances();
          List<String> allNames = new ArrayList<String>();
          if (!instances.isEmpty())
          {
            // Only the first instance's name is used to match nested markers.
            allNames.add(instances.get(0).getInterfaceName());
          }
          if (objectDeleted.getId().equals(aProgramPOU.getId()))
          {
            // These markers can be interface variables within
            // function-blocks
            // or a global variable
            List<POUMarker> allMarkers = ((POU) objectDeleted).getMarkers();
            for (POUMarker marker : allMarkers)
            {
              if (!pouDeleted)
              {
                if (marker instanceof POUMarkerInstance)
                {
                  allInterfacesToDelete.add(marker);
                }
              }
              else
              {
                allInterfacesToDelete.add(marker);
              }
            }
            getDeletedPOUMarkerInstances(project, nodeInfo, allNames,
              iamController, allInterfacesToDelete, calledIDs);
          }
        }
      }

      if (nodeInfo.getChildren() != null)
      {
        List<IInstanceTreeNode> children = nodeInfo.getChildren();
        walkThroughInstanceTree(objectDeleted, project, children,
          iamController, calledIDs, allInterfacesToDelete, globalVariables,
          pouDeleted);
      }
    }
  }

  @SuppressWarnings("rawtypes")
  private void getTypeDefnsInfo(Project project, IInstanceTreeNode nodeInfo,
    ProgramImpl objectDeleted, HashSet<IMInterface> allInterfacesToDelete)
  {
    // The parent node's name is looked up as a POU or type. Its markers whose user-defined data
    // type has the deleted object's name, ignoring case, are queued.
    IInstanceTreeNode node = nodeInfo.getParent();
    Program pp = ProjectNavigation.getPOUOrTypeFromName(node.getNodeName());
    if (pp != null)
    {
      List<POUMarker> allMarkers = pp.getMarkers();
      for (POUMarker markers : allMarkers)
      {
        if (markers.getDatatype() instanceof IfaceDataTypeUserDefined)
        {
          IfaceDataTypeUserDefined ddt = (IfaceDataTypeUserDefined) markers
            .getDatatype();
          if (ddt.getName().equalsIgnoreCase(objectDeleted.getName()))
          {
            allInterfacesToDelete.add(markers);
          }
        }
      }
    }
  }

  private List<String> getNames(List<TTkIdentifier> allUserDefinedName)
  {
    List<String> names = new ArrayList<String>();
    for (TTkIdentifier userName : allUserDefinedName)
    {
      names.add(userName.getText());
    }
    return names;
  }

  /**
   * Walks the user-defined variables below nodeInfo and records each resolved type's id in
   * calledIDs. It queues each marker of that type whose name contains one of the given names
   * followed by a dot.
   */
  private void getDeletedPOUMarkerInstances(Project project,
    IInstanceTreeNode nodeInfo, List<String> names,
    IAMServicesController iamController,
    HashSet<IMInterface> allInterfacesToDelete, List<String> calledIDs)
  {
    List<IInstanceTreeNode> children = nodeInfo.getChildren();
    if (children != null)
    {
      for (IInstanceTreeNode child : children)
      {
        Node astNode = child.getASTNode();
        if (astNode instanceof AUserDefinedVariable)
        {
          AUserDefinedVariable userDefined = (AUserDefinedVariable) astNode;
          IType type = userDefined.getType();
          if (type != null && type.getNode() != null)
          {
            ProgramImpl programImpl = (ProgramImpl) ProjectNavigation
              .getProjectObject(project, ProgramImpl.class,
                type.getNode().getId());

            // If the id does not resolve, the POU is looked up by the type's name instead. A null
            // or empty name is skipped.
            if (programImpl == null)
            {
              PTypeReference userType = userDefined.getUserType();
              if (userType != null)
              {
                String pouName = userType.getName().getText();
                if (pouName != null && !pouName.isEmpty())
                {
                  programImpl = ProjectNavigation.getPOU(pouName);
                }
              }
            }

            if (programImpl != null)
            {
              calledIDs.add(programImpl.getId());
              List<POUMarker> allMarkers = programImpl.getMarkers();
              for (POUMarker marker : allMarkers)
              {
                for (String n : names)
                {
                  String fbToBeDeleted = n + ".";
                  // The match is a substring anywhere in the name. With n = "fb1", both "fb1.out"
                  // and "main.fb1.out" match.
                  if (marker.getInterfaceName().indexOf(fbToBeDeleted) != -1)
                  {
                    allInterfacesToDelete.add(marker);
                  }
                }
              }
            }
          }
          // Recursion happens only inside this branch, so only user-defined variable nodes are
          // descended, whether or not their type resolved.
          getDeletedPOUMarkerInstances(project, child, names, iamController,
            allInterfacesToDelete, calledIDs);
        }
      }
    }
  }
}
