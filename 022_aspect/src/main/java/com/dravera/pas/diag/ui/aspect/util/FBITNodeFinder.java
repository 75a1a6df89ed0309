package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;

/**
 * This class inherits from ITVisitor and extends it. 
 * This class specifies a method which will be called by each IT-Node.
 * The purpose of this explicit visitor is to find IT-Nodes of certain FBWrapperNodes in the IT-Tree.
 * This means nodes for those function blocks will be identified which have been inserted as Diagnostic into the PMulti file.
 *  
 */
public class FBITNodeFinder extends ITVisitor
{
	/**
	 * Found nodes keep their visit order, and each appears at most once.
	 */
	private ArrayList<ITNode>			itFoundNodes	= new ArrayList<ITNode>(0);					
																								// List
																								// of
																								// IT-Node;
																								// NodesResult
																								// of
																								// visitor
	private ArrayList<DiagnosticToPOUMap>	_pouIDs;	// Names of POUs
		
	public ArrayList<ITNode> getItFoundNode() {
		return itFoundNodes;
	}
	
	/**
	 * Default Constructor.
	 * 
	 * @param pouIDs POU names of function blocks which will be searched for in IT-Tree
	 */
	public FBITNodeFinder(ArrayList<DiagnosticToPOUMap> pouIDs)
	{
		_pouIDs = pouIDs;
	}
	
	/**
	 * Is called for every IT-Node. Check any node if it is an instance of a POU
	 * contained within the model. (Meaning the AST node is an instance of
	 * AFunctionblockPou.
	 * 
	 * As for every POU name in the IEC 61131 specification the POU declaration comes
	 * only once (exceptions for some classes) it is not necessary to save a list of
	 * all IT-Nodes which point to the same AStNode. A simple comparison of the POU ID
	 * ist enough. Compare instance POU name with POU name of Diagnostic
	 * 
	 * 
	 * @param instNode_p IT-Node for which to check
	 */
	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		// The base visitor runs first, so its handling of the node is kept.
		super.inInstTreeNode(instNode_p);
		ITNode iTNode;
		
		// Check whether the instance is a FB instance
		if(instNode_p.getASTNode() instanceof AUserDefinedVariable &&
			((AUserDefinedVariable) instNode_p.getASTNode()).getType() instanceof AFunctionblockPou)
		{
			for(DiagnosticToPOUMap currentPOU : _pouIDs)
			{
				// IEC 61131-3 identifiers are case-insensitive, so the POU name and the data type
				// are compared ignoring case.
				if(currentPOU.getPouID().equalsIgnoreCase(instNode_p.getDataType()))
				{
					iTNode = (ITNode) instNode_p;
					if(!itFoundNodes.contains(iTNode))
					{
						itFoundNodes.add(iTNode);
					}
					// Stops at the first matching POU, because further matches would only add the
					// same node again.
					return;
				}
			}
		}
	}
}
