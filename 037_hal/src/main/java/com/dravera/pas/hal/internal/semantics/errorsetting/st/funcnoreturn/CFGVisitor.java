/*
 * Walks a CFGNode graph depth first, either downward through children or upward through parents.
 * At each node it calls the inCFGNode hook, optionally runs an AST analysis adapter on the wrapped
 * AST node, recurses, and then calls outCFGNode; subclasses override the hooks. Setting
 * _stopVisiting ends the walk early, and reset clears it so the visitor can be reused.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;

import java.util.ArrayList;
import java.util.List;

public class CFGVisitor {
    
    protected AnalysisAdapter _astNodeRecognizer;
    
    /**
     * Once this is set, the in and out hooks are skipped and the child or parent loops break, but
     * the AST recognizer still runs on the node being entered.
     */
    protected boolean _stopVisiting = false;
    
    private List<CFGNode> _previouslyVisitiedList = new ArrayList<>(0);
    
    public CFGVisitor(AnalysisAdapter astNodeRecognizer) {
        _astNodeRecognizer = astNodeRecognizer;
    }
    
    public CFGVisitor() {
        
    }
    
    public AnalysisAdapter getASTNodeRecognizer() {
        return _astNodeRecognizer;
    }
    
    public void reset() {
        _stopVisiting = false;
        _previouslyVisitiedList.clear();
    }
    
    public void setAstNodeRecogniser(AnalysisAdapter astNodeRecognizer) {
        _astNodeRecognizer = astNodeRecognizer;
    }
    
    public void inCFGNode(CFGNode node) {
    }
    
    /**
     * There is no visited check, so a node reachable along two branches, such as an IF join node,
     * is entered once per path.
     */
    public void caseCFGNode(CFGNode node) {
        
        if (! _stopVisiting ) {
            inCFGNode(node);
        }
        
        if (_astNodeRecognizer != null) {
            node.getASTNode().apply(_astNodeRecognizer);
        }
        
        if (node.getChildren() != null) {
            for (CFGNode childNode : node.getChildren()) {
                if (_stopVisiting) {
                    break;
                }
                else  {                    
                    childNode.apply(this);
                }
            }
        }
        
        if (! _stopVisiting) {
            outCFGNode(node);
        }
    }
    
    /**
     * Mirrors caseCFGNode but follows parent links toward the root instead of child links.
     */
    public void caseCFGNodeTraverseUp(CFGNode node) {
        
        if (! _stopVisiting ) {
            inCFGNode(node);
        }
        
        if (_astNodeRecognizer != null) {
            node.getASTNode().apply(_astNodeRecognizer);
        }
        
        if (node.getParents() != null) {
            for (CFGNode parentNode : node.getParents()) {
                if (_stopVisiting) {
                    break;
                }
                else {
                    parentNode.applyUp(this);
                }
            }
        }
        
        if (! _stopVisiting) {
            outCFGNode(node);
        }
    }

    public void outCFGNode(CFGNode node) {
    }

}
