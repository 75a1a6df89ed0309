package com.dravera.pas.hal.builder.runtimemodel.logic.libadapter;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;

import java.util.HashSet;
import java.util.Set;

/**
  * Searches all the referenced types in the AST-Object using the visitor-pattern.
  */

public class ReferencedTypesGetter extends DepthFirstAdapter {
	private Set<String> _uniqueNames = new HashSet<String>();

	private void addUserDefinedType(IType type) {
		// POU types such as function block instances are left out, so only data types are kept.
		if(!(type instanceof PPou)) {
			_uniqueNames.add(type.getTypeName());
		}
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// super is not called, so the children of this node are not visited.
		addUserDefinedType(node.getType());
	}
	
	public void caseAArrayVariable(AArrayVariable node) {
		// For arrays the element type is recorded. The cast assumes the variable's type is an
		// AArrayType.
		addUserDefinedType(((AArrayType) node.getType()).getType());
	}

	/**
	 * The empty override skips the whole code section subtree during traversal.
	 */
	public void caseACodeSection(ACodeSection node) {
		// ignore because we're only interested in variables here
	}

	/**
	 * Returns the set of unique names.
	 * @return String[] array of names 
	 */
	public String[] getUniqueNames() {
		return _uniqueNames.toArray(new String[_uniqueNames.size()]);
	}
}
