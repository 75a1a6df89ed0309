package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Implementation of global symbol table node. This is a container node for all
 * global symbol tables.
 * 
 */
public class GlobalSymbolTable extends AAstNode implements IGlobalSymbolTable
{

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(GlobalSymbolTable.class);

	/**
	 * Global symbol tables.
	 */
	private final TreeMap<String, ISymbolTable> symbolTables;

	/**
	 * Create new {@link GlobalSymbolTable}
	 */
	public GlobalSymbolTable() {
		// Keys are library names in upper case, so lookups ignore case and iteration runs in
		// alphabetical key order. That order decides which table answers lookup() first.
		this.symbolTables = new TreeMap<String, ISymbolTable>();
	}

	@Override
	public void addSymbolTable(final ISymbolTable symbolTable, final String library) {
		/* New library */
		if (symbolTables.put(library.toUpperCase(), symbolTable) != null) {
			// put() has already replaced the earlier table by the time the error is reported. The
			// new table is kept and the error is attached to it, not to the one it displaced.
			this.reportError(symbolTable, EProblemType.DUPLICATE_VARIABLE_NAME,
			    String.format("Global SymbolTable %s already exists", library));
		}
	}

	/**
	 * Helper function to report an error by given symbol table.
	 * 
	 * @param symbolTable
	 * @param problemType
	 * @param text
	 */
	private void reportError(final ISymbolTable symbolTable, final EProblemType problemType, final String text) {
		final Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(text);
		problem.addTraceLog(1);
		symbolTable.addError(problem);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.IAstNode#acceptWalker(com.dravera
	 * .ssp.compiler.frontend.interfaces.IAstWalker)
	 */
	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseGlobalSymbolTable(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable#add(com.dravera.ssp.
	 * compiler.frontend.interfaces.ISymbol)
	 */
	@Override
	public void add(final ISymbol symbol) {
		// Symbols are never stored here directly; they belong in the per-library tables, so this
		// call only logs and drops the symbol.
		if (logger.isDebugEnabled()) {
			logger.debug("add(ISymbol) - 'add' Not supported by GlobalSymbolTable"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable#addVarBlock(com
	 * .pilz.ssp.compiler.frontend.model.ast.symbols.VarBlock)
	 */
	@Override
	public void addVarBlock(final VarBlock varBlock) {
		// Like add(), a var block passed here is dropped after logging.
		if (logger.isDebugEnabled()) {
			logger.debug("addVarBlock(VarBlock) - 'addVarBlock' Not supported by GlobalSymbolTable"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable#lookup(java.lang
	 * .String)
	 */
	@Override
	public ArrayList<ISymbol> lookup(final String identifier) {
		ArrayList<ISymbol> symbols = null;

		// Tables are asked in alphabetical key order and the first non-null result wins. An empty
		// list from a table also stops the search. The result is null when the map is empty or no
		// table knows the identifier.
		final Iterator<ISymbolTable> iter = symbolTables.values().iterator();
		while (symbols == null && iter.hasNext()) {
			symbols = iter.next().lookup(identifier);
		}

		return symbols;
	}

	@Override
	public ISymbolTable lookupSymbolTable(final String library) {
		// The name is upper-cased to match the keys written by addSymbolTable. The result is null
		// when no table was added under that name.
		return symbolTables.get(library.toUpperCase());
	}

	@Override
	public String toString() {
		String toString = "[GlobalSymbolTable]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}

	public String toDataInterfaceString() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public boolean isEmpty() {
		// Counts library tables, not symbols; a table with no symbols still makes this non-empty.
		return symbolTables.size() == 0;
	}

	/**
	 * Getter method to get all LibraryUnits which were added.
	 * 
	 * @return Collection of all added LibraryUnits.
	 */
	public Collection<ISymbolTable> getAllSymbolTables() {
		// This is the map's live values view, not a copy, in alphabetical key order.
		return symbolTables.values();
	}

	/**
	 * Getter method to get all GlobalSymbolTable which were added.
	 * 
	 * @return Set of all GlobalSymbolTable.
	 */
	public Set<Map.Entry<String, ISymbolTable>> getAllSymbolTableSets() {
		// This is a live entry view; keys are the upper-cased library names.
		return symbolTables.entrySet();
	}

	@Override
	public List<ISymbol> getAllSymbols() {
		logger.error("getAllSymbols() - GlobalSymbolTable::getAllSymbols() not implemented", null); //$NON-NLS-1$
		return null;
	}

}
