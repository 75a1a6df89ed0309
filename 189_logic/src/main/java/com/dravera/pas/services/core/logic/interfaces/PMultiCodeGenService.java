package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * This interface provides services regarding code generation in multi projects
 */
public interface PMultiCodeGenService {

	
	/**
	 * Converts an instance path to its related global variable used for RTP access in a multi project
	 * e.g. I_foo in PAGE1 will result in Page1_Project.I_foo
	 * 
	 * @param instancePath A string representing a global variable instance path (i.e. it starts with I_)
	 * @return The instance path supplemented correclty with the multi page aggregators
	 */
	public String getRTPInstancePath(IPasProject multiProject,Link instancePath);
	
	/**
	 * Searches for an {@link IMInterface} in multi projects/pages
	 * 
	 * @param multiProject The multi project
	 * @param instancePath The run time path to the desired interface variable
	 * @return The {@link IMInterface} with the instance path specified by the param
	 */
	public IMInterface findVariableFromLink(IPasProject multiProject,Link instancePath);
	
	/**
	 * Calculates and returns the Runtime instance path of an instance that is used in a multi project
	 * as its stored reference model provides no information about the relation to multi projects or pages
	 * 
	 * @param instance The instance whose run time instance path should be calculated
	 * @return The instance path of the instance (e.g. I_FOO.Baz)
	 */
	public String getFqvnForInstance(Object instance);
	
    /**
     * Checks whether the passed String is a valid run time name i.e. if it starts with "I_". Returns the instance path if it is.
     * If it is not a run time name the value of the parameter will be returned.
     * 
     * If the page id of the page the generic security variable is located in is required also ELEM_SPLITTER + <var> 
     * + ELEM_SPLITTER + <page id> + ELEM_SPLITTER + ".Default_Security_TCL" will be appended whereas <var> is the 
     * fully qualified variable name of the instancePath and <page id> the page id of the corresponding page.
     * 
     * @param variable The string that contains the run time name
     * @return The instance path
     */
    public String getInstancePathFromRuntimeName(String variable);   	
	
}
