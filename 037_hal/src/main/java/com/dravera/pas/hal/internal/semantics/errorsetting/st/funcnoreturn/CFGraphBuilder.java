/*
 * Builds a control-flow graph of ST statements while a depth-first AST walk visits them.
 * _parentStack holds the node that the next statement attaches to: each statement node becomes a
 * child of the stack's last entry and is usually pushed, so consecutive statements form a chain.
 * IF and CASE fan out into one branch node per alternative and merge all branches into a shared
 * join node, which is pushed last so the following statement continues from it. RETURN and EXIT
 * set _unreachablesHit, which stops linking until the branch ends, and getCFGRoot returns the
 * first node ever added.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedList;

public class CFGraphBuilder extends DepthFirstAdapter {
    
    /**
     * The stack grows as statements are visited and is trimmed only by parentStackPop; its first
     * entry stays the graph root.
     */
    private Deque<CFGNode> _parentStack;
    
    /**
     * While this is true, nodes are still created but left unlinked, so statements after a RETURN
     * or EXIT have no path from the root.
     */
    private boolean _unreachablesHit;

    public CFGraphBuilder() {
        super();
        _parentStack = new ArrayDeque<CFGNode>();
    }
    
    /* If Statement */

    @Override
    public void caseAIfStatement(AIfStatement node) {

        // For IF a THEN x:=1; ELSE y:=2; END_IF the graph is ifStat, branch, x:=1, join and
        // ifStat, else, y:=2, join, so the join ends up with two parents.
        CFGNode ifStatNode = createAndAddNode((TextNode)node);
        // This is the join node for all branches; it is created unlinked and attached at the end
        // of each branch once that branch's statements have been visited.
        CFGNode condLexandCntxtNode = createNode((TextNode)node);
        
        parentStackPush(ifStatNode);

        if(node.getIfPart() != null)
        {
            // Adds a branch node under ifStatNode. After the branch body, parentStackPop rolls the
            // stack back past it, leaving ifStatNode on top for the next branch.
            CFGNode newNode = createAndAddNode((TextNode)node);
            parentStackPush(newNode);
            node.getIfPart().apply(this);
            addNodeToGraph(condLexandCntxtNode);
            parentStackPop(newNode);
        } 
        
        if(node.getElsifPart() != null)
        {
            LinkedList<PElsifPart> temp_x = node.getElsifPart();
            for(PElsifPart node_x: temp_x)
            {
                //create a node containing the conditional
                CFGNode newNode = createAndAddNode((TextNode)node);
                parentStackPush(newNode);
                node_x.apply(this);
                addNodeToGraph(condLexandCntxtNode);
                parentStackPop(newNode);
            } 
            
        } 
        
        // create a root node that can have a relation with its next statement
        parentStackPush(createAndAddNode((TextNode)node));

        if(node.getElseStatements() != null)
        {
            for (PStatement elseStatement : node.getElseStatements()) {
                elseStatement.apply(this);
            }
        }
        // The join is linked before the flag is cleared, so a branch ending in RETURN or EXIT does
        // not reach the join.
        addNodeToGraph(condLexandCntxtNode);
        resetUnreachablesHit();
        // Pushing the join makes it the parent of the next statement; the else branch node stays
        // beneath it on the stack.
        parentStackPush(condLexandCntxtNode);
    }

    /* Case Statement */
    
    @Override
    public void caseACaseStatement(ACaseStatement node) {
        
        CFGNode caseStatNode = createAndAddNode((TextNode) node);
        parentStackPush(caseStatNode);
        CFGNode condLexandCntxtNode = createNode((TextNode)node);
        if(node.getCaseElement() != null)
        {
            LinkedList<PCaseElement> temp_x = node.getCaseElement();
            for(PCaseElement node_x: temp_x)
            {
                //create a node containing the cases and apply them
                CFGNode newNode = createAndAddNode((TextNode)node_x);
                parentStackPush(newNode);
                node_x.apply(this);
                addNodeToGraph(condLexandCntxtNode);
                parentStackPop(newNode);
            }
        }

        // Adds the default branch node in the same way as for IF, whether or not an ELSE part
        // exists.
        parentStackPush(createAndAddNode((TextNode)node));
        if(node.getElsePart() != null)
        {
            //parse the children of the else
            node.getElsePart().forEach(elseStatement -> {elseStatement.apply(this);});
        }

        addNodeToGraph(condLexandCntxtNode);
        resetUnreachablesHit();
        parentStackPush(condLexandCntxtNode);
    }
    
    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {
        // The assignment is pushed so that the next statement becomes its child.
        parentStackPush(createAndAddNode((TextNode)node));
        super.caseAAssignmentStatement(node);
    }
    
    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
        parentStackPush(createAndAddNode((TextNode)node));
    }

    @Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		parentStackPush(createAndAddNode((TextNode) node));
	}

    
    /* While Statements */
    
    @Override
    public void caseAWhileStatement(AWhileStatement node) {
        /* The while statement is added as a single node; its condition and body 
         * are not visited */
        parentStackPush(createAndAddNode((TextNode)node));
    }
    
    @Override
    public void caseAForStatement(AForStatement node) {
    	// Like WHILE, a FOR loop becomes one node, and its body is not visited.
    	parentStackPush(createAndAddNode((TextNode)node));
    }
    
    /**
     * REPEAT itself gets no node; the inherited traversal visits its children, so its body
     * statements are chained in line as if they were sequential.
     */
    public void caseARepeatStatement(ARepeatStatement node) {
        super.caseARepeatStatement(node);
    }
    
    @Override
    public void caseAExitStatement(AExitStatement node) {
        // Added but not pushed. The flag keeps later nodes in the same branch unlinked until
        // parentStackPop or the end of the enclosing IF/CASE resets it.
        createAndAddNode((TextNode)node);
        setUnreachablesHit();
    }

    /**
     * Handled the same way as EXIT: the node is added but not pushed, and linking stops.
     */
    public void caseAReturnStatement(AReturnStatement node) {
        createAndAddNode((TextNode)node);
        setUnreachablesHit();
    }
    
    private void setUnreachablesHit() {
        _unreachablesHit = true;
    }
    
    private void resetUnreachablesHit() {
        _unreachablesHit = false;
    }

    //Create a node and add it to the broader graph.
    private CFGNode createAndAddNode(TextNode node)
    {
        CFGNode newNode = createNode(node);
        
        addNodeToGraph(newNode);
        
        return newNode;
    }

    private void addNodeToGraph(CFGNode node) {
        // An empty stack means this is the first node, which becomes the root instead of being
        // linked to a parent.
        if(_parentStack.isEmpty())
            _parentStack.add(node);
        else
        {
            if (!_unreachablesHit) {
                _parentStack.getLast().addChild(node);
            }
        }
    }

    //Creates the node structure for the CFG and returns the node.
    private CFGNode createNode(TextNode node)
    {
        CFGNode returnNode = new CFGNode(node);
        return returnNode;
    }
    
    //Pop from the parent stack.
    private void parentStackPop(CFGNode node)
    {
        /*Rollback the parent stack to the supplied parent*/
        while (!(_parentStack.getLast() == node)) {
            // The supplied node must be on the stack; otherwise the loop empties it and getLast
            // throws NoSuchElementException.
            _parentStack.removeLast();
        }
        // The supplied node is removed too unless it is the only entry, so popping never empties
        // the stack and the root survives.
        if (_parentStack.size()!=1) {
            _parentStack.removeLast();
        }
        
        // A branch has ended, so later nodes are linked normally again.
        resetUnreachablesHit();
    }
    
    //Push onto the parent stack.
    private void parentStackPush(CFGNode node)
    {
        _parentStack.add(node);
    }

    public CFGNode getCFGRoot() {
        // Returns the node added while the stack was empty; ArrayDeque throws
        // NoSuchElementException here if nothing was visited.
        return _parentStack.getFirst();
    }    
}
