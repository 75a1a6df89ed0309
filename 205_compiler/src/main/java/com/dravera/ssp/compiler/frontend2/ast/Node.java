/*
 * Generic tree node holding a kind, ordered child nodes, symbols and free-form data values; each
 * of the three lists is created only on its first add, so a node with nothing added allocates
 * none.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import java.util.LinkedList;
import java.util.ListIterator;

public class Node 
{
	private NodeType type;
	private LinkedList<Node> children;
	private LinkedList<Symbol> symbols;
	private LinkedList<Object> data;
	
	
	public Node(NodeType type)
	{
		this.type = type;
	}
	
	
	public void addNode(Node node)
	{
		if (this.children == null) this.children = new LinkedList<Node>();
		this.children.add(node);
	}
	
	
	public Node getNode(int index)
	{
		// An empty list or an index at or past the end gives null rather than an exception; a
		// negative index still reaches LinkedList.get and throws.
		if ((children == null) || (index >= children.size())) return null;
		return this.children.get(index);
	}
	
	
	public LinkedList<Node> getNodes()
	{
		// With no children a fresh empty list comes back, so adding to it does not change the
		// node; once children exist the live list is returned and changes to it do.
		if (this.children == null) return new LinkedList<Node>();
		return this.children;
	}
	
	
	public void addData(Object object)
	{
		if (this.data == null) this.data = new LinkedList<Object>();
		this.data.add(object);
	}
	
	
	public Object getData(int index)
	{
		if ((this.data == null) || (index >= this.data.size())) return null;
		return this.data.get(index);
	}
	
	
	public LinkedList<Object> getData()
	{
		if (this.data == null) return new LinkedList<Object>();
		return this.data;
	}
	
	
	public int getNumData()
	{
		if (this.data == null) return 0;
		return this.data.size();
	}
	
	
	public void addSymbol(Symbol symbol)
	{
		if (this.symbols == null) this.symbols = new LinkedList<Symbol>();
		this.symbols.add(symbol);
	}
	
	
	public Symbol getSymbol(int index)
	{
		if ((symbols == null) || (index >= symbols.size())) return null;
		return this.symbols.get(index);
	}
	
	
	public LinkedList<Symbol> getSymbols()
	{
		if (this.symbols == null) return new LinkedList<Symbol>();
		return this.symbols;
	}
	
	
	public void setType(NodeType type)
	{
		this.type = type;
	}
	
	
	public NodeType getType()
	{
		return this.type;
	}
	
	
	@Override
	public String toString()
	{
		StringBuffer s = new StringBuffer("<" + type + ">");
		
		if ((symbols != null) && (symbols.size() > 0))
		{
			s.append(": ");
			ListIterator<Symbol> it = symbols.listIterator();
			while (it.hasNext())
			{
				s.append(it.next().toString());
				if (it.hasNext()) s.append(", ");
			}
		}
		
		return s.toString();
	}
	
	
	/**
	 * Collects symbols in pre-order: this node's own symbols first, then each child's whole
	 * subtree in child order; for example a node with symbol a and children holding b and c yields
	 * a, b, c.
	 */
	public LinkedList<Symbol> getSymbolsRecursively()
	{
		LinkedList<Symbol> list = new LinkedList<Symbol>();
		if (symbols != null) list.addAll(symbols);
		
		if (children != null)
		{
			ListIterator<Node> nit = children.listIterator();
			while (nit.hasNext())
			{
				Node child = nit.next();
				list.addAll(child.getSymbolsRecursively());
			}
		}
		return list;
	}
}
