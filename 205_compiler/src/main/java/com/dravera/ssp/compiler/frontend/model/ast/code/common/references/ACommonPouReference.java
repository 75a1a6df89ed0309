package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

/**
 * this is the common abstract type of a function and function block reference.
 * Since functions and function blocks share there common basic properties, a
 * function block call within an fsp file could possibly local to the current
 * sfp block or imported by an imported library or local_library. This property
 * applies for function blocks too. That's why it is necessary to give the search
 * algorithm within the symbol table a common base for all pou calls.
 *
 */
@SuppressWarnings("serial")
public abstract class ACommonPouReference extends ASymbolReference {

    /**
     * Function and function block references both expose their resolved POU type here, so symbol
     * lookup can treat any POU call alike. Null until resolved.
     */
    public abstract PouType getReferencedType();
}
