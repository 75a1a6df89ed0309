package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;

/**
 * This class retrieves the name of a parameter by looking at the left side
 * of its formal initialization, i.e. outP or inP, without descending
 * into nested function calls.
 */

public class ParamNameGetter extends DepthFirstAdapter
{	
	// the parameter name   
	String paramName = "";
	
	public ParamNameGetter()
	{
	}
	
	/**
	 * Empty so the traversal does not descend into nested calls; their parameter names would
	 * otherwise overwrite paramName.
	 */
	public void caseAFunctionExpression(AFunctionExpression node)
	{
		;//do nothing
	}
	
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		// obtains the parameter name
		this.paramName = node.getName().getText();
	}
	
	public void caseAFunctionIlOperation(AFunctionIlOperation node)
	{
		;//do nothing
	}
	
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		;//do nothing
	}
	
	/**
	 * Returns an empty string if no parameter reference was visited; if several were visited, the
	 * last one wins.
	 */
	public String getName()
	{
		return this.paramName;
	}
}
