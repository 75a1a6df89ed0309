package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/***************************************************************************************/
/**
 * 
 * Collect variables which could be involved in a PasConnect block
 *
 */
public class PasConnectVarCollector extends PlatformInstanceTreeVisitor
{
    private final Collection<IEC1131InstanceTreeNode> _vars = new ArrayList<IEC1131InstanceTreeNode>();

    public PasConnectVarCollector(IPasProject project_p)
    {
        PasConnVariableFilter filter = new PasConnVariableFilter(project_p); 
        addFilter(filter);
    }

    
    /***************************************************************************************/
    /**
     * Add the node to the collection unless it is filtered out.
     */
   @Override
   public void visit(PlatformInstanceTreeNode node_p)
    {
        if( !filtered(node_p) )
        {
            // The cast relies on the registered PasConnVariableFilter, whose select rejects every
            // node that is not an IEC1131InstanceTreeNode.
            IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) node_p;
            _vars.add(itNode);
        }
        // Children are visited whether or not this node was accepted, so accepted variables below
        // a rejected node are still collected.
        super.visit(node_p);
    }
    
    
    /***************************************************************************************/
    /**
     * Get all instance tree nodes that were encountered and that passed the filter
     * @return the nodes which represent the collection elements, immutable
     */
    public Collection<IEC1131InstanceTreeNode> getVars()
    {
        // This is a read-only view of the live list, so nodes added by later visits show up in it.
        return Collections.unmodifiableCollection( _vars );
    }
}
