package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.CGUtil;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EVertexFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.DFSVertexSearch;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reduces the rung graph into the binary tree held by the container. The graph passed in is
 * modified: reduced vertices are removed and reduction vertices are added.
 */
public class BDTreeGenerator {

    /**
     * triggers another iteration (outer loop) in apply() (if another framegraph node
     * has been collapsed to a tree vertex)
     */
    private boolean changed;

    private EVertexFactory vertexFactory;
    private EEdgeFactory edgeFactory;

    private DirectedGraph<EVertex, EEdge> graph;

    private BDTreeContainer container;

    /**
     * comparator for the sorting of the y positions during the tree gen process to
     * reduce the framegraph vertices correctly
     */
    private Comparator<EVertex> yPosComparator;

    private TempArrayAccessGenerator varnameGenerator;

    /**
     * varnameGenerator may be null; List-R entries then map to null.
     */
    public BDTreeGenerator(final DirectedGraph<EVertex, EEdge> graph, final TempArrayAccessGenerator varnameGenerator) {
        vertexFactory = EVertexFactory.getInstance();
        edgeFactory = EEdgeFactory.getInstance();
        changed = false;
        this.graph = graph;
        this.varnameGenerator = varnameGenerator;
        container = new BDTreeContainer();
        yPosComparator = JLDGraphUtil.YPOS_COMPARATOR_ASCENDING;
    }

    /**
     * A fresh container keeps any result already returned by getTree() unchanged.
     */
    public void resetWithGraph(final DirectedGraph<EVertex, EEdge> graph) {
        this.graph = graph;
        container = new BDTreeContainer();
    }

    /**
     * @return the tree - ListA and ListR
     */
    public BDTreeContainer getTree() {
        return container;
    }

    /**
     * performs binary tree construction using the following decomposition logic:
     *
     * Fan-Out Pair – SR: an Input Vertex and its successor can be reduced to an SR
     * node if they are identical and not in ListR.
     *
     * Parallel Pair – PR: An Input Vertex & Input Vertex can be reduced to a PR
     * node if they are the same and have no same successor subpath within the set
     * between them
     *
     * Note: These are reduced greedily to the first found pair.
     *
     * @throws EscapedErrorException
     */
    public void apply() throws EscapedErrorException {
        List<EVertex> vertices = new ArrayList<>();
        changed = true;

        while (changed) {
            /* reset the flag */
            changed = false;

            vertices.clear();
            // get the vertices in depth first ypos order
            Collection<EVertex> inputVerticesDepthFirstOrdered = JLDGraphUtil
                    .getVerticesInDepthFirstOrderUsingYPos(graph);

            /*
             * filter the original ld input vertices in order to prepare
             * the binary tree reduction step
             */
            for (EVertex vertex : inputVerticesDepthFirstOrdered) {
                // Only vertices with exactly one incoming and one outgoing edge are pairing
                // candidates; rails and branch points are excluded.
                if (graph.inDegree(vertex) == 1 && graph.outDegree(vertex) == 1) {
                    vertices.add(vertex);
                }
            }

            // if the vertices list only has one element (side rail) we do not need
            // to perform further steps as the tree has been realised
            if (vertices.size() < 2) {
                // With fewer than two candidates no pair can exist, so the tree check follows
                // directly.
                break;
            }

            // SR Fan-Out pair
            Pair<EVertex> pair = findFanOutPair(vertices, graph);
            while (pair != null) {
                EVertex a = pair.getFirst();
                EVertex b = pair.getSecond();

                // a's temp is read before reducePair removes a. The new node then takes b's temp
                // below, since it inherits b's outgoing edge.
                if (CGUtil.getTempVarname(a) != null) {
                    // add a -> to list a
                    container.getListA().put(a, CGUtil.getTempVarname(a));
                }

                EVertex node = reducePair(pair, vertices, true, true);

                if (CGUtil.getTempVarname(b) != null) {
                    // add node -> to list a
                    container.getListA().put(node, CGUtil.getTempVarname(b));
                }

                changed = true;
                // The search restarts from the beginning because both the list and the graph have
                // changed.
                pair = findFanOutPair(vertices, graph);
            }

            // PR Parallel pair
            pair = findParallelPair(vertices, graph);
            while (pair != null) {
                // the PR needs a different reduction rule than the SR
                EVertex successorVertex = pair.getSecond();

                // the predecessor of the second vertex gets the temp varname for the path restoration
                EVertex inputVertex = JLDGraphUtil.getFirstPredecessor(graph, successorVertex, yPosComparator);

                // The vertex above is the common fan-out vertex of both parallel inputs. Reusing
                // its temp keeps one temp per fan-out across iterations.
                String varName = null;

                // check if a varname has already been assigned to the inputVertex (can
                // be introduced by a previous iteration step)
                if (varnameGenerator != null) {
                    if (CGUtil.getTempVarname(inputVertex) != null) {
                        // use the already existing assignment
                        varName = CGUtil.getTempVarname(inputVertex);
                    } else {
                        varName = varnameGenerator.generateTempArrayAccess();
                        CGUtil.setTempVarname(varName, inputVertex);
                    }
                }

                // PR reduction; the node and its temp name (null without a generator) go to
                // List-R.
                EVertex node = reducePair(pair, vertices, false, true);

                // add node -> to list r
                container.getListR().put(node, varName);

                changed = true;
                pair = findParallelPair(vertices, graph);
            }

        } // end deferred reduction

        // verify the tree
        if (!isReducibleToTree(graph)) {

            // The tree must have exactly one source from which every vertex is reachable.
            throw new EscapedErrorException(
                    "Channel A Codegen found a sematic error which should have been deteced pre-build (a subgraph for a rung could not successfully be reduced to a binary tree).");

        }
        /* the structure is a tree */
        else {
            /*
             * collect all remaining vertices of the graph
             */
            vertices.clear();
            // This list only feeds removals here, since reducePair is called without re-adding the
            // node.
            vertices.addAll(graph.getVertices());

            /*
             * we reduce the source with its right child until we have only one vertex
             * (the root vertex) left in the structure
             */
            while (graph.getVertexCount() > 1) {
                /* find the source (which exists only once) */
                final EVertex source = JLDGraphUtil.findSource(graph);
                // Each step merges the source with its first successor, so the vertex count drops
                // by one. For example, 4 vertices need 3 steps.
                EVertex rightChild = JLDGraphUtil.getFirstSuccessor(graph, source, yPosComparator);

                // add source -> to list a
                if (CGUtil.getTempVarname(source) != null) {
                    container.getListA().put(source, CGUtil.getTempVarname(source));
                }

                // reduce source with the right child
                final EReductionVertex rv = reducePair(new Pair<>(source, rightChild), vertices, true, false);

                if (CGUtil.getTempVarname(rightChild) != null) {
                    // add rv -> to list a
                    container.getListA().put(rv, CGUtil.getTempVarname(rightChild));
                }
                // iterate whether all vertices have been reduced and size == 1 remains
            }
        }
    }

    /**
     * finds and returns the first reducible vertex pair according to the definition of
     * the "Fan-Out Pair" step (s: Input Vertex successor t: identical, but not in ListR)
     *
     * @param vertices       the list of sorted (depth first in ylocation) input vertices
     * @param graph          the graph to query
     * @return the first pair found or null
     */
    private Pair<EVertex> findFanOutPair(final List<EVertex> vertices,
            final DirectedGraph<EVertex, EEdge> graph) {
        // a qualifies if its predecessor branches and its successor b is still a candidate, which
        // excludes vertices that were already reduced as parallel pairs.
        Pair<EVertex> pair = null;
        for (EVertex a : vertices) {
            /*
             * get the single predecessor vertex of the input vertex a
             */
            final EVertex predecessor = JLDGraphUtil.getFirstPredecessor(graph, a, yPosComparator);

            /*
             * check whether the common source vertex sv has more than one outgoing edge
             * -> if yes (1st condition met, now it needs to be sorted out whether all vertices
             * share one common output) -> vertex ov (=outgoing vertex)
             */
            if (graph.outDegree(predecessor) > 1) {
                final EVertex b = JLDGraphUtil.getFirstSuccessor(graph, a, yPosComparator);

                /*
                 * We need to check that b (successor) is in vertices to ensure that b is not in
                 * listR
                 */
                if (vertices.contains(b)) {
                    pair = new Pair<>(a, b);
                    break;
                }
            }
        }

        return pair;
    }

    /**
     * finds and returns the first reducible vertex pair according to the definition of
     * the "Parallel Pair" step (s: Input Vertex successor t: identical)
     *
     * @param vertices       the list of sorted (depth first in ylocation) input vertices
     * @param graph          the graph to query
     * @return the first pair found or null
     */
    private Pair<EVertex> findParallelPair(final List<EVertex> vertices, final DirectedGraph<EVertex, EEdge> graph) {
        if (vertices.size() <= 1) {
            return null;
        }
        // Keys compare by their predecessor and successor. The first vertex seen per key stays, so
        // later matches are compared against it.
        Map<Pair<EVertex>, EVertex> tmpMap = new LinkedHashMap<>();
        for (EVertex a : vertices) {
            final EVertex predecessor = JLDGraphUtil.getFirstPredecessor(graph, a, yPosComparator);
            final EVertex successor = JLDGraphUtil.getFirstSuccessor(graph, a, yPosComparator);

            /*
             * create a pair in order to check whether another
             * input vertex exists in the tmpMap which has exactly the same two predecessor
             * and successor pair
             */
            Pair<EVertex> predecessorSuccessorPair = new Pair<>(predecessor, successor);
            /*
             * better in English: check whether the predecessor and successor already exist
             * and whether another path exists (could be multiple paths if a vertex is
             * reduced to something multiple times for example)
             */
            if (tmpMap.containsKey(predecessorSuccessorPair)) {
                /*
                 * we have potentially two parallel paths found
                 */
                boolean resetMap = false;
                EVertex inputVertex1 = tmpMap.get(predecessorSuccessorPair);
                EVertex inputVertex2 = a;

                /*
                 * now search (depth first) from the successors of the predecessor for the
                 * common successor and check whether it is reachable
                 */
                Collection<EVertex> graphSuccsOfPred = new ArrayList<>(graph.getSuccessors(predecessor));

                int yPosMin = Math.min(inputVertex2.getYPos(), inputVertex1.getYPos());
                int yPosMax = Math.max(inputVertex2.getYPos(), inputVertex1.getYPos());

                /*
                 * ensure the inputVertex1 or inputVertex2 is not searched again
                 */
                graphSuccsOfPred.remove(inputVertex2);
                graphSuccsOfPred.remove(inputVertex1);
                // Vertices exactly at yMin or at or below yMax are skipped. With yMin 10 and yMax
                // 30: y 5 and y 20 are searched; y 10, 30 and 40 are not.
                for (EVertex tmpVertex : graphSuccsOfPred) {
                    /*
                     * only check vertices above the candidate vertices or strictly between them
                     */
                    if (tmpVertex.getYPos() >= yPosMin
                            && (tmpVertex.getYPos() <= yPosMin || tmpVertex.getYPos() >= yPosMax)) {
                        continue;
                    }
                    /*
                     * check whether the successor of the found input vertices is reachable
                     * from the current vertex via a depth first search
                     */
                    DFSVertexSearch depthFirstVisitor = new DFSVertexSearch(successor);
                    JDepthFirstIterator<EVertex, EEdge> iterator = new JDepthFirstIterator<>(tmpVertex, graph,
                            depthFirstVisitor);
                    depthFirstVisitor.setDepthFirstIterator(iterator);
                    iterator.apply();
                    /*
                     * we do not have a parallel pair if another path can be found which is not
                     * parallel to the current
                     */
                    resetMap = depthFirstVisitor.isVertexFound();
                    // exit loop if a different vertex path has been found
                    if (resetMap) {
                        // Another branch from the same predecessor reaches the same successor, so
                        // this pair is not reduced. The scan goes on with later vertices.
                        break;
                    }
                }
                /*
                 * all conditions are met for reducing of a parallel path
                 * construct a vertex pair with the vertex with the lower yPos as first element
                 */
                if (!resetMap) {
                    // On equal yPos the current vertex a becomes the first element.
                    if (a.getYPos() <= inputVertex1.getYPos()) {
                        return new Pair<>(a, inputVertex1);
                    } else {
                        return new Pair<>(inputVertex1, a);
                    }
                }
            } else {
                tmpMap.put(predecessorSuccessorPair, a);
            }
        }
        return null;
    }

    private boolean isReducibleToTree(final DirectedGraph<EVertex, EEdge> graph) {
        if (JLDGraphUtil.getNumSources(graph) != 1) {
            return false;
        }

        final EVertex source = JLDGraphUtil.findSource(graph);
        // The graph is a tree only if the traversal from the single source covers every vertex.
        final DFSToSink iterator = new DFSToSink(graph, source, true, false);
        iterator.apply();
        return iterator.getInducedSubgraph().getVertexCount() == graph.getVertexCount();
    }


    /**
     * Records rv as parent of both vertices in the tree. In the graph rv replaces them, so
     * P->first->second->S becomes P->rv->S. Only first's first predecessor and second's first
     * successor are reconnected.
     */
    private EReductionVertex reducePair(final Pair<EVertex> pair, final List<EVertex> vertices, boolean saveXPos, boolean addEvertexToList) {
        final DirectedGraph<EVertex, EEdge> tree = container.getTree();
        final EReductionVertex rv = saveXPos ? vertexFactory.createSRVertex(pair) : vertexFactory.createPRVertex(pair);

        /*
         * add the pair to the tree start Edges from rv
         */
        final EVertex first = pair.getFirst();
        final EVertex second = pair.getSecond();

        tree.addVertex(rv);
        tree.addVertex(first);
        tree.addVertex(second);

        tree.addEdge(edgeFactory.create(), rv, first);
        tree.addEdge(edgeFactory.create(), rv, second);

        // add rv and to the graph
        graph.addVertex(rv);

        // Predecessor and successor are looked up before the removals below, which drop the edges
        // used for the lookup.
        final EVertex pred = JLDGraphUtil.getFirstPredecessor(graph, first, yPosComparator);
        if (pred != null) {
            graph.addEdge(edgeFactory.create(), pred, rv);
        }

        final EVertex succ = JLDGraphUtil.getFirstSuccessor(graph, second, yPosComparator);
        if (succ != null) {
            graph.addEdge(edgeFactory.create(), rv, succ);
        }

        // remove second and first (also removes the adjacent edges)
        graph.removeVertex(first);
        graph.removeVertex(second);

        if( addEvertexToList ) {
            // we need to re-add the reduction vertex to the list for a correct sorting (in
            // order to be able to determine the next path reduction in depth first search)

            /*
             * add new rv vertex directly after the input which has been processed before
             */
            int index = Math.max(vertices.indexOf(first), vertices.indexOf(second));
            // The insertion position only decides order among equal yPos, since the stable sort
            // below keeps ties in list order. If neither vertex is in the list, the index is -1
            // and rv goes to the front.
            vertices.add(index + 1, rv);
        }

        /* remove first and second which have been processed */
        vertices.remove(first);
        vertices.remove(second);

        // Collections.sort needed to force a resort as the rv could've been inserted at
        // the previous processed position of first
        Collections.sort(vertices, JLDGraphUtil.YPOS_COMPARATOR_ASCENDING);

        // After the sort the list is in ascending yPos order, not in the depth-first order taken
        // at the start of the loop.
        return rv;
    }
}
