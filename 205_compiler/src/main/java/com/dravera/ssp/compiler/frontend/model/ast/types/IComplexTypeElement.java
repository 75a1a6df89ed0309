/*
 * Gives what is known of one element of a structured type: its name, type reference, IO location
 * and storage, symbol and edge classes, plus two boolean flags.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * An element of a structured type (a structure element or a POU element).
 */
public interface IComplexTypeElement extends IAstNode {

	EdgeClassEnum getEdgeClass();

	LocationTypeEnum getIOLocation();

	String getName();

	StorageClassEnum getStorageClass();

	SymbolClassEnum getSymbolClass();

	/**
	 * Returns the element's type as a TypeReference rather than an IType.
	 */
	TypeReference getTypeReference();

	boolean isChannelAonly();

	boolean isFailsafe();
}
