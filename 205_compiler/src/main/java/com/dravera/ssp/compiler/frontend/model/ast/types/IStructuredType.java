package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * A type made of named elements (a structure or a POU type).
 */
public interface IStructuredType extends IType {

	boolean existsElement(String name);

	String getContainerName();

	IComplexTypeElement getElement(String name);

	TypeReference lookupElement(String symbolName);

	IType getInterfaceType();
}
