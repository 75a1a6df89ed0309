package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A namespace retrieval service helps to resolve namespaces.
 * In order to resolve namespaces for a project, the StatFlows of the project are traversed to construct a namespace graph.
 * It provides other services with methods to build the graph (i.e. construct graph nodes and edges) 
 * or to query the graph by using a INamespaceInfoResolver that collects relevant information from traversing graph elements.
 *
 * @see com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver
 * @see com.dravera.pas.services.core.logic.graph.enums.NSDomain
 *
 */
public interface INamespaceRetrievalService {

    /**
     * INamespaceInfoResolver.getServicesSupported returns these values for a device or network.
     * Declaration order fixes each value's ordinal, so inserting or reordering constants changes
     * ordinal() and compareTo results.
     */
    public static enum OpcServicesSupported{
        /**
         * Declared first, so its ordinal is 0; FORCE_FS is last with ordinal 5.
         */
        INVALID(),
        READONLY(),
        CONTROL_ST(),
        CONTROL_FS(),
        FORCE_ST(),
        /**
         * The trailing comma is legal Java. A new constant can go after it without editing this
         * line, but it will get the next ordinal, 6.
         */
        FORCE_FS(),
    }
	
	/**
	 * A wild card for signaling instances of all domains.
	 */
	public static final Collection<NSDomain> ALL_DOMAINS = Arrays.asList(NSDomain.values());
	
	/**
	 * Updates the namespace graph for a Project.
	 *
	 * @param project The project for which to update the graph.
	 * @param graphWithRoot The GraphWithRoot serving as the namespace graph.
	 * @param opcType The OPC type.
	 */
	public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex,ANSEdge> graphWithRoot, IOPCDevice.OPCType opcType);
		
	/**
	 * returns the name of the namespace for elements in the project that carry the device crc.
	 *  
	 * @param elem
	 * @param project
	 * @return The namespace or null.
	 */
	@Deprecated
	public String getPasNamespaceForProjectCRC(Element elem, IPasProject project);

	/**
	 * returns the name of the namespace for a link. There may be different namespaces contributing to a link.
	 * <br><b>project</b> may be provided for optimization.
	 *   
	 * @param link
	 * @param project 
	 * @return <i>null</i> If no namespace resolved for the link. Otherwise returns a pipe-separated list of namespaces.
	 */
	public String getPasNamespaceForLink(Link link, IPasProject project);

	/**
	 * Returns the namespace bean of an interface model variable of this domain.
	 *
	 * @return the bean, or null when the variable is not of this domain
	 */
	public default NamespaceBean getNamespaceForVariable(IMVariable variable, IPasProject project) {
		return null;
	}

	/**
	 * Returns the namespace items of this domain as beans (the flat form of the namespace).
	 * 
	 * @return the beans, never null
	 */
	public List<NamespaceBean> getAllNamespaceItems();

	/**
	 * Returns a INamespaceInfoResolver which uses the provided graph (see {@link INamespaceInfoResolver}) as a data source.
	 * 
	 * @param graph the graph to use as data source
	 * @return the resolver
	 */
	public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph);

	/**
	 * returns the namespace domain. Namespaces of a domain allow garbage-free retrieval (i.e. they do not share data with
	 * namespace retrieval services of other domains). 
	 */
	public NSDomain getDomain();
}
