package com.dravera.pas.hal.internal.pouusetree;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/***
 * A node of the POU Usage Tree
 */
public class POUUsageNode implements IPOUUsageNode
{
    private final Node     astNode;
    /**
     * Resolved from the AST on the first getNodeName call unless given to the constructor.
     */
    private       String   nodeName = null;                       //Cached value of the node's name.
    /**
     * Both lists stay null until the first add, so the getters can return null rather than an
     * empty list.
     */
    private       ArrayList<IPOUUsageNode>   children = null;
    private       ArrayList<IPOUUsageNode>   parents  = null;
    private       boolean  recursive;

    public POUUsageNode(Node astNode)
    {
        this.astNode = astNode;
    }

    public POUUsageNode(Node astNode, String nodeName)
    {
        this.astNode = astNode;
        this.nodeName = nodeName;
    }

    /**
     * Returns the AST node
     * @return - the AST node
     */
    @Override
    public Node getASTNode()
    {
        return astNode;
    }

    /**
     * Returns the list of children, null if none were ever added.
     * @return - The list of children.
     */
    @Override
    public List<IPOUUsageNode> getChildren()
    {
        return children;
    }

    /**
     * Returns the list of parents, null if none were ever added.
     * @return - The list of parents.
     */
    @Override
    public List<IPOUUsageNode> getParents()
    {
        return parents;
    }

    /**
     * Add a single child
     * @param child - the child to add.
     */
    @Override
    public void addChild(IPOUUsageNode child)
    {
        if (child != null)
        {
            if (children == null)
                children = new ArrayList<>(1);

            // contains compares by equals. A child that shares this node's AST node would make the
            // node its own child, so it is rejected.
            if (children.contains(child) == false && this.getASTNode() != child.getASTNode())                //Ensure no duplicate children, or self reference!
            {
                children.add(child);

                // Registering this node as the child's parent keeps both directions of the link in
                // step.
                child.addParent(this);
            }
        }
    }

    @Override
    public void removeChild(IPOUUsageNode child)
    {
        // Only this node's child list changes; the child's parent list must be updated separately
        // through removeParent.
        if(child!=null)
        {
            if(children!=null)
                children.remove(child);
        }
    }

    @Override
    public void removeParent(IPOUUsageNode parent)
    {
        if(parent!=null)
        {
            if(parents!=null)
                parents.remove(parent);
        }
    }
    /**
     * Add multiple children
     * @param childs - A collection of children to add
     */
    public void addChildren(Collection<IPOUUsageNode> childs)
    {
        if (childs != null && childs.size() > 0)
        {
            // The list is pre-sized to the incoming count, but each element still goes through
            // addChild, so duplicates and self references are filtered.
            if (children == null)
                children = new ArrayList<>(childs.size());

            childs.forEach((x) -> this.addChild(x));
        }
    }

    /**
     * Add a single parent
     * @param parent - The parent to add
     */
    @Override
    public void addParent(IPOUUsageNode parent)
    {
        if (parent != null)
        {
            if (parents == null)
                parents = new ArrayList<>(1);

            // Unlike addChild, this neither rejects self references nor adds the reverse link.
            if (parents.contains(parent) == false )         //No duplicate parents
            {
                parents.add(parent);
            }
        }
    }

    @Override
    public String getNodeName()
    {
        // The AST is visited only once, and later calls reuse the cached name.
        if (nodeName == null)
        {
            PouNameGetter pouNameGetter = new PouNameGetter();
            astNode.apply(pouNameGetter);
            nodeName = pouNameGetter.getName();
        }

        return nodeName;
    }

    /**
     * Helper to make it easier to work with POU Usages TreeVisitor objects
     * @param caller - Calling visitor
     */
    @Override
    public void apply(POUUsageTreeVisitor caller)
    {
        caller.casePOUUsageNode(this);
    }

    /**
     * Helper to make it easier to work with POU Usages TreeVisitor objects
     * @param caller - Calling visitor
     */
    @Override
    public void applyUp(POUUsageTreeVisitor caller)
    {
        caller.casePOUUsageNodeTraverseUp(this);
    }

    @Override
    public String toString()
    {
        // The first call may visit the AST to resolve the name.
        return this.getNodeName();
    }

    @Override
    public void setRecursive()
    {
        // The flag can only be set and never cleared.
        recursive = true;
    }

    @Override
    public boolean isRecursive()
    {
        return recursive;
    }
}
