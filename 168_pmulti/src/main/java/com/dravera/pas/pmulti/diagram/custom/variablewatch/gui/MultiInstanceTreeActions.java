/*
 * Supplies the multi-domain actions for the instance tree: adding to the watch list and checking
 * whether that is allowed, navigating to a block, allowing drags, giving the instance path text
 * and setting the tree's initial expansion. addToWatchList gathers either the node's model object
 * or the tree node itself into a list and runs an AddToVarListAction on it. canAddToWatchList
 * decides from the link domain and the node kind, asking the shared PmultiVwController whether a
 * block or interface is watchable, and canDragNode reuses that answer. setInitialState walks the
 * SWT tree items recursively and expands group nodes until it reaches a multi node that carries a
 * model object.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.AddToVarListAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Represents the Multi-specific actions for the instance tree.
 */
public class MultiInstanceTreeActions implements IInstanceTreeActions {


    /**
     * @{inheritDoc
     */
    public List<PBaseObject> createWatchedVariable(Link link) {
        // Delegates to the singleton watch controller, which builds the watched objects from the
        // link.
        return PmultiVwController.getInstance().createWatchedVariable(link);
    }

    /**
     * @{inheritDoc
     */
    public void addToWatchList(IPlatformInstanceTreeNode node) {
        // applyFilter becomes true for block instances, interface instances and MultiDomainObject
        // nodes; showNestedUDLEPOUs becomes true only when the node wraps an IITNode.
        boolean applyFilter = false;
        boolean showNestedUDLEPOUs = false;
        Object o = node.getNode();
        List<Object> varList = new ArrayList<Object>();

        if (o instanceof TBlockInstance) {
            varList.add(o);
            applyFilter = true;
        } else if (o instanceof TInterfaceInstance) {
            varList.add(o);
            applyFilter = true;
        } else {
            // add only if we have last block containing it
            TBlockInstance blockInstance = BlockInstanceUtils.getLastBlockForNode(node);
            // Here the tree node itself is added, not its model object, and only when a containing
            // block instance exists and the node is a multi tree node or wraps an IITNode.
            if (varList.isEmpty() && (node instanceof MultiInstanceTreeNode || node.getNode() instanceof IITNode) && blockInstance != null) {
                varList.add(node);
            }

            if (o instanceof MultiDomainObject) {
                applyFilter = true;
            }

            if (node.getNode() instanceof IITNode) {
                showNestedUDLEPOUs = true;
            }
        }

        // When nothing was collected, for example a plain node with no containing block, no action
        // runs.
        if (!varList.isEmpty()) {
            AddToVarListAction action = new AddToVarListAction(varList, applyFilter, showNestedUDLEPOUs);
            action.run(null);
        }
    }

    /**
     * @{inheritDoc
     */
    public boolean canAddToWatchList(IPlatformInstanceTreeNode node) {

        boolean isAllowed = false;

        // The result stays false when the node has no link or its link is not in the MULTI domain.
        if (node.getLink() != null) {
            if (node.getLink().getDomain().equals(Link.Domain.MULTI)) {
                // A compound IEC 1131 node is allowed only when its AST declaration node is a
                // PVariable that DebugLogicUtilities reports as watchable.
                if (node.getLink().isCompound() && node instanceof IEC1131InstanceTreeNode) {
                    // check for UDT structure variables
                    TextNode astNode = ((IEC1131InstanceTreeNode) node).getAstVariabldeDeclNodeFor(true);
                    if ((Object) astNode instanceof PVariable) {
                        isAllowed = DebugLogicUtilities.isWatchableVar(astNode);
                    }
                }
                // When the node is also a MultiInstanceTreeNode resolving to an interface or block
                // instance, that result replaces the compound check's.
                if (node instanceof MultiInstanceTreeNode) {
                    Object nodeElement = node.getNode();
                    if (nodeElement instanceof MultiDomainObject) {
                        MultiDomainObject mdo = (MultiDomainObject) nodeElement;
                        // A domain object without its own instance, such as a sub-variable, takes
                        // the instance of its MultiDomainObject parent.
                        if (mdo.getInstance() == null && mdo.getVariableParent() instanceof MultiDomainObject) {
                            nodeElement = ((MultiDomainObject) mdo.getVariableParent()).getInstance();
                        } else {
                            nodeElement = mdo.getInstance();
                        }
                    }
                    if (nodeElement instanceof TInterfaceInstance) {
                        TInterfaceInstance tii = (TInterfaceInstance) nodeElement;

                        isAllowed = PmultiVwController.getInstance().isInterfaceWatchable(tii,
                                true);
                    } else if (nodeElement instanceof TBlockInstance) {
                        TBlockInstance blockInstance = (TBlockInstance) nodeElement;
                        isAllowed = PmultiVwController.getInstance().isBlockWatchable(blockInstance);
                    }
                }
            }

        }
        return isAllowed;
    }

    /**
     * @{inheritDoc
     */
    public void goTo(IPlatformInstanceTreeNode node) {
        new OpenComponentBlockAction().open(node);
    }

    /**
     * @{inheritDoc
     */
    public boolean canGoTo(IPlatformInstanceTreeNode node) {
        Boolean canGo = false;
        // Navigation is possible for an IMInterface with aspect ID 5 or for any ITInstance.
        if (node.getNode() instanceof IMInterface && ((IMInterface) node.getNode()).getAspectID() == 5) {
            canGo = true;
        }
        canGo = canGo || node.getNode() instanceof ITInstance;

        return canGo;
    }

    /**
     * @{inheritDoc
     */
    public void collapseNodes(TreeViewer viewer, IPlatformInstanceTreeNode root) {

    }

    /**
     * @{inheritDoc
     */
    public void setInitialState(TreeViewer viewer, IPlatformInstanceTreeNode root, Object context) {

        Tree tree = viewer.getTree();
        TreeItem[] treeItems = tree.getItems();

        expandTreeItems(viewer, treeItems, root.getLabel());
    }

    private void expandTreeItems(TreeViewer viewer, TreeItem[] treeItems, String projectName) {

        for (int i = 0; i < treeItems.length; i++) {
            TreeItem treeItem = treeItems[i];
            // Assumes that each item's data is an IPlatformInstanceTreeNode; items without data
            // are skipped.
            IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem.getData();
            if (node != null) {
                if (node instanceof MultiInstanceTreeNode) {
                    if (node.getNode() != null) {
                        // Reaching a multi node that holds a model object ends the whole loop, so
                        // remaining siblings at this level are not expanded either.
                        return;
                    }

                    // Expands two levels first, so that the child items exist before the recursion
                    // reads them.
                    viewer.expandToLevel(node, 2);
                    expandTreeItems(viewer, treeItem.getItems(), projectName);
                } else {
                    // A non-multi node is expanded one level only when it is a model-less group
                    // whose first child is a folder or multi node.
                    if (node.getNode() == null && node.getChildren() != null && !node.getChildren().isEmpty()
                            && (node.getChildren().get(0) instanceof GUIFolderNode || node.getChildren().get(0) instanceof MultiInstanceTreeNode)) {
                        viewer.expandToLevel(node, 1);
                        expandTreeItems(viewer, treeItem.getItems(), projectName);
                    }
                }

            }
        }
    }

    /**
     * @{inheritDoc
     */
    public String getInstancePath(IPlatformInstanceTreeNode node) {
        // Requires that the node has a link; the path is that link's string form.
        return node.getLink().toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canDragNode(IPlatformInstanceTreeNode node) {
        // Dragging is allowed exactly when adding to the watch list is allowed.
        return canAddToWatchList(node);
    }
}
