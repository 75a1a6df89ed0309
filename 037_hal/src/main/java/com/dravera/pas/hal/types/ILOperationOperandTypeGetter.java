/*
 * Works out the operand type of a single IL operation or expression by visiting it and storing the
 * result in _type. Load, store, arithmetic, logical, comparison, set and reset operations pass the
 * node to one shared OperandTypeGetter and copy its type. Expression nodes supply the type stored
 * on the node itself. Jump, return, call, NOT and function operations set nothing, so _type keeps
 * its earlier value. Call reset() before each apply and read getType() afterward, because nothing
 * else clears the result.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

/**
 * ILOperationOperandTypeGetter returns the operand type of IL expressions and of the
 * load, store, arithmetic, logical, comparison, set and reset operations.
 *
 * @see com.dravera.pas.hal.iec1131parsers.extensions.IType
 */
public class ILOperationOperandTypeGetter extends DepthFirstAdapter
{
	//TODO Extend the ILOperationOperandTypeGetter to get the operand types of other operations

	private IType _type;

	private final boolean _debug = false;

	/**
	 * Passed only to the OperandTypeGetter built in the constructor, so both visitors read types
	 * from the same controller.
	 */
	private final AstController _astController;

    /**
     * Created once in the constructor and reused for every delegated operation node, instead of
     * being built per visit.
     */
    private OperandTypeGetter _opTypeGetter;

	/**
	 * Creates a new ILOperationOperandTypeGetter
	 *
	 * @param astController the controller whose data should be used for the extraction of the types
	 */
	public ILOperationOperandTypeGetter(AstController astController)
	{
		super();
		this._astController = astController;
        this._opTypeGetter = new OperandTypeGetter(_astController);
	}

	/**
	 * Clears only this visitor's result; the shared OperandTypeGetter is not reset by this method.
	 */
	public void reset()
	{
		this._type = null;
	}

	/**
	 * Null after reset() until a handled node is visited. If the visitor is applied to a larger
	 * subtree, the depth-first walk overwrites _type at each handled node, so the last one visited
	 * determines the result.
	 */
	public IType getType()
	{
		return _type;
	}

	private void getTypeFromExpressionOperation(PIlExpression node)
	{
		// Reads the type held by the expression node rather than deriving it from operands; a null
		// there becomes the result.
		this._type = node.getType();
	}

	private void getTypeFromOperation(PIlOperation node)
	{
        // apply runs the getter's matching case for this node; its reported type then replaces
        // _type, even when it is null.
        node.apply(this._opTypeGetter);
        this._type = this._opTypeGetter.getType();
	}

	public void caseALoadIlOperation(ALoadIlOperation node)
	{
		// Like every case in this class, this does not call super, so the walk stops at this node
		// and its children cannot overwrite the result.
		getTypeFromOperation(node);
	}

	public void caseALoadnotIlOperation(ALoadnotIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAStoreIlOperation(AStoreIlOperation node)
	{
		// Store and store-not use the same delegate as loads, so OperandTypeGetter alone decides
		// how the stored operand's type is found.
		getTypeFromOperation(node);
	}

	public void caseAStorenotIlOperation(AStorenotIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAAddIlOperation(AAddIlOperation node)
	{
		// Example: after reset(), applying this visitor to an ADD operation leaves getType() equal
		// to what the OperandTypeGetter reports after visiting that same ADD node; SUB, MOD, DIV
		// and MUL work the same way.
		getTypeFromOperation(node);
	}

	public void caseASubIlOperation(ASubIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAModIlOperation(AModIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseADivIlOperation(ADivIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAMulIlOperation(AMulIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAAndIlOperation(AAndIlOperation node)
	{
		// AND, ANDN, OR, ORN, XOR and XORN all delegate identically; the negated forms get no
		// separate handling here.
		getTypeFromOperation(node);
	}

	public void caseAAndnIlOperation(AAndnIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAOrIlOperation(AOrIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAOrnIlOperation(AOrnIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAXorIlOperation(AXorIlOperation node)
	{
		getTypeFromOperation(node);
	}

	public void caseAXornIlOperation(AXornIlOperation node)
	{
		getTypeFromOperation(node);
	}

	/**
	 * The empty body leaves _type unchanged and stops the walk here, so after reset() getType()
	 * reports null for a formal function call.
	 */
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
        // TODO: to get the return type of the function block
	}

	/**
	 * Same outcome as the formal call: nothing is assigned and no child nodes are visited.
	 */
	public void caseAFunctionIlOperation(AFunctionIlOperation node)
	{
        // TODO: to finalize the functionality for the case AFunctionIlOperation
	}

	public void caseAResetIlOperation(AResetIlOperation node)
	{
		// RESET and SET take the same path as load and store.
		getTypeFromOperation(node);
	}

	public void caseASetIlOperation(ASetIlOperation node)
	{
		getTypeFromOperation(node);
	}

    /**
     * Comparison operations also delegate, so the reported type comes from the OperandTypeGetter;
     * no boolean result type is set here.
     */
    public void caseAGeIlOperation(AGeIlOperation node) {
        getTypeFromOperation(node);
    }
    
    public void caseAGtIlOperation(AGtIlOperation node) {
        getTypeFromOperation(node);
    }
    
    public void caseAEqIlOperation(AEqIlOperation node) {
        getTypeFromOperation(node);
    }
    
    public void caseALeIlOperation(ALeIlOperation node) {
        getTypeFromOperation(node);
    }
    
    public void caseALtIlOperation(ALtIlOperation node) {
        getTypeFromOperation(node);
    }
    
    public void caseANeIlOperation(ANeIlOperation node) {
        getTypeFromOperation(node);
    }

	/**
	 * An empty override also keeps the depth-first walk from reaching any child of the jump node.
	 */
	public void caseAJmpcIlOperation(AJmpcIlOperation node)
	{
		//No operand type is determined for jump operations
	}

	public void caseAJmpIlOperation(AJmpIlOperation node)
	{
		//No operand type is determined for jump operations
	}

	public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		//No operand type is determined for jump operations
	}

	public void caseARetcIlOperation(ARetcIlOperation node)
	{
		//No operand type is determined for return operations
	}

	public void caseARetcnIlOperation(ARetcnIlOperation node)
	{
		//No operand type is determined for return operations
	}

	public void caseANotIlOperation(ANotIlOperation node)
	{
		//No operand type is determined for the NOT operation
	}

	/**
	 * Call variants, formal or non-formal, end the walk at this node and leave _type untouched, so
	 * a value set earlier in the same traversal survives them.
	 */
	public void caseACalIlOperation(ACalIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseACalcIlOperation(ACalcIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		//No operand type is determined for call operations
	}

	public void caseAAddIlExpression(AAddIlExpression node)
	{
		// The expression cases skip OperandTypeGetter entirely and, by not calling super, leave
		// sub-expressions unvisited.
		getTypeFromExpressionOperation(node);
	}

	public void caseASubIlExpression(ASubIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseADivIlExpression(ADivIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAMulIlExpression(AMulIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAModIlExpression(AModIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAAndIlExpression(AAndIlExpression node)
	{
		// Logical expressions, including the negated ANDN, ORN and XORN, are handled exactly like
		// the arithmetic expressions above.
		getTypeFromExpressionOperation(node);
	}

	public void caseAAndnIlExpression(AAndnIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAOrIlExpression(AOrIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAOrnIlExpression(AOrnIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAXorIlExpression(AXorIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

	public void caseAXornIlExpression(AXornIlExpression node)
	{
		getTypeFromExpressionOperation(node);
	}

    public void caseAEqIlExpression(AEqIlExpression node) {
        // Comparison expressions also copy the type stored on the node; the GE, GT, LE, LT and NE
        // cases below follow the same path.
        getTypeFromExpressionOperation(node);
    }
    
    public void caseAGeIlExpression(AGeIlExpression node) {
        getTypeFromExpressionOperation(node);
    }
    
    public void caseAGtIlExpression(AGtIlExpression node) {
        getTypeFromExpressionOperation(node);
    }
    
    public void caseALeIlExpression(ALeIlExpression node) {
        getTypeFromExpressionOperation(node);
    }
    
    public void caseALtIlExpression(ALtIlExpression node) {
        getTypeFromExpressionOperation(node);
    }
    
    public void caseANeIlExpression(ANeIlExpression node) {
        getTypeFromExpressionOperation(node);
    }
}
