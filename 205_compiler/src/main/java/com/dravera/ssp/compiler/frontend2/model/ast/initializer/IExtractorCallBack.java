package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * Builds the initializer of a value of the given type from its initialization in the syntax tree;
 * array and structure initializers call it back for their elements.
 */
public interface IExtractorCallBack {

	/**
	 * The initializer for a value of the type; a null node gives the type's default initializer.
	 */
	AInitializer extractTypeData(Type type, Node node);
}
