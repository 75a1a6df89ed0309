/*
 * Turns each leaf variable handed over by the namespace graph traversal into one JSON object on
 * the supplied writer. The object holds the variable's IEC 61131 type string, its fully qualified
 * name, whether the permission map marks it writable, and a typemap of the path that leads to it.
 * visitLeafVariableVertex drives each step: it clears the shared type builder, builds the name and
 * the type string, then runs the inner switch over the path plus the leaf's type vertex to collect
 * the typemap. The type builder is shared state, because the switch reads it for arrays that have
 * no reference name.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.monitoring.common.builder.permission.IPermission;
import com.dravera.pas.monitoring.common.builder.permission.PermissionMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceNamespaceBean;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexAdapter;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * Class responsible for using the NSGraph traversal to generate JSON Objects
 * representing the variable defined on the current path.
 */
public class JSONDumperVisitor extends NSLeafVertexAdapter {

	private JSONWriter _writer;
	/**
	 * Holds the type string of the current leaf only; it feeds the "type" key and serves as the
	 * array typemap value when no reference name exists.
	 */
	private StringBuilder _typeBuilder;
	/**
	 * Reused for every leaf and reset before each path walk, so names counted for one leaf never
	 * carry over to the next.
	 */
	private TypeMapGenSwitch _typeGenSwitch;
	private final PermissionMap _permissionMap;
	
	private static final String WORD_OF = " OF ";
	private static final String WORD_ARRAY = "ARRAY";
	/**
	 * Appended once per array dimension as an index placeholder in the fqvn.
	 */
	private static final String ARRAY_INDEX_FORMAT_SPECIFIER = ".%d";
	private static final String TYPE_PROJECT = "Project";
	private static final String TYPE_VAR_GLOBAL = "VAR_GLOBAL";

	private static final String TYPE = "type";
	private static final String FQVN = "fqvn";
	private static final String WRITABLE = "writable";
	private static final String TYPE_MAP = "typemap";
	
	/**
	 * Creates a visitor that writes one JSON object per visited leaf variable.
	 * @param jsonWriter the object used to build JSON Strings.
	 */
	public JSONDumperVisitor(JSONWriter jsonWriter) {
		_writer = jsonWriter;
		_typeBuilder = new StringBuilder();
		_permissionMap = new PermissionMap();
		_typeGenSwitch = new TypeMapGenSwitch();
	}
	
	/**
	 * Clears the type string built for the previous leaf.
	 */
	private void reset() {
		_typeBuilder.setLength(0);
	}

	/**
	 * Visits a leaf VarVertex
	 */
	@Override
	public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {
		// Must come first, since the builder still holds the previous leaf's type string.
		reset();
		
		// Extract the Namespace of the current variable declaration
		Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
		// Only the first namespace of the pair is used, both for the name and for the permission
		// bean.
		String pasNamespace = nsPair.getFirst();
		try {
			String fqvn = generateFqvnString(typeVertex, nsResolver.getDomain(), pasNamespace);
			// Must run before generateTypeMap, because inArrayTypeVertex falls back to reading
			// _typeBuilder when the array has no reference name.
			generateTypeString(typeVertex, pasNamespace);
			JSONObject typeMap = generateTypeMap(nsResolver.getDomain(), currentPath, typeVertex);
			// Get Block Interface Type of calling Pou
			BlockInterfaceType biType = nsResolver.getBlockInterfaceType(currentPath, typeVertex);
			// Find Parameter Direction.
			VariableDeclaration varDec = nsResolver.getVariableDeclaration(currentPath,
					typeVertex);
			NamespaceBean bean = new NamespaceBean();
			// A known block interface type selects the bean subtype that carries it; otherwise a
			// plain NamespaceBean is passed to the permission map.
			if (biType != null && biType != BlockInterfaceType.UNKNOWN) {
				bean = new BlockInterfaceNamespaceBean();
				((BlockInterfaceNamespaceBean) bean).setBlockInterfaceType(biType);
			}
			bean.setPasNamespace(pasNamespace);
			bean.setVariableTypeBean(new VariableTypeBean());
			bean.getVariableTypeBean().setVariableDeclaration(varDec);
			IPermission permission = _permissionMap.getPermission(bean);
			_writer
				.object()
				.key(TYPE).value(_typeBuilder.toString())
				.key(FQVN).value(fqvn)
				.key(WRITABLE).value(permission.isWritable())
				.key(TYPE_MAP).value(typeMap)
				.endObject();
			return true;
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		}
		// Reached only after a JSONException has been logged, so a failed leaf yields false
		// instead of true.
		return false;
	}

	/**
	 * Builds the fully qualified variable name, with one index placeholder per array dimension.
	 */
	private String generateFqvnString(ITypeVertex typeVertex, NSDomain domain, String pasNamespace) {
		StringBuilder fqvn = new StringBuilder();
		// The namespace is passed through NSGraphUtility for the given domain before any index
		// placeholders are appended.
		fqvn.append(NSGraphUtility.vonHaugwitzise(domain, pasNamespace));
		if (typeVertex instanceof NSArrayTypeVertex) {
			IRange[] ranges = ((NSArrayTypeVertex) typeVertex).getRanges();
			// For example, an array with ranges 0..9 and 1..3 on namespace N gives "N.%d.%d",
			// while a non-array gives just the converted namespace.
			for (int i = 0; i < ranges.length; i++) {
				fqvn.append(ARRAY_INDEX_FORMAT_SPECIFIER);
			}
		}
		return fqvn.toString();
	}
	
	/**
	 * Generates typemap based on logic domain
	 * @param domain
	 * @param path
	 * @param typeVertex
	 * @throws JSONException
	 */
	private JSONObject generateTypeMap(NSDomain domain, List<INSVertex> path, ITypeVertex typeVertex) throws JSONException {
		// Only MULTI and IEC61131 build a typemap; every other domain gets an empty JSON object.
		switch(domain) {
			case MULTI:
			case IEC61131:
				_typeGenSwitch.reset();
				// Copies the path so the caller's list is left unchanged; the type vertex goes
				// last so its handler sees the variable vertex recorded from the path.
				List<INSVertex> completePath = new ArrayList<INSVertex>(path); 
				completePath.add(typeVertex);
				NSGraphUtility.applySwitchToPath(_typeGenSwitch, completePath);
				return _typeGenSwitch.getTypeMap();
			default:
				return new JSONObject();
		}
	}

	/**
	 * Appends the IEC 61131 type name of the vertex, including array ranges, to the type builder.
	 */
	private void generateTypeString(ITypeVertex typeVertex, String pasNamespace) {
		// For arrays, the same enum name is placed after OF as the element type.
		TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
		if(typeVertex instanceof NSArrayTypeVertex) {
			IRange[] ranges = ((NSArrayTypeVertex)typeVertex).getRanges();
			generateArraySizesAndTypeString(type.toString(), ranges);
		} else {
			_typeBuilder.append(type.toString());
		}
	}
	
	/**
	 * Appends a string in format "ARRAY [x1..x2,y1..y2] OF type" 
	 * to the type builder.
	 * @param typeName 
	 * @param ranges 
	 */
	private void generateArraySizesAndTypeString(String typeName, IRange[] ranges) {
		_typeBuilder.append(WORD_ARRAY).append(" ");
		_typeBuilder.append("[");
		for(IRange r: ranges) {
			_typeBuilder.append(r.lower()).append("..").append(r.upper()).append(",");	
		}
		// Drops the trailing comma left by the loop, so ranges 0..9 and 1..3 with INT give "ARRAY
		// [0..9,1..3] OF INT".
		_typeBuilder.replace(_typeBuilder.length() - 1, _typeBuilder.length(), "");
		_typeBuilder.append("]").append(WORD_OF);
		_typeBuilder.append(typeName);
	}

	/**
	 * Walks one path and records each named step as a key mapped to an upper-cased type. Type
	 * vertices are keyed by the name of the variable vertex seen before them.
	 */
	private class TypeMapGenSwitch extends NSVertexAdapter {
		
		private JSONObject _typeMap = new JSONObject();
		private NSVariableVertex _lastVarVertex;
		/**
		 * Counts how often each lower-cased key has been put since the last reset.
		 */
		private Map<String,Integer> _instanceNames = new HashMap<String,Integer>();
		
		public TypeMapGenSwitch() {
			_lastVarVertex = null;
		}
		
		public void reset() {
			_typeMap = new JSONObject();
			_instanceNames.clear();
			_lastVarVertex = null;
		}
		
		public JSONObject getTypeMap() {
			return _typeMap;
		}
		
		// Repeated names (case-insensitive) get a "#n" suffix
		private void put(String key, String value) {
			// For example, putting "Motor" and then "motor" stores "Motor" and "motor#2", so the
			// second entry cannot overwrite the first.
			Integer occurrence = 1;
			String lowercaseKey = key.toLowerCase();
			if (_instanceNames.containsKey(lowercaseKey)) {
				occurrence = _instanceNames.get(lowercaseKey);
				++occurrence;				
			}
			_instanceNames.put(lowercaseKey, occurrence);
			try {
				// Values are always upper-cased, so a project maps to "PROJECT".
				_typeMap.put((occurrence > 1 ? key + '#' + occurrence: key), value.toUpperCase());
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		@Override
		public void inProjectVertex(NSProjectVertex v) {
			put(v.getName(), TYPE_PROJECT);
		}

		@Override
		public void inProgramVertex(NSProgramVertex v) {
			// A program's key and value are both its own name.
			put(v.getName(), v.getName());
		}

		@Override
		public void inGlobalRootVertex(NSGlobalRootVertex v) {
			// The global root has no name of its own and uses the fixed key VAR_GLOBAL.
			put(TYPE_VAR_GLOBAL, TYPE_VAR_GLOBAL);
		}

		@Override
		public void inVariableVertex(NSVariableVertex v) {
			// Only remembered here; the following type vertex writes the entry under this
			// variable's name, so a type vertex reached before any variable vertex finds null.
			_lastVarVertex = v;
		}

		@Override
		public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
			put(_lastVarVertex.getName(), v.getTypeName());
		}

		@Override
		public void inArrayTypeVertex(NSArrayTypeVertex v) {
			String typeKey = null;
			if (v.getReferenceName() != null) {
				typeKey = v.getReferenceName();
			} else {
				 // Without a reference name, the value is the built type string, such as "ARRAY
				 // [0..9] OF INT".
				 typeKey = _typeBuilder.toString();	
			}
			put(_lastVarVertex.getName(), typeKey);
		}

		@Override
		public void inStructTypeVertex(NSStructTypeVertex v) {
			put(_lastVarVertex.getName(), v.getTypeName());
		}

		@Override
		public void inBlockTypeVertex(NSBlockTypeVertex v) {
			put(_lastVarVertex.getName(), v.getTypeName());
		}

	}
}
