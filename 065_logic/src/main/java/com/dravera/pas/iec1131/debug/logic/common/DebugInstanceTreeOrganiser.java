package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.iec1131.debug.logic.powerflow.GlobalVariablesVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.model.impl.DeploymentImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Provides useful operation on an instance tree
 */
public class DebugInstanceTreeOrganiser extends InstanceTreeUtils {

  /**
   * Logger instance
   */
  private static Logger _logger = null;

  /**
   * Management helper instance
   */
  private static DebugInstanceTreeOrganiser _organiser;

  /**
   * Dot sign string as static instance reference
   */
  private static final String DOT = ".";

  /**
   * Left brackets
   */
  private static final String LEFT_BRACKET = "[";

  /**
   * Right bracket
   */
  private static final String RIGHT_BRACKET = "]";

  /**
   * Return a logger instance for the logger
   * 
   * @return
   */
  public static Logger getLogger() {
    // Created on first use and reused afterwards.
    if (_logger == null) {
      _logger = PlatformCorePlugin.getLogger(DebugInstanceTreeOrganiser.class);
    }
    return _logger;
  }

  /**
   * Return a singleton instance to use as accessor to useful methods
   * 
   * @return
   */
  public static DebugInstanceTreeOrganiser getOrganiser() {
    // Created on first use; getInstance returns this same object.
    if (_organiser == null) {
      _organiser = new DebugInstanceTreeOrganiser();
    }
    return _organiser;
  }

  /**
   * Try to collect all necessary part to store the original instance tree
   * 
   * @param showNestedPous
   * @return
   */
  protected IPlatformInstanceTreeNode getInstanceTreeFromTheProxy(boolean showNestedPous) {
    IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
    Project project = pManager.getActiveProject();

    // Reads the tree of the active project from its proxy; no copy is made here.
    IPlatformInstanceTreeNode test = DebugInstanceTreeProxy.getInstance(project).getInstanceTree(showNestedPous);
    return test;
  }

  /**
   * Removes all nodes whose instance path does not match the given path and which have no matching descendants.
   * 
   * @param itNode Instance tree
   * @param iPath Instance path to keep
   */
  public void filter(IPlatformInstanceTreeNode itNode, String iPath) {
    // here we store the unwanted variables to delete them after the traversal
    List<IPlatformInstanceTreeNode> unwantedVariables = new ArrayList<IPlatformInstanceTreeNode>(itNode.getChildren().size());

    // Removal goes through the list returned by getChildren(), so it must be the node's own child
    // list for the filtering to take effect. It is deferred until after the loop so the list is
    // not changed while being iterated.
    List<IPlatformInstanceTreeNode> children = itNode.getChildren();
    for (IPlatformInstanceTreeNode child : children) {

      // Comparison ignores case. A matching node is kept with its whole subtree, even parts that
      // do not match.
      boolean matched = getInstancePath(child).equalsIgnoreCase(iPath);
      // a node that never had a child has none (PlatformInstanceTreeNode makes its list on the first child)
      boolean empty = child.getChildren() == null || child.getChildren().isEmpty();
      if (!matched && empty) {
        unwantedVariables.add(child);
      }
      else if (!matched && !empty) {
        // Non-matching inner nodes are filtered recursively and dropped only when nothing is left
        // below them. itNode itself is never removed.
        filter(child, iPath);
        if (child.getChildren().isEmpty()) {
          // child node has no children
          unwantedVariables.add(child);
        }
      }
    }

    // delete the unwanted variables

    children.removeAll(unwantedVariables);
  }

  /**
   * Checks if the resource node of the project is deployed
   * 
   * @param root
   * @return
   */
  public IPlatformInstanceTreeNode checkForDeployment(IPlatformInstanceTreeNode root) {

    // A missing or empty tree counts as not deployed.
    if (root == null || root.getChildren() == null || root.getChildren().isEmpty()) {
      return null;
    }

    boolean isDeployed = false;

    // Only the first child of the root is examined; other children do not affect the result.
    if (root.getChildren() != null && root.getChildren().get(0) != null && root.getChildren().get(0).getChildren() != null) {

      List<IPlatformInstanceTreeNode> children = root.getChildren().get(0).getChildren();
      for (IPlatformInstanceTreeNode child : children) {
        // Deployed as soon as a child is not an IMAbstractExecution, or is one with children of
        // its own. If all of them are childless executions, or there are none, the result is null.
        if (!(child.getNode() instanceof IMAbstractExecution)) {
          isDeployed = true;
          break;
        }

        if (child.getChildren() != null && !child.getChildren().isEmpty()) {
          isDeployed = true;
          break;
        }

      }
    }

    if (isDeployed) {
      return root;
    }
    else {
      return null;
    }
  }

  /**
   * Use this method to be thread safe, especially if you want to have a variable expanded and so on.
   * 
   * @return A cloned/copied instance tree, being independent of all events. This also means: changing something in this
   *         tree has no impact to e.g. optionmanagers specific instance tree.
   */
  public IPlatformInstanceTreeNode getClonedInstanceTree() {
    return getClonedInstanceTree(true);
  }

  /**
   * Use this method to be thread safe.
   * 
   * @param showNestedPous
   * @return
   */
  public IPlatformInstanceTreeNode getClonedInstanceTree(boolean showNestedPous) {

    // The source is always the proxy and the deployment check has already run, so null also means
    // not deployed. The clone leaves out temporary and AIOVariables entries.
    IPlatformInstanceTreeNode root = getInstanceTree(true, showNestedPous);
    if (root == null) {
      return null;
    }

    CloneDebugInstanceTreeVisitor visitor = new CloneDebugInstanceTreeVisitor();
    root.apply(visitor);
    IPlatformInstanceTreeNode clonedRoot = visitor.getClonedTree();

    return clonedRoot;
  }

  /**
   * Call this method to have information about currently allocated variables on the different layers/levels.
   * 
   * @param getProxyOrCloneProxy True: Get Information from the InstaceTreeProxy <br>
   *        False: Get Information by clonedInstanceTree
   * @return best IPlatformInstanceTreeNode object or null
   */
  /**
   * The instance tree of the project, from the proxy, with nested POUs shown.
   */
  public IPlatformInstanceTreeNode getInstanceTree(IPasProject pasProject) {
    return getInstanceTree(pasProject, true);
  }

  /**
   * The instance tree of the project (the active one, which the proxy follows); null without a
   * project.
   */
  public IPlatformInstanceTreeNode getInstanceTree(IPasProject pasProject, boolean showNestedPous) {
    if (pasProject == null) {
      return null;
    }
    return getInstanceTree(true, showNestedPous);
  }

  public IPlatformInstanceTreeNode getInstanceTree(boolean getProxyOrCloneProxy) {
    return getInstanceTree(getProxyOrCloneProxy, true);
  }

  /**
   * Returns the instance tree from the proxy or the cloned one, if it is deployed.
   * 
   * @param getProxyOrCloneProxy
   * @param showNestedPous
   */
  public IPlatformInstanceTreeNode getInstanceTree(boolean getProxyOrCloneProxy, boolean showNestedPous) {

    IPlatformInstanceTreeNode root = null;
    if (getProxyOrCloneProxy) {
      root = getInstanceTreeFromTheProxy(showNestedPous);
    }
    else {
      // With false, showNestedPous is not passed on: the clone is always built with nested POUs
      // shown, and the deployment check runs a second time.
      root = getClonedInstanceTree();
    }

    IPlatformInstanceTreeNode retNode = checkForDeployment(root);

    return retNode;
  }

  /**
   * Returns the cloned instance tree filtered on the given instance path.
   */
  public IPlatformInstanceTreeNode getInstanceTree(List<String> iPaths) {
    IPlatformInstanceTreeNode root = getClonedInstanceTree();
    if (root != null) {
      // The path list is joined into one string before filtering. Returns null when nothing below
      // the root matches.
      String iPath = DebugLogicUtilities.arrayToString(iPaths);
      filter(root, iPath);
      if (!root.getChildren().isEmpty()) {
        return root;
      }
    }
    return null;
  }

  /**
   * The algorithm does not search in the deeper layers.
   * 
   * @param root
   * @param guiInstancePath Path of the node, which should be gathered.
   * @return
   */
  public IPlatformInstanceTreeNode getTreeNodeOptimized(IPlatformInstanceTreeNode root, String guiInstancePath) {
    // getTreeNode compares against lowercased child names with equals and startsWith, so the path
    // is lowercased first; direct callers of getTreeNode must pass lowercase themselves.
    return getTreeNode(root, guiInstancePath.toLowerCase());
  }

  /**
   * Deprecated
   * 
   * @param root
   * @param guiInstancePath
   * @return
   */
  @Deprecated
  public IPlatformInstanceTreeNode getTreeNode(IPlatformInstanceTreeNode root, String guiInstancePath) {

    if (root == null) {
      return null;
    }

    // true if guiInstancePath only handles with a Variables name, not with a complete path.
    boolean nameOnly = false;

    // Seems to be a Variable name instead of an instance path.
    if (guiInstancePath.indexOf(DOT) == -1) {
      // A path without a dot is taken as a bare name; this also covers element names such as
      // arraya[2].
      nameOnly = true;
    }

    // a node that never had a child has none (a program without variables)
    List<IPlatformInstanceTreeNode> children = root.getChildren() == null ? Collections.<IPlatformInstanceTreeNode>emptyList() : root.getChildren();

    // if nameOnly then do a deep search before we start at this point.
    if (nameOnly) {
      // A bare name must equal, ignoring case, the name of a child or grandchild; otherwise null
      // is returned before the main loop.
      boolean childHaveThatName = false;
      loop1: for (IPlatformInstanceTreeNode child : children) {
        // first step search next layers to decide whether to go further
        if (child.getName().equalsIgnoreCase(guiInstancePath) || childHaveThatName) {
          childHaveThatName = true;
          break;
        }
        else {
          List<IPlatformInstanceTreeNode> varChildren = child.getChildren();
          // a leaf (a variable) has no child list
          if (varChildren != null) {
            for (IPlatformInstanceTreeNode varChild : varChildren) {
              // second step going on another layer deeper
              if (varChild.getName().equalsIgnoreCase(guiInstancePath)) {
                childHaveThatName = true;
                continue loop1;
              }
            }
          }
        }
      }
      if (!childHaveThatName) {
        // name not found in the next two layers
        return null;
      }
    }

    loop2: for (IPlatformInstanceTreeNode child : children) {
      String childName = child.getName().toLowerCase();

      if (guiInstancePath.equals(childName)) {
        // name check
        return child;
      }
      else if (!nameOnly && guiInstancePath.startsWith(childName)) {
        // path check. string check
        int index = guiInstancePath.indexOf(DOT);
        // index is non-negative here because nameOnly is false. The segment test rejects prefix
        // hits: for main.x, a child named mai passes startsWith, but segment main does not equal
        // mai. For a child named main, the search recurses into it with x.
        String pathSegment = guiInstancePath.substring(0, index);
        if (pathSegment.equals(childName)) {
          if (childName.length() > 0) {
            // An empty child name leaves the path unchanged.
            guiInstancePath = guiInstancePath.substring(childName.length() + 1);
          }

          return getTreeNode(child, guiInstancePath);
        }
      }
      else if (guiInstancePath.indexOf(LEFT_BRACKET) != -1 && guiInstancePath.indexOf(RIGHT_BRACKET) != -1) {
        // ARRAY check
        // MainProgram.arrayA[*i*] will be looked like / converted to: arrayA[*i*]; MainProgram. is cut.
        int index = guiInstancePath.indexOf(LEFT_BRACKET);
        // Example: arraya[3] gives arrayVarName arraya; the element is then looked for among that
        // child's children by its full name, ignoring case.
        String arrayVarName = guiInstancePath.substring(0, index);
        if (childName.equals(arrayVarName)) {
          List<IPlatformInstanceTreeNode> arrayNodes = child.getChildren();
          for (IPlatformInstanceTreeNode arrayNode : arrayNodes) {
            if (arrayNode.getName().equalsIgnoreCase(guiInstancePath)) {
              return arrayNode;
            }
          }
        }
      }
    }
    // Nothing matched at this level: the node reached so far is returned rather than null, so
    // callers must check whether the result is the node they asked for.
    return root;
  }

  /**
   * This method builds the instance tree from the resources of the deployment connections. The resource trees are not
   * cloned. Use the tree only with care and understanding of what you are doing.
   * 
   * 
   * @return The instance tree or null if no resource has an instance tree.
   */
  public synchronized IPlatformInstanceTreeNode getInstanceTree() {
    // A new root is built on each call, but the resource trees are attached as they are, not
    // copied.
    PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
    String rootName = getRootName();
    root.setName(rootName);
    root.setLabel(rootName);

    // build the instance tree and add all resources to the root
    IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
    List<IMAbstractExecution> resources = new ArrayList<IMAbstractExecution>();
    Map<String, IPlatformInstanceTreeNode> devices = new HashMap<String, IPlatformInstanceTreeNode>();
    List<IACConnection> connections = ((IAMServicesControllerImpl)controller).getConnectionsByAspectID(4, 2);
    for (IACConnection connection : connections) {
      if (connection instanceof DeploymentImpl) {

        // store all taken resources from the deployment connections
        DeploymentImpl resourceConnection = (DeploymentImpl)connection;
        ICMInterface resourceInterface = (ICMInterface)resourceConnection.getRight();
        IMAbstractExecution resource = (IMAbstractExecution)resourceInterface.getContainedDomainObject();
        // A resource reached through several deployment connections is handled only once.
        if (!resources.contains(resource)) {

          resources.add(resource);

          // add device and resource only if the resource has an instance tree
          IPlatformInstanceTreeNode resourceTree = (IPlatformInstanceTreeNode)resource.getInstanceTree();
          if (resourceTree != null) {

            String deviceName = resourceTree.getName();
            // use only the resource node without device
            IPlatformInstanceTreeNode resourceNode = resourceTree.getChildren().get(0);

            // The first resource of a device name brings its whole tree; later resources with the
            // same device name add only their resource node below that first tree.
            if (!devices.containsKey(deviceName)) {
              root.addChild(resourceTree);
              devices.put(deviceName, resourceTree);
            }
            else {
              IPlatformInstanceTreeNode deviceNode = devices.get(deviceName);
              if (!deviceNode.getChildren().contains(resourceNode)) {
                deviceNode.addChild(resourceNode);
              }
            }

            // now create the tasks and children.
            addTaskChildren(resourceNode);
          }
        }
      }
    }

    // Null when no resource had an instance tree.
    if (root.getChildren() == null || root.getChildren().isEmpty()) {
      return null;
    }
    return root;
  }

  /**
   * Adds the instance tree of the variable watch service to the given iec instance tree.
   * 
   * @param root Root node containing the iec instance tree.
   * @return the instance tree with the service tree added.
   */
  public IPlatformInstanceTreeNode addMultiToInstanceTree(IPlatformInstanceTreeNode root, boolean showNestedPous) {
    IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class
        .getName());
    // If the service is missing or yields no tree, root is returned unchanged, possibly null. With
    // a null root, a new root named as in getInstanceTree() is created.
    if (service != null) {
      IPlatformInstanceTreeNode node = service.getInstanceTree(showNestedPous);

      if (root != null && node != null) {
        root.addChild(node);
      }
      else if (root == null && node != null) {

        root = new PlatformInstanceTreeNode(null);
        String rootName = getRootName();
        root.setName(rootName);
        root.setLabel(rootName);

        root.addChild(node);
      }
    }
    return root;
  }

  /**
   * Adapts the current instance tree to the old one-model instance tree from the editor
   * 
   * @return
   */
  public static IPlatformInstanceTreeNode copyToNewStructure(IPlatformInstanceTreeNode root) {

    if (root == null) {
      return null;
    }

    // process the current instance tree
    CloneDebugInstanceTreeVisitor cloneVisitor = new CloneDebugInstanceTreeVisitor();
    // The folders below are filled from this copy, never from the passed-in tree, and temporary
    // and AIOVariables entries are left out.
    root.apply(cloneVisitor);
    IPlatformInstanceTreeNode clone = cloneVisitor.getClonedTree();

    IPlatformInstanceTreeNode newRoot = DeviceIndependentInstaceTreeUtils.createProjectFolderNode("");
    // Requires an active project. Layout: unnamed root, then the project node with the global
    // folder and the application folder; the application folder holds the multi-root node, if any,
    // followed by the POU folder.
    IPlatformInstanceTreeNode projectNode = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(PlatformUIPlugin.getProjectManager()
        .getActiveProject()
        .getName());
    newRoot.addChild(projectNode);

    // now get the globals from the cloned tree and put them into the global folder
    GlobalVariablesVisitor globalVisitor = new GlobalVariablesVisitor(true);
    clone.apply(globalVisitor);
    IPlatformInstanceTreeNode globalFolder = DeviceIndependentInstaceTreeUtils.createGlobalNode();
    for (IPlatformInstanceTreeNode global : globalVisitor.getGlobals()) {
      globalFolder.addChild(global);
    }

    projectNode.addChild(globalFolder);

    // now get the multi root tree and add it as well
    IPlatformInstanceTreeNode applicationNode = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
    projectNode.addChild(applicationNode);

    // now collect all/unique POUs belonging to the tasks
    IPlatformInstanceTreeNode pouFolder = DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();

    IInstanceTreeService service = (IInstanceTreeService)PASServicePlugin.getPASService(IInstanceTreeService.class
        .getName());
    if (service != null) {
      IPlatformInstanceTreeNode node = service.getRoot(PlatformUIPlugin.getProjectManager().getActiveProject());
      if (node != null) {
        applicationNode.addChild(node);
      }
    }

    applicationNode.addChild(pouFolder);

    POUCollectingVisitor pouVisitor = new POUCollectingVisitor();
    clone.apply(pouVisitor);
    // The set removes duplicates; sorting gives a fixed order and requires the nodes to be
    // mutually comparable.
    Set<IPlatformInstanceTreeNode> pous = pouVisitor.getChildOfTasks();
    List<IPlatformInstanceTreeNode> pouNodes = new ArrayList<IPlatformInstanceTreeNode>();
    pouNodes.addAll(pous);
    Collections.sort(pouNodes);
    for (IPlatformInstanceTreeNode pou : pouNodes) {
      pouFolder.addChild(pou);
    }

    return newRoot;
  }

  public IPlatformInstanceTreeNode getInstanceTreeTo(POU pou) {
    // A separate new clone is filtered, so the proxy tree is never changed; the first clone serves
    // only the null check.
    IPlatformInstanceTreeNode clonedRoot = getClonedInstanceTree();
    if (clonedRoot != null) {
      return filterTreeOnPou(getClonedInstanceTree(), pou);
    }
    else {
      return null;
    }
  }

  private IPlatformInstanceTreeNode filterTreeOnPou(IPlatformInstanceTreeNode root, POU pou) {
    // here we store the unwanted variables to delete them after the traversal
    List<IPlatformInstanceTreeNode> unwantedVariables = new ArrayList<IPlatformInstanceTreeNode>();
    // The root itself is never removed and is returned even when every child has been filtered
    // out.
    List<IPlatformInstanceTreeNode> children = root.getChildren();
    for (IPlatformInstanceTreeNode child : children) {
      boolean empty = child.getChildren() == null || child.getChildren().isEmpty();
      if (!isMatchingNode(child, pou) && empty) {
        unwantedVariables.add(child);
      }
      else if (!isMatchingNode(child, pou) && !empty) {
        filterTreeOnPou(child, pou);
        if (child.getChildren().isEmpty()) {
          // child node has no children
          unwantedVariables.add(child);
        }
      }
      else if (isMatchingNode(child, pou) && !empty) {

        // A matching node stays but loses all of its children, so it appears as a leaf.
        List<IPlatformInstanceTreeNode> unwantedVariables2 = new ArrayList<IPlatformInstanceTreeNode>();
        for (IPlatformInstanceTreeNode child2 : child.getChildren()) {
          unwantedVariables2.add(child2);
        }
        // delete the unwanted variables
        child.getChildren().removeAll(unwantedVariables2);
      }
    }

    // delete the unwanted variables
    children.removeAll(unwantedVariables);
    return root;
  }

  private boolean isMatchingNode(IPlatformInstanceTreeNode child, POU pou) {

    // Example: label "Main : Counter" matches a POU named Counter. The comparison is
    // case-sensitive and needs a non-null label.
    if (child.getLabel().endsWith(" : " + pou.getName())) {
      return true;
    }
    if (child.getNode() instanceof RuntimeProgram) {
      RuntimeProgram rtp = (RuntimeProgram)child.getNode();
      // A runtime program also matches when its type equals the POU, whatever its label says.
      if (rtp.getTypeRef().equals(pou)) {
        return true;
      }
    }
    return false;
  }

  public static DebugInstanceTreeOrganiser getInstance() {
    // Returns the shared instance from getOrganiser.
    return getOrganiser();
  }

  public static DebugInstanceTreeOrganiser getInstance_2() {
    return getOrganiser();
  }

}
