package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

/**
 * Symbol class to support EXTERNAL_VAR declarations.
 */
public class ExternalSymbol extends SymbolWithSymbol
{

    /**
     * Create external symbol of name.
     * 
     * @param name
     */
    public ExternalSymbol(String name)
    {
        // Only the name is set. The referenced symbol is attached later through setSymbol.
        super(name);
    }
}
