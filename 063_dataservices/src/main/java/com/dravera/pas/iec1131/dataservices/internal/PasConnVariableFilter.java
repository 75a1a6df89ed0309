/*
 * Decides, node by node, whether an instance tree node stands for a variable that can be
 * connected. It rejects anything that is not an IEC 1131 node. It also rejects variables in an
 * external variable context, unlocated variables, aggregate types and extended variables, plus
 * located inputs that the project's mapper reports as internally mapped. The checks run in that
 * order, and the first failing one returns false.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.resources.IPasProject;

/***************************************************************************************/
/**
 * Filter to locate instance tree nodes attached to Variables which are expected
 * to be connectable to the PasConnect editor
 *  
 */
public class PasConnVariableFilter implements IPITFilter
{
    final IPasProject _project;

    /**
     * One context getter is shared by all select calls, so it must be reset for each node, or
     * context found for the previous node would carry over.
     */
    private final VarContextGetter _vcg = new VarContextGetter();

    public PasConnVariableFilter(IPasProject project_p)
    {
        _project = project_p;
    }

    
    /***************************************************************************************/
    /**
     * Select node that represents a variable that could control or observe an aspect
     * of the platform
     */
   public boolean select(Object parentNode_p, Object node_p)
    {
        if( !(node_p instanceof IEC1131InstanceTreeNode ))
        {
            return false;
        }
        IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) node_p;
        // The node's payload is cast to ITNode, so other payload types would fail here.
        final Node var = ((ITNode) itNode.getNode()).getASTNode();
        _vcg.reset();
        //        determine the variable context
        var.parent().apply(_vcg);
        // The context comes from the variable's parent node, the section that declares it.
        if( _vcg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR )
        {
            return false;
        }
        
        if( !_vcg.isLocatedVariable(var) )
        {
            return false;
        }

        // A new type getter is made for each call, bound to the variable's own AST controller.
        ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(var.getAstControllerFor());
        var.apply( typeGetter  );
        // no aggregate type?
        if( typeGetter.getAggregateType() != null )
        {
            return false;
        }
        if( _vcg.isExtendedVariable(var) )
        {
            return false;
        }

        // check mapping constraints
        if( _vcg.isLocatedInputVariable(var) )
        {
            // The mapping check applies only to located inputs; other located variables that pass
            // the earlier checks are accepted without it.
            if( MapperFactory.getMapper(_project).isInternallyMapped(itNode.getLink()) )
            {
                return false;
            }
        }

        
        return true;
    }
}
