package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.iec1131.service.namespaceretrieval.NodeInformation;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract visitor class for collecting variable information for the namespace retrieval.
 */
public abstract class AbstractLnsCollector extends ALnsVisitor
{
    /** collected nodes */
    protected Collection<NodeInformation> _nodes;
    /** current resource and task namespace path */
    protected String _rtPath = "";
    /** current instance path */
    protected String _instancePath = "";

    /**
     * Constructor, starts with empty paths.
     */
    public AbstractLnsCollector()
    {
        this("", "");
    }

    /**
     * Constructor, takes two paths as argument.
     *
     * @param rtPath current resource task namespace path while visring
     * @param instancePath current instance path while visiting
     */
    protected AbstractLnsCollector(String rtPath, String instancePath)
    {
        _rtPath = rtPath;
        _instancePath = instancePath;
    }

    /**
     * Add a string to the current resource task namespace path.
     *
     * @param rtPathAddtion string which is added to the current resource task namespace path
     */
    protected void addToRtPath(String rtPathAddtion)
    {
        // Appended as is, with no separator; the caller must supply its own leading "." or prefix.
        _rtPath += rtPathAddtion;
    }

    /**
     * Add a string to the current instance path.
     *
     * @param instancePathAddition string which is added to the current instance path
     */
    protected void addToInstancePath(String instancePathAddition)
    {
        // The first segment gets no leading dot. For example, "" plus "Main" gives "Main", then
        // "x" gives "Main.x".
        if (_instancePath.isEmpty())
        {
            _instancePath = instancePathAddition;
        } else
        {
            _instancePath += "." + instancePathAddition;    // add addition seperated by a dot
        }
    }

    /**
     * Resets the current paths.
     */
    protected void resetCurrentPaths()
    {
        _rtPath = new String();
        _instancePath = new String();
    }

    /**
     * Cuts the current instance path to the last dot.
     */
    protected void reduceInstancePath()
    {
        // Removes only the last dot-separated segment. Each addToInstancePath needs exactly one
        // matching reduce so the path returns to its previous value.
        _instancePath = reducePath(_instancePath);
    }

    /**
     * Cuts the current resource task namespace path to the last dot.
     */
    protected void reduceRtPath()
    {
        _rtPath = reducePath(_rtPath);
    }

    /**
     * Cuts a path string to the last dot. If path contains no dot, returns an empty string.
     */
    private String reducePath(String path)
    {
        // For example, "Res.task:T1" becomes "Res". A path without a dot, such as "Res", becomes
        // "".
        if (path.contains("."))
        {
            return path.substring(0, path.lastIndexOf("."));
        } else
        {
            return new String();
        }
    }

    /**
     * Find out if an LnsNode is an LnsStructNode.
     *
     * @param node node to check
     * @return true if node is LnsStruct, false otherwise
     */
    protected boolean visitingStructNode(ILnsNode node)
    {
        if (node.getType() == ETypeData.STRUCT)
        {
            return true;
        }
        return false;
    }

    /**
     * Extract sub elements of a struct node as collection of NodeInformation objects.
     *
     * @param structNode struct node whose sub elements shall be extracted
     * @param rtPath current resource task namespace path
     * @param instancePath current instance path
     * @return collection of NodeInformation objects containing information about all sub nodes of the current struct node
     */
    protected Collection<NodeInformation> getStructSubElements(ILnsNode structNode, String rtPath, String instancePath)
    {
        // A fresh collector seeded with the parent's paths, so member paths extend the struct's
        // path without changing this collector's state.
        LnsVariableCollector lnsCollector = new LnsVariableCollector(rtPath, instancePath);
        ILnsWalker lnsWalker = new LnsWalker(lnsCollector);

        // Callers only reach here for STRUCT nodes. Every child must implement IInternalLnsNode
        // for the cast to hold.
        for (ILnsNode childLnsNode : structNode.getChildNodes())
        {
            ((IInternalLnsNode) childLnsNode).acceptWalker(lnsWalker);
        }

        // The child collector's own list is returned, not a copy.
        return lnsCollector.getAllNodes();
    }

    /**
     * Add a NodeInformation object to the list of collected nodes.
     *
     * @param nodeInfo NodeInformation object to be added to the list of collected nodes
     */
    protected void addNode(NodeInformation nodeInfo)
    {
        if (_nodes == null)
        {
            // Created lazily; getAllNodes in the subclasses turns a null list into an empty one.
            _nodes = new ArrayList<>();
        }
        _nodes.add(nodeInfo);
    }

    /**
     * Add a collection of NodeInformation objects to the list of collected nodes.
     *
     * @param nodeInfos collection of NodeInformation objects to be added to the list of collected nodes
     */
    protected void addAllNodes(Collection<NodeInformation> nodeInfos)
    {
        if (_nodes == null)
        {
            _nodes = new ArrayList<>();
        }
        _nodes.addAll(nodeInfos);
    }
}
