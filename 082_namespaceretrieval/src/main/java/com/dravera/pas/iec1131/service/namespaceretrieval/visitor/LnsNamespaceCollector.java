package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.iec1131.service.namespaceretrieval.NodeInformation;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Visitor class used for collecting variable information necessary to create the namespace in the Namespace-API.
 * The visitor visits LNS IO variables, local variables and global variables and extracts their resource task
 * namespace and their instance path. This class specifically extracts that information from all found variables
 * of a project.
 */
public class LnsNamespaceCollector extends AbstractLnsCollector
{
    private static final String DOT_REGEX = "\\.";
    private final String DOUBLE_UNDERSCORE = "__";

    private final Collection<String> _pousToVisit = new ArrayList<>();

    /**
     * Constructor, takes a collection of POU names as arguments. Only top level POUs contained in this
     * collection are visited.
     *
     * @param pousToVisit collection of valid POU names.
     */
    public LnsNamespaceCollector(Collection<String> pousToVisit)
    {
        this("", "", pousToVisit);
    }

    /**
     * Constructor, takes two paths and a collection of POU names as arguments. Only top level POUs contained
     * in this collection are visited.
     *
     * @param rtPath current resource task namespace path while visring
     * @param instancePath current instance path while visiting
     * @param pousToVisit collection of valid POU names.
     */
    protected LnsNamespaceCollector(String rtPath, String instancePath, Collection<String> pousToVisit)
    {
        super(rtPath, instancePath);
        for (String pou : pousToVisit)
        {
            // Names are stored in lowercase. visitPouNodeBegin compares the reference name as
            // returned, so only a lowercase reference name can match.
            _pousToVisit.add(pou.toLowerCase());    // convert all names to lowercase for comparison
        }
    }

    /**
     * Visit at the beginning of a global variable, retrieve and save it's information.
     *
     * @param globVarNode global variable node that this vistor fetches
     * @return states that the global variable should not be traversed
     */
    @Override
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode globVarNode)
    {
        // Global variables extend the path with getName, while local variables use
        // getInstanceObjectName.
        addToInstancePath(globVarNode.getName());

        // Created after the name is added, so the stored instance path ends with this variable.
        NodeInformation nodeInfo = new NodeInformation(globVarNode, _rtPath, _instancePath);
        // Only STRUCT globals get sub elements here; global arrays are not expanded.
        if (visitingStructNode(globVarNode)) // if node is LnsStructNode, extract its sub elements as well
        {
            nodeInfo.addSubElements(getStructSubElements(globVarNode, _rtPath, _instancePath));
        }
        addNode(nodeInfo);

        // Children are not walked by this walker; struct members were collected by the separate
        // walker above.
        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * Reduces the instance path.
     *
     * @param globVarNode global variable node that this vistor fetches
     * @return state that the global variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode globVarNode)
    {
        // Undoes the addToInstancePath of visitGlobalVariableBegin; the two calls must stay
        // paired.
        reduceInstancePath();
        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * Visit at the beginning of a IO variable, retrieve and save it's information.
     *
     * @param ioVarNode IO variable node that this vistor fetches
     * @return states that the IO variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode ioVarNode)
    {
        // Skips before the path is extended. visitIOVariableEnd repeats the same check so that
        // nothing is removed.
        if (isInternalVariable(ioVarNode)) // internal variables start with double underscore, we don't visit them
        {
            return VisitorStateEnum.NO_TRAVERSAL;
        }

        addToInstancePath(ioVarNode.getName());

        NodeInformation nodeInfo = new NodeInformation(ioVarNode, _rtPath, _instancePath);
        handleStructsAndArrays(nodeInfo, ioVarNode);

        addNode(nodeInfo);

        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * Reduces the instance path.
     *
     * @param ioVarNode IO variable node that this vistor fetches
     * @return state that the IO variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode ioVarNode)
    {
        // Must use the same test as visitIOVariableBegin, or the path loses a segment that was
        // never added.
        if (!isInternalVariable(ioVarNode)) // if this is internal, we didn't extend the path
        {
            reduceInstancePath();
        }

        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * Global variable class begin, extend the resource task path. This is relevant, because the resource task
     * namespace path will lead to the global variables as well.
     *
     * @param lnsNode global variable class node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode lnsNode)
    {
        // For example, "Res.task:T1" becomes "Res.task:T1.var_global:". NodeInformation reads
        // "var_global" to mark variables as global. reduceRtPath strips this back off, since the
        // appended segment contains no dot after its leading one.
        _rtPath = _rtPath + ".var_global:";

        return VisitorStateEnum.WORKING;    // continue perparsing
    }

    /**
     * Reduce the resource task namespace path.
     *
     * @param lnsNode global variable class node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode lnsNode)
    {
        reduceRtPath();

        return VisitorStateEnum.WORKING;    // continue perparsing
    }

    /**
     * Visit at the beginning of a local variable, retrieve and save it's information.
     *
     * @param localVarNode local variable node that this vistor fetches
     * @return states that the local variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode localVarNode)
    {
        if (isInternalVariable(localVarNode)) // internal variables start with double underscore, we don't visit them
        {
            return VisitorStateEnum.NO_TRAVERSAL;
        }

        // Local variables use the instance object name, unlike globals, which use getName.
        addToInstancePath(localVarNode.getInstanceObjectName()); // for local vars, we have to expand the correct name

        NodeInformation nodeInfo = new NodeInformation(localVarNode, _rtPath, _instancePath);
        handleStructsAndArrays(nodeInfo, localVarNode);
        addNode(nodeInfo);

        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * This method is used to collect sub elements of either structs or arrays. It creates new visitors for
     * all child nodes of the given lnsNode and saves the information of all their child elements in the
     * supplied nodeInformation object.
     *
     * @param nodeInfo object which will contain the sub element information
     * @param lnsNode node which is the struct or array node
     */
    private void handleStructsAndArrays(NodeInformation nodeInfo, ILnsNode lnsNode)
    {
        // isArray already requires non-empty child nodes, so in effect the loop only runs when
        // children exist and getChildNodes is not null.
        if ((lnsNode.getChildNodes() != null && !lnsNode.getChildNodes().isEmpty()) || nodeInfo.isArray()) // if struct or array
        {
            for (ILnsNode childNode : lnsNode.getChildNodes())
            {    // for each array element, get it's information
                // One collector per child, seeded with the current paths and POU filter. Because
                // the instance path is not empty, nested POU nodes extend it instead of being
                // filtered out.
                ILnsVisitor lnsCollector = new LnsNamespaceCollector(_rtPath, _instancePath, _pousToVisit);
                ILnsWalker lnsWalker = new LnsWalker(lnsCollector);

                ((IInternalLnsNode) childNode).acceptWalker(lnsWalker);

                // The cast holds because the visitor was created as an LnsNamespaceCollector just
                // above.
                nodeInfo.addSubElements(((LnsNamespaceCollector) lnsCollector).getAllNodes());
            }
        }
    }

    /**
     * Reduce the current instance path.
     *
     * @param localVarNode local variable node that this vistor fetches
     * @return state that the local variables should not be traversed
     */
    @Override
    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode localVarNode)
    {
        if (!isInternalVariable(localVarNode)) // if node is internal, we didnt expand the instance path
        {
            reduceInstancePath();
        }
        return VisitorStateEnum.NO_TRAVERSAL;    // no need to travers
    }

    /**
     * Starts - or extends the instance path with the instance name of the POU. A top level POU is only visited
     * if it is specified in _pousToVisit; nested POU instances always extend the instance path, so we can
     * navigate down to an instance POU without having to extend the resource task namespace path.
     *
     * @param pouNode the POU node the visitor works on
     * @return state that the visitor will continue working on this node, but has to check if current POU fits criteria from _pousToVisit.
     */
    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode pouNode)
    {
        String refName = pouNode.getReferenceName();
        // An empty instance path marks a top-level POU. Nested instances extend it instead, for
        // example "Main" becomes "Main.fb1".
        if (_instancePath.isEmpty())
        {
            if (!_pousToVisit.contains(refName)) // only visit if POU is specifically selected
            {
                // If visitPouNodeEnd still runs for a skipped POU, reducing the empty path leaves
                // it empty.
                return VisitorStateEnum.NO_TRAVERSAL; // if the POU is not in our list, do not visit it or its sub nodes
            }
            addToInstancePath(refName);
        } else
        {
            addToInstancePath(pouNode.getInstanceObjectName());
        }

        return VisitorStateEnum.WORKING; // continue parsing, so we will reach variable nodes assigned to the current POU
    }

    /**
     * Reduces the instance path.
     *
     * @param pouNode POU node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode pouNode)
    {
        // Paired with visitPouNodeBegin; it removes the POU or instance name added there.
        reduceInstancePath();

        return VisitorStateEnum.WORKING; // continue parsing
    }

    /**
     * Start the resource task namespace path.
     *
     * @param resourceNode resource node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode resourceNode)
    {
        // Replaces rather than extends, so each resource starts a new rt path.
        _rtPath = resourceNode.getName();

        return VisitorStateEnum.WORKING; // continue parsing
    }

    /**
     * Extend the resource task namespace path.
     *
     * @param taskNode task node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode taskNode)
    {
        // For example, "Res" with task "T1" gives "Res.task:T1". visitTaskNodeEnd reduces this
        // back to "Res".
        _rtPath = _rtPath + ".task:" + taskNode.getName();

        return VisitorStateEnum.WORKING; // continue parsing
    }

    /**
     * Reduce the resource task namespace path.
     *
     * @param taskNode task node the visitor works on
     * @return state that the visitor will continue working on this node
     */
    @Override
    public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode taskNode)
    {
        reduceRtPath();

        return VisitorStateEnum.WORKING; // continue parsing
    }

    /**
     * Checks if the variable name indicates that the variable is an internal one. A variable is called internal if
     * it's name starts with a double underscore.
     *
     * @return true, if variable node contains internal variable, false otherwise.
     */
    private boolean isInternalVariable(ILnsNode node)
    {
        // Only the last segment decides. For example, "Main.__tmp" is internal, but "__fb.x" is
        // not.
        List<String> parts = Arrays.asList(node.getInstanceObjectName().split(DOT_REGEX));
        String varName = parts.get(parts.size() - 1);    // get the last part of the path, i.e. the variable itself

        if (varName.startsWith(DOUBLE_UNDERSCORE))
        {
            return true;
        }
        return false;
    }

    /**
     * Retrieves the last collected information.
     *
     * @return information of the last information of a variable collected
     */
    protected NodeInformation getLastNode()
    {
        if (_nodes == null || _nodes.size() == 0)
        {
            return null;
        } else
        {
            // The cast holds because _nodes is only ever created as an ArrayList in addNode and
            // addAllNodes.
            return ((List<NodeInformation>) _nodes).get(_nodes.size() - 1);
        }
    }

    /**
     * Getter method for retrieving the collected nodes.
     *
     * @return collection of collected nodes.
     */
    public final Collection<NodeInformation> getAllNodes()
    {
        // An empty result is a fresh list; otherwise the internal list is returned, not a copy.
        if (_nodes == null || _nodes.size() == 0)
        {
            return new ArrayList<>();
        } else
        {
            return _nodes;
        }
    }
}
