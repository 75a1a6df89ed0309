/*
 * Builds a small namespace graph before each test and checks the ways it is walked and changed.
 * The graph has a project, an IEC61131 domain, a program Main, variables x and s, a struct type T
 * with member a, and one BOOL simple type shared by x and a. NSLeafVertexNotifier reports each
 * variable of a simple type with its full path. DumpNodeData numbers each vertex once and writes
 * the edges as JSON. NSGraphUtility rewrites name paths and adds vertices from string paths under
 * the root. The last test checks the no-argument create of the vertex factory.
 */
package com.dravera.pas.services.core.logic.graph;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.impl.DomainNode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexAdapter;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The namespace graph of a project: project, IEC 61131 domain, program Main with BOOL x and a
 * struct s of type T whose member a is BOOL too (one BOOL vertex for both).
 */
public class NamespaceGraphTest {

	/**
	 * The factories are shared singletons, but each test builds its own graph from them.
	 */
	private final NSVertexFactory vf = NSVertexFactory.getInstance();
	private final NSEdgeFactory ef = NSEdgeFactory.getInstance();
	/**
	 * Built again before each test, so changes made by updateGraphViaStringPaths do not reach the
	 * other tests.
	 */
	private DirectedGraphWithRoot<INSVertex, ANSEdge> graph;

	@Before
	public void graph() {
		graph = new DirectedGraphWithRoot<INSVertex, ANSEdge>();
		INSVertex project = vf.create("P", VertexType.PROJECT); //$NON-NLS-1$
		INSVertex domain = vf.createDomainVertex(NSDomain.IEC61131);
		INSVertex program = vf.create("Main", VertexType.PROGRAM); //$NON-NLS-1$
		INSVertex x = vf.create("x", VertexType.VAR); //$NON-NLS-1$
		INSVertex s = vf.create("s", VertexType.VAR); //$NON-NLS-1$
		INSVertex structType = vf.create("T", VertexType.STRUCT_TYPE); //$NON-NLS-1$
		INSVertex a = vf.create("a", VertexType.VAR); //$NON-NLS-1$
		INSVertex bool = vf.create("BOOL", VertexType.SIMPLE_TYPE); //$NON-NLS-1$
		graph.setRootVertex(project);
		// Edges named "." are containment, from parent to child.
		graph.addEdge(ef.create("."), project, domain); //$NON-NLS-1$
		graph.addEdge(ef.create("."), domain, program); //$NON-NLS-1$
		graph.addEdge(ef.create("."), program, x); //$NON-NLS-1$
		graph.addEdge(ef.create("."), program, s); //$NON-NLS-1$
		// Type edges have an empty name and EdgeType.TYPE, and go from a variable to its type.
		graph.addEdge(ef.create("", EdgeType.TYPE), x, bool); //$NON-NLS-1$
		graph.addEdge(ef.create("", EdgeType.TYPE), s, structType); //$NON-NLS-1$
		// The struct type contains its member through a "." edge, so a path through s continues
		// through T to a.
		graph.addEdge(ef.create("."), structType, a); //$NON-NLS-1$
		// a points to the same BOOL vertex as x, so the graph has one BOOL vertex for both.
		graph.addEdge(ef.create("", EdgeType.TYPE), a, bool); //$NON-NLS-1$
	}

	/**
	 * Joins vertex names with "/" and adds no separator before the first name. For example,
	 * project, domain and Main give "P/IEC61131/Main".
	 */
	private static String names(List<INSVertex> path) {
		StringBuilder sb = new StringBuilder();
		for (INSVertex v : path) {
			sb.append(sb.length() == 0 ? "" : "/").append(v.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sb.toString();
	}

	@Test
	public void everyVariableOfAPrimitiveTypeIsALeafWithItsPath() {
		final List<String> leaves = new ArrayList<String>();
		INSLeafVisitor visitor = new NSLeafVertexAdapter() {
			@Override
			public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath,
					ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {
				// Records each leaf as its path and type name. Returning true lets the walk go on.
				leaves.add(names(currentPath) + ":" + typeVertex.getTypeName()); //$NON-NLS-1$
				return true;
			}
		};
		// No project and an empty resolver map; the visitor here needs neither.
		new NSLeafVertexNotifier(null, graph, visitor, Collections.<NSDomain, INamespaceInfoResolver>emptyMap())
				.apply(graph.getRootVertex());
		// s is not a leaf because its type is a struct. The walk goes through T to a, and the path
		// keeps the type vertex T.
		assertEquals(2, leaves.size());
		assertEquals("P/IEC61131/Main/x:BOOL", leaves.get(0)); //$NON-NLS-1$
		assertEquals("P/IEC61131/Main/s/T/a:BOOL", leaves.get(1)); //$NON-NLS-1$
	}

	@Test
	public void dumpGivesOneNodePerVertexAndEdgesWithTheirFormatters() throws Exception {
		StringWriter out = new StringWriter();
		// The caller opens and closes the outer JSON array, and DumpNodeData writes edge objects
		// into it.
		JsonWriter writer = new JsonWriter(out);
		List<INode> nodes = new ArrayList<INode>();
		writer.beginArray();
		// Nodes are collected into the given list in the order they are numbered.
		new DumpNodeData(graph, writer, nodes).apply(graph.getRootVertex());
		writer.endArray();
		writer.close();

		List<String> names = new ArrayList<String>();
		for (INode node : nodes) {
			names.add(node.getNodeIndex() + ":" + node.getName() + ":" + node.getNodeType()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Numbering is depth-first and follows edges in insertion order: x and its BOOL come
		// before s. When a reaches BOOL again, no second node is made, so there are 8 nodes.
		assertEquals("[0:P:project, 1:IEC61131:IEC61131, 2:Main:program, 3:x:variable, 4:BOOL:simpleType, " //$NON-NLS-1$
				+ "5:s:variable, 6:T:structType, 7:a:variable]", names.toString()); //$NON-NLS-1$
		// The domain node's type name is the vertex type in upper case, while its node type is
		// lower case.
		assertEquals("PROJECT", ((DomainNode) nodes.get(0)).getTypeName()); //$NON-NLS-1$
		assertEquals("IEC61131", nodes.get(2).getDomainType()); //$NON-NLS-1$

		JsonArray edges = JsonParser.parseString(out.toString()).getAsJsonArray();
		// One edge object per edge in the graph: 8 edges in, 8 out.
		assertEquals(8, edges.size());
		// The project-to-domain edge is written last, so an edge is written after everything below
		// its target.
		JsonObject projectToDomain = edges.get(edges.size() - 1).getAsJsonObject();
		assertEquals(0, projectToDomain.get("source").getAsLong()); //$NON-NLS-1$
		assertEquals(1, projectToDomain.get("target").getAsLong()); //$NON-NLS-1$
		assertEquals("prj::<name>", projectToDomain.get("sourceFormatter").getAsString()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("user_prg.app.<name>", projectToDomain.get("targetFormatter").getAsString()); //$NON-NLS-1$ //$NON-NLS-2$
		// the second variable of type BOOL points at the BOOL node made for the first
		boolean aToBool = false;
		for (int i = 0; i < edges.size(); i++) {
			JsonObject edge = edges.get(i).getAsJsonObject();
			// a has index 7 and the shared BOOL node has index 4. An edge between them shows that
			// the existing node was reused.
			aToBool |= edge.get("source").getAsLong() == 7 && edge.get("target").getAsLong() == 4; //$NON-NLS-1$ //$NON-NLS-2$
		}
		assertEquals(true, aToBool);
	}

	@Test
	public void singleColonsBecomeDotsAndTheNetPrefixIsJoinedWithDoubleColon() {
		// For IEC61131, each single colon becomes a dot and "::" is kept:
		// "prj::user_prg.app:x:a:b" gives "prj::user_prg.app.x.a.b".
		assertEquals("prj::user_prg.app.x.a.b", //$NON-NLS-1$
				NSGraphUtility.vonHaugwitzise(NSDomain.IEC61131, "prj::user_prg.app:x:a:b")); //$NON-NLS-1$
		// For NET, the "pss4000.net" prefix is joined to the rest with "::" and the colon becomes
		// a dot: "pss4000.net.dev:in" gives "pss4000.net::dev.in".
		assertEquals("pss4000.net::dev.in", NSGraphUtility.vonHaugwitzise(NSDomain.NET, "pss4000.net.dev:in")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void stringPathsShareTheirCommonPrefixAndEndInVariables() {
		INSVertex root = graph.getRootVertex();
		// The first pattern takes "net" off the start, and the second matches each ".segment"
		// after it. The two paths share "dev", so one dev vertex is added under the root, with in1
		// and in2 as its children.
		NSGraphUtility.updateGraphViaStringPaths(java.util.Arrays.asList("net.dev.in1", "net.dev.in2"), //$NON-NLS-1$ //$NON-NLS-2$
				java.util.regex.Pattern.compile("^net"), java.util.regex.Pattern.compile("(\\.)([^.]+)"), graph, root); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> added = new ArrayList<String>();
		// Lists the grandchildren of the root, so the existing domain's Main appears beside the
		// added vertices.
		for (INSVertex v : graph.getSuccessors(root)) {
			for (INSVertex w : graph.getSuccessors(v)) {
				added.add(v.getName() + "/" + w.getName() + ":" + w.getClass().getSimpleName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The last segments become variable vertices, and the shared segment becomes one vertex.
		assertEquals("[IEC61131/Main:NSProgramVertex, dev/in1:NSVariableVertex, dev/in2:NSVariableVertex]", //$NON-NLS-1$
				added.toString());
	}

	/** The no-argument create of the factory, as a graph library calls it, gives a variable vertex. */
	@Test
	public void theNoArgumentFactoryCreateGivesAVariableVertex() {
		// The factory's no-argument create returns an NSVariableVertex.
		assertEquals("NSVariableVertex", vf.create().getClass().getSimpleName()); //$NON-NLS-1$
	}
}
