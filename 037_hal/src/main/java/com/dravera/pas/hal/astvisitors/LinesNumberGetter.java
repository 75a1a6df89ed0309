package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class gets the number of lines for the var section and code section.
 */
public class LinesNumberGetter extends DepthFirstAdapter
{
	/**
	 * Store in this variable the number of lines for the end of var section
	 */
	private long _varSectionLinesNumber=-1;

	/**
	 * Store in this variable the number of lines for the end of code section
	 */
	private long _codeSectionLinesNumber=-1;

	/**
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAVarSection(com.dravera.pas.hal.iec1131parsers.node.AVarSection)
	 */
	@Override
	public void caseAVarSection(AVarSection node)
	{
		// get the end of var section.
		_varSectionLinesNumber = node.getLineEnd();
	}

	/**
	 * This method gets the end line of the function var section.
	 * @param node AFunctionVarSection
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAFunctionVarSection(com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection)
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node)
	{
	    // Overriding without calling super keeps the traversal out of this section's children. A
	    // later var section of either kind overwrites the value, so the last one visited wins.
	    _varSectionLinesNumber = node.getLineEnd();
	}
	
	/**
	 * Global declarations are not counted.
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAGlobalDeclarationsElem(com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem)
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){}
	
	/**
	 * Type declarations are not counted.
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseATypesElem(com.dravera.pas.hal.iec1131parsers.node.ATypesElem)
	 */
	@Override
	public void caseATypesElem(ATypesElem node){}

	/**
	 * Unrecognised elements are not counted.
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAUnrecognisedElem(com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem)
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node){}

	/**
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAIlInstructionsBody(com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody)
	 */
	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node)
	{
		// get the end of code section.
		_codeSectionLinesNumber = ((ACodeSection)node.parent()).getLineEnd();
	}

	/**
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAStatementsBody(com.dravera.pas.hal.iec1131parsers.node.AStatementsBody)
	 */
	@Override
	public void caseAStatementsBody(AStatementsBody node)
	{
		// get the end of code section.
		_codeSectionLinesNumber = ((ACodeSection)node.parent()).getLineEnd();
	}

	/**
	 * Dissects LD body and counts the nodes that have both inputs and outputs, to get the code section lines number. All items of a single line of Ld code are treated as a single text node and that is why, there is no way to find line number for each text node. Therefore this method gets nodes from every rung and counts them one by one.
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseALDDiagramBody(com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody)
	 */
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{
		// line numbers of each input and outputs will be calculated here
		Iterator rungi=node.getRungs().iterator();
		// Counts qualifying nodes over every rung. Three such nodes in a diagram give 3. If an IL
		// or ST body already set a positive end line, the count is added on top of it.
		while(rungi.hasNext())
	    {
	      // Each rung contributes its own node list. Nodes are counted in list order, with no
	      // per-line position available.
	      LinkedList<PLDNode> nodes=((PLDRung) rungi.next()).getLDNode();
	      Iterator i=nodes.iterator();
	      while(i.hasNext())
	      {
	        PLDNode ldnode=(PLDNode) i.next();
	        // A node counts only when it has at least one input and at least one output. Null or
	        // empty lists on either side skip it.
	        if((ldnode.getInputs()!=null && ldnode.getInputs().size()>0)  &&(ldnode.getOutputs()!=null && ldnode.getOutputs().size()>0))
	        {
		      // The -1 "not found" marker, or 0, must not be incremented. The first counted node
		      // sets the value to 1, not 0.
		      if(_codeSectionLinesNumber>0)
		        _codeSectionLinesNumber++;
		      else
		        _codeSectionLinesNumber=1;
		    }
 	      }
		}
	}

	/**
	 * Get the total number of lines
	 * @return total number of lines
	 */
	public long getLinesNumber()
	{
		// -1 in either field means that section was never visited, so no total is formed.
		if((_varSectionLinesNumber==-1) || (_codeSectionLinesNumber==-1))
			// return -1 if nothing added.
			return -1;
		// For example, a var section ending at line 12 plus a code value of 5 gives 17.
		return (_varSectionLinesNumber+_codeSectionLinesNumber);
	}
	
	/**
	 * Get the line number of var section
	 * @return number of lines in var section
	 */
	public long getVarSectionLinesNumber()
	{
		// -1 until a var or function var section has been visited.
		return _varSectionLinesNumber;
	}

	/**
	 * Get the line number of code section
	 * @return number of lines in code section
	 */
	public long getCodeSectionLinesNumber()
	{
		// -1 until a code body has been visited, or while an LD diagram has no node with both
		// inputs and outputs.
		return _codeSectionLinesNumber;
	}
}
