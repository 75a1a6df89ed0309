package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.core.InstancePathUtilities;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.WatchedVariableBean;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import com.dravera.pas.platform.logicaladdress.model.Link;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * This is the control for the watched variable logic.<br/>
 * <br/>
 * Watched variable lists persistence<br/>
 * The data model this logic uses contains a root {@link WatchListRoot} that in turn contains
 * {@link WatchList} and these contain {@link WatchedVariable}s.<br/>
 * The whole of this information is persisted in the project.<br/>
 * Changes to the information (add variable, remove variable etc) are made in transactions.<br/>
 * <br/>
 * Therefore, when adding variables in the GUI the variable {@link WatchedVariable} will not actually be added<br/>
 * to the list unless a transaction directly adds it to the {@link WatchList}.
 */
public class VariableWatchLogicControl
{

    /**
     * The singleton controller
     */
    private static VariableWatchLogicControl _controller;

    /**
     * Prefix of the variable name that marks a device information variable.
     * isWatchVarForDeviceInfo uses it, so such variables are skipped when force values are copied.
     */
    private static final String DeviceVarIdentifier = "pss4000.";

    /**
     * First instance path element that marks variables handled through the watch service. These
     * paths are not expanded into children, keep their stored fully qualified name on load, and
     * get their extension from a service bean.
     */
    private String _PASMULTI = "PAS Multi";

    /**
     * The root of the model tree where the watch lists are stored
     */
    private WatchListRoot _watchLists;

    /**
     * Get the singleton
     * 
     * @return the {@link VariableWatchLogicControl}
     */
    public static VariableWatchLogicControl getInstance()
    {
        // Created on first call. The lists root stays null until getLists or setWatchListRoot sets
        // it.
        if (_controller == null)
        {
            _controller = new VariableWatchLogicControl();
        }
        return _controller;

    }

    /**
     * The logger
     */
    private static Logger _logger = null;

    /**
     * Retrieve the logger.
     * 
     * @return The logger to use.
     */
    public static Logger getLogger()
    {
        if (_logger == null)
        {
            _logger = PlatformCorePlugin.getLogger(VariableWatchLogicControl.class);
        }
        return _logger;
    }

    /**
     * @param list Add a new WatchList to the model
     * @return the added {@link WatchList}
     */
    public WatchList addList(WatchList list)
    {
        // Returns null and adds nothing while no root is loaded. Unlike getLists, this does not
        // load the root.
        if (this._watchLists != null)
        {
            return this.addWatchList(this._watchLists, list);
        }

        return null;
    }

    /**
     * Adding a WatchList to persistent structure
     * 
     * @param root
     * @param list
     * @return the {@link WatchList} passed
     */
    private WatchList addWatchList(final WatchListRoot root, final WatchList list)
    {
        // The change and the save run inside this operation, so they happen in a transaction on
        // the workspace editing domain.
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Add to Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {

                List<WatchList> watchlist = root.getWLists();
                // removeList(WatchList) locks the same list object, so adding and removing lists
                // exclude each other.
                synchronized (watchlist)
                {
                    watchlist.add(list);
                }

                // At this point the WatchList list has been created and this code is run in a transaction so save the
                // model and issue the transaction
                VariableWatchResourceFileUtils.saveToProject(root);

                return Status.OK_STATUS;
            }

        };
        try
        {
            // A failed execution is only logged, and the list is returned in either case.
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 
     * @param iPath The FULLY qualified path (of a node in the instance tree)
     * @param listName The name of the list to add to (created if it doesn't exist)
     * @return The created watched variable, {@code null} if no single variable could be created for the path
     */
    public WatchedVariable addVariable(Trigger trigger, List<String> iPath, String listName,
            boolean isPasServerRequest)
    {
        // Only a path that yields exactly one variable is added, so paths that expand into several
        // children return null. Requires the lists root to be loaded.
        List<WatchedVariable> newVars = createWatchedVariable(iPath, isPasServerRequest);
        if ((newVars != null) && (newVars.size() == 1))
        {
            WatchedVariable newVar = newVars.get(0);
            if (newVar != null)
            {
                newVar.setTrigger(trigger);
                Iterator<WatchList> iterator = this._watchLists.getWLists().iterator();
                while (iterator.hasNext())
                {
                    WatchList list = iterator.next();
                    // The first list whose name matches exactly, case-sensitive, is used. If none
                    // matches, a new list is created and persisted in its own transaction before
                    // the variable is added in another.
                    if (list.getListName().equals(listName))
                    {
                        addVariableToWatchList(newVar, list);
                        return newVar;
                    }
                }
                addVariableToWatchList(newVar, newList(listName));
                return newVar;
            }
            else
            {
                return newVar;
            }
        }
        return null;
    }

    /**
     * 
     * @param node The node in the instance tree
     * @param listName The name of the list to add to (created if it doesn't exist)
     * @return The created watched variable, {@code null} if the node doesn't exist
     */
    public WatchedVariable addVariable(Trigger trigger, IPlatformInstanceTreeNode node, String listName)
    {
        WatchedVariable newVar = createWatchedVariable(node);

        if (newVar != null)
        {
            newVar.setTrigger(trigger);
            Iterator<WatchList> iterator = this._watchLists.getWLists().iterator();
            while (iterator.hasNext())
            {
                WatchList list = iterator.next();
                if (list.getListName().equals(listName))
                {
                    addVariableToWatchList(newVar, list);
                    return newVar;
                }
            }
            addVariableToWatchList(newVar, newList(listName));
            return newVar;

        }
        return newVar;
    }

    /**
     * Converts the raw path to the GUI form before the tree lookup. It returns the variable that
     * this node extends, or null if the path is not in the tree or the node is not an extension.
     * Callers treat a non-null result as "this node is an extension" and skip it, because it
     * already appears nested under the variable it extends.
     */
    private PVariable getParentOfVariableExtension(List<String> rawInstancePath)
    {
        String instancePath = DebugLogicUtilities.arrayToString(rawInstancePath);
        DebugInstanceTreeOrganiser org = DebugInstanceTreeOrganiser.getInstance_2();
        IPlatformInstanceTreeNode root = org.getInstanceTree(true);
        instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
        IPlatformInstanceTreeNode node = org.getTreeNodeOptimized(root, instancePath);
        if (node != null)
        {
            Node astNode = DebugInstanceTreeOrganiser.getInstance_2().getAstNode(node);
            if (astNode instanceof PVariable)
            {
                PVariableReference varReference = ((PVariable) astNode).getExtensionOf();
                if (varReference != null)
                {
                    return varReference.getVariable();
                }
            }
        }
        return null;
    }

    /**
     * 
     * @param variable
     * @param isPasServerRequest
     * @return watchedvariable with watched vriable object
     */
    public WatchedVariable processVariableExtensions(WatchedVariable variable, boolean isPasServerRequest)
    {
        // Handles two cases. If the variable has an extension, the extension's watched variable is
        // added as a child. If the variable is itself an extension, a watched variable for the
        // extended variable is built and this variable is nested under it. For non-server requests
        // that parent is returned in place of the variable, so callers add the parent. Server
        // requests get the original variable back, with its parent link set.
        WatchedVariable extensionWatchedVar = null;

        // add variable extension
        PVariable extensionVar = DebugLogicUtilities.getExtensionOfVariable(variable.getInstancePath());
        if (extensionVar != null)
        {

            extensionWatchedVar = this.createWatchedVariableForVariableExtension(extensionVar, variable);
            if (extensionWatchedVar != null)
            {
                variable.getChildren().add(extensionWatchedVar);
            }
        }
        else
        { // add parent for the selected variable if it is a variable extension

            PVariable parentVar = this.getParentOfVariableExtension(variable.getInstancePath());
            List<IPlatformInstanceTreeNode> nodes = DebugInstanceTreeOrganiser
                    .getInstance_2()
                    .getTreeNodes(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), parentVar, null,
                            false);

            if ((nodes != null) && (!nodes.isEmpty()))
            {
                // getTreeNodes can give one node per instance of the declaration. Only the first
                // node whose path matches this variable's fully qualified name is used, so the
                // parent comes from the same instance.
                Iterator<IPlatformInstanceTreeNode> iterator = nodes.iterator();
                while (iterator.hasNext())
                {
                    IPlatformInstanceTreeNode node = iterator.next();
                    String path = InstanceTreeUtils.getInstance().getInstancePathWithRTPName(node);
                    String fqvn = variable.getFullyQualifiedName();
                    if (DebugLogicUtilities.checkIfPathAndFqvnMatch(path, fqvn))
                    {
                        WatchedVariable parent = this.createWatchedVariables(node, null);
                        // The parent is built with its full child hierarchy first. The variable is
                        // then appended as an extra child.
                        parent.getChildren().add(variable);
                        variable.setParent(parent);
                        if (!isPasServerRequest)
                        {
                            variable = parent;
                        }
                        break;
                    }
                }
            }

        }

        return variable;
    }

    /**
     * Add a watched variable to a watch list in the model
     * 
     * @param var
     * @param list
     * @return the {@link WatchedVariable} that was added
     */
    public WatchedVariable addVariableToWatchList(WatchedVariable var, WatchList list)
    {
        // An index of -1 appends the variable at the end of the list.
        return addVariableToWatchListWithIndex(var, list, -1);
    }

    /**
     * Add a watched variable to a watch list in the model
     * 
     * @param var
     * @param list
     * @return the {@link WatchedVariable} that was added
     */
    public WatchedVariable addVariableToWatchListForPowerflow(final WatchedVariable var, final WatchList list)
    {
        // Unlike addVariableToWatchListWithIndex, this neither saves the project nor applies the
        // latest force status.
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Add to Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                list.addVariable(var);
                var.setParent(list);
                var.setContainingListID(list.getId());
                // Nested children carry the list id too, so a child found on its own still maps to
                // its list.
                List<WatchedVariable> children = ProjectNavigation.getAllChildrenFromParent(var,
                        WatchedVariableImpl.class);
                for (WatchedVariable child : children)
                {
                    child.setContainingListID(list.getId());
                }

                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return var;
    }

    /**
     * Add a watched variable with index to a watch list in the model
     * 
     * @param var
     * @param list
     * @param index
     * @return the {@link WatchedVariable} that was added
     */
    public WatchedVariable addVariableToWatchListWithIndex(final WatchedVariable var, final WatchList list,
            final int index)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Add to Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Any negative index appends, and other indexes insert at that position.
                if (index < 0)
                {
                    list.addVariable(var);
                }
                else
                {
                    list.addVariable(var, index);
                }
                var.setParent(list);
                var.setContainingListID(list.getId());
                List<WatchedVariable> children = ProjectNavigation.getAllChildrenFromParent(var,
                        WatchedVariableImpl.class);
                for (WatchedVariable child : children)
                {
                    child.setContainingListID(list.getId());
                }

                // At this point the WatchList entry has been added and this code is run in a transaction so save the
                // list
                VariableWatchResourceFileUtils.saveToProject((WatchListRoot) list.eContainer());

                // Force status is applied only after the variable and all its children carry the
                // list id.
                VariableForceFactory.getInstance().applyLatestForceStatusForAddedVariable(var);
                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return var;
    }

    /**
     * Create a watched variable hierarchy (with children if necessary) for the instance tree node
     * 
     * @param node The node in the instance tree
     * @return The watched variable, the parent, null if it doesn't exist. <b>Does not persist or add to model</b>
     */
    private WatchedVariable createWatchedVariable(IPlatformInstanceTreeNode node)
    {
        WatchedVariable newVar = null;

        if (node != null)
        {

            // Extensions are not processed for array elements or structure members.
            newVar = this.createWatchedVariables(node, null);

            // extensions are not processed for members of complex structures or arrays
            if (!this.isComplexSubvar(node))
            {
                newVar = processVariableExtensions(newVar, false);
            }
        }

        return newVar;
    }

    /**
     * 
     * Returns true if an instance tree node is an array node or a structure element
     * 
     * @param node
     * @return
     */
    private boolean isComplexSubvar(IPlatformInstanceTreeNode node)
    {
        // A wrapper without a node counts as not complex.
        if (node.getNode() == null)
        {
            return false;
        }

        if (node.getNode() instanceof InstanceTreeArrayNode)
        {
            return true;
        }

        if (node.getNode() instanceof InstanceTreeNodeInformation)
        {

            InstanceTreeNodeInformation innerNode = (InstanceTreeNodeInformation) node.getNode();
            if (innerNode.getASTNode() instanceof PStructElementDeclaration)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Finds the members of a node that has no platform children, such as a function block
     * instance. For each member declaration it keeps the deployed paths that sit directly under
     * this node. For example, with node path "P.fb" and deployed path "P.fb.x", clipping at the
     * last dot gives "P.fb", which matches. Each deployed path is assumed to contain a dot.
     */
    private List<WatchedVariable> findChildrenNodes(IPlatformInstanceTreeNode node, WatchedVariable parent)
    {
        IPlatformInstanceTreeNode rootNode = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
        List<WatchedVariable> watchedVars = new ArrayList<WatchedVariable>();
        String fbNodePath = InstanceTreeUtils.getInstance().getInstancePath(node);

        // A node without children gives an empty list, not null.
        if (((IInstanceTreeNode) node.getNode()).getChildren() == null)
        {
            return watchedVars;
        }
        for (IInstanceTreeNode child : ((IInstanceTreeNode) node.getNode()).getChildren())
        {
            Node astChildNode = child.getASTNode();

            // Input/output and temporary declarations are never listed as members.
            if ((astChildNode.parent() instanceof AIOVariables) || (astChildNode.parent() instanceof ATempVariables))
            {
                continue;
            }

            List<String> iPaths = InstanceTreeUtils.getInstance().getDeployedInstancePaths(rootNode,
                    ((TextNode) astChildNode), true);
            for (String instancePath : iPaths)
            {
                String pathClipped = instancePath.substring(0, instancePath.lastIndexOf("."));
                if (pathClipped.equals(fbNodePath))
                {
                    String name = child.getNodeName();
                    WatchedVariable watchedVar = createAndInitialiseWatchedVariable(name, child.getDataType(), parent,
                            instancePath, child);
                    watchedVars.add(watchedVar);
                }
            }
        }

        return watchedVars;
    }

    /**
     * 
     * @param iPath
     * @return {@code  List<WatchedVariable>} a list of the created watched variables ready to be added as children to
     * parent {@code WatchedVariable} If a non existent node is queried then this method returns {@code null}
     * @param isPasServerRequest
     */
    public List<WatchedVariable> createWatchedVariable(List<String> iPath, boolean isPasServerRequest)
    {
        return createWatchedVariable(iPath, null, isPasServerRequest);
    }

    /**
     * Create a watched variable hierarchy for the variable the link names: the link's instances
     * form the instance path.
     * 
     * @param root the instance tree to search, or null for the debug instance tree
     * @return as {@link #createWatchedVariable(List, IPlatformInstanceTreeNode, boolean)}
     */
    public List<WatchedVariable> createWatchedVariable(Link link, IPlatformInstanceTreeNode root)
    {
        List<String> iPath = new ArrayList<String>();
        for (Link element : link.getElements())
        {
            if (element.hasInstance())
            {
                iPath.add(element.getInstance());
            }
        }
        return createWatchedVariable(iPath, root, false);
    }

    /**
     * Create a watched variable hierarchy (with children if necessary) for the instance path
     * 
     * @param iPath
     * @param root
     * @param isPasServerRequest
     * @return {@code  List<WatchedVariable>} a list of the created watched variables ready to be added as children to
     * parent {@code WatchedVariable} If a non existent node is queried then this method returns {@code null}
     */
    public List<WatchedVariable> createWatchedVariable(List<String> iPath, IPlatformInstanceTreeNode root,
            boolean isPasServerRequest)
    {
        // Paths for device information are returned before the instance tree is touched. Null is
        // returned when the tree has no children or the path does not resolve, and an empty list
        // when the path resolves to a node that produces no variables.
        List<WatchedVariable> newVars = new ArrayList<WatchedVariable>();
        List<WatchedVariable> deviceNewVars = getDeviceInfoWatchVars(iPath);
        if (deviceNewVars != null)
        {
            return deviceNewVars;
        }

        DebugInstanceTreeOrganiser org = DebugInstanceTreeOrganiser.getInstance_2();
        if (root == null)
        {
            // The filter visitor is applied only to the tree fetched here. A root passed in by the
            // caller is used as it is.
            root = org.getInstanceTree(true);
            // If this is the root instance tree, apply the filter visitor so only base items have instance paths.
            FilterVariablesVisitor visitor = new FilterVariablesVisitor(true);
            root.apply(visitor);
        }

        if (root == null || root.getChildren() == null)
        {
            return null;
        }

        String path = DebugLogicUtilities.arrayToString(iPath);
        IPlatformInstanceTreeNode itNode = org.getTreeNodeOptimized(root, path);
        if ((itNode != null) && (itNode.getNode() != null))
        {
            // A variable or program node gives exactly one watched variable, with its extension
            // attached. A program's variable (080's IEC 61131 tree) is made from its node with its
            // link, as Add variable makes it.
            if (itNode instanceof IEC1131InstanceTreeNode)
            {
                newVars.add(createWatchedVariable((IEC1131InstanceTreeNode) itNode, itNode.getLink(), root));
            }
            else if ((itNode.getNode() instanceof IInstanceTreeNode) || (itNode.getNode() instanceof RuntimeProgram))
            {
                // create the variable and extension twin
                WatchedVariable newVar = createWatchedVariables(itNode, null);
                newVar = processVariableExtensions(newVar, isPasServerRequest);
                newVars.add(newVar);
            }
            else
            {
                // Paths whose first element is _PASMULTI are not expanded into their children, so
                // they yield an empty list.
                if (!iPath.get(0).equals(this._PASMULTI))
                {
                    for (IPlatformInstanceTreeNode childNode : itNode.getChildren())
                    {

                        if (childNode.getNode() instanceof IInstanceTreeNode)
                        {

                            // For server requests, only the child whose name equals the last path
                            // element, ignoring case, is taken. Otherwise every variable child of
                            // the node is taken. Extension children are skipped in both cases.
                            if (isPasServerRequest)
                            {
                                if (childNode.getName().equalsIgnoreCase(iPath.get(iPath.size() - 1)))
                                {
                                    WatchedVariable newVar = createWatchedVariables(childNode, null);
                                    // check whether if child node is variable extension then set correctly
                                    PVariable extensionParent = this.getParentOfVariableExtension(newVar
                                            .getInstancePath());
                                    if (extensionParent != null)
                                    {
                                        // do not add to list
                                        continue;
                                    }

                                    newVar = processVariableExtensions(newVar, isPasServerRequest);

                                    newVars.add(newVar);
                                }
                            }
                            else
                            {
                                WatchedVariable newVar = createWatchedVariables(childNode, null);
                                // check whether if child node is variable extension then set correctly
                                PVariable extensionParent = this.getParentOfVariableExtension(newVar.getInstancePath());
                                if (extensionParent != null)
                                {
                                    // do not add to list
                                    continue;
                                }
                                newVar = processVariableExtensions(newVar, isPasServerRequest);

                                newVars.add(newVar);
                            }

                        }
                    }
                }
            }

        }
        else
        {
            return null;
        }
        return newVars;
    }

    /**
     * Get the device information variables from the instance path
     * 
     * @param iPath
     * @return
     */
    private List<WatchedVariable> getDeviceInfoWatchVars(List<String> iPath)
    {
        List<WatchedVariable> newVars = new ArrayList<WatchedVariable>();
        // A path whose first element is the device prefix without its dot gives one bare watched
        // variable named after the joined path. For example, a path of the prefix, "a" and "b"
        // gives the prefix followed by ".a.b". Such a variable has no instance path or type.
        if ((iPath.size() > 0) && (iPath.get(0).contentEquals("pss4000")))
        {
            WatchedVariable newVar = ModelFactoryImpl.init().createWatchedVariable();
            String totalPath = "";
            for (String currentElement : iPath)
            {
                totalPath += currentElement;
                totalPath += ".";
            }
            // Removes the trailing dot added by the loop. The size check above guarantees at least
            // one element was appended.
            totalPath = totalPath.subSequence(0, totalPath.length() - 1).toString();
            newVar.setVarName(totalPath);
            newVar.setFullyQualifiedName(totalPath);
            newVars.add(newVar);
            newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
            return newVars;
        }
        return null;
    }

    /**
     * Create and initialise a watched variable from the its name instance path and instance tree node.
     * 
     * @param variableName
     * @param type
     * @param parent
     * @param instancePath
     * @return
     */
    private WatchedVariable createAndInitialiseWatchedVariable(String variableName, String type,
            WatchedVariable parent, String instancePath, IInstanceTreeNode node)
    {
        // The path is stored in raw form, not GUI form. A null type becomes "" and a null name
        // becomes "", so the later toUpperCase and equalsIgnoreCase calls always have a string to
        // work on.
        instancePath = DebugLogicUtilities.transformGUIIPathToIPath(instancePath);
        WatchedVariable newVar = ModelFactoryImpl.init().createWatchedVariable();
        newVar.setVarName(variableName);
        if (type == null)
        {
            newVar.setType("");
        }
        else
        {
            newVar.setType(type);
        }
        // transform the iPath into a fully qualified name for comparison with variable force objects
        List<String> instancePathList = InstancePathUtilities.getInstancePathArray(instancePath);
        String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(instancePathList);

        if (fqvn == null)
        {
            fqvn = "";
        }

        newVar.setFullyQualifiedName(fqvn);
        newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());

        // boolean data types are displayed in BOOL format
        if (newVar.getType().toUpperCase().contains("BOOL") || newVar.getType().toUpperCase().contains("SAFEBOOL"))
        {
            newVar.getDisplayedFormat().setFormat(FormatTypes.BOOL);
        }

        // Checks every watched variable in every list, nested ones included, for one with the same
        // fully qualified name, ignoring case. A new entry then starts with the prepared force
        // value that is already set. If several match, the last one wins. Device information
        // variables are skipped.
        List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
                .getAllWatchedVariablesIncludingNestedVariables();
        for (WatchedVariable myVar : variables)
        {
            if (!isWatchVarForDeviceInfo(myVar) && (myVar.getFullyQualifiedName() != null))
            {
                if (myVar.getFullyQualifiedName().equalsIgnoreCase(fqvn))
                {
                    if (myVar.getControlForcePrepareVal() != null)
                    {
                        // With multi-format force control, the stored value is converted to this
                        // variable's storage format and the forcing flag is not copied. Otherwise
                        // the value is copied as it is and the forcing flag follows it.
                        if (ForceControlLogicUtilities.isForceControlMultiFormatSupported())
                        {
                            // copy the control force value when the variable already exists in the watch list and var is
                            // added again
                            // convert the string to the watch list format for display in the watch list and to be stored
                            // in the watchVar
                            String formattedVar = ForceControlLogicUtilities.convertControlForceValueToStorageFormat(
                                    myVar.getControlForcePrepareVal(), newVar);

                            newVar.setControlForcePrepareVal(formattedVar);
                        }
                        else
                        {
                            newVar.setControlForcePrepareVal(myVar.getControlForcePrepareVal());
                            if (myVar.isForcing())
                            {
                                newVar.setForcing(true);
                            }
                        }
                    }
                }
            }
        }

        if (parent != null)
        {
            newVar.setParent(parent);
        }

        newVar.getInstancePath().addAll(DebugLogicUtilities.stringToArray(instancePath));
        // setting the IO type and the services supported, after the forcing information has been set
        Node astNode = node.getASTNode();
        if (astNode != null)
        {
            // set IO Type
            InputOutputVariableVisitor ioVisitor = new InputOutputVariableVisitor();
            astNode.apply(ioVisitor);
            newVar.setIoType(ioVisitor.getIOType());
            // temp variable , then take parent's io type
            if (newVar.getIoType().equals(IOType.NONE) && parent != null)
            {
                newVar.setIoType(parent.getIoType());
            }
            // set services supported
            ServicesSupportedVisitor serviceVisitor = new ServicesSupportedVisitor();
            astNode.apply(serviceVisitor);
            newVar.setServicesSupported(serviceVisitor.getService(node));
        }

        return newVar;
    }

    /**
     * 
     * @param myVar
     * @return {@code} return true, if a watch variable represents a device info variable.
     */
    private boolean isWatchVarForDeviceInfo(WatchedVariable myVar)
    {
        return myVar.getVarName().startsWith(VariableWatchLogicControl.DeviceVarIdentifier);
    }

    /**
     * Creates a watched variable from the {@code IPlatformInstanceTreeNode} <b>This does not add any children to this
     * node.</b>
     * 
     * @param treeNode
     * @return the created {@link WatchedVariable}
     */
    private WatchedVariable createWatchedVariableForRuntimeProgram(IPlatformInstanceTreeNode treeNode)
    {
        // Builds a variable for a program instance, without children. Its type and name come from
        // the program, and it supports no services.
        String ipath = InstanceTreeUtils.getInstance().getRTPInstancePath(treeNode);
        List<String> ipathList = InstancePathUtilities.getInstancePathArray(ipath);
        String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(ipathList);
        WatchedVariable newVar = ModelFactoryImpl.init().createWatchedVariable();
        newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());

        newVar.setFullyQualifiedName(fqvn);
        newVar.setServicesSupported(ServicesSupported.NONE);
        newVar.getInstancePath().addAll(ipathList);
        RuntimeProgram rtp = (RuntimeProgram) treeNode.getNode();
        Program program = (Program) rtp.getTypeRef();
        newVar.setType(program.getType().getName());
        newVar.setVarName(program.getName());
        return newVar;
    }

    /**
     * Creates a watched variable hierarchy (with children) for the node (and all children of the node).
     * 
     * @param iTreeNode The node to create a watched variable for
     * @param parent The parent to associate this node with
     * 
     * @return The created WatchedVariable null if no instance tree node exists
     */
    public WatchedVariable createWatchedVariables(IPlatformInstanceTreeNode iTreeNode, WatchedVariable parent)
    {
        // Builds the variable and, recursively, its children. It returns null when the node is
        // neither a program nor an instance tree node. It also returns null when the parent
        // already has a child with the same name; that comparison uses the name after any size
        // suffix is added.
        WatchedVariable newVar = null;
        if (iTreeNode != null)
        {
            List<IPlatformInstanceTreeNode> children = iTreeNode.getChildren();
            IInstanceTreeNode instanceTreeNode = null;
            IType type = null;

            if (iTreeNode.getNode() instanceof RuntimeProgram)
            {
                newVar = createWatchedVariableForRuntimeProgram(iTreeNode);
            }
            else if (iTreeNode.getNode() instanceof IInstanceTreeNode)
            {
                boolean foundVar = false;
                instanceTreeNode = (IInstanceTreeNode) iTreeNode.getNode();
                type = instanceTreeNode.getIType();
                String varName = iTreeNode.getName();
                // Arrays and structures with more than 500 children get a suffix with the count on
                // their name, because createWatchVarForChildren shows only the first 500.
                if (((type instanceof AArrayType) || (type instanceof AStructureType)) && (children.size() > 500))
                {
                    String message = NLS.bind(ResourceMessages.SHOW_500_VARIABLES, children.size());
                    varName = varName + " ( " + message + " )";
                }

                if (parent != null)
                {
                    List<PBaseObject> parentVars = parent.getChildren();
                    for (PBaseObject childVar : parentVars)
                    {
                        if (childVar instanceof WatchedVariable)// both watched variables and watched variable folders
                            // are Watched Variables
                        {
                            if (((WatchedVariable) childVar).getVarName().equals(varName))
                            {
                                foundVar = true;
                                break;
                            }
                        }
                    }
                }
                if (!foundVar)
                {
                    String dataType = instanceTreeNode.getDataType();
                    newVar = createAndInitialiseWatchedVariable(varName, dataType, parent, InstanceTreeUtils
                            .getInstance().getInstancePath(iTreeNode), instanceTreeNode);
                }
            }

            if (newVar != null)
            {
                // isComplex decides whether extensions are resolved for each child. Array
                // elements, structure members and complex user types skip that step.
                if (children.size() > 0)
                {
                    boolean isComplex = false;
                    if (!(iTreeNode.getNode() instanceof RuntimeProgram))
                    {
                        // RTP has no ast node, so we get the ASTNode in order to determine if it is a complex variable
                        Node node = ((IInstanceTreeNode) iTreeNode.getNode()).getASTNode();
                        if (node != null)
                        {
                            if (node instanceof AArrayStructElementDeclaration)// this is the case for nodes that are
                            // members of complex types
                            {
                                isComplex = true;
                            }
                            else if (node instanceof AArrayVariable)// this is the case for nodes that are members of
                            // complex types
                            {

                                isComplex = true;
                            }
                            else if (node instanceof AUserDefinedVariable)// variables of a user defined type
                            {

                                AUserDefinedVariable avar = (AUserDefinedVariable) ((IInstanceTreeNode) iTreeNode
                                        .getNode()).getASTNode();
                                String userDefntype = avar.getType().getTypeName();
                                if (DatatypeUtilities.isComplexType(userDefntype))
                                {
                                    // getting complex type
                                    isComplex = true;
                                }
                                else if ((avar.getType() instanceof AStructureType) // this is the case when we are
                                        // dealing with root variables
                                        // which are of complex types
                                        || (avar.getType() instanceof AArrayType))
                                {

                                    isComplex = true;
                                }

                            }
                        }

                    } // END of instanceof RTP

                    newVar = this.createWatchVarForChildren(instanceTreeNode, type, children, newVar, isComplex);
                }
                else
                {
                    // With no tree children, the members of a function block are found through the
                    // deployed instance paths instead.
                    if (iTreeNode.getNode() instanceof IInstanceTreeNode)
                    {
                        // the below finds the child nodes of a function block
                        List<WatchedVariable> watchedVars = findChildrenNodes(iTreeNode, newVar);
                        newVar.getChildren().addAll(watchedVars);
                    }
                }
            }
        }
        return newVar;
    }

    /**
     * 
     * @param instanceTreeNode
     * @param type
     * @param children
     * @param newVar
     * @param isComplex
     * @return
     */
    private WatchedVariable createWatchVarForChildren(IInstanceTreeNode instanceTreeNode, IType type,
            List<IPlatformInstanceTreeNode> children, WatchedVariable newVar, boolean isComplex)
    {
        // Splits the children of a large array or structure into folders of 20 entries and stops
        // after 500 counted children. With 50 children the folders are [0..19], [20..39] and
        // [40..49], and each covers positions in this loop counted from 0, whatever the declared
        // array bounds are. A child that is an extension of another variable still counts, so it
        // takes a slot in a folder range.
        int child = 0;
        int upperRange = 19;// max range in the first folder
        int lowerRange = 0;
        // folder creation creates complex arr and folder
        WatchedVariable newFolder = folderCreated(instanceTreeNode, type, children, newVar, lowerRange, upperRange);

        for (IPlatformInstanceTreeNode childNode : children)
        {
            if (child >= 500)
            {
                break;
            }

            // IO and temp variables are not shown
            if ((childNode.getNode() instanceof IInstanceTreeNode))
            {
                if (((((IInstanceTreeNode) childNode.getNode()).getASTNode().parent()) instanceof AIOVariables)
                        || ((((IInstanceTreeNode) childNode.getNode()).getASTNode().parent()) instanceof ATempVariables))
                {
                    continue;
                }
            }

            // Opens the next folder once the counter passes the current upper bound. For example,
            // with upperRange 19 and child 20 the new range becomes 20..39. The upper bound is
            // clamped to children.size() - 1 when it reaches or passes the size.
            if ((children.size() > 40) && (child >= (upperRange + 1)) && (newFolder != null))
            {
                upperRange += 1;
                lowerRange = upperRange;
                upperRange += 19;
                if (upperRange >= children.size())
                {
                    upperRange = children.size() - 1;
                }
                newFolder = createFolder(instanceTreeNode, type, newVar, lowerRange, upperRange);
            }

            WatchedVariable childVar = createWatchedVariables(childNode, newVar);

            // check whether if child node is variable extension then set correctly
            PVariable extensionParent = this.getParentOfVariableExtension(childVar.getInstancePath());
            if (extensionParent != null)
            {
                // do not add to list
                child++;
                continue;
            }

            // Extensions are resolved only for children of non-complex variables, matching the
            // rule in createWatchedVariable(IPlatformInstanceTreeNode).
            if (!isComplex)
            {
                childVar = this.processVariableExtensions(childVar, false);
            }

            if (newFolder == null)
            {
                newVar.getChildren().add(childVar);
            }
            else
            {
                newFolder.getChildren().add(childVar);
            }

            child++;
        }
        return newVar;
    }

    /**
     * 
     * @param instanceTreeNode
     * @param type
     * @param children
     * @param parent
     * @param lowerRange
     * @param upperRange
     * @return
     */
    private WatchedVariable folderCreated(IInstanceTreeNode instanceTreeNode, IType type,
            List<IPlatformInstanceTreeNode> children, WatchedVariable parent, int lowerRange, int upperRange)
    {
        WatchedVariable newFolder = null;

        // Folders are made only for array or structure types with more than 40 children. Below
        // that, children go directly under the variable, and createWatchVarForChildren relies on a
        // null return here to mean "no folders".
        if ((children.size() > 40) && ((type instanceof AArrayType) || (type instanceof AStructureType)))
        {
            newFolder = createFolder(instanceTreeNode, type, parent, lowerRange, upperRange);
        }
        return newFolder;
    }

    /**
     * 
     * @param instanceTreeNode
     * @param type
     * @param parent
     * @return {@code newFolder} create a folder for complex arrays and structures
     */
    private WatchedVariable createFolder(IInstanceTreeNode instanceTreeNode, IType type, WatchedVariable parent,
            int lowerRange, int upperRange)
    {
        WatchedVariable folder = null;

        if ((type instanceof AArrayType) || (type instanceof AStructureType))
        {
            WatchedVariable newFolder = ModelFactoryImpl.init().createWatchedVariable();
            // An upperRange of -1 means "no range" and takes the name of the parent node.
            // Otherwise an array folder is named like "a[0..19]" and a structure folder like
            // "s(0-19)".
            if (upperRange == -1)
            {
                // no range, use the name of the parent node
                newFolder.setVarName(instanceTreeNode.getParent().getNodeName());
            }
            // for array
            else if (instanceTreeNode.getIType() instanceof AArrayType)
            {
                newFolder.setVarName(instanceTreeNode.getNodeName() + '[' + lowerRange + ".." + upperRange + ']');
            }
            // for structure
            else
            {
                newFolder.setVarName(instanceTreeNode.getNodeName() + '(' + lowerRange + '-' + upperRange + ')');
            }

            newFolder.setType("");
            if (parent != null)
            {
                // The folder copies the parent's fully qualified name and instance path, so it
                // resolves to the same variable as its parent, and its type is always empty.
                newFolder.setFullyQualifiedName(parent.getFullyQualifiedName());
                newFolder.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
                newFolder.getInstancePath().addAll(parent.getInstancePath());
            }

            // The folder is attached to the parent as soon as it is created, so parent must be
            // non-null here even though the lines above test for null.
            parent.getChildren().add(newFolder);// element to parent

            // setting the IO type and the services supported
            Node astNode = instanceTreeNode.getASTNode();
            if (astNode != null)
            {
                // set IO type;
                InputOutputVariableVisitor ioVisitor = new InputOutputVariableVisitor();
                astNode.apply(ioVisitor);
                newFolder.setIoType(ioVisitor.getIOType());
                // set services supported
                ServicesSupportedVisitor serviceVisitor = new ServicesSupportedVisitor();
                astNode.apply(serviceVisitor);
                newFolder.setServicesSupported(serviceVisitor.getService(instanceTreeNode));
            }

            folder = newFolder;// result
        }

        return folder;
    }

    /**
     * 
     * @param extensionRef {@linkplain PVariable}
     * @param parentVariable the variable that is extended
     * @return {@code WatchedVariable} object
     */
    public WatchedVariable createWatchedVariableForVariableExtension(PVariable extensionRef,
            WatchedVariable parentVariable)
    {
        // Picks the first instance of the extension whose path matches the extended variable's
        // fully qualified name, and returns null if none produces a variable. The extended
        // variable must have a non-empty instance path.
        List<IPlatformInstanceTreeNode> nodes = DebugInstanceTreeOrganiser
                .getInstance_2()
                .getTreeNodes(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), extensionRef, null,
                        false);

        Iterator<IPlatformInstanceTreeNode> descElemNameItr = nodes.iterator();
        while (descElemNameItr.hasNext())
        {
            IPlatformInstanceTreeNode node = descElemNameItr.next();
            // Get the IPath from the this node
            String path = InstanceTreeUtils.getInstance().getInstancePathWithRTPName(node);
            String fqvn = parentVariable.getFullyQualifiedName();
            if (DebugLogicUtilities.checkIfPathAndFqvnMatch(path, fqvn))
            {
                // the matching node has been found, create its watched variable

                WatchedVariable extensionVariable = null;

                // For _PASMULTI paths, the extension is built from the bean returned by the watch
                // service and its supported services come from the tree node. Other paths build it
                // from the instance tree with the extended variable as parent.
                if (parentVariable.getInstancePath().get(0).equalsIgnoreCase(this._PASMULTI))
                {

                    IVariableWatchService service = (IVariableWatchService) PASServicePlugin
                            .getPASService(IVariableWatchService.class.getName());
                    WatchedVariableBean bean = service.getWatchedVariable(path, false);
                    if (bean != null)
                    {
                        extensionVariable = VariableWatchLogicControl.createWatchedVariableFromBean(parentVariable,
                                bean);
                        IInstanceTreeNode inode = (IInstanceTreeNode) node.getNode();
                        ServicesSupportedVisitor serviceVisitor = new ServicesSupportedVisitor();
                        inode.getASTNode().apply(serviceVisitor);
                        extensionVariable.setServicesSupported(serviceVisitor.getService(node));
                    }
                }
                else
                {
                    extensionVariable = createWatchedVariables(node, parentVariable);
                }
                if (extensionVariable != null)
                {
                    return extensionVariable;
                }
            }
        }
        return null;
    }

    /**
     * Return the watched variable from the bean.
     * 
     * @param parentVariable
     * @param bean
     * @return
     */
    public static WatchedVariable createWatchedVariableFromBean(WatchedVariable parentVariable,
            WatchedVariableBean bean)
    {
        // Builds the variable and, recursively, its children from the bean. The trigger is
        // inherited from parentVariable, which must be non-null, and a null fully qualified name
        // is stored as "".
        WatchedVariable var = null;
        if (bean != null)
        {
            var = ModelFactoryImpl.init().createWatchedVariable();
            var.setFullyQualifiedName(bean.getFullyQualifiedName());

            if (var.getFullyQualifiedName() == null)
            {
                var.setFullyQualifiedName("");
            }

            var.setVarName(bean.getVarName());

            var.setType(bean.getType());

            var.getInstancePath().addAll(bean.getInstancePath());

            var.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
            var.setTrigger(parentVariable.getTrigger());
            var.setParent(parentVariable);
            for (WatchedVariableBean child : bean.getChildren())
            {
                WatchedVariable newChild = VariableWatchLogicControl.createWatchedVariableFromBean(var, child);

                var.getChildren().add(newChild);
                newChild.setParent(var);

            }
        }

        return var;
    }

    // Accessor to the lists
    /**
     * If the lists are null then attempt to load. If not there then return null.
     * 
     * @return All {@link WatchList} instances that are in the model
     */
    public List<WatchList> getLists()
    {
        // Loads the root from the active project on first use. It stays null when there is no
        // active project or the project has no model.
        if (this._watchLists == null)
        {

            // Load the lists from the persisted model.
            IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            if (project != null)
            {
                loadStoredLists(project);
            }

        }

        // If there are lists then return them... else null
        if (this._watchLists != null)
        {
            return this._watchLists.getWLists();
        }
        else
        {
            return null;
        }
    }

    /**
     * Loads the lists stored in the project.
     * 
     * @param pasProject The project to load from
     */
    public void loadStoredLists(IPasProject pasProject)
    {
        Project project = pasProject.getModel();
        if (project != null)
        {
            // The first stored root is used. If none exists, one is created, added to the project
            // and saved.
            List<?> savedRoot = project.getAllChildren(WatchListRootImpl.class);
            if (!savedRoot.isEmpty())
            {
                // We have a stored root so lets use this.
                setWatchListRoot((WatchListRoot) savedRoot.get(0));
            }
            else
            {
                // As we have no stored root we must create one and persist it.
                WatchListRoot watchListRoot = ModelFactoryImpl.init().createWatchListRoot();
                setWatchListRoot(watchListRoot);
                IEC1131TEDUtils.addToProject(project, watchListRoot);
                VariableWatchResourceFileUtils.saveToProject(watchListRoot);
            }

            // Stored fully qualified names are refreshed from the global name service after every
            // load.
            List<WatchedVariable> WatchedVariables = getAllWatchedVariablesIncludingNestedVariables();
            refreshFQDNs(WatchedVariables, pasProject);
        }
    }

    /**
     * loop through all the watched variables and refresh their FQDN's from the global name service
     * 
     * @param allChildren
     * @param pasProject
     */
    private void refreshFQDNs(List<WatchedVariable> allChildren, IPasProject pasProject)
    {
        final List<WatchedVariable> allChildrenCopy = allChildren;
        // Runs the operation directly on the project's editing domain, not through the workspace
        // operation history.
        IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
                "refreshFQDNs")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                for (WatchedVariable var : allChildrenCopy)
                {
                    // A variable kept by an IEC 61131 link takes its instance path and name from the
                    // debug instance tree when the lists are synchronised (DebugSyncWorker).
                    if (var.getLink() != null && var.getLink().getDomain() == Link.Domain.IEC1131)
                    {
                        continue;
                    }
                    // _PASMULTI paths keep the stored name. All other variables take the name from
                    // the global name service.
                    if (!var.getInstancePath().isEmpty()
                            && var.getInstancePath().get(0).equals(_PASMULTI))
                    {
                        continue;
                    }
                    String gnsFQDN = GlobalNameService.getFullyQualifiedVariableName(var.getInstancePath());
                    var.setFullyQualifiedName(gnsFQDN);
                }

                return Status.OK_STATUS;
            }
        };
        try
        {
            operation.execute(null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Set the WatchList to be used. This is where the persistent lists are stored
     * 
     * @param watchListRoot The root of the persistent WatchList model
     */
    public void setWatchListRoot(WatchListRoot watchListRoot)
    {
        // The factory is given the same root, so both read the same lists.
        this._watchLists = watchListRoot;

        // And set this model root in the lists factory
        WatchListFactory.getInstance().setListsRoot(this._watchLists);
    }

    /**
     * Method used to get the watched variable with the id.
     * 
     * @param id ID of the watched variable to be loaded.
     * @return
     */
    public WatchedVariable getWatchedVariable(String id)
    {
        // Searches top-level variables only, so nested children are never found by id. Requires
        // the root to be loaded.
        Iterator<WatchList> listIterator = this._watchLists.getWLists().iterator();
        while (listIterator.hasNext())
        {
            WatchList list = listIterator.next();
            Iterator<WatchedVariable> varIterator = list.getVariables().iterator();
            while (varIterator.hasNext())
            {
                WatchedVariable var = varIterator.next();
                if (var.getId().equals(id))
                {
                    return var;
                }
            }
        }
        return null;
    }

    /**
     * @return every WatchedVariable in the model. Children of WatchedVariable will not be included, only top level
     */
    public List<WatchedVariable> getAllWatchedVariablesExcludingNestedVariables()
    {
        List<WatchedVariable> variables = new ArrayList<WatchedVariable>();
        if (this._watchLists != null)
        {
            for (WatchList list : this._watchLists.getWLists())
            {
                variables.addAll(list.getVariables());
            }
        }
        return variables;
    }

    /**
     * @return every WatchedVariable in the model.The variables are flattening to one level by iterating through each
     * list
     */
    public List<WatchedVariable> getAllWatchedVariablesIncludingNestedVariables()
    {
        // Each list contributes its top-level variables first and then every nested variable,
        // flattened into one level.
        List<WatchedVariable> variables = new ArrayList<WatchedVariable>();

        List<PBaseObject> nestedObjects = new ArrayList<PBaseObject>();
        if (this._watchLists != null)
        {
            for (WatchList list : this._watchLists.getWLists())
            {
                List<WatchedVariable> listVars = new ArrayList<WatchedVariable>();
                listVars = list.getVariables();
                variables.addAll(listVars);
                // check if each top level variable has nested children and flatten to one level
                for (WatchedVariable nestedVariable : listVars)
                {
                    nestedObjects = nestedVariable.getAllNestedChildren(nestedVariable.getClass());
                    for (PBaseObject obj : nestedObjects)
                    {
                        if (obj instanceof WatchedVariable)
                        {
                            variables.add((WatchedVariable) obj);
                        }
                    }
                }
            }
        }
        return variables;
    }

    /**
     * @return every WatchedVariable in the model.The variables are flattened to one level by iterating through each list
     *         in case of sync and connection recovery
     */
    public List<WatchedVariable> getAllWatchedVariablesIncludingNestedVariablesForSync(
            LogicUtils.WatchListFilter watchListFilters)
    {
        List<WatchedVariable> variables = new ArrayList<WatchedVariable>();

        if (this._watchLists != null)
        {
            List<WatchList> watchlists = this._watchLists.getWLists();
            variables = getWatchedVariablesIncludingNestedVariablesForSync(watchlists, watchListFilters);
        }

        return variables;
    }

    /**
     * @return every WatchedVariable in the model.The variables are flattened to one level by iterating through each list
     *         for the sync status check
     * @param watchListFilter
     */
    public List<WatchedVariable> getWatchedVariablesIncludingNestedVariablesForSync(List<WatchList> watchLists,
            LogicUtils.WatchListFilter watchListFilter)
    {
        List<WatchedVariable> allVariables = new ArrayList<WatchedVariable>();

        for (WatchList list : watchLists)
        {
            // The DPD filter leaves out powerflow lists entirely.
            if ((watchListFilter == LogicUtils.WatchListFilter.FILTER_DPDVAR) && list.isIsPowerflow())
            {
                continue;
            }

            List<WatchedVariable> listVars = new ArrayList<WatchedVariable>();
            listVars = list.getVariables();
            List<WatchedVariable> variables = this.getWatchedVariablesIncludingNestedVariablesForSync(listVars);
            allVariables.addAll(variables);
        }
        return allVariables;
    }

    /**
     * Check if each top level variable has nested children and flatten them to one level
     * 
     * @param watchVars
     * @return
     */
    public List<WatchedVariable> getWatchedVariablesIncludingNestedVariablesForSync(List<WatchedVariable> watchVars)
    {
        List<PBaseObject> nestedObjects = new ArrayList<PBaseObject>();
        List<WatchedVariable> variables = new ArrayList<WatchedVariable>();

        for (WatchedVariable nestedVariable : watchVars)
        {

            variables.add(nestedVariable);
            // Exclude the nested variables of an array type from sync check
            if (nestedVariable.getType().toUpperCase().indexOf("ARRAY") == -1)
            {
                nestedObjects = nestedVariable.getAllNestedChildren(nestedVariable.getClass());

                for (PBaseObject obj : nestedObjects)
                {
                    if (obj instanceof WatchedVariable)
                    {
                        variables.add((WatchedVariable) obj);
                    }
                }
            }
        }
        return variables;
    }

    /**
     * Gets a collection of Watched Variables for the instance path from all all loaded lists
     * 
     * @param rawInstancePath
     * @return
     */
    public List<WatchedVariable> getWatchedVariableForInstancePath(List<String> rawInstancePath)
    {
        List<WatchedVariable> matchingVars = new ArrayList<WatchedVariable>();
        List<WatchedVariable> variables = getAllWatchedVariablesIncludingNestedVariables();
        for (WatchedVariable variable : variables)
        {
            // Exact, case-sensitive comparison of raw paths, including nested variables. The same
            // path can match in several lists.
            if (variable.getInstancePath().equals(rawInstancePath))
            {
                matchingVars.add(variable);
            }
        }
        return matchingVars;

    }

    /**
     * Gets the WatchedVariable with the specified instance path. The instancePath should be in GUI format.
     * 
     * @param instancePath
     * @return
     */
    public WatchedVariable getWatchedVariableForGUIInstancePath(List<String> instancePath)
    {
        // Searches top-level variables only and compares the string forms of the paths, ignoring
        // case.
        List<WatchedVariable> variables = getAllWatchedVariablesExcludingNestedVariables();
        String rawPath = DebugLogicUtilities.transformGUIIPathToIPath(instancePath).toString();
        for (WatchedVariable variable : variables)
        {
            String varPath = variable.getInstancePath().toString();
            if (rawPath.equalsIgnoreCase(varPath))
            {
                return variable;
            }
        }
        return null;

    }

    /**
     * Create a new list and add it to the Watch lists
     * 
     * @param name the name of the new list
     * @return The created list
     */
    public WatchList newList(String name)
    {
        // No check for an existing list with the same name. When no root is loaded, the list is
        // returned without being added.
        WatchList new_list = ModelFactoryImpl.init().createWatchList();
        new_list.setListName(name);

        // Issue a transaction to add this to the model and then persist i.e. save.
        addList(new_list);
        return new_list;
    }

    /**
     * Method removeList.
     * 
     * @param listName - a name of a list which has to removed
     */
    public void removeList(String listName)
    {
        List<WatchList> watchLists = this._watchLists.getWLists();
        WatchList targetWatchList = null;
        synchronized (watchLists)
        {
            // Iterates over a copy. If several lists share the name, only the last one is removed.
            for (WatchList watchList : new ArrayList<WatchList>(this._watchLists.getWLists()))
            {
                if (watchList.getListName().equals(listName))
                {
                    targetWatchList = watchList;
                }
            }
        }

        if (targetWatchList != null)
        {
            removeList(targetWatchList);
        }
    }

    /**
     * Method removeList.
     * 
     * @param list - the list which has to removed
     */
    public void removeList(final WatchList list)
    {

        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Remove Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // The container is read inside the transaction, so the list must still be in a
                // WatchListRoot.
                WatchListRoot container = (WatchListRoot) list.eContainer();
                List<WatchList> watchLists = container.getWLists();
                synchronized (watchLists)
                {
                    // remove list from target
                    watchLists.remove(list);
                }
                // At this point the WatchList entry has been removed and this code is run in a transaction so save the
                // list
                VariableWatchResourceFileUtils.saveToProject(container);
                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Remove watched variables from any list they are in
     * 
     * @param variables the watched variables to remove
     */
    public void removeVariables(final List<WatchedVariable> variables)
    {
        final List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
        for (final WatchList list : this._watchLists.getWLists())
        {
            // search for the variable in the list
            for (WatchedVariable variable : variables)
            {
                // Only top-level membership is checked, and each list gets its own transaction.
                if (list.getVariables().contains(variable))
                {
                    varsToRemove.add(variable);
                }
            }

            if (!varsToRemove.isEmpty())
            {
                IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils
                        .getWorkspaceEditingDomain(), "Remove Variable from Watch List")
                {
                    @Override
                    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
                    {
                        // remove all variables
                        list.getVariables().removeAll(varsToRemove);
                        // At this point the WatchList entry has been removed and this code is run in a transaction so
                        // save the
                        // list
                        VariableWatchResourceFileUtils.saveToProject((WatchListRoot) list.eContainer());
                        // Watching stops once a list becomes empty.
                        if (list.getVariables().isEmpty())
                        {
                            VariableWatchManager manager = WatchListFactory.getInstance()
                                    .getVariableWatchManagerForList(list.getId());
                            if (manager != null && manager.isWatching())
                            {
                                WatchListFactory.getInstance().stopWatchingList(list.getId());
                            }
                        }
                        return Status.OK_STATUS;
                    }
                };
                try
                {
                    PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
                }
                catch (ExecutionException e)
                {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
                // Cleared only after the operation has run, because the operation captures this
                // shared list.
                varsToRemove.clear();
            }
        }
    }

    /**
     * Remove a watched variable from the given list
     * 
     * @param current the watched variable to remove
     * @param data the list to remove it from
     */
    public void removeVariableFromList(final WatchedVariable current, final WatchList data)
    {

        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Remove from Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // remove variable
                data.getVariables().remove(current);

                // At this point the WatchList entry has been removed and this code is run in a transaction so save the
                // list
                VariableWatchResourceFileUtils.saveToProject((WatchListRoot) data.eContainer());
                if (data.getVariables().isEmpty())
                {
                    VariableWatchManager manager = WatchListFactory.getInstance()
                            .getVariableWatchManagerForList(data.getId());
                    if (manager != null && manager.isWatching())
                    {
                        WatchListFactory.getInstance().stopWatchingList(data.getId());
                    }
                }
                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * @param vars List<WatchedVariable>
     * @param data WatchList
     */
    public void removeVariablesFromList(final List<WatchedVariable> vars, final WatchList data)
    {

        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Remove from Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // removes variables from watchLists and its nested children
                data.getVariables().removeAll(vars);

                // Nested copies are removed as well. Each level runs its own operation inside this
                // one.
                for (WatchedVariable vv : data.getVariables())
                {
                    deleteForAllChildren(vv, vars);
                }
                // At this point the WatchList entry has been removed and this code is run in a transaction so save the
                // list
                VariableWatchResourceFileUtils.saveToProject((WatchListRoot) data.eContainer());

                if (data.getVariables().isEmpty())
                {
                    VariableWatchManager manager = WatchListFactory.getInstance()
                            .getVariableWatchManagerForList(data.getId());
                    if (manager != null && manager.isWatching())
                    {
                        WatchListFactory.getInstance().stopWatchingList(data.getId());
                    }
                }
                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Recursively removes the given variables from the nested children of the parent.
     * 
     * @param parent the object whose children are searched
     * @param vars the watched variables to remove
     */
    private void deleteForAllChildren(final PBaseObject parent, final List<WatchedVariable> vars)
    {
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Remove from Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Removes matches at this level, then recurses into every child that has children.
                parent.getChildren().removeAll(vars);
                List<PBaseObject> iList = parent.getChildren();
                for (PBaseObject vv : iList)
                {
                    if (!vv.getChildren().isEmpty())
                        deleteForAllChildren(vv, vars);

                }

                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Moves a variable to the given index within its list. A negative index moves it to the end.
     * 
     * @param variable The variable to move
     * @param watchList The {@link WatchList} containing the variable
     * @param index The new position
     */
    public void moveVariableInSameList(final WatchedVariable variable, final WatchList watchList, final int index)
    {
        final List<WatchedVariable> variables = watchList.getVariables();
        // A variable not in this list is ignored. The index counts positions after the variable
        // has been removed.
        if (!variables.contains(variable))
        {
            return;
        }
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Move Variable within a Watch List")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                watchList.getVariables().remove(variable);
                if (index < 0)
                {
                    watchList.addVariable(variable);
                }
                else
                {
                    watchList.addVariable(variable, index);
                }
                // At this point the WatchList entry has been moved and this code is run in a transaction so save the
                // list
                VariableWatchResourceFileUtils.saveToProject((WatchListRoot) watchList.eContainer());

                return Status.OK_STATUS;
            }
        };
        try
        {
            PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /***
     * Method to delete powerflow lists
     * 
     * @param pasProject
     */
    public void removePowerflowLists(IPasProject pasProject)
    {
        List<WatchList> toRemove = new ArrayList<WatchList>();
        // Lists are collected first, since removeList changes the list of lists being iterated.
        for (WatchList list : this._watchLists.getWLists())
        {
            if (list.isIsPowerflow())
            {
                toRemove.add(list);
            }
        }
        for (WatchList list : toRemove)
        {
            removeList(list);
        }
    }

    /**
     * @return the watch lists
     */
    public List<WatchList> getWLists()
    {
        return this._watchLists.getWLists();
    }

    public void performVariableListSyncCheck()
    {
        // Includes powerflow lists, because no filter is applied.
        DebugSyncWorker.getInstance().performGeneralSyncAgainstInstanceTree(
                getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                        LogicUtils.WatchListFilter.FILTER_NONE),
                DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), true);
    }

    /**
     * Method to get all the instancetreeNode corresponding to the iTreeChildrenNode and watchedVar
     * 
     * @param newVar - watchedVariable
     * @param interestedNodes The node whose children are searched
     * @param nodesAddToDDTList - instancetree Node list
     */
    public void getITInfoFromControl(WatchedVariable newVar, IPlatformInstanceTreeNode interestedNodes,
            ArrayList<IInstanceTreeNode> nodesAddToDDTList)
    {
        // Depth-first over all descendants. Every node whose fully qualified name matches,
        // ignoring case, is collected, and a node is checked before its children.
        for (IPlatformInstanceTreeNode inter : interestedNodes.getChildren())
        {
            if (inter.getNode() instanceof IInstanceTreeNode)
            {
                // Get the IPath from the this node
                String instancePaths = InstanceTreeUtils.getInstance().getInstancePath(inter);
                instancePaths = DebugLogicUtilities.transformGUIIPathToIPath(instancePaths);

                // transform the iPath into a fully qualified name for comparison with variable force objects
                List<String> instancePathList = InstancePathUtilities.getInstancePathArray(instancePaths);
                String fqvn = DebugLogicUtilities.getFullyQualifiedVariableName(instancePathList);
                if (newVar.getFullyQualifiedName().equalsIgnoreCase(fqvn))
                {
                    IInstanceTreeNode node = ((IInstanceTreeNode) inter.getNode());
                    nodesAddToDDTList.add(node);
                }
            }
            // if the node has some children then check for those children node and process them.
            if (!inter.getChildren().isEmpty())
            {
                getITInfoFromControl(newVar, inter, nodesAddToDDTList);
            }

        }
    }


    /**
     * @return the first watch list of that name (case-sensitive), or null if there is none
     */
    public WatchList getNamedWList(String listName)
    {
        List<WatchList> lists = getLists();
        if (lists != null && listName != null)
        {
            for (WatchList list : lists)
            {
                if (listName.equals(list.getListName()))
                {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * @return the watch list with that id, or null if there is none
     */
    public WatchList getWListByID(String listID)
    {
        List<WatchList> lists = getLists();
        if (lists != null && listID != null)
        {
            for (WatchList list : lists)
            {
                if (listID.equals(list.getId()))
                {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * @return the variables of the list, each followed by its nested variables, flattened to one
     *         level
     */
    public List<WatchedVariable> getAllWatchedVariablesIncludingNestedVariablesForList(WatchList list)
    {
        List<WatchedVariable> variables = new ArrayList<WatchedVariable>();
        for (WatchedVariable variable : list.getVariables())
        {
            variables.add(variable);
            for (Object obj : variable.getAllNestedChildren(WatchedVariableImpl.class))
            {
                if (obj instanceof WatchedVariable)
                {
                    variables.add((WatchedVariable) obj);
                }
            }
        }
        return variables;
    }

    /**
     * Adds the variables to the list of that name, which is created if it doesn't exist.
     */
    public void addWVToList(String listName, List<WatchedVariable> vars)
    {
        WatchList list = getNamedWList(listName);
        if (list == null)
        {
            list = newList(listName);
        }
        for (WatchedVariable var : vars)
        {
            addVariableToWatchList(var, list);
        }
    }

    /**
     * Creates the watched variables for the variable the link names and adds them to the list of
     * that name (created if it doesn't exist).
     * 
     * @return the added variables, null if the link names no variable of the instance tree
     */
    public List<WatchedVariable> createVariableInList(Link link, String listName, IPasProject pasProject)
    {
        IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
        IPlatformInstanceTreeNode node = root == null ? null : PITUtils.findNodeBasedOnLink(root, link);
        List<WatchedVariable> vars = node instanceof IEC1131InstanceTreeNode
                ? Collections.singletonList(createWatchedVariable((IEC1131InstanceTreeNode) node, link, root))
                : createWatchedVariable(link, null);
        if (vars != null && !vars.isEmpty())
        {
            addWVToList(listName, vars);
        }
        return vars;
    }

    /**
     * The watched variable of an IEC 61131 instance tree node: its link and type and, for the watch
     * requests, the instance path of the node in the debug instance tree with its fully qualified
     * name.
     */
    private WatchedVariable createWatchedVariable(IEC1131InstanceTreeNode node, Link link, IPlatformInstanceTreeNode root)
    {
        WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
        var.setLink(link);
        var.setType(node.getTypeName());
        var.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
        if (var.getType().toUpperCase().contains("BOOL"))
        {
            var.getDisplayedFormat().setFormat(FormatTypes.BOOL);
        }
        setDebugInstancePath(var, root);
        setVWVariableAttributes(node, var);
        return var;
    }

    /**
     * Gives a watched variable kept by an IEC 61131 link the instance path of the node with that
     * link in the debug instance tree, in place of the one its link gives, and the fully qualified
     * name of that path.
     * 
     * @return false when the tree holds no node with the link
     */
    public static boolean setDebugInstancePath(WatchedVariable var, IPlatformInstanceTreeNode root)
    {
        IPlatformInstanceTreeNode node = root == null ? null : PITUtils.findNodeBasedOnLink(root, var.getLink());
        if (node == null)
        {
            return false;
        }
        List<String> iPath = DebugLogicUtilities.transformGUIIPathToIPath(DebugLogicUtilities.stringToArray(InstanceTreeUtils.getInstance().getInstancePath(node)));
        var.getInstancePath().clear();
        var.getInstancePath().addAll(iPath);
        var.setFullyQualifiedName(DebugLogicUtilities.getFullyQualifiedVariableName(iPath));
        return true;
    }

    /**
     * Removes from the list the variables that lie under the link (a power flow list holds the
     * variables of one POU instance), so the list can be filled anew.
     */
    public void clearVariableList(IPlatformInstanceTreeNode root, WatchList list, Link link)
    {
        List<WatchedVariable> toRemove = new ArrayList<WatchedVariable>();
        for (WatchedVariable var : list.getVariables())
        {
            if (link == null || (var.getLink() != null && var.getLink().startsWith(link)))
            {
                toRemove.add(var);
            }
        }
        if (!toRemove.isEmpty())
        {
            removeVariablesFromList(toRemove, list);
        }
    }

    /**
     * Sets the attributes a watched variable takes from its instance tree node: the IO type and
     * the services (control, force) supported.
     */
    public static void setVWVariableAttributes(IPlatformInstanceTreeNode iTreeNode, WatchedVariable var)
    {
        Node astNode = iTreeNode.getNode() instanceof IInstanceTreeNode ? ((IInstanceTreeNode) iTreeNode.getNode()).getASTNode()
                : iTreeNode.getNode() instanceof IITNode ? ((IITNode) iTreeNode.getNode()).getASTNode() : null;
        if (astNode != null)
        {
            InputOutputVariableVisitor ioVisitor = new InputOutputVariableVisitor();
            astNode.apply(ioVisitor);
            var.setIoType(ioVisitor.getIOType());
            if (var.getIoType().equals(IOType.NONE) && var.getParent() instanceof WatchedVariable)
            {
                var.setIoType(((WatchedVariable) var.getParent()).getIoType());
            }
            ServicesSupportedVisitor serviceVisitor = new ServicesSupportedVisitor();
            astNode.apply(serviceVisitor);
            var.setServicesSupported(serviceVisitor.getService(iTreeNode));
        }
    }

    /**
     * @return a builder of the watched variable (with its children) for the instance tree node,
     *         else for the link
     */
    public WatchedVariableBuilder getWatchedVariableBuilder(IPlatformInstanceTreeNode node, Link link)
    {
        return new WatchedVariableBuilder(node, link);
    }

    /**
     * Builds the watched variable of an instance tree node, or of a link when the node is unknown.
     * The variable is not added to a list.
     */
    public class WatchedVariableBuilder
    {
        private final IPlatformInstanceTreeNode _node;

        private final Link _link;

        WatchedVariableBuilder(IPlatformInstanceTreeNode node, Link link)
        {
            _node = node;
            _link = link;
        }

        /**
         * @return the variable, null when neither the node nor the link give one
         */
        public WatchedVariable build(IPasProject pasProject)
        {
            WatchedVariable variable = null;
            if (_node != null)
            {
                variable = createWatchedVariable(_node);
            }
            if (variable == null && _link != null)
            {
                List<WatchedVariable> vars = createWatchedVariable(_link, null);
                if (vars != null && !vars.isEmpty())
                {
                    variable = vars.get(0);
                }
            }
            if (variable != null && variable.getLink() == null && _link != null)
            {
                variable.setLink(_link);
            }
            return variable;
        }
    }
}
