/*
 * Holds an instance tree node, the instance path string leading to it and an initial value
 * expression node. Only the value can be replaced after construction, through setValue. toString
 * joins all three with " : ", or returns an empty string if any of them is null.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * This class is a value object pairing an instance tree node and its instance
 * path with an initial value.
 * 
 */
public class ITInitialValueObject
{
    private final IITNode instanceTreeNode;
    private String instancePathToNode;
    private Node value;
    
    
    public ITInitialValueObject(final IITNode node, final String path, final Node pValue)
    {
        instanceTreeNode = node;
        instancePathToNode = path;
        value = pValue;
    }
    
    
    public IITNode getInstanceTreeNode()
    {
        return instanceTreeNode;
    }
    
    
    public String getInstancePathToNode()
    {
        return instancePathToNode;
    }
    
    
    public Node getValue()
    {
        return value;
    }
    
    
    public void setValue( final Node pValue)
    {
        value = pValue;
    }
    
    
    @Override
    public String toString()
    {
        String result = ""; //$NON-NLS-1$
        // All three parts must be non-null, so a half-filled object prints as "" rather than
        // throwing a NullPointerException.
        if (instanceTreeNode != null && value != null && instancePathToNode != null)
        {
            result = instanceTreeNode.toString() + " : " + instancePathToNode + " : " + value.toString(); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
        }
        return result;
    }
}
