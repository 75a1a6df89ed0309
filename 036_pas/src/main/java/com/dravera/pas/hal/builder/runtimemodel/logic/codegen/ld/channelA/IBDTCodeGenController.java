/*
 * Gives code-generation rules access to the generator's per-tree state: code already produced per
 * reduction vertex, the tree being processed, the IL node generator and temp-variable naming.
 * BDTCodeGenerator passes itself to each rule through this interface.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen.BDTreeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public interface IBDTCodeGenController {
	
	/**
	 * A new map is created for each tree, so entries never carry over between trees.
	 */
	public Map<EReductionVertex, String> getPregenCode();

	public BDTreeContainer getCurrentTree();
	public NodeILGenerator<EObject> getNodeILGenerator();
	public TempArrayAccessGenerator getVarnameGenerator();
}
