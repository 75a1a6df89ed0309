/*
 * Marker type for variable nodes; it adds nothing to INode.
 */
package com.dravera.pas.services.core.logic.graph.model;

public interface IVariableNode extends INode {

}
