package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Names are stored lower-cased, so lookups ignore case, and one name may map to several symbols,
 * kept in insertion order.
 */
public class SymbolTable extends AAstNode implements ISymbolTable {
	/** Holds every variable declared in this symbol table and offers hashmap like storage and access */
	private final LinkedHashMap<String,ArrayList<ISymbol>> symbolMap = new LinkedHashMap<String,ArrayList<ISymbol>>();
	/** Contains the var blocks of this symbol table */
	private final LinkedList<VarBlock> varBlocks = new LinkedList<VarBlock>();

	public SymbolTable() {
	}

	@Override
	public void add(final ISymbol instance){
		
		//the given variable is not valid
		if( instance == null || instance.getName() == null || instance.getName().length() == 0 ) {
			// Null symbols and symbols without a name are silently dropped.
			return;
		}

		String identifier = instance.getName().toLowerCase();
		
		// Only add the symbol if it isn't in the list for this identifier yet
		ArrayList<ISymbol> symbolList = this.lookup(identifier);
		if( symbolList != null) {
			// Duplicates are judged by equals on the list, so the same instance is added only once
			// per name.
			if(!symbolList.contains(instance)) {
				// we allow more than one symbol in the list
				symbolList.add(instance);
			}
		}
		else {
			// The symbol doesn't exist yet - we create it an put it in the table
			symbolList = new ArrayList<ISymbol>();
			symbolList.add(instance);
			this.symbolMap.put(identifier, symbolList);
		}
		
	}
	
	
	public void remove(final ISymbol instance){

		if(instance != null) {
			// Drops the whole list for the symbol's name, including other symbols sharing it.
			this.symbolMap.remove(instance.getName().toLowerCase());
		}
		
	}
	
	/**
	 * Test if an variable with the given Identifier already exists
	 *  
	 * @param identifier
	 * @return true if exists
	 */
	public boolean exists(final String identifier) {
		return this.lookup(identifier)!=null;
	}
	
	public void clear(){
		this.symbolMap.clear();
	}
	
	@Override
	public ArrayList<ISymbol> lookup(final String identifier){

		// Lower-cased as in add, so "Foo" and "FOO" return the same list; null when the name was
		// never added.
		return this.symbolMap.get(identifier.toLowerCase());
	}

	public SymbolTable getSymbols(final SymbolClassEnum type){
		return null;
	}


	/**
	 * Get a list of all var blocks of this symbol table
	 *
	 * @return var blocks
	 */
	public List<VarBlock> getVarBlocks() {
		return this.varBlocks;
	}


	/**
	 * Returns all symbols contained in this SymbolTable<br>
	 * The list is flat: the symbol lists of all identifiers are concatenated.
	 * @return Returns a List with all symbols contained in this SymbolTable
	 */
	@Override
	public List<ISymbol> getAllSymbols(){
		// Order follows the first insertion of each name, then insertion within that name's list;
		// the result is a new list.
		List<ISymbol> returnList =  new LinkedList<ISymbol>();

		for(ArrayList<ISymbol> symbolList : this.symbolMap.values()) {
			returnList.addAll(symbolList);
		}
		
		return returnList;
	}

	/**
	 * Returns an Iterator for the symbol maps values for external loops
	 * @return variable iterator
	 */
	public Iterator<ArrayList<ISymbol>> getSymbolMapIterator() {
		return this.symbolMap.values().iterator();
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseSymbolTable(this);
		}
	}

	@Override
	public void replaceChildNode(final IAstNode search, final IAstNode replacement) {
		// only symbols can be stored in the table
		if(replacement instanceof ISymbol) {

			// Replaces only in the first list containing search, at its last position there; a
			// non-symbol replacement is ignored.
			boolean found = false;
			for(ArrayList<ISymbol> list : this.symbolMap.values()) {
				if(!found) {
					int indexOfSearched = list.lastIndexOf(search);
					if(indexOfSearched!=-1) {
						list.set(indexOfSearched, (ISymbol) replacement);
						found=true;
					}
				}

			}

		}
	}

	/**
	 * Returns a string with the given objects message.
	 * <br>Used to print out the object for debugging.
	 * 
	 * The following checks are made:
	 * <ul>
	 *   <li> loc not null</li>
	 * </ul>
	 * 
	 * @return the given objects message
	 */
	@Override 
	public String toString() {
		String tmpMsg = "[SymbolTable]\n";
		tmpMsg = tmpMsg + this.getClass().toString() + "\n";
		SourceLocation loc = this.getLocation();
		if (loc != null) {
			tmpMsg = tmpMsg + loc.toString();
		}
		else {
			tmpMsg = tmpMsg + "[No source location available]";
		}
		
		return tmpMsg;
	}

	@Override
	public void addVarBlock(final VarBlock varBlock) {
		this.varBlocks.add(varBlock);
	}

	@Override
	public boolean isEmpty() {
		// Counts symbols only; var blocks are not considered, and clear leaves them in place.
		return this.symbolMap.size()==0;
	}
}
