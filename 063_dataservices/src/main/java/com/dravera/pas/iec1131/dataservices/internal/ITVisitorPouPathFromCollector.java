package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;
import java.util.Stack;

/** Extractor of the Instance Tree paths that start from the
 *  top node and end at a node whose type is a function block or program
 *  with the searched name .
 *
 */
public class ITVisitorPouPathFromCollector extends ITVisitor {

    private Stack<IITNode> _currentPath = new Stack<>();
    private ArrayList<ArrayList<IITNode>> _pathsFromNode = new ArrayList<>();
    /**
     * Set on every push and cleared on every pop. When a node is left, it is still true only if no
     * child was entered since that node's own push.
     */
    private boolean _lastOpWasPush = false;
    private ITNodeTypeGetter _itTypeGetter = null;
    private String _tail = null;


    /** Create an instance of this visitor that will look for nodes with declaration type POU.
     * @param astCtrler_p     The AST controller that has the AST that this visitor will visit .
     * @param pouName_p     The name of the POU that will be searched for.
     */
    public ITVisitorPouPathFromCollector(AstController astCtrler_p, String pouName_p) {
        _itTypeGetter = new ITNodeTypeGetter(astCtrler_p);
        _tail = pouName_p;
    }



    /** This method resets this instance of the visitor to its initial state. .
     *
     */
    @Override
    public void reset() {
        // _lastOpWasPush is not cleared here. After a complete traversal it is already false.
        super.reset();
        _currentPath.clear();
        _pathsFromNode.clear();
    }



    /** This method is overriden by this instance. When the visitor
     *  sees the presence of such a node, it's pushed on the path stack.
     */
    public void inInstTreeNode(IITNode instNode_p) {
        _currentPath.push(instNode_p);
        _lastOpWasPush = true;
    }



    /** Delegates to the default traversal .
     */
    @Override
    public void caseInstTreeNode(IITNode instNode_p) {
        super.caseInstTreeNode(instNode_p);
    }



    /** This method is overriden by this instance. After the sub-tree
     *  of the AST representing the current node in the Instance Tree
     *  has been fully visited, the visitor records the path to the current
     *  node if child nodes were visited and the node's type is a function
     *  block or program with the searched name .
     *
     */
    public void outInstTreeNode(IITNode instNode_p) {
        // Leaf nodes skip the type check because the flag is still set from their own push. A
        // matching POU instance with no children in the tree is never recorded.
        if (!_lastOpWasPush) {
            _itTypeGetter.reset();
            // The type getter is shared between nodes, so it is reset before each use.
            instNode_p.getASTNode().apply(_itTypeGetter);

            IType itNodeType = _itTypeGetter.getIType();
            if(itNodeType != null) {
                // Function blocks and programs only. The name comparison ignores case.
                if((itNodeType instanceof AFunctionblockPou || itNodeType instanceof AProgramPou)
                        &&itNodeType.getTypeName().equalsIgnoreCase(_tail)) {
                    // A snapshot of the stack from the root down to this node, inclusive. The live
                    // stack keeps changing as traversal continues.
                    _pathsFromNode.add(new ArrayList<>(_currentPath));
                }
            }
        }
        // Every pop pairs with the push in inInstTreeNode, so the stack is empty after a complete
        // traversal.
        _currentPath.pop();
        _lastOpWasPush = false;
    }



    public ArrayList<ArrayList<IITNode>> getPaths() {
        // Returns the live list, which reset empties in place.
        return _pathsFromNode;
    }


    /** Returns the paths collected as string of the corresponding IITNode.
     * @return The collected paths as string
     */
    public ArrayList<String> getPathsAsStrings() {
        ArrayList<ArrayList<IITNode>> allPaths = getPaths();
        ArrayList<String> allPathsAsStrings = new ArrayList<>();

        String currentPath;

        for(ArrayList<IITNode> path : allPaths) {
            currentPath = ITUtils.getPathInStringFormat(path);
            allPathsAsStrings.add(currentPath);
        }
        return allPathsAsStrings;
    }
}
