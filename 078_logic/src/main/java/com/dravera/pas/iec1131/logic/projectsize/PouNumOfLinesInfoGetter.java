/*
 * Records the size of a program, function block or function as the sum of the end lines of its
 * code and variable sections. The value is held in one counter that reset sets back to zero
 * between uses.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;

public class PouNumOfLinesInfoGetter extends DepthFirstAdapter {
    private int _numberOfLines = 0;
    
    public void reset(){
    	_numberOfLines = 0;
    }
   

    
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node){
		// Both end lines must be non-zero, otherwise the previous count stays; a match overwrites
		// rather than adds, so code ending at 30 and vars ending at 8 give 38.
		if((node.getCodeSection().getLineEnd() != 0) && (node.getVarSection().getLineEnd() != 0) && (node != null)){
			_numberOfLines = node.getCodeSection().getLineEnd() + node.getVarSection().getLineEnd();
		}

	}
    
	@Override
	public void caseAProgramPou(AProgramPou node){
		if((node.getCodeSection().getLineEnd() != 0) && (node.getVarSection().getLineEnd() != 0) && (node != null)){
			_numberOfLines = node.getCodeSection().getLineEnd() + node.getVarSection().getLineEnd();
		}

	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node){
		if((node.getCodeSection().getLineEnd() != 0) && (node.getVarSection().getLineEnd() != 0) && (node != null)){
			_numberOfLines = node.getCodeSection().getLineEnd() + node.getVarSection().getLineEnd();
		}

	}
  
	public int getNumberOfLines() {
		return _numberOfLines;
	}

}
