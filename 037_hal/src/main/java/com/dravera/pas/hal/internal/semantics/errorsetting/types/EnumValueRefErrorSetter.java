/*
 * Reports enumeration values that nothing refers to. setErrorsFromCollection visits every
 * enumerated type among the user-defined types and every enum value reference that the decoration
 * manager reports as changed. caseAEnumeratedValue then sets or clears the not-used error from
 * each value's list of declaration references.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;

import java.util.ArrayList;

public class EnumValueRefErrorSetter extends ErrorSetter {


	public EnumValueRefErrorSetter(AstController astCtrler) {
		super(astCtrler);
	}

	
	@Override
	public void setErrorsFromCollection() {
		for(ArrayList<IType> enumList : _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values()){
			for(IType type : enumList){
				if(type instanceof AEnumeratedType){
					((AEnumeratedType)type).apply(this);
				}
			}
		}
		
		for(PEnumeratedValueRef enumValueRef : _astCtrler.getDecorationManager().getChangedEnumValueRefs()){
			enumValueRef.apply(this);
		}
	}
	
	@Override
	public void caseAEnumeratedValue(AEnumeratedValue node){

		// A null reference list counts as used. Only a non-null empty list, such as for a value no
		// code names, gets the error, while one reference or more clears it.
		if(node.getEnumValueDeclRef()==null || node.getEnumValueDeclRef().size()!=0){
			removeError(node, ErrorCodes.TYPE_ENUM_VAL_NOT_USED);
		}
		else{
			createNotUsedError(node);
		}
	}
	@Override
	public void caseACodeSection(ACodeSection node) {
		// skip all nodes under code section since
		// its redundant to spend time on them
	}
	/**
	 * The error quotes the value's identifier and sits at its position.
	 */
	private void createNotUsedError(AEnumeratedValue enumVal) {
		TextPosition textPos=Utilities.createTextPositionFromNode(enumVal.getEnumValue());
		ArrayList<String> values = new ArrayList<String>();
		values.add(enumVal.getEnumValue().getText());
		
		enumVal.addError(new TextError(ErrorCodes.TYPE_ENUM_VAL_NOT_USED,values,textPos));

	}
}
