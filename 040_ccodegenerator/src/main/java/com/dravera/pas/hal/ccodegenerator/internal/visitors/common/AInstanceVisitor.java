package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the visitors that turn a variable reference into its C instance: the IEC names met on
 * the way (values), the instance element built from them, whether the variable is shared or a
 * structure element, and whether an error occurred.
 */
public abstract class AInstanceVisitor extends DepthFirstAdapter
{
	protected final AstController controller;
	protected final List<String> values = new ArrayList<String>();
	protected InstanceElement instance;
	protected boolean shared = false;
	protected boolean structureElement = false;
	private boolean error = false;
	/**
	 * The prefix an instance starts with. By default a reference reaches its variable through the
	 * instance data; visitors for a part of a reference clear it, as the whole reference already
	 * carries it.
	 */
	private String instanceName = Consts.INSTANCEDATA.get();

	public AInstanceVisitor(AstController controller)
	{
		this.controller = controller;
	}

	public void setInstanceName(String instanceName)
	{
		this.instanceName = instanceName;
	}

	/**
	 * Starts the instance of the reference with the instance name as its prefix; a variable on
	 * the stack of the generated function (see CodeGenUtils.isVariableOnStack) has none, nor has an
	 * element or a member of one (its base variable's declaration decides).
	 */
	protected void initInstanceFromReference(PVariableReference node)
	{
		PVariableReference base = node;
		while (base instanceof AArrayVariableReference || base instanceof ASubVariableReference)
		{
			base = base instanceof AArrayVariableReference ? ((AArrayVariableReference) base).getVariableReference()
					: ((ASubVariableReference) base).getVariableReference();
		}
		PVariable variable = base != null ? base.getVariable() : null;
		if (variable != null && variable.parent() != null)
		{
			VarContextGetter contextGetter = new VarContextGetter();
			variable.parent().apply(contextGetter);
			if (CodeGenUtils.isVariableOnStack(variable).test(contextGetter.getVariableContext()))
			{
				instance = new InstanceElement("", "");
				return;
			}
		}
		instance = new InstanceElement(instanceName, "");
	}

	/**
	 * The elements run from the outermost part of the reference (its last field or subscript) to
	 * its base variable. Each wraps the ones after it, so e.g. [".C", "[i]", ".B", base] gives
	 * base.B[i].C, and the whole wraps the started instance.
	 */
	protected void mergeInstanceInto(ArrayList<InstanceElement> elements)
	{
		if (elements == null)
		{
			setError(true);
			return;
		}
		for (int i = elements.size() - 1; i >= 0; i--)
		{
			if (elements.get(i) == null)
			{
				setError(true);
			}
			else
			{
				elements.get(i).mergeInstance(instance);
			}
		}
	}

	public InstanceElement getInstance()
	{
		return instance;
	}

	public InstanceElement replaceMaskValuePlaceholder(SharedVariablesElement flags)
	{
		return instance.replaceMaskValuePlaceholder(flags);
	}

	public List<String> getValue()
	{
		return values;
	}

	/**
	 * The name or literal value met last, null when none was met.
	 */
	public String getValueLast()
	{
		return values.isEmpty() ? null : values.get(values.size() - 1);
	}

	/**
	 * The C value of a literal operand.
	 */
	public String getValueForLiteral()
	{
		return getValueLast();
	}

	/**
	 * All names and values met, separated by commas, e.g. for an error comment.
	 */
	public String getValueAsString()
	{
		return String.join(", ", values);
	}

	public boolean isShared()
	{
		return shared;
	}

	public boolean isStructureElement()
	{
		return structureElement;
	}

	public void setError(boolean error)
	{
		this.error = error;
	}

	public boolean errorOccurred()
	{
		return error;
	}

	/**
	 * Clears everything collected so the visitor can take the next reference; the instance name
	 * stays.
	 */
	public void reset()
	{
		values.clear();
		instance = null;
		shared = false;
		structureElement = false;
		error = false;
	}
}
