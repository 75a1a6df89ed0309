/*
 * Finds the text element behind a function symbol at a cursor position, by walking the AST depth
 * first with the adapter's visits. Three cases count: a function call reference, the first return
 * variable name of a function var section, and a reference to a variable declared in a function
 * var section. Each compares the node's span with the cursor position. The visitor is applied to a
 * tree, and getMatch is read afterwards.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class FuncNodeGetter extends DepthFirstAdapter
{

	private int _xPos;
	private int _yPos;

	private TextNode _match;

	/**
	 * The line comes first and the column second, the reverse of the field order.
	 */
	public FuncNodeGetter(int yPos,int xPos)
	{
		_xPos = xPos;
		_yPos = yPos;
	}
		
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		// Children are visited before the span test, so a match found deeper inside the node is
		// set first.
		super.caseAFunctionRef(node);
		if ((node.getLine() == _yPos) && (node.getLineEnd() == _yPos) && (node.getPos()   <= _xPos) && (node.getPosEnd() >= _xPos)){
			if(node.getFunctionDefinition() != null)
			{
		        _match = Utilities.getContainingElem(node.getFunctionDefinition());		        
			}
	        // Set even when the call has no resolved definition, in which case _match is left
	        // unchanged.
	        _stopVisiting = true;
		}			
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		// Only the first return variable name is tested; an empty name list makes get(0) throw.
		TTkIdentifier name = node.getReturnVariable().getVarNames().get(0);
		if ((name!=null) && (name.getLine() == _yPos) && (name.getLineEnd() == _yPos) && (name.getPos()   <= _xPos) && (name.getPosEnd() >= _xPos)){
			_match = Utilities.getContainingElem(node);		        
	        _stopVisiting = true;
		}			
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);	
		// Only references whose declaration sits directly in a function var section count, meaning
		// references to the function's return variable.
		if(node.getVariable()!=null && node.getVariable().parent() instanceof AFunctionVarSection){			
			if ((node.getLine() == _yPos) && (node.getLineEnd() == _yPos) && (node.getPos()   <= _xPos) && (node.getPosEnd() >= _xPos)){
				// Unlike the other two cases, this does not set _stopVisiting, so a later match
				// can still replace this one.
				_match = Utilities.getContainingElem(node.getVariable());							
			}				
		}
	}
	
	

	public TextNode getMatch(){
	    return _match;
	}
	
	
}
