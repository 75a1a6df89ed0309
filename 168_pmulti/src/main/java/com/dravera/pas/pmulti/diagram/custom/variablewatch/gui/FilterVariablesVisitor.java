/*
 * Walks a platform instance tree and, for each child that is a block instance or an aspect block,
 * resolves its execution type and filters that node's variables through the inherited filterVars.
 * It then continues the walk into the child. Only types that are IEC 61131 interfaces are
 * filtered, but every child is still descended into.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;

import org.eclipse.emf.ecore.EObject;

public class FilterVariablesVisitor extends com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor
{
    /**
     * Visits the children of the tree node to filter variables
     */
    public void visit(PlatformInstanceTreeNode node)
    {
        for (IPlatformInstanceTreeNode childNode : node.getChildren())
        {
            Object innerNode = childNode.getNode();

            // A block instance supplies its type directly, while an aspect block goes through its
            // type's domain object; either result reaches the private overload below.
            if (innerNode instanceof BlockInstance)
            {
                BlockInstance block = (BlockInstance) innerNode;
                IMExecutionType type = block.getTypeRef();
                filterVars(type, childNode);
            }
            else if (innerNode instanceof AspectBlock)
            {
                AspectBlock block = (AspectBlock) innerNode;
                EObject pou = block.getAbType().getDomainObject();
                filterVars(pou, childNode);
            }
            // Runs for every child, whatever its node type, so the walk reaches deeper levels of
            // the tree.
            childNode.apply(this);
        }
    }

    private void filterVars(EObject pou, IPlatformInstanceTreeNode pouNode)
    {
        //Only filter IEC 61131 execution types
        if ((pou instanceof IMInterface) && Validate1131Utility.is1131IMExecutionType((IMInterface) pou))
        {
            // Passes false as the third argument of the inherited overload.
            filterVars(((IMInterface) pou).getInterfaceName(), pouNode, false);
        }
    }
}
