package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.List;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import java.util.ArrayList;

/**
 * The symbol table of the configuration's global variables, with one symbol table per library.
 */
public interface IGlobalSymbolTable extends IAstNode {

	void addSymbolTable(ISymbolTable symbolTable, String library);

	ArrayList<ISymbol> lookup(String identifier);

	void add(ISymbol symbol);

	void addVarBlock(VarBlock varBlock);

	ISymbolTable lookupSymbolTable(String library);

	boolean isEmpty();

	List<ISymbol> getAllSymbols();
}
