package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Visitor that goes through a statement in a POU and uncovers the POU that is being called from
 * this statement.
 */
public class PouFromCallGetter extends AnalysisAdapter
{
    /**
     * Function calls set _pou directly. Function block calls only store the instance type in
     * _pouType, which getPou() resolves to a POU later. Being an AnalysisAdapter, only the node
     * the visitor is applied to is handled, not its children.
     */
    private PElem _pou = null;
    private IType _pouType = null;
    private UserDefinedResolver _udtr;
    
    /**
     * Gets the POU that has been called from a statement.
     * @return the POU that has been called from a statement if the current statement consists of a function, or function block call, 
     * or <code>null</code> otherwise.
     */
    public PElem getPou()
    {
        // A stored type takes precedence over _pou. If both are set, an unresolvable type yields
        // null even when _pou holds a function.
        if(_pouType != null)
        {
            // The resolver is built once, from the AST controller of the first type seen, and is
            // reused for all later calls. reset() does not discard it.
            if(_udtr == null && _pouType.getNode() != null)
            {
                AstController ac = (AstController)_pouType.getNode().getAstControllerFor();
                _udtr = new UserDefinedResolver(ac);
            }
            
            if(_udtr != null)
            {
                // Clears results from the previous resolution so an earlier aggregate type cannot
                // be returned for this one.
                _udtr.resetValues();
                _pouType.recogniseType(_udtr);
                
                // Only an aggregate type whose node is a POU counts. Any other resolved type makes
                // getPou() return null.
                if(_udtr.getAggregateType() != null && ((Object)_udtr.getAggregateType().getNode() instanceof PPou))
                {
                    // The POU node's parent is returned, matching the function branches, which
                    // also return the parent of the definition.
                    return (PElem)_udtr.getAggregateType().getNode().parent();
                }
            }
            
            return null;
        }
        
        return _pou;
    }
	
	/**
	 * Takes the type of the called instance. If any link in the chain is null, the previously
	 * stored type is left unchanged.
	 */
	private void takeTypeOf(PVariableReference fbName)
	{
	    if(fbName != null && fbName.getVariable() != null && fbName.getVariable().getType() != null)
	    {
	        _pouType = fbName.getVariable().getType();
	    }
	}
	
    /**
     * Visit CALC operation.
     */
	public void caseACalcIlOperation(ACalcIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
     * Visit CALCN operation.
     */
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
     * Visit CAL operation.
     */
	public void caseACalIlOperation(ACalIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
     * Visit non-formal CALC operation.
     */
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
     * Visit non-formal CALCN operation.
     */
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
     * Visit non-formal CAL operation.
     */
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
	 * Visit function call operation.
	 */
	public void caseAFunctionIlOperation(AFunctionIlOperation node)
	{
	    if(node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null &&
	       node.getFunctionRef().getFunctionDefinition().parent() != null)
        {
            // The definition's parent must be a PElem, or the cast throws ClassCastException.
            _pou = (PElem)node.getFunctionRef().getFunctionDefinition().parent();
        }
	}
	
	/**
	 * Visit function call operation.
	 */
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
	    if(node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null &&
	       node.getFunctionRef().getFunctionDefinition().parent() != null)
        {
            _pou = (PElem)node.getFunctionRef().getFunctionDefinition().parent();
        }
	}
	
	/**
	 * Visit function expression
	 */
	public void caseAFunctionExpression(AFunctionExpression node)
	{
	    if(node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null &&
	       node.getFunctionRef().getFunctionDefinition().parent() != null)
        {
            _pou = (PElem)node.getFunctionRef().getFunctionDefinition().parent();
        }
	}
	
	//Visit function block call statement
	public void caseAFbInvocationStatement(AFbInvocationStatement node)
	{
	    takeTypeOf(node.getFbName());
	}
	
	/**
	 * Visit a CAL node in a LD block
	 */
	public void caseACalLDNode(ACalLDNode node)
	{
	    // getTyperef() must be an ATypeRefIdable. A null value passes the cast and fails the first
	    // check, leaving _pouType unchanged.
	    if((ATypeRefIdable)node.getTyperef() != null && 
           ((ATypeRefIdable)node.getTyperef()).getTypeReference() != null &&
	       ((ATypeRefIdable)node.getTyperef()).getTypeReference().getType() != null)
	    {
	        _pouType = ((ATypeRefIdable)node.getTyperef()).getTypeReference().getType();
	    }
	}
	
	/**
	 * Visit a function node in a LD block
	 */
	public void caseAFuncLDNode(AFuncLDNode node)
	{
	    // getIdable() must be an AFuncRefIdable. Here the definition's parent is not null-checked,
	    // so _pou can be set to null.
	    if(((AFuncRefIdable)node.getIdable()).getFunctionRef() != null &&
	       ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition() != null)
	    {
	        _pou = (PElem)((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition().parent();
	    }
	}
	
	/**
	 * Reset the POU getter.
	 */
	public void reset()
	{
	    // Both results are cleared so the next statement starts fresh. The cached resolver in
	    // _udtr is kept.
	    _pou = null;
	    _pouType = null;
	}
}
