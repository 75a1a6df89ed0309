package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * This class represents an additional implementation of the parameter assignment
 * class. It is used only if an assignment is associated to a program configuration.
 * It differs by its accept walker method, which supports a controlled
 * visiting of the node, and it is always a formal assignment.
 *
 */
public class ProgramConfigParameterAssignment extends ParameterAssignment
{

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
			   // This has its own traverse method, so walkers can handle program configuration
			   // parameters apart from call parameters.
			   walker.traverseProgramConfigParameterAssignment(this);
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
		String result = "[ProgramConfigParameterAssignment]\n";
		result += this.getClass().toString() + "\n";
		// getParameterName can record a problem on this node when a name cannot be read, so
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

	@Override
	public boolean isFormalAssignment() {
		// Always true, whatever setFormality was given; the inherited formality flag is not read
		// for this type.
		return true;
	}
}
