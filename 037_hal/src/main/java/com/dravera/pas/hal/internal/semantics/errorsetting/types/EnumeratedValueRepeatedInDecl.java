/*
 * Reports enumeration values written more than once in a single enumerated type declaration,
 * ignoring letter case. When the visitor enters an enumerated type it scans the value list, and
 * each later repeat of a value adds an error to the type node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

public class EnumeratedValueRepeatedInDecl extends ErrorSetter{

	public EnumeratedValueRepeatedInDecl(AstController astCtrler) {
		super(astCtrler);
	}
	
	@Override
	public void inAEnumeratedType(AEnumeratedType node){
		super.inAEnumeratedType(node);
		
		checkForDuplicates(node, node.getEnumValues());
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		// skip all nodes under code section since
		// its redundant to spend time on them
	}

	/**
	 * Check for Duplicated enum Value.
	 * <p>
	 * Checks all enumerates values and check if they are duplicated.
	 * </p>
	 * 
	 * @param node
	 * @param enumValues
	 */
	private void checkForDuplicates(TextNode node, LinkedList<PEnumeratedValue> enumValues) {

		// Holds the lower-cased texts already scanned, so each distinct value starts only one scan
		// and a third copy is not reported twice. count stays one past the current index, so each
		// scan covers only later entries.
		LinkedList<String> valuesChecked = new LinkedList<String>();
		int count = 1;
		
		if (enumValues != null) {
			for (PEnumeratedValue identifierId : enumValues) {
				
				if(!valuesChecked.contains(identifierId.getEnumValue().getText().toLowerCase(Locale.ROOT))) {
					valuesChecked.add(identifierId.getEnumValue().getText().toLowerCase(Locale.ROOT));
					
					// Example for A, b, a, A: the first A flags indexes 2 and 3, b finds nothing,
					// and the later copies are skipped as already checked. That gives two errors,
					// none on the first occurrence.
					for (int counter = count; counter < enumValues.size(); counter++) {
						
						if(identifierId.getEnumValue() != null)
							if(enumValues.get(counter) != null)
								if (identifierId.getEnumValue().getText().equalsIgnoreCase(enumValues.get(counter).getEnumValue().getText())) {
									setEnumNameRepeatedError(node, enumValues.get(counter).getEnumValue());
								}
						
					}
				}
				
				count++;
			}
		}
	}	
	
	/**
	 * The error is added to the enumerated type node, but its text and position come from the
	 * repeated identifier.
	 */
	private void setEnumNameRepeatedError(TextNode node, TTkIdentifier identifierId) {
				
		ArrayList<String> tokenValue = new ArrayList<String>();		
		tokenValue.add(identifierId.getText());
	
		TextPosition textPos=Utilities.createTextPositionFromNode(identifierId);		
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_REPEATED_ENUM_VALUE,tokenValue,textPos));
		
	}
	
}
