/*
 * Builds graph vertices of the concrete class matching a VertexType, plus domain and resource
 * vertices that need extra arguments, all through one shared instance. The no-argument create
 * required by the commons-collections Factory interface delegates to the typed create with a null
 * name and VAR. Domain and resource creation reject a null domain or Fsst with
 * IllegalArgumentException, while the typed create returns null for a type that matches no case.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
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
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.apache.commons.collections15.Factory;

/**
 * Implementing Factory<INSVertex> lets code that expects a no-argument vertex factory use this
 * class.
 */
public class NSVertexFactory implements Factory<INSVertex> {
	
		/**
		 * Created once when the class initialises; getInstance always returns this same object.
		 */
		private static NSVertexFactory instance = new NSVertexFactory();
		
		public static NSVertexFactory getInstance() {
			return instance;
		}	

		/**
		 * An unnamed variable vertex, the plain kind, as NSEdgeFactory's gives a child edge.
		 */
		@Override
		public INSVertex create() {
			return create(null, VertexType.VAR);
		}
		
		public NSDomainVertex createDomainVertex(NSDomain domain) {
			if(domain == null)
				throw new IllegalArgumentException("Cannot create a NSDomainVertex with an undefined domain type.");
			return new NSDomainVertex(domain);
		}
		
		public NSResourceVertex createResourceVertex(String name, Fsst fsst) {
			if(fsst == null)
				throw new IllegalArgumentException("Cannot create a NSResourceVertex with an undefined safety type.");
			// Only the Fsst is checked; a null name is passed through unchanged.
			return new NSResourceVertex(name, fsst);
		}
	
		public INSVertex create(String name, VertexType nodeType) {
			// Switching on a null nodeType throws NullPointerException. Each listed type maps to
			// its own vertex class with the given name.
			switch(nodeType) {
				case PROJECT: return new NSProjectVertex(name);
				case DEVICE:
					return new NSDeviceVertex(name);
				case TASK: return new NSTaskVertex(name);
				case PROGRAM: return new NSProgramVertex(name);
				case VAR: return new NSVariableVertex(name);
				// GLOBALROOT ignores the name argument and uses the enum constant's toString as
				// the vertex name.
				case GLOBALROOT: return new NSGlobalRootVertex(VertexType.GLOBALROOT.toString());
				case ARRAY_TYPE:
					return new NSArrayTypeVertex(name);
				case STRUCT_TYPE:
					return new NSStructTypeVertex(name);
				case SIMPLE_TYPE:
					return new NSSimpleTypeVertex(name);
				case BLOCK_TYPE:
					return new NSBlockTypeVertex(name);
				case CONSTANT:
					return new NSConstantVertex(name);
				default: // don't do anything
			}
		
			// Reached only when no case matched, so callers must be ready for a null result.
			return null;
		}
	
}
