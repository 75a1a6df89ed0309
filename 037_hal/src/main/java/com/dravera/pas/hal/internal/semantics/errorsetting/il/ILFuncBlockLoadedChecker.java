/*
 * Reports IL load operations whose operand is a variable typed as a function block.
 * caseALoadIlOperation follows the operand to its variable reference, then to the variable, then
 * to its type, and returns quietly at a non-variable operand or any null link. It hands the type
 * to a fresh IsFunctionBlock resolver and, if that resolver's function-block callback ran,
 * attaches IL_FUNCTION_BLOCK_LOADED naming the type. The empty case handlers for unrecognised
 * sections, types, globals, statement bodies, var sections and LD diagrams mean this checker does
 * nothing in those nodes.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class ILFuncBlockLoadedChecker extends ErrorSetter {

	private final boolean _debug = false;
	
	// -------------------------------------------------------
	public ILFuncBlockLoadedChecker(AstController astCtrler) {
		super(astCtrler);
	}

	
	// -------------------------------------------------------
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

	// -------------------------------------------------------
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}
	
	// -------------------------------------------------------
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAVarSection(AVarSection node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
	
	// -------------------------------------------------------
	@Override
	public void caseALoadIlOperation(ALoadIlOperation node) {
		
		// Only variable operands are checked; any other operand kind returns without an error.
		if(!(node.getOperand() instanceof AVariableOperand))
			return;
		
		AVariableOperand operand =  (AVariableOperand)node.getOperand();
		
		// Each null link in the chain from operand to type ends the check without an error, so a
		// reference that resolves only part of the way is never reported here.
		if(operand.getVariableReference() == null)
			return;
		
		PVariableReference varRef = operand.getVariableReference();
		if(varRef.getVariable() == null)
			return;
		
		PVariable variable = varRef.getVariable();
		if(variable.getType() == null)
			return;
		
		IType expType = variable.getType();
		
		// A new resolver for each load, since its flag only ever changes from false to true; a
		// shared one would carry a true result into later loads.
		UserDefinedResolver detector = new IsFunctionBlock(_astCtrler);
		// IsFunctionBlock overrides only isAFunctionblockPou, so every other kind of type leaves
		// the flag false.
		expType.recogniseType(detector);		
		
		// The cast matches the object built above, whose variable is typed as the base class.
		if( ! ( (IsFunctionBlock)detector).isFuncBlock() )
			return;
		
		// The type name is the only parameter, for example a variable of a block type named MyFb
		// gives the parameter "MyFb".
		setError(node, expType.getTypeName());
	}
	
	// -------------------------------------------------------
		class IsFunctionBlock extends UserDefinedResolver
		{
			// false by default
			private boolean _isFuncBlock  = false;
			
			/**
			 * Each instance starts with the flag false and holds the answer for one type only.
			 */
			public IsFunctionBlock(AstController astCtrler)
			{
				super(astCtrler);
			}
			
			// --------------------------------------------------------------
			@Override
			public void isAFunctionblockPou(AFunctionblockPou node) {
				// The inherited step runs first, so whatever UserDefinedResolver does for a
				// function block still happens before the flag is set.
				super.isAFunctionblockPou(node);
				
				_isFuncBlock = true;
			}
			
			// --------------------------------------------------------------
			public boolean isFuncBlock() {
				
				// True only if isAFunctionblockPou ran at least once since this instance was
				// built.
				return _isFuncBlock;
			}
			
		}
	
	// ---------------------------------------------------------------
	private void setError(TextNode node, String datatype) {
		// informational message to be displayed to the user
		ArrayList<String> params = new ArrayList<String>();
		params.add(datatype);
		// The error is placed at the text position of the load operation itself.
		TextPosition position = Utilities.createTextPositionFromNode(node);
		node.addError(
				new TextError(ErrorCodes.IL_FUNCTION_BLOCK_LOADED,
						params, position));
	}

}
