/*
 * Builds the marker tree for the members of a structured or array variable by walking the instance
 * tree below it. Each accepted node gets a sub-field marker, created by SubElementCreater, that is
 * attached to the marker on top of _parentStack; instance or type markers are chosen by the
 * constructor flag. A node with children pushes its new marker so its descendants attach to it,
 * and outInstTreeNode pops it again when the walk leaves that node.
 */
package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * This visitor is used to create the member-variables for a
 * 	user-defined-type (structure) or an array.
 * The visitor uses the instance-tree to find the structure members.
 */
public class ITStructElemNameTypeVisitor extends ITVisitor
{
	/**
	 * Insertion-ordered map handed out by getMap.
	 */
	HashMap<String, String> _nodeNameTypeMap = new LinkedHashMap<String, String>();
	/**
	 * Top of this stack is the marker that receives the next sub-field; the root passed to the
	 * constructor is never popped, because only nodes recorded in _pushedNodes cause a pop.
	 */
	private Deque<IMAbstractVariable> _parentStack = new ArrayDeque<IMAbstractVariable>();
	/**
	 * Tree nodes that pushed a marker, kept in step with _parentStack so each pop removes the
	 * marker its own node pushed.
	 */
	private Deque<IITNode> _pushedNodes = new ArrayDeque<IITNode>();
	/**
	 * True builds POUMarkerInstance sub-fields, false builds POUMarkerType ones; the parent
	 * markers are cast to the matching kind, so they must be of that kind.
	 */
	private boolean _isInstance;
	/**
	 * Root variable; if its datatype is an array, non-array nodes get no named sub-field.
	 */
	IMAbstractVariable _parentNode_p;
	
	
	public HashMap<String, String> getMap()
	{
		return _nodeNameTypeMap;
	}
	
	/**
	 * Constructor.
	 */
	public ITStructElemNameTypeVisitor(IMAbstractVariable parentNode_p, boolean isInstance_p)
	{
		_parentStack.push(parentNode_p);
		_isInstance = isInstance_p;
		_parentNode_p = parentNode_p;
	}


	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		//pass
		return;
	}
	
	/**
	 * This part handles tree or subtree cases.
	 */
	@Override
	public void caseInstTreeNode(IITNode node) {
		
		POUMarker newSubVariable = null;
		//nodes with an id are only processed if they have no errors
		boolean canProceed = true;
		// Only nodes carrying an AST id are checked for errors; nodes without one always proceed.
		if(node.getASTNode().getId() != null){
			canProceed = SubVariableFactory.proceedWithNoErrors(node);
		}
		
		// A rejected node creates no marker, and its subtree is not visited because the super call
		// is skipped too.
		if(canProceed){
			// Array elements are named by their index, for example "[2]", and are appended to the
			// parent name without a dot.
			if (node instanceof ITArrayNode)
			{
				if (_isInstance)
				{
					newSubVariable = SubElementCreater.createSubField((IITNode)node, 
						_parentStack.peek(), getArrayNodeName((ITArrayNode)node), node.getDataType(), true);
					((POUMarkerInstance)(_parentStack.peek())).getSubPouMarker().add((POUMarkerInstance)newSubVariable);
					_parentStack.peek().getSubVariables().add(newSubVariable);
					pushNewChild(node, newSubVariable);
				}
				else
				{
					newSubVariable = SubElementCreater.createTypeSubField((IITNode)node, 
						_parentStack.peek(), getArrayNodeName((ITArrayNode)node), node.getDataType(), true);
					((POUMarkerType)(_parentStack.peek())).getSubPouMarker().add((POUMarkerType)newSubVariable);
					_parentStack.peek().getSubVariables().add(newSubVariable);
					pushNewChild(node, newSubVariable);
				}
			}
			else if (node.getParents()!= null && !(_parentNode_p.getDatatype() instanceof IfaceDataTypeArray))
			{
				if (_isInstance)
				{
					newSubVariable = SubElementCreater.createSubField(node, 
						_parentStack.peek(), node.getNodeName(), node.getDataType(), false);
					((POUMarkerInstance)(_parentStack.peek())).getSubPouMarker().add((POUMarkerInstance)newSubVariable);
					_parentStack.peek().getSubVariables().add(newSubVariable);
					pushNewChild(node, newSubVariable);
				}
				else
				{
					newSubVariable = SubElementCreater.createTypeSubField(node, 
						_parentStack.peek(), node.getNodeName(), node.getDataType(), false);
					((POUMarkerType)(_parentStack.peek())).getSubPouMarker().add((POUMarkerType)newSubVariable);
					_parentStack.peek().getSubVariables().add(newSubVariable);
					pushNewChild(node, newSubVariable);
				}
			}
			// The descent runs after the push, so the children attach to the marker just created
			// for this node.
			super.caseInstTreeNode(node);
		}
	}

	/**
	 * This push tests getChildren() != null; outInstTreeNode pops only for a node that pushed here.
	 */
	private void pushNewChild(IITNode node, POUMarker newSubVariable) {
		// Leaf nodes push nothing, so the current parent stays on top for their siblings.
		if (node.getChildren()!= null){
			_parentStack.push(newSubVariable);
			_pushedNodes.push(node);
		}
	}
	
	@Override
	public void outInstTreeNode(IITNode node) {
		// Identity comparison: a node that pushed nothing leaves both stacks unchanged.
		if (!_pushedNodes.isEmpty() && _pushedNodes.peek() == node){
			_pushedNodes.pop();
			_parentStack.pop();
		}
	}
	
	/**
	 * Returns the array index value as String.
	 * @param node
	 * @return The index value of the array.
	 */
	private String getArrayNodeName(ITArrayNode node)
	{
		// Indices 1 and 2 build ",1,2"; dropping the leading comma gives "[1,2]".
		StringBuffer arrayIndexBuffer = new StringBuffer();
		String index = "";
		for (Integer i : node.getArrayIndex())
			index = index+ "," + i.intValue() ;
		index = index.substring(1);
		arrayIndexBuffer.append("["+index+"]");
		return arrayIndexBuffer.toString();
	}
}
