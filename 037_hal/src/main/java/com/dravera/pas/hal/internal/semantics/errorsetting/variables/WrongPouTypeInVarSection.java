package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets errors for variables whose type is a POU declared in a variable section where it is not allowed.
 */
public class WrongPouTypeInVarSection extends ErrorSetter
{
	/**
	 * One resolver is shared by every check, so each check calls resetValues before recogniseType;
	 * otherwise a result from the previous variable could leak into the next decision.
	 */
	private final UserDefinedResolver _udtResolver = new UserDefinedResolver(_astCtrler);
	private final VariableTypeNameGetter _typeNameGetter = new VariableTypeNameGetter(this);
	
	public WrongPouTypeInVarSection(AstController theCollector)
	{
		super(theCollector);
	}
	
	@Override
	protected void postIterate()
	{
		super.postIterate();
		// Clears the resolver and type-name state after a full pass so that nothing carries over
		// into the next run.
		_udtResolver.resetValues();
		_typeNameGetter.reset();
	}
	
	@Override
	public void setErrorsFromCollection()
	{
		// Incremental path: only variables reported as changed are rechecked. Each check removes
		// its own error code first, so rechecking an unchanged variable does not add duplicate
		// errors.
		for(PVariable variable: _astCtrler.getDecorationManager().getChangedVars())
		{
			// The program-instance check runs for every changed variable, regardless of its
			// section or step.
			checkForProgramInstanceVariable(variable);
			// Global sections have their own rule (function block instances and program instances)
			// and skip the section-specific checks below.
			if(variable.parent() instanceof AGlobalVariables)
				checkForPOUGlobalVariable(variable);
            else
            {
            	if (Activator.isStep1()) //step1
                {
	                // In step1, input variables of a function are not checked here; only the other
	                // function sections reach checkForFuncVariable.
	                if(isParentOfInterest(variable.parent()) && !isAncesterFunction(variable))
	                    checkForPOUVariable(variable);
	                else if (isAncesterFunction(variable) && !(variable.parent() instanceof AInputVariables))
	                	checkForFuncVariable(variable);
                }
                else
                {
                    // Must be cleared before isParentOfInterest, which sets the flag for ordinary
                    // sections. A true value left from the previous variable would wrongly
                    // suppress checkForPOUVariable1A.
                    _isInOrdinaryVarSection1A = false;
                    if (isParentOfInterest(variable.parent()) && !isAncesterFunction(variable))
                        checkForPOUVariable1A(variable);
                    else if (isAncesterFunction(variable))
                        checkForFuncVariable1A(variable);
                }
            }
		}
		
		for(PExternalVariable variable: _astCtrler.getDecorationManager().getChangedExtVars())
		{
			checkForProgramInstanceExternalVariable(variable);
			if (Activator.isStep1()) //step1
            {
                if (isParentOfInterest(variable.parent()) && !isAncesterFunction(variable))
                    checkForPOUExternalVariable(variable);
                else if (isAncesterFunction(variable))
                    checkForFuncExternalVariable(variable);
            }
            else
            {
                // Cleared for the same reason as in the loop above, because isParentOfInterest may
                // set it.
                _isInOrdinaryVarSection1A = false;
                if (isParentOfInterest(variable.parent()) && !isAncesterFunction(variable))
                    checkForPOUExternalVariable1A(variable);
            }
		}
	}
	
	/**
	 * A flag that indicates that the visitor is in a ordinary variable section.
	 */
	private boolean _isInOrdinaryVarSection1A = false;
	
    //returns true for step1, if the variable section is a tempvar, externalvar, outputvar, if !step1 also inputvar, IOVar and Ordinary var
    //for an ordinary section (!step1) the ordinary section flag is set as well
    private boolean isParentOfInterest(Node parent)
    {
        // Has a side effect: for an ordinary section outside step1 it sets
        // _isInOrdinaryVarSection1A. Callers must reset the flag beforehand.
        if (parent instanceof ATempVariables)
            return true;
        else if (parent instanceof AExternalVariables)
            return true;
        else if (parent instanceof AOutputVariables)
            return true;
        
        if (!Activator.isStep1())
        {
            if (parent instanceof AInputVariables)
                return true;
            else if (parent instanceof AIOVariables)
                return true;
            else if (parent instanceof AOrdinaryVariables)
            {
            	_isInOrdinaryVarSection1A = true;
                return true;
            }
        }
        
        return false;
    }
	
	/**
	 * Returns the variable declaration section of the given node, if it is a {@link PSection}.
	 * @param currentSection the node to start from
	 * @return the section or null
	 */
	private PSection getSectionAncester(TextNode currentSection)
	{
		PSection rv = null;
		// Returns null when no declaration section is found or when the section found is not a
		// PSection.
		currentSection = Utilities.getVariableDeclSectionParent(currentSection);
		if(currentSection!=null)
		{
			if(currentSection instanceof PSection)
			{
				rv = (PSection) currentSection;
			}
		}
		return rv;
	}
	
	/**
	 * Checks whether the variable declaration section of currentSection is a function section.
	 * @param currentSection the node to start the check
	 * @return true - currentSection is in function pou
	 */
	private boolean isAncesterFunction (TextNode currentSection)
	{
		// False when no enclosing PSection exists, so such variables are treated as non-function
		// variables.
		boolean rv = false;
		PSection s = getSectionAncester(currentSection);
		if(s!=null)
		{
			//check for function section
			if(s instanceof AFunctionVarSection)
				rv = true; 
				
		}
		return rv;
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node)
	{
		if(node.getExternalVariable()!=null)
			for(PExternalVariable var: node.getExternalVariable())
			{
				// In step1 both checks below are called unconditionally. Their isAncesterFunction
				// guards are opposite, so at most one can set an error, and each still clears its
				// own stale code.
				checkForProgramInstanceExternalVariable(var);
				if (Activator.isStep1()) //step1
                {
					checkForPOUExternalVariable(var);
					checkForFuncExternalVariable(var);
                }
                else
                    checkForPOUExternalVariable1A(var);
			}
	}
	
	private void checkForPOUExternalVariable(PExternalVariable currentExtVar) 
	{
		// Removed before the guard, so the error also disappears when the variable moves into a
		// function or loses its type.
		removeError(currentExtVar, ErrorCodes.VAR_POU_IN_WRONG_VAR);
		if(!isAncesterFunction(currentExtVar) && currentExtVar.getType()!=null)
		{
			_udtResolver.resetValues();
			currentExtVar.getType().recogniseType(_udtResolver);
			// Reports any POU type here, not only function blocks, when the resolver finds both a
			// non-elementary type and a PPou node.
			if(_udtResolver.getNonElementaryType()!=null && 
					_udtResolver.getElementaryIType()!=null &&
					_udtResolver.getElementaryIType().getNode() instanceof PPou)
			{
				_typeNameGetter.reset();
				currentExtVar.apply(_typeNameGetter);
				_typeNameGetter.getVarTypeIdentifier();
				createError(currentExtVar, _typeNameGetter.getVarTypeIdentifier());
			}
		}
	}

    private void checkForFuncExternalVariable(PExternalVariable currentExtVar) 
    {
        removeError(currentExtVar, ErrorCodes.VAR_POU_IN_WRONG_FUNCTION_VAR);
        if (isAncesterFunction(currentExtVar) && currentExtVar.getType() != null)
        {
            _udtResolver.resetValues();
            currentExtVar.getType().recogniseType(_udtResolver);
            if (_udtResolver.getNonElementaryType() != null &&
                    _udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof PPou)
            {
                _typeNameGetter.reset();
                currentExtVar.apply(_typeNameGetter);
                _typeNameGetter.getVarTypeIdentifier();
                createFuncError(currentExtVar, _typeNameGetter.getVarTypeIdentifier());
            }
        }
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
    	// Resets the flag on entering any section, so an ordinary section visited earlier cannot
    	// suppress errors in this one.
    	_isInOrdinaryVarSection1A = false;
    	super.caseAVarSection(node);
    }
    
	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		if(node.getVariable()!=null)
			for(PVariable var:node.getVariable())
			{
				checkForProgramInstanceVariable(var);
                // In step1, input variables receive only the program-instance check.
                if (!Activator.isStep1())
                {
                    checkForPOUVariable1A(var);
                    checkForFuncVariable1A(var);
                }
			}
	}

	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		if (!Activator.isStep1())
        {
            if(node.getVariable()!=null)
                for(PVariable var:node.getVariable())
                {
                    checkForPOUVariable1A(var);
                    checkForFuncVariable1A(var);
                    checkForProgramInstanceVariable(var);
                }
        }
        else
            if (node.getVariable() != null)
	            for (PVariable var : node.getVariable())
	            {
	                checkForFuncVariable(var);
	            	checkForProgramInstanceVariable(var);
	            }
	}
	
	@Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        if (Activator.isStep1()) //step1
        {
            if(node.getVariable()!=null)
	            for(PVariable var: node.getVariable())
	            {
	                checkForPOUVariable(var);
	                checkForFuncVariable(var);
	            	checkForProgramInstanceVariable(var);
	            }
        }
        else
        {
            if(node.getVariable()!=null)
                for(PVariable var: node.getVariable())
                {
                    checkForPOUVariable1A(var);
                    checkForFuncVariable1A(var);
                    checkForProgramInstanceVariable(var);
                }
        }
    }
	
	@Override
    public void caseATempVariables(ATempVariables node)
    {
        if (Activator.isStep1()) //step1
        {
            if(node.getVariable()!=null)
                for(PVariable var: node.getVariable())
                {
                    checkForPOUVariable(var);
                    checkForFuncVariable(var);
                	checkForProgramInstanceVariable(var);
                }
        }
        else
        {
            if(node.getVariable()!=null)
                for(PVariable var: node.getVariable())
                {
                    checkForPOUVariable1A(var);
                    checkForFuncVariable1A(var);
                    checkForProgramInstanceVariable(var);
                }
        }
    }

	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		if(node.getVariable()!=null)
			for(PVariable var:node.getVariable())
			{
				checkForPOUGlobalVariable(var);
				checkForProgramInstanceVariable(var);
			}
	}

    //step1: only function and program instance checks are done for ordinary variables
    //1A: the ordinary section flag suppresses the wrong section error for function blocks
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        if (!Activator.isStep1())
        {
            if (node.getVariable() != null)
                for (PVariable var : node.getVariable())
                {
                	// Set for each variable because the 1A check reads it to skip the
                	// wrong-section error for function blocks in ordinary sections.
                	_isInOrdinaryVarSection1A = true;
                    checkForPOUVariable1A(var);
                    checkForFuncVariable1A(var);
                    checkForProgramInstanceVariable(var);
                }
            // Cleared after the loop, and also when the list is null, so sections visited later
            // are not suppressed.
            _isInOrdinaryVarSection1A = false;
        }
        else
            if (node.getVariable() != null)
	            for (PVariable var : node.getVariable())
	            {
	                checkForFuncVariable(var);
	            	checkForProgramInstanceVariable(var);
	            }
    }

	/**
	 * Checks a variable outside a function section for a type that resolves to a {@link PPou}.
	 * @param variable the current variable to check 
	 */
	private void checkForPOUVariable(PVariable variable)
	{
		// Both codes are removed because a variable may have been flagged under the other step's
		// rule earlier.
		removeError(variable, ErrorCodes.VAR_POU_IN_WRONG_VAR);
        removeError(variable, ErrorCodes.VAR_FB_IN_WRONG_VAR_1A);
		if(!isAncesterFunction(variable) && variable.getType()!=null)
		{
			_udtResolver.resetValues();
			variable.getType().recogniseType(_udtResolver);
            // Here the error depends only on the elementary IType node being a PPou; the
            // non-elementary type is not consulted.
            if (_udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof PPou)
			{
				_typeNameGetter.reset();
				variable.apply(_typeNameGetter);
				_typeNameGetter.getVarTypeIdentifier();
				createError(variable, _typeNameGetter.getVarTypeIdentifier());	 
			}			
		}
	}

    private void checkForFuncVariable(PVariable variable)
    {
        removeError(variable, ErrorCodes.VAR_POU_IN_WRONG_FUNCTION_VAR);
        if (isAncesterFunction(variable) && variable.getType() != null)
        {
            _udtResolver.resetValues();
            variable.getType().recogniseType(_udtResolver);
            if (_udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof PPou)
            {
                _typeNameGetter.reset();
                variable.apply(_typeNameGetter);
                _typeNameGetter.getVarTypeIdentifier();
                createFuncError(variable, _typeNameGetter.getVarTypeIdentifier());
            }
        }
    }

	/**
	 * Checks a global variable for a type that resolves to a {@link AFunctionblockPou}
	 * or to a {@link AProgramPou}.
	 * @param currentVar the current variable to check 
	 */
	private void checkForPOUGlobalVariable(PVariable currentVar)
	{
		// Only function block instances produce this error. A global program instance is passed to
		// the program-instance check instead.
		removeError(currentVar, ErrorCodes.VAR_FB_IN_WRONG_GLOBAL_VAR);
		if(currentVar.getType()!=null)
		{
			_udtResolver.resetValues();
			currentVar.getType().recogniseType(_udtResolver);
			if(_udtResolver.getElementaryIType()!=null && _udtResolver.getElementaryIType() != null)
			{
				if(_udtResolver.getElementaryIType().getNode() instanceof AFunctionblockPou)
				{
					_typeNameGetter.reset();
					currentVar.apply(_typeNameGetter);
					_typeNameGetter.getVarTypeIdentifier();
					createGlobalError(currentVar, _typeNameGetter.getVarTypeIdentifier());	 
				}
				else if(_udtResolver.getElementaryIType().getNode() instanceof AProgramPou)
					checkForProgramInstanceVariable(currentVar);
			}
		}
	}

	/**
	 * Type declarations are not traversed, so variables inside them are never checked by this
	 * setter.
	 */
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		//Do nothing
		return;
	}
	
	/**
	 * Code bodies are not traversed; only declarations are checked.
	 */
	@Override
	public void caseACodeSection (ACodeSection node)
	{
		//Do nothing
		return;
	}
	
	/**
	 * Creates a instance of type {@link TextError} with errorcode
	 * {@link ErrorCodes#VAR_POU_IN_WRONG_VAR} and adds it to the given node.
	 * @param currentNode the node to add the error
	 * @param identifier the type name of the variable
	 */
	private void createError(TextNode currentNode, TTkIdentifier identifier)
	{
		// Parameters are the type name, then the section name only when the section is an
		// AVarSection. Otherwise the list holds one entry.
		List<String> paraList = new ArrayList<String>();
		paraList.add(identifier.getText());
		TextNode varsection = Utilities.getVariableDeclSectionParent(currentNode);
		if(varsection instanceof AVarSection)
		{
			AVarSection vs = (AVarSection) varsection;
			paraList.add(vs.getName().getText());
		}
		// The error is positioned at the type identifier, not at the variable name.
		TextPosition pos = Utilities.createTextPositionFromNode(identifier);
		currentNode.addError(new TextError(ErrorCodes.VAR_POU_IN_WRONG_VAR,paraList,pos));
	}
	
	private void createFuncError(TextNode currentNode, TTkIdentifier identifier)
    {
        List<String> paraList = new ArrayList<String>();
        paraList.add(identifier.getText());
        TextNode varsection = Utilities.getVariableDeclSectionParent(currentNode);
        // The section name is added only for a function section. Otherwise the message receives
        // only the type name.
        if (varsection instanceof AFunctionVarSection)
        {
            AFunctionVarSection vs = (AFunctionVarSection) varsection;
            paraList.add(vs.getName().getText());
        }
        TextPosition pos = Utilities.createTextPositionFromNode(identifier);
        currentNode.addError(new TextError(ErrorCodes.VAR_POU_IN_WRONG_FUNCTION_VAR, paraList, pos));
    }
	
	/**
	 * Creates a instance of type {@link TextError} with errorcode
	 * {@link ErrorCodes#VAR_FB_IN_WRONG_GLOBAL_VAR} and adds it to the given node.
	 * @param currentNode the node to add the error
	 * @param identifier the type name of the variable
	 */
	private void createGlobalError(TextNode currentNode, TTkIdentifier identifier)
	{
		// Global errors carry only the type name, with no section name.
		List<String> paraList = new ArrayList<String>();
		paraList.add(identifier.getText());
		TextPosition pos = Utilities.createTextPositionFromNode(identifier);
		currentNode.addError(new TextError(ErrorCodes.VAR_FB_IN_WRONG_GLOBAL_VAR,paraList,pos));
	}
	
    /**
     * Sets error {@link ErrorCodes#VAR_PROG_INSTANTIATED} at an external variable, if this variable is an instance
     * of a program.
     *
     * @param extvar the external variable to check
     */
    private void checkForProgramInstanceExternalVariable(PExternalVariable extvar)
    {
		// Removed even when the type is null, so a cleared type also clears the error.
		removeError(extvar, ErrorCodes.VAR_PROG_INSTANTIATED);
		if(extvar.getType()!=null)
		{
			checkProgInstance(extvar,extvar.getType());
		}
    }
    
    /**
     * Sets error {@link ErrorCodes#VAR_PROG_INSTANTIATED} at an variable, if this variable is an instance
     * of a program.
     *
     * @param var the variable to check
     */
    private void checkForProgramInstanceVariable(PVariable var)
    {
        removeError(var, ErrorCodes.VAR_PROG_INSTANTIATED);
        if(var.getType()!=null)
        {
        	checkProgInstance(var,var.getType());
        }
    }
    
    /**
     * Shared by plain and external variables. Both a non-elementary type and an AProgramPou node
     * are required.
     */
    private void checkProgInstance(TextNode currentVar,IType type)
    {
    	_udtResolver.resetValues();
    	type.recogniseType(_udtResolver);
		if(_udtResolver.getElementaryIType()!=null && _udtResolver.getNonElementaryType() != null
				&& _udtResolver.getElementaryIType().getNode() instanceof AProgramPou)
		{
			_typeNameGetter.reset();
			currentVar.apply(_typeNameGetter);
			_typeNameGetter.getVarTypeIdentifier();
			createProgInstanceError(currentVar, _typeNameGetter.getVarTypeIdentifier());
		}
    }
    
    /**
	 * Creates a instance of type {@link TextError} with errorcode
	 * {@link ErrorCodes#VAR_PROG_INSTANTIATED} and adds it to the given node.
	 * @param currentNode the node to add the error
	 * @param identifier the type name of the variable
	 */
	private void createProgInstanceError(TextNode currentNode, TTkIdentifier identifier)
	{
		List<String> paraList = new ArrayList<String>();
		paraList.add(identifier.getText());
		TextNode varsection = Utilities.getVariableDeclSectionParent(currentNode);
		if(varsection instanceof AVarSection)
		{
			AVarSection vs = (AVarSection) varsection;
			paraList.add(vs.getName().getText());
		}
		TextPosition pos = Utilities.createTextPositionFromNode(identifier);
		currentNode.addError(new TextError(ErrorCodes.VAR_PROG_INSTANTIATED,paraList,pos));
	}
	
	   /**
     * Checks a variable in a function section for a type that resolves to a {@link AFunctionblockPou}.
     *
     * @param variable the current variable to check
     */
    private void checkForFuncVariable1A(PVariable variable)
    {
        removeError(variable, ErrorCodes.VAR_FB_IN_FUNCTION);
        // Applies to every section inside a function, including inputs, because
        // caseAInputVariables calls it in 1A.
        if (isAncesterFunction(variable) && variable.getType() != null)
        {
            _udtResolver.resetValues();
            variable.getType().recogniseType(_udtResolver);
            if (_udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof AFunctionblockPou)
            {
                _typeNameGetter.reset();
                variable.apply(_typeNameGetter);
                _typeNameGetter.getVarTypeIdentifier();
                createFuncError1A(variable, _typeNameGetter.getVarTypeIdentifier());
            }
        }
    }

    /**
     * Creates a instance of type {@link TextError} with errorcode
     * {@link ErrorCodes#VAR_FB_IN_FUNCTION} and adds it to the given node.
     *
     * @param currentNode the node to add the error
     * @param identifier  the type name of the variable
     */
    private void createFuncError1A(TextNode currentNode, TTkIdentifier identifier)
    {
        List<String> paraList = new ArrayList<String>();
        paraList.add(identifier.getText());
        TextNode varsection = Utilities.getVariableDeclSectionParent(currentNode);
        if (varsection instanceof AFunctionVarSection)
        {
            AFunctionVarSection vs = (AFunctionVarSection) varsection;
            paraList.add(vs.getName().getText());
        }
        TextPosition pos = Utilities.createTextPositionFromNode(identifier);
        currentNode.addError(new TextError(ErrorCodes.VAR_FB_IN_FUNCTION, paraList, pos));
    }

    private void checkForPOUExternalVariable1A(PExternalVariable currentExtVar)
    {
        removeError(currentExtVar, ErrorCodes.VAR_FB_IN_WRONG_VAR_1A);
        // External variables never set the ordinary-section flag, so no flag test is made here.
        if (!isAncesterFunction(currentExtVar) && currentExtVar.getType() != null)
        {
            _udtResolver.resetValues();
            currentExtVar.getType().recogniseType(_udtResolver);
            if (_udtResolver.getElementaryIType() != null &&
                    _udtResolver.getNonElementaryType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof AFunctionblockPou)
            {
                _typeNameGetter.reset();
                currentExtVar.apply(_typeNameGetter);
                _typeNameGetter.getVarTypeIdentifier();
                createError1A(currentExtVar, _typeNameGetter.getVarTypeIdentifier());
            }
        }
    }

    /**
     * Checks the variable for instance of type {@link AFunctionblockPou} in the variable declaration.
     * Only used for 1A; variables in ordinary sections and function sections are skipped.
     *
     * @param variable the current variable to check
     */
    private void checkForPOUVariable1A(PVariable variable)
    {
        removeError(variable, ErrorCodes.VAR_FB_IN_WRONG_VAR_1A);
        // A true flag means the variable is in an ordinary section, where function block instances
        // are allowed in 1A.
        if (!_isInOrdinaryVarSection1A && !isAncesterFunction(variable) && variable.getType() != null)
        {
            _udtResolver.resetValues();
            variable.getType().recogniseType(_udtResolver);
            if (_udtResolver.getElementaryIType() != null &&
                    _udtResolver.getNonElementaryType() != null &&
                    _udtResolver.getElementaryIType().getNode() instanceof AFunctionblockPou)
            {
                _typeNameGetter.reset();
                variable.apply(_typeNameGetter);
                _typeNameGetter.getVarTypeIdentifier();
                createError1A(variable, _typeNameGetter.getVarTypeIdentifier());
            }
        }
    }

    /**
     * Creates a instance of type {@link TextError} with errorcode
     * {@link ErrorCodes#VAR_FB_IN_WRONG_VAR_1A} and adds it to the given node.
     *
     * @param currentNode the node to add the error
     * @param identifier  the type name of the variable
     */
    private void createError1A(TextNode currentNode, TTkIdentifier identifier)
    {
        List<String> paraList = new ArrayList<String>();
        paraList.add(identifier.getText());
        TextNode varsection = Utilities.getVariableDeclSectionParent(currentNode);
        if (varsection instanceof AVarSection)
        {
            AVarSection vs = (AVarSection) varsection;
            paraList.add(vs.getName().getText());
        }
        TextPosition pos = Utilities.createTextPositionFromNode(identifier);
        currentNode.addError(new TextError(ErrorCodes.VAR_FB_IN_WRONG_VAR_1A, paraList, pos));
    }
}
