/*
 * Builds the default instance tree and prunes it to the parts related to the context object. The
 * set of possible domain objects for the context comes from the delegating aspect controller.
 * foundFilterContext then walks the tree depth first, keeping nodes whose block POU or type name
 * is in that set and removing each subtree in which nothing matches. When the context is an
 * IEC1131 domain object, no pruning is done.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class POUOrganizerStrategy extends AbstractOrganizerStrategy<Object> {
 
    public POUOrganizerStrategy(Object context) {
        super(context);
    }

    @Override
    public IPlatformInstanceTreeNode getRoot() {
        // A null default tree is returned as it is, without pruning.
        IPlatformInstanceTreeNode root = createDefaultTree();

        // build filter context
        if (root != null) {
            Set<PObject> set = null;
            // Domain-object contexts skip pruning entirely, so the full default tree is returned
            // for them.
            if (getContext() instanceof IEC1131DomainObject) {
                // In this case, everything is allowed anywhere
                set = null;
            } else {
                // The context must be a PObject here because of the cast, and the returned set
                // drives all pruning below.
                set = DelegatingAspectController.getDefault().getPossibleDomainObjects((PObject) getContext());
                // The root's own result is ignored: even when nothing matches, the root is kept
                // and only its children are removed.
                foundFilterContext(root, set);
            }
        }
        return root;
    }

    /**
     * This is not an optimum solution. Some times it will filter nodes
     * wrongly as possible. This happens especially for UDT nodes, if two UDTs shares the name but
     * they are not the same. <br>
     * Improvement: maintain a filter mechanism for each interesting Link (instead of only type
     * filter)
     */
    private boolean foundFilterContext(IPlatformInstanceTreeNode node, Set<PObject> context) {
        // Returns true when this node or some descendant matches, and changes the tree by removing
        // each child whose subtree has no match.
        boolean isFound = false;

        // Matching depends on the node kind: block instances test their block's POU object for set
        // membership, while aspect blocks, ladder DDT interfaces, DDT interface instances and
        // IEC1131 nodes compare type names through checkSetByName.
        if (node.getNode() instanceof TBlockInstance) {
            TBlockInstance instance = (TBlockInstance) node.getNode();
            if (instance.getAbstractBlock() instanceof AspectBlock) {
                AspectBlock block = (AspectBlock) instance.getAbstractBlock();
                // true if 'block' is contained somewhere in 'context'
                isFound = context.contains(block.getPOU());
            }
        } else if (node.getNode() instanceof AspectBlock) {
            AspectBlock bl = (AspectBlock) node.getNode();
            isFound = checkSetByName(context, bl.getTypeName());
        } else if (isLadderDDT(node)) {
            IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)((BlockInterface) node.getNode()).getDatatype();
            isFound = checkSetByName(context, dataTypeUserDefined.getName());
        } else if (isBlockInterfaceDDT(node)) {
            TInterfaceInstance tInterfaceInstance = (TInterfaceInstance) node.getNode();
            IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) tInterfaceInstance.getBlockInterface().getDatatype();
            isFound = checkSetByName(context, dataTypeUserDefined.getName());
        } else if (node instanceof IEC1131InstanceTreeNode) {
            isFound = checkSetByName(context, ((IEC1131InstanceTreeNode) node).getTypeName());
        }

        // Children are only examined when this node did not match itself, so a matching node keeps
        // its whole subtree unpruned.
        if (!isFound && node.getChildren() != null) {
            // Iterates over a copy because removeChild changes the node's child list during the
            // loop.
            List<IPlatformInstanceTreeNode> children = new ArrayList<IPlatformInstanceTreeNode>(node.getChildren());
            for (IPlatformInstanceTreeNode child : children) {
                // Every child is visited even after a match, so non-matching siblings are still
                // removed; children A matching and B not matching leave only A and mark this node
                // found.
                if (foundFilterContext(child, context)) {
                    isFound = true;
                } else {
                    node.removeChild(child);
                }
            }
            // if one of the childs is found then the node is found
        }
        return isFound;
    }

    /**
     * Linear scan by exact, case-sensitive name; the set must not be null.
     */
    private boolean checkSetByName(Set<PObject> context, String name) {
        PObject obj = null;
        Iterator iterator = context.iterator();
        while (iterator.hasNext()) {
            obj = (PObject) iterator.next();
            if (obj.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True for a TInterfaceInstance whose block interface has a user-defined datatype that
     * StructUtils reports as a DDT.
     */
    private boolean isBlockInterfaceDDT(IPlatformInstanceTreeNode node) {
        if (node.getNode() instanceof TInterfaceInstance) {
            TInterfaceInstance tInterfaceInstance = (TInterfaceInstance) node.getNode();

            if (tInterfaceInstance.getBlockInterface().getDatatype() instanceof IfaceDataTypeUserDefined) {
                IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) tInterfaceInstance.getBlockInterface().getDatatype();
                return StructUtils.isDDT(dataTypeUserDefined);
            }
        }

        return false;
    }

    /**
     * The same test as isBlockInterfaceDDT, but for a node that holds a BlockInterface directly.
     */
    private boolean isLadderDDT(IPlatformInstanceTreeNode node) {
        if (node.getNode() instanceof BlockInterface) {
            if (((BlockInterface) node.getNode()).getDatatype() instanceof IfaceDataTypeUserDefined) {
                IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)((BlockInterface) node.getNode()).getDatatype();
                return StructUtils.isDDT(dataTypeUserDefined);
            }
        }
        return false;
    }
    
}
