package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * this class extends DepthFirstAdapter, this class is responsible of getting
 * the POUs locations in which a Type is used it uses the typeName to search for
 * usages of the type in the code
 * 
 */
public class TypeRefsByNameGetterVisitor extends DepthFirstAdapter {
	private ArrayList<TextNode> _pousRefs = new ArrayList<>();
	private String _typeName;
	public TypeRefsByNameGetterVisitor(String typeName) {
		_typeName = typeName;
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
	
		super.caseAUserDefinedVariable(node);
		// Matching ignores case, as IEC identifiers do. A null type name matches nothing here.
		if(_typeName != null && _typeName.equalsIgnoreCase(node.getType().getTypeName()))
			{
			// The user-type token is recorded, not the whole variable declaration.
			_pousRefs.add(node.getUserType());
			}
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		// Only the first name of the return variable is compared. The children of this
		// section are visited first.
		if (node.getReturnVariable().getVarNames().get(0).getText().equalsIgnoreCase(_typeName))
			{
				_pousRefs.addAll(node.getReturnVariable().getVariableRef());
			}
		
	}
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		super.caseAFunctionRef(node);
		// Function references match on their name, ignoring case.
		if(node.getFunctionName().getText().equalsIgnoreCase(_typeName))
			{
				_pousRefs.add(node.getFunctionName());
			}
	}
	/**
	 * This is the live list, which grows with each visit.
	 */
	public ArrayList<TextNode> getPOUsRefs() {
		return _pousRefs;
	}
}
