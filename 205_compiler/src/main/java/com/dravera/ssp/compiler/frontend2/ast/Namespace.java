/*
 * Case-insensitive symbol table: names are lowercased on add and on find, and insertion order is
 * kept for getSymbols and for toString, which joins the symbols with commas.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Namespace
{
	public final static int KIND_ONE = 1;
	public final static int KIND_TWO = 2;

	private final LinkedHashMap<String, Symbol> symbolMap;
	
	
	public Namespace()
	{
		symbolMap = new LinkedHashMap<String, Symbol>();
	}
	
	
	public void add(Symbol symbol)
	{
		// Adding a name that differs only in case replaces the earlier symbol but keeps that
		// entry's original position in the order.
		symbolMap.put(symbol.getName().toLowerCase(), symbol);
	}
	
	
	public Collection<Symbol> getSymbols()
	{
		return symbolMap.values();
	}
	
	
	public Symbol find(String name)
	{
		return symbolMap.get(name.toLowerCase());
	}


	@Override
	public String toString()
	{
		StringBuffer s = new StringBuffer();
		Iterator<Symbol> it = symbolMap.values().iterator();
		
		while (it.hasNext())
		{
			Symbol next = it.next();
			s.append(next.toString());
			if (it.hasNext()) s.append(", ");
		}
		
		return s.toString();
	}
}
