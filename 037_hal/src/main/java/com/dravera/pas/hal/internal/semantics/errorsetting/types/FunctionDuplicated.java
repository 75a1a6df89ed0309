/*
 * Reports user-defined functions whose name is declared more than once in the program or also
 * names a library function. For each function declaration visited, it uppercases the name and
 * looks up all user-defined functions collected under that name. When the name is repeated or
 * found in the library, every declaration with it gets the duplicated error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.HashMap;

public class FunctionDuplicated extends ErrorSetter{
	
	public FunctionDuplicated(AstController astCtrler) {
		super(astCtrler);
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {

		// Uppercasing means 'Foo' and 'FOO' look up the same key, 'FOO'.
		String name = node.getName().getText().toUpperCase();
		checkDuplicates(node, name);
	}
	
	/**
	 * Check Functions Names.
	 * <p>
	 * Checks if a function has been declared more than once as well as the check on functions conflicting
	 * with functions in the library.
	 * </p>
	 * 
	 * @param function
	 * Function declaration to check.
	 * @param name
	 * Function name.
	 */
	public void checkDuplicates(AFunctionVarSection function, String name) { 
		
		LibraryManager libManager = _astCtrler.getLibManager();
		HashMap<String, ArrayList<AFunctionVarSection>> allFunctions = _astCtrler.getFuncCollectorProxy().getUserDefinedFunctions();
			
		// The declaration must be registered under its uppercased name, because the list for that
		// name is read without a null check.
		if (allFunctions != null) {
			
			// Check if function is duplicated in the same program
			if (allFunctions.get(name).size()> 1 || libManager.isFunctionInLibraryByName(name)) {
				
				for (AFunctionVarSection func : allFunctions.get(name)) {

					createError(func);

				}
			}
	
		}
	}

	private void createError(AFunctionVarSection function) {
		
		ArrayList<String> value = new ArrayList<String>();
		TTkIdentifier si = function.getName();
		value.add(si.getText());
		TextPosition textPos=Utilities.createTextPositionFromNode(si);
		function.addError(new TextError(ErrorCodes.TYPE_FUNC_DECL_DUPLICATED,value,textPos));
		
	}


	/**
	 * These empty overrides replace the inherited handling for these elements, so this setter acts
	 * only through function declarations.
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
