/*
 * Two setters that fill in a variable's declared type reference and its initializer.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;

/**
 * The declaration data of a variable.
 */
public interface IVariableData {

	void setDeclaredType(TypeReference dataType);

	void setInitializer(ABaseInitializer initializer);
}
