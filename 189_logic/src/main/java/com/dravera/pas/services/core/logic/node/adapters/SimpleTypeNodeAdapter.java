package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

/**
 * This Class contains the implementation of the INodeAdapter for simple type node and set the remaining properties
 * 
 */
public class SimpleTypeNodeAdapter extends AbstractNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "simpleType";

	public SimpleTypeNodeAdapter() {
		super(NODE_TYPE);
	}

	/**
	 * 
	 * Set the node name to the generated type string.
	 */
	@Override
	public void setName(INSVertex v, INode node) {
		if (v instanceof ITypeVertex && v instanceof NSSimpleTypeVertex) {
			String generateTypeString = generateTypeString((ITypeVertex) v);
			node.setName(generateTypeString);
		}
	}

	/**
	 * 
	 * Generate type string.
	 * 
	 * @param typeVertex
	 *            the typeVertex
	 * @return String .
	 */
	private String generateTypeString(ITypeVertex typeVertex) {
		StringBuilder _typeBuilder = new StringBuilder();
		TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
		_typeBuilder.append(type.toString());
		return _typeBuilder.toString();
	}

	/**
	 * The domain type is always IEC61131 and is set after the common steps.
	 */
	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		createNode.setDomainType(NSDomain.IEC61131.name()); // set domain type
	}
}
