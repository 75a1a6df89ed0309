/*
 * Represents STRING and WSTRING types with a maximum length, deriving the wide flag from the type
 * qualifier. The interface string is plain text built from the width and the length, not a hash.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class StringType extends AType {
	
	
	
	/**
	 * Flag indicating whether this is a wide-string type or not
	 */
	private boolean wideString;
	
	
	
	/**
	 * Maximum length of the string
	 */
	private int maximumLength;
	
	
	
	// Constructors 
	
	
	
	public StringType() {
		
		wideString = false;
		
	}
	
	
	
	public StringType(TypeEnumeration typeQual) {
		
		super();
		// Cleared before setTypeQualifier so that a WSTRING qualifier can still set it.
		wideString = false;
		
		setTypeName(typeQual.getTypeName());
		setTypeQualifier(typeQual);
		
	}
	
	
	
	/**
	 * @param nameToken name of the string type
	 */
	public StringType(CToken nameToken) {
		
		super();
		wideString = false;
		
		// Only the source coordinates come from the token; name and qualifier are left to the
		// setters.
		setTextCoordinates(nameToken);
		
	}
	
	
	
	//################ Getters and Setters #####################################
	
	
	
	@Override
	public void setTypeQualifier(TypeEnumeration value) {
		
		super.setTypeQualifier(value);
		
		// Compares the qualifier's name ignoring case; any other qualifier leaves the flag as it
		// was rather than clearing it.
		if(value.getTypeName().toUpperCase().equals("WSTRING"))
			wideString = true;
		
	}
	
	
	
	public boolean isWideString() {
		return wideString;
	}
	
	
	
	public void setWideString(boolean flag) {
		this.wideString = flag;
	}
	
	
	
	public int getMaximumLength() {
		return maximumLength;
	}
	
	
	
	public void setMaximumLength(int maximumLength) {
		this.maximumLength = maximumLength;
	}
	
	
	
	//############################### AST methods #######################################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseStringType(this);
		
	}
	

	
	@Override
	public String toString() {
		String ret = "[StringType]\n" + getClass().toString() + "\n";
		ret += implicitDefinedNote();
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		return ret;
	}

	
	
	@Override
	public boolean isAnyString() {
		return true;
	}

	
	
	@Override
	public int getTypeSize() {
		
		addProblem(EProblemType.INTERNAL_ERROR, "'getTypeSize' Not implemented for String type!!");
		
		return 0;
		
	}

	
	
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("[#");
		// A wide string of length 80 gives "[#", the WSTRING constant's string form, then
		// "#$80$]"; the length is 0 if setMaximumLength was never called.
		sb.append(wideString ? TypeEnumeration.WSTRING : TypeEnumeration.STRING);
		sb.append("#");
		sb.append("$");
		sb.append(maximumLength);
		sb.append("$");
		sb.append("]");
		
		return sb.toString();
		
	}
	
	
}
