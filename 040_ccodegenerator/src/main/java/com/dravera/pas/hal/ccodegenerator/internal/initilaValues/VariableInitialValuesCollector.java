package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.initialValues.InitialValuesRecogniser;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects, for every variable declaration below the visited node (a var section or a single
 * variable), the initial values its declaration or its type gives: each value paired with the
 * instance tree node it initialises and the instance path to that node ("name", "name.elem",
 * "name.3" ...). Every visited variable gets an entry, an empty list when nothing initialises it.
 */
public class VariableInitialValuesCollector extends DepthFirstAdapter
{
	private final AstController controller;
	private final Map<PVariable, ArrayList<ITInitialValueObject>> initialValues = new LinkedHashMap<>();

	public VariableInitialValuesCollector(AstController controller)
	{
		this.controller = controller;
	}

	@Override
	public void defaultIn(Node node)
	{
		if (node instanceof PVariable && !initialValues.containsKey(node))
		{
			collect((PVariable) node);
		}
	}

	private void collect(PVariable variable)
	{
		ArrayList<ITInitialValueObject> values = new ArrayList<>();
		initialValues.put(variable, values);
		InitialValuesRecogniser recogniser = new InitialValuesRecogniser(controller);
		variable.apply(recogniser);
		if (recogniser.getInitialValues().isEmpty())
		{
			return;
		}
		ITFromNodeBuilder builder = new ITFromNodeBuilder(controller, true);
		variable.apply(builder);
		IITNode root = builder.getIT();
		// paths in a fixed order, so the generated initialisations are the same on every run
		List<List<String>> paths = new ArrayList<>(recogniser.getInitialValues().keySet());
		paths.sort((a, b) -> String.join(".", a).compareTo(String.join(".", b)));
		for (TTkIdentifier name : variable.getVarNames())
		{
			for (List<String> path : paths)
			{
				List<String> tokens = new ArrayList<>();
				tokens.add(name.getText());
				tokens.addAll(path);
				IITNode node = root == null ? null : find(root, tokens, true);
				if (node != null)
				{
					values.add(new ITInitialValueObject(node, String.join(".", tokens),
							recogniser.getInitialValues().get(path)));
				}
			}
		}
	}

	/**
	 * The node the tokens lead to from the given node: a named node takes one token (case
	 * ignored), an array element node as many as it has indices. The top node may be a dummy
	 * root standing for the declaration; it is passed through.
	 */
	private static IITNode find(IITNode node, List<String> tokens, boolean top)
	{
		int taken;
		if (node instanceof ITArrayNode)
		{
			List<Integer> index = ((ITArrayNode) node).getArrayIndex();
			if (tokens.size() < index.size())
			{
				return null;
			}
			for (int i = 0; i < index.size(); i++)
			{
				if (!tokens.get(i).trim().equals(String.valueOf(index.get(i))))
				{
					return null;
				}
			}
			taken = index.size();
		}
		else if (node.getNodeName() != null && node.getNodeName().equalsIgnoreCase(tokens.get(0)))
		{
			taken = 1;
		}
		else if (top)
		{
			taken = 0;
		}
		else
		{
			return null;
		}
		List<String> rest = tokens.subList(taken, tokens.size());
		if (rest.isEmpty())
		{
			return node;
		}
		if (node.getChildren() != null)
		{
			for (IITNode child : node.getChildren())
			{
				IITNode found = find(child, rest, false);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	public Map<PVariable, ArrayList<ITInitialValueObject>> getInitialValues()
	{
		return initialValues;
	}

	/**
	 * The initial values of one visited variable, an empty list for any other.
	 */
	public ArrayList<ITInitialValueObject> getInitialValue(PVariable variable)
	{
		ArrayList<ITInitialValueObject> values = initialValues.get(variable);
		return values != null ? values : new ArrayList<ITInitialValueObject>(Arrays.<ITInitialValueObject> asList());
	}
}
