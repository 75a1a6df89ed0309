/*
 * Node of a usage graph that ties an AST node to the nodes it uses (children) and the nodes using
 * it (parents); the recursion flag lets visitors avoid revisiting it.
 */
package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.visitors.IPOUUsageVisitable;

import java.util.List;

public interface IPOUUsageNode extends IPOUUsageVisitable {

	List<IPOUUsageNode> getChildren();

	List<IPOUUsageNode> getParents();

	Node getASTNode();

	String getNodeName();

	void addParent(IPOUUsageNode parent);

	void addChild(IPOUUsageNode child);

	void removeParent(IPOUUsageNode parent);

	void removeChild(IPOUUsageNode child);

	void setRecursive();

	boolean isRecursive();

}
