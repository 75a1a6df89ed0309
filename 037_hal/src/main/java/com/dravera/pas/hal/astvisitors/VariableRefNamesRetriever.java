/*
 * Collects the variable references in a tree into a map from name to reference node. Plain and
 * parameter references are keyed by their own non-empty name, a plain reference without one by its
 * struct element name, and a sub-variable reference by its field name after its children are
 * visited. A later reference with the same name replaces an earlier one, and the getter returns
 * the live map, so reset also empties what callers already hold.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.HashMap;

public class VariableRefNamesRetriever extends DepthFirstAdapter
{
	private HashMap<String, PVariableReference> _nameNodeMap=new HashMap<String, PVariableReference>();

	@Override
	public void caseAVariableReference(AVariableReference node)
	{
	 // Plain references are not descended into, so only their own name or struct element name is
	 // registered.
	 if (node.getName()!= null && node.getName().getText().length() > 0)
	  _nameNodeMap.put(node.getName().getText(),node);
	 else if (node.getStructElemRef()!= null &&
			  node.getStructElemRef().getName()!= null)
		//no own name: register the reference under its struct element name
		 _nameNodeMap.put(node.getStructElemRef().getName().getText(),node);
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
	 // Children are visited first, so inner references are registered before the field name is
	 // mapped to the whole sub reference, which then overrides any inner entry with that name.
	 super.caseASubVariableReference(node);
	 if(node.getField()!=null && node.getField().getName()!=null)
	  _nameNodeMap.put(node.getField().getName().getText(), node);
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
	 if (node.getName()!= null && node.getName().getText().length() > 0)
	  _nameNodeMap.put(node.getName().getText(),node);
	}

	/**
	 * The internal map itself is returned; callers see later additions and a reset.
	 */
	public HashMap<String, PVariableReference> getNameNodeMap()
	{
		return _nameNodeMap;
	}

	public void reset()
	{
		_nameNodeMap.clear();
	}
}
