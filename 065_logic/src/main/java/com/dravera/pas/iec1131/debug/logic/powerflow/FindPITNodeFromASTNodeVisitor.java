package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Finds the data in the instance tree corresponding to a particular variable by name.
 * Extended to consider multi-dimensional arrays. 
 * 
 */
public class FindPITNodeFromASTNodeVisitor extends PlatformInstanceTreeVisitor {	
	private IPlatformInstanceTreeNode _variableNode = null;
	

	/**
	 * Expected names from the root down: the root name, then one token per path segment.
	 */
	private ArrayList<String> _path;  
	/**
	 * Stack depth tracks how many tokens of _path the current node has consumed.
	 */
	private Stack<PlatformInstanceTreeNode> _currentPath;
	
	public FindPITNodeFromASTNodeVisitor(IPlatformInstanceTreeNode root, TextNode astNode)
	{
		_path = new ArrayList<String>();
		_currentPath  = new Stack<PlatformInstanceTreeNode>();
		
		// Without a name, a PVariable adds nothing, so the path holds only the root name.
		setVariableReferenceInstancePath(root, astNode, null);
	}

	public FindPITNodeFromASTNodeVisitor(IPlatformInstanceTreeNode root, TextNode astNode, String name)
	{
		_path = new ArrayList<String>();
		_currentPath  = new Stack<PlatformInstanceTreeNode>();
		
		setVariableReferenceInstancePath(root, astNode, name);
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) 
	{
		boolean theSame = true;
		
		// The push comes before the comparison, so _currentPath.size()-1 is this node's index into
		// _path.
		_currentPath.push(node);			

		// node is an array	
		if(node.getNode() instanceof InstanceTreeArrayNode)
		{  
			// for multi-dimensional arrays several push operations are required
			int numOfIndexes = ((InstanceTreeArrayNode)node.getNode()).getArrayIndex().size();
		
			// current node pushed once by default already
			for(int i = (numOfIndexes-1); i > 0; i--)
			{
				// An array node with n indexes takes n path levels, one per index, so it is pushed
				// n times in total.
				_currentPath.push(node);
			}
		}	
		

	   // roll through each level and check for similitude
	    theSame = isCurrentNodeEqualCurrentToken(node);
		// Subtrees of non-matching nodes are never entered. Descent continues only while tokens
		// remain, and equal lengths mean a full match.
		if(theSame)
		{
			// need to go further
			 if(_path.size() > _currentPath.size())
			 {
				super.visit(node);
			 }
			 else if(_path.size() == _currentPath.size())
			 {
				// The inherited flag ends the traversal, so the first full match is kept.
				_stopVisiting = true; // match found
				_variableNode = node; 
			 }
		}
		
		// node is an array go back to root
		if(node.getNode() instanceof InstanceTreeArrayNode)
		{ 
			int numOfIndexes = ((InstanceTreeArrayNode)node.getNode()).getArrayIndex().size();
			// remove all node that were added for multiple dimension array
			for(int i = (numOfIndexes-1); i > 0; i--)
			{
				// These pops must mirror the pushes above exactly, so siblings start from the same
				// stack depth.
				_currentPath.pop();
			}
		}
		_currentPath.pop();			
	}
	
	/*
	 * Path in the instance tree is not explicit in the variable ref; it has to be obtained
	 * from the AST node. Build it here once to save having to do it for every visit(...) call.
	 */
	private void setVariableReferenceInstancePath(
		IPlatformInstanceTreeNode root, TextNode astNode, String varName)
	{
			// The root node itself must match this first token, because it is compared at stack
			// size 1.
			_path.add(root.getName());
		
		if ((Object) astNode instanceof PVariableReference)
		{
			VariableRefPathGetter vrpg = new VariableRefPathGetter(false, false);
				astNode.apply(vrpg);
			StringTokenizer splitter = new StringTokenizer(vrpg.getPath(), ".");
			while (splitter.hasMoreElements())
			{
				_path.add(splitter.nextElement().toString());
			}
		}
		else if (astNode instanceof PVariable)
		{
			// A declared name is added only when it equals varName ignoring case.
			for (TTkIdentifier vname: ((PVariable)astNode).getVarNames())
			{
				if (vname.getText().equalsIgnoreCase(varName))
					_path.add(varName);
			}
		}
	}
	
	public void reset(IPlatformInstanceTreeNode root, TextNode astNode, String name)
	{
		_path.clear();
		_currentPath.clear();
		// The stop flag must be cleared as well, or a reused visitor would not traverse at all.
		_stopVisiting = false;
		_variableNode = null;
		
		setVariableReferenceInstancePath(root, astNode, name);
	}
	
	/**
	 * Get the instance tree node found that is representative of astNode passed into the constructor
	 * @return the first node found in the instance tree that corresponds to the original astNode 
	 */
	public IPlatformInstanceTreeNode getVariableNode()
	{
		return _variableNode;
	}

	
	private boolean isCurrentNodeEqualCurrentToken(
		PlatformInstanceTreeNode instNode_p)
	{
		String currentToken = null;  
		
		// node is an array
		if(instNode_p.getNode() instanceof InstanceTreeArrayNode)
		{
			// each index is compared with its own path level, the first index with the deepest-but-(n-1) level
			int numOfIndexes = ((InstanceTreeArrayNode)instNode_p.getNode()).getArrayIndex().size();
			// For n indexes with stack size s, index i is compared with _path.get(s-n+i). For
			// example, with s=5 and n=2, index 0 is compared with token 3 and index 1 with token
			// 4.
			int indexOffset = numOfIndexes;
			for(int arrayIndex = 0; arrayIndex < numOfIndexes; arrayIndex++, indexOffset--)
			{
				// Array indexes must be Integers for this cast.
				currentToken = ((Integer)((InstanceTreeArrayNode)instNode_p.getNode()).getArrayIndex().get(arrayIndex)).toString();    
				if(!currentToken.equalsIgnoreCase(_path.get(_currentPath.size()-indexOffset)))
				{
					return false;
				}
			}
			return true;
		}
		else
		{
			currentToken = instNode_p.getName();
			
			if(currentToken.equalsIgnoreCase(_path.get(_currentPath.size()-1)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
