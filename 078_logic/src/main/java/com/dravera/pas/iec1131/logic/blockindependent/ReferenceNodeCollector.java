/*
 * Walks a parsed syntax tree depth first and collects the nodes that refer to one name, compared
 * case-insensitively. These are function references, type references, and, in ladder function
 * nodes, the function reference plus possibly an assigned parameter's idable. The set keeps visit
 * order and drops duplicates. getFuncCalls returns the live set, so it holds results only after
 * the walk.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public class ReferenceNodeCollector extends DepthFirstAdapter
{
	private final String _name;
	private final Set<TextNode> _references = new LinkedHashSet<TextNode>();

	public ReferenceNodeCollector(String name_p)
	{
		_name = name_p;
	}

	public Collection<TextNode> getFuncCalls()
	{
		return _references;
	}

	/**
	 * Does not call the superclass case, so the children of any function reference are not
	 * visited.
	 */
	@Override
	public void caseAFunctionRef(AFunctionRef node)
	{
		if (node.getFunctionName().getText().equalsIgnoreCase(_name))
		{
			_references.add(node);
		}
	}

	/**
	 * Also replaces the default traversal, so nodes nested under a type reference are skipped.
	 */
	public void caseATypeReference(ATypeReference node)
	{
		if (node.getName().getText().equalsIgnoreCase(_name))
		{
			((Set) _references).add(node);
		}
	}

	// collects a matching function reference and, if the last call output assigns
	// a parameter of the same name, its idable as well
	@Override
	public void caseAFuncLDNode(AFuncLDNode node)
	{
		PIdable idable = node.getIdable();
		if (idable instanceof AFuncRefIdable)
		{
			PFunctionRef funcRef = ((AFuncRefIdable) idable).getFunctionRef();
			if (funcRef != null)
			{
				if (funcRef.getFunctionName().getText().equalsIgnoreCase(_name))
				{
					((Set) _references).add(funcRef);
					LinkedList<POutput> outputs = node.getOutputs();
					if ((outputs != null && !outputs.isEmpty()))
					{
						// Only the last output is checked. For example, with outputs o1 and o2,
						// only o2 can add an idable.
						POutput o = outputs.get(outputs.size() - 1);
						if (o instanceof ACallOutput)
						{
							ACallOutput aco = (ACallOutput) o;
							PLDParamAssignment p = aco.getLDParamAssignment();
							if (p != null)
							{
								PVariable pVar = p.getPouParameterVarDecl();
								if (pVar != null && pVar.getVarNames() != null && !pVar.getVarNames().isEmpty())
								{
									// Requires the first variable name to be a TTkIdentifier,
									// otherwise the cast fails.
									String paramName = ((TTkIdentifier) pVar.getVarNames().get(0)).getText();
									if (paramName.equalsIgnoreCase(_name))
									{
										_references.add(p.getIdable());
									}
								}
							}
						}
					}
				}
			}
		}
		// Unlike the other cases, traversal continues here, so references nested inside the ladder
		// node are still collected. A node reached twice is stored once.
		super.caseAFuncLDNode(node);
	}
}
