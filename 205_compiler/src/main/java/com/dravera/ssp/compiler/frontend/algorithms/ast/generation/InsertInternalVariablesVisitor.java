/*
 * Adds compiler-generated variables to symbol tables during an AST walk: two BOOL memory variables
 * for each edge-triggered variable, one accumulator per parenthesis nesting depth of instruction
 * lists, a return-value variable in each function's own table, and one internal variable per
 * distinct name of a called function that is not flagged inline. Most additions go to the table
 * from the most recently entered SymbolTable node. nestingLevel rises on entering and falls on
 * leaving each instruction list, so begin and end calls must pair up.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

import java.util.List;

/**
 * This visitor looks for FunctionCalls in the AST
 * to declare a new internal variable and then inserts
 * the new variable in the appropriate Symbol table
 * 
 *
 */
public class InsertInternalVariablesVisitor extends StateControlledVisitor 
{
    /**
     * Set by actOnSymbolTableBegin and used by the variable, instruction-list and call handlers,
     * so a SymbolTable node must be visited before any of them run.
     */
    private ISymbolTable symbolTable = null;
    /**
     * Holds the six characters "__accu"; actOnInstructionListBegin keeps those six and appends the
     * current nesting level to form each accumulator name.
     */
    private static String accuPrefix = "__accu";
    /**
     * A value of -1 means outside any instruction list; the first list entered brings it to 0.
     */
    private int nestingLevel = -1;

    @Override
    public void actOnSymbolTableBegin(SymbolTable node)
    {
        // Later additions go to this table until another SymbolTable node is entered.
        this.symbolTable = node;
    }

    
    /**
	 * Behaviour_Specification for actOnVariable
	 * 
	 * @param node to be visited
	 * 
	 * This visitor will create new EDGE_TRIGGEREDMemory Variables
	 */	
    @Override
    public void actOnVariableBegin(Variable node)
    {
    	// Only edge-triggered variables get helpers: for a variable named START this adds __mSTART
    	// and __qSTART, both BOOL and both with START's storage class.
    	if ( node.getEdgeClass() != EdgeClassEnum.NONE ) {
    		String varName1 = "__m" + node.getName();
        	Variable internalMemVar1 = new Variable(varName1);

    		TypeReference helpType = new TypeReference (TypeEnumeration.BOOL.getTypeName());
    		// The reference is bound to the internal BOOL type right away, not just named.
    		helpType.setReferencedType(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
    		internalMemVar1.setDeclaredType(helpType);
    		internalMemVar1.setStorageClass(node.getStorageClass());
    		symbolTable.add(internalMemVar1);

    		String varName2 = "__q" + node.getName();
        	Variable internalMemVar2 = new Variable(varName2);

    		TypeReference helpType2 = new TypeReference (TypeEnumeration.BOOL.getTypeName());
    		helpType2.setReferencedType(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
    		internalMemVar2.setDeclaredType(helpType2);
    		internalMemVar2.setStorageClass(node.getStorageClass());
    		symbolTable.add(internalMemVar2);
    	}
    }
    
    
    
    /**
     * Method_Specification for actOnInstructionListBegin
     * 
     * @param node the instruction list being entered
     * 
     * Parentheses will require accumulators. Since parentheses can be
     * nested, each non-empty instruction list increases the nesting level
     * and declares an accumulator for that level if it does not exist yet.
     * 
     */
    @Override
    public void actOnInstructionListBegin(InstructionList node)
    {
    	// Empty lists declare nothing but still raise the level in the else branch, so the
    	// decrement in actOnInstructionListEnd stays balanced.
    	if (!(node.getContainedStatements().isEmpty()))
        {
            nestingLevel++;
            // Level 9 and deeper is reported as an error, but processing goes on and the
            // accumulator is still declared.
            if (nestingLevel >= 9) 
            {
            	String error2 = "There are too many levels of parenthesis";
                error(node, EProblemType.INTERNAL_ERROR, error2);
            }
            
            // Keeps the fixed "__accu" and appends the level: level 0 gives __accu0, a list nested
            // one deeper gives __accu1, and level 10 would give __accu10.
            accuPrefix = accuPrefix.substring(0,6) + nestingLevel;
            
            // Each level's accumulator is declared once per table, so sibling lists at the same
            // depth share it.
            if ( symbolTable.lookup(accuPrefix) == null )
            {
            	AccuVariable newVar = new AccuVariable(accuPrefix);
            	
            	TypeReference helpType = new TypeReference (TypeEnumeration.ACCUMULATOR.getTypeName());
        		helpType.setReferencedType(InternalTypes.lookupType(TypeEnumeration.ACCUMULATOR.getTypeName()));        		
        		newVar.setDeclaredType(helpType);
            	
            	symbolTable.add(newVar);
            }
        }
        else
        {
            nestingLevel++;
        }
    }

    
    /**
     * Method_Specification for actOnInstructionListEnd
     * 
     * @param node
     *            the instruction list being left
     * 
     * Decreases the parenthesis nesting level.
     * 
     */
    @Override
    public void actOnInstructionListEnd(InstructionList node)
    {
        nestingLevel--;        
    }

    /**
     * Method_Specification for actOnFunction
     * 
     * @param node
     *            the function to be visited
     * 
     *            These visitor methods will cause the function return value to be entered into the
     *            function symbolTable
     * 
     */
    @Override
    public void actOnIec61131FunctionBegin(Iec61131Function node)
    {
        // The return value goes into the function's own table, not into the table last stored in
        // symbolTable.
        SymbolTable table = node.getSymbolTable();
        // Named after the function, marked as its implicit return value, stored in RAM, with the
        // function's declared return type reference.
        Variable ident = new Variable( node.getPouName() );
        ident.setSymbolClass( SymbolClassEnum.RETURN_VALUE );
        ident.setStorageClass(StorageClassEnum.RAM);
        ident.setImplicit(true);    
        
        TypeReference helpType = node.getTypeReference();
	        
        ident.setDeclaredType( helpType );
        table.add( ident );

    }

    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression node)
    {
        // Calls whose isInline flag is set are skipped and get no variable.
        if ( !node.isInline() )
        {
            declareFunctionVariable( node.getReferencedFunction() );
        }
    }

    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node)
    {
        if ( !node.isInline() )
        {
            declareFunctionVariable( node.getReferencedFunction() );
        }
    }

    private void declareFunctionVariable(FunctionReference fr)
    {
        // If either getter throws, the exception is reported and the name or type stays null.
        String name = null;
        String typeName = null;
        try
        {
            name = fr.getName();
            typeName = fr.getTypeName();
        }
        catch ( InternalCompilerException e )
        {
            e.printStackTrace();
            reportException(e, fr);
        }
        List<?> id = symbolTable.lookup( name );
        // A name already in the table gets no second variable, so repeated calls to the same
        // function share one InternalVariable; an empty lookup result counts as absent.
        if ( id == null || id.size() == 0 )
        {
            InternalVariable var = new InternalVariable(name);
            // The type is given by name only; unlike the edge helpers, no referenced type is bound
            // here.
            final TypeReference tp1 = new TypeReference( typeName);
            var.setDeclaredType(tp1);
            symbolTable.add(var);
        }
    }
}
