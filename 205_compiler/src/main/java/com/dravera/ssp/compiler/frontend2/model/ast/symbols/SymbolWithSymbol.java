package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;

/**
 * Normalized symbol with reference to other symbol.
 */
public class SymbolWithSymbol extends Symbol
{
    /**
     * Null until setSymbol is called, and getSymbol returns null before then.
     */
    private Symbol symbol = null;

    /**
     * Create symbol for name.
     * @param name
     */
    public SymbolWithSymbol(String name)
    {
        super(name);
    }

    /**
     * Set referenced symbol.
     * @param symbol
     */
    public void setSymbol(Symbol symbol)
    {
        this.symbol = symbol;
    }

    /**
     * Get referenced symbol.
     * @return
     */
    public Symbol getSymbol()
    {
        return symbol;
    }
}
