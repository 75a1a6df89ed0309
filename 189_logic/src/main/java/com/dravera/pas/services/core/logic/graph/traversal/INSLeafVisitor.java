package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import java.util.List;

/**
 * An interface to be implemented by a class which has a need to see only the leafs of the trees in a
 * {@link PasNamespaceGraph}, where a leaf in this instance is only a variable which leads down to a primitive
 * type (Boolean, Integer, etc).<br>
 * This is a special kind of visitor, because the requirement when using this one is to perform a complex filtering
 * over variables/types and only receive a subset of the complete Graph.
 *
 */
public interface INSLeafVisitor extends INSVertexVisitor {

    /**
     * Visits a leaf variable vertex in the namespace Graph (that is, a variable that leads down to a primitive
     * type).
     *
     * @param project the Project in which this variable was found.
     * @param currentPath the Namespace hierarchy in which this variable is located, as a list starting with the Project vertex
     * and up until the leaf variable vertex.
     * @param typeVertex the primitive type vertex that follows(!) the leaf variable
     * @param nsResolver the namespace resolver of the domain in which the variable is located
     * @return {@code true} if the walker should continue down the graph to visit more variables, {@code false} if the
     * walker should bail out already and not visit more variables.
     */
    boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver);
}
