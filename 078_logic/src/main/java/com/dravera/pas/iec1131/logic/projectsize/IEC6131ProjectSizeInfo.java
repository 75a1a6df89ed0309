package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
 * This class represents the information about the project size for an IEC61131 projects
 * 
 *
 */
public class IEC6131ProjectSizeInfo implements IProjectSizeInformation {
	
	/**
	 * Stays null when the project or its model is null. getData() relies on that null.
	 */
	private InformationRetrival _info;
	
	/**
	 * Default constructor of the class.
	 * @param pasProject 
	 *            the actual project
	 */
	public IEC6131ProjectSizeInfo(IPasProject pasProject) {
		if(pasProject != null && pasProject.getModel()!=null)
			_info = new InformationRetrival(pasProject);
		//Else the information will not be gathered since the model cannot be generated.
	}

	/**
	 * @return the human readable name for the ASE data.
	 */
	@Override
	public String getName() {
		return ResourceMessages.ProjectSizes_IEC1131_NodeName;
	}

	/**
	 * @return the human readable values of the ASE data.
	 */
	@Override
	public Map<String, Object> getData() {
		// Without a model this returns null, not an empty map, so callers must check for null.
		if(_info != null)
			return _info.getData();
		else
			return null;
	}

}
