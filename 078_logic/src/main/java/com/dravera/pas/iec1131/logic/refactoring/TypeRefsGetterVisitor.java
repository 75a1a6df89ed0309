package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * This class extends DepthFirstAdapter, this class is responsible of getting
 * the POUs locations in which a Type is used. It use the value of the type
 * (IType) to search the usages, as each TypeDeclaration references by the Type
 * Nodes correctly.
 * 
 */
public class TypeRefsGetterVisitor extends DepthFirstAdapter {
	private ArrayList<TextNode> _pousRefs = new ArrayList<>();
	private IType _pouDeclaration;
	public TypeRefsGetterVisitor(IType pouDeclaration) {
		_pouDeclaration = pouDeclaration;
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
	
		super.caseAUserDefinedVariable(node);
		// Identity comparison means only declarations resolved to this exact IType instance count.
		// Same-named types elsewhere do not.
		if(node.getType() == _pouDeclaration)
			{
			_pousRefs.add(node.getUserType());
			}
	}
	@Override
	public void caseAStructureType(AStructureType node) {
		super.caseAStructureType(node);
		// The structure declaration itself is recorded when it is the searched type.
		if (node == _pouDeclaration)
			{
				_pousRefs.add(node);
			}
		}
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		super.caseAExternalVariables(node);
		// A section without external variables adds nothing.
		if(node.getExternalVariable() != null)
			{
				for (PExternalVariable var : node.getExternalVariable())
					{
						if (var.getType() == _pouDeclaration)
							{
								// The node of the referenced type is recorded, not the external
								// variable.
								_pousRefs.add(var.getType().getNode());
							}
					}
			}
	}
	public ArrayList<TextNode> getPOUsRefs() {
		return _pousRefs;
	}
}
