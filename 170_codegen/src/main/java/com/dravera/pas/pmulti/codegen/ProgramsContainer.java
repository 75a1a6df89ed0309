/*
 * Builds one code-generation program per top-level program and looks up the program that a
 * transient block instance belongs to. The constructor fetches the active project's
 * MultiProjectCodeMapping, or creates and attaches one, so every container for that project shares
 * one mapping. createProgram builds the runtime program name from the task and the block's
 * top-level program and records that name in the mapping. It then registers the new program in the
 * map keyed by the top-level program. getProgram and isBlockContainedInProgram derive the same key
 * from a block instance and look it up, so they find nothing until createProgram has run for that
 * program.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.MultiProjectCodeMapping;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProgramsContainer
{
	/**
	 * Keyed by top-level program type, so a later program for the same top-level program replaces
	 * the earlier one.
	 */
	private Map<String, CGProgramInfo> _programs = new HashMap<String, CGProgramInfo>();
	private MultiProjectCodeMapping _projectCodeMapping;


	public ProgramsContainer()
	{
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		this._projectCodeMapping = pasProject
				.getMappedObject(MultiProjectCodeMapping.class);

		// Reuses the mapping already attached to the project so names added by earlier containers
		// are kept; only a missing mapping is created and attached.
		if (this._projectCodeMapping == null)
		{
			this._projectCodeMapping = new MultiProjectCodeMapping();
			pasProject.mapObject(this._projectCodeMapping);

		}

	}

	public void addCGProgramInfo(String programID, CGProgramInfo pProgram)
	{
		_programs.put(programID, pProgram);
	}

	/**
	 * True only when the deployed program's ID is registered in the map and that registered
	 * program's ID equals the block's top-level program type; a null block gives false.
	 */
	public boolean isBlockContainedInProgram(CGProgramInfo pDeployedProgram, CGBlock pBlock)
	{
		if (pBlock == null)
		{
			return false;
		}

		String id = getTopLevelProgramForBlock(pBlock.getTransientInstance());
		CGProgramInfo prog = _programs.get(pDeployedProgram.getID());

		if (prog == null)
		{
			return false;
		}

		return prog.getID().equals(id);
	}

	public CGProgramInfo getProgram(TBlockInstance childInstance)
	{
		String topProgram = getTopLevelProgramForBlock(childInstance);
		return _programs.get(topProgram);
	}

	public Collection<CGProgramInfo> getPrograms()
	{
		return _programs.values();
	}

	/**
	 * Builds a name such as "P_D1_T1_ST_Main" for device "D1", task "T1", a non-FS task and
	 * top-level program "Main". An FS task uses "_FS", resource name "FS" and the FS converter
	 * type instead.
	 */
	public CGProgramInfo createProgram(Task task, TBlockInstance tChildInstance)
	{
		String topProgram = getTopLevelProgramForBlock(tChildInstance);
		String resname = "ST";
		String name = "_ST";
		ICodeGenConverter.ICodeGenConverterType type = ICodeGenConverter.ICodeGenConverterType.ST;

		if (task.isIsFS())
		{
			name = "_FS";
			resname = "FS";
			type = ICodeGenConverter.ICodeGenConverterType.FS;
		}

		String devName = task.getDevice().getName();

		String fullName = new StringBuilder("p".toUpperCase()).append("_").append(devName).append("_").append(
				task.getName()).append(name).append("_").append(topProgram).toString();
		String progName = "";

		// Above 55 characters, each of the three parts is passed through
		// BuilderUtility.getIdFromName before the same pattern is assembled.
		if (fullName.length() > 55)
		{
			progName = new StringBuilder("p".toUpperCase()).append("_")
					.append(BuilderUtility.getIdFromName(devName)).append("_")
					.append(BuilderUtility.getIdFromName(task.getName())).append(name).append("_")
					.append(BuilderUtility.getIdFromName(topProgram)).toString();
		}

		else
		{
			progName = fullName;
		}
		// Add projectName and AspectBlock Name

		this._projectCodeMapping.addToProjectNameMap(progName, topProgram);

		CGProgramInfo program = new CGProgramInfo(progName, type, topProgram);
		program.setTaskName(task.getName());
		program.setTask(task);
		program.setDeviceName(devName);
		program.setResName(resname);
		// This is where the activation name is set
		program.setPowerflowResName(task.getResource().getInterfaceName());

		addCGProgramInfo(topProgram, program);

		return program;
	}

	/**
	 * Uses the type of the second element of the instance's link, so the link must have at least
	 * two elements or the array access throws.
	 */
	private String getTopLevelProgramForBlock(TBlockInstance tInstance)
	{
		String programName = tInstance.getLink().getElements()[1].getType();

		return programName;

	}

}
