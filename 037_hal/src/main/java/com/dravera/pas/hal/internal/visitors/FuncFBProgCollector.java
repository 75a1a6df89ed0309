package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * This visitor will be used to collect the callables of any type and puts 
 * them in suitable maps based on the type of the <code>GlobalEntity</code>.
 * 
 */
public class FuncFBProgCollector extends DepthFirstAdapter
{
	/*
	 * Map containing the list of declarations of all the functions provided in the
	 * source.
	 */
	private final HashMap<String, ArrayList<AFunctionVarSection>> functionMap = new HashMap<String, ArrayList<AFunctionVarSection>>();

	/*
	 * Map containing the list of declarations of all the function blocks provided
	 * in the source.
	 */
	private final HashMap<String, ArrayList<AFunctionblockPou>> fbMap = new HashMap<String, ArrayList<AFunctionblockPou>>();

	/*
	 * Map containing the list of declarations of all the programs provided in the
	 * source.
	 */
	private final HashMap<String, ArrayList<AProgramPou>> programMap = new HashMap<String, ArrayList<AProgramPou>>();

	/**
	 * @return A map for all the functions in the code.
	 */
	public HashMap<String, ArrayList<AFunctionVarSection>> getFunctionMap()
	{
		// Keys are upper-cased names, so callers must upper-case a name before lookup.
		return functionMap;
	}

	/**
	 * @return A map for all the function blocks in the code.
	 */
	public HashMap<String, ArrayList<AFunctionblockPou>> getFBMap()
	{
		return fbMap;
	}

	/**
	 * @return A map for all the programs in the code.
	 */
	public HashMap<String, ArrayList<AProgramPou>> getProgramMap()
	{
		return programMap;
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node)
	{
		// Names are upper-cased, so declarations that differ only in case share one key. Repeated
		// declarations accumulate in visit order in the same list. There is no super call, so the
		// children of this node are not visited.
		if (functionMap.containsKey(node.getName().getText().toUpperCase())) {
			functionMap.get(node.getName().getText().toUpperCase()).add(node);
		}
		else {
			ArrayList<AFunctionVarSection> functionList = new ArrayList<AFunctionVarSection>();
			functionList.add(node);
			functionMap.put(node.getName().getText().toUpperCase(), functionList);
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		// Function blocks without name text are skipped rather than stored under a null key.
		if ((node.getName() != null) && node.getName().getText() != null) {
			if (fbMap.containsKey(node.getName().getText().toUpperCase())) {
				fbMap.get(node.getName().getText().toUpperCase()).add(node);
			}
			else {
				ArrayList<AFunctionblockPou> fbList = new ArrayList<AFunctionblockPou>();
				fbList.add(node);
				fbMap.put(node.getName().getText().toUpperCase(), fbList);
			}
		}
	}

	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		// Programs without name text are skipped, the same as function blocks.
		if (node.getName() != null && node.getName().getText() != null) {
			if (programMap.containsKey(node.getName().getText().toUpperCase())) {
				programMap.get(node.getName().getText().toUpperCase()).add(node);
			}
			else {
				ArrayList<AProgramPou> progList = new ArrayList<AProgramPou>();
				progList.add(node);
				programMap.put(node.getName().getText().toUpperCase(), progList);
			}
		}
	}

	/*
	 * Types and global declarations are excluded from the search for callable
	 * entities.
	 */
	@Override
	public void caseATypesElem(ATypesElem node)
	{
	}

	/**
	 * Global declarations are not entered, so nothing declared there reaches the maps.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{
	}
}
