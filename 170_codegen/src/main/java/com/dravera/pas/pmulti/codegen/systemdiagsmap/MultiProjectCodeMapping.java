package com.dravera.pas.pmulti.codegen.systemdiagsmap;

import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.services.core.logic.beans.info.ICodeMap;
import com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maintains the mapping between an instance and generated IEC 1131 code for the current
 * project.
 * <p>
 * The following mappings are maintained:
 * <ul>
 * <li>mapping the domain instance name to its code line mappings
 * <li>mapping the generated program name to the type name
 * <li>mapping the generated program names to the user names
 * </ul>
 */
public class MultiProjectCodeMapping implements IProjectCodeMapping
{
	private Map<String, List<ICodeMap>> _codeMap = new HashMap<String, List<ICodeMap>>();
	private Map<String, String> _progNameMap = new HashMap<String, String>();
	private Map<String, String> _progTypeNameMap = new HashMap<String, String>();
	private Set<String> _iecFunc = new HashSet<String>();
	/**
	 * The names manager is fetched once, when the mapping is created.
	 */
	private EngToRuntimeNameManager _namesRuntimeManager = MultiFlatteningConverter.getProjectNamesRuntimeManager();
	
	/**
	 * Stores the mapping between the generation program name and the user defined name.
	 * @param pGeneratedProgramName generation name of the program
	 * @param pProgramNameUserSees the name the user defined for the program
	 */
	public void addToProjectNameMap(String pGeneratedProgramName, String pProgramNameUserSees)
	{
		// All keys are stored in upper case, so every lookup in this class ignores case.
		_progNameMap.put(pGeneratedProgramName.toUpperCase(), pProgramNameUserSees);
	}
	
	/**
	 * Stores the mapping between the generation program name and the IEC1131 function block type.
	 * @param pGeneratedProgramName generation name of the program
	 * @param pTypeName the function block type
	 * @param p1131Instance true if the function type is an IEC1131 function block
	 */
	public void addToFunctionTypeName(String pGeneratedProgramName, String pTypeName, boolean p1131Instance)
	{
		String upperCase = pGeneratedProgramName.toUpperCase();
		_progTypeNameMap.put(upperCase, pTypeName);
		if (p1131Instance)
		{
			_iecFunc.add(upperCase);
		}
	}

	/**
	 * Stores the mapping between the domain instance path and the CodeMap object which contains the
	 * details of the mapping.
	 * @param pProgramInstance the domain instance path
	 * @param pDetails CodeMap object which contains the mapping details
	 */
	public void addMappingDetails(String pProgramInstance, ICodeMap pDetails)
	{
		// Maps accumulate per instance in call order, and duplicates are kept.
		String upCase = pProgramInstance.toUpperCase();
		List<ICodeMap> details = _codeMap.get(upCase);
		if (details == null)
		{
			details = new ArrayList<ICodeMap>();
			_codeMap.put(upCase, details);
		}
		details.add(pDetails);
	}

	/**
	 * Retrieves the CodeMap objects for a given domain instance path.
	 * @param pInstanceName the domain instance path to retrieve the line number mapping objects (CodeMap) for.
	 * @return the CodeMap objects with the line number mapping details (see {@link ICodeMap}).
	 */
	public List<ICodeMap> getCodeMapsForInstance(String pInstanceName)
	{
		// Returns null for an unknown instance. Otherwise it returns the stored list itself, not a
		// copy.
		return _codeMap.get(pInstanceName.toUpperCase());
	}
	
	/**
	 * Retrieves the domain instance path given the user project name and nested path.
	 * 
	 *  For example, MyDomainInstance1._1131_FunctionBlockInstance.LD0
	 *  where
	 *  <ul>
	 *   <li>MyDomainInstance1 is the domain instance name
	 *   <li>_1131_FunctionBlockInstance is the name of function block defined internally as nested
	 *   <li>LD0 is a logic block which is rung 0
	 *  </ul>
	 *  
	 * @param pInstanceName the user project name and nested path
	 * @return the internal full domain instance path.
	 */
	public String getDomainInstanceName(String pInstanceName)
	{
		String instanceName = pInstanceName.toUpperCase();
		String searchName = instanceName;
		int programIndex = instanceName.indexOf('.');
		// A name without a dot is tried as a program name first. If that fails, the whole name is
		// treated as the instance segment below.
		if (programIndex == -1)
		{
			String progDomName = getProgramDomainName(instanceName);
			if (progDomName != null)
			{
				return progDomName;
			}
		}
		// "PROG.INST.LD0" gives remainder "INST", nested part ".LD0" and search key "PROG.INST".
		// Only the second segment is looked up, in upper case.
		String remainder = instanceName.substring(programIndex + 1);
		int iec1131NestBlockIndex = remainder.indexOf('.');
		String iec1131NestBlockPart = "";
		if (iec1131NestBlockIndex != -1)
		{
			iec1131NestBlockPart = "." + remainder.substring(iec1131NestBlockIndex+1);
			remainder = remainder.substring(0, iec1131NestBlockIndex);
			searchName = instanceName.substring(0, programIndex) + "." + remainder;
		}
		String userDomainInstancePath = _namesRuntimeManager.getDomainKey(remainder);
		if (userDomainInstancePath == null)
		{
			return null;
		}

		// For IEC 1131 instances the domain path is split at its last dot, and the nested part is
		// appended to the last segment.
		if (_iecFunc.contains(searchName))
		{
			int lastIndex = userDomainInstancePath.lastIndexOf('.');
			String first = userDomainInstancePath.substring(0, lastIndex);
			String last = userDomainInstancePath.substring(lastIndex + 1);
			return MultiUtils.generatePasIEC61131Namespace(first, last+iec1131NestBlockPart);
		}
		return MultiUtils.generatePasNamespace(userDomainInstancePath+iec1131NestBlockPart);
	}
		
	/**
	 * Get the domain name of a generated program name
	 * @param pGeneratedProgramName generation name of the program
	 * @return the domain name of a program
	 */
	private String getProgramDomainName(String pGeneratedProgramName)
	{
		String userDomainName = _progNameMap.get(pGeneratedProgramName.toUpperCase());
		if (userDomainName == null)
		{
			return null;
		}
		return MultiUtils.generatePasNamespace(userDomainName);
	}

	/**
	 * Return the function block name of an instance by name
	 * @param pInstanceName instance name to get the function block name 
	 * @return function block name
	 */
	public String getDomainType(String pInstanceName)
	{
		// Returns null if no type was registered for the name.
		String type = _progTypeNameMap.get(pInstanceName.toUpperCase());
		return type;
	}
		
	/**
	 * Return the function block name plus nested path of an instance by name
	 * @param pInstanceName instance name to get the function block name and nested path for 
	 * @return function block name with nested path
	 */
	public String getNestedPath(String pInstanceName)
	{
		int index = pInstanceName.indexOf('.');
		if (index != -1)
		{
			String nameMinusProject = pInstanceName.substring(index+1);
			int index1 = nameMinusProject.indexOf('.');
			if (index1 != -1)
			{
				// index becomes one short of the second dot, so substring(0, index + 1) ends just
				// before it, and substring(index + 1) starts at the dot.
				index += index1;
				String multiPart = pInstanceName.substring(0, index + 1);
				String type = _progTypeNameMap.get(multiPart.toUpperCase());
				if (type == null)
				{
					return null;
				}
				String iec1131Part = pInstanceName.substring(index + 1);
				return type+iec1131Part;
			}
		}

		String type = _progTypeNameMap.get(pInstanceName.toUpperCase());
		return type;
	}
}
