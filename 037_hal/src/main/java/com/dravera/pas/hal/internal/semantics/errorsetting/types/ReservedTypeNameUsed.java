/*
 * Reports every user-defined type or function whose name equals a constant of the imported
 * reserved-type enum. It does not search the tree. Instead, setErrorsFromCollection looks each
 * constant's name up in the type and function collections held by the AstController. It then
 * attaches a TYPE_RESERVED_TYPE_USED error to each matching declaration. The case methods for
 * global declarations, POU and function elements, and unrecognised sections are empty, so a
 * traversal through this setter stops at those nodes.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PilzReservedTypes;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class ReservedTypeNameUsed extends ErrorSetter{

	enum ReservedFuncNames {
		DIAGITEM,
		DIAGID
	}

	enum ReservedTypes {
		DIAGITEM,
		DIAGID,
		D,
		T
	}
	
	public ReservedTypeNameUsed(AstController ctrler) {
		super(ctrler);
	}
	
	@Override
	public void setErrorsFromCollection() {
		// The type check and the function check run independently, so a reserved name used both as
		// a type and as a function yields errors on both. The lookup key is the constant's name().
		for (PilzReservedTypes reserved : PilzReservedTypes.values()) {
			if (_astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().containsKey(reserved.name()))
				createError(_astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().get(reserved.name()));
			if (_astCtrler.getFuncCollectorProxy().getUserDefinedFunctions().containsKey(reserved.name()))
				createFuncError(_astCtrler.getFuncCollectorProxy().getUserDefinedFunctions().get(reserved.name()));
		}
	}

	/**
	 * Each function declaration with the reserved name gets one error, positioned on its name
	 * token, with that name as the only message argument.
	 */
	private void createFuncError(ArrayList<AFunctionVarSection> list) {
		for (AFunctionVarSection functDecl : list) {
			ArrayList<String> args = new ArrayList<String>();
			args.add(functDecl.getName().getText());
				
			TextPosition pos = Utilities.createTextPositionFromNode(functDecl.getName());
			functDecl.addError(new TextError(ErrorCodes.TYPE_RESERVED_TYPE_USED, args, pos));
		}
	}
	
	/**
	 * Every type registered under the reserved name is reported, not just the first one, so
	 * duplicate declarations each get their own error.
	 */
	private void createError(ArrayList<IType> arrayList) {
		
		for (IType userType : arrayList) {
			TextNode node = userType.getNode();
			if (node != null) { // node is null for predefined data types
				ArrayList<String> args = new ArrayList<String>();
				args.add(userType.getTypeName());
				TextPosition textPos = Utilities.createTextPositionFromNode(node);
				// The end column is the start column plus the name length, on the start line. For
				// example, a name of 6 characters at column 10 ends at 16. The sum is narrowed to
				// short.
				textPos.setEndPos((short) (node.getPos() + userType.getTypeName().length()), node.getLine());
				node.addError(new TextError(ErrorCodes.TYPE_RESERVED_TYPE_USED, args, textPos));
			}
		}
		
	}

	/**
	 * The empty bodies replace the superclass handling, so these subtrees are not walked. This
	 * setter works only from the collections.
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
