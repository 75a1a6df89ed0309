/*
 * Emits the C text for one structure member at a time. An AnalysisAdapter only dispatches on the
 * node it is applied to, so the caller must apply it to each member declaration itself. Each case
 * builds one fragment through the mapping classes and appends it to the shared source creator,
 * where the type definition accumulates.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.type;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.TypeDefinitionMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;

public class StructureElementTranslator extends AnalysisAdapter {

	private SourceCreatorController sourceCreator;
	private AstController astController;

	public StructureElementTranslator(
			SourceCreatorController sourceCreatorController, AstController astController) {
		this.sourceCreator = sourceCreatorController;
		this.astController = astController;
	}

	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		
		// Passes two names read from the simple type node: its own type name, and that of the type
		// it refers to.
		sourceCreator.append(
				TypeDefinitionMapping.getSimpleStructElement(node.getSimpleType()
						.getTypeName(), node.getSimpleType().getType()
						.getTypeName()));
	}

	@Override
	public void caseAUserTypeStructElementDeclaration(
			AUserTypeStructElementDeclaration node) {
		
		// A missing user type, or one whose referenced type did not resolve, adds nothing to the
		// output. The guard also keeps the chained getters below from throwing
		// NullPointerException.
		if (node.getUserType() == null || node.getUserType().getType() == null) {
			return;
		}
		sourceCreator.append(
				TypeDefinitionMapping.getSimpleStructElement(node.getUserType()
								.getTypeName(), node.getUserType().getType()
								.getTypeName()));
	}

	@Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
		// Array members go through the array type-definition mapping, keyed by the array type's
		// own name; that mapping also needs the AST controller.
		sourceCreator.append(VariableMapping.getArrayTypeDefinition(
				node.getArrayType().getName().getText(), node.getArrayType(), astController));
	}

	@Override
	public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
		
		sourceCreator.append("// String types not implemented yet ");

	}

	@Override
	public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
		sourceCreator.append("// Subrange types not implemented yet ");
	}
}
