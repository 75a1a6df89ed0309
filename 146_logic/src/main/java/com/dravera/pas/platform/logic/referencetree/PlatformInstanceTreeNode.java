/*
 * Wraps any object as a node of a mutable tree with a name, label, image, parent link, ordered
 * children and string properties. It reaches PlatformInstanceTreeVisitor through double dispatch:
 * apply hands the node to the visitor's visit, which walks the children by calling each child's
 * apply in turn. applyUp hands the node to casePITTraverseUp, which climbs through the parent
 * links. The children list and the property map are created only on the first write, so readers
 * see null until a child or property has been added.
 */
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

/**
 * The basic class for each of the nodes of the PlatformInstanceTree, i.e. a node that is specified only by using a path
 * an therefore does also not allow links like { string×string }.
 * Information about concrete nodes is contained inside childnodes of this node. @see com.dravera.pas.platform.logic.referencetree.LinkTreeNode
 */
public class PlatformInstanceTreeNode implements IPlatformInstanceTreeNode
{

    /**
     * The object passed to the constructor, returned unchanged by getNode.
     */
    protected Object _innerNode = null;
    protected Link _link = null;
    protected String _name = "";
    protected String _label = "";
    protected Image _image = null;
    /**
     * Both addChild methods set this on the child they add; removeChild and removeAllChildren
     * leave it unchanged on the children they remove.
     */
    protected IPlatformInstanceTreeNode _parent = null;
    /**
     * Stays null until the first addChild call, and getChildren returns that null, so callers such
     * as the visitor must check for it.
     */
    protected List<IPlatformInstanceTreeNode> _children;
    /**
     * Named properties of the node (e.g. the task of a runtime program), created on the first set.
     */
    protected Map<String, String> _properties;
    
    /**
     * public constructor with the inner node as argument 
     * @param innerNode, the node to be contained
     */
    public PlatformInstanceTreeNode(Object innerNode)
    {
        _innerNode = innerNode;
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#getChildren()
     */
    public List<IPlatformInstanceTreeNode> getChildren() {
        return _children;
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#addChild(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
     */
    public void addChild(IPlatformInstanceTreeNode child) {
        // Creating the list here, and in the indexed addChild, means leaf nodes that never get a
        // child never get a list.
        if(_children == null)
            _children = new ArrayList<IPlatformInstanceTreeNode>();
        
        _children.add(child);
        child.setParent(this);
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#addChildren(java.util.List)
     */
    public void addChildren(List<IPlatformInstanceTreeNode> children) {
        // Inserts at positions 0, 1, 2 and so on, so the given children go before any existing
        // ones and keep their own order: existing [X] plus [A, B] gives [A, B, X].
        int index = 0;
        for (IPlatformInstanceTreeNode childtoAdd:children){
            addChild(index++, childtoAdd);
        }
    }

    @Override
    public String toString()
    {
        // The string concatenation turns a null name into the text "null" instead of throwing.
        return "" + getName();
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#addChild(int, com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
     */
    public void addChild(int index, IPlatformInstanceTreeNode child) {
        if(_children == null)
            _children = new ArrayList<IPlatformInstanceTreeNode>();
        
        _children.add(index, child);
        // Unlike the single-argument addChild, this form accepts a null child: it stores the null
        // in the list and skips setting a parent.
        if(child != null)
        {
            child.setParent(this);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#removeChild(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
     */
    public void removeChild(IPlatformInstanceTreeNode child) {
        // With no list there is nothing to remove, so the call does nothing.
        if(_children != null)
            _children.remove(child);
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#removeAllChildren()
     */
    public void removeAllChildren()
    {
        if(_children != null)
        {
            _children.clear();
        } 
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#getParent()
     */
    public IPlatformInstanceTreeNode getParent() {
        return _parent;
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#setParent(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
     */
    public void setParent(IPlatformInstanceTreeNode parent) {
        _parent = parent;
    }
    
    @Override
    public List<String> getMappings()
    {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#apply(com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor)
     */
    public void apply(PlatformInstanceTreeVisitor visitor) 
    {
        visitor.visit(this);
    }
    
    /* (non-Javadoc)
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#applyUp(com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor)
     */
    public void applyUp(PlatformInstanceTreeVisitor visitor_p) 
    {
        // The visitor calls inPITreeNode on this node and then applyUp on the parent. In-callbacks
        // therefore run from this node up to the root, and out-callbacks run from the root back
        // down.
        visitor_p.casePITTraverseUp(this);
    }

    @Override
    public Image getImage()
    {
        return _image;
    }

    @Override
    public String getLabel()
    {
        return _label;
    }
    
    @Override
    public void setLabel(String label) {
        _label = label;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public Object getNode()
    {
        return _innerNode;
    }

    /**
     * A plain path node has no link, mappings or path, so these accessors return null here.
     */
    @Override
    public Link getLink()
    {
        return null;
    }
    

    public String getPath(){
        return null;
    }
    
    @Override
    public void setImage(Image image)
    {
        _image = image;
    }

    public void setProperty(String key, String value)
    {
        if (_properties == null)
        {
            _properties = new HashMap<String, String>();
        }
        _properties.put(key, value);
    }

    @Override
    public Object getProperty(String key)
    {
        // Returns null both when no property has ever been set and when the key is missing.
        return _properties == null ? null : _properties.get(key);
    }

    @Override
    public void setName(String name)
    {
        _name = name;
    }
    
	@Override
	public int compareTo(IPlatformInstanceTreeNode node) {
		// Orders by name, not by label, and ignores case by upper-casing both sides: "abc" against
		// "ABD" compares "ABC" with "ABD" and gives a negative result. Both names must be
		// non-null.
		String nodeLabel = getName().toUpperCase();
		String pitnLabel = node.getName().toUpperCase();
		return nodeLabel.compareTo(pitnLabel);
	}
}
