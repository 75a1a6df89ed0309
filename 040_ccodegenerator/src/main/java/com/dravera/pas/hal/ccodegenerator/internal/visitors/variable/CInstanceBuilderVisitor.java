package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;

import java.math.BigInteger;
import java.util.List;

/**
 * Builds the C instance of one declaration as the generated code reaches it: a variable by its
 * C identifier; a VAR_IN_OUT, located or extending variable and an external variable, which the
 * header declares as a pair of value and mask pointers, as the dereferenced pointer with the
 * {@link InstanceElement#VALUE_OR_MASK_PLACEHOLDER} (shared); an external function block through
 * its pointer; an edge variable by its edge output "__q" (unless switched off); a structure
 * element as ".NAME"; an array element node (see setArrayNode) as its zero-based subscripts; a
 * function element as the instance data its instance in the caller points to and a POU element as
 * the instance data itself. The callers merge these parts into the whole instance.
 */
public class CInstanceBuilderVisitor extends AnalysisAdapter
{
	private static final String EDGE_OUTPUT_PREFIX = "__q";

	private final AstController controller;
	private String varReferenceName;
	private boolean useOutputForEdgeVariables = true;
	private ITArrayNode arrayNode = null;
	private InstanceElement instanceElement = null;
	private boolean shared = false;

	public CInstanceBuilderVisitor(AstController controller)
	{
		this.controller = controller;
	}

	/**
	 * @param varReferenceName the name (of a declaration naming several) to build the instance of
	 */
	public CInstanceBuilderVisitor(String varReferenceName, AstController controller)
	{
		this(controller);
		this.varReferenceName = varReferenceName;
	}

	public void setVarReferenceName(String varReferenceName)
	{
		this.varReferenceName = varReferenceName;
	}

	public void setUseOutputForEdgeVariables(boolean useOutputForEdgeVariables)
	{
		this.useOutputForEdgeVariables = useOutputForEdgeVariables;
	}

	public void setArrayNode(ITArrayNode arrayNode)
	{
		this.arrayNode = arrayNode;
	}

	/**
	 * Forgets the instance built, the name and the array node; the edge setting stays.
	 */
	public void reset()
	{
		varReferenceName = null;
		arrayNode = null;
		instanceElement = null;
		shared = false;
	}

	public InstanceElement getInstanceElement()
	{
		return instanceElement;
	}

	public boolean isShared()
	{
		return shared;
	}

	/**
	 * The instance without the dereference of a shared variable, its value pointer: e.g. "X.value"
	 * for the instance "(*X.value)", to be assigned an address.
	 */
	public String getUncastedString()
	{
		return getUncastedString(SharedVariablesElement.VALUE);
	}

	/**
	 * As {@link #getUncastedString()} for the value or the mask pointer.
	 */
	public String getUncastedString(SharedVariablesElement element)
	{
		if (instanceElement == null)
		{
			return "";
		}
		String text = instanceElement.replaceMaskValuePlaceholder(element).getAsUniqueString();
		if (shared && text.startsWith("(*") && text.endsWith(")"))
		{
			text = text.substring(2, text.length() - 1);
		}
		return text;
	}

	@Override
	public void defaultCase(Node node)
	{
		if (arrayNode != null)
		{
			buildArrayElement();
		}
		else if (node instanceof PVariable)
		{
			buildVariable((PVariable) node);
		}
		else if (node instanceof PExternalVariable)
		{
			buildExternalVariable((PExternalVariable) node);
		}
		else if (node instanceof PStructElementDeclaration)
		{
			instanceElement = new InstanceElement("", "." + CommonMapping.getCIdentifier(varReferenceName));
		}
		else if (node instanceof AFunctionElem)
		{
			instanceElement = new InstanceElement(POUMapping.getFunctionInstanceName(getName((AFunctionElem) node), null), "");
		}
		else if (node instanceof APouElem)
		{
			instanceElement = new InstanceElement(Consts.INSTANCEDATA.get(), "");
		}
	}

	private static String getName(AFunctionElem function)
	{
		if (function.getVarSection() instanceof AFunctionVarSection
				&& ((AFunctionVarSection) function.getVarSection()).getName() != null)
		{
			return ((AFunctionVarSection) function.getVarSection()).getName().getText().toLowerCase();
		}
		return "";
	}

	private String getName(PVariable variable)
	{
		if (varReferenceName != null)
		{
			return varReferenceName;
		}
		return variable.getVarNames().isEmpty() ? "" : variable.getVarNames().getFirst().getText();
	}

	private void buildVariable(PVariable variable)
	{
		String name = CommonMapping.getCIdentifier(getName(variable));
		boolean edge = variable instanceof AREdgeVariable || variable instanceof AFEdgeVariable
				|| variable instanceof ASafeREdgeVariable || variable instanceof ASafeFEdgeVariable;
		if (edge && useOutputForEdgeVariables)
		{
			name = EDGE_OUTPUT_PREFIX + name;
		}
		VariableContext context = null;
		if (variable.parent() != null)
		{
			VarContextGetter contextGetter = new VarContextGetter();
			variable.parent().apply(contextGetter);
			context = contextGetter.getVariableContext();
		}
		if (context == VariableContext.IN_OUT_VAR || variable.getLocationPrefix() != null
				|| variable.getExtensionOf() != null)
		{
			buildShared(name);
		}
		else
		{
			instanceElement = new InstanceElement("", name);
			shared = false;
		}
	}

	private void buildExternalVariable(PExternalVariable variable)
	{
		String name = CommonMapping.getCIdentifier(varReferenceName != null ? varReferenceName : variable.getName().getText());
		if (variable.getType() instanceof AFunctionblockPou)
		{
			instanceElement = new InstanceElement("(*", name + ")");
			shared = false;
		}
		else
		{
			buildShared(name);
		}
	}

	private void buildShared(String name)
	{
		instanceElement = new InstanceElement("(*", name + "." + InstanceElement.VALUE_OR_MASK_PLACEHOLDER + ")");
		shared = true;
	}

	/**
	 * C arrays count from 0: each index of the element loses the lower bound of its dimension.
	 */
	private void buildArrayElement()
	{
		List<Integer> index = arrayNode.getArrayIndex();
		List<ArraySpecInitVisitor.SubRange> ranges = null;
		Node astNode = arrayNode.getASTNode();
		if (astNode instanceof AArrayElement && ((AArrayElement) astNode).getArrayElemType() != null)
		{
			ArraySpecInitVisitor spec = new ArraySpecInitVisitor(controller);
			((TextNode) ((AArrayElement) astNode).getArrayElemType()).apply(spec);
			ranges = spec.getSubRanges();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < index.size(); i++)
		{
			BigInteger value = BigInteger.valueOf(index.get(i));
			if (ranges != null && i < ranges.size() && ranges.get(i).getLower() != null)
			{
				value = value.subtract(ranges.get(i).getLower());
			}
			sb.append('[').append(value).append(']');
		}
		instanceElement = new InstanceElement("", sb.toString());
		shared = false;
	}
}
