/*
 * Creates empty graph-model node objects and turns JSON objects back into typed nodes. Node kinds
 * share a few concrete classes: every domain-like creator (project, device, domain, multi, IEC
 * 1131, diag, network, resource, global root, program, task) returns a fresh DomainNode. Constants
 * and variables share VariableNode, and plain, simple and struct types share TypeNode. Which
 * creator was called is not stored on the returned object, so callers must track the kind
 * themselves. The create method relies on the same creators to learn which class Gson should
 * deserialize into.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravera.pas.services.core.logic.graph.model.IArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.IEdgeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.model.IVariableNode;
import com.dravera.pas.services.core.logic.graph.model.VisuGraphFactory;

/**
 * Stateless, so each call to init returns a new factory with no setup needed.
 */
public class VisuGraphFactoryImpl implements VisuGraphFactory {

	public static VisuGraphFactory init() {
		return new VisuGraphFactoryImpl();
	}

	@Override
	public IDomainNode createProjectNode() {
		DomainNode projectNode = new DomainNode();
		return projectNode;
	}

	@Override
	public IDomainNode createDeviceNode() {
		DomainNode deviceNode = new DomainNode();
		return deviceNode;
	}

	@Override
	public IDomainNode createDomainNode() {
		DomainNode domainNode = new DomainNode();
		return domainNode;
	}

	@Override
	public IVariableNode createVariableNode() {
		VariableNode variableNode = new VariableNode();
		return variableNode;
	}

	@Override
	public IDomainNode createMultiNode() {
		DomainNode multiNode = new DomainNode();
		return multiNode;
	}

	@Override
	public IDomainNode createIEC1131Node() {
		DomainNode iec1131Node = new DomainNode();
		return iec1131Node;
	}

	@Override
	public IDomainNode createDiagNode() {
		DomainNode diagNode = new DomainNode();
		return diagNode;
	}

	@Override
	public IDomainNode createNetworkNode() {
		DomainNode networkNode = new DomainNode();
		return networkNode;
	}

	@Override
	public IDomainNode createResourceNode() {
		DomainNode multiNode = new DomainNode();
		return multiNode;
	}

	@Override
	public IEdgeNode createEdgeNode() {
		EdgeNode edgeNode = new EdgeNode();
		return edgeNode;
	}

	@Override
	public IDomainNode createGlobalRootNode() {
		DomainNode multiNode = new DomainNode();
		return multiNode;
	}

	@Override
	public ITypeNode createTypeNode() {
		TypeNode typeNode = new TypeNode();
		return typeNode;
	}

	@Override
	public ITypeNode createSimpleType() {
		TypeNode simpleType = new TypeNode();
		return simpleType;
	}

	@Override
	public ITypeNode createStructTypeNode() {
		TypeNode structType = new TypeNode();
		return structType;
	}

	@Override
	public IArrayTypeNode createArrayType() {
		ArrayTypeNode arrayType = new ArrayTypeNode();
		return arrayType;
	}

	@Override
	public IDomainNode createProgramNode() {
		DomainNode programNode = new DomainNode();
		return programNode;
	}

	@Override
	public IVariableNode createConstantNode() {
		VariableNode constantNode = new VariableNode();
		return constantNode;
	}

	@Override
	public IDomainNode createTaskNode() {
		DomainNode taskNode = new DomainNode();
		return taskNode;
	}

	@Override
	public INode create(VisuNodeType visuNodeType, JsonObject node) {
		Gson gson = new Gson();

		switch (visuNodeType) {
		case VariableNode:
			return gson.fromJson(node, VisuGraphFactory.eINSTANCE.createVariableNode().getClass());
		case DomainNode:
			return gson.fromJson(node, VisuGraphFactory.eINSTANCE.createDomainNode().getClass());
		case TypeNode:
			return gson.fromJson(node, VisuGraphFactory.eINSTANCE.createTypeNode().getClass());
		case ArrayTypeNode:
			return gson.fromJson(node, VisuGraphFactory.eINSTANCE.createArrayType().getClass());
		// Any constant with no case here falls out of the switch and yields null instead of an
		// exception.
		default:
			break;
		}

		return null;
	}
}
