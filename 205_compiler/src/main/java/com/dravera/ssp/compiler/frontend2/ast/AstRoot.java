/*
 * Syntax tree root that keeps every top-level declaration as a child, indexes program units by
 * name and remembers the configuration, so later passes need not walk the children; data types are
 * indexed only through addTypeNode.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import java.util.HashMap;

public class AstRoot extends Node
{
	HashMap<String, Node> types;
	HashMap<String, Node> pous;
	Node configuration;
	
	public AstRoot(NodeType type)
	{
		super(type);
		this.types = new HashMap<String, Node>();
		this.pous = new HashMap<String, Node>();
		this.configuration = null;
	}
	
	public HashMap<String, Node> getPouMap()
	{
		return this.pous;
	}
	
	@Override
	public void addNode(Node node)
	{
		super.addNode(node);
		NodeType type = node.getType();
		
		if ((type == NodeType.FUNCTION_BLOCK_DECLARATION) 
			|| (type == NodeType.PROGRAM_DECLARATION) 
			|| (type == NodeType.FUNCTION_DECLARATION))
		{
			// Keyed by the first symbol's name with its case kept; a node without a symbol makes
			// this throw, and a repeated name replaces the map entry while both nodes stay
			// children.
			String name = node.getSymbol(0).getName();
			pous.put(name, node);
		}
		else if (type == NodeType.CONFIGURATION_DECLARATION)
		{
			this.configuration = node;
		}
		else if (type == NodeType.DATA_TYPE_DECLARATION)
		{
		}
	}
	
	public Node getPou(String name)
	{
		return this.pous.get(name);
	}
	
	public Node getType(String name)
	{
		return this.types.get(name);
	}
	
	public Node getConfiguration()
	{
		return this.configuration;
	}
	
	public void addTypeNode(Node node)
	{
		String name = node.getSymbol(0).getName();
		this.types.put(name, node);
	}
}
