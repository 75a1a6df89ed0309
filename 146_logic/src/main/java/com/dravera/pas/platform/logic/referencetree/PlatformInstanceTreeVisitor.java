package com.dravera.pas.platform.logic.referencetree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A common class that applies to the PlatformInstanceTree.
 * This is a template that is used for a visitor pattern.
 */
public class PlatformInstanceTreeVisitor
{
    /**
     * stop visiting the PlatformInstanceTree
     */
    protected boolean _stopVisiting = false;    
    
    /**
     * Stays null until the list constructor or addFilter sets it. A list passed to the constructor
     * is held by reference.
     */
    private List<IPITFilter> _filterList = null;
    
    /* Creates a PlatformInstanceTreeVisitor object. */
    public PlatformInstanceTreeVisitor()
    {
    }
    
    /* 
     * Creates a PlatformInstanceTreeVisitor object for a given list of filters 
     * The list will not be copied but referenced! So changes in the list will effect the filtering. 
     * @param filters the list of filters to be applied 
     */
    public PlatformInstanceTreeVisitor(List<IPITFilter> filters)
    {
        _filterList = filters;
    }

    /**
     * called from apply() to visit the given node and its children
     */
    @SuppressWarnings("unchecked")
    public void visit(PlatformInstanceTreeNode node)
    {
        // After setStopVisiting no further in/out callbacks fire. The loop still runs over the
        // remaining children but does not descend.
        if (!_stopVisiting)
        {
            inPITreeNode(node);
        }

        // outPITreeNode fires only for nodes whose child list exists. A node that never had a
        // child gets inPITreeNode but no outPITreeNode.
        if ((node.getChildren() != null) )
        {
            for (Iterator iterator = node.getChildren().iterator(); iterator.hasNext();)
            {
                IPlatformInstanceTreeNode pitChildNode = (IPlatformInstanceTreeNode) iterator.next();

                if (!_stopVisiting )
                {
                    // Dispatch goes through the child, so each node decides how it is visited.
                    pitChildNode.apply(this);
                } 
            }
            if (!_stopVisiting )
            {
               outPITreeNode(node);
            }
        }        
        
    }
    
    /**
     * inPITreeNode is called from this node up to the root, and outPITreeNode from the root back
     * down to this node.
     */
    public void casePITTraverseUp(PlatformInstanceTreeNode platformInstanceTreeNode)
    {
        if (!_stopVisiting)
        {
            inPITreeNode(platformInstanceTreeNode);
        }
        
        if(platformInstanceTreeNode.getParent() != null && !_stopVisiting)
            platformInstanceTreeNode.getParent().applyUp(this);
     
        if (!_stopVisiting )
        {
           outPITreeNode(platformInstanceTreeNode);
        } 
    }
    
    /**
     * may be overwritten. invoked from visit() after traversing the children
     */
    public void outPITreeNode(PlatformInstanceTreeNode platformInstanceTreeNode)
    {
    }
    
    /**
     * may be overwritten. invoked from visit() before traversing the children
     */
    public void inPITreeNode(PlatformInstanceTreeNode platformInstanceTreeNode)
    {
    }
    
    
    /**
     * Must be called before reusing a visitor that was stopped; otherwise every callback stays
     * suppressed.
     */
    public void reset()
    {
        _stopVisiting = false;          
    }
    
    public void setStopVisiting()
    {
        _stopVisiting = true;
    }
    
    /**
     * a node is filtered if any filter does not select it
     */
    protected boolean filtered(PlatformInstanceTreeNode node)
    {
        // visit() never calls this; subclasses must check it themselves. A null or empty filter
        // list filters nothing.
        if(_filterList != null)
        {
            for(IPITFilter filterelement:_filterList)
            {         
                // The first filter that rejects the node decides; later filters are not asked.
                if(!filterelement.select(node.getParent(), node))
                    return true;
            }
        }
        return false;
    }
    
    protected void addFilter(IPITFilter filter_p)
    {
        if(_filterList == null)
            _filterList = new ArrayList<IPITFilter>();
        _filterList.add(filter_p);
    }
}
