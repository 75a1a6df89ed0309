/*
 * Finds the user type name that a single node refers to. Applied to a variable, external variable,
 * user type or array type node, it stores the referenced name and asks the owning
 * RecursionErrorSetter for an array's element type. The handlers don't descend further, and code
 * sections are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;

class UserTypeRecogniser extends DepthFirstAdapter {
	/**
	 * Holds the latest match; a later matching node overwrites it, and it stays null when nothing
	 * matched.
	 */
	String _udtypename = null;
	final RecursionErrorSetter owner;
	
	UserTypeRecogniser(RecursionErrorSetter owner) {
		this.owner = owner;
	}
	
	/**
	 * Lets one instance be applied to another node, as the alias step in findDataRecursionError
	 * does, without keeping the earlier name.
	 */
	public void reset() {
		_udtypename = null;
	}
	
	/**
	 * Upper-cases here because the array path stores the identifier text as read, which keeps
	 * every result comparable with the upper-case path and map keys.
	 */
	final String getUdtypename() {
		if (_udtypename != null) {
			_udtypename = _udtypename.toUpperCase();
		}
		return _udtypename;
	}
	
	@Override
	public void caseAUserType(AUserType aUserType) {
		_udtypename = aUserType.getUserType().getName().getText().toUpperCase();
	}
	
	/**
	 * The element type identifier becomes the name, so an array of a type counts as a reference to
	 * that type; the name is null if there is no identifier.
	 */
	@Override
	public void caseAArrayType(AArrayType aArrayType) {
		_udtypename = owner.getNameForArray(aArrayType);
	}

	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable aArrayExternalVariable) {
		_udtypename = owner.getNameForArray(aArrayExternalVariable.getAnonType());
	}

	@Override
	public void caseAArrayVariable(AArrayVariable aArrayVariable) {
		_udtypename = owner.getNameForArray(aArrayVariable.getAnonType());
	}
	
	@Override
	public void caseAUserDefinedExternalVariable(
		AUserDefinedExternalVariable aUserDefinedExternalVariable) {
		_udtypename = aUserDefinedExternalVariable.getUserType().getName().getText().toUpperCase();
	}
	
	@Override
	public void caseAUserDefinedVariable(
			AUserDefinedVariable aUserDefinedVariable) {
			_udtypename = aUserDefinedVariable.getUserType().getName().getText().toUpperCase();
	}
	
    /***
     * code sections are not traversed
     */
	@Override
	public void caseACodeSection(ACodeSection node) {
     }

}
