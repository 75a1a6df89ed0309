/*
 * Describes one declared name: its data type, the declaring node, and declaration attributes such
 * as variable class, edge and retain qualifiers and direction, stored as Token codes, plus
 * location, channel and extension enums. Integer attributes start at Token.UNKNOWN, which toString
 * reads as unset and leaves out, except the class, which is always printed. The nested comparator
 * orders symbols by variable class for listing.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;

import java.util.Comparator;

public class Symbol
{
	private String name;
	private Type dataType;
	private int edgeState;
	private int retainState;
	private int symbolClass;
	private Location location;
	private boolean persistent;
	private boolean constant;
	private Channel channel;
	private int direction;
	private Node node;
	private Extension extension;
	private Symbol extendedVariable;
	
	
	/**
	 * UNSPECIFIED leaves the extension out of toString; EXTENSION also prints the extended
	 * variable's name after a dash.
	 */
	public enum Extension {UNSPECIFIED, EXTENDED, EXTENSION}
	
	public enum Location {UNSPECIFIED, INPUT, OUTPUT, MEMORY}
	
	public enum Channel {ANY, A, B}
	
	
	public Symbol(String name)
	{
		this.name = name;
		this.edgeState = Token.UNKNOWN;
		this.retainState = Token.UNKNOWN;
		this.symbolClass = Token.UNKNOWN;
		this.location = Location.UNSPECIFIED;
		this.extension = Extension.UNSPECIFIED;
		this.direction = Token.UNKNOWN;
		this.channel = Channel.ANY;
		this.persistent = false;
		this.constant = false;
		this.extendedVariable = null;
		this.node = null;
		this.dataType = null;
	}
	
	
	/**
	 * Copy constructor; the type, node and extended variable are shared references, so changing
	 * the copy's Type object also changes what the original sees.
	 */
	public Symbol(Symbol symbol)
	{
		this.channel = symbol.getChannel();
	    this.constant = symbol.isConstant();
	    this.direction = symbol.getDirection();
	    this.edgeState = symbol.getEdgeState();
	    this.extendedVariable = symbol.getExtendedVariable();
	    this.extension = symbol.getExtension();
	    this.location = symbol.getLocation();
	    this.name = symbol.getName();
	    this.node = symbol.getNode();
	    this.persistent = symbol.isPersistent();
	    this.retainState = symbol.getRetainState();
	    this.symbolClass = symbol.getSymbolClass();
	    this.dataType = symbol.getType();
    }
	
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	
	public String getName()
	{
		return this.name;
	}
	

	public void setNode(Node node)
	{
		this.node = node;
	}
	
	
	public Node getNode()
	{
		return this.node;
	}
	
	
	public void setType(Type dataType)
	{
		this.dataType = dataType;
	}
	
	
	public Type getType()
	{
		return this.dataType;
	}
	
	
	public void setEdgeState(int edgeState)
	{
		this.edgeState = edgeState;
	}
	
	
	public int getEdgeState()
	{
		return this.edgeState;
	}
	
	
	public void setRetainState(int retainState)
	{
		this.retainState = retainState;
	}
	
	
	public int getRetainState()
	{
		return this.retainState;
	}

	
	public void setSymbolClass(int symbolClass)
	{
		this.symbolClass = symbolClass;
	}
	
	
	public int getSymbolClass()
	{
		return this.symbolClass;
	}
	
	
	public void setConstant(boolean constant)
	{
		this.constant = constant;
	}
	
	
	public boolean isConstant()
	{
		return this.constant;
	}
	
	
	public void setLocation(Location location)
	{
		this.location = location;
	}
	
	
	public Location getLocation()
	{
		return this.location;
	}
	
	
	public void setPersistent(boolean persistent)
	{
		this.persistent = persistent;
	}
	
	
	public boolean isPersistent()
	{
		return this.persistent;
	}
	
	
	public void setChannel(Channel channel)
	{
		this.channel = channel;
	}
	
	
	public Channel getChannel()
	{
		return this.channel;
	}
	
	
	public void setDirection(int direction)
	{
		this.direction = direction;
	}
	
	
	public int getDirection()
	{
		return this.direction;
	}
	
	
	public void setExtension(Extension extension)
	{
		this.extension = extension;
	}
	
	
	public Extension getExtension()
	{
		return this.extension;
	}
	
	
	public void setExtendedVariable(Symbol symbol)
	{
		this.extendedVariable = symbol;
	}
	
	
	public Symbol getExtendedVariable()
	{
		return this.extendedVariable;
	}
	
	
	@Override
	public String toString()
	{
		// For example a symbol x of type INT, class VAR_INPUT and constant gives "x (INT)
		// VAR_INPUT/CONSTANT"; an unset class prints as "???" and a null type as "null".
		String s = "" + name + " (" + dataType  + ") " + new Token(symbolClass);
		
		if (constant) s += "/" + new Token(Token.CONSTANT);
		if (location != Location.UNSPECIFIED) s += "/" + location;
		if (edgeState != Token.UNKNOWN) s += "/" + new Token(edgeState);
		if (retainState != Token.UNKNOWN) s += "/" + new Token(retainState);
		if (persistent) s += "/" + new Token(Token.PERSISTENT);
		if (channel != Channel.ANY) s += "/" + channel;
		if (direction != Token.UNKNOWN) s += "/" + new Token(direction);
		if (extension != Extension.UNSPECIFIED)
		{
			s += "/" + extension;
			// An EXTENSION symbol must have its extended variable set, or this throws a
			// NullPointerException.
			if (extension == Extension.EXTENSION) s += "-" + extendedVariable.getName();
		}
		
		return s;
	}
	
	
	/**
	 * Sorts by descending rank, so higher ranks come first: RESERVED_1007, then external, input,
	 * output, in-out and temp variables, then other symbols, then function-typed ones, and
	 * accumulators last.
	 */
	public static class SymbolClassComparator implements Comparator<Symbol>
	{
		@Override
	    public int compare(Symbol s1, Symbol s2)
		{
	        if (s1 == null || s2 == null)
	        {
	            throw new NullPointerException();
	        }
	        
	        int f1 = getSortRank(s1.symbolClass, s1.getType());
	        int f2 = getSortRank(s2.symbolClass, s2.getType());
	        
	        // Ranks lie between 1 and 9, so the difference cannot overflow; for VAR_INPUT (7)
	        // against VAR_TEMP (4) it returns 4 - 7 = -3, placing the input first.
	        return f2 - f1;
        }
		
		
		private int getSortRank(int symbolClass, Type type)
		{
			int rank;
			switch(symbolClass)
			{
				case Token.RESERVED_1007:	rank = 9; break;
				case Token.VAR_EXTERNAL:	rank = 8; break;
				case Token.VAR_INPUT:		rank = 7; break;
				case Token.VAR_OUTPUT:		rank = 6; break;
				case Token.VAR_IN_OUT:		rank = 5; break;
				case Token.VAR_TEMP:		rank = 4; break;
				
				case Token.ACCUMULATOR:		rank = 1; break;
				
				// Reached for every class not listed above; here the type must not be null,
				// because a non-function type is asked for its symbol.
				default:
					if (type instanceof FunctionType) rank = 2; // functions sort after other types
					else if ((type.getSymbol() != null) && (type.getSymbol().getName().equalsIgnoreCase("accumulator"))) rank = 1; // accumulator
					else rank = 3;
			}
			
			return rank;
		}
	}
}
