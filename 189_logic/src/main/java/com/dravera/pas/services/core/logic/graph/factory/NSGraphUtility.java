/*
 * Static helpers that build and query a namespace graph of typed vertices joined by named edges.
 * The builder splits path strings into segments with patterns supplied by the caller and hangs
 * each path as a chain under a join vertex. It reuses a vertex whenever the same segment is
 * reached through the same ancestor names. Other helpers scan vertex paths for particular vertex
 * kinds, build key strings and rewrite namespace separators.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NSGraphUtility {

    /**
     * Matches one colon between two non-colon characters, so "::" is left alone. Group 1 is the
     * colon. The neighbours are only looked at, not consumed, so "a:b:c" matches both colons.
     */
    private static final Pattern PATTERN_SINGLE_COLON = Pattern.compile("(?<=[^:])(:{1})(?=[^:])");

    /**
     * Anchored at the start: "pss4000.net" followed by a literal dot, which is group 1 and the
     * only part replaced later.
     */
    private static final Pattern PATTERN_PSS_4000 = Pattern.compile("^pss4000\\.net(\\.)");

	private static NSVertexFactory _vf = NSVertexFactory.getInstance();
    private static NSEdgeFactory _ef = NSEdgeFactory.getInstance();

    /**
     * For each path the first prefix match is cut off; each find of the intermediary pattern then
     * gives a separator (group 1) and a segment (group 2). A new segment becomes a vertex, linked
     * from the current parent by an edge named after the separator. Example with join vertex J:
     * "a.b" creates keys J$a and J$a$b, then "a.c" reuses the J$a vertex and adds only J$a$c.
     * Reuse covers only the paths of one call.
     */
    public static void updateGraphViaStringPaths(Collection<String> paths, Pattern prefixPattern,
            Pattern intermediaryPartPattern, Graph<INSVertex, ANSEdge> graph, INSVertex joinVertex) {

        // The join vertex is always at the bottom, and the top is the parent of the next segment;
        // the key builder reads from bottom to top.
        Stack<INSVertex> verticesOnPath = new Stack<INSVertex>();
        Map<String, INSVertex> itemPathToVertexMap = new HashMap<String, INSVertex>();
        verticesOnPath.push(joinVertex);

        /**************************************************************
         * code lines below are used to build the hierarchy tree.
        **************************************************************/
        Matcher m;

        for (String fqvn : paths) {

            StringBuilder pasNamespaceSb = new StringBuilder(fqvn);

            // remove the part matched by the prefix pattern from the fqvn string representation
            m = prefixPattern.matcher(pasNamespaceSb);
            // Only the first prefix match is removed; later occurrences stay in the text.
            if (m.find()) {
                pasNamespaceSb.replace(m.start(), m.end(), "");
            }

            // group 1 is the separator, group 2 the intermediary part of the path
            m = intermediaryPartPattern.matcher(pasNamespaceSb);
            while (m.find()) {

                String separator = m.group(1);
                String intermediaryPart = m.group(2);

                INSVertex v = null;

                String pathKey = getPathKey(intermediaryPart, verticesOnPath);
                if (itemPathToVertexMap.containsKey(pathKey)) {
                    v = itemPathToVertexMap.get(pathKey);
                } else {
                    // A segment found while the matcher touches the end of the text becomes a VAR
                    // and earlier segments become CONSTANT; a reused vertex keeps the type it was
                    // created with.
                    boolean lastOnPath = m.hitEnd();
                    v = _vf.create(intermediaryPart, lastOnPath ? VertexType.VAR : VertexType.CONSTANT);
                    graph.addVertex(v);
                    graph.addEdge(_ef.create(separator), verticesOnPath.peek(), v);
                    itemPathToVertexMap.put(pathKey, v);
                }

                // A reused vertex is pushed as well, so deeper segments get keys under it and
                // edges from it.
                verticesOnPath.push(v);
            }

            // after completion of the path, we clear it and start
            // with the 'join' vertex
            verticesOnPath.clear();
            verticesOnPath.push(joinVertex);
        }

        itemPathToVertexMap.clear();
        itemPathToVertexMap = null;
        verticesOnPath.clear();
        verticesOnPath = null;
    }

    /**
     * Vertex names in iteration order, each followed by "$", then the segment: vertices root and
     * dev with part x give "root$dev$x".
     */
    public static String getPathKey(String intermediaryPart, Collection<INSVertex> verticesOnPath) {
        return getPathKeyAsAppendable(intermediaryPart, verticesOnPath).toString();
    }

    public static StringBuilder getPathKeyAsAppendable(String intermediaryPart, Collection<INSVertex> verticesOnPath) {
        StringBuilder sb = new StringBuilder();
        for (INSVertex v : verticesOnPath) {
            sb.append(v.getName()).append("$");
        }
        sb.append(intermediaryPart);
        return sb;
    }

    /**
     * Ranges are written as lower..upper and joined by commas, then "$" and the type name follow:
     * ranges 0..9 and 1..3 with type INT give "[0..9,1..3]$INT".
     */
    public static String getArrayTypeKey(String typeName, IRange[] ranges) {
        if (ranges == null) {
            throw new IllegalArgumentException("Cannot generate an array type key for a null ranges object!");
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (IRange r : ranges) {
            sb.append(r.lower()).append("..").append(r.upper()).append(",");
        }

        sb.replace(sb.length() - 1, sb.length(), "");

        sb.append("]").append("$");
        sb.append(typeName);

        return sb.toString();
    }

    /**
     * Returns the last variable vertex before the first struct type vertex, or null if none
     * precedes it or no struct occurs; [project, var a, var b, struct T, var c] gives b.
     */
    public static NSVariableVertex getStructVariableVertex(List<INSVertex> path) {
        NSVariableVertex lastVarVertex = null;
        for (INSVertex v : path) {
            if (v instanceof NSVariableVertex) {
                lastVarVertex = (NSVariableVertex) v;
            } else if (v instanceof NSStructTypeVertex) {
                return lastVarVertex;
            }
        }

        return null;
    }

    public static boolean pathContainsStructTypeVertex(Collection<INSVertex> path) {
        for (INSVertex v : path) {
            if (v instanceof NSStructTypeVertex) {
                return true;
            }
        }
        return false;

    }

    /**
     * Checks whether the first resource vertex on the path is an FS resource.
     */
    public static boolean pathContainsFSResource(Collection<INSVertex> path) {
        for (INSVertex v : path) {
            if (v instanceof NSResourceVertex) {
                return ((NSResourceVertex) v).getFsst() == Fsst.FS;
            }
        }
        return false;

    }

    public static boolean pathContainsGlobalRoot(Collection<INSVertex> path) {
        for (INSVertex v : path) {
            if (v instanceof NSGlobalRootVertex) {
                return true;
            }
        }
        return false;

    }
    
    /**
     * Block type vertices owned by another domain are skipped and the scan goes on, so any
     * IEC61131-owned block on the path gives true.
     */
    public static boolean pathContains1131Block(Collection<INSVertex> path) {
        for (INSVertex v : path) {
            if (v instanceof NSBlockTypeVertex) {
            	
                if (((NSBlockTypeVertex) v).getOwnerDomain() == NSDomain.IEC61131) {
                	return true;
                }
            }
        }
        return false;

    } 

    public static ITypeVertex getTypeVertex(NSVariableVertex variableVertex, Graph<INSVertex, ANSEdge> graph) {

        // variables have only one edge -> to the type vertex
        Collection<INSVertex> successors = graph.getSuccessors(variableVertex);
        // The first successor is taken as the type and cast, so a successor that is not a type
        // throws ClassCastException; no successors, or a null collection, gives null.
        return (successors != null && !successors.isEmpty())
                ? (ITypeVertex) (successors.iterator().next()) : null;
    }

    /**
     * Only variable vertices are compared, by exact name; the first match wins, and null means no
     * vertex matched.
     */
    public static NSVariableVertex findSuccessorWithName(Collection<INSVertex> successors, String name) {
        for (INSVertex s : successors) {
            if (s instanceof NSVariableVertex) {
                if (s.getName().equals(name)) {
                    return (NSVariableVertex) s;
                }
            }
        }
        return null;
    }

    public static NSVariableVertex getLeafVariableVertex(List<INSVertex> path) {
        NSVariableVertex v = null;

        // Only the last vertex counts: a null or empty path, or a last vertex that is not a
        // variable, gives null.
        if (path != null && !path.isEmpty()) {
            INSVertex lastVertexOnPath = path.get(path.size() - 1);
            if (lastVertexOnPath instanceof NSVariableVertex) {
                v = (NSVariableVertex) lastVertexOnPath;
            }
        }

        return v;
    }

    /**
     * @throws IllegalArgumentException
     *             if the {@code typeVertex} is neither a
     *             {@link NSSimpleTypeVertex} nor a {@link NSArrayTypeVertex}
     */
    public static TYPESIEC61131 getTypeEnum(ITypeVertex typeVertex)
            throws IllegalArgumentException {
        String typeName = typeVertex.getName().toUpperCase();

        // we throw an exception if the type is not a primitive simple type
        if (!(typeVertex instanceof NSSimpleTypeVertex || typeVertex instanceof NSArrayTypeVertex)) {
            throw new IllegalArgumentException(new StringBuilder().append(
                    "The specified type vertex does not have a primitive type. The type associated with the vertex is: ")
                    .append(typeName).toString());
        }

        // valueOf also throws IllegalArgumentException when the upper-cased name matches no
        // constant, so simple or array vertices with other names fail too.
        return TYPESIEC61131.valueOf(typeName);
    }

    public static void applySwitchToPath(INSVertexVisitor adapter,
            Collection<INSVertex> path) {

        // Each vertex accepts the visitor in the path's iteration order, so the visitor sees the
        // path from first to last.
        for (INSVertex v : path) {
            v.applyIn(adapter);
        }

    }

    /**
     * Replaces single colons in the namespace with dots. For the NET domain, the dot following the
     * 'pss4000.net' prefix is replaced with '::'.
     */
    public static String vonHaugwitzise(NSDomain domain, String namespace) {
        if (namespace == null || namespace.isEmpty()) {
            return namespace;
        }

        StringBuilder builder = new StringBuilder(namespace);
        Matcher m = PATTERN_SINGLE_COLON.matcher(builder);
        while (m.find()) {
            // One character is swapped for one, so the text length and the matcher's later
            // positions stay valid while it keeps scanning. For example, "a:b::c" becomes "a.b::c"
            // because colons next to another colon are skipped.
            builder.replace(m.start(1), m.end(1), ".");
        }

        // Runs after the colon pass with a fresh matcher; with domain NET, "pss4000.net.a:b" ends
        // as "pss4000.net::a.b", and other domains skip this step.
        if (domain == NSDomain.NET) {
            m = PATTERN_PSS_4000.matcher(builder);
            if (m.find()) {
                // the first group is the dot after 'pss4000.net', which becomes '::'
                builder.replace(m.start(1), m.end(1), "::");
            }
        }

        return builder.toString();
    }

    public static NSDomainVertex getDomainVertex(GraphWithRoot<INSVertex, ANSEdge> graph, NSDomain domain) {
        // Only the root's direct successors are searched; the first domain vertex with the wanted
        // domain is returned, otherwise null.
        Collection<INSVertex> domainVertices = graph.getSuccessors(graph.getRootVertex());
        for (INSVertex v : domainVertices) {
            if (v instanceof NSDomainVertex && ((NSDomainVertex) v).getDomain() == domain) {
                return (NSDomainVertex) v;
            }
        }
        return null;
    }

}
