/*
 * Reports structure types declaring more than MAXIMUM_NUMBER_OF_ELEMENTS elements.
 * caseAStructureType counts the element declarations of each visited structure. Over the limit, it
 * attaches TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED to the structure node, naming the type. The
 * element declarations themselves are not examined.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class StructElemNumberRestriction extends ErrorSetter{
	
	/**
	 * This is the highest allowed count. Exactly 255 elements passes, while 256 triggers the
	 * error.
	 */
	private static int MAXIMUM_NUMBER_OF_ELEMENTS = 255;
	
	public StructElemNumberRestriction(AstController ctrler){
		super(ctrler);
	}
	
	@Override
	public void caseAStructureType(AStructureType node)
	{
		// A structure with no element list is skipped rather than counted. For example, 256
		// declarations gives 256 > 255, which reports one error for the whole structure.
		if (node.getStructElementDeclaration() != null && node.getStructElementDeclaration().size() > MAXIMUM_NUMBER_OF_ELEMENTS)
		{
			// The error covers the entire structure node and carries the type name as its only
			// argument.
			createError(node, node.getTypeName());
		}
	}
	
	private void createError(TextNode node, String name) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(name);
		TextPosition textPos = Utilities.createTextPositionFromNode(node);
		node.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED,args,textPos));
	}
	
	/**
	 * The empty overrides stop traversal into these sections, leaving structure types reached by
	 * other paths as the only ones checked.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		//needed to overwrite the one from superclass
	}

	@Override
	public void caseAPouElem(APouElem node) {
		//needed to overwrite the one from superclass
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		//intentionally not visited
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		//intentionally not visited
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		//needed to overwrite the one from superclass
	}
	
}
