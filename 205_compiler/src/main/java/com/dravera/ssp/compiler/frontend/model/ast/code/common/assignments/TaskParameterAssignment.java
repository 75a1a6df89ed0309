package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents an additional implementation of the parameter assignment
 * class. It is used only if an assignment is associated to a task configuration.
 * Its direction defaults to PARAM_IN and it has a different implementation
 * of the accept walker method. This way the parameter assignment can be visited in a
 * different way.
 * In addition this class has the "ITaskParameterAssignment" interface to support this feature.
 *
 */
public class TaskParameterAssignment extends ParameterAssignment implements ITaskParameterAssignment
{

	/**
	 * Default constructor
	 */
	public TaskParameterAssignment()
	{
		// This runs after the base field initialiser sets UNDEFINED, so a new instance starts as
		// PARAM_IN. setDirection can still change it later.
		this.setDirection(DirectionEnum.PARAM_IN);
	}

	/**
	 * Accept Walker for this node
	 * @param actWalker calling walker object
	 */
	@Override
	public void acceptWalker(IAstWalker actWalker)
	{
		//-----------------------------------
		// walker must implement AstWalker
		if(actWalker instanceof IAstBaseWalker)
		{
			IAstBaseWalker walker = (IAstBaseWalker) actWalker;
			   // This has its own traverse method, so walkers can treat task parameters apart from
			   // ordinary call parameters.
			   walker.traverseTaskParameterAssignment(this);
		}
		//-----------------------------------
	}


	/**
	 * Debug vstring
	 * @return Debug vstring
	 */
	@Override
	public String toString()
	{
		String result = "[TaskParameterAssignment]\n";
		result += this.getClass().toString() + "\n";
		// As for any ParameterAssignment, getParameterName may add a problem to this node, so
		// building this text can have side effects.
		result += "Parameter name: " + this.getParameterName() + "\n";
		if(this.getDirection() == DirectionEnum.PARAM_IN)
		{
			result += "Direction: PARAM_IN\n";
		}
		else if(this.getDirection() == DirectionEnum.PARAM_OUT)
		{
			result += "Direction: PARAM_OUT\n";
		}
		else if(this.getDirection() == DirectionEnum.UNDEFINED)
		{
			result += "Direction: UNDEFINED\n";
		}

		SourceLocation loc = this.getLocation();
		if(loc != null)
		{
			result += loc.toString();
		}
		else
		{
			result += "[No source location available]";
		}

		return result;
	}

}
