package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;

import java.util.List;

/**
 * An INamespaceInfoResolver is used by the INamespaceRetrievalService to collect information about the namespace by traversing the namespace graph.
 *
 * @see com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService
 * @see com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor
 *
 */
public interface INamespaceInfoResolver extends INSVertexVisitor {
	/**
	 * gets the namespace to which instances of the path end point (type) belong.
	 * Path must have >= 1 element(s). type must have data.
	 * This query is started for the path (e.g. "Global.Var1", "Global.DDT1", "Project1_project")
	 * 
	 * @return <i>null</i> if not found, otherwise a namespace pair which holds the namespace
	 * and the network from which the namespace is obtained or null if not defined on network granularity
	 */
	public Pair<String> getNamespaces(List<INSVertex> path, ITypeVertex type);
	
	/**
	 * gets the variable declaration of the path end point (type).
	 * Path must have >= 1 element(s). type must have data.
	 * This query is started for the path (e.g. "Global.Var1", "Global.DDT1", "Project1_project")
	 * 
	 * @return <i>null</i> if not found, otherwise a VariableDeclaration
	 */
	public VariableDeclaration getVariableDeclaration(List<INSVertex> path, ITypeVertex type);

	/**
	 * gets the services supported by the device or network (e.g. project)
	 * Path must have >= 1 element(s). type must have data.
	 * This query is started for the path (e.g. "Global.Var1", "Global.DDT1", "Project1_project")
	 * 
	 * @return <i>null</i> if not found, otherwise the OpcServicesSupported
	 */
	public INamespaceRetrievalService.OpcServicesSupported getServicesSupported(List<INSVertex> path, ITypeVertex type);

	/**
	 * gets the BlockInterfaceType of the path end point (type).
	 * Path must have >= 1 element(s). type must have data.
	 * This query is started for the path (e.g. "Global.Var1", "Global.DDT1", "Project1_project")
	 * 
	 * @return <i>null</i> if not found, otherwise a BlockInterfaceType
	 */
	public BlockInterfaceType getBlockInterfaceType(List<INSVertex> path, ITypeVertex type);

	/**
	 * return the domain that this resolver represents
	 */
	public NSDomain getDomain();

}
