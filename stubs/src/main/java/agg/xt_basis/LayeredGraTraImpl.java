// Stand-in for agg.xt_basis.LayeredGraTraImpl (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

import agg.extensions.AggGraGraInstanceHolder;
import agg.extensions.AggGraGraInstanceHolder.AggArcTypes;
import agg.extensions.AggGraGraInstanceHolder.AggNodeTypes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Applies the rules of the enabled layers of the ladder grammar to its graph of ladder nodes joined
 * by Normal arcs (from an element to the elements its output feeds). AGG's rule engine, which reads
 * the rules from the grammar file, is not rebuilt: the layers do in code what the ladder code
 * generation (036's channel B) takes from them. Layers 0 and 1 put a virtual coil behind each
 * element that feeds several elements, with a virtual contact before each of those. Layers 2 to 4
 * reduce the graph to a binary decomposition tree: a series pair becomes an AND node (its lc arc to
 * the first, its rc arc to the second), elements between the same neighbours become an OR node
 * (lc arcs to each, in the order of their positions in the rung); series pairs are taken from the
 * start of the rung or of a branch, so the tree grows to the left.
 */
public class LayeredGraTraImpl implements GraTra {
	private GraGra grammar;

	public void setGraGra(GraGra grammar) {
		this.grammar = grammar;
	}

	public void transform() {
		if (grammar.isRuleLayerEnabled(0) || grammar.isRuleLayerEnabled(1)) {
			insertVirtualNodes(grammar.getGraph());
		}
		if (grammar.isRuleLayerEnabled(2) || grammar.isRuleLayerEnabled(3) || grammar.isRuleLayerEnabled(4)) {
			reduceToTree(grammar.getGraph());
		}
	}

	public void dispose() {
		grammar = null;
	}

	private static Type type(AggNodeTypes type) {
		return AggGraGraInstanceHolder.INSTANCE.getNodeofType(type);
	}

	private static Type type(AggArcTypes type) {
		return AggGraGraInstanceHolder.INSTANCE.getArcofType(type);
	}

	private static void arc(Graph graph, AggArcTypes type, Node source, Node target) {
		try {
			graph.createArc(type(type), source, target);
		} catch (TypeException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Node node(Graph graph, AggNodeTypes type) {
		try {
			return graph.createNode(type(type));
		} catch (TypeException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Arc> arcs(List<Arc> arcs) {
		List<Arc> normal = new ArrayList<Arc>();
		for (Arc arc : arcs) {
			if (arc.getType().compareTo(type(AggArcTypes.Normal))) {
				normal.add(arc);
			}
		}
		return normal;
	}

	private static void insertVirtualNodes(Graph graph) {
		for (Node node : graph.getNodes(type(AggNodeTypes.LDNode))) {
			List<Arc> outputs = arcs(node.outgoing);
			if (outputs.size() > 1) {
				Node coil = node(graph, AggNodeTypes.VCoil);
				for (Arc output : outputs) {
					graph.destroyArc(output);
					Node contact = node(graph, AggNodeTypes.VContact);
					arc(graph, AggArcTypes.Normal, coil, contact);
					arc(graph, AggArcTypes.Normal, contact, output.getTarget());
				}
				arc(graph, AggArcTypes.Normal, node, coil);
			}
		}
	}

	/** The nodes that no lc or rc arc leads to yet: the graph still to reduce. */
	private static List<Node> open(Graph graph) {
		List<Node> open = new ArrayList<Node>();
		for (Node node : graph.nodes) {
			if (arcs(node.incoming).size() == node.incoming.size()) {
				open.add(node);
			}
		}
		return open;
	}

	private static void reduceToTree(Graph graph) {
		while (open(graph).size() > 1) {
			if (!reduceSeries(graph) && !reduceParallel(graph)) {
				throw new IllegalStateException("The rung " + graph.getName() + " is no series-parallel graph");
			}
		}
	}

	private static boolean isSeries(Arc arc) {
		return arcs(arc.getSource().outgoing).size() == 1 && arcs(arc.getTarget().incoming).size() == 1;
	}

	private static boolean reduceSeries(Graph graph) {
		for (Node first : open(graph)) {
			List<Arc> inputs = arcs(first.incoming);
			List<Arc> outputs = arcs(first.outgoing);
			// from the start of the rung or of a branch only, so the tree grows to the left and an
			// element where branches join waits for them
			boolean start = inputs.isEmpty() || inputs.size() == 1 && arcs(inputs.get(0).getSource().outgoing).size() > 1;
			if (start && outputs.size() == 1 && isSeries(outputs.get(0))) {
				Node second = outputs.get(0).getTarget();
				graph.destroyArc(outputs.get(0));
				Node and = node(graph, AggNodeTypes.AND);
				takeOver(graph, and, inputs, arcs(second.outgoing));
				arc(graph, AggArcTypes.lc, and, first);
				arc(graph, AggArcTypes.rc, and, second);
				return true;
			}
		}
		return false;
	}

	private static boolean reduceParallel(Graph graph) {
		Map<List<Set<Node>>, List<Node>> byNeighbours = new LinkedHashMap<List<Set<Node>>, List<Node>>();
		for (Node node : open(graph)) {
			Set<Node> sources = new LinkedHashSet<Node>();
			for (Arc arc : arcs(node.incoming)) {
				sources.add(arc.getSource());
			}
			Set<Node> targets = new LinkedHashSet<Node>();
			for (Arc arc : arcs(node.outgoing)) {
				targets.add(arc.getTarget());
			}
			if (!sources.isEmpty() || !targets.isEmpty()) {
				List<Set<Node>> key = new ArrayList<Set<Node>>();
				key.add(sources);
				key.add(targets);
				byNeighbours.computeIfAbsent(key, k -> new ArrayList<Node>()).add(node);
			}
		}
		for (List<Node> branches : byNeighbours.values()) {
			if (branches.size() > 1) {
				Node or = node(graph, AggNodeTypes.OR);
				takeOver(graph, or, arcs(branches.get(0).incoming), arcs(branches.get(0).outgoing));
				branches.sort(Comparator.comparing(LayeredGraTraImpl::position, Comparator.nullsLast(Comparator.naturalOrder())));
				for (Node branch : branches) {
					for (Arc arc : arcs(branch.incoming)) {
						graph.destroyArc(arc);
					}
					for (Arc arc : arcs(branch.outgoing)) {
						graph.destroyArc(arc);
					}
					arc(graph, AggArcTypes.lc, or, branch);
				}
				return true;
			}
		}
		return false;
	}

	/** Moves the inputs and outputs (Normal arcs) to the new node. */
	private static void takeOver(Graph graph, Node node, List<Arc> inputs, List<Arc> outputs) {
		for (Arc input : inputs) {
			graph.destroyArc(input);
			arc(graph, AggArcTypes.Normal, input.getSource(), node);
		}
		for (Arc output : outputs) {
			graph.destroyArc(output);
			arc(graph, AggArcTypes.Normal, node, output.getTarget());
		}
	}

	/** The position of the ladder element, or the earliest below a branch node. */
	private static Short position(Node node) {
		Short position = node.getLadderExt().getPosition();
		for (Arc arc : node.outgoing) {
			Short below = arc.getType().compareTo(type(AggArcTypes.Normal)) ? null : position(arc.getTarget());
			if (below != null && (position == null || below < position)) {
				position = below;
			}
		}
		return position;
	}
}
