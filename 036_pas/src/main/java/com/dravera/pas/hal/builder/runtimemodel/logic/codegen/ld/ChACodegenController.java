package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.BDTCodeGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.BDTreeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.BDTreeGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.SubgraphSplitter;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.TTSPGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempVarnameGenerator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.BreadthFirstIterator;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Generates the channel A IL of a ladder POU: each rung becomes a series-parallel graph
 * (TTSPGenerator), is split into one graph per output (SubgraphSplitter), each graph is reduced
 * to a binary tree (BDTreeGenerator), and the trees are turned into IL (BDTCodeGenerator). Each
 * rung starts with its label, or a generated one, so that the rung-to-line map finds every rung.
 */
public class ChACodegenController {

	private static final String NEWLINE = "\n";

	private final LadderDiagram ladderDiagram;
	private final PElem pouElem;
	private final TempArrayAccessGenerator tempArrayAccessGenerator;
	private final StringBuffer generatedSource = new StringBuffer();

	public ChACodegenController(AstController astController, LadderDiagram ladderDiagram, String pouName) {
		this.ladderDiagram = ladderDiagram;

		NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
		astController.getAstRoot().apply(namedPouGetter);
		this.pouElem = namedPouGetter.getNamedPouAsElem();

		this.tempArrayAccessGenerator = new TempArrayAccessGenerator(new TempVarnameGenerator(astController, pouElem));
	}

	/**
	 * Generates the code of all rungs (comment rungs give none) and the end of the POU.
	 */
	public void apply() throws EscapedErrorException {
		for (Rung rung : ladderDiagram.getRungsExcludingComments()) {
			String label;
			if (rung.getLabel() != null && rung.getLabel().getName() != null && rung.getLabel().getName().length() > 0) {
				label = rung.getLabel().getName();
			} else {
				label = tempArrayAccessGenerator.getNonConflictingLabelName("Rung", false);
			}
			generatedSource.append(label).append(ILCodeConsts.COLON).append(NEWLINE);

			String code = generateRung(rung);
			if (code.length() > 0) {
				generatedSource.append(code).append(NEWLINE);
			}
		}

		if (pouElem instanceof AFunctionElem) {
			generatedSource.append(ILCodeConsts.END_FUNCTION);
		} else if (pouElem instanceof APouElem) {
			generatedSource.append(((APouElem) pouElem).getPou() instanceof AFunctionblockPou
					? ILCodeConsts.END_FUNCTION_BLOCK : ILCodeConsts.END_PROGRAM);
		}
	}

	private String generateRung(Rung rung) throws EscapedErrorException {
		if (rung.getPowerRail() == null) {
			return "";
		}
		// the power rail is visited first and so becomes the source of the graph
		TTSPGenerator<EObject> graphGenerator = new TTSPGenerator<EObject>();
		new BreadthFirstIterator(rung.getPowerRail()).visitOnce(graphGenerator);
		graphGenerator.generateYCoordinates();
		graphGenerator.processComplexConnections(graphGenerator.getGraph(), true);

		SubgraphSplitter splitter = new SubgraphSplitter(graphGenerator.getGraph(), tempArrayAccessGenerator,
				graphGenerator.getSource());
		splitter.apply();

		List<BDTreeContainer> trees = new ArrayList<BDTreeContainer>();
		for (DirectedGraph<EVertex, EEdge> subGraph : splitter.getSubGraphs()) {
			// a lone power rail has nothing to reduce
			if (subGraph.getVertexCount() < 2) {
				continue;
			}
			BDTreeGenerator treeGenerator = new BDTreeGenerator(subGraph, tempArrayAccessGenerator);
			treeGenerator.apply();
			trees.add(treeGenerator.getTree());
		}

		BDTCodeGenerator codeGenerator = new BDTCodeGenerator(trees, tempArrayAccessGenerator, pouElem);
		codeGenerator.generate();
		return codeGenerator.getCode();
	}

	/**
	 * @return the highest index of the temporary array used, -1 when the code uses none
	 */
	public int getTempVarUpperBound() {
		return tempArrayAccessGenerator.getUpperIndex();
	}

	/**
	 * @return the declaration of the temporary BOOL array with indices 0 to upperBound, in a VAR
	 *         section for a function and a VAR_TEMP section otherwise
	 */
	public StringBuilder getTempVarSection(int upperBound) {
		StringBuilder code = new StringBuilder();
		code.append(pouElem instanceof AFunctionElem ? ILCodeConsts.VAR : ILCodeConsts.VAR_TEMP).append(NEWLINE);
		code.append(tempArrayAccessGenerator.getArrayVarName()).append(" : ").append(ILCodeConsts.ARRAY)
				.append(ILCodeConsts.LSB).append(ILCodeConsts.LOWERBOUND).append(ILCodeConsts.DOTDOT).append(upperBound)
				.append(ILCodeConsts.RSB).append(' ').append(ILCodeConsts.OF).append(' ').append(ILCodeConsts.BOOL)
				.append(ILCodeConsts.SEMICOLON).append(NEWLINE);
		code.append(ILCodeConsts.END_VAR).append(NEWLINE);
		return code;
	}

	public StringBuffer getGeneratedSource() {
		return generatedSource;
	}

	/**
	 * @return the labels the generated code adds inside a rung (around calls); they start no rung
	 */
	public Set<String> getTempLabels() {
		return tempArrayAccessGenerator.getTempLabels();
	}
}
