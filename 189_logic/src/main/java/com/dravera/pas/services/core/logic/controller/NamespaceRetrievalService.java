/*
 * Collects namespace data from services registered on an extension point. Each public method
 * creates fresh service instances through getNamespaceRetrievalServices, then does one of two
 * things with their answers. It either merges them, resolvers into a domain-keyed map and graph
 * parts into one rooted graph, or takes the first useful one in registry order. Nothing is cached
 * between calls.
 */
package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.NSStringTokenFactory;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.graph.DirectedGraphWithRoot;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.Element;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads {@link INamespaceRetrievalService} implementations and retrive all Namespace data as a graph.
 * Namespace implementations are all defined in Extension Point. 
 * 
 *
 */
public class NamespaceRetrievalService {

	/**
	 * The extension point id is the service interface's qualified name, and each contribution must
	 * name its implementation in a class attribute.
	 */
	private static final String NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID = "com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService"; //$NON-NLS-1$

	/**
	 * Builds one resolver per domain from the services for the given graph; services that return
	 * null are skipped.
	 */
	public static Map<NSDomain,INamespaceInfoResolver> getNamespaceResolvers(Graph<INSVertex, ANSEdge> graph) {
		Map<NSDomain,INamespaceInfoResolver> resolvers = new HashMap<NSDomain, INamespaceInfoResolver>();
		
		Collection <INamespaceRetrievalService> services = getNamespaceRetrievalServices();
		
		for(INamespaceRetrievalService namespaceService : services){
			INamespaceInfoResolver resolver = namespaceService.getNamespaceInfoResolver(graph);
			// Keyed by the resolver's own domain, so if two services give resolvers for the same
			// domain, the one later in registry order replaces the earlier.
			if(resolver != null)
				resolvers.put(resolver.getDomain(), resolver);
		}
		
		return resolvers;
	}
	
	
	/**
	 * Builds a directed graph rooted at a vertex named after the project model, then lets each
	 * service whose domain is in domains add to it; an empty domains collection leaves only the
	 * root.
	 */
	public static GraphWithRoot<INSVertex, ANSEdge> generateNamespaceGraph(IPasProject pasProject, Collection<NSDomain> domains, IOPCDevice.OPCType opcType) {
		GraphWithRoot<INSVertex, ANSEdge> namespaceGraph = new DirectedGraphWithRoot<INSVertex, ANSEdge>();
		
		INSVertex projectVertex = NSVertexFactory.getInstance().create(pasProject.getModel().getName(), VertexType.PROJECT);
		namespaceGraph.addVertex(projectVertex);
		namespaceGraph.setRootVertex(projectVertex);
		
		Collection <INamespaceRetrievalService> services = getNamespaceRetrievalServices();
		
		// Let each service of a requested domain add its part to the graph
		for (INamespaceRetrievalService namespaceService : services) {
			if (domains.contains(namespaceService.getDomain())) {
				namespaceService.updateNamespaceGraph(pasProject, namespaceGraph, opcType);
			}
		}
		
		// Token factory teardown runs once, after every selected service has updated the graph and
		// before the graph is returned.
		NSStringTokenFactory.getInstance().teardown();
		
		return namespaceGraph;
	}
	
	
	/**
	 * Asks every service for the variable's namespace and returns the first non-null answer in
	 * registry order, querying all services even after a hit; answers null, A, B yield A.
	 */
	public static String getPasNamespaceProjectCRC(Element variable, IPasProject project){
		List<String> returnedPasNamespaces = new ArrayList<String>();
		Collection <INamespaceRetrievalService> services = getNamespaceRetrievalServices();
		for (INamespaceRetrievalService namespaceService : services) {
			String pasNamespace = namespaceService.getPasNamespaceForProjectCRC(variable, project);
			if (pasNamespace != null) {
				returnedPasNamespaces.add(pasNamespace); 
			}
		}
		return returnedPasNamespaces.isEmpty() ? null :returnedPasNamespaces.get(0);
	}

	/**
	 * The first namespace bean a service gives for the variable, in registry order, or null.
	 */
	public static NamespaceBean getNamespaceBeanForVariable(IMVariable variable, IPasProject project) {
		for (INamespaceRetrievalService namespaceService : getNamespaceRetrievalServices()) {
			NamespaceBean bean = namespaceService.getNamespaceForVariable(variable, project);
			if (bean != null) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * Maps the link's domain to a namespace domain and delegates to the first service with that
	 * domain, returning its answer even when it is null; no other service is tried, and null comes
	 * back when none matches.
	 */
	public static String getPasNamespaceForLink(Link link, IPasProject project) {
		NSDomain nsDomain = NamespaceRetrievalService.parseNSDomain(link);
		Collection <INamespaceRetrievalService> services = getNamespaceRetrievalServices();
		for (INamespaceRetrievalService namespaceService : services) {
			if (namespaceService.getDomain() == nsDomain) {
				return namespaceService.getPasNamespaceForLink(link, project);
			}
		}
		return null;
	}
	
	/**
	 * Translates link domains to namespace domains, for example IEC1131 to IEC61131 and NETWORK to
	 * NET; any other link domain leaves the result null, and a null link domain makes the switch
	 * throw NullPointerException.
	 */
	private static NSDomain parseNSDomain(Link link) {
		NSDomain nsDomain = null;
		switch( link.getDomain()) {
		case IEC1131:
			nsDomain = NSDomain.IEC61131;
			break;
		case NETWORK:
			nsDomain = NSDomain.NET;
			break;
		case MULTI:
			nsDomain = NSDomain.MULTI;
			break;
		case DIAGNOSTICS:
			nsDomain = NSDomain.DIAG;
			break;
		}
		return nsDomain;
	}
	/////////////////////////////////// Private methods ////////////////////////////////////////////////////////

	/**
	 * @return list of all domain services defined through extension point
	 */
	private static Collection <INamespaceRetrievalService> getNamespaceRetrievalServices() {
		// New service instances are made on every call, since createExecutableExtension
		// instantiates the class each time.
		Collection <INamespaceRetrievalService> services = new ArrayList <INamespaceRetrievalService>();
		
		// The try wraps the whole loop, so a CoreException from one contribution ends it. Services
		// created before it are returned, later ones are dropped, and the error is logged rather
		// than thrown.
		try {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            IConfigurationElement [] configElems =	registry.
            										getConfigurationElementsFor(NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID);
            
            for (IConfigurationElement configElem : configElems) {
            	INamespaceRetrievalService ns = (INamespaceRetrievalService) 
                									configElem.createExecutableExtension("class"); //$NON-NLS-1$
                services.add(ns);
            }
			
		} catch (CoreException coreEx) {
			ExceptionLogger.logException(coreEx);
			PlatformCorePlugin.getLogger(NamespaceRetrievalService.class).
				error("Error getting all Namespace data from NamespaceRetreivalService: " + coreEx.getMessage()); //$NON-NLS-1$
		}
		
		return services;
	}
	
}
