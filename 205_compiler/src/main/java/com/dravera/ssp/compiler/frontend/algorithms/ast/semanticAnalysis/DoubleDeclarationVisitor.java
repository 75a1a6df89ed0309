package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Walked over the type table: reports each type declared under a name an earlier type already has,
 * and each element of an enumeration whose name an earlier element of it already has. Names
 * compare ignoring case.
 */
public class DoubleDeclarationVisitor extends StateControlledVisitor {

	@Override
	public void actOnTypeTableBegin(TypeTable typeTable) {
		Iterator<LinkedList<IType>> typesByName = typeTable.getTypeMapIterator();
		while (typesByName.hasNext()) {
			LinkedList<IType> types = typesByName.next();
			for (int i = 1; i < types.size(); i++) {
				IType type = types.get(i);
				reportProblem(type, EProblemType.DUPLICATE_TYPE_NAME,
						String.format("Type %s is already declared", type.getTypeName()));
			}
		}
	}

	@Override
	public void actOnEnumerationTypeBegin(EnumerationType enumerationType) {
		Set<String> names = new HashSet<String>();
		for (EnumElement element : enumerationType.getElements()) {
			String name = element.getValueString();
			if (name != null && !names.add(name.toLowerCase())) {
				reportProblem(element, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
						String.format("Element %s is already declared in enumeration %s", name, enumerationType.getTypeName()));
			}
		}
	}
}
