package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.iec1131.service.namespaceretrieval.NodeInformation;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Visitor class used for collecting variable information necessary to create the namespace in the Namespace-API.
 * The visitor visits LNS local variables and extracts their information. This class is used in order to retrieve
 * information about struct elements.
 */
public class LnsVariableCollector extends AbstractLnsCollector
{
    /**
     * Constructor, takes two paths as arguments.
     *
     * @param rtPath current resource task namespace path while visring
     * @param instancePath current instance path while visiting
     */
    public LnsVariableCollector(String rtPath, String instancePath)
    {
        // The implicit super() first sets both paths to ""; they are then overwritten here.
        _rtPath = rtPath;
        _instancePath = instancePath;
    }

    /**
     * Visit at the beginning of a local variable, retrieve and save it's information.
     *
     * @param lnsNode local variable node that this visitor fetches
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsNode)
    {
        // Struct members extend the path with their instance object name. For example, "Main.s"
        // becomes "Main.s.a".
        addToInstancePath(lnsNode.getInstanceObjectName());

        NodeInformation nodeInfo = new NodeInformation(lnsNode, _rtPath, _instancePath);
        // Nested structs recurse through getStructSubElements, which creates another
        // LnsVariableCollector for each level.
        if (visitingStructNode(lnsNode)) // if node is LnsStructNode, extract its sub elements as well
        {
            nodeInfo.addSubElements(getStructSubElements(lnsNode, _rtPath, _instancePath));
        }
        addNode(nodeInfo);

        return VisitorStateEnum.WORKING;    // continue working
    }

    /**
     * Reduces the instance path.
     *
     * @param node local variable node that this vistor fetches
     * @return state that the local variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node)
    {
        // Undoes the addToInstancePath of visitLocalVariableBegin; the two calls must stay paired.
        reduceInstancePath();
        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers further
    }

    /**
     * Get all collected nodes.
     *
     * @return collection of tree nodes collected by this visitor. An empty collection, if nothing was collected
     */
    public final Collection<NodeInformation> getAllNodes()
    {
        // Only null is mapped to a new list; an empty internal list is returned as is.
        if (_nodes == null)
        {
            return new ArrayList<>();
        }
        return _nodes;
    }
}
