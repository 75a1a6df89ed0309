package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.proxys.UserDefinedTypeCollectorProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * <p>
 * Check if any user defined types has the same name as a function declared in the program
 * </p>	
 *
 */
public class FunctionConflictsWithType extends ErrorSetter{

	public FunctionConflictsWithType(AstController astCtrler) {
		super(astCtrler);
	}
	
	/**
	 * Each function declaration is checked against all user-defined and library types.
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
							
		checkDuplicatesFunctionType(node, _astCtrler.getUserDefinedTypeCollectorProxy(), _astCtrler.getLibManager());
		
	}	
	
	/**
	 * Check Functions Names conflict with a Type.
	 * <p>
	 * Checks if a function has the same name as a type (inside the library or in the current program).
	 * </p>
	 * 
	 * @param function
	 * Function declaration to check.
	 * @param userDefinedTypes
	 * Collector of the user defined types.
	 * @param libMgr
	 * Library manager used to look up library types.
	 */
	public void checkDuplicatesFunctionType(AFunctionVarSection function, UserDefinedTypeCollectorProxy userDefinedTypes,
			LibraryManager libMgr) { 

		LinkedHashMap<String, ArrayList<IType>> allUserDefinedTypes = userDefinedTypes.getAllUserDefinedTypes();
		// Type keys are upper case, so the function name is upper-cased. A function "Motor"
		// conflicts with a type "MOTOR".
		ArrayList<IType> types = allUserDefinedTypes.get(function.getName().getText().toUpperCase());

		// check for another type of the same name
		if (allUserDefinedTypes.get(function.getName().getText().toUpperCase()) != null) {
			
			createError(function);
			types.forEach(type -> createTypeFunctionConflictError(type));
			
		}
		else { 
			// A library match marks only the function, since no program node exists to carry the
			// type-side error.
			if(libMgr.isTypeInLibraryByName(function.getName().getText().toUpperCase())) {
				
				createError(function);
				
			}
		}
		
		
	}
	
	private void createError(AFunctionVarSection function) {

		ArrayList<String> value = new ArrayList<String>();
		TTkIdentifier si = function.getName();
		value.add(si.getText());
		TextPosition textPos = Utilities.createTextPositionFromNode(si);
		function.addError(new TextError(ErrorCodes.TYPE_FUNC_DECL_CONFLICT, value, textPos));

	}
	
	
	private void createTypeFunctionConflictError(IType type) {
		
		// Types without a node or a name get no error.
		if(type.getNode() != null && type.getTypeName() != null) {
			
			TextPosition textPos = null;
					
			// For POU types, the error is positioned at the name identifier rather than the whole
			// POU.
			if(type.getNode() instanceof PPou)
				textPos = Utilities.createTextPositionFromNode(((PPou)type.getNode()).getName());
			else
				textPos = Utilities.createTextPositionFromNode(type.getNode());
						
			ArrayList<String> value = new ArrayList<String>();
			value.add(type.getTypeName());
			
			TextError textError = new TextError(ErrorCodes.TYPE_FUNC_DECL_CONFLICT2, value, textPos);		
			type.getNode().addError(textError);
		}
		
	}
	

	/**
	 * These empty overrides keep the traversal away from these elements, so only function sections
	 * are checked.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){};
	@Override
	public void caseATypesElem(ATypesElem node){};
	@Override
	public void caseAPouElem(APouElem node){};
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node){};
	
}
