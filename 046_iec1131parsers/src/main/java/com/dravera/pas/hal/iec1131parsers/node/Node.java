package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;

import java.util.LinkedList;
import java.util.List;

/**
 * The inherited class for each element that can appear in the abstract syntax
 * tree (AST).
 * 
 */
public abstract class Node implements Switchable, Cloneable
{
    /**
     * Each node has at most one parent. Subclass setters keep this by removing a node from its old
     * parent before setting it here.
     */
    private Node parentNode;

    /**
     * Returns a clone of this node.
     * 
     * @return the clone.
     */
    @Override
    public abstract Object clone();

    /**
     * Returns the parent node of this node.
     * 
     * @return the parent node.
     */
    public Node parent()
    {
        return this.parentNode;
    }

    /**
     * Returns the ID of the composite element this node belongs to.
     * 
     * @return the id.
     */
    public String getId()
    {
        // PAspect overrides getId to return its stored id. Other nodes take the id of the nearest
        // ancestor, or null when the parent chain ends first.
        if((this instanceof PElem) || (this instanceof PAspect))
        {
            return getId();
        }
        else
        {
            if(this.parentNode == null)
            {
                return null;
            }
            else
            {
                return this.parentNode.getId();
            }
        }
    }

    /**
     * Returns the {@link IAstController} of the composite element this node
     * belongs to.
     * 
     * @return the controller.
     */

    public IAstController getAstControllerFor()
    {
        // Walks up the parents to the first PAspect. Null if the node is not below one.
        if(this instanceof PAspect)
        {
            return ((PAspect) this).getAstController();
        }
        else
        {
            if(this.parentNode == null)
            {
                return null;
            }
            else
            {
                return this.parentNode.getAstControllerFor();
            }
        }
    }

    /**
     * Sets the parent node of this node.
     * 
     * @param node
     *            the new parent node.
     */
    void setParent(Node node)
    {
        // Package-private so that only node classes change the parent link.
        this.parentNode = node;
    }

    abstract void removeChild(Node child);

    abstract void replaceChild(Node oldChild, Node newChild);

    /**
     * Replaces this node in the AST by the given node.
     * 
     * @param node
     *            the new node.
     */
    public void replaceBy(Node node)
    {
        // Requires a parent. The parent decides which of its slots holds this node. A node taken
        // from elsewhere first leaves its former parent, so it is listed in one node only.
        if((node != null) && (node != this) && (node.parentNode != null))
        {
            node.parentNode.removeChild(node);
            node.parentNode = null;
        }
        this.parentNode.replaceChild(this, node);
    }

    protected static String nodeToString(Node n)
    {
        if(n != null)
        {
            return n.toString();
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Elements are appended through their toString with no separator. A null list gives an empty
     * string.
     */
    protected static String listToString(List l)
    {
        StringBuffer str = new StringBuffer();

        if(l != null)
        {
            for(Object element: l)
            {
                str.append(element);
            }
        }

        return str.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <T extends Node> T copyNode(T node)
    {
        // Null stays null. The cast to T is unchecked.
        if(node != null)
        {
            return (T) node.clone();
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds a new list with the same element objects; the elements themselves are not cloned.
     */
    protected <T> List<T> copyList(List<T> l)
    {
        List<T> ret = new LinkedList<T>();

        for(T element: l)
        {
            ret.add(element);
        }

        return ret;
    }


    /**
     * Sets the parent link; the generated node classes call it in this form.
     */
    void parent(Node node)
    {
        setParent(node);
    }

    protected String toString(Node n)
    {
        return nodeToString(n);
    }

    protected String toString(List l)
    {
        return listToString(l);
    }

    protected <T extends Node> T cloneNode(T node)
    {
        return copyNode(node);
    }

    /**
     * Unlike copyList, each element is cloned, so the copy shares no child with the original.
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> cloneList(List<T> l)
    {
        // Empty child lists are held as null, so a null list clones to null.
        if(l == null)
        {
            return null;
        }

        List<T> ret = new LinkedList<T>();

        for(T element: l)
        {
            ret.add(element instanceof Node ? (T) ((Node) element).clone() : element);
        }

        return ret;
    }

}
