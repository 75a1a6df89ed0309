/*
 * Wraps one AST node as a vertex of a control-flow graph, keeping child and parent links in step
 * so that visitors can walk downward through apply or upward through applyUp. Both lists start
 * null and are set back to null when emptied, so getChildren and getParents return null, not an
 * empty list, for a leaf or a root.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.List;

public class CFGNode {
    
    protected List<CFGNode>  _childNodes = null;
    protected Node           _astNode = null;
    protected List<CFGNode> _parents = null;
    
    public void apply(CFGVisitor visitor) {
        visitor.caseCFGNode(this);
    }
    
    public void applyUp(CFGVisitor visitor) {
        visitor.caseCFGNodeTraverseUp(this);
    }
    
    public CFGNode(Node astNode) {
        _astNode = astNode;
    }
    
    /**
     * Also registers this node as the child's parent, and ignores a null child. The child list
     * accepts duplicates, but addParent keeps each parent only once.
     */
    public void addChild(CFGNode node) {
        if (node != null) {
            if (_childNodes == null) {
                _childNodes = new ArrayList<CFGNode>(1);
            }
            _childNodes.add(node);
            node.addParent(this);
        }
    }
    
    /**
     * Unlinks both directions; the node must already have children, since the list is used without
     * a null check.
     */
    public void removeChild(CFGNode node) {
        _childNodes.remove(node);
        node.getParents().remove(this);
        if (_childNodes.size() == 0) {
            _childNodes = null;
        }
    }
    
    public void addParent(CFGNode node) {
        if (node != null) {
            if (_parents == null) {
                _parents = new ArrayList<CFGNode>(1);
            }
            if (! _parents.contains(node)) {
                _parents.add(node);
            }
        }
    }
    
    public void removeParent(CFGNode node) {
        _parents.remove(node);
        node.getChildren().remove(this);
        if (_parents.size() == 0) {
            _parents = null;
        }
    }
    
    public List<CFGNode> getParents() {
        return _parents;
    }
    
    public List<CFGNode> getChildren() {
        return _childNodes;
    }
    
    public Node getASTNode() {
        return _astNode;
    }
    
    public void setASTNode(Node node) {
        _astNode = node;
    }
    
    /**
     * Prefixes the AST node's text with "CF:"; without an AST node it falls back to Object's
     * representation.
     */
    public String toString() {
        if (_astNode != null) {
            if (_childNodes != null) {
                return "CF:"+_astNode.toString();
            }
            else {
                return "CF:"+_astNode.toString();
            }
        }
        
        return super.toString();
    }

}
