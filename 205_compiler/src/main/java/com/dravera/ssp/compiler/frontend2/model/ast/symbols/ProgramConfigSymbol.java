package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

/**
 * Symbol class to support PROGRAM_CONFIG declarations.
 */

public class ProgramConfigSymbol extends SymbolWithSymbol
{
    /**
     * Create program symbol of name.
     * 
     * @param name
     */
    public ProgramConfigSymbol(String name)
    {
        // Only the name is set. The referenced symbol is attached later through setSymbol.
        super(name);
    }
}
