package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

/**
 * Used to find the last line of a VarSection. It only handles the first section found
 * and stops visiting after that.
 *
 */
public class VarSectionLineCounter extends DepthFirstAdapter 
{
	/**
	 * -1 means no var section has been found yet.
	 */
	private int _varSectionLinesNumber = -1;
	
	@Override
	public void caseAVarSection(AVarSection node) 
	{
		// Sets the stop flag inherited from the adapter before the line is recorded. A later
		// section reached anyway would overwrite the value.
		_stopVisiting = true;
		
		//only the first var section found is used
		_varSectionLinesNumber = node.getLineEnd();
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) 
	{
		_stopVisiting = true;
		
		//only the first var section found is used
		_varSectionLinesNumber = node.getLineEnd();
	}
	
	/**
	 * @return Returns the last line number of the first var section
	 * as int. Otherwise -1 if it is not found.
	 */
	public int getVarSectionLinesCount()
	{
		return _varSectionLinesNumber;
	}

	/**
	 * Types, code sections and global declarations are not descended into, so var sections inside
	 * them are never counted.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		return;
	}
	
	@Override
	public void caseACodeSection(ACodeSection node) {
		return;
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		return;
	}
}
