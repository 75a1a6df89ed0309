package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/***************************************************************************************/
/**
 * Collect all variables of interest, that is: 
 * - the variables from input and output sections 
 * - the ordinary variables that 
 *	 - have a location prefix, or 
 * 	 - are not built-in, structure or array type 
 *  
 *
 */
public class MultiVariableFinder extends DepthFirstAdapter
{
    /***************************************************************************************/
    /**
     * List holding the variables of interest
     */
    private Collection<PVariable> _variablesOfInterest = null;

    /***************************************************************************************/
    /**
     * Set of function names called/referenced from within this node
     */
    private Set<String> _fnCallList = null;

    
    /***************************************************************************************/
    /**
     * Reset this instance of the collector
     */
    public void reset() 
    {
    	// Both fields go back to null, so the getters report null again until the next traversal
    	// finds something.
    	_variablesOfInterest = null;
    	_fnCallList = null;
    }

    /***************************************************************************************/
    /**
     * Collect all variables of interest, that is: 
     * - the variables from input and output sections 
     * - the ordinary variables that 
     *	 - have a location prefix, or 
     * 	 - are not built-in, structure or array type 
     *    
     * @param node_p the parse tree node under construction
     */
	public void caseAInputVariables(AInputVariables node_p)
	{
    	LinkedList<PVariable> pVariables = node_p.getVariable();
    	if( pVariables == null )
    	{
    		return;
    	}
		// Every variable of an input section is taken, with no type or location check.
		for( PVariable pVariable : pVariables )
		{
            addToList( pVariable );
		}
	}


	/***************************************************************************************/
    /**
     * Collect all variables of interest, that is: 
     * - the variables from input and output sections 
     * - the ordinary variables that 
     *	 - have a location prefix, or 
     * 	 - are not built-in, structure or array type 
     *    
     * @param node_p the parse tree node under construction
     */
	public void caseAOutputVariables(AOutputVariables node_p)
	{
    	LinkedList<PVariable> pVariables = node_p.getVariable();
    	if( pVariables == null )
    	{
    		return;
    	}
		// As with input sections, all output variables are collected.
		for( PVariable pVariable : pVariables )
		{
            addToList( pVariable );
		}
	}


	/***************************************************************************************/
    /**
     * Collect all variables of interest, that is: 
     * - the variables from input and output sections 
     * - the ordinary variables that 
     *	 - have a location prefix, or 
     * 	 - are not built-in, structure or array type 
     *    
     * @param node_p the parse tree node under construction
     */
	public void caseAOrdinaryVariables(AOrdinaryVariables node_p)
	{
		// avoid function local variables
    	LinkedList<PVariable> pVariables = node_p.getVariable();
    	if( pVariables == null )
    	{
    		return;
    	}
		for( PVariable pVariable : pVariables )
		{
			// Ordinary variables sitting directly in a function's variable section are never
			// collected here. Only that section's return variable is, in caseAFunctionVarSection.
			if( !(node_p.parent() instanceof AFunctionVarSection) )
			{
				// Java precedence groups this as prefix || (!(struct || array) && user-defined). A
				// variable with a location prefix is always taken. Otherwise it must be a
				// user-defined variable whose type is neither a structure nor an array.
				if ((pVariable.getLocationPrefix() != null) || !((pVariable.getType() instanceof AStructureType) || (pVariable.getType() instanceof AArrayType)) && ((pVariable instanceof AUserDefinedVariable)))
				{
					addToList( pVariable );
				}
			}
		}
	}


	/***************************************************************************************/
    /**
     * Collect the return variable of the function section.
	 * 
     * @param node_p the parse tree node under construction
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node_p)
	{
		// The section's children are visited first, so the return variable is appended after
		// anything collected from inside the section.
		super.caseAFunctionVarSection(node_p);
		addToList( node_p.getReturnVariable() );
	}


	/***************************************************************************************/
    /**
     * add the next variable to the collected list. If the list does not yet exist create it.
     *    
     * @param var_p the variable to be added to the list
     */
  private void addToList( PVariable var_p) 
    {
	  	// The list is created on the first add, so getVariablesList stays null when nothing
	  	// matched.
	  	if( _variablesOfInterest == null )
	  	{
	  		_variablesOfInterest = new ArrayList<PVariable>();
	  	}
	  	// Duplicates are dropped through a linear equals search, and the list keeps the order in
	  	// which variables were first seen.
	  	if( ! _variablesOfInterest.contains(var_p) )
	  	{
	  		_variablesOfInterest.add(var_p);
	  	}
	  }


	/***************************************************************************************/
    /**
     * Get the list of collected variables
     *    
     * @return the list of collected variables or null if none existed 
     */
  public Collection<PVariable> getVariablesList()
  {
	  // Returns the internal list itself, not a copy, or null if nothing was collected since the
	  // last reset.
	  return _variablesOfInterest;
  }


	/***************************************************************************************/
	/***************************************************************************************/
    /**
     * Method called on every program flow construct that encodes a function call, 
     * retrieve the function name and store it to the field holding all function names
     * 
     * @param call_p the parse tree node under construction
     */
	@Override
	public void caseAFunctionExpression(AFunctionExpression call_p) 
	{
		// The children are traversed first, so calls nested inside the arguments are recorded as
		// well.
		super.caseAFunctionExpression(call_p);
		if( call_p.getFunctionRef() != null && call_p.getFunctionRef().getFunctionName() != null )
		{
		    addToFnCallList(call_p.getFunctionRef().getFunctionName().getText());
		}
	}


	/***************************************************************************************/
    /**
     * add the given function/formal function calls name to the list.
     * 
     * @param functionName the function name to be added
     */
  private void addToFnCallList(String functionName) 
    {
	  	// The set is created on the first add, so getFunctionsCalledList stays null when no call
	  	// was seen.
	  	if( _fnCallList == null )
	  	{
	  		_fnCallList = new HashSet<String>();
	  	}

	  	// function names are stored in lower case
	  	if( ! _fnCallList.contains(functionName.toLowerCase()) )
	  	{
	  		// So "Add" and "ADD" become the single entry "add".
	  		_fnCallList.add(functionName.toLowerCase());
	  	}
	  }


	/***************************************************************************************/
    /**
     * Method called on every program flow construct that encodes a formal function call, 
     * retrieve the function name and store it to the field holding all function names
     * 
     * @param call_p the parse tree node under construction
     */
	@Override
	public void caseAFormalFuncCallIlOperation(
			AFormalFuncCallIlOperation call_p) 
	{
		super.caseAFormalFuncCallIlOperation(call_p);
		// Calls without a function reference or name are skipped without notice.
		if( call_p.getFunctionRef() != null && call_p.getFunctionRef().getFunctionName() != null )
		{
		    addToFnCallList(call_p.getFunctionRef().getFunctionName().getText());
		}
	}


	/***************************************************************************************/
    /**
     * Method called on every program flow construct that encodes a function call, 
     * retrieve the function name and store it to the field holding all function names
     * 
     * @param call_p the parse tree node under construction
     */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation call_p) 
	{
		super.caseAFunctionIlOperation(call_p);
		if( call_p.getFunctionRef() != null && call_p.getFunctionRef().getFunctionName() != null )
		{
		    addToFnCallList(call_p.getFunctionRef().getFunctionName().getText());
		}
	}


	/***************************************************************************************/
    /**
     * Method called on every program flow construct that encodes a function call, 
     * retrieve the function name and store it to the field holding all function names
     * 
     * @param call_p the parse tree node under construction
     */
	@Override
	public void caseAFuncLDNode(AFuncLDNode call_p) 
	{
		super.caseAFuncLDNode(call_p);
		// The idable is cast to AFuncRefIdable, and the name is recorded only when the reference
		// and its name are both present.
		if( ((AFuncRefIdable) call_p.getIdable()) != null && ((AFuncRefIdable) call_p.getIdable()).getFunctionRef() != null && ((AFuncRefIdable) call_p.getIdable()).getFunctionRef().getFunctionName() != null )
		{
		    addToFnCallList(((AFuncRefIdable) call_p.getIdable()).getFunctionRef().getFunctionName().getText());
		}
	}


	/***************************************************************************************/
	/**
     * Get the list of collected function names. If none was found the list remains NULL;
     *    
     * @return the list of collected functions or null if none existed 
     */
  public Set<String> getFunctionsCalledList()
  {
	  // Returns the internal set itself, in no particular order, or null when no call was recorded
	  // since the last reset.
	  return _fnCallList;
  }



}
