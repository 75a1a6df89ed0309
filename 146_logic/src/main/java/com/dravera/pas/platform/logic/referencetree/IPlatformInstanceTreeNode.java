package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * The basic interface for each of the nodes of the PlatformInstanceTree, i.e. a node that is specified only by using a path
 * an therefore does also not allow links like { string×string }.
 * Information about concrete nodes is contained inside childnodes of this node. @see com.dravera.pas.platform.logic.referencetree.IPlatformLinkTreeNode
 */
public interface IPlatformInstanceTreeNode extends Comparable<IPlatformInstanceTreeNode>
{
    
    /**
     * PlatformInstanceTreeNode orders nodes case-insensitively by this name, so it must not be
     * null there.
     */
    public String getName();
    
    public void setName(String name);
    
    public String getLabel();
    
    public void setLabel(String label);
    
    public Image getImage();
    
    public void setImage(Image image);
    
    /**
     * return the children as list of com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode
     */
    public List<IPlatformInstanceTreeNode> getChildren();
    
    
    /**
     * PlatformInstanceTreeNode inserts the list at the front, keeping its order, ahead of existing
     * children.
     */
    void addChildren(List<IPlatformInstanceTreeNode> childlist);
    
    void addChild(IPlatformInstanceTreeNode pti);
    
    /**
     * The index must be between 0 and the current child count.
     */
    public void addChild(int index, IPlatformInstanceTreeNode child);
    
    /**
     * PlatformInstanceTreeNode does not reset the removed child's parent.
     */
    void removeChild(IPlatformInstanceTreeNode pti);
    
    void removeAllChildren();
 
    IPlatformInstanceTreeNode getParent();
    
    /**
     * Does not touch the parent's child list; addChild calls this to keep both sides consistent.
     */
    void setParent(IPlatformInstanceTreeNode parent);
    
    
    /**
     * apply the tree visitor
     */
    void apply(PlatformInstanceTreeVisitor ptv);
    
    /**
     * apply the tree visitor to the root of this tree
     */
    void applyUp(PlatformInstanceTreeVisitor ptv);
    
    /**
     * returns the inner node of this node 
     */
    public Object getNode();
    

    /**
     * returns the relating path of this node as link, if any
     */
    public Link getLink();
    
    /**
     * returns the mappings of this node, if any
     */
    public List<String> getMappings();
    
    

    /**
     * returns the property stored under this key, or null
     */
    public Object getProperty(String key);

}
