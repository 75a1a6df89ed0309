/*
 * Turns an array-type vertex into a node that carries its element type, its index ranges and an
 * IEC 61131 style name such as ARRAY [0..5,0..7] OF REAL. Unlike most adapters here, adapt does
 * not call the base adapt. The name therefore comes only from the generated string, and the other
 * base properties are left unset.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.ArrayRange;
import com.dravera.pas.services.core.logic.graph.model.IArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.List;

/**
 * This Class is responsible for adapting the properties of arraypetype node
 */
public class ArrayTypeNodeAdapter extends AbstractNodeAdapter {
	private static final String WORD_OF = " OF ";
	private static final String WORD_ARRAY = "ARRAY";
	
	// Adapter identifier.
	private static final String NODE_TYPE = "arrayType";

	public ArrayTypeNodeAdapter() {
		super(NODE_TYPE);
	}
	@Override
	public void adapt(INSVertex v, INode createNode) {
		// Vertices of any other class are left untouched.
		if ((v instanceof ITypeVertex && v instanceof NSArrayTypeVertex)) {
			// createNode is cast to ITypeNode whenever the vertex has a reference name.
			if (((NSArrayTypeVertex) v).getReferenceName() != null) {
				ITypeNode iTypeNode = (ITypeNode) createNode;
				iTypeNode.setReferenceName(((NSArrayTypeVertex) v).getReferenceName());
			}

			if (createNode instanceof IArrayTypeNode) {
				IArrayTypeNode arrayTypeNode = (IArrayTypeNode) createNode;
				TYPESIEC61131 type = NSGraphUtility.getTypeEnum((ITypeVertex) v);
				arrayTypeNode.setSimpleType(type.toString());
				// Each IRange becomes one ArrayRange, appended in order, so the dimension order in
				// the name follows the vertex's range order.
				IRange ranges[] = ((NSArrayTypeVertex) v).getRanges();
				for (IRange iRange : ranges) {
					ArrayRange arrayRange = new ArrayRange();
					arrayRange.setMin(new Long(iRange.lower()));
					arrayRange.setMax(new Long(iRange.upper()));
					arrayTypeNode.getRanges().add(arrayRange);
				}
				// The name is built from the ranges just added, so it must come after the loop.
				String generateTypeString = generateTypeString(arrayTypeNode);
				createNode.setName(generateTypeString);
			}
			// This is set for any array vertex, even when the node is not an IArrayTypeNode.
			createNode.setDomainType(NSDomain.IEC61131.name()); // set domain
																// type
		}
	}

	/**
	 * 
	 * Generate type string.
	 * 
	 * @param arrayTypeNode
	 *            the arrayTypeNode
	 * @return String .
	 */
	private String generateTypeString(IArrayTypeNode arrayTypeNode) {
		
		StringBuilder _typeBuilder = new StringBuilder();
		List<ArrayRange>ranges = arrayTypeNode.getRanges();
		generateArraySizesAndTypeString(_typeBuilder, arrayTypeNode.getSimpleType(), ranges);
		return _typeBuilder.toString();
	}

	
	/**
	 * Generate Array Type string with its corresponding sizes and type,
	 * e.g. ARRAY [0..5,0..7] OF REAL
	 * 
	 * @param _typeBuilder
	 * @param typeName
	 * @param ranges
	 */
	private void generateArraySizesAndTypeString(StringBuilder _typeBuilder, String typeName, List<ArrayRange> ranges) {
		// With ranges 0..5 and 0..7 and type REAL, the loop yields "ARRAY [0..5,0..7,". The
		// replace then drops the last comma before "] OF REAL" is appended.
		_typeBuilder.append(WORD_ARRAY).append(" ");
		_typeBuilder.append("[");
		for (ArrayRange range : ranges) {
			_typeBuilder.append(range.getMin()).append("..").append(range.getMax()).append(",");
		}
		_typeBuilder.replace(_typeBuilder.length() - 1, _typeBuilder.length(), "");
		_typeBuilder.append("]").append(WORD_OF);
		_typeBuilder.append(typeName);
	}
}
