package com.dravera.pas.hal;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Maps each POU element to the call nodes found in it.
 */
public class FunctionCallList
{

	public FunctionCallList()
	{
	}
	private final HashMap<PElem, ArrayList<TextNode>> callsByPou = new HashMap<PElem, ArrayList<TextNode>>();

	/**
	 * Guards the recursive call walk against cycles. It is cleared before and after clean so no
	 * state carries over.
	 */
	private List<PElem> visited = new ArrayList<PElem>();

	/*
	 * Clean the call list by removing call list entries for the provided code units and removing recursion call errors that refer to them
	 */
	public void clean(Collection<String> pElemIds, AstController astCtrler)
	{
		visited.clear();
		LinkedList<PElem> cleanUnitsList = astCtrler.getElemById(pElemIds);
		for (PElem unit : cleanUnitsList)
		{
			// Remove recursion call errors that refer to this code unit
			visited.clear();
			collectCalls(unit, unit);
			// So we only clean for the elements in the list - rest do not matter.
			unit.apply(new FunctionCallListCleaner(this));
		}
		visited.clear();
	}

	/**
	 * Walks the calls of the given POU recursively and removes the recursion call errors that refer to the gathering POU.<br/>
	 * 
	 * See {@link #isRecursionCallToPou(TextNode, PElem)}
	 */
	private void collectCalls(PElem pouBeingChecked, PElem gatherPou)
	{
		// Marked before descending, so a cycle such as A calling B calling A stops.
		visited.add(pouBeingChecked);
		ArrayList<TextNode> calls = callsByPou.get(pouBeingChecked);
		if (calls != null)
		{
			for (TextNode call : calls)
			{
				PouFromCallGetter getter = new PouFromCallGetter();
				call.apply(getter);
				if (!visited.contains(getter.getPou()))
				{
					// Descends depth-first before removing errors at this call.
					collectCalls(getter.getPou(), gatherPou);
				}
				
				if(Utilities.hasErrorOfType(call, ErrorCodes.RECURSION_CALL))
				{
					if(isRecursionCallToPou(call, gatherPou))
					{
						ErrorSetter.removeError(call, ErrorCodes.RECURSION_CALL);
					}
				}

			}
		}
	}
	
	/**
	 * Check if the call is for a Recursion Error of the given POU.<br/>
	 * N.B. Compares POU names, so different POUs of the same type can be told apart
	 * 
	 */
	private boolean isRecursionCallToPou(TextNode call, PElem pouToCheckFor)
	{
		HashSet<TextError> errors = call.getErrors();
		if(errors != null && !errors.isEmpty())
		{
			for(TextError error : errors)
			{
				if(error.getCode().equals(ErrorCodes.RECURSION_CALL))
				{
					PouNameGetter getter = new PouNameGetter();
					pouToCheckFor.apply(getter);
					String pouNameFromParams = null;
					
					// Only the first error parameter is compared
					Iterator<String> iter = error.getParams().iterator();
					if(iter.hasNext())
					{
						pouNameFromParams = iter.next();
					}
					if(pouNameFromParams != null)
					{
						// Any dot-separated segment can match, ignoring case. For example, the
						// param "PRG.FB_A" matches the name "fb_a".
						StringTokenizer st = new StringTokenizer(pouNameFromParams, ".");
						while (st.hasMoreTokens())
						{
							if(st.nextToken().equalsIgnoreCase(getter.getName()))
							{
								return true;
							}
						}
						// Returns after the first RECURSION_CALL error that has a first param;
						// later errors are not checked.
						return false;
					}
				}
			}
		}
		
		return false;
	}

	public ArrayList<TextNode> get(PElem pou)
	{
		return callsByPou.get(pou);
	}

	public void put(PElem pou, ArrayList<TextNode> calls)
	{
		callsByPou.put(pou, calls);
	}

	/**
	 * HashMap.keySet is a view backed by the map, so it changes when entries are put or removed.
	 */
	public Set<PElem> pouNameSet()
	{
		return callsByPou.keySet();
	}

	public Collection<ArrayList<TextNode>> listSet()
	{
		return callsByPou.values();
	}

	public ArrayList<TextNode> remove(PElem pou)
	{
		return callsByPou.remove(pou);
	}

	/**
	 * Visitor to clean the call list for code units that should no longer be in the list.
	 * 
	 * 
	 */
	public class FunctionCallListCleaner extends DepthFirstAdapter
	{
		FunctionCallList cleanedList;

		FunctionCallListCleaner(FunctionCallList cleanedList)
		{
			this.cleanedList = cleanedList;
		}

		/**
		 * Program and function block POUs are keyed by their containing element, functions by the
		 * element itself. These overrides do not visit children.
		 */
		@Override
		public void caseAProgramPou(AProgramPou node)
		{
			cleanedList.remove(Utilities.getContainingElem(node));
		}

		@Override
		public void caseAFunctionblockPou(AFunctionblockPou node)
		{
			cleanedList.remove(Utilities.getContainingElem(node));
		}

		@Override
		public void caseAFunctionElem(AFunctionElem node)
		{
			cleanedList.remove(node);
		}

		@Override
		public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
		{
			// Nothing to clean
		}

		@Override
		public void caseATypesElem(ATypesElem node)
		{
			// Nothing to clean
		}

		@Override
		public void caseAUnrecognisedElem(AUnrecognisedElem node)
		{
			// Nothing to clean
		}
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("FunctionCallList {");
		for (Map.Entry<PElem, ArrayList<TextNode>> entry : callsByPou.entrySet())
		{
			sb.append("\n\t" + entry.getKey() + " {");
			for (TextNode value : entry.getValue())
			{
				sb.append("\n\t\t" + value.getId() + " - " + value.getPosAsString() + " - " + value.toString());
				if (value.getErrors() != null && value.getErrors().size() > 0)
				{
					sb.append("\n\t\t{");
					HashSet<TextError> errSet = value.getErrors();
					for (TextError error : errSet)
					{
						sb.append(error.toString());
					}
					sb.append("\n\t\t}");
				}
			}
			sb.append("\n\t}\n");
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Reset the list structures
	 */
	public void reset()
	{
		visited.clear();
		callsByPou.clear();
	}

}
