/*
 * Collects the name of every global variable in an AST and the type of each, as text. Both come
 * from the variable lists of global variable sections that the depth-first walk meets. Array
 * variables have their type rebuilt from the element type and every subrange. Other variables use
 * their type's name, or null when they have no type.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GlobalVariableGetterVisitor extends DepthFirstAdapter
{

	/**
	 * Keeps each name in visit order, duplicates included. The list is returned as is.
	 */
	private List<String>				_globalVarNames		= new ArrayList<String>();

	/**
	 * Keyed by variable name, so a name declared twice keeps the type of its last declaration.
	 */
	private Map<String, String>			_globalVarNamesAndTypes		= new HashMap<String, String>();
	/**
	 * Closes the bracket and starts the element type, for example "] OF " followed by INT.
	 */
	private static final String	ARRAY_SUFFIX = "] OF ";

	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		if (node.getVariable() != null)
		{
			for (PVariable elem : node.getVariable())
			{
				LinkedList<TTkIdentifier> names = elem.getVarNames();
				
				for (TTkIdentifier ident : names)
				{
					String varName = ident.getText();
					_globalVarNames.add(varName);
					
					String typeName = null;
					if (elem instanceof AArrayVariable) {
						// Assumes that an array variable's type is an AArrayType and that it
						// carries an anonymous array spec.
						String arrayType = ((AArrayType) ((AArrayVariable)elem).getType()).getType().getTypeName();
						PArraySpecInit initSpec = ((AArrayVariable)elem).getAnonType().getArraySpecInit();
						LinkedList<PSubrange> ranges = initSpec.getSpecification().getSubranges();
						StringBuilder typeNameSb = new StringBuilder();
						typeNameSb.append("ARRAY");
						typeNameSb.append("["); //$NON-NLS-1$

						// Every subrange is written followed by a comma. For ranges 0..9 and 1..3
						// of INT, this gives "ARRAY[0..9,1..3,] OF INT".
						for (PSubrange range : ranges) {
							typeNameSb.append(String.valueOf(range.getLowerBound()).trim());
							typeNameSb.append("..");
							typeNameSb.append(String.valueOf(range.getUpperBound()).trim());
							typeNameSb.append(",");
						}
						
						typeNameSb.append(ARRAY_SUFFIX);
						typeNameSb.append(arrayType);
						
						// this just removes the unwanted comma
						typeName = typeNameSb.toString().replaceAll(",\\]", "]");

						
					}else {

						// A non-array variable with no type is stored with a null value in the
						// map.
						if(elem.getType()!=null )
							typeName =elem.getType().getTypeName();
					}
					_globalVarNamesAndTypes.put(varName, typeName);
				}
			}
		}
	}

	public List<String> getGlobalVariableNames()
	{
		return _globalVarNames;
	}
	
	public Map<String, String> getGlobalVariableNamesAndTypesd()
	{
		return _globalVarNamesAndTypes;
	}
	
	
	
}
