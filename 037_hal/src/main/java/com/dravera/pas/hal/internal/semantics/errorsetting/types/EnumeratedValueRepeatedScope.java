package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Flags enum values whose name is declared more than once among the enum declarations of one
 * top-level element.
 */
public class EnumeratedValueRepeatedScope extends ErrorSetter{

	public EnumeratedValueRepeatedScope(AstController astCtrler) {
		super(astCtrler);
	}
	
	/**
	 * Removes duplicate errors left by an earlier run before postIterate adds new ones. Without
	 * this step, values no longer duplicated would keep their errors.
	 */
	@Override
	protected void preIterate(){
		
		if (_astCtrler.getAstRoot().getElem() != null) {

			//remove any existing duplicate errors from the declared enum values
			for (PElem inNode : _astCtrler.getAstRoot().getElem()) {
				
				HashMap<String, ArrayList<PEnumeratedValue>> enumValuesFor = _astCtrler.getEnumDeclCollectorProxy().getEnumValuesFor(inNode);
				if(enumValuesFor != null && enumValuesFor.size() > 0) {
					
					for (Map.Entry<String, ArrayList<PEnumeratedValue>> enumValue : enumValuesFor.entrySet()) {
						
						for (PEnumeratedValue enumValue2 : enumValue.getValue()) {
							removeError(enumValue2,ErrorCodes.TYPE_AND_VAR_ENUM_VALUE_DUPLICATED);
						}
					}

				}

			}
		}
		
	}

	@Override
	protected void postIterate(){
		//for each declaration section check for duplicates
		if (_astCtrler.getAstRoot().getElem() != null) {

			// Each top-level element is its own scope, so the same value in two different elements
			// is not reported.
			for (PElem inNode : _astCtrler.getAstRoot().getElem()) {
				
				checkConflictEnumValues(inNode);

			}
		}
	}
		
	/**
	 * Check enumerate value across types.
	 * <p>
	 * Will check if the enumerates across different data type declaration contains the same values or not.
	 * </p>
	 * 
	 * @param inNode
	 * The node selected to run the check.
	 */
	private void checkConflictEnumValues(PElem inNode) {

		HashMap<String, ArrayList<PEnumeratedValue>> enumValuesFor = _astCtrler.getEnumDeclCollectorProxy().getEnumValuesFor(inNode);
		if(enumValuesFor != null && enumValuesFor.size() > 0) {

			for (Map.Entry<String, ArrayList<PEnumeratedValue>> enumValue : enumValuesFor.entrySet()) {
				
				// The map groups enum values by name, so a list longer than one means repetition.
				// Every occurrence is marked, not only the later ones. A name with two
				// declarations gives two errors.
				if(enumValue.getValue().size()>1) {
					for (PEnumeratedValue enumValue2 : enumValue.getValue()) {
						createError(enumValue2);
					}
				}
				
			}

		}
						
	}
	
	
	/**
	 * Create a Duplicated enum Value error.
	 * <p>
	 * Create and add an error for the parameter.
	 * </p>
	 * 
	 * @param enumVal
	 * Enum value to be added with the error.
	 */
	private void createError(PEnumeratedValue enumVal) {
		ArrayList<String> value = new ArrayList<String>();		
		value.add(enumVal.getEnumValue().getText());	
		// The position spans the whole enum value node, not only its identifier.
		TextPosition textPos=Utilities.createTextPositionFromNode(enumVal);
		enumVal.addError(new TextError(ErrorCodes.TYPE_AND_VAR_ENUM_VALUE_DUPLICATED,value,textPos));
	}
}
