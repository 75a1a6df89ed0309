/*
 * Checks variable references in code. A plain reference gets VAR_NOT_DEFINED when it links to no
 * variable, external variable, enumerated value or struct element. A reference used as a function
 * block instance gets a language-specific error when it is undeclared or not of function block
 * type. This covers ST invocations, IL CAL/CALC/CALCN and LD CAL nodes. The incremental path
 * reapplies the visitor to each changed reference, or to its enclosing call so the block-name
 * check reruns too. The shared _udr resolver is reset before each type recognition and after each
 * iteration.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.LinkedList;

/**@desc a check that variables used in code
 * have corresponding declarations
 *
 */
public class VarUsedButNotDeclared extends ErrorSetter{
	/**
	 * The resolver is reused for every type check and carries the last recognised aggregate type
	 * name between calls.
	 */
	private UserDefinedResolver _udr;
	
	@Override
	public void setErrorsFromCollection() {
		// The changed references are copied to an array before iterating, since applying the
		// visitor adds and removes errors.
		PVariableReference [] arr = this._astCtrler.getDecorationManager().getChangedVarRefs().toArray(new PVariableReference[0]);
		for(PVariableReference p : arr)
		{
			//if the node being traversed is within a call, choose the parent
			TextNode parent = Utilities.getContainingPOUCall(p);
			if(parent != null){
				parent.apply(this);
			}
			else{
				p.apply(this);
			}
		}
	}
	
	public VarUsedButNotDeclared(AstController ast){
		super(ast);
		// One resolver serves the whole setter and is built from the same controller.
		this._udr = new UserDefinedResolver(ast);
	}
	
	@Override
	protected void postIterate() {
		super.postIterate();
		// The reset after each iteration keeps a type name from one pass from leaking into the
		// next.
		this._udr.resetValues();
		return;
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		return;
	}

	/**
	 * The error is cleared when any of the four links (variable, external variable, enumerated
	 * value, struct element) is set, and reported otherwise. Children are not visited.
	 */
	public void caseAVariableReference(AVariableReference v)
    {
    	//no checking for FBs. They are dealt with 
		//differently
    	//(see case for functionblockinvocationstatement below)
		if((v.getVariable() != null && (v.getVariable() != null
				|| Utilities.getContainingElem(v.getVariable()) == Utilities.getContainingElem(v)))
				|| v.getExternalVariable() !=null || v.getEnumeratedValueRef() != null
				|| v.getStructElemRef() != null){
			this.removeError(v, ErrorCodes.VAR_NOT_DEFINED);
		}
		else {
			this.createUndefinedLocalVarError(v);
		}
    }
    
   
    public void caseAFbInvocationStatement(AFbInvocationStatement n)
    {
    	// In ST the name is checked as a function block, then each parameter assignment is visited
    	// so references inside it are checked as plain variables.
    	this.checkFBDeclared((AVariableReference)n.getFbName(), ParserType.ST);
    	LinkedList<PParamAssignment> l = n.getParameters();
		if(l != null)
		for(PParamAssignment i : l)
		{
			i.apply(this);
		}
    }
    
    
    /**
     * All three function block error codes are removed whatever the language, so an error left by
     * another path is cleared. A null name ends the check with no error. The block must be a
     * user-defined local or external variable whose type resolves to FUNCTION_BLOCK. A local with
     * a null type is accepted. If both links are set, both are checked, and each failure adds an
     * error.
     */
    private void checkFBDeclared(AVariableReference v, ParserType p)
    {
        //in case error was created on invocation fb, remove it
    	this.removeError(v, ErrorCodes.VAR_NOT_DEFINED_FB);
    	this.removeError(v, ErrorCodes.VAR_NOT_DEFINED_FB_STL);
    	this.removeError(v, ErrorCodes.VAR_NOT_DEFINED_FB_LD);
         
        if(v.getName() != null)
        {
        	//throw error if no definition exists
        	if(v.getVariable() == null && v.getExternalVariable() == null)
        	{
        		this.createFBUndefinedError(v, p);
        	}
        	else
        	{
        		if(v.getVariable() != null)
	    		{
	    			if(!(v.getVariable() instanceof AUserDefinedVariable))
	    			{
	    				this.createFBUndefinedError(v, p);
	    			}
	    			else
	    			{
	    				//throw error if type was primitive and not fb
	    				if(v.getVariable().getType() != null)
	    				{
	    					// The resolver is reset so that a name from an earlier recognition is
	    					// not compared.
	    					this._udr.resetValues();
	    					v.getVariable().getType().recogniseType(this._udr);
	    					// A nonzero compareTo means the resolved aggregate name differs from
	    					// FUNCTION_BLOCK, for example a structure type.
	    					if(this._udr.getAggregateTypeName().compareTo(CompositeTypeConstants.FUNCTION_BLOCK) != 0)
	    					{
	    						this.createFBUndefinedError(v, p);
	    					}
	    				}
	    			}
	    				
	    		}
        		if(v.getExternalVariable() != null)
        		{
        			// An external variable that is not user-defined and has a type is a primitive,
        			// so it cannot be a block.
        			if(!(v.getExternalVariable() instanceof AUserDefinedExternalVariable))
        			{
        				//throw error if extern has primitive decl. Will be !=null
        				if(v.getExternalVariable().getType() != null)
        				{
        					this.createFBUndefinedError(v, p);
        				}
        			}
        			else
        			{
        				if(v.getExternalVariable().getType() != null)
        			{
        					this._udr.resetValues();
	    					v.getExternalVariable().getType().recogniseType(this._udr);
	    					if(this._udr.getAggregateTypeName().compareTo(CompositeTypeConstants.FUNCTION_BLOCK) != 0)
	    					{
        						this.createFBUndefinedError(v, p);
        					}
        				}
        			}
        		}
        	}
        }
    	
         return;
    }
    
    private void createFBUndefinedError(AVariableReference vref, ParserType p)
    {
    	 ArrayList<String> labels = new ArrayList<String>();
	    labels.add(vref.getName().getText());
	    TextPosition position = Utilities.createTextPositionFromNode(vref.getName());
	    // IL maps to VAR_NOT_DEFINED_FB, ST to VAR_NOT_DEFINED_FB_STL, and LD to
	    // VAR_NOT_DEFINED_FB_LD. Any other parser type adds no error.
	    switch(p)
	    {
		    case IL:
		    	vref.addError(new TextError(ErrorCodes.VAR_NOT_DEFINED_FB,labels,position));
		    	break;
		    case ST:
		    	vref.addError(new TextError(ErrorCodes.VAR_NOT_DEFINED_FB_STL,labels,position));
		    	break;
		    case LD:
		    	// Ladder errors carry the id of the nearest enclosing idable LD node instead of a
		    	// text position.
		    	PIdable py = Utilities.ReverseUpToPIdableLDNode(vref);
		    	vref.addError(new IdableTextError(ErrorCodes.VAR_NOT_DEFINED_FB_LD,
		    			labels, py.getNodeId().getText()));
		    	break;
	    }
    }
    
    /**
     * CALC is handled like CAL: the block name is checked as IL, then the parameters are visited.
     */
    public void caseACalcIlOperation(ACalcIlOperation n)
    {
	    	this.checkFBDeclared((AVariableReference)n.getFbName(), ParserType.IL);
	    	LinkedList<PIlParam> l = n.getIlParam();
			if(l != null)
			for(PIlParam i : l)
			{
				i.apply(this);
			}
        
    }
    
    /**
     * CALCN follows the same steps as CALC and CAL.
     */
    public void caseACalcnIlOperation(ACalcnIlOperation n)
    {
	    	this.checkFBDeclared((AVariableReference)n.getFbName(), ParserType.IL);
	    	
	    	LinkedList<PIlParam> l = n.getIlParam();
			if(l != null)
			for(PIlParam i : l)
			{
				i.apply(this);
			}        
    }
    
    /**
     * Visiting each IL parameter lets caseAVariableReference check the references it contains.
     */
    public void caseACalIlOperation(ACalIlOperation n)
    {
	    	this.checkFBDeclared((AVariableReference)n.getFbName(), ParserType.IL);
	        
	    	LinkedList<PIlParam> l = n.getIlParam();
	    	if(l != null)
			for(PIlParam i : l)
			{
				i.apply(this);
			}
        
    }
    
    /**
     * The check runs only when the operand is an idable wrapping a variable operand whose
     * reference is an AVariableReference. Other shapes are not checked, and children are not
     * visited.
     */
    public void caseACalLDNode(ACalLDNode node)
    {
    	if(node.getVarref() instanceof AOperandIdable)
    	{
    		AOperandIdable operand = (AOperandIdable)node.getVarref();
    		if(operand.getOperand() instanceof AVariableOperand)
    		{
    			AVariableOperand varOperand = (AVariableOperand)operand.getOperand();
    			PVariableReference p = varOperand.getVariableReference();
    			if(p instanceof AVariableReference)
    				this.checkFBDeclared((AVariableReference)p, ParserType.LD);
    		}
    	}
    }
    
   
    
    private void createUndefinedLocalVarError(AVariableReference v)
    {
    	ArrayList<String> labels = new ArrayList<String>();
	    labels.add(v.getName().getText());
	    
	    // Graphical languages locate the error by the id of the enclosing node, while text
	    // languages use the position of the name token.
	    if(Utilities.isGraphLanguage(v))
	    {
	    	PIdable py = Utilities.ReverseUpToPIdableLDNode(v);
	    	v.addError(new IdableTextError(ErrorCodes.VAR_NOT_DEFINED, labels,
	    			py.getNodeId().getText()));
	    }
	    else
	    {
	    	TextPosition position = Utilities.createTextPositionFromNode(v.getName());
	    	v.addError(new TextError(ErrorCodes.VAR_NOT_DEFINED,labels,position));
	    }
    }
	
}
