/*
 * Wraps one project object, a POU or a type definition, and on construction collects from the
 * project's AST use tree the IDs of the POUs it depends on and the globals they use. When the
 * project has no AST controller or the object's element is not found, both collections stay empty.
 * POUCodeContainer builds one of these for each POU, library block or DDT a program depends on.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUInstance;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandGlobalCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class POUInstance implements IPOUInstance
{
	private final PVersionObject _pou;
	private Collection<PVariable> _globals;
	/**
	 * A set, so a POU reached through several usage nodes is recorded once.
	 */
	private Collection<String> _pouIDs = new HashSet<>();

	public POUInstance (PVersionObject pou)
	{
		super();
		_globals = new HashSet<>(0);
		_pou = pou;
		populateHalInfo(pou);
	}

	public Collection<PVariable> getGlobals ()
	{
		return _globals;
	}

	private void populateHalInfo (PVersionObject pVersionObject)
	{
		Project project = pVersionObject.getProject();
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);

		if (astCntrl != null){
			IPOUUsageNode root = astCntrl.getUseTreeProxy().getUseTree();
			DependentPOUandGlobalCollector collector = new DependentPOUandGlobalCollector(false, astCntrl);

			PElem pelem = astCntrl.getElemById(_pou.getId());
			if (pelem != null) {
				// Type elements are not walked through the use tree; only their own ID is
				// recorded.
				if (!(pelem instanceof ATypesElem)) {
					POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(pelem);
					// Finds every node of the use tree that refers to this element; each node's
					// dependent POUs and globals are merged in.
					root.apply(finder);
					Set<IPOUUsageNode> nodeSet = finder.getFoundNodeList();
					for (IPOUUsageNode usenode : nodeSet) {
						usenode.apply(collector);
						populatePouIDs(collector.getDependentPouElems());
						if (collector.getDependentGlobals() != null) {
							_globals.addAll(collector.getDependentGlobals());
						}
					}
				} else {
					populatePouIDs(Collections.singletonList(pelem));
				}
			}
		}
	}

	private void populatePouIDs (Collection<PElem> pElems)
	{
		for(PElem delem : pElems){
			// Elements without an ID are skipped.
			if (delem.getId() != null){
				_pouIDs.add(delem.getId());
			}
		}
	}

	@Override
	public PVersionObject getPOU ()
	{
		return _pou;
	}

	@Override
	public Collection<String> getNestedPouIds()
	{
		return _pouIDs;
	}
}
