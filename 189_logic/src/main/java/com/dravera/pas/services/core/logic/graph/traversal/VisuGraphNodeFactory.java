/*
 * Turns a name-server vertex into a matching visu graph node by double dispatch. createNode hands
 * a fresh NodeCreationVisitor to the vertex's applyIn. The vertex calls the in-method for its own
 * class, and that method calls the createXxx overload for the same vertex type. The overload asks
 * VisuGraphFactory.eINSTANCE for a domain, variable, simple, array or plain type node, and
 * createNode reads the stored node back from the visitor. None of the overloads reads its vertex
 * argument; the argument only selects which overload runs.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.model.VisuGraphFactory;
import com.dravera.pas.services.core.logic.graph.model.impl.ArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.impl.DomainNode;
import com.dravera.pas.services.core.logic.graph.model.impl.EdgeNode;
import com.dravera.pas.services.core.logic.graph.model.impl.Node;
import com.dravera.pas.services.core.logic.graph.model.impl.TypeNode;
import com.dravera.pas.services.core.logic.graph.model.impl.VariableNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;

/**
 * Holds no fields, so one instance can be shared; each node it creates is new and carries no data
 * from the vertex.
 */
public class VisuGraphNodeFactory {

	/**
	 * Returns a new factory on every call rather than a cached one; it is the only way to obtain
	 * an instance, because the constructor is private.
	 */
	public static VisuGraphNodeFactory init() {
		return new VisuGraphNodeFactory();
	}

	private VisuGraphNodeFactory() {
	}

	public DomainNode createDomainNode(NSProjectVertex v) {
		// The cast assumes eINSTANCE returns this impl class; any other implementation would throw
		// ClassCastException here, and the same holds for every cast below.
		DomainNode projectNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return projectNode;
	}
	
	public DomainNode createDomainNode(NSDeviceVertex v) {
		DomainNode deviceNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return deviceNode;
	}

	/**
	 * Private, so it is reached only through NodeCreationVisitor.inDomainVertex when createNode is
	 * given an NSDomainVertex.
	 */
	private DomainNode createDomainNode(NSDomainVertex v) {
		DomainNode domainNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return domainNode;
	}
	
	/**
	 * The only overload that yields a VariableNode; every non-type vertex other than a variable
	 * becomes a DomainNode.
	 */
	public VariableNode createVariableNode(NSVariableVertex v) {
		VariableNode variableNode = (VariableNode) VisuGraphFactory.eINSTANCE.createVariableNode();
		return variableNode;
	}
	
	public DomainNode createDomainNode(NSResourceVertex v) {
		DomainNode resourceNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return resourceNode;
	}
	
	/**
	 * Takes no vertex because edges are not vertices; createNode never produces one, so callers
	 * wanting edges must call this directly.
	 */
	public EdgeNode createEdgeNode() {
		EdgeNode edgeNode = (EdgeNode) VisuGraphFactory.eINSTANCE.createEdgeNode();
		return edgeNode;
	}
	
	public DomainNode createDomainNode(NSGlobalRootVertex v) {
		DomainNode node = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return node;
	}
	
	/**
	 * creates a TypeNode for the given simple type vertex
	 * @param v
	 */
	public TypeNode createTypeNode(NSSimpleTypeVertex v) {
		// Simple types use the factory's createSimpleType, while struct and block types use the
		// generic createTypeNode, so the three kinds come back as different node classes.
		TypeNode simpleType = (TypeNode) VisuGraphFactory.eINSTANCE.createSimpleType();
		return simpleType;
	}
	
	/**
	 * creates a TypeNode for the given struct type vertex
	 * @param v
	 */
	public TypeNode createTypeNode(NSStructTypeVertex v) {
		TypeNode structTypeNode = (TypeNode) VisuGraphFactory.eINSTANCE.createTypeNode();
		return structTypeNode;
	}

	/**
	 * creates an ArrayTypeNode for the given array type vertex
	 * @param v
	 */
	public ArrayTypeNode createTypeNode(NSArrayTypeVertex v) {
		// NSArrayTypeVertex extends NSSimpleTypeVertex, but Java picks the most specific overload
		// for the static type, so an array vertex passed here yields an ArrayTypeNode and not a
		// simple type.
		ArrayTypeNode arrayType = (ArrayTypeNode) VisuGraphFactory.eINSTANCE.createArrayType();
		return arrayType;
	}
	
	/**
	 * Called by the visitor for block type vertices; it builds the same kind of node as
	 * createTypeNode(NSBlockTypeVertex).
	 */
	public TypeNode createBlockTypeNode(NSBlockTypeVertex v) {
		TypeNode blockTypeNode = (TypeNode) VisuGraphFactory.eINSTANCE.createTypeNode();
		return blockTypeNode;
	}

	public DomainNode createDomainNode(NSProgramVertex v) {
		DomainNode programNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return programNode;
	}

	public TypeNode createTypeNode(NSBlockTypeVertex v) {
		TypeNode blockTypeNode = (TypeNode) VisuGraphFactory.eINSTANCE.createTypeNode();
		return blockTypeNode;
	}

	public DomainNode createDomainNode(NSConstantVertex v) {
		DomainNode constantNode = (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return constantNode;
	}

	public DomainNode createDomainNode(NSTaskVertex v) {
		DomainNode taskNode= (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return taskNode;
	}
	
	/**
	 * Vertex-free variant for callers that need an empty domain node with no name-server vertex
	 * behind it.
	 */
	public DomainNode createDomainNode() {
		DomainNode taskNode= (DomainNode) VisuGraphFactory.eINSTANCE.createDomainNode();
		return taskNode;
	}
	
	/**
	 * Each in-method overwrites node with the result of the overload matching its vertex type.
	 * Because applyIn calls exactly one in-method, node holds a single result after one dispatch.
	 */
	private class NodeCreationVisitor extends NSVertexAdapter {
		/**
		 * Starts as null and is set only by the overrides below; when the vertex's in-method is
		 * not one overridden here, it stays null.
		 */
		Node node;
		public Node getNode() {
			return node;
		}
		
		
		@Override
		public void inProjectVertex(NSProjectVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inDomainVertex(NSDomainVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inDeviceVertex(NSDeviceVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inResourceVertex(NSResourceVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inGlobalRootVertex(NSGlobalRootVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inTaskVertex(NSTaskVertex v) {
			node = createDomainNode(v);
		}
		
		@Override
		public void inProgramVertex(NSProgramVertex v) {
			node = createDomainNode(v);
		
		}
		
		@Override
		public void inVariableVertex(NSVariableVertex v) {
			node = createVariableNode(v);
		}
		
		@Override
		public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
			node = createTypeNode(v);
		}
		
		@Override
		public void inArrayTypeVertex(NSArrayTypeVertex v) {
			node = createTypeNode(v);
		}
		
		@Override
		public void inStructTypeVertex(NSStructTypeVertex v) {
			node = createTypeNode(v);
		}
		
		@Override
		public void inBlockTypeVertex(NSBlockTypeVertex v) {
			node = createBlockTypeNode(v);
		}
		
		@Override
		public void inConstantVertex(NSConstantVertex v) {
			node = createDomainNode(v);
		}
	}
	
	public Node createNode(INSVertex v) {
		Node node = null;
		// A new visitor per call keeps the node from one call out of the next, since the visitor
		// keeps its result in a field.
		NodeCreationVisitor visitor = new NodeCreationVisitor();
		// For example, an NSArrayTypeVertex calls inArrayTypeVertex, which calls
		// createTypeNode(NSArrayTypeVertex) and stores an ArrayTypeNode.
		v.applyIn(visitor);
		// May be null when no override above handled the vertex, so callers should be ready for a
		// null result.
		node = visitor.getNode();
		return node;
	}
	
}
