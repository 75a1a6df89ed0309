package com.dravera.pas.pmulti.codegen.systemdiagsmap;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.info.ICodeMap;
import com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping;

import java.util.List;

/**
 *
 * A proxy to access the code map for the currently active project.
 */
public class MultiProjectCodeMappingProxy implements IProjectCodeMapping
{
	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping#getCodeMapsForInstance(java.lang.String)
	 */
	@Override
	public List<ICodeMap> getCodeMapsForInstance(String pInstanceName)
	{
		MultiProjectCodeMapping soleInstance = getCodeMap();
		return soleInstance.getCodeMapsForInstance(pInstanceName);
	}

	/**
	 * Return the code map mapped to the active project, or a new empty one if none is mapped.
	 * 
	 * @return MultiProjectCodeMapping
	 */
	private MultiProjectCodeMapping getCodeMap()
	{
		Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
		MultiProjectCodeMapping soleInstance = pasProject.getMappedObject(MultiProjectCodeMapping.class);
		if (soleInstance == null)
		{
			soleInstance = new MultiProjectCodeMapping();
		}
		return soleInstance;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping#getDomainInstanceName(java.lang.String)
	 */
	@Override
	public String getDomainInstanceName(String pInstanceName)
	{
		MultiProjectCodeMapping soleInstance = getCodeMap();
		return soleInstance.getDomainInstanceName(pInstanceName);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping#getDomainType(java.lang.String)
	 */
	@Override
	public String getDomainType(String pInstanceName)
	{
		MultiProjectCodeMapping soleInstance = getCodeMap();
		return soleInstance.getDomainType(pInstanceName);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.services.core.logic.interfaces.IProjectCodeMapping#getNestedPath(java.lang.String)
	 */
	@Override
	public String getNestedPath(String pInstanceName)
	{
		MultiProjectCodeMapping soleInstance = getCodeMap();
		return soleInstance.getNestedPath(pInstanceName);
	}
}
