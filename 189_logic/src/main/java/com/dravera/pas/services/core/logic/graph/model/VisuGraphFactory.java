package com.dravera.pas.services.core.logic.graph.model;

import com.google.gson.JsonObject;
import com.dravera.pas.services.core.logic.graph.model.impl.VisuGraphFactoryImpl;
import com.dravera.pas.services.core.logic.graph.model.impl.VisuNodeType;

/**
 * Creates visualisation graph nodes. eINSTANCE is built once by VisuGraphFactoryImpl.init() when
 * this interface is first initialised.
 */
public interface VisuGraphFactory {
	/**
	 * The singleton instance of the factory.
	 *
	 */
	VisuGraphFactory eINSTANCE = VisuGraphFactoryImpl.init();

	IDomainNode createProjectNode();

	/**
	 * Returns a new object of class '<em>Device Node</em>'.
	 */
	IDomainNode createDeviceNode();

	/**
	 * Returns a new object of class '<em>Domain Node</em>'.
	 */
	IDomainNode createDomainNode();

	/**
	 * Returns a new object of class '<em>Variable Node</em>'.
	 */
	IVariableNode createVariableNode();

	/**
	 * Returns a new object of class '<em>Multi Node</em>'.
	 */
	IDomainNode createMultiNode();

	/**
	 * Returns a new object of class '<em>IEC1131 Node</em>'.
	 */
	IDomainNode createIEC1131Node();

	/**
	 * Returns a new object of class '<em>Diag Node</em>'.
	 */
	IDomainNode createDiagNode();

	/**
	 * Returns a new object of class '<em>Network Node</em>'.
	 */
	IDomainNode createNetworkNode();

	IDomainNode createResourceNode();

	/**
	 * Returns a new object of class '<em>Edge Node</em>'.
	 */
	IEdgeNode createEdgeNode();

	/**
	 * Returns a new object of class '<em>Global Root Node</em>'.
	 */
	IDomainNode createGlobalRootNode();

	/**
	 * Returns a new object of class '<em>Type Node</em>'.
	 */
	ITypeNode createTypeNode();

	ITypeNode createSimpleType();

	ITypeNode createStructTypeNode();

	IArrayTypeNode createArrayType();

	IDomainNode createProgramNode();

	/**
	 * Constants are returned as variable nodes, not as a separate node type.
	 */
	IVariableNode createConstantNode();

	/**
	 * Returns a new object of class '<em>Task Node</em>'.
	 *
	 * @return a new object of class '<em>Task Node</em>'.
	 */
	IDomainNode createTaskNode();

	/**
	 * Builds a node of the given visualisation type from its JSON description.
	 */
	INode create(VisuNodeType type, JsonObject json);

}
