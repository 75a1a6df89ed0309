package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.List;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import java.util.ArrayList;

/**
 * The symbols declared in one POU or library, looked up by name.
 */
public interface ISymbolTable extends IAstNode {

	void add(ISymbol instance);


	ArrayList<ISymbol> lookup(String identifier);

	List<ISymbol> getAllSymbols();

	void addVarBlock(VarBlock varBlock);

	boolean isEmpty();
}
