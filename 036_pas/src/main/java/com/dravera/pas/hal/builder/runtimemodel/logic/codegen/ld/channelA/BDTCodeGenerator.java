/*
 * Emits IL text for a list of binary decision trees into one StringBuilder. For each tree,
 * generate() sets the tree as current and starts a fresh map of per-vertex code. It then runs a
 * depth-first search from the tree's source with children in ascending y order. Each reduction
 * vertex, in post order, is handed to the rule chosen by CodeGenRuleFactory, and the rule receives
 * this object as its IBDTCodeGenController. Post order means a vertex's children are handled
 * before the vertex, and the code stored for the source is appended as the tree's result. The
 * builder is never cleared, so a second generate() call appends everything again.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.BDTreeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.DFSToSink;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class BDTCodeGenerator implements IBDTCodeGenController {
	
	private List<BDTreeContainer> trees;
	private BDTreeContainer currentTree;
	
	/**
	 * Replaced with a new map for each tree, so rules see only entries produced for the tree being
	 * generated.
	 */
	private Map<EReductionVertex, String> pregenCode; /* per generated tree */
	
	private NodeILGenerator<EObject> nodeILGenerator;
	private TempArrayAccessGenerator varnameGenerator;
	
	private StringBuilder code;
	
	private static final String NEWLINE = "\n";
	
	/* ===================================================== */
	/* ===================== CONSTR ======================== */
	/* ===================================================== */
	
	public BDTCodeGenerator(List<BDTreeContainer> trees, TempArrayAccessGenerator generator, TextNode network) {
		this.trees = trees;
		
		this.varnameGenerator = generator;
		
		code = new StringBuilder();
		
		// The IL node generator shares the same temp-variable generator, so both use one naming
		// source across all trees.
		nodeILGenerator = new NodeILGenerator<EObject>(varnameGenerator, network);
	}
	
	/* ===================================================== */
	/* ================= GETTER/SETTER ===================== */
	/* ===================================================== */
	
	@Override
	public BDTreeContainer getCurrentTree() { return currentTree; }
	
	@Override
	public NodeILGenerator<EObject> getNodeILGenerator() { return nodeILGenerator; }
	
	@Override
	public Map<EReductionVertex, String> getPregenCode() { return pregenCode; }

	@Override
	public TempArrayAccessGenerator getVarnameGenerator() { return varnameGenerator; }
	
	/* ===================================================== */
	/* ================= PUBLIC FUNC ======================= */
	/* ===================================================== */
	
	public String getCode() { return code.toString(); }
	
	/**
	 * With two trees, the output is header (0), tree 0 code, a newline, header (1), then tree 1
	 * code, with no newline after the last tree.
	 */
	public void generate() {
		
		for (int i = 0; i < trees.size(); ++i) {
			code.append("(* ==== binary tree (" + i + ") ==== *)").append(NEWLINE);
			generateTree(trees.get(i));
			if (i < trees.size() - 1) {
				code.append(NEWLINE);
			}
		}
		
	}
	
	/* ===================================================== */
	/* ================= PRIVATE FUNC ====================== */
	/* ===================================================== */
	
	private void generateTree(BDTreeContainer tree) {
		// Both values must be set before any rule runs, because rules read them back through
		// getCurrentTree() and getPregenCode().
		this.currentTree = tree;
		this.pregenCode = new HashMap<EReductionVertex, String>();
		
		EVertex source = JLDGraphUtil.findSource(tree.getTree());
		
		DFSToSink dfs = new DFSToSink(tree.getTree(), source, false, true);
		// Siblings are visited in ascending y position, which fixes the order in which their code
		// is generated.
		dfs.setChildOrderComparator(JLDGraphUtil.YPOS_COMPARATOR_ASCENDING);
		dfs.apply();
		
		/* generate code for the reduction vertices in post order */
		for (EReductionVertex vertex : reductionVerticesOf(dfs.getPostOrderVertices())) {
			// Requires every reduction vertex to be an SRVertex or PRVertex; for any other vertex
			// the factory returns null and this call throws NullPointerException.
			generateVertex(vertex);
		}
		
		/* the source holds the code of the whole tree */
		code.append(pregenCode.get(source).trim());
		
		/* store the result if the source has an entry in listA */
		if (tree.getListA().containsKey(source)) {
			// The stored result goes on its own line as an ST instruction targeting the name listA
			// holds for the source.
			code.append(NEWLINE);
			code.append("ST ").append(tree.getListA().get(source));
		}
		
	}
	
	private void generateVertex(EReductionVertex vertex) {
		CodeGenRuleFactory.createCodeGenRule(vertex).generateCode(this);
	}
	
	/**
	 * Keeps only reduction vertices, preserving the iteration order of the given set.
	 */
	private Set<EReductionVertex> reductionVerticesOf(Set<EVertex> vertices) {
		Set<EReductionVertex> reductionVerts = new LinkedHashSet<EReductionVertex>();
		for (EVertex vertex : vertices) {
			if (vertex instanceof EReductionVertex) {
				reductionVerts.add((EReductionVertex) vertex);
			}
		}
		return reductionVerts;
	}

	
}
