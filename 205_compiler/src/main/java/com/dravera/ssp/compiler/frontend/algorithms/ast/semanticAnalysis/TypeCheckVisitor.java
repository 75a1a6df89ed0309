package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CaseBranchLiteralValueVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FollowChainVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BitOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LoadStoreOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 
 * Visitor node implementation based on the visitor design pattern.<br>
 * <h2>Operation:</h2> 
 * This Visitor traverses all objects in the AST tree and checks these for type constraints.<br>
 * <br>
 * <h2>Result:</h2> 
 * The resulting AST tree can be validated to be TYPE compliant.
 * 
 * <h2>Implementation Details:</h2> 
 *  
 * Instructions:<br>
 * =============<br>
 * All S and R instructions have to rely on a BOOL accu state. Load and store operations on non bool values
 * cause a type compatibility error unless implicit casting is allowed.
 */
public class TypeCheckVisitor extends StateControlledVisitor
{

    /**
     * Declared type of the variable, type or structure element now being visited, innermost on
     * top; each type or variable Begin pushes and the matching End removes, so initializer
     * handlers can peek at the type they initialise.
     */
    private final LinkedList<IType> typeStack = new LinkedList<IType>();
    /**
     * Type the expression under the current construct must take; each Begin that pushes is paired
     * with an End that pops, and when the top is null (peek also gives null on an empty list)
     * checkExpressionTypes forces literals to the expression's own result type instead.
     */
    private final LinkedList<IType> expectedTypeStack = new LinkedList<IType>();
    /**
     * Pending replacement nodes from ForceLiteralTypeVisitor, one per checked expression and null
     * when nothing is replaced; consumed by replaceWithPendingNode and by the custom traversals
     * right after each expression walk, so pushes and pops must stay paired.
     */
    LinkedList<IAstNode> nodeStack = new LinkedList<IAstNode>();
    /**
     * Accumulator type left by the last IL instruction; it stays null until an instruction sets
     * it, and then the BOOL checks on conditional jumps, calls and returns are skipped.
     */
    private IType accuType = null; 
    /**
     * Maps each jump label name to the accumulator types seen at the jumps to it, one entry per
     * jump; a label met before any jump gets an empty vector. TreeMap keeps the names sorted.
     */
    private final TreeMap<String, Vector<IType>> jumpMap = new TreeMap <String, Vector<IType>>();
    /**
     * POU types of the calls being visited, innermost call on top; input parameter names are
     * resolved against the top entry.
     */
    private final LinkedList<PouType> pouStack = new LinkedList<PouType>();
    /**
     * POU whose body is being checked; set on program, function and function block Begin, cleared
     * on End, and handed to every child visitor.
     */
    private PouType callerPou = null;
    /**
     * POU in which the current parameter assignment's target name is looked up; switched per
     * assignment between the called POU and callerPou.
     */
    private PouType contextPou = null;
    /**
     * Handed to FollowChainVisitor and to child visitors; stays null when the no-argument
     * constructor is used.
     */
    private TypeTable typeTable = null;


    /**
     * Leaves typeTable null, so any FollowChainVisitor started from a parameter assignment gets a
     * null table.
     */
    public TypeCheckVisitor()
    {   
    }

    /**
     * Used by createChildVisitor so nested visitors share the same table.
     */
    public TypeCheckVisitor( TypeTable typeTable )
    {
        this.typeTable = typeTable;
    }
    

    /**
     * Hands out the map itself, so the caller sees every label and jump type recorded by this
     * visitor; jumps inside child instruction lists go to the child visitor's own map.
     */
    public TreeMap<String, Vector<IType>> getJumpMap()
    {
        return jumpMap;
    }

    // AstModel Handler Method Implementations

    /** {@inheritDoc} */
    @Override
    public void actOnFBCallStatementBegin( FBCallStatement statement )
    {
        // The called block's type goes on pouStack so its input parameters are looked up in it;
        // the End handler pops it again.
        pouStack.push( statement.getFBReference().getReferencedType() );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnFBCallStatementEnd( FBCallStatement statement )
    {
        pouStack.pop();
    }

    /** {@inheritDoc} */
    @Override
    public void actOnFBCallInstructionBegin( FBCallInstruction instruction )
    {
        // A conditional block call is only taken on a BOOL accumulator; when no earlier
        // instruction set accuType the check is skipped.
        if( !instruction.isUnconditional() )
        {
            // check if the accu has the correct type
            if( accuType != null &&
                accuType.getTypeQualifier() != TypeEnumeration.BOOL )
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH,
                        "There is a conditional Function Block Call with a non boolean accumulator" );
            }
        }

        // Pushed after the accumulator check, so the check always reads the state before the call.
        pouStack.push( instruction.getFBReference().getReferencedType() );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnFBCallInstructionEnd( FBCallInstruction instruction )
    {
        pouStack.pop();
    }

    // AstModel Handler Method Implementations

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131FunctionBegin( Iec61131Function function )
    {
        // callerPou and contextPou both start as the POU being checked; parameter assignments
        // later move contextPou to the called POU for inputs.
        callerPou = (PouType) function.getReferencedType();
        contextPou = callerPou;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131FunctionEnd( Iec61131Function function )
    {
        // Cleared so a later POU never sees the previous POU as context.
        callerPou = null;
        contextPou = null;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131FunctionBlockBegin( Iec61131FunctionBlock fb )
    {
        // Same setup as for functions: the block's own type is the lookup context for its body.
        callerPou = (PouType) fb.getReferencedType();
        contextPou = callerPou;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131FunctionBlockEnd( Iec61131FunctionBlock fb )
    {
        callerPou = null;
        contextPou = null;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131ProgramBegin( Iec61131Program program )
    {
        // Programs use the same setup as functions and function blocks.
        callerPou = (PouType) program.getReferencedType();
        contextPou = callerPou;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIec61131ProgramEnd( Iec61131Program program )
    {
        callerPou = null;
        contextPou = null;
    }

    /** {@inheritDoc} */
    @Override
    public void actOnJumpInstructionBegin( JumpInstruction instruction )
    {
        // The jump's child nodes are not walked by the generic traversal; only the accumulator
        // check and label bookkeeping below are needed.
        setState(VisitorStateEnum.NO_TRAVERSAL);
        if( !instruction.isUnconditional() )
        {
            // check if the accu has the correct type
            if( accuType != null &&
                accuType.getTypeQualifier() != TypeEnumeration.BOOL )
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH,
                        "There is a conditional jump with a non boolean accumulator" );
            }
        }

        // Records the accumulator type at this jump under its label name, null included when no
        // instruction came before; for example two conditional jumps to L1 after BOOL results
        // leave L1 mapped to [BOOL, BOOL].
        String label = instruction.getJumpLabel().getLabelName();
        if( jumpMap.containsKey( label ) )
        {
            jumpMap.get( label ).add( accuType );
        }
        else
        {
            Vector<IType> tempVec = new Vector<IType>();
            tempVec.add( accuType );
            jumpMap.put( label, tempVec );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnJumpLabelBegin( JumpLabel jumpLabel )
    {
        // A label seen before any jump to it gets an empty vector, and jump entries already stored
        // are kept, so every visited label appears in the map.
        if( !jumpMap.containsKey( jumpLabel.getLabelName() ) )
            jumpMap.put( jumpLabel.getLabelName(), new Vector<IType>() );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnSimpleInstructionBegin( SimpleInstruction instruction )
    {
        // Checks one IL instruction such as LD, ST, ADD or S against the accumulator: it takes the
        // start and end types recorded in the instruction's AccuVariable, finds the operand type,
        // reports mismatches or wraps the operand in an implicit ConversionExpression, forces
        // literal operands to the operand type, and finally leaves the accumulator end type in
        // accuType for the next instruction.
        OperandExpression opndExpr;

        // The operand is handled here directly, so the generic walk must not descend into the
        // instruction.
        setState(VisitorStateEnum.NO_TRAVERSAL);

        // check if a S or R instruction is associated with a BOOL accu
        AccuVariable accuState = instruction.getAccuState();
        IType startType = accuState.getStartType();
        IType opndType = null;
        IType endType = accuState.getEndType();
        AOperator operator = instruction.getOperator();
        
        // Without both recorded accumulator types nothing can be compared; COMPLETE stops the
        // whole walk.
        if( startType == null || endType == null )
        {
            setState(VisitorStateEnum.COMPLETE);
            addProblem(EProblemType.INTERNAL_ERROR, "Missing Accu type");
            return;
        }
        // Set and reset need a BOOL accumulator; this reads accuType, the end type of the previous
        // instruction, not this instruction's start type.
        if( operator instanceof BoolOperator  ) 
        {
        	// set or reset instruction
            if( accuType != null && accuType.getTypeQualifier() != TypeEnumeration.BOOL )
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH,
                        "There is a S or R instruction with a non boolean accumulator" );
            }
        }
        
        // retrieve the type of the operand expression
        opndExpr=null;
        // A unary wrapper around the operand, such as a negation, is peeled down to the innermost
        // OperandExpression; any other operand kind leaves opndExpr and opndType null.
        if( instruction.getOperand() instanceof OperandExpression)
        {
            opndExpr = (OperandExpression) instruction.getOperand();
            opndType = opndExpr.getOperand().getType();
        }
        else
        if( instruction.getOperand() instanceof UnaryExpression )
        {
            opndExpr = findInnermostOperand( (UnaryExpression) instruction.getOperand() );
            opndType = opndExpr.getOperand().getType();
        }

        // De-reference redefined types
        if( startType instanceof RedefinedType ) 
        {
            startType = ((RedefinedType) startType).getUnderlyingType();
        }
        
        if( opndType instanceof RedefinedType ) 
        {
        	opndType = ((RedefinedType) opndType).getUnderlyingType();
        }

        if( endType instanceof RedefinedType ) 
        {
        	endType = ((RedefinedType) endType).getUnderlyingType();
        }

        // NOT acts on the accumulator alone, so only its start type is checked; the method returns
        // before the operand checks and before accuType is updated, so the next instruction sees
        // the previous value.
        if( operator instanceof NotOperator ) 
        {
        	if( !startType.isAnyBit() ) 
        	{
        		addLocatedProblem( instruction, 
        				EProblemType.TYPE_MISMATCH,
        				"Only BIT_TYPE operands can be negated" );
        	}
        	return;
        }
        // Reported without stopping the walk, unlike most other internal errors here.
        if( opndType == null ){
    		addProblem(EProblemType.INTERNAL_ERROR, "Missing operand type");
    		return;        	
        }
        	
        // check if we have a pou type
        if( opndType instanceof PouType )
        {
            addLocatedProblem( instruction, 
            		           EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, 
            		           "PouType not yet supported for load/store." );
            setState(VisitorStateEnum.COMPLETE);
            return;
        }
        
        // A DIAG_ITEM operand behaves as BOOL: the accumulator ends as BOOL and a reference gains
        // a "value" segment so later stages read that member; the method returns before any cast
        // or literal forcing.
        if( opndType.getTypeQualifier() == TypeEnumeration.DIAG_ITEM )
        {
            accuState.setEndType( TypeFactory.createElementaryType(TypeEnumeration.BOOL) );
            if( opndExpr.getOperand() instanceof VariableReference )
            {
                // add segment to indicate value access
                NamedReferenceSegment refSegment = new NamedReferenceSegment("value");
                ((VariableReference) opndExpr.getOperand()).addSegment( refSegment );                
            }
            opndExpr.setResultType( accuState.getEndType() );

            // store accu type which is used to validate JMP instructions
            accuType = accuState.getEndType();
            
            
            return;
        }
        
        // Derived operands need the accumulator's interface string to match the operand's,
        // ignoring case, and no conversion is inserted; comparison and equality give a BOOL
        // accumulator, other operators leave the operand type in it.
        if( opndType.isAnyDerived() )
        {
            if( !startType.getInterfaceString().equalsIgnoreCase(opndType.getInterfaceString()) ) 
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH, 
                                   "The derived types in this instruction are not assignment compatible." );                    	
            }            
            // Comparison Operator and Equality operators have BOOL output
            if( instruction.getOperator() instanceof ComparisonOperator ||
                instruction.getOperator() instanceof EqualityOperator )
            {
                accuType = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
            }
            else
            {
                accuType = opndType;
            }
            opndExpr.setResultType( opndType );
            return;
        }
                
        // we have an basic type
        if( operator instanceof LDOperator )
        {
        	// we need not handle the case of different accu width
        }
        else
        {
            // check if the accu has the correct type
            if( accuType == null )
            {
                // Only LD replaces the accumulator outright, so every other operator needs the
                // type left by the previous instruction.
                addProblem(EProblemType.INTERNAL_ERROR, "There is a problem with the LastAccuType");
                setState(VisitorStateEnum.COMPLETE);
                return;
            }
            // An UNDEFINED start type cannot be widened or combined, so the walk stops.
            if( startType.getTypeQualifier() == TypeEnumeration.UNDEFINED )
            {
                addProblem(EProblemType.INTERNAL_ERROR, "accu is undefined");
                setState(VisitorStateEnum.COMPLETE);
                return;
            }
            
            // When the previous accumulator is wider than the recorded start type and assignable
            // to it, the wider type is used; for example a DINT accumulator before an instruction
            // recorded with an INT start type makes startType DINT when DINT has the larger type
            // size.
            if( compareTypeWidth( accuType, startType ) == 1 )
            {
            	if( isAssignmentCompatible(startType, accuType) )
            	{
                   startType = accuType;
            	}
            }
        }
        
        /**
         * check if the instruction has a further implicit cast where the result type
         * can't be used for the result of the Operator call below
         */ 
        IType resultType;
        // resolveOperatorType throws when either side is UNDEFINED; the exception is reported and
        // the walk stops.
        try
        {
            resultType = resolveOperatorType( operator, startType, opndType );
        }
        catch( InternalCompilerException e )
        {
        	reportException(e, null);
            setState(VisitorStateEnum.COMPLETE);
            return;
        }
        
        // Only a differing operand type can need an implicit cast; equal qualifiers fall through
        // to simply recording the operand type.
        if( opndType.getTypeQualifier() != startType.getTypeQualifier() ) // check if we need an implicit cast 
        {

            // A null result means the operator has no result type for this pair of types.
            if( resultType == null )
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH,
                                   "Start Accumulator and Operand are not compatible." );       
                setState(VisitorStateEnum.COMPLETE);
                return;                
            }            
            
            // The operand is cast to the operator's result type when they differ; for example an
            // operand of INT under an operator that yields REAL for the pair becomes a
            // ConversionExpression from INT to REAL.
            if( resultType.getTypeQualifier() != opndType.getTypeQualifier() ) // check if we need an implicit cast 
            {
                opndExpr.setResultType( opndType ); 
                // we need an implicit cast
                ConversionExpression implicitCast = new ConversionExpression();
                implicitCast.setLocation( instruction.getLocation() );
                
                // check if the types can be casted
                TypeConvertEnum cast = TypeConversion.getConversionCommand( 
                		opndType.getTypeQualifier(), 
                		resultType.getTypeQualifier(), 
                		true );
                
                // The cast is inserted only when TypeConversion offers an implicitly convertible
                // command; otherwise the operand is left unchanged and no problem is added here.
                if( cast != null && cast.isImplicitConvertible() ) 
                {
                	implicitCast.setConversionCommand( cast );
                	implicitCast.setImplicit( true );
                	
                    // For a bit operator whose checkIfNot() is true, the negation is made explicit
                    // as a synthetic NOT expression, so it is applied to the operand before the
                    // conversion.
                    if( instruction.getOperator() instanceof BitOperator && 
                            ((BitOperator) instruction.getOperator()).checkIfNot() )
                    {
                        // construct some artificial elements
                        // negate operator
                        UnaryExpression negExpr = new UnaryExpression();
                        negExpr.setOperator( new NotOperator() );
                        negExpr.setChildExpression( opndExpr );
                        negExpr.setLocation( instruction.getLocation() );
                        negExpr.setResultType( opndExpr.getResultType() );
                        implicitCast.setConversionSource( negExpr );
                    }
                    else
                    {
                        implicitCast.setConversionSource( opndExpr );
                    }
                    
                    implicitCast.setResultType( resultType );                            
                    // The instruction now holds the conversion, while opndExpr still points at the
                    // inner operand, so the literal forcing below acts on the original operand.
                    instruction.setOperand( implicitCast );                    
                }
            }    
            else
            {
                // Operand already matches the operator's result type, so only its type is
                // recorded.
                opndExpr.setResultType( opndType );
            }
        }
        else
        {
            // Same qualifier on both sides, so the operand keeps its own type.
            opndExpr.setResultType( opndType );
        }
                
        // A store leaves the accumulator as it was, so start and end types are both the possibly
        // widened startType.
        if( operator instanceof STOperator )
        {
            accuState.setStartType( startType );
            accuState.setEndType( startType ); // store operation is non-destructive for the accumulator
        	// Conversion availability is checked only for elementary pairs; other pairs rely on
        	// isAssignmentCompatible alone.
        	boolean isConvertible = true;
            if( (startType.isAnyElementary() && opndType.isAnyElementary()) )
            {
            	isConvertible = isConvertible(startType, opndType);
            	
            }
            if( isConvertible && isAssignmentCompatible( startType, opndType ) )
            {
                // check if the accu needs to be cut off
                int response = compareTypeWidth( startType,opndType );
            	if( response == 1 )
                {
                    // we have to cut off, if this is explicitly requested
                    addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH, 
                            "The accumulator is a bigger type than the operand of the store instruction." );                            	
                }
                else
                if( response == -1 )
                {
                	// we need to take care, if we have to use conversion
                	// put the original accu value in an operand expr
                	OperandExpression accuExpr = new OperandExpression();
                	// The accumulator is referenced as a variable by its own name, so the
                	// conversion reads the accumulator value and writes it into the store target.
                	VariableReference varRef = new VariableReference();
                	varRef.setReferencedVariable( accuState );
                	NamedReferenceSegment refSegment = 
                		new NamedReferenceSegment( accuState.getName() );
                	varRef.addSegment( refSegment );

                	accuExpr.setResultType( startType );                    	
                	accuExpr.setOperand( varRef );

                	TypeConvertEnum convCmd = TypeConversion.getConversionCommand( 
                		startType.getTypeQualifier(), 
                		opndType.getTypeQualifier(), 
                		true );
                	
                	
                	// check if the types need to be casted
                	if( convCmd != null && convCmd.isImplicitConvertible() ) 
                	{
                		ConversionExpression conv = new ConversionExpression();
                		conv.setLocation( instruction.getLocation() );
                    	conv.setConversionCommand( convCmd );
                    	conv.setImplicit( true );
                    	conv.setConversionSource( accuExpr );
                    	conv.setConversionDestination( opndExpr );                                
                    	conv.setResultType( opndType );

                        // The ST instruction's operand is now the conversion, whose destination is
                        // the original store target.
                        instruction.setOperand( conv );
                	}
                }
            }
            else
            {
                addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH, 
                                   "The accumulator is not compatible with the operand of the store instruction." );                            	
            }
        }
        // comparison operators keep the end type of the accu state
        else if( !(operator instanceof EqualityOperator) &&
                 !(operator instanceof ComparisonOperator) ) 
        {
            accuState.setEndType( resultType );                    		                
        }

        // The operand's type becomes the expected type, so both the unary check and the literal
        // forcing below make literals take it.
        expectedTypeStack.push( opndType );
        if( instruction.getOperand() instanceof UnaryExpression )
        {
            // A unary operand also goes through the common-type and literal checks, which also
            // leaves a pending node on nodeStack.
            checkExpressionTypes( instruction.getOperand() );
        }

        // add implicit cast to literal operands, if available
        ForceLiteralTypeVisitor plTypeVisitor = new ForceLiteralTypeVisitor();
        plTypeVisitor.setPropagationType( expectedTypeStack.peek() );
        opndExpr.getOperand().acceptWalker( plTypeVisitor );
        if( plTypeVisitor.hasError() ) 
        {
            addError( plTypeVisitor.getErrors() );
        }

        // update the instructions AccuStates startType for methods that depend on it
        accuState.setStartType( startType );

        // store accu type for the next instruction if different from before
        accuType = accuState.getEndType();
    }
    
    /**
     * Finds the type an operator gives for the accumulator and operand; comparison and equality
     * are replaced by AND for bit operands and by ADD for numeric ones, so the result is the
     * common type of both sides rather than BOOL, which is what the implicit cast logic needs;
     * other operands keep the comparison operator. Throws InternalCompilerException when either
     * side is UNDEFINED.
     */
    private IType resolveOperatorType( 
    		AOperator operator, 
    		IType accuType, 
    		IType opndType ) 
    {
    	
        TypeEnumeration accuQualifier = accuType.getTypeQualifier();
        TypeEnumeration opndQualifier = opndType.getTypeQualifier();
        
        if( accuQualifier != TypeEnumeration.UNDEFINED && 
        	opndQualifier != TypeEnumeration.UNDEFINED )
        {
            if( operator instanceof EqualityOperator || operator instanceof ComparisonOperator ) 
            {
                if( opndType.isAnyBit() ) 
                {
                    // return AND operation that should return ANY_BIT
                    operator = new AndOperator();
                }
                else if( opndType.isAnyNum() ) 
                {
                    // return Plus operation that should return ANY_NUM
                    operator = new AddOperator();
                }
            }
            return operator.getResultType( accuType, opndType, true );        	        	
        }
        
        throw new InternalCompilerException( "Undefined Type encountered, should not happen." );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnSimpleInstructionEnd( SimpleInstruction instruction )
    {
        // Runs after the Begin handler, so for a negated load or store it checks the operand's
        // result type after any conversion has been inserted; that type must be a bit type.
        if( instruction.getOperator() instanceof LoadStoreOperator )
        {
            if( ((LoadStoreOperator) instruction.getOperator()).checkIfNot() )
            {
                if( !instruction.getOperand().getResultType().isAnyBit() )
                {
                    addLocatedProblem( instruction, EProblemType.TYPE_MISMATCH, 
                            String.format("LDN and STN have to have ANY_BIT operands, Type is: %s",instruction.getOperand().getResultType().getTypeName() ) );
                }                               
            }     
        }      
    }
    
    /** {@inheritDoc} */
    @Override
    public void actOnAssignmentStatementBegin( AssignmentStatement statement )
    {  
    	// Pushes the target's type as the expected type before any check can throw, so the End
    	// handler's pop stays balanced; targets that are function block instances, constants,
    	// inputs or read-only variables raise InternalCompilerException, which is reported against
    	// the statement.
    	try
    	{
            // extract the target and source expression            
            VariableReference target = statement.getTarget();

            // Without a resolved target variable nothing can be checked, so the walk stops.
            if( target == null || target.getReferencedVariable() == null )
            {
                addLocatedProblem( statement, EProblemType.INTERNAL_ERROR, 
                        "Missing Variable Reference on lhs of Assignment Statement" );
                setState(VisitorStateEnum.COMPLETE);
                return;
            }
            // A DIAG_ITEM target takes a BOOL value, so BOOL is expected on the right-hand side.
            if( target.getType().getTypeQualifier() != TypeEnumeration.DIAG_ITEM ) 
            {
                expectedTypeStack.push( target.getType() );
            }
            else
            {
            	expectedTypeStack.push( 
            			InternalTypes.lookupType( TypeEnumeration.BOOL.getName()));
            }
            // retrieve the variable of the first segment
            ISymbol symbol = target.getReferencedVariable();        
            
            // The type check uses the full reference type, while the constant, input and read-only
            // checks use the root variable of the reference.
            if( target.getType() instanceof PouType ) 
            {
            	throw new InternalCompilerException( 
            			"Assignment to Function Block instances is not yet supported."
            			, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY); 	
            }

            // variables that are declared as constant cannot be assigned
            if( symbol.isConstant() )
            {
            	throw new InternalCompilerException( 
                        "A value cannot be assigned to a constant"
                        , EProblemType.TYPE_MISMATCH); 	
            }
            if( symbol.isInput() )
            {
            	throw new InternalCompilerException( 
                        "A value cannot be assigned to a input variable"
                        , EProblemType.TYPE_MISMATCH); 	
            }
            if( symbol.isReadOnly() )
            {
            	throw new InternalCompilerException( 
                        "A value cannot be assigned to a read-only variable"
                        , EProblemType.TYPE_MISMATCH); 	
            }
            /**
             * Check if the values on the left hand side are correct
             */        
            VariableReferenceCheckVisitor vrCheckVisitor = new VariableReferenceCheckVisitor();
            // The same checker runs on both sides, flagged as target for the left side and as
            // non-target for the right side, so it can treat writes and reads apart; its errors
            // are copied here and set the error flag.
            vrCheckVisitor.setTarget(true);
            statement.getTarget().acceptWalker( vrCheckVisitor );
            vrCheckVisitor.setTarget(false);
            statement.getSource().acceptWalker( vrCheckVisitor );        	

            if( vrCheckVisitor.hasError() )
            {
                setErrorFlag();
                addError( vrCheckVisitor.getErrors() );
            }
    	}
    	catch( InternalCompilerException e )
    	{
    		reportException(e, statement);
    	}
    }

    /** {@inheritDoc} */
    @Override
    public void actOnAssignmentStatementEnd( AssignmentStatement statement )
    {
    	try
    	{
        // extract the target and source expression
        IAstNode node = null;
        // Popped first so the stack stays balanced even when an exception follows.
        expectedTypeStack.pop();
        Expression expr = statement.getSource();
        VariableReference target = statement.getTarget();
        
        if( expr == null || target == null  ) 
        {
            setState(VisitorStateEnum.COMPLETE);
            throw new InternalCompilerException( "Missing lhs or rhs parameter for assignment statement" );
        }
        
        // Takes the node left by the source expression's check; when literal forcing built a new
        // node it replaces the source in the statement and is checked instead.
        node = this.replaceWithPendingNode( statement, expr );
        if( node != null ) 
        {
        	expr = (Expression) node;
        }

        // check for a assignment to diag_items       
        if( expr.getResultType() == null &&  
        	expr instanceof OperandExpression && 
        	((OperandExpression) expr).getOperand() instanceof VariableReference && 
        	((VariableReference) ((OperandExpression) expr).getOperand()).getRootType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM )
        {
        	// A source reading a DIAG_ITEM without a result type is taken as BOOL and gets a
        	// "value" segment so its value member is read.
        	expr.setResultType( InternalTypes.lookupType( TypeEnumeration.BOOL.getName() ) );
        	
			// add segment to indicate value access
			NamedReferenceSegment refSegment = new NamedReferenceSegment("value");
			((VariableReference) ((OperandExpression) expr).getOperand())
			.addSegment( refSegment );                
        }
        
        IType sourceType = expr.getResultType();
        IType targetType = target.getType();

        // Stops the walk when either side has no type, since no comparison is possible.
        if( sourceType == null || targetType == null ) 
        {
            setState(VisitorStateEnum.COMPLETE);
            throw new InternalCompilerException( "Missing type for expression or/and variable" );        	
        }
        
        // check if this is a DiagItem value access
        if( targetType.getTypeQualifier() == TypeEnumeration.DIAG_ITEM ) 
        {
        	// A DIAG_ITEM target is compared as BOOL, and its reference gets a "value" segment so
        	// the value member is written.
        	targetType = InternalTypes.lookupType( TypeEnumeration.BOOL.getName() );
        	
        	// add segment to indicate value access
        	NamedReferenceSegment refSegment = new NamedReferenceSegment("value");
        	target.addSegment( refSegment );
        }
        
        if( sourceType.getTypeQualifier() == TypeEnumeration.UNDEFINED ) 
        {
        	// An untyped literal is judged by the smallest type that getSmallestCompatibleType
        	// gives for the target's qualifier, so an integer literal is measured against an
        	// integer target rather than a fixed default type.
        	sourceType = ((UndefinedType) sourceType).getSmallestCompatibleType( targetType.getTypeQualifier() );
        }

        // Compatibility here is target first, source second, matching the order
        // isAssignmentCompatible expects.
        if( !isAssignmentCompatible( targetType, sourceType ) )
        {
            addLocatedProblem( statement, EProblemType.TYPE_MISMATCH, 
                               "Types can't be converted implicitly" );
        }        
    	}
    	catch( NullPointerException e )
    	{
    		// A NullPointerException from a node with missing parts is reported as an internal
    		// error with the statement's location.
    		addProblem( EProblemType.INTERNAL_ERROR, "node corrupt: " + statement.getLocation().toString() ); 
    	}
        catch( InternalCompilerException e )
        {
        	reportException(e, statement);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnRangeBegin( Range rangeObj )
    {
        // traverseRange walks both bounds itself, so the generic traversal is switched off here.
        setState(VisitorStateEnum.NO_TRAVERSAL);
        
        CommonTypesVisitor ctVisitor = new CommonTypesVisitor();
        // CommonTypesVisitor sets the range's result type, which is read just below as the common
        // type both bounds must take.
        rangeObj.acceptWalker( ctVisitor );
        if( ctVisitor.hasError() )
        {
            addError( ctVisitor.getErrors() );
        }

        // push the common type of range objects onto stack
        IType objType = rangeObj.getResultType();
        // Paired with the pop in actOnRangeEnd.
        expectedTypeStack.push( objType );
        
        // add implicit cast to literal operands, if available
        ForceLiteralTypeVisitor plTypeVisitor = new ForceLiteralTypeVisitor();
        plTypeVisitor.setPropagationType( expectedTypeStack.peek() );
        rangeObj.acceptWalker( plTypeVisitor );
        if( plTypeVisitor.hasError() ) 
        {
            addError( plTypeVisitor.getErrors() );
        }
        // The node from forcing literals over the whole range is left on nodeStack.
        nodeStack.push( plTypeVisitor.getNewChild() );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnRangeEnd( Range arg0 )
    {
        // Removes the common range type pushed in actOnRangeBegin.
        expectedTypeStack.pop();
    }


    /** {@inheritDoc} */
    @Override
    public void actOnWhileStatementBegin( WhileStatement whileObj )
    {
        // A WHILE condition is expected to be BOOL, so literals inside it are forced to BOOL.
        expectedTypeStack.push( InternalTypes.lookupType( TypeEnumeration.BOOL.getName() ) );
    }


    /** {@inheritDoc} */
    @Override
    public void actOnWhileStatementEnd( WhileStatement whileObj )
    {
        // Pops the BOOL pushed in the Begin handler before reading the condition.
        expectedTypeStack.pop();
        Expression node = whileObj.getCondition();

        if( node != null )
        {
            // Swaps in the node left by the condition's check, if any, before its type is read.
            IAstNode tmpNode = this.replaceWithPendingNode(whileObj, node);
            if (tmpNode != null) 
            {
            	node = (Expression) tmpNode;
            }
            IType condType = node.getResultType();

            if( condType != null )
            {
                // Accepts any condition type that isAssignmentCompatible allows for a BOOL target,
                // not only an exact BOOL.
                if( !isAssignmentCompatible( InternalTypes.lookupType( TypeEnumeration.BOOL.getTypeName() ),
                                             condType ) )
                {
                    addLocatedProblem( whileObj, EProblemType.TYPE_MISMATCH, 
                                   "Types can't be converted implicitly" );
                }
            }
            else
            {
                addLocatedProblem( whileObj, EProblemType.INTERNAL_ERROR, "Missing type for expression" );                
            }
        }
        else
        {
            // A missing condition stops the walk.
            addLocatedProblem( whileObj, EProblemType.INTERNAL_ERROR, 
                               "Missing conditional expression for while statement" );
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnForStatementBegin( ForStatement forObj )
    {
        // Types the final expression first and pushes the common type of control variable and
        // final expression as the expected type; traverseForStatement later swaps it for the
        // control variable's type before the start and step expressions.
        VariableReference refVar = forObj.getControlVariable();


        // we need valid control var to continue
        if( refVar == null || refVar.getReferencedVariable() == null )
        {
            addLocatedProblem( forObj, EProblemType.INTERNAL_ERROR, 
                               "Missing Variable Reference on lhs of Assignment Statement" );
            // Returns without pushing a type, and the walk skips the statement's children.
            setState(VisitorStateEnum.NO_TRAVERSAL);
            return;
        }

        /**
        * We have to check if the common type fits for the control variable and
        * the final expression. We make use of the common type visitor.
        */
        CommonTypesVisitor ctVisitor = new CommonTypesVisitor();
        // CommonTypesVisitor sets the final expression's result type, read on the next line.
        forObj.getFinalExpr().acceptWalker( ctVisitor );
        
        IType objType = forObj.getFinalExpr().getResultType();

        TypeEnumeration commonType;        
        // Example: a control variable of INT and a final expression of DINT give DINT if
        // TypeConversion has a common type for the pair; with no common type the final
        // expression's own type is pushed and a problem is added.
        commonType = TypeConversion.getCommonType( refVar.getType().getTypeQualifier(), 
        		objType.getTypeQualifier() ); 
        if( commonType != TypeEnumeration.UNDEFINED ) 
        {
        	objType = InternalTypes.lookupType( commonType.getTypeName() );
        }
        else
        {
            addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, "For Control Variable and Final Expression do not have a common supertype." );
        }
        
        // push the common type of range objects onto stack
        expectedTypeStack.push( objType );


        // extract the target and source expression
        // variables that are declared as constant cannot be assigned
        if( refVar.getReferencedVariable().isConstant() )
        {
            // These checks add problems instead of throwing, so each applicable one is reported
            // and checking goes on.
            addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, 
                    "A value cannot be assigned to a constant");         
        }
        if( refVar.getReferencedVariable().isInput() )
        {
            addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, 
                    "A value cannot be assigned to a input variable" );         
        }
        if( refVar.getReferencedVariable().isReadOnly() )
        {
            addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, 
                    "A value cannot be assigned to a read-only variable" );        
        }
        
        // Type of control variable has to be ANY_INT
        if( !refVar.getReferencedVariable().getType().isAnyInt() )
        {
            // The control variable must be an ANY_INT type; the End handler repeats this check.
            addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, 
                    "Type of variable has to be 'ANY_INT'" );        	
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnForStatementEnd( ForStatement forObj )
    {
        // Pops the control variable type that traverseForStatement pushed in place of the common
        // type.
        expectedTypeStack.pop();
        try
        {
        	Expression initExpr = forObj.getInitExpr();
        	Expression finalExpr = forObj.getFinalExpr();
        	Expression loopExpr = forObj.getLoopExpr();
        	VariableReference varRef = forObj.getControlVariable();
        	IType varType = null, initExprType = null, 
        		  finalExprType = null, loopExprType = null;
        	
        	// leave when one expression is null
        	if( initExpr == null || 
        			finalExpr == null ||
        			varRef == null ||
        			varRef.getReferencedVariable() == null )
        	{
        		// Missing start, final or control parts stop the walk and are reported through the
        		// catch below.
        		setState(VisitorStateEnum.COMPLETE);
        		throw new InternalCompilerException( "Missing parameter in FOR statement" );
        	}
        	// leave when the variable reference is faulty
        	if( varRef.getErrors().size() > 0 ) 
        	{
        		// A control variable reference that already has errors is not checked further; the
        		// exception only ends this method.
        		throw new InternalCompilerException( 
        				"TypeCheckVisitor.actOnForStatementEnd not processed because of error in control variable");
        	}
        	// get types for the parts of the FOR statement
        	varType = varRef.getType();
        	initExprType = initExpr.getResultType();
        	finalExprType = finalExpr.getResultType();

        	// leave if some of the information about the for loop is not available
        	if( varType == null || initExprType == null || finalExprType == null )
        	{
        		setState(VisitorStateEnum.COMPLETE);
        		throw new InternalCompilerException( "Missing type information in FOR statement" );        		
        	}
        	
        	// check if the expressions are assignment compatible to the control variable
        	if( initExprType.getTypeQualifier() == TypeEnumeration.UNDEFINED ) 
        	{
        		// An untyped start value is resolved against the control variable's qualifier
        		// before the compatibility check, as in assignments.
        		initExprType = 
        			((UndefinedType) initExprType).getSmallestCompatibleType( 
        					varType.getTypeQualifier() );
        	}
        	if( !isAssignmentCompatible( varType, initExprType) ) 
        	{
        		addLocatedProblem( initExpr, EProblemType.TYPE_MISMATCH, 
        				"Types can't be converted implicitly" );        		
        	}

        	if( finalExprType.getTypeQualifier() == TypeEnumeration.UNDEFINED ) 
        	{
        		// Untyped final values are resolved the same way.
        		finalExprType = 
        			((UndefinedType) finalExprType).getSmallestCompatibleType( 
        					varType.getTypeQualifier() );
        	}
        	if( !isAssignmentCompatible( varType, finalExprType) ) 
        	{
        		addLocatedProblem( finalExpr, EProblemType.TYPE_MISMATCH, 
        				"Types can't be converted implicitly" );        		
        	}
        	
        	// The BY expression is optional; without it loopExprType stays null and its ANY_INT
        	// check is skipped.
        	if( loopExpr != null ) 
        	{
                loopExprType = loopExpr.getResultType();
                if( loopExprType.getTypeQualifier() == TypeEnumeration.UNDEFINED ) 
                {
                	loopExprType = 
                		((UndefinedType) loopExprType).getSmallestCompatibleType( 
                				varType.getTypeQualifier() );
                }
                if( !isAssignmentCompatible( varType, loopExprType) ) 
                {
                	addLocatedProblem( loopExpr, EProblemType.TYPE_MISMATCH, 
                			"Types can't be converted implicitly" );        		
                }        		
        	}
        	
        	// check if all expressions are ANY_INT
        	if( !varType.isAnyInt() ) 
        	{
        		// Each part must be ANY_INT; the start and final checks read the types after
        		// untyped literals have been resolved.
        		addLocatedProblem( forObj, EProblemType.TYPE_MISMATCH, 
        				"Control variable has to be of type 'ANY_INT'");
        	}
        	if( !initExprType.isAnyInt() ) 
        	{
        		addLocatedProblem( initExpr, EProblemType.TYPE_MISMATCH, 
        				"Init expression has to return type 'ANY_INT'" );
        	}
        	if( !finalExprType.isAnyInt() )
        	{
        		addLocatedProblem( finalExpr, EProblemType.TYPE_MISMATCH, 
        				"Final expression has to return type 'ANY_INT'" );
        	}
        	if( loopExprType != null && !loopExprType.isAnyInt() ) 
        	{
        		addLocatedProblem( loopExpr, EProblemType.TYPE_MISMATCH, 
        				"Loop expression has to return type 'ANY_INT'" );
        	}
        }
        catch( InternalCompilerException e )
        {
        	reportException(e, forObj);
        }
        catch( NullPointerException e )
        {
        	// A NullPointerException from missing parts is reported against the statement.
        	addLocatedProblem( forObj, EProblemType.INTERNAL_ERROR, "Null Pointer exception" );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnCaseStatementBegin( CaseStatement caseObj )
    {
        // make use of the common types visitor
        CommonTypesVisitor ctVisitor = new CommonTypesVisitor();
        // CommonTypesVisitor sets the selector's result type, which is then pushed as the expected
        // type for the whole CASE.
        caseObj.getCondition().acceptWalker( ctVisitor );
        if( ctVisitor.hasError() )
        {
            addError( ctVisitor.getErrors() );              
        }

        // push object condition type onto the expected stack
        expectedTypeStack.push( caseObj.getCondition().getResultType() );

        // Only integer or enumeration selectors are allowed; otherwise the children are not
        // walked, but the pushed type is still popped by the End handler.
        if( !expectedTypeStack.peek().isAnyInt() && 
            expectedTypeStack.peek().getTypeQualifier() != TypeEnumeration.ENUM )
        {
        	setState(VisitorStateEnum.NO_TRAVERSAL);
        	addLocatedProblem( caseObj.getCondition(), EProblemType.TYPE_MISMATCH, 
                    "Conditional expression has to be an enumeration or ANY_INT type." );                 	
        }
        
        // check the literal values of the case branches against the condition type
        TypeEnumeration commonupperType = caseObj.getCondition().getResultType().getTypeQualifier();

    	// One visitor is shared by all branches, so its errors from every branch collect and are
    	// copied once below.
    	CaseBranchLiteralValueVisitor caseBranchVisitor = 
    					new CaseBranchLiteralValueVisitor(commonupperType);

        for( CaseBranch branch : caseObj.getContainedBranches() ) 
        {
        	// Checks the branch's literal values against the selector's type qualifier; the branch
        	// statements are walked later by traverseCaseBranch.
        	branch.acceptWalker( caseBranchVisitor );        	
        }
        if( caseBranchVisitor.hasError() )
        {
        	setErrorFlag();
        	addError( caseBranchVisitor.getErrors() );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void actOnCaseStatementEnd( CaseStatement caseObj )
    {
        // we remove the type of the case expression at the end of the case chain
        expectedTypeStack.pop();
    }

    /** {@inheritDoc} */
    @Override
    public void actOnCaseBranchEnd( CaseBranch branch )
    {
        // Runs after the branch statements; every selector value must be a constant expression.
        for( Expression expr  : branch.getContainedExpressions() )
        {
            if( !expr.isExpressionConstant() )
            {
                addLocatedProblem( expr, EProblemType.TYPE_MISMATCH, 
                                   "Case selector requires a constant value" );                 	
            }
        }        
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIfBranchBegin( IfBranch ifElseObj )
    {
        // An IF or ELSIF condition is expected to be BOOL, so literals in it are forced to BOOL.
        expectedTypeStack.push( InternalTypes.lookupType( TypeEnumeration.BOOL.getName() ) );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnIfBranchEnd( IfBranch ifObj )
    {
        // Pops the BOOL pushed in the Begin handler.
        expectedTypeStack.pop();
        Expression node = ifObj.getExpression();

        if( node != null ) 
        {
        	IAstNode tmpNode = this.replaceWithPendingNode(ifObj, node);
        	if (tmpNode != null)
            {
        		node = (Expression) tmpNode;
            }
            // Unlike WHILE, an IF condition must have exactly the BOOL qualifier; assignment
            // compatibility is not enough.
            if( node.getResultType().getTypeQualifier() != TypeEnumeration.BOOL )
            {
                addLocatedProblem( node, EProblemType.TYPE_MISMATCH,
                                   "Expression has to return type 'BOOL'" );            	
            }
        }        
    }

    /** {@inheritDoc} */
    @Override
    public void actOnRepeatStatementBegin( RepeatStatement repObj )
    {        
        // The UNTIL condition is expected to be BOOL.
        expectedTypeStack.push( InternalTypes.lookupType( TypeEnumeration.BOOL.getName() ) );
    }

    /** {@inheritDoc} */
    @Override
    public void actOnRepeatStatementEnd( RepeatStatement repObj )
    {
        // Pops the BOOL pushed in the Begin handler.
        expectedTypeStack.pop();
        Expression node = repObj.getCondition();

        if( node != null )
        {
            // The pending node replaces the condition only when it is an Expression.
            IAstNode parent = this.replaceWithPendingNode(repObj, node);
            if( parent !=null && parent instanceof Expression )
            {
                node = (Expression)parent;
            }
            
            // Like IF, the UNTIL condition must have exactly the BOOL qualifier.
            if( node.getResultType().getTypeQualifier() != TypeEnumeration.BOOL )
            {
                addLocatedProblem( node, EProblemType.TYPE_MISMATCH, 
            		               "Expression has to return type 'BOOL'" );
            }
        }
        else
        {
            // A missing condition stops the walk.
            addLocatedProblem( repObj, EProblemType.INTERNAL_ERROR,
                    "Missing parameter in Repeat statement" );
            setState(VisitorStateEnum.COMPLETE);
        }    	
    }

    /** {@inheritDoc} */
    @Override
    public void actOnReturnInstructionBegin( ReturnInstruction retObj )
    {
        // A conditional return needs a BOOL accumulator; the check is skipped when no earlier
        // instruction set accuType.
        if( !retObj.isUnconditional() )
        {
            // check if the accu has the correct type
            if( accuType != null &&
                accuType.getTypeQualifier() != TypeEnumeration.BOOL)
            {
                addLocatedProblem( retObj, EProblemType.TYPE_MISMATCH, 
                	"There is a conditional return with a non boolean accumulator" );
            }
        }
    }

    /**
     * Pushes the type of the mapped variable.
     */
    @Override
    public void actOnMappedVariableBegin( MappedVariable mevar )
    {
        typeStack.push( mevar.getType() );
    }

    @Override
    public void actOnMappedVariableEnd( MappedVariable mevar )
    {
        // Pops the type pushed by the Begin handler.
        typeStack.pop();
    }

    /**
     * Pushes the type of the extension variable.
     */
    @Override
    public void actOnExtensionVariableBegin( ExtensionVariable volvar )
    {
        // Pushed before the check, so the End handler's pop matches even when a problem is added.
        typeStack.push( volvar.getType() );
        // currently only elementary types are supported
        if( !volvar.getType().isAnyElementary() )
        {
            // Reported as a declaration problem; the walk continues.
            addLocatedProblem( volvar, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                               "Currently only elementary types supported for Input and Output variables" );
        }        
    }

    @Override
    public void actOnExtensionVariableEnd( ExtensionVariable volvar )
    {
        typeStack.pop();
    }

    @Override
    public void actOnVariableBegin( Variable varObj )
    {
        // The declared type goes on typeStack for initializers of this variable.
        typeStack.push( varObj.getType() );
        // we don't need to traverse the parent class
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnVariableEnd( Variable varObj )
    {
        // LinkedList.remove() takes the head, the element that push added, so it acts as a pop.
        typeStack.remove();
    }
    /** 
     * {@inheritDoc}
     */
    @Override
    public void actOnEnumerationTypeBegin( EnumerationType enumType )
    {
        // Each type Begin pushes the type itself so initializers inside the declaration peek at
        // it; the End handler removes the head again.
        this.typeStack.push( enumType );
    }
    
   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnEnumerationTypeEnd( EnumerationType enumType )
   {
       // Same head removal as pop.
       this.typeStack.remove();
   }
    /** 
     * {@inheritDoc}
     */
    @Override
    public void actOnIntegralTypeBegin( IntegralType intType )
    {
        // Integral types follow the same push and remove pattern.
        this.typeStack.push( intType );
    }
    
   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnIntegralTypeEnd( IntegralType intType )
   {
       this.typeStack.remove();
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnBitTypeBegin( BitType bitType  )
   {
       // Bit types are pushed so bit-typed initializers can be checked.
       typeStack.push( bitType );
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnBitTypeEnd( BitType bitType  )
   {
       this.typeStack.remove();
   }

   @Override
   public void actOnRealTypeBegin( RealType realType )
   {
       // Real types follow the same push and remove pattern.
       this.typeStack.push( realType );
   }
    
   @Override
   public void actOnRealTypeEnd( RealType realType )
   {
       this.typeStack.remove();
   }
   
   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnTimeTypeBegin( TimeType timeType )
   {
       // Time and date types all push themselves for initializer checks.
       typeStack.push( timeType );
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnTimeTypeEnd( TimeType timeType  )
   {
       this.typeStack.remove();
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnTimeOfDayTypeBegin( TimeOfDayType todType )
   {
       typeStack.push( todType );
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnTimeOfDayTypeEnd( TimeOfDayType todType  )
   {
       this.typeStack.remove();
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnDateTypeBegin( DateType dateType )
   {
       typeStack.push( dateType );
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnDateTypeEnd( DateType dateType  )
   {
       this.typeStack.remove();
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnDateAndTimeTypeBegin( DateAndTimeType dtType )
   {
       typeStack.push( dtType );
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public void actOnDateAndTimeTypeEnd( DateAndTimeType dtType  )
   {
       this.typeStack.remove();
   }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnRedefinedTypeBegin( RedefinedType redType )
  {
      // The redefined type itself is pushed; initializer handlers unwrap it when they need the
      // underlying type.
      typeStack.push(redType);
  }   
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnRedefinedTypeEnd( RedefinedType redType )
  {
      typeStack.pop();
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnSubrangeTypeBegin( SubrangeType subType )
  {
      // Subrange types are pushed as they are.
      typeStack.push(subType);
  }   
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnSubrangeTypeEnd( SubrangeType subType )
  {
      typeStack.pop();
  }
  
  
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnArrayTypeBegin( ArrayType arrayType )
  {
      // Array types are pushed; initializer handlers step down to the element type.
      typeStack.push(arrayType);
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnArrayTypeEnd( ArrayType arrayType )
  {
      typeStack.pop();
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnStringTypeBegin( StringType stringType )
  {
      // String types are pushed like the other elementary types.
      typeStack.push(stringType);
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnStringTypeEnd( StringType stringType )
  {
      typeStack.pop();
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnStructTypeBegin( StructType structType )
  {
	  // Structure types are pushed so element initializers can look up their members.
	  typeStack.push(structType);
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnStructTypeEnd( StructType structType )
  {
	  typeStack.pop();
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnPouTypeBegin( PouType pouType )
  {
	  // POU types are pushed like structured types.
	  typeStack.push(pouType);
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public void actOnPouTypeEnd( PouType pouType )
  {
	  typeStack.pop();
  }
    
  @Override
  public void actOnSingleElementInitializerBegin( SingleElementInitializer obj ) 
  {
	  // Its expression is checked in the End handler rather than by the generic walk.
	  setState(VisitorStateEnum.NO_TRAVERSAL);
  }
  
  /**
   * Finds the type of a named element in the structure on top of typeStack and pushes it, so
   * nested initializers see it; for example with a structure S whose element x is INT, the
   * initializer x := 5 pushes INT.
   */
  @Override
  public void actOnStructureElementInitializerBegin( StructureElementInitializer obj )
  {
	  String elementName = obj.getElementName();
	  IType elemType = typeStack.peek();
	  
	  // A redefined structure is unwrapped to reach its elements.
	  if (elemType instanceof RedefinedType)
	  {
		  //Resolve the root derived type
		  elemType = ((RedefinedType) elemType).getUnderlyingType();
	  }
	  
	  // For an array of structures the element initializers apply to the array's element type.
	  if (elemType instanceof ArrayType)
	  {
		  elemType = ((ArrayType) elemType).getUnderlyingType();
	  }
	  
	  if (elemType instanceof IStructuredType)
	  {
		  //Lookup the type of the element
		  TypeReference typeRef = ((IStructuredType) elemType).lookupElement(elementName);
		  if (typeRef != null)
		  {
			  // The element's own redefined type is unwrapped before pushing.
			  if (typeRef.getReferencedType() instanceof RedefinedType)
			  {
				  typeStack.push(((RedefinedType) typeRef.getReferencedType()).getUnderlyingType());
			  }
			  else
			  {
				  typeStack.push(typeRef.getReferencedType());
			  }
		  }
		  else
		  {
			  //Element could not be found in the structure
			  String message = String.format("Element %s not found in type \'%s\'", elementName, elemType.getTypeName());
			  // Reported as a declaration problem; the walk continues.
			  addLocatedProblem(obj, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, message);
		  }
	  }
	  else
	  {
		  //The type must be a structured type
		  String message = String.format("Expected a structured type for initializer named \'%s\'", elemType.getTypeName());
		  addLocatedProblem(obj, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, message);
	  }
  }
  
  @Override
  public void actOnStructureElementInitializerEnd( StructureElementInitializer obj )
  {
	  // Removes the element type pushed in the Begin handler.
	  typeStack.pop();
  }
  
  /**
   * Checks a single initializer value against the type on top of typeStack: common types are set,
   * literals are forced to that type with this initializer as their parent node, and the value
   * must be assignable after untyped literals are resolved; for example x : REAL := 1 forces the
   * literal 1 to REAL.
   */
  @Override 
  public void actOnSingleElementInitializerEnd( SingleElementInitializer obj )
  {
      Expression rhsExpr = obj.getExpression();

      // check if we have valid initializers
      IType expectedType = typeStack.peek();

      if (expectedType == null) {
          // Thrown rather than reported, so it leaves this method and goes to the caller of the
          // walk.
          throw new InternalCompilerException(
              "Types type not defined");
      }

      // we need potentially to resolve arrays
      if (expectedType.getTypeQualifier() == TypeEnumeration.ARRAY)
      {
          // An array initializer value is checked against the element type.
          expectedType = ((ArrayType) expectedType).getUnderlyingType();      
      } 

      
      // Both checks run only while the walk is still WORKING, so an earlier stop skips them.
      if( this.getState() == VisitorStateEnum.WORKING && rhsExpr != null )
      {
          // we need to check for the common type (whole number check)
          CommonTypesVisitor visitor = new CommonTypesVisitor();
          rhsExpr.acceptWalker( visitor );

          if( visitor.hasError() )
          {
              addError( visitor.getErrors() );
          }
      }
      // add implicit cast to literal operands, if available
      if( this.getState() == VisitorStateEnum.WORKING && rhsExpr != null )
      {
          ForceLiteralTypeVisitor visitor = new ForceLiteralTypeVisitor();

          visitor.setPropagationType( expectedType );
          // Setting the parent lets the forcing visitor put a replacement node directly into this
          // initializer.
          visitor.setParentNode( obj );
          rhsExpr.acceptWalker( visitor );

          if( visitor.hasError() ) 
          {
              addError( visitor.getErrors() );
          }
      }
      if( rhsExpr != null )
      { 
          IType initializerType = rhsExpr.getResultType();
          IType targetType = expectedType;

          // check for undefined type
          if( initializerType.getTypeQualifier() == TypeEnumeration.UNDEFINED ) 
          {
              // An untyped literal is measured against the target's qualifier, as in assignments.
              initializerType = 
                  ((UndefinedType) initializerType).getSmallestCompatibleType( 
                          targetType.getTypeQualifier() );
          }

          if( !isAssignmentCompatible( targetType,  initializerType ) )
          {
              addLocatedProblem( obj, EProblemType.TYPE_MISMATCH,
                      "Types can't be converted implicitly" );
          }
      }
      else
      {
          // A missing value stops the walk.
          addLocatedProblem( obj, EProblemType.INTERNAL_ERROR,
          "Missing lhs or rhs parameter for assignment statement" );
          this.setState(VisitorStateEnum.COMPLETE);
      }

  }

  /** {@inheritDoc} */
  @Override
  public void actOnBinaryExpressionEnd( BinaryExpression binExpr )
  {
      // Runs after traverseBinaryExpression checked both sides with child visitors; the whole
      // expression is then checked against this visitor's expected type.
      checkExpressionTypes( binExpr );
  }

  /** {@inheritDoc} */
  @Override
  public void actOnConversionExpressionEnd( ConversionExpression convExpr )
  {
      // Conversions are checked as a whole after their source was checked by a child visitor.
      checkExpressionTypes(convExpr);
  }

  /** {@inheritDoc} */
  @Override
  public void actOnUnaryExpressionEnd( UnaryExpression unaryExpr )
  {
      // make use of the common types visitor
      checkExpressionTypes(unaryExpr);
      
      // NOT Expressions only support BIT elementary types
      if( unaryExpr.getOperator() instanceof NotOperator  ) 
      {
          // NOT is only valid on bit types.
          if( !unaryExpr.getResultType().isAnyBit() ) 
          {
              String errStr = String.format( "%s is an invalid type for NOT expression", unaryExpr.getResultType().getTypeName() );
              addLocatedProblem( unaryExpr,  EProblemType.TYPE_MISMATCH, errStr );
          }            
      }
      // UnaryMinus Expressions only support SIGNED elementary types
      if( unaryExpr.getOperator() instanceof UnaryMinusOperator  ) 
      {
          // Unary minus is only valid on signed types.
          if( !unaryExpr.getResultType().isSigned() ) 
          {
              String errStr = String.format( "%s is an invalid type for Unary Minus expression", unaryExpr.getResultType().getTypeName() );
              addLocatedProblem( unaryExpr,  EProblemType.TYPE_MISMATCH, errStr );
          }            
      }      
  }

  /** {@inheritDoc} */
  @Override
  public void actOnOperandExpressionBegin( OperandExpression varExpr )
  {
      // Operands are checked here directly, so nothing below them is walked.
      setState(VisitorStateEnum.NO_TRAVERSAL);
      
      try
      {
          // Accumulator and DIAG_ITEM operands are not forced, but a null is still pushed so the
          // caller's pop of nodeStack finds a matching entry.
          if( varExpr.getOperand().getType().getTypeQualifier() == TypeEnumeration.ACCUMULATOR ||             
                  varExpr.getOperand().getType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM )
          {
              nodeStack.push( null );
          }
          else
          {
              checkExpressionTypes(varExpr);
          }
      }
      catch( NullPointerException e )
      {
          // A missing operand or type also pushes null, keeping nodeStack paired, and is reported
          // as an undeclared element.
          nodeStack.push( null );
          setErrorFlag();
          // report the corrupt node
          String errStr = String.format( "Node corrupt: type or operand not defined at " +
                  varExpr.getLocation().toString() );
          addLocatedProblem( varExpr, EProblemType.UNDECLARED_ELEMENT, errStr);        	
      }
  }

  /** {@inheritDoc} */
  @Override
  public void actOnFunctionCallExpressionBegin( FunctionCallExpression fCall )
  {
      // The call is checked as a whole first, then the called function's type goes on pouStack so
      // its input names can be resolved.
      checkExpressionTypes( fCall );
      
      pouStack.push( fCall.getReferencedFunction().getReferencedType() );
      
      if( fCall.isInline() )
      {
          // traverse the parameter assignments
          for( ParameterAssignment parAssign : fCall.getParameterAssignments() )
          {
              // Inline call parameters are checked by child visitors, and the generic walk is then
              // switched off so they are not visited a second time.
              parAssign.getSource().acceptWalker( createChildVisitor() );
          }
          
          setState(VisitorStateEnum.NO_TRAVERSAL);
      }
  }

  /** {@inheritDoc} */
  @Override
  public void actOnFunctionCallExpressionEnd( FunctionCallExpression fCall )
  {
      // Pops the called function's type pushed in the Begin handler.
      pouStack.pop();      
  }

  /** {@inheritDoc} */
  @Override
  public void actOnFunctionCallInstructionBegin( FunctionCallInstruction fCall )
  {
      // Inline calls are not walked further.
      if( fCall.isInline() ) 
      {
          setState(VisitorStateEnum.NO_TRAVERSAL);
      }
      pouStack.push( fCall.getReferencedFunction().getReferencedType() );
      // The call starts from the previous accumulator and leaves its own recorded end type for the
      // next instruction.
      fCall.getAccuState().setStartType( accuType );
      accuType = fCall.getAccuState().getEndType();
  }

  /** {@inheritDoc} */
  @Override
  public void actOnFunctionCallInstructionEnd( FunctionCallInstruction fCall )
  {      	
      // Pops the called function's type pushed in the Begin handler.
      pouStack.pop();      
  }


  /*** Expression Instruction Methods ***/

  /** {@inheritDoc} */
  @Override
  public void actOnExpressionInstructionBegin( ExpressionInstruction exprInstr )
  {
      // set the start type to the accu type
      exprInstr.getAccuState().setStartType( accuType );
  }

  /** {@inheritDoc} */
  @Override
  public void actOnExpressionInstructionEnd( ExpressionInstruction exprInstr )
  {
      // Combines the accumulator before a parenthesised IL expression (its start type) with the
      // end type of the last instruction inside it, checks that the operator accepts the pair, and
      // sets accuType and, where types widen, the instruction's end type.
      try
      {
          // stores the type of the end type of the child list
          IType childEndType = null;
          IType accuEndType_old;

          IType parentStartType = exprInstr.getAccuState().getStartType();

          // query the end type of the last instruction of the child list
          childEndType = exprInstr.getInstructionList().getLastElement().getAccuState().getEndType();        

          // Unary operators do not read the accumulator before the parenthesis, so only they may
          // have no start type.
          if( parentStartType == null && !exprInstr.getOperator().isUnaryOperator() ) 
          {
              addLocatedProblem( exprInstr, EProblemType.INTERNAL_ERROR, "Type of accu is not defined" );
              // The located problem is added first, then the exception ends the method through the
              // catch.
              throw new InternalCompilerException();        	
          }
          
          if( childEndType == null )
          {
              // Without the last child instruction's end type the operator cannot be checked.
              addLocatedProblem( exprInstr, EProblemType.INTERNAL_ERROR, "Type of previous instruction is not defined" );
              throw new InternalCompilerException();        	
          }

          // copy of the accuEndType_old for later reference
          accuEndType_old = exprInstr.getAccuState().getEndType();

          // the accu type has now changed to the end type of the ExpressionInstruction
          accuType = childEndType;

          // check if the operator is allowed for the given data types
          if( exprInstr.getOperator().getResultType( parentStartType, 
                                                     childEndType, 
                                                     true ) == null )
          {
              // The operator's own errors are copied when it has any; otherwise a generic message
              // is reported through the catch.
              if( exprInstr.getOperator().getErrors().size() == 0 ) 
              {
                  throw new InternalCompilerException(
                          "The expression operator is not compatible with the data types." );
              }
              addError( exprInstr.getOperator().getErrors() );
              return;
          }

          // Example: a start type of INT and a child end type of DINT that are assignment
          // compatible make the operator's result for the pair the new end type and accuType.
          if( parentStartType.getTypeQualifier() != childEndType.getTypeQualifier() )
          {
              // the types are not the same, there might be an implicit up-cast need
              // find the common type, that might be either start or endType of the childInstructionList

              if( isAssignmentCompatible( parentStartType, childEndType ) ) 
              {
                  // calculate the result of the initial operator call
                  IType guessedEndType = exprInstr.getOperator().getResultType( parentStartType, childEndType, true );

                  // we have different types here, so we need special handling
                  exprInstr.getAccuState().setEndType(guessedEndType);

                  // this store the end type of the ExpressionInstruction
                  accuType = guessedEndType;
              }
              else
              {
                  // Incompatible types are reported but accuType keeps the child end type set
                  // above.
                  addLocatedProblem( exprInstr, EProblemType.TYPE_MISMATCH, 
                  "The Accumulator is not compatible with the operand of the expression" );                            	
              }
          }

          // Comparison and equality leave the accumulator at the instruction's recorded end type.
          if( exprInstr.getOperator() instanceof ComparisonOperator ||
              exprInstr.getOperator() instanceof EqualityOperator )
          {
              // we store the end type of the ExpressionInstruction which is at this point the InstructionEndType
              accuType = exprInstr.getAccuState().getEndType();
          }
          else
          {
              // if the ExpressionInstruction has a endType != InstructionEndType
              // we handle this differently

              if( accuEndType_old == null ) 
              {
                  // Non-comparison operators need a recorded end type to compare against.
                  throw new InternalCompilerException(
                  "Type of accu is not defined" );                    		
              }

              // When the recorded end type differs from the child's, a compatible pair takes the
              // operator's result as both accuType and the instruction's end type; an incompatible
              // pair keeps the child end type in accuType.
              if( accuEndType_old.getTypeQualifier() != childEndType.getTypeQualifier() )
              {
                  // check if the types are assignment compatible
                  if( isAssignmentCompatible( accuEndType_old, childEndType ) ) 
                  {
                      // implicit up-cast of the expression from the child type to parent type
                      IType guessedEndType = exprInstr.getOperator().getResultType( parentStartType, childEndType, true );

                      // this stores the type of the ExpressionInstruction
                      // we now store the endtype given by the operator called
                      accuType = guessedEndType;

                      // and the result is stored in the endType of the instruction
                      exprInstr.getAccuState().setEndType(guessedEndType);
                  }
              }
          }        	
      }
      catch( InternalCompilerException e )
      {
          reportException(e, exprInstr);
      }
  }
  
	/**
	 * Each index expression is checked by a fresh child visitor, so its expected and node stacks
	 * stay apart from the enclosing reference; only the error flag is passed up, and the segment
	 * is not walked further.
	 */
	@Override 
	public void actOnIndexReferenceSegmentBegin( IndexReferenceSegment indexSeg )
	{	
		// traverse the index expressions of the segment
        for( Expression expr : indexSeg.getContainedExpressions() ) 
        {
        	TypeCheckVisitor expCheck = createChildVisitor();
            expr.acceptWalker( expCheck );
            if( expCheck.hasError() )
            {
            	setErrorFlag();
            }
        }
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

  /** {@inheritDoc} */
  @Override
  public void actOnParameterAssignmentBegin( ParameterAssignment asgt )
  {
      // Chooses where the parameter name is looked up, pushes the type its value must take, and
      // adds a "value" segment where a DIAG_ITEM is read or written; the End handler pops the
      // pushed type.
      AParamVariableReference varRef = asgt.getTarget();
      
      if( varRef != null )
      {
          // use the correct caller pou information
          if( asgt.getDirection() == DirectionEnum.PARAM_IN )
          {
              // Inputs are named in the called POU, which is on top of pouStack; outputs are named
              // in the POU making the call.
              contextPou = pouStack.peek();
          }
          else
          {
              contextPou = callerPou;
          }
          
          try
          {
              String refName = varRef.getName();
            
              // lookup the variable in the caller context
              TypeReference typeRef = contextPou.lookupElement( refName );
              
              // When the name is not found nothing is pushed and a problem is added.
              if( typeRef != null )
              {
                  IType refType = typeRef.getReferencedType();
                  // assign the type information to the reference segment
                  // we need to check for the type qualifier diagitem,
                  // since in this construct the diag_item should behave like bool declared variable.
                  if( refType.getTypeQualifier() == TypeEnumeration.DIAG_ITEM )
                  {
                      // add segment to indicate value access
                      NamedReferenceSegment refSegment = new NamedReferenceSegment("value");
                      // A DIAG_ITEM parameter behaves as BOOL, so BOOL is expected and its value
                      // member is accessed.
                      varRef.addSegment( refSegment );
                      expectedTypeStack.push( 
                              InternalTypes.lookupType( TypeEnumeration.BOOL.getName()));                    
                  }   
                  else
                  {
                      // arrays cannot be used without index reference segment
                      // so well will give the array type here
                      // which will be the return parameter of the function
                      boolean treatAsReturn = false;

                      // An array named without any index segment is taken as a whole, so its array
                      // type is pushed directly.
                      if( refType instanceof ArrayType ) 
                      {
                          treatAsReturn = true;
                          for( ReferenceSegment seg : varRef.getContainedSegments() ) 
                          {
                              if( seg instanceof IndexReferenceSegment ) 
                              {
                                  treatAsReturn = false;
                              }
                          }
                      }
                      // Structured references with a member or index chain are followed by
                      // FollowChainVisitor, which starts from the same POU chosen for the lookup
                      // and gives the type at the end of the chain.
                      if( ( refType instanceof PouType || 
                            refType instanceof ArrayType ||
                            refType instanceof StructType  ) && !treatAsReturn ) 
                      {
                          // we need to follow the chain
                          FollowChainVisitor fcVisitor = new FollowChainVisitor();
                          fcVisitor.setTypeTable( typeTable );
                          // check for a function call parameter; then we have to use
                          // another code path
                          if( asgt.getDirection() == DirectionEnum.PARAM_IN) 
                          {
                              fcVisitor.setStartContext( this.pouStack.peek() );                    		    
                          }
                          else
                          {
                              fcVisitor.setStartContext( callerPou );                    		    
                          }
                          // traverse the variable reference
                          varRef.acceptWalker( fcVisitor );
                          expectedTypeStack.push( fcVisitor.getTargetType() );
                      }
                      else
                      {
                          // simple case: just push the input variable type
                          expectedTypeStack.push( refType );
                      }
                  }
              }
              else
              {
                  // Reported as an internal error; the walk continues.
                  addLocatedProblem( asgt, EProblemType.INTERNAL_ERROR, 
                                     String.format( "No type reference found for %s", refName ));
              }
          }
          catch( InternalCompilerException e ) 
          {
          	reportException(e, null);
          }

      }
      // A source operand whose root is a DIAG_ITEM gets a "value" segment so its value member is
      // read.
      IAstNode source = asgt.getSource();
      if( source instanceof OperandExpression ) 
      {
    	  OperandExpression opndExpr = (OperandExpression) source;
    	  if( opndExpr.getOperand() instanceof VariableReference ) 
    	  {
    		  VariableReference opndVar = (VariableReference) opndExpr.getOperand();
    		  if( opndVar.getRootType() != null ) 
    		  {
    			  if( opndVar.getRootType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM ) 
    			  {
    				  NamedReferenceSegment refSegment = new NamedReferenceSegment("value");
    				  opndVar.addSegment( refSegment );    				  
    			  }
    		  }
    	  }
      }
  }

  /** {@inheritDoc} */
  @Override
  public void actOnParameterAssignmentEnd( ParameterAssignment asgt )
  {
      // Pops the expected type and puts any replacement node from the source's check into the
      // assignment before types are compared.
      expectedTypeStack.pop();
      Expression expr = asgt.getSource();
      
      if( expr != null )
      {
          this.replaceWithPendingNode( asgt, expr );
      }
    
      IType formalType = null;
      AParamVariableReference actualVarRef = asgt.getTarget();
      
      if( actualVarRef != null )
      {
          // The formal type comes from the target reference; an assignment without a target ends
          // in the missing-parameter problem below.
          formalType = actualVarRef.getType();
      }
           
      // get the assignment type from the expression
      IType actualType = asgt.getSource().getResultType();
      
      // check if the diag item is selected without using the '.value' expression
      if( actualType == null &&
    		  asgt.getSource() instanceof OperandExpression )
      {
    	  // A DIAG_ITEM source without a result type falls back to its root type, which
    	  // isAssignmentCompatible pairs with BOOL.
    	  OperandExpression opndExpr = (OperandExpression) asgt.getSource();
    	  if( opndExpr.getOperand() instanceof VariableReference )
    	  {
        	  VariableReference varRef = (VariableReference) opndExpr.getOperand();
        	  
        	  if( varRef.getRootType().getTypeQualifier() == 
        		  TypeEnumeration.DIAG_ITEM )
        	  {
        		  actualType = varRef.getRootType();
        	  }
    	  }
      }
      if( formalType != null && actualType != null )
      {
          // The actual type is passed as the first, target argument and the formal type as the
          // source.
          if( !isAssignmentCompatible( actualType, formalType ) )
          {
              addLocatedProblem( asgt, EProblemType.TYPE_MISMATCH, 
                                 "Types can't be converted implicitly" );
          }        
      }
      else
      {
          addLocatedProblem( asgt, EProblemType.INTERNAL_ERROR, 
                             "Missing formal or actual parameter for parameter assignment" );
      }
  }

  /** {@inheritDoc} */
  @Override
  public void actOnProgramConfigParameterAssignmentBegin( ProgramConfigParameterAssignment asgt )
  {

      // The target type is expected on the value side; the End handler pops it.
      AParamVariableReference stmt = asgt.getTarget();
      expectedTypeStack.push( stmt.getType());
  }

  /** {@inheritDoc} */
  @Override
  public void actOnProgramConfigParameterAssignmentEnd( ProgramConfigParameterAssignment asgt )
  {
      expectedTypeStack.pop();
      Expression expr = asgt.getSource();
      
      if( expr != null ){
          // Only the pending node is swapped in; no type comparison is made here.
          this.replaceWithPendingNode( asgt, expr );
      }
  }


  /** {@inheritDoc} */
  @Override
  public void actOnTaskParameterAssignmentBegin( TaskParameterAssignment asgt )
  {
      // Task parameters follow the same push, pop and replace pattern as program configuration
      // parameters.
      expectedTypeStack.push( asgt.getTarget().getType());
  }
  /** {@inheritDoc} */
  @Override
  public void actOnTaskParameterAssignmentEnd( TaskParameterAssignment asgt )
  {
      expectedTypeStack.pop();
      
      Expression expr = asgt.getSource();
      if( expr != null )
      {
          this.replaceWithPendingNode( asgt, expr );
      }
  }

  /** {@inheritDoc} */
  @Override
  public void actOnInstanceInitializerBegin( InstanceInitializer inst )
  {
	  // Instance initializers are not checked; a problem is added and their children are skipped.
	  addProblem( EProblemType.INTERNAL_ERROR, "TypeCheck->VarConfig currently not supported" );
	  setState(VisitorStateEnum.NO_TRAVERSAL);
  }
  
  @Override
  public void actOnArrayInitializerBegin( ArrayInitializer obj ) 
  {
	  // Array initializer elements are not walked by this visitor; single values are handled by
	  // the initializer handlers above.
	  setState(VisitorStateEnum.NO_TRAVERSAL);
  }
  

  /**
   * checks the types of the expressions
   * @param anExpression - expression to be visited
   */
  private void checkExpressionTypes( Expression anExpression )
  {
      // Two passes: CommonTypesVisitor sets and checks result types and stops the whole walk on
      // error; ForceLiteralTypeVisitor then forces literals to the expected type and its new node
      // is pushed onto nodeStack for the caller's replaceWithPendingNode.
      CommonTypesVisitor visitor = new CommonTypesVisitor();
      
      anExpression.acceptWalker( visitor );
      
      if( visitor.hasError() )
      {
          setErrorFlag();
          addError( visitor.getErrors() );
          setState(VisitorStateEnum.COMPLETE);
          return;
      }
      
      ForceLiteralTypeVisitor constTypeVisitor = new ForceLiteralTypeVisitor();
      // With no expected type (an empty stack also peeks null, as in child visitors) literals take
      // the expression's own result type.
      if( expectedTypeStack.peek() == null ) 
      {
          constTypeVisitor.setPropagationType( anExpression.getResultType() );
      }
      else
      {
            constTypeVisitor.setPropagationType( expectedTypeStack.peek() );          
      }

      anExpression.acceptWalker( constTypeVisitor );
      
      // Pushed before the error check, so a forcing error still leaves an entry for the caller to
      // pop.
      nodeStack.push( constTypeVisitor.getNewChild() );
      
      if( constTypeVisitor.hasError() ) 
      {
            setErrorFlag();
            addError( constTypeVisitor.getErrors() );
            setState(VisitorStateEnum.COMPLETE);
            return;
      }    	
  }

  
  /**
   * Pops one pending node; a non-null Expression replaces current inside parent and is returned,
   * while null leaves the tree unchanged. Each call must match an earlier push, since pop on an
   * empty LinkedList throws NoSuchElementException.
   */
  private IAstNode replaceWithPendingNode( IAstNode parent, IAstNode current )
  {
      IAstNode retNode = null;
      
      IAstNode node = nodeStack.pop();
      
      if( node != null )
      {
          if( node instanceof Expression )
          {
              parent.replaceChildNode( current, node );
              retNode = node;
          }
          else
          {
              // A pending node that is not an Expression is reported and not inserted.
              addProblem( EProblemType.INTERNAL_ERROR, 
                  String.format( "insertNewChildNode - unable to assign node '%s' to AssignmentStatement", node.getClass() ));                
          }
      }
      
      return retNode;
  }
  

  /**
   * Decides whether sourcetype may be assigned to targetType: subrange and redefined types are
   * unwrapped one level, DIAG_ITEM and BOOL match each other, elementary pairs need a common type
   * from TypeConversion, implicit, structure and array pairs need equal interface strings ignoring
   * case, and anything else must be the same object. Branches only ever set true, so an earlier
   * true is kept; any exception becomes an internal problem and false.
   */
  protected boolean isAssignmentCompatible( IType targetType, 
		  								  IType sourcetype )
  {
      boolean retValue = false;
      
	  try {
		  
      if( targetType != null && sourcetype != null )
      {
          /**
           * check for subrange and redefined types
           */
          if( targetType instanceof SubrangeType || targetType instanceof RedefinedType )
          {
        	  // getUnderlyingType is looked up by name through reflection, so both types used in
        	  // these branches need a public no-argument method of that name; a failure lands in
        	  // the outer catch.
        	  targetType = (IType) targetType.getClass().getMethod("getUnderlyingType", (Class[])null).invoke(targetType);
          }          
          
          if( sourcetype instanceof SubrangeType || sourcetype instanceof RedefinedType )
          {
        	  sourcetype = (IType) sourcetype.getClass().getMethod("getUnderlyingType", (Class[])null).invoke(sourcetype);
          }          
          
          
          
          // A DIAG_ITEM structure and a BOOL bit type are compatible in either direction.
          if( targetType instanceof StructType && sourcetype instanceof BitType )
          {
        	  if( targetType.getTypeQualifier() == TypeEnumeration.DIAG_ITEM &&
        			  sourcetype.getTypeQualifier() == TypeEnumeration.BOOL ) 
        	  {
        		  retValue = true;
        	  }
          }
          else if( sourcetype instanceof StructType && targetType instanceof BitType )
          {
        	  if( sourcetype.getTypeQualifier() == TypeEnumeration.DIAG_ITEM &&
        			  targetType.getTypeQualifier() == TypeEnumeration.BOOL ) 
        	  {
        		  retValue = true;
        	  }
          }
          
          /**
           * check for common type assignments (elementary types)
           */
          if( targetType.isAnyElementary() && sourcetype.isAnyElementary() )
          {
              // Example: INT and DINT are compatible when getCommonType gives a qualifier other
              // than UNDEFINED for the pair.
              if( TypeConversion.getCommonType(targetType.getTypeQualifier(), 
            		  					 sourcetype.getTypeQualifier() ) != TypeEnumeration.UNDEFINED )
            	{
                      retValue = true;
            	}
          }
          else
          /** 
           * check for implicit and structured and array type assignment
           */      
          if( (targetType.isImplicit() && sourcetype.isImplicit()) ||
              (targetType instanceof StructType && sourcetype instanceof StructType) ||
              (targetType instanceof ArrayType && sourcetype instanceof ArrayType) )
          {
              try{
                	  // Interface strings are compared ignoring case; an exception while building
                	  // them is reported and leaves the result false.
                	  if( targetType.getInterfaceString().equalsIgnoreCase(sourcetype.getInterfaceString()) )
                	  {
                		  retValue = true;
                	  }          	          	

              }
              catch( InternalCompilerException e )
              {
                  reportException(e, null);
              }          	
          }
          else
          /**
           * check for identical types
           */
          if( targetType == sourcetype )
          {
        	  // Same object only; equal but distinct type instances do not pass here.
        	  retValue = true;
          }
          
      }
	  }
	  catch(Exception e ) {
		  // The exception message may be null, in which case the problem carries no text.
		  addProblem( EProblemType.INTERNAL_ERROR, e.getMessage() );
		  
	  }
      return retValue;
  }
  
  /**
   * This method checks whether the source type can be implicitly 
   * converted to the destination type.
   * returns true if an implicit type conversion is allowed otherwise false 
   * @param source
   * @param destination
   * @return
   */
  protected boolean isConvertible( IType source, IType destination )
  {
	  // True when both qualifiers match or TypeConversion has any conversion command for the pair;
	  // unlike the cast insertion in actOnSimpleInstructionBegin it does not require the command
	  // to be implicitly convertible.
	  boolean result = false;

	  if( source.getTypeQualifier() == destination.getTypeQualifier() ) 
	  {
		  result =  true;
	  }
	  else
	  {
		  // check if an conversion command is available
		  if( TypeConversion.getConversionCommand( source.getTypeQualifier(), 
				  destination.getTypeQualifier(), 
				  true ) != null ) 
		  {
			  result = true;
		  }
	  }
	  return result;
  }
  
  /**
   * checks recursively for the next operand expression
   * @param unaryExpr - parent expression
   * @return OperandExpression
   * 
   */
  private OperandExpression findInnermostOperand( UnaryExpression unaryExpr )
  {
	  // Follows nested unary expressions down to the operand, so NOT(NOT(x)) yields the operand
	  // for x; a chain ending in another kind of expression yields null.
	  OperandExpression retExpr = null;
	  
	  if( unaryExpr.getChildExpression() instanceof UnaryExpression )
	  {
		  retExpr = findInnermostOperand( (UnaryExpression) unaryExpr.getChildExpression() );
	  }
	  else
	  if( unaryExpr.getChildExpression() instanceof OperandExpression ) 
	  {
		  retExpr = (OperandExpression) unaryExpr.getChildExpression();
	  }
	  return retExpr;
  }

  /** 
   * Custom traversal implementation for Case Branches: only the statement list is traversed.
   */  
  @Override
  public void traverseCaseBranch( CaseBranch branchNode )
  {
      // The selector values are not walked here; they were checked by
      // CaseBranchLiteralValueVisitor in actOnCaseStatementBegin.
      this.actOnCaseBranchBegin(branchNode);
      
      StatementList node = branchNode.getStatementList();

      if(this.getState().equals(VisitorStateEnum.WORKING) && node != null)
      {
          node.acceptWalker(this);
      }
      
      // A NO_TRAVERSAL left by a statement inside the branch is reset, so the End handler and the
      // following branches still run.
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }

      if(this.getState().equals(VisitorStateEnum.WORKING))
      {
          this.actOnCaseBranchEnd(branchNode);
      }
  }
  
  /**
   * Custom traversal implementation for the ForStatement in order to first traverse the 
   * FinalExpr before visiting the controlling variable for type constraints. 
   */
  @Override
  public void traverseForStatement( ForStatement forObj ) 
  {
	  // Order matters: the Begin handler pushes the common type, the final expression is walked
	  // first under it, then the expected type is swapped for the control variable's root type for
	  // the start and step expressions, and the End handler pops that type.
	  this.actOnForStatementBegin( forObj );
      
	  VariableReference varRef = forObj.getControlVariable();
	  Expression initExpr = forObj.getInitExpr();
	  Expression finalExpr = forObj.getFinalExpr();
	  Expression loopExpr = forObj.getLoopExpr();
      StatementList body = forObj.getStatementList();
              
      // traverse the control variable
      if( this.getState().equals(VisitorStateEnum.WORKING) && varRef != null)
      {
    	  // The control variable reference is walked before any expression.
    	  varRef.acceptWalker( this );
      } 
      
      // visiting the final expression first in order to
      // use this as type information for the control variable
      // CAUTION: the type stack is now corrupted and has to be rebuild

      if(this.getState().equals(VisitorStateEnum.WORKING) && finalExpr != null)
      {
    	  // Each expression walk leaves one pending node on nodeStack, popped right after and
    	  // written back into the statement when not null.
    	  finalExpr.acceptWalker( this );
    	  IAstNode nodeRet = this.nodeStack.pop();
    	  if( nodeRet != null ) 
    	  {
    		  forObj.setFinalExpr( (Expression) nodeRet );
    	  }
      }

      // remove the final expression from the type stack
      expectedTypeStack.pop();
      // replace the type stack with the control variable type
      expectedTypeStack.push(forObj.getControlVariable().getRootType());
      
      // traverse the initial expression with control variables type
      if(this.getState().equals(VisitorStateEnum.WORKING) && initExpr != null)
      {
    	  // By now the expected type is the control variable's type, so a literal start value
    	  // takes it; for example FOR i := 0 with i of SINT forces 0 to SINT.
    	  initExpr.acceptWalker( this );
    	  IAstNode nodeRet = this.nodeStack.pop();
    	  if( nodeRet != null ) 
    	  {
    		  forObj.setInitExpr( (Expression) nodeRet );
    	  }
      }

      if(this.getState().equals(VisitorStateEnum.WORKING) && loopExpr != null)
      {
    	  // The BY expression is walked under the same control variable type.
    	  loopExpr.acceptWalker( this );
    	  IAstNode nodeRet = this.nodeStack.pop();
    	  if( nodeRet != null ) 
    	  {
    		  forObj.setLoopExpr( (Expression) nodeRet );
    	  }
      }      

      if(this.getState().equals(VisitorStateEnum.WORKING) && body != null)
      {
          body.acceptWalker(this);
      }
      
      // A NO_TRAVERSAL left by the body is reset so the End handler still runs.
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          /* reset internal state variable */
          setState(VisitorStateEnum.WORKING);
      }
      
      if(this.getState().equals(VisitorStateEnum.WORKING))
      {
    	  this.actOnForStatementEnd( forObj );
      }      
  }
  
  @Override
  public void traverseRange( Range rangeObj ) 
  {
      // The Begin handler sets the common type and pushes it; each bound is then walked under it
      // and replaced by its pending node when there is one.
      this.actOnRangeBegin(rangeObj);
  
      // visit both expressions
      Expression expr1 = rangeObj.getRangeBegin();
      Expression expr2 = rangeObj.getRangeEnd();
     
      if(this.getState().equals(VisitorStateEnum.WORKING) && expr1 != null)
      {
          expr1.acceptWalker(this);
          IAstNode nodeRet = this.nodeStack.pop();
          if( nodeRet != null ) 
          {
              rangeObj.setRangeBegin( (Expression) nodeRet );
          }
       }
      if(this.getState().equals(VisitorStateEnum.WORKING) && expr2 != null)
      {
          expr2.acceptWalker(this);
          IAstNode nodeRet = this.nodeStack.pop();
          if( nodeRet != null ) 
          {
              rangeObj.setRangeEnd( (Expression) nodeRet );
          }
      }
      // A NO_TRAVERSAL left by a bound is reset so the End handler still pops the range type.
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }
      if(this.getState().equals(VisitorStateEnum.WORKING)) 
      {
    	  this.actOnRangeEnd( rangeObj ); 	  
      }
  }
  
  @Override
  public void traverseExpressionInstruction( ExpressionInstruction exprInstr ) 
  {
      // Jump labels are visited first so they are registered in jumpMap before the instruction's
      // own checks.
      List<JumpLabel> labels = exprInstr.getJumpLabels();
      
      if( this.getState().equals(VisitorStateEnum.WORKING) 
              && labels != null)
      {
          // check the jump labels
          ListIterator<JumpLabel> iter = labels.listIterator();
          while(iter.hasNext())
          {
              iter.next().acceptWalker(this);
          }
      }

      // retrieve the different parts
      AOperator operator = exprInstr.getOperator();
      AccuVariable accu = exprInstr.getAccuState();
      InstructionList childInstructions = exprInstr.getInstructionList();
      
      // Sets the start type from the current accuType before the nested instructions are checked.
      this.actOnExpressionInstructionBegin(exprInstr);
      
      if(this.getState().equals(VisitorStateEnum.WORKING) && operator != null)
      {
          operator.acceptWalker(this);
      }      
     
      if(this.getState().equals(VisitorStateEnum.WORKING) && childInstructions != null)
      {
          // The nested list gets a fresh child visitor whose accuType starts null, so this
          // visitor's accuType is only changed by the End handler; only the error flag is passed
          // up.
          TypeCheckVisitor iListVisitor = createChildVisitor();         
           
          childInstructions.acceptWalker( iListVisitor );

          if( iListVisitor.hasError() )
          {
              setErrorFlag();
          }
      }
      
      if(this.getState().equals(VisitorStateEnum.WORKING) && accu != null)
      {
    	  // The accumulator node is walked with this visitor after the nested list.
    	  accu.acceptWalker(this);
      }
      // A NO_TRAVERSAL left by a nested part is reset so the End handler still runs.
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }
      if(this.getState().equals(VisitorStateEnum.WORKING)) 
      {
    	  this.actOnExpressionInstructionEnd( exprInstr );
      }      
  }  
  
  /** Overwriting the traversal implementation to ensure that the type stack is always 
   * balanced. 
   * Each side is traversed by its own child visitor.
   * 
   */  
  @Override
  public void traverseBinaryExpression( BinaryExpression binaryExpr )
  {

      // Each side gets its own child visitor with empty stacks, so literals inside a side take
      // that side's own result type, and this visitor's stacks stay balanced; the whole expression
      // is then checked against this visitor's expected type in the End handler.
      this.actOnBinaryExpressionBegin(binaryExpr);
      
      // traverse the contained expressions
      Expression expr1 = binaryExpr.getLeftChild();
      Expression expr2 = binaryExpr.getRightChild();
     
      if(this.getState().equals(VisitorStateEnum.WORKING) && expr1 != null)
      {
          TypeCheckVisitor visitor1 = createChildVisitor();
          expr1.acceptWalker( visitor1 );          
          if( visitor1.hasError() ) 
          {
              this.setErrorFlag();
          }
      }
      if(this.getState().equals(VisitorStateEnum.WORKING) && expr2 != null)
      {
          TypeCheckVisitor visitor2 = createChildVisitor();
          expr2.acceptWalker( visitor2);
          if( visitor2.hasError() ) 
          {
              this.setErrorFlag();
          }          
      }
      // A NO_TRAVERSAL set by a Begin handler is reset so the End handler still runs.
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }
      
      if(this.getState().equals(VisitorStateEnum.WORKING))
      {
    	  this.actOnBinaryExpressionEnd( binaryExpr );
      }
  }

  @Override
  public void traverseUnaryExpression( UnaryExpression uExpr )
  {
      // The child expression is checked by its own visitor, like each side of a binary expression.
      this.actOnUnaryExpressionBegin(uExpr);

      Expression expr = uExpr.getChildExpression();
      
      if(this.getState().equals(VisitorStateEnum.WORKING) && expr != null)
      {
          TypeCheckVisitor visitor = createChildVisitor();
          expr.acceptWalker( visitor );
          if( visitor.hasError() ) 
          {
              this.setErrorFlag();
          }
      }
      
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }
      
      if(this.getState().equals(VisitorStateEnum.WORKING))
      {
          this.actOnUnaryExpressionEnd( uExpr );
      }

      
  }
  
  @Override
  public void traverseConversionExpression( ConversionExpression cExpr )
  {
      // Only the conversion source is walked, with a child visitor; the destination is not walked.
      this.actOnConversionExpressionBegin(cExpr);

      if(this.getState().equals(VisitorStateEnum.WORKING) && cExpr.getConversionSource() != null)
      {
          TypeCheckVisitor visitor = createChildVisitor();
          
          cExpr.getConversionSource().acceptWalker( visitor );          

          if( visitor.hasError() ) 
          {
              this.setErrorFlag();
          }          
      }
      
      if( this.getState() == VisitorStateEnum.NO_TRAVERSAL )
      {
          setState(VisitorStateEnum.WORKING);
      }
      
      if(this.getState().equals(VisitorStateEnum.WORKING))
      {
          this.actOnConversionExpressionEnd(cExpr);
      }

  }
  
  /**
   * creates a new instance of the type check visitor.
   * Especially sets the Callers POU
   * which is used for identifier lookups
   */
  private TypeCheckVisitor createChildVisitor()
  {
	  // Only the type table and callerPou are shared; the stacks, accuType, pouStack and jumpMap
	  // of the child start empty.
	  TypeCheckVisitor newChild = new TypeCheckVisitor( typeTable );
	  newChild.setCallerPou(this.callerPou);
	  return newChild;
  }

  /**
   * Sets the Caller POU type
   * @param callerPou
   */
  public void setCallerPou(PouType callerPou) 
  {
      // Used by createChildVisitor so child visitors look names up in the same POU.
      this.callerPou = callerPou;
  }
  
  
  /**
   * compares two types and their datawidth
   * @return result of compare action
   *  1 source width is bigger than target width
   *  0 source width is same as target width
   * -1 source width is smaller than target width
   */
  private int compareTypeWidth( IType source, IType target )
  {
	  // Returns 1, 0 or -1 as in the comment above: BOOL against BYTE and the DIAG_ITEM pairs are
	  // fixed first, then type sizes decide, and equal sizes fall back to signedness.
	  int result = 0;	
	  
	  if( source.getTypeQualifier() == TypeEnumeration.BOOL && 
			  target.getTypeQualifier() == TypeEnumeration.BYTE ) 
	  {
		  return -1;
	  }
	  else if( source.getTypeQualifier() == TypeEnumeration.BYTE && 
			  target.getTypeQualifier() == TypeEnumeration.BOOL ) 
	  {
		  return 1;
	  }
	  else if( (source.getTypeQualifier() == TypeEnumeration.DIAG_ITEM && 
			    target.getTypeQualifier() == TypeEnumeration.BYTE)
			  || 
			   (source.getTypeQualifier() == TypeEnumeration.BOOL && 
		         target.getTypeQualifier() == TypeEnumeration.DIAG_ITEM) ) 
	  {	
	     return 0;
	  }
	  
	  // For structure or array pairs an incompatible pair adds a problem; the returned value still
	  // comes from the size comparison below.
	  if((source instanceof StructType && target instanceof StructType) || 
     (source instanceof ArrayType && target instanceof ArrayType))
	  {
	    if(isAssignmentCompatible(source,target))
	    {
	        result = 0;
	    }
	    else
	    {
	        addProblem( EProblemType.TYPE_MISMATCH, "The structures are not compatable." );
	    }
	  }
	  
	  if ( source.getTypeQualifier().getTypeSize() > 
	  	   target.getTypeQualifier().getTypeSize() ) 
	  {
		  result = 1;
	  } 
	  else if ( source.getTypeQualifier().getTypeSize() == 
		  	  target.getTypeQualifier().getTypeSize() ) 
	  {
		  // With equal sizes and the same signedness the widths are equal; a signed source against
		  // an unsigned target gives -1 and the reverse gives 1, so INT against UINT of the same
		  // size gives -1.
		  if( source.getTypeQualifier().isSignedType() && 
				  target.getTypeQualifier().isSignedType() ) 
		  {
			  result = 0;
		  }
		  else if( !source.getTypeQualifier().isSignedType() && 
				  !target.getTypeQualifier().isSignedType() ) 
		  {
			  result = 0;
		  }
		  else if( source.getTypeQualifier().isSignedType() && 
				  !target.getTypeQualifier().isSignedType() ) 
		  {
			  result = -1;
		  }
		  else 
		  {
			  result = 1;
		  }
	  } 
	  else 
	  {
		  // A smaller source size gives -1.
		  result = -1;
	  }	  
	  
	  return result;
  }
}
