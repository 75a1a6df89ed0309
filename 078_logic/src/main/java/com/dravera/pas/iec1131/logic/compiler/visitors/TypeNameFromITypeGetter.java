/*
 * Reads array type information from a parse subtree. On each array node it records the name ARRAY,
 * appends the subranges' text and takes the element type name. getElementaryInfoForArray returns
 * these as a one-entry map.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class TypeNameFromITypeGetter extends DepthFirstAdapter
{

	private static final String ARRAY = "ARRAY";
	private String _typeNameFromType = null;
	private String _elementaryTypeNameFromType = null;
	private ArrayList<String> subRangesArray = new ArrayList<String>();

	@Override
	public void caseAArrayType(AArrayType node)
	{
		// Children come first, so a nested array's subranges land in the list before this array's,
		// and this array's element type name wins.
		super.caseAArrayType(node);

		_typeNameFromType = ARRAY;

		LinkedList<PSubrange> subRanges = node.getArraySpecInit()
				.getSpecification().getSubranges();
		for (PSubrange sbRange : subRanges)
			subRangesArray.add(sbRange.toString());

		_elementaryTypeNameFromType = node.getType().getTypeName();
	}

	public String getTypeNameFromType()
	{
		return _typeNameFromType;
	}

	public HashMap<String, ArrayList<String>> getElementaryInfoForArray()
	{
		HashMap<String, ArrayList<String>> set = new HashMap<String, ArrayList<String>>();
		// If no array was visited, the single key is null and the list is empty.
		set.put(_elementaryTypeNameFromType, subRangesArray);
		return set;
	}

}
