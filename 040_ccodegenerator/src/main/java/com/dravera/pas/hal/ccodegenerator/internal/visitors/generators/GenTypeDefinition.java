/*
 * Receives the callback from IType.recogniseType: the method matching the type's kind appends C
 * text for it to the given SourceCreatorController and sets typeDefCreated.
 * CTypeDefinitionHeaderGenerator checks wasTypeDefCreated afterwards and writes a simple typedef
 * itself when it is false. Arrays, structures and enumerations get declarations; strings and
 * subranges get an error comment but still count as handled.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.TypeDefinitionMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.type.StructureElementTranslator;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.LinkedList;

/**
 * Writes typedefs for arrays, structures and enumerated types (INT16U). String and subrange types
 * get only an error comment, but they still count as handled.
 */
class GenTypeDefinition extends TypeRecogniserAdapter {

	/**
	 * Used for the structure end, the enumeration typedef and the error comments; arrays take
	 * their name from the array node instead.
	 */
	private String typeName;
	/**
	 * Stays false for any kind without a method here, which makes the caller fall back to a simple
	 * typedef.
	 */
	private boolean typeDefCreated = false;

	public boolean wasTypeDefCreated() {
		return typeDefCreated;
	}

	private SourceCreatorController controller;
	/**
	 * Only its AstController is read, and it is passed to the array and structure translators.
	 */
	final CTypeDefinitionHeaderGenerator generator;

	public GenTypeDefinition(CTypeDefinitionHeaderGenerator generator,
			SourceCreatorController controller, String typeName) {
		this.generator = generator;
		this.controller = controller;
		this.typeName = typeName;
	}

	/**
	 * The lowercased TYPEDEF constant is prefixed to the array definition text.
	 */
	public void isAArrayType(AArrayType type) {
		controller.append(Consts.TYPEDEF.toString().toLowerCase()
				+ VariableMapping.getArrayTypeDefinition(type.getName()
						.getText(), type, generator.controller));
		typeDefCreated = true;
	}

	public void isAStructureType(AStructureType type) {
		controller.append(CommonMapping.getTypeDefStructBegin());
		// Elements are translated in declaration order between the struct begin and end text.
		for (PStructElementDeclaration decl : (LinkedList<PStructElementDeclaration>) (LinkedList) type
				.getStructElementDeclaration()) {
			decl.apply(new StructureElementTranslator(controller, generator.controller));
		}
		controller.append(CommonMapping.getTypeDefStructEnd(typeName));
		typeDefCreated = true;
	}

	public void isAEnumeratedType(AEnumeratedType type) {
		// An enumeration's values are held as their numbers, in the type INT16U.
		controller.append(TypeDefinitionMapping.getSimpleTypeDeclaration(typeName, CDataType.INT16U.name()));
		typeDefCreated = true;
	}

	/**
	 * Writes error comment code 1 with no typedef.
	 */
	public void isAStringType(AStringType type) {
		controller.append(CommonMapping.getErrorComment(
				1,
				CommonOperationType.DECLARE_TYPE, typeName, null));
		typeDefCreated = true;
	}

	public void isASubrangeType(ASubrangeType type) {
		controller.append(CommonMapping.getErrorComment(
				1,
				CommonOperationType.DECLARE_TYPE, typeName, null));
		typeDefCreated = true;
	}
}
