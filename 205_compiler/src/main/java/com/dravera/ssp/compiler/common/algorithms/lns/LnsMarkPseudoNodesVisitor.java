/*
 * Records system variables with valid access information in a map keyed by their lower-cased
 * reference name. On each pseudo pou it copies the id stored on that node to the system variables
 * listed under the pou's name. The lookup finds only system variables this same instance has
 * already visited, so they must come earlier in the walk than the pseudo pou, or in an earlier
 * walk with this instance. Pseudo tasks are only flagged for deletion.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * This visitor passes the instance ids of pseudo pous to their system variables and marks the pseudo nodes for deletion.
 */
public class LnsMarkPseudoNodesVisitor extends ALnsVisitor
{
    private static Logger logger = Logger.getLogger(LnsMarkPseudoNodesVisitor.class);
    /**
     * Several system variables with the same reference name share one list.
     */
    private final HashMap<String, ArrayList<LnsSystemVariableNode>> systemVariablesByName = new HashMap<String, ArrayList<LnsSystemVariableNode>>();

    public LnsMarkPseudoNodesVisitor()
    {
    }

    /**
     * Adds the instance id to the system variables of the pou and marks the pou for deletion.
     */
    @Override
    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsPseudoPouNode)
    {
        // The flag is set before the lookup, so the pou is marked for deletion even when no system
        // variable matches.
        lnsPseudoPouNode.setDeleteFlag(true);
        ArrayList<LnsSystemVariableNode> systemVariables = systemVariablesByName.get(lnsPseudoPouNode.getName());
        if (systemVariables != null)
        {
            // Id set on the node beforehand, for example by visitPseudoPouNodeBegin of
            // LnsInstanceIdVisitorDyn; every variable in the list gets this same id.
            byte[] instIdOfPou = lnsPseudoPouNode.getInstanceID();
            for (LnsSystemVariableNode systemVariableNode : systemVariables)
            {
                logger.debug("Add instance id for system variable " + systemVariableNode.getName() + " of pou " + lnsPseudoPouNode.getName());
                systemVariableNode.setInstanceID(instIdOfPou);
            }

            return VisitorStateEnum.WORKING;
        }
        else
        {
            // A pseudo pou without matching system variables is recorded as an
            // InternalCompilerBackendException in the inherited errors list, and COMPLETE is
            // returned instead of WORKING.
            String message = "No system variable found for pseudo pou " + lnsPseudoPouNode.getName();
            errors.add(new InternalCompilerBackendException(message));
            return VisitorStateEnum.COMPLETE;
        }
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsPseudoTaskNode)
    {
        lnsPseudoTaskNode.setDeleteFlag(true);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode lnsSystemVariableNode)
    {
        String referenceName = lnsSystemVariableNode.getReferenceName().toLowerCase();
        // System variables without valid access information are never recorded and so never
        // receive an id here.
        if (lnsSystemVariableNode.isAccessInformationValid())
        {
            ArrayList<LnsSystemVariableNode> systemVariables = systemVariablesByName.get(referenceName);
            if (systemVariables == null)
                systemVariables = new ArrayList<LnsSystemVariableNode>();

            systemVariables.add(lnsSystemVariableNode);
            // put matters only for a new list; for an existing one it stores the same list again.
            systemVariablesByName.put(referenceName, systemVariables);
        }
        return VisitorStateEnum.WORKING;
    }
}
