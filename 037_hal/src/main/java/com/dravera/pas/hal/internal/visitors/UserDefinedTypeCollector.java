package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Collects the named data types declared in the walked tree (arrays, structures, subranges,
 * enumerations, and the function blocks and programs, which variables are declared with) by
 * upper-cased name, in declaration order. Unlike
 * UserDefinedTypeIncludingStructElemsCollector it does not look into structures, so the types of
 * structure elements are not collected.
 */
public class UserDefinedTypeCollector extends DepthFirstAdapter {

	private final LinkedHashMap<String, ArrayList<IType>> _userDefinedTypes = new LinkedHashMap<>();

	public LinkedHashMap<String, ArrayList<IType>> getUserDefinedTypes() {
		return _userDefinedTypes;
	}

	private void addType(TTkIdentifier name, IType type) {
		if (name != null) {
			_userDefinedTypes.computeIfAbsent(name.getText().toUpperCase(), k -> new ArrayList<>()).add(type);
		}
	}

	@Override
	public void caseAArrayType(AArrayType node) {
		addType(node.getName(), node);
	}

	@Override
	public void caseAStructureType(AStructureType node) {
		addType(node.getName(), node);
	}

	@Override
	public void caseASubrangeType(ASubrangeType node) {
		addType(node.getName(), node);
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		addType(node.getName(), node);
	}

	@Override
	public void inAFunctionblockPou(AFunctionblockPou node) {
		addType(node.getName(), node);
	}

	@Override
	public void inAProgramPou(AProgramPou node) {
		addType(node.getName(), node);
	}
}
