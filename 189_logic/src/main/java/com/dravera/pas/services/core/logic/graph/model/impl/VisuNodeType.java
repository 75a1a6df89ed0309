/*
 * The four node kinds that create can deserialize from JSON.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

public enum VisuNodeType {
	VariableNode,
	DomainNode,
	TypeNode,
	ArrayTypeNode;
}
