/*
 * Walks the parse tree of IL instruction lists and, for most operations, records on the node's
 * execution-flow info the types the accumulator may hold just before that operation, then updates
 * those types as the operation would change the accumulator. Loads take the operand's type, and
 * arithmetic and bitwise operations widen a single known type to a common supertype. Comparisons,
 * S and R make a defined accumulator BOOL, function calls take the function's return type, and CAL
 * forms, labels and bracket starts set the library's undefined accumulator type. A bracketed
 * sub-expression saves a copy of the candidate list on a stack when it opens and restores it when
 * the inner expression node is left; the expression's own type is then combined with the restored
 * accumulator. The list, the stack and the type resolver are instance state shared across the
 * whole walk, so cleanup or fullCleanup has to run before the visitor is reused.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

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
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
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
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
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
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Inspects the body of functions/function blocks etc to
 * determine a list of possible accumulator types (for each
 * instruction).
 */
public class AccumInstructionDecorator extends DepthFirstAdapter
{
    /*
     * For debugging only
     */
	final boolean _debug = false;

    /**
     * Gives access to the library manager, which supplies the undefined accumulator type and the
     * internal types looked up by name; it is also passed to every type getter and to the
     * resolver.
     */
    AstController _astCtrler;
    /**
     * Candidate accumulator types at the current point of the walk. An empty list, left by a
     * failed load, JMP, RET or cleanup, is not the same as a list holding only the undefined type.
     * The widening code acts only when the list has exactly one defined entry.
     */
    ArrayList<IType> _currentAccumTypeList;
	/**
	 * Holds one saved copy of the candidate list for each bracketed sub-expression still open; the
	 * top entry is the list that held when the innermost bracket began.
	 */
	Deque<ArrayList<IType>> _currentAccumStack;

    /*
     * For debugger-tracing only
     */
    PIlInstruction _debugNode;
    
    /**
     * Shared by every resolution step; resetValues is called before each recogniseType so the
     * values from the previous type don't carry over.
     */
    private final UserDefinedResolver _udtresolver;
    
    public AccumInstructionDecorator(AstController astCtrler)
    {
        _currentAccumTypeList = new ArrayList<>();
        _currentAccumStack = new ArrayDeque<ArrayList<IType>>();
        _astCtrler = astCtrler;
        _udtresolver = new UserDefinedResolver(_astCtrler);
        // The list starts as the undefined type, so an instruction recorded before any load sees
        // undefined rather than nothing.
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    /**
     * reset current accumulator type
     */
    private void resetAccumType()
    {
        // Clears the list in place rather than replacing it, so any other holder of this same list
        // object sees it emptied; that is why the push below stores a copy.
        _currentAccumTypeList.clear();
    }
    
    /**
     * For 'pushing' on leading brackets etc (which form a sub-expression
     * in which the accumulator must be maintained but not affected outside
     * of the sub-expression). Saves a copy of the current accumulator types.
     * 
     * @param node 
     */
    public void pushAtStartSubSequence(Node node)
    {
    	// Copies element by element, because pushing the current list itself would let a later
    	// resetAccumType clear the saved state as well.
    	ArrayList<IType> c = new ArrayList<>();
    	
    	for(IType it: _currentAccumTypeList){
    		c.add(it);
    	}
    	
        _currentAccumStack.push(c);
    }
    
    /**
     * Restores the accumulator from the sub-sequence stack, restoring the 
     * current accumulator to that of the last load or chain.
     * 
     * @param node 
     */
    public void popAtEndSubSequence(Node node)
    {
        // Replaces the current list with the saved copy and discards whatever the sub-expression
        // computed. ArrayDeque.pop throws NoSuchElementException when the stack is empty, so each
        // call must match an earlier push.
        this._currentAccumTypeList = this._currentAccumStack.pop();
    }
    
    // -- SPECIFIC CASE STATEMENTS
    
    @Override
    public void caseAIlInstruction(AIlInstruction node)
    {
        super.caseAIlInstruction(node);
    }

    /**
     * Start of a bracketed sub-expression: saves the accumulator and
     * starts the sub-expression with an undefined accumulator.
     */
    public void inAIlExpressionIlOperation(AIlExpressionIlOperation node)
    {
        // This runs before the bracket's children are visited. The matching pop happens in the out
        // method of the expression node beneath it, after its inner instructions have changed the
        // accumulator.
        this.pushAtStartSubSequence(node);
        resetAccumType();  
        // Inside the brackets the accumulator starts undefined. For example, with an INT
        // accumulator before ADD(, the list [INT] is saved and the inner part starts at
        // [undefined].
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    /**
     * The label node itself gets only the undefined type recorded, never the type flowing in from
     * the line above.
     */
    @Override
    /**
     * Resets to UNDEFINED and records this on the label.
     */
    public void caseALabelOpIlOperation(ALabelOpIlOperation node)
    {
        resetAccumType();
        //reset state to UNDEFINEDTYPE
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
        //add this to the accumulator inf
        addCurrentTypeToNode(node); 
    }
    
    @Override
    /**
     * Resets accumulator as undefined for
     * the form of <LABEL> <Instruction>
     */
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        // Clearing the list before super runs means the instruction after the label starts from
        // undefined instead of from the type left by the previous line.
        resetAccumType();
        //reset state to UNDEFINEDTYPE
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
        super.caseALabelledIlInstruction(node);
    }

    @Override
    /**
     * LD
     */
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        // Because this overrides the case method, the operand's children aren't walked by this
        // visitor; a separate getter types the operand instead. LD records nothing on its own
        // node.
        OperandTypeGetter otg = new OperandTypeGetter(_astCtrler);
        node.getOperand().apply(otg);
        resetAccumType();
        IType resultType = otg.getType();    
        // When the operand's type can't be found the list stays empty, not undefined. Arithmetic
        // and comparisons that follow then leave it unchanged, since they need at least one entry.
        if(resultType != null)
        {
            _currentAccumTypeList.add(resultType);
        }
    }

    @Override
    /**
     * LDN
     */
    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        // LDN is typed exactly like LD; the negation doesn't change the type kept here.
        OperandTypeGetter otg = new OperandTypeGetter(_astCtrler);
        node.getOperand().apply(otg);
        resetAccumType();
        IType resultType = otg.getType();    
        if(resultType != null)
        {
            _currentAccumTypeList.add(resultType);
        }
    }

    
    @Override
    /**
     * ST: records the accumulator types without changing them
     */
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        // Storing leaves the accumulator as it was, so the same list goes on to the next
        // instruction.
        addCurrentTypeToNode(node); //only add
    }

    @Override
    /**
     * STN: records the accumulator types without changing them
     */
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        addCurrentTypeToNode(node); //only add
    }
    
    @Override
    /**
     * Addition... 
     */
    public void caseAAddIlOperation(AAddIlOperation node)
    {
        processAnyNumOp(node);
    }
    
    @Override
    /**
     * Subtract... 
     */
    public void caseASubIlOperation(ASubIlOperation node)
    {
        processAnyNumOp(node);
    }

    /**
     * Adds the current accumulator types to the list of possible
     * accumulator types of the given node
     * @param node
     */
    private void addCurrentTypeToNode(PIlOperation node)
    {
        // Types are added, not replaced, so a node keeps anything added to it earlier. With an
        // empty list nothing is added.
        if(_currentAccumTypeList != null) {
            for(IType iec1ty: this._currentAccumTypeList){
                node.getExecutionFlowInfo().addAccumType(iec1ty);
            }
        }
        
        debugAccumTypeForNode(node);
    }

    
    @Override
    /**
     * MOD...
     */
    public void caseAModIlOperation(AModIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    /**
     * Divide
     */
    public void caseADivIlOperation(ADivIlOperation node)
    {
        processAnyNumOp(node);
    }

    @Override
    /**
     * Multiply 
     */
    public void caseAMulIlOperation(AMulIlOperation node)
    {
        processAnyNumOp(node);        
    }
    
    /**
     * Widens the accumulator to the smallest common numeric type of
     * the accumulator and the operand.
     * 
     * @param node
     */
    private void processAnyNumOp(PIlOperation node)
    {
        // Recording happens first, so the node holds the accumulator types from before the
        // operation rather than its result.
        addCurrentTypeToNode(node);
        
        OperandTypeGetter otg = new OperandTypeGetter(_astCtrler);
        // The getter is applied to the whole operation node, and its result is treated as the
        // second operand's type.
        node.apply(otg);
        IType otherType = otg.getType();
        
        if(otherType != null)
        {
            // Widening is tried only when the list has exactly one known type. An empty list,
            // several candidates or the undefined type leave the list as it is, and so does a null
            // operand type.
            if(_currentAccumTypeList.size() == 1 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib()))
            {
                /*
                 * resolve user defined types to their elementary types
                 */
                this._udtresolver.resetValues();
                otherType.recogniseType(this._udtresolver);
                
                // An aggregate operand keeps its declared type; any other user-defined type is
                // replaced by its elementary type before the role checks.
                if(this._udtresolver.getAggregateType() == null){
                    otherType = this._udtresolver.getElementaryIType();
                }
                
                this._udtresolver.resetValues();
                _currentAccumTypeList.get(0).recogniseType(this._udtresolver);
                
                IType accumRepType = null;
                // The accumulator follows the same rule: an aggregate stays as it is, otherwise
                // its elementary type is used.
                if(this._udtresolver.getAggregateType() != null)
                    accumRepType = _currentAccumTypeList.get(0);
                else
                    accumRepType = this._udtresolver.getElementaryIType();
                
                TypeRoleChecker checker = TypeRoleChecker.getInstance();
                // If either side isn't numeric, for example a BOOL accumulator, the list is left
                // unchanged.
                if(checker.isAnyNum(accumRepType) && checker.isAnyNum(otherType))
                {
                    // Example: if the checker names DINT for an INT accumulator and a DINT
                    // operand, the list becomes just the library's DINT type. If it finds no
                    // common type, the list becomes undefined.
                    String iec1ty = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(accumRepType, otherType);
                    resetAccumType();
                    if(iec1ty != null)
                    {
                        IType iitc = this._astCtrler.getLibManager().getTypeFromInternalLibraryByName(iec1ty);
                        _currentAccumTypeList.add(iitc);
                    }
                    else
                        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
                }
            }
        }
    }
    
    @Override
    /**
     * AND
     */
    public void caseAAndIlOperation(AAndIlOperation node)
    {
        processAnyBitOp(node);
    }

    @Override
    /**
     *  ANDN
     */
    public void caseAAndnIlOperation(AAndnIlOperation node)
    {
        processAnyBitOp(node);
    }

    @Override
    /**
     * OR
     */
    public void caseAOrIlOperation(AOrIlOperation node)
    {
        processAnyBitOp(node);
    }

    @Override
    /**
     * ORN 
     */
    public void caseAOrnIlOperation(AOrnIlOperation node)
    {
        processAnyBitOp(node);
    }

    @Override
    /**
     * XOR 
     */
    public void caseAXorIlOperation(AXorIlOperation node)
    {
        processAnyBitOp(node);
    }
    
    @Override
    /**
     * XORN 
     */
    public void caseAXornIlOperation(AXornIlOperation node)
    {
        processAnyBitOp(node);
    }
    
    /**
     * Widens the accumulator to the smallest common bit type of
     * the accumulator and the operand.
     *      
     * @param node
     */
    private void processAnyBitOp(PIlOperation node)
    {
        // Records first and follows the same guards and user-defined type resolution as the
        // numeric path, but checks for bit types.
        addCurrentTypeToNode(node);
        
        OperandTypeGetter otg = new OperandTypeGetter(_astCtrler);
        node.apply(otg);
        IType otherType = otg.getType();
        
        if(otherType != null)
        {
            if(_currentAccumTypeList.size() == 1 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib()))
            {
                
                /*
                 * resolve user defined types to their elementary types
                 */
                this._udtresolver.resetValues();
                otherType.recogniseType(this._udtresolver);
                
                if(this._udtresolver.getAggregateType() == null){
                    otherType = this._udtresolver.getElementaryIType();
                }
                
                this._udtresolver.resetValues();
                _currentAccumTypeList.get(0).recogniseType(this._udtresolver);
                
                IType accumRepType = null;
                if(this._udtresolver.getAggregateType() != null)
                    accumRepType = _currentAccumTypeList.get(0);
                else
                    accumRepType = this._udtresolver.getElementaryIType();
                
                TypeRoleChecker checker = TypeRoleChecker.getInstance();
                
                // A pair that isn't made of two bit types leaves the list as it was.
                if(checker.isAnyBit(accumRepType) && checker.isAnyBit(otherType))
                {
                    // The returned name is looked up in the internal library, and the single
                    // result replaces the list.
                    String iec1ty = TypeRoleChecker.getInstance().getSmallestCommonSuperBitType(accumRepType, otherType);
                    resetAccumType();
                    IType iitc = this._astCtrler.getLibManager().getTypeFromInternalLibraryByName(iec1ty);
                    _currentAccumTypeList.add(iitc);
                }
            }
        }
    }
    
    @Override
    /**
     * Formal function call
     */
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        // Records the incoming types, then replaces them with the function's return type. The list
        // stays empty when the function definition isn't resolved or no return type is found.
        addCurrentTypeToNode(node);
        resetAccumType();
        if(node.getFunctionRef().getFunctionDefinition() != null)
        {
            FuncRetTypeGetter frtg = new FuncRetTypeGetter(_astCtrler, node.getFunctionRef().getFunctionDefinition());
            IType iec1type = frtg.getReturnTypeFromFormalFunctionCall(node);
            if(iec1type != null)
                _currentAccumTypeList.add(iec1type);
        }
    }
    
    @Override
    /**
     * Non-formal function call
     */
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        // Same as the formal call, but the return type is worked out from the non-formal argument
        // form.
        addCurrentTypeToNode(node);
        resetAccumType();
        
        if(node.getFunctionRef().getFunctionDefinition() != null)
        {
            FuncRetTypeGetter frtg = new FuncRetTypeGetter(_astCtrler, node.getFunctionRef().getFunctionDefinition()); 
            if(frtg.getReturnTypeFromNonFormalFunctionCall(node) != null)
                _currentAccumTypeList.add(frtg.getReturnTypeFromNonFormalFunctionCall(node));
        }
    }
    
    
    @Override
    /**
     * Reset
     */
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        // S and R go through the same path as the comparisons, so a defined accumulator becomes
        // BOOL after them.
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }

    @Override
    /**
     * Set
     */
    public void caseASetIlOperation(ASetIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    /**
     * GE
     */
    public void caseAGeIlOperation(AGeIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    public void caseAGtIlOperation(AGtIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    public void caseAEqIlOperation(AEqIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    public void caseALeIlOperation(ALeIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    public void caseALtIlOperation(ALtIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    @Override
    public void caseANeIlOperation(ANeIlOperation node)
    {
        this.setTypeAndSetCurrentBool(node, node.getOperand());
    }
    
    /**
     * Records the accumulator types on the node and, if the accumulator
     * is defined, sets it to BOOL.
     * 
     * @param node
     * @param otherOperand
     */
    private void setTypeAndSetCurrentBool(PIlOperation node, POperand otherOperand)
    {
        addCurrentTypeToNode(node);
        
        // Only a non-empty list without the undefined type is turned into BOOL. For example, [INT]
        // before GT becomes [BOOL], while [undefined] or [] stays as it is.
        if(_currentAccumTypeList.size() > 0 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib()))
        {
            resetAccumType();
            _currentAccumTypeList.add(_astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
        }
    }
            
            
    // jump instructions
    
    @Override
    /**
     * JMPC 
     */
    public void caseAJmpcIlOperation(AJmpcIlOperation node)
    {
        // The conditional jump may fall through, so the accumulator carries on to the next line
        // unchanged.
        addCurrentTypeToNode(node);
    }
    
    @Override
    /**
     * JMP
     */
    public void caseAJmpIlOperation(AJmpIlOperation node)
    {
        addCurrentTypeToNode(node);
        // The list is emptied, not set to undefined. A label that follows will set it to
        // undefined.
        resetAccumType();
    }
    
    
    @Override
    /**
     * JMPCN
     */
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
    {
        // Like JMPC, this only records, and the accumulator carries on to the next line.
        addCurrentTypeToNode(node);
    }
    
    @Override
    /**
     * RETC
     */
    public void caseARetcIlOperation(ARetcIlOperation node)
    {
        // RETC and RETCN only record. When they don't return, the next line sees the same
        // accumulator.
        addCurrentTypeToNode(node);
    }
    
    @Override
    /**
     * RETCN
     */
    public void caseARetcnIlOperation(ARetcnIlOperation node)
    {
        addCurrentTypeToNode(node);
    }
    
    @Override
    /**
     * NOT
     */
    public void caseANotIlOperation(ANotIlOperation node)
    {
        // NOT keeps the accumulator's type, so only recording is needed.
        addCurrentTypeToNode(node);
    }
    
    @Override
    /**
     * CAL
     */
    public void caseACalIlOperation(ACalIlOperation node)
    {
        addCurrentTypeToNode(node);
        // After a function block call the accumulator's type isn't known, so it is set to an
        // undefined accumulator type.
        resetAccumType();
        _currentAccumTypeList.add(new UndefinedAccumulatorType());
    }
    
    @Override
    /**
     * CALC
     */
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        // All CALC, CALCN and non-formal call forms record the incoming types, then set the list
        // to the library's undefined type.
        addCurrentTypeToNode(node);
        resetAccumType();
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    @Override
    /**
     * CALCN
     */
    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        addCurrentTypeToNode(node);
        resetAccumType();
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    @Override
    /**
     * Non-formal CALC
     */
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        addCurrentTypeToNode(node);
        resetAccumType();
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    @Override
    /**
     * Non-formal CALCN
     */
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        addCurrentTypeToNode(node);
        resetAccumType();
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
    
    @Override
    /**
     * Non-formal CAL
     */
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        addCurrentTypeToNode(node);
        resetAccumType();
        _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
    }
      
    /**
     * ADD expression ...(in () brackets)
     */
    public void outAAddIlExpression(AAddIlExpression node)
    {
        // The pop must come first. It brings back the accumulator from before the bracket, which
        // is then combined with the bracketed expression's type.
        this.popAtEndSubSequence(node);    
        this.processAnyNumExpr(node);
    }
    
    /**
     * SUB expression ...(in () brackets)
     */
    public void outASubIlExpression(ASubIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyNumExpr(node);
    }
    
    /**
     * DIV expression ...(in () brackets)
     */
    public void outADivIlExpression(ADivIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyNumExpr(node);
    }
    
    /*
     * MUL expression ...(in () brackets)
     */
    public void outAMulIlExpression(AMulIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyNumExpr(node);
    }
    
    /**
     * MOD expression ...(in () brackets)
     */
    public void outAModIlExpression(AModIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyNumExpr(node);
    }
    
    /**
     * Widens the accumulator to the smallest common numeric type of
     * the accumulator and the bracketed expression.
     * @param node
     */
    private void processAnyNumExpr(PIlExpression node)
    {
        // The types are recorded on the enclosing bracket operation, which must be the
        // expression's parent; otherwise the cast throws ClassCastException.
        addCurrentTypeToNode((AIlExpressionIlOperation)node.parent());
        
        TypeRoleChecker checker = TypeRoleChecker.getInstance();
        // node.getType() is the type already set on the expression node. The accumulator computed
        // inside the brackets was dropped by the pop, so it plays no part here.
        if(this._currentAccumTypeList.size() == 1 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib())
                && node.getType() != null)
        {
            this._udtresolver.resetValues();
            _currentAccumTypeList.get(0).recogniseType(this._udtresolver);
            // Unlike the non-bracketed path, both sides are always reduced to their elementary
            // type, with no special case for aggregates.
            IType accumRepType = this._udtresolver.getElementaryIType();
            
            this._udtresolver.resetValues();
            node.getType().recogniseType(this._udtresolver);
            IType otherRepType = this._udtresolver.getElementaryIType();
            
            if(checker.isAnyNum(accumRepType) && checker.isAnyNum(otherRepType))
            {
                // Example: an INT accumulator before MUL( with an expression typed REAL widens to
                // whatever name the checker returns for that pair, or to undefined if it returns
                // null.
                String iec1ty = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(accumRepType, otherRepType);
                
                resetAccumType();
                if(iec1ty != null)
                {
                    IType iitc = this._astCtrler.getLibManager().getTypeFromInternalLibraryByName(iec1ty);
                    _currentAccumTypeList.add(iitc);
                }
                else{
                    _currentAccumTypeList.add(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib());
                }
            }
            
        }
    }
    
    /**
     * AND 
     */
    public void outAAndIlExpression(AAndIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * ANDN
     */
    public void outAAndnIlExpression(AAndnIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * OR 
     */
    public void outAOrIlExpression(AOrIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * ORN 
     */
    public void outAOrnIlExpression(AOrnIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * XOR 
     */
    public void outAXorIlExpression(AXorIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * XORN 
     */
    public void outAXornIlExpression(AXornIlExpression node)
    {
        this.popAtEndSubSequence(node);
        this.processAnyBitExpr(node);
    }
    
    /**
     * Widens the accumulator to the smallest common bit type of
     * the accumulator and the bracketed expression.
     * @param node
     */
    private void processAnyBitExpr(PIlExpression node)
    {           
        // Records on the parent bracket operation, with the same parent precondition as the
        // numeric case.
        addCurrentTypeToNode((AIlExpressionIlOperation)node.parent());
        TypeRoleChecker checker = TypeRoleChecker.getInstance();
        
        
        if(_currentAccumTypeList.size() == 1 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib())
            && node.getType() != null)
        {
            
            _udtresolver.resetValues();
            _currentAccumTypeList.get(0).recogniseType(this._udtresolver);
            // Only the accumulator is reduced to its elementary type; the expression's own type
            // goes to the bit checks as it is.
            IType accumRepType = this._udtresolver.getElementaryIType();
                        
            // If either side isn't a bit type, the accumulator restored by the pop stays
            // unchanged.
            if(checker.isAnyBit(accumRepType) && checker.isAnyBit(node.getType()))
            {
                String iec1ty = TypeRoleChecker.getInstance().getSmallestCommonSuperBitType(accumRepType, node.getType());
                resetAccumType();

                IType iitc = this._astCtrler.getLibManager().getTypeFromInternalLibraryByName(iec1ty);
                _currentAccumTypeList.add(iitc);
            }
        }
    }
    
    
    /**
     * EQ 
     */
    public void outAEqIlExpression(AEqIlExpression node)
    {
        // Bracketed comparisons restore the outer accumulator, then record it and turn it into
        // BOOL like the plain comparisons.
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);
    }
    
    /**
     * GE 
     */
    public void outAGeIlExpression(AGeIlExpression node)
    {
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);
    }
    
    /**
     * GT 
     */
    public void outAGtIlExpression(AGtIlExpression node)
    {
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);
    }
    
    /**
     * LE 
     */
    public void outALeIlExpression(ALeIlExpression node)
    {
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);
    }
    
    /**
     * LT 
     */
    public void outALtIlExpression(ALtIlExpression node)
    {
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);       
    }
    
    /**
     * NE 
     */
    public void outANeIlExpression(ANeIlExpression node)
    {
        this.popAtEndSubSequence(node);
        setAccumTypeForExpressionBool(node);
    }
    
    /**
     * Records the accumulator types on the enclosing operation and, if the
     * accumulator is defined, sets it to BOOL for a typed expression.
     * 
     * @param node
     */
    private void setAccumTypeForExpressionBool(PIlExpression node)
    {
        addCurrentTypeToNode((AIlExpressionIlOperation)node.parent());
        
        if(_currentAccumTypeList.size() > 0 && !_currentAccumTypeList.contains(_astCtrler.getLibManager().getAccumUndefinedTypeFromLib()))
        {
            resetAccumType();
            
            // A defined accumulator becomes empty when the expression has no type. For example,
            // [INT] followed by an untyped EQ( … ) expression ends as [].
            if(node.getType() != null)
                _currentAccumTypeList.add(_astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
        }
    }
    
    
        
    /**
     * RET - this is within a function/function block/program
     */
    @Override
    public void caseARetIlOperation(ARetIlOperation node)
    {
        // RET clears the list without recording anything on its node.
        this.resetAccumType();
    }
    
    private void debugAccumTypeForNode(PIlOperation node)
    {
    }
    
    /*
     * Call this at end of task
     */
    public void cleanup()
    {
        // After cleanup the list is empty rather than undefined, so the next walk has no type
        // until its first load, label or bracket.
        this.resetAccumType();
        this._currentAccumStack.clear();
    }
    
    
    public void fullCleanup()
    {
    	cleanup();
    	// Also clears the resolver's stored values, so nothing from the last resolution remains.
    	_udtresolver.resetValues();
    	_currentAccumTypeList.clear();
    	
    }
    
}
