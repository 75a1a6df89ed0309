/*
 * Records every root-to-leaf path seen during a downward walk as a list of CFG nodes, which
 * getPaths returns.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class CFGVisitorPathCollector extends CFGVisitor {

    private Deque<CFGNode> _currentPath = new ArrayDeque<CFGNode>();
    
    private ArrayList<ArrayList<CFGNode>> _pathsFromNode = new ArrayList<ArrayList<CFGNode>>();
    
    /**
     * True only between entering a node and leaving it with no child entered in between, which
     * marks a leaf. For A with children B and C, leaving B stores [A,B], leaving C stores [A,C],
     * and leaving A stores nothing.
     */
    private boolean _lastOpWasPush = false;
    
    @Override
    public void reset() {
        super.reset();
        _currentPath.clear();
        _pathsFromNode.clear();
    }
    
    @Override
    public void inCFGNode(CFGNode node) {
        _currentPath.add(node);
        _lastOpWasPush = true;
    }
    
    @Override
    public void caseCFGNode(CFGNode node) {
        super.caseCFGNode(node);
    }
    
    @Override
    public void outCFGNode(CFGNode node) {
        if (_lastOpWasPush) {
            _pathsFromNode.add(new ArrayList<CFGNode>(_currentPath));
        }
        _currentPath.removeLast();
        _lastOpWasPush = false;
    }
    
    public ArrayList<ArrayList<CFGNode>> getPaths() {
        return _pathsFromNode;
    }

    
}
