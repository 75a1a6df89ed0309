package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * Builds root-to-node paths during a depth-first walk: entering a node appends it, leaving records
 * a copy of the path if required, then removes the node.
 */
public class ITVisitorPathFromCollector extends ITVisitor
{
       private Deque<IITNode> _currentPath;
       private ArrayList<Collection<IITNode>> _pathsFromNode;
       private boolean _lastOpWasPush;
       private final boolean includeSubPaths;
 
       public ITVisitorPathFromCollector()
       {
       this(false);
       }

       /**
        * @param includeSubPaths Whether to include all subpaths of a tree path, or only the ones from its leaf to its root
        */
       public ITVisitorPathFromCollector(boolean includeSubPaths)
       {
       _currentPath = new ArrayDeque<IITNode>();
             _pathsFromNode = new ArrayList<Collection<IITNode>>();
             _lastOpWasPush = false;
             this.includeSubPaths = includeSubPaths;
       }

       /**
        * resets the visitor and all its data
       */
       public void reset()
       {
       super.reset();
             this._currentPath.clear();
             this._pathsFromNode.clear();
       }

       @Override
       public void inInstTreeNode(IITNode node)
       {
             //Adds a new element for each push operation
             this._currentPath.add(node);
             this._lastOpWasPush = true;
       }
 
       @Override
       public void caseInstTreeNode(IITNode node)
       {
             super.caseInstTreeNode(node);
       }

       @Override
       public void outInstTreeNode(IITNode node)
       {
       // _lastOpWasPush is true only when leaving directly follows entering, i.e. the node had no
       // visited children, so by default only leaf paths are kept. With includeSubPaths every node
       // below the start also records its path. Example: A with child B with leaf C gives [A,B,C],
       // plus [A,B] with subpaths; [A] is recorded only if A itself is a leaf.
       if(this._lastOpWasPush || (includeSubPaths && _currentPath.size() > 1))
       {  //Copy current path to _pathsFromNode element list
       // Copied because _currentPath keeps changing as the walk continues.
       this._pathsFromNode.add(new ArrayList<IITNode>(this._currentPath));
       }

             //Remove current element
       this._currentPath.removeLast();

       this._lastOpWasPush = false;
       }

       /**
        * Obtains the tree paths collected by this visitor
        * @return the collected tree paths between the selected root and every other tree node
       */
       public Collection<Collection<IITNode>> getITPaths()
       {
             return this._pathsFromNode;
       }
       
       public ArrayList<String> getPathsAsStrings()
       {
             Collection<Collection<IITNode>> treePaths = getITPaths();
             ArrayList<String> result= new ArrayList<String>();

             for (Collection<IITNode> it : treePaths)
             {
                    result.add(ITUtils.getPathInStringFormat(it));             
             }
             
             return result;
       }

       /**
        * Obtains the current path between the selected root and the current visited node
       */
       protected Deque<IITNode> getCurrentPath()
       {
             // Returns the live deque, not a copy; a caller must copy it before keeping it.
             return this._currentPath;
       }

}
