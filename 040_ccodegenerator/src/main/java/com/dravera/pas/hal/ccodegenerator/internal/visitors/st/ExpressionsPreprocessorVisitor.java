/*
 * Emits the C statements that must come before a Structured Text expression can be used as a plain
 * C expression, by walking the expression tree bottom-up. The statements cover temp variables for
 * function results, array and structure comparisons, 64-bit DIV/MOD/MUL, divisor zero checks, TIME
 * add/sub checks and array-access checks. Each result is recorded in a temp-variable map keyed by
 * AST node, and ExpressionsVisitor later uses that map to render the expression. While a boolean
 * AND/OR is being walked, its left operand is kept in activeBranchOperators. Code for nodes
 * outside that operand is then wrapped in an if-block on the left value, which keeps short-circuit
 * evaluation, and nestedLevel tracks the indentation of those blocks.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;

/**
 * Child nodes are handled before their parent because every case method calls super first, so a
 * parent's preamble can refer to temp variables its operands already declared.
 */
public class ExpressionsPreprocessorVisitor extends DepthFirstAdapter {
	private AstController astController;
	private SourceCreatorController sourceCreator;
	/**
	 * Indentation depth for emitted lines; openIfBlock raises it by one and closeIfBlock lowers
	 * it, so the two must pair up for later lines to be indented correctly.
	 */
	private int nestedLevel;
	/**
	 * Array references handled outside any expression, so processVariableReferenceChecks runs at
	 * most once for each reference on this instance.
	 */
	private List<PVariableReference> visitedArrayReferences = new ArrayList<PVariableReference> ();
	/**
	 * Left operand of each boolean AND/OR currently being walked, mapped to its operator;
	 * insertion order puts outer operators before inner ones, which sets the order of terms in
	 * buildBranchCondition.
	 */
	private LinkedHashMap<PExpression, STOperators> activeBranchOperators;
	
	// Function call temp-variable management
	private static final String TEMP_VAR_PREFIX = "__FTV"; //$NON-NLS-1$
	/**
	 * Static, so numbering runs on across all instances until reset() is called; with the counter
	 * at 0 the next name is "__FTV0" and the counter becomes 1.
	 */
	private static int tempVarCounter = 0;
	/**
	 * Static map from a call node to its temp variable, public through getTempVarForFunction so
	 * other code can find the variable holding a call's result.
	 */
	private static Map<AFunctionExpression, String> tempVarByFunction = new HashMap<>();
	
	/**
	 * Emits the code for one function call, storing its result in a "__FTV" temp variable. Inlined
	 * library functions are expanded through CodeGenUtils, while other calls get parameter set-up,
	 * a call body and output-parameter copies. Any branch condition wraps the call itself, but
	 * temp declarations are emitted before the guard so the variable stays in scope afterwards.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {		
		// Nested calls and operators inside the arguments are processed first, so their temps
		// exist before this call's code uses them.
		super.caseAFunctionExpression(node);
		boolean declareVar = false;
		
		// A call that already has a temp variable reuses it, and declareVar stays false so no
		// second declaration is emitted.
		String tempVar = getTempVarForFunction(node);
		if(tempVar == null) {
			tempVar = nextTempVarName();
			tempVarByFunction.put(node, tempVar);
			declareVar =  true;
		}			
				
		// Must be computed while activeBranchOperators still holds the enclosing AND/OR operands;
		// an empty string means the call is not guarded.
		String builder = buildBranchCondition(node);
		String funcName = node.getFunctionRef().getFunctionDefinition().getName().getText();
		
		// Inlined functions are expanded in place rather than called.
		if(astController.getLibManager().isInlined(funcName)) { 	   		
    		IType returnvar = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
    		UserDefinedResolver ure = new UserDefinedResolver(astController);
    		returnvar.recogniseType(ure);
    		IType returnType = ure.getElementaryIType(); 
    		
    		// A generic return type gives no concrete C type, so the type is derived from this
    		// particular call by FuncRetTypeGetter.
    		if(TypeRoleChecker.getInstance().isGenericType(returnType)) {
    			FuncRetTypeGetter frtg = new FuncRetTypeGetter(astController, node.getFunctionRef().getFunctionDefinition());
    			returnType = frtg.getReturnTypeFromFormalFunctionCall(node);				
			}
    		
    		// Declares the temp only on first sight, outside the if-block, so it remains visible
    		// after the guard closes.
    		if(declareVar) {
        		String retType = CDataType.GET_INSTANCE.valueOf(returnType).toString();    				
    			String declaration = forwardDeclareResultTempVariable(retType, tempVar);
    			sourceCreator.append(declaration);
    		}
    				   		      		    	
    		// The line position passed to code generation is the end of the variable section plus
    		// the call's source line.
    		int toPrepend = sourceCreator.getVarSectionEndLine() + node.getLine();
    		String code = CodeGenUtils.generateCode(CommonMapping.getTabs(getNestedLevel()), 0, node, "", astController, toPrepend, tempVar); //$NON-NLS-1$ 
            String comment = CommonMapping.getHeaderComment(CommonOperationType.FUNCTION_CALL, funcName, node);
                        
            openIfBlock(builder);          

            sourceCreator.append(code, comment, "", node); //$NON-NLS-1$			   
		} else {
	       // Non-inlined path; nothing beyond the closing step runs when the call has no resolved
	       // definition.
	       Object pit = null;
            if(node.getFunctionRef().getFunctionDefinition() != null) {
                // The signature getter is built on and applied to the POU that contains the
                // function definition, then handed to the parameter visitors.
                POUSignatureGetter nestingLevelGetter = new POUSignatureGetter(astController, node.getFunctionRef().getFunctionDefinition().parent());
                node.getFunctionRef().getFunctionDefinition().parent().apply(nestingLevelGetter);
            	
    		    // The lower-cased name is used for the per-function call counter and in the
    		    // generated instance and call-body names.
    		    String funcName2 = node.getFunctionRef().getFunctionName().getText().toLowerCase();
    		    // Raising the counter before getCallCount is read gives this call its own count in
    		    // the emitted call body.
    		    STInstructionsTranslatorVisitor.incrementCallCounter(funcName2);            	
                sourceCreator.append("", CommonMapping.getHeaderComment(getNestedLevel(),  CommonOperationType.FUNCTION_CALL, funcName2, node), null, node); //$NON-NLS-1$
            	
            	// Functions without a typed return variable skip all parameter and call-body code;
            	// only the header comment was written for them.
            	if(node.getFunctionRef().getFunctionDefinition().getReturnVariable() != null && node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType() != null) { //check for no return function
            		//Check for Aggregates
            		IType returnvar = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
            		UserDefinedResolver ude = new UserDefinedResolver(astController);
                    returnvar.recogniseType(ude);
                    // Function block, structure and array results cannot live in a scalar temp, so
                    // storage goes into a separate instance and the temp holds its address.
                    if(ude.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)
                       || ude.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
                       || ude.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)){
                    	
                    	// For temp "__FTV3" the instance is "__FTV3_Inst", and "__FTV3" is
                    	// declared as TADDRESS and set to the instance's reference.
                    	String instanceName = tempVar + "_Inst"; //$NON-NLS-1$
                    	
                    	if(declareVar) {
                            sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CommonMapping.getCType(returnvar.getTypeName()), instanceName));
        					sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.TADDRESS.toString(), tempVar));
        					sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + tempVar + " = " + CommonMapping.reference(instanceName) + ";"); //$NON-NLS-1$
        					
                    	}

                        // Side-effect parameters are handled before the if-block opens, so their
                        // code is emitted without the branch condition.
                        node.apply(new SideEffectParameterVisitor(astController, getNestedLevel(), sourceCreator));
                        
                        openIfBlock(builder);       					                        
                        // Input parameters are written to an instance named after the function
                        // with the "__instance__" suffix, e.g. "foo__instance__".
                        var iparameter = new InputParametersVisitor(getNestedLevel(), astController, sourceCreator, funcName2+"__instance__", funcName2, nestingLevelGetter, node); //$NON-NLS-1$
                        node.apply(iparameter);

                        // If any input parameter failed, an error comment is emitted in place of
                        // the call body.
                        if(iparameter.errorOccurred()) {
                            sourceCreator.append(null, null, CommonMapping.getErrorComment(getNestedLevel(), CommonOperationType.FUNCTION_CALL, funcName2, node), node);
                        } else {  
                            // Inputs the call left out are filled with their initial values before
                            // the call body is appended.
                            iparameter.addInitialValueForMissingInputParameters();
                            String funblock = POUMapping.getFunctionCallBodyStruct_STL(getNestedLevel(), funcName2, STInstructionsTranslatorVisitor.getCallCount(funcName2), tempVar);
                            sourceCreator.append(funblock, null, null, node);   
                        }
                    } else {
    					if(declareVar) {
                            sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.GET_INSTANCE.valueOf(ude.getElementaryIType()).toString(), tempVar), null, null, null);       									
    					}

                        node.apply(new SideEffectParameterVisitor(astController, getNestedLevel(), sourceCreator));    
    					
                        openIfBlock(builder);    					
                        var iparameter = new InputParametersVisitor(getNestedLevel(), astController, sourceCreator, funcName2+"__instance__", funcName2, nestingLevelGetter, node); //$NON-NLS-1$
                        node.apply(iparameter);
                      
                        if(iparameter.errorOccurred()) {
                            sourceCreator.append(null, null, CommonMapping.getErrorComment(getNestedLevel(), CommonOperationType.FUNCTION_CALL, funcName2, node), node);
                        } else {                    
                            iparameter.addInitialValueForMissingInputParameters();
                            String funblock = POUMapping.getFunctionCallBody(getNestedLevel(), funcName2, STInstructionsTranslatorVisitor.getCallCount(funcName2), tempVar);
                            sourceCreator.append(funblock, null, null, node); 
                        }
                    }
                    
        		    // Output parameters
        		    var oparameter = new OutputParametersVisitor(getNestedLevel(), astController, sourceCreator, funcName2+"__instance__", funcName2, nestingLevelGetter, node); //$NON-NLS-1$
        		    // Output parameters are copied back after the call body, inside the same guard
        		    // when one is open.
        		    node.apply(oparameter);                                  
            	}
            }    
		}
		
		// Lowers nesting and emits the if end only when the branch condition is non-empty.
		closeIfBlock(builder);
	}	
			
	/**
	 * Ends the guard started by openIfBlock; the empty-condition check mirrors openIfBlock so
	 * nothing happens for unguarded code.
	 */
	private void closeIfBlock(String builder) {
		if(!builder.isEmpty()) {
			nestedLevel--;
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()));
		}
	}

	/**
	 * Opens a C if-block on the given condition at the current level and indents the following
	 * lines by one more level; an empty condition emits nothing.
	 */
	private void openIfBlock(String builder) {
		if(!builder.isEmpty()) {
			sourceCreator.append(STMapping.getIfStatementStart(getNestedLevel(), builder.toString()));
			nestedLevel++;
		}
	}
	
	// -------------------------------------------------------------------------
	// Function call temp-variable management
	// -------------------------------------------------------------------------

	private static String nextTempVarName() {
		// Post-increment: the name uses the current counter value, then the counter advances.
		return new StringBuilder(TEMP_VAR_PREFIX).append(Integer.toString(tempVarCounter++)).toString();
	}

	/**
	 * Returns null when the call has not been assigned a temp yet.
	 */
	public static String getTempVarForFunction(AFunctionExpression expression) {
		return tempVarByFunction.containsKey(expression) ? tempVarByFunction.get(expression) : null;
	}

	/**
	 * Resets the temp var counter to zero and clears the function-to-temp-var
	 * map.
	 */
	public static void reset() {
		// Must run between separate generation runs, or numbering continues and stale call nodes
		// stay in the map.
		tempVarCounter = 0;
		tempVarByFunction.clear();
	}

	// -------------------------------------------------------------------------
	
	public ExpressionsPreprocessorVisitor(AstController aController, SourceCreatorController sourceCreator, int nestingLevel) {
		this.astController = aController; 
		this.sourceCreator = sourceCreator;
		this.nestedLevel = nestingLevel;
		activeBranchOperators = new LinkedHashMap<PExpression, STOperators>();
 	}
	
	/**
	 * Read by the nested helper visitors and used for indenting every emitted line.
	 */
	public int getNestedLevel() {
		return nestedLevel;
	}
	
	/**
	 * Only array and structure operands need a preamble: both sides are rendered to strings and
	 * compared into a BOOL temp that is mapped to the comparison node. Other operand types emit
	 * nothing here. Only the left operand's type is used to pick the case.
	 */
	public void processEqExpression(PExpression node, PExpression left, PExpression right, STOperators operator) {
		UserDefinedResolver ure = new UserDefinedResolver(astController);
		left.getType().recogniseType(ure);

		// ExpressionsVisitor.mapExpressionToTempVar links the comparison node to its BOOL temp, so
		// later rendering of the node can find that temp.
		switch(ure.getAggregateTypeName()) {
		case ARRAY:
			String tempVar = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(node, tempVar);
				
			ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
				
			left.apply(expressionsVisitor);
			String leftExp = expressionsVisitor.getExpression();
				
			expressionsVisitor.reset();
			right.apply(expressionsVisitor);
			String rightExp = expressionsVisitor.getExpression();
				
			sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.BOOL.toString(), tempVar), null, null, null);

	        // A function call operand is passed through CommonMapping.reference before it reaches
	        // the array comparison.
	        if (left instanceof AFunctionExpression)
	            leftExp = CommonMapping.reference(leftExp);
	        if (right instanceof AFunctionExpression)
	            rightExp = CommonMapping.reference(rightExp);
			
			sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + STMapping.getArrayComparisonOperation(getNestedLevel(), operator, leftExp, rightExp, tempVar));		
			break;
		case STRUCTURE:
			String tempVar2 = ExpressionsVisitor.generateTempVarName();
			ExpressionsVisitor.mapExpressionToTempVar(node, tempVar2);
				
			ExpressionsVisitor expressionsVisitor2 = new ExpressionsVisitor(astController); 
				
			left.apply(expressionsVisitor2);
			String leftExp2 = expressionsVisitor2.getExpression();
				
			expressionsVisitor2.reset();
			right.apply(expressionsVisitor2);
			String rightExp2 = expressionsVisitor2.getExpression();

			sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + CommonMapping.getVarDeclaration(CDataType.BOOL.toString(), tempVar2), null, null, null);			
			sourceCreator.append(CommonMapping.getTabs(getNestedLevel()) + STMapping.getStructComparisonOperation(getNestedLevel(), operator, leftExp2, rightExp2, tempVar2));
			break;
		// Other operand types get no preamble here.
		default:
			break;
		}
	}
			
	/**
	 * Builds 64-bit DIV, MOD or MUL. The left value goes into a temp named nf and the right value
	 * into cf, and the result goes into a temp mapped to the node. For DIV and MOD the operation
	 * is wrapped in the branch guard together with a zero check on cf. For MUL there is no zero
	 * check and no guard.
	 */
	private void processLongIntArithmetic(PExpression node, PExpression left, PExpression right, STOperators op) {
		ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
		UserDefinedResolver ure = new UserDefinedResolver(astController);		

		// The right operand is rendered first, then the same visitor is reset and reused for the
		// left.
		right.apply(expressionsVisitor);
		String exprRight = expressionsVisitor.getExpression();		
		expressionsVisitor.reset();
		left.apply(expressionsVisitor);
		String exprLeft = expressionsVisitor.getExpression();

		// If the left operand has no temp, a new name is declared and initialised with the left
		// expression, typed by the node's type; that name is not recorded in the temp map.
		var nf = ExpressionsVisitor.getTempVar(left);
		if(nf == null) {
			nf = ExpressionsVisitor.generateTempVarName();			
			
			IType lclType = node.getType();		
			ure.resetValues();
	        lclType.recogniseType(ure);
	        
	        String type = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString();

			String assStmt = declareRightHandSideVariable(type, nf, exprLeft); 
			sourceCreator.append(assStmt);
		} 
		
		// The right operand's temp is recorded in the map, unlike nf, so the zero check and the
		// 64-bit copy refer to it by name.
		boolean rightAlreadyExists = true;	
		var cf = ExpressionsVisitor.getTempVar(right);
		if (cf == null) {
			cf = ExpressionsVisitor.generateTempVarName();	
			ExpressionsVisitor.mapExpressionToTempVar(right, cf);
			rightAlreadyExists = false;
		}
		
		// declare is true only when this node gets its first temp, so a repeat visit assigns
		// instead of redeclaring.
		boolean declare = false;	
		String customVar = ExpressionsVisitor.getTempVar(node);
		if(customVar == null) {
			customVar = ExpressionsVisitor.generateTempVarName();		
			ExpressionsVisitor.mapExpressionToTempVar(node, customVar);
			declare = true;			
		}					
		
		IType lclType = node.getType();
		ure.resetValues();
        lclType.recogniseType(ure);
        String returnType = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString();        
			
 		IType rclType = right.getType();
        ure.resetValues();
        rclType.recogniseType(ure);
        String rType = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString(); 

		if (declare) {
			String s = forwardDeclareResultTempVariable(returnType, customVar);
			sourceCreator.append(s);
		}
		
		// A new right temp is declared with its value. An existing one is only reassigned when
		// ExpressionsVisitor is not in temp-variable mode.
		if (!rightAlreadyExists) {
			String res = declareRightHandSideVariable(rType, cf, exprRight);
			sourceCreator.append(res);		
		} else {	// declared before
			if(!ExpressionsVisitor.isUsingTempVar()) {
				String dec = assignRightHandSideVariable(cf, exprRight);
				sourceCreator.append(dec);		
			}
		}			

		// The guard is built here, after the declarations, so the temps sit outside the if-block.
		String builder = buildBranchCondition(node);		
		// Only DIV and MOD need the divisor checked for zero, so MUL skips both the guard and the
		// check.
		if(!op.equals(STOperators.MUL)){
			openIfBlock(builder);
       		String zval = addRightHandSideCheckForZero(getNestedLevel(), op, cf, node);      		
       		sourceCreator.append(zval);                    		
		}                    	
		
		emit64BitOperation(op, nf, cf, customVar, returnType);

		// The same test as the opening keeps the block nesting balanced.
		if(!op.equals(STOperators.MUL))
			closeIfBlock(builder);		
	}
	
	/**
	 * Writes a C block with two 64-bit locals copied from nf and cf, followed by the operation
	 * from CommonMapping.get64BitOperation into customVar. The braces keep the two extra temps
	 * local to this block.
	 */
	private void emit64BitOperation(STOperators op, String nf, String cf, String customVar, String returnType) {
		String cType = "INT64S";				 //$NON-NLS-1$
		
		// Unsigned 64-bit is used only for ULINT and SAFEULINT results, and signed for every other
		// result type; e.g. a ULINT DIV declares INT64U locals with operator "Div".
		if(returnType.equals(CDataType.ULINT.name()) || returnType.equals(CDataType.SAFEULINT.name())) 
			cType = "INT64U";					 //$NON-NLS-1$
					
		// Two fresh names on every call, so repeated operations never reuse these block-local
		// temps.
		String varNf = ExpressionsVisitor.generateTempVarName();
		String varCf = ExpressionsVisitor.generateTempVarName();
		String operator = ""; //$NON-NLS-1$
		
		// Operators other than DIV, MOD and MUL leave the operator name empty.
		switch(op) {
		case DIV:
			operator = "Div"; //$NON-NLS-1$
			break;
		case MOD:
			operator = "Mod"; //$NON-NLS-1$
			break;
		case MUL:
			operator = "Mul"; //$NON-NLS-1$
			break;
		default:
			break;
		}					
					                        	
		// Lines are joined with "\r\n" and the locals are indented one level deeper than the
		// braces.
		String stmt = CommonMapping.getTabs(getNestedLevel()) + "{" + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$
		stmt += CommonMapping.getTabs(getNestedLevel()+1) + cType + " " + varNf + " = " + nf + ";" + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		stmt += CommonMapping.getTabs(getNestedLevel()+1) + cType + " " + varCf + " = " + cf + ";" + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$         	
				           		
		sourceCreator.append(stmt);
		sourceCreator.append(CommonMapping.get64BitOperation(getNestedLevel()+1, customVar, varNf, varCf, returnType, operator));
		sourceCreator.append("\r\n" + CommonMapping.getTabs(getNestedLevel()) + "}");//$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Handles non-64-bit DIV/MOD. The divisor is stored in a temp that is checked for zero inside
	 * the branch guard, and the result temp is then assigned "left op divisorTemp". The divisor is
	 * therefore evaluated once and checked before it is used, e.g. "a / (b+c)" turns into a temp
	 * for "b+c", a zero check on it, and then result = a / temp.
	 */
	private void processDivModWithZeroCheck(PExpression node, PExpression left, PExpression right, STOperators operation) {
		ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
		// right side		
		right.apply(expressionsVisitor);
		String exprRight = expressionsVisitor.getExpression();		
		expressionsVisitor.reset();
		left.apply(expressionsVisitor);
		String exprLeft = expressionsVisitor.getExpression();  

		// Same lookup as in processLongIntArithmetic: a new right temp is recorded in the map and
		// marked for declaration.
		boolean rightAlreadyExists = true;	
		var cf = ExpressionsVisitor.getTempVar(right);
		if (cf == null) {
			cf = ExpressionsVisitor.generateTempVarName();	
			ExpressionsVisitor.mapExpressionToTempVar(right, cf);
			rightAlreadyExists = false;
		}

		boolean declare = false;	
		String customVar = ExpressionsVisitor.getTempVar(node);
		if(customVar == null) {
			customVar = ExpressionsVisitor.generateTempVarName();		
			ExpressionsVisitor.mapExpressionToTempVar(node, customVar);
			declare = true;			
		}					

		// Reads the right temp back from the map, which after the step above always holds a value,
		// so the divisor appears in the result by name and not as an expression.
		String expr = exprLeft + operation.get() + ExpressionsVisitor.getTempVar(right);
		
		IType lclType = node.getType();	
        UserDefinedResolver ure = new UserDefinedResolver(astController);
        lclType.recogniseType(ure);
        String returnType = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString();        
				
		IType rclType = right.getType();
        ure.resetValues();
        rclType.recogniseType(ure);
        String rType = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString(); 

		String condBuilder = buildBranchCondition(node);	// Builds if condition to access variable
		
		// Declarations come before openIfBlock so both temps are in scope after the guard closes.
		if (declare) {
			String s = forwardDeclareResultTempVariable(returnType, customVar);
			sourceCreator.append(s);
		}
		
		if (!rightAlreadyExists) {
			String res = declareRightHandSideVariable(rType, cf, exprRight);
			sourceCreator.append(res);		
		} else if (!ExpressionsVisitor.isUsingTempVar()) {
				String dec = assignRightHandSideVariable(cf, exprRight);
				sourceCreator.append(dec);		
		}			

		// Both the zero check and the division run under the branch guard, so neither runs when a
		// short-circuit operand skips this node.
		openIfBlock(condBuilder);
		
        String zval = addRightHandSideCheckForZero(getNestedLevel(), operation, cf, node);
        sourceCreator.append(zval);

        String res = assignResultTempVariableToExpression(customVar, expr);						         

        sourceCreator.append(res);		

		closeIfBlock(condBuilder);		
	}
		
	/**
	 * Emits a temp for PLUS, MINUS, MUL, logical or bitwise AND/OR, and XOR, but only when the
	 * node's elementary type passes CDataType.hasConst. Nodes without a type, or whose type fails
	 * that test, emit nothing. No branch guard is applied here.
	 */
	private void processConstArithmetic(PExpression node, PExpression left, PExpression right, STOperators op) {
		IType lclType = node.getType();
		
		if(lclType != null) {
	        UserDefinedResolver ure = new UserDefinedResolver(astController);
	        lclType.recogniseType(ure);
			
			// The whole node is rendered as one expression and stored in the node's temp.
			if(CDataType.hasConst(ure.getElementaryIType().getTypeName())) {		
				ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
				node.apply(expressionsVisitor);
				String expr = expressionsVisitor.getExpression();		
				boolean declared = false;
				
				String customVar = ExpressionsVisitor.getTempVar(node);
				if(customVar == null) {
					customVar = ExpressionsVisitor.generateTempVarName();		
					ExpressionsVisitor.mapExpressionToTempVar(node, customVar);
					declared = true;			
				}					

				// For TIME results the operands are rendered one by one so a range check, tagged
				// with the source line, can be emitted before the temp is set.
				String timeCheckStatement = null;
				if(CDataType.TIME.toString().equalsIgnoreCase(ure.getElementaryIType().getTypeName())) {
					expressionsVisitor.reset();
					left.apply(expressionsVisitor);
					String exprLeft = expressionsVisitor.getExpression();
					
					expressionsVisitor.reset();
					right.apply(expressionsVisitor);
					String exprRight = expressionsVisitor.getExpression();
					
							
					timeCheckStatement = STMapping.getAddSubTimeCheck(getNestedLevel(), op, exprLeft, exprRight, node.getLine());   						
				}
								        
		        // The time check always comes before the declaration or assignment it protects.
		        if(declared) {
		        	if (timeCheckStatement != null) sourceCreator.append(timeCheckStatement);
		        	String decl = declareRightHandSideVariable(ure.getElementaryIType().getTypeName(), customVar, expr);
		        	sourceCreator.append(decl);	
		        } else {
					if (timeCheckStatement != null) sourceCreator.append(timeCheckStatement);
					String assignment = assignRightHandSideVariable(customVar, expr);
					sourceCreator.append(assignment);	
		        }					
		    }	
		}
	}
	
	/**
	 * Builds the guard condition for a node from every active boolean AND/OR whose left operand
	 * does not contain the node. Each such left operand must equal 1 under AND or 0 under OR, and
	 * the terms are joined with AND. E.g. for "a AND f(x)", f(x) lies outside "a", so the
	 * condition says a equals 1. Calls made while walking "a" itself get no term from that entry,
	 * and an empty result means no guard.
	 */
	private String buildBranchCondition(PExpression node) {
		StringBuilder builder = new StringBuilder();
		
		// A new IsOnSameBranchVisitor is created per entry because it keeps its found flag.
		for(var mapEntry : activeBranchOperators.keySet()) {
			IsOnSameBranchVisitor br = new IsOnSameBranchVisitor(ExpressionsPreprocessorVisitor.this, node);
			mapEntry.apply(br);	
			
			// IsOnSameBranchVisitor only matches function, DIV, MOD and variable expressions, so
			// the node counts as inside the left operand only when it is one of those kinds.
			if(!br.isOnSameBranch()) {
				ExpressionsVisitor ev = new ExpressionsVisitor(astController);
				mapEntry.apply(ev);
				String val = null;
				
				// AND evaluates its right side only when the left is true, and OR only when the
				// left is false.
				if(activeBranchOperators.get(mapEntry).equals(STOperators.AND))
					val = "1"; //$NON-NLS-1$
				else
					val = "0"; //$NON-NLS-1$
				
				// Terms after the first are joined with the AND operator.
				if(!builder.toString().isEmpty()) {
					builder.append(STOperators.AND.get());
				}
				
				builder.append(STMapping.getOperation(ev.getExpression(), val, STOperators.EQUAL));
			}	
		}
		
		return builder.toString();
	}
	
	/**
	 * Returns an indented declaration with no initial value; the caller appends it.
	 */
	public String forwardDeclareResultTempVariable(String dataType, String variable) {
		String output = CommonMapping.getTabs(getNestedLevel());
		output += CommonMapping.getVarDeclaration(dataType, variable);
		
		return output;
	}
	
	/**
	 * Returns an indented declaration that is initialised with initValue; nothing is appended
	 * here.
	 */
	public String declareRightHandSideVariable(String dataType, String variable, String initValue) {
		String output = CommonMapping.getTabs(getNestedLevel());
		output += CommonMapping.getInitializedVarDeclaration(dataType, variable, initValue);
		
		return output;
	}
	
	public String assignRightHandSideVariable(String variable, String initValue) {
		String output = CommonMapping.getTabs(getNestedLevel());
		output += CommonMapping.getAssignment(variable, initValue);
		
		return output;
	}
	
	/**
	 * Uses the nestingLevel argument rather than the field, and passes the expression's source
	 * line as text for the generated check.
	 */
	public String addRightHandSideCheckForZero(int nestingLevel, STOperators op, String variable, PExpression expression) {	
		return STMapping.addChecksToInstr(nestingLevel, op, variable, Integer.toString(expression.getLine()), null);
	}
	
	/**
	 * Indentation follows the current level, so inside an open if-block the assignment is indented
	 * one level deeper.
	 */
	public String assignResultTempVariableToExpression(String variable, String rhsInitValue) {
		String output = CommonMapping.getTabs(getNestedLevel());
		output += CommonMapping.getAssignment(variable, rhsInitValue);
		
		return output;
	}
		
	/**
	 * Only boolean AND short-circuits, so only then is its left operand recorded; a bitwise AND on
	 * integers adds no guard.
	 */
	@Override
	public void inAAndExpression(AAndExpression node) {
    	UserDefinedResolver ure = new UserDefinedResolver(astController);
    	node.getType().recogniseType(ure);
		
    	if(ure.getElementaryIType() instanceof ElementaryBoolType)	
			activeBranchOperators.put(node.getL(), STOperators.AND); 
	}
	
	@Override
	public void outAAndExpression(AAndExpression node) {
    	// Removal on exit keeps guards from reaching nodes outside this AND.
    	activeBranchOperators.remove(node.getL());
	}

	@Override
	public void inAOrExpression(AOrExpression node) {
    	UserDefinedResolver ure = new UserDefinedResolver(astController);
    	node.getType().recogniseType(ure);
    	
    	if(ure.getElementaryIType() instanceof ElementaryBoolType) 
			activeBranchOperators.put(node.getL(), STOperators.OR);
	}
	
	@Override
	public void outAOrExpression(AOrExpression node) {
    	activeBranchOperators.remove(node.getL());
	}
	
		
	/**
	 * Operands are processed first by super, then the comparison preamble is emitted.
	 */
	@Override
	public void caseAEqExpression(AEqExpression node) {		
		super.caseAEqExpression(node);

		processEqExpression(node, node.getL(), node.getR(), STOperators.EQUAL);
	}
	
	
	
	/**
	 * Same handling as equality, using the not-equal operator.
	 */
	@Override
	public void caseANEqExpression(ANEqExpression node) {
		super.caseANEqExpression(node);		

		processEqExpression(node, node.getL(), node.getR(), STOperators.NOT_EQUAL);
	}
	
	
	
	/**
	 * 64-bit integer types go through the 64-bit path, and every other type through the ordinary
	 * zero-checked division.
	 */
	@Override
	public void caseADivExpression(ADivExpression node) {
		super.caseADivExpression(node);
		UserDefinedResolver ure = new UserDefinedResolver(astController);

		node.getType().recogniseType(ure);
		
		// valueOf maps the resolved elementary type to a CDataType, which is looked up in the
		// long-int set.
		if(CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()))) {
			processLongIntArithmetic(node, node.getL(), node.getR(), STOperators.DIV);
		} else {
			processDivModWithZeroCheck(node, node.getL(), node.getR(), STOperators.DIV);
		}
	}
	
	
	
	@Override
	public void caseAModExpression(AModExpression node) {
		super.caseAModExpression(node);
		UserDefinedResolver ure = new UserDefinedResolver(astController);

		node.getType().recogniseType(ure);
		
		if(CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()))) {
			processLongIntArithmetic(node, node.getL(), node.getR(), STOperators.MOD);	
		} else {
			processDivModWithZeroCheck(node, node.getL(), node.getR(), STOperators.MOD);
		}
	}
	
	
	
	/**
	 * 64-bit multiplication uses the 64-bit path without a zero check, and other types fall back
	 * to processConstArithmetic.
	 */
	@Override
	public void caseAMulExpression(AMulExpression node) {
		super.caseAMulExpression(node);
		UserDefinedResolver ure = new UserDefinedResolver(astController);

		node.getType().recogniseType(ure);
		
		if(CDataType.GET_INSTANCE.getLongIntTypes().contains(CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()))) {				 
			processLongIntArithmetic(node, node.getL(), node.getR(), STOperators.MUL);		
		} else {
			processConstArithmetic(node, node.getL(), node.getR(), STOperators.MUL);			
		}
	}
	
	
	
	/**
	 * MINUS and PLUS only get a temp when processConstArithmetic's hasConst test passes.
	 */
	@Override
	public void caseAMinusExpression(AMinusExpression node) {
		super.caseAMinusExpression(node);

		processConstArithmetic(node, node.getL(), node.getR(), STOperators.MINUS);
	}
	
	
	
	@Override
	public void caseAPlusExpression(APlusExpression node) {
		super.caseAPlusExpression(node);
					
		processConstArithmetic(node, node.getL(), node.getR(), STOperators.PLUS);					
	}
	
	
	
	/**
	 * BOOL and SAFEBOOL map to logical AND and other types to bitwise AND; inAAndExpression and
	 * outAAndExpression still run through super.
	 */
	@Override
	public void caseAAndExpression(AAndExpression node) {
		super.caseAAndExpression(node);
        UserDefinedResolver ure = new UserDefinedResolver(astController);
        node.getType().recogniseType(ure);
        
       STOperators op = null;
		// This compares the elementary type name against the BOOL and SAFEBOOL constants, whereas
		// inAAndExpression tests the resolved type's class.
		if(ure.getElementaryType().equals(Consts.BOOL.get()) || ure.getElementaryType().equals(Consts.SAFEBOOL.get())) {
	        op = STOperators.AND;
		} else {
	        op = STOperators.BINARY_AND;			
		}
		
		processConstArithmetic(node, node.getL(), node.getR(), op);
	}

	
	
	@Override
	public void caseAOrExpression(AOrExpression node) {
		super.caseAOrExpression(node);
        UserDefinedResolver ure = new UserDefinedResolver(astController);
        node.getType().recogniseType(ure);
        
       STOperators op = null;
		if(ure.getElementaryType().equals(Consts.BOOL.get()) || ure.getElementaryType().equals(Consts.SAFEBOOL.get())) {
	        op = STOperators.OR;
		} else {
	        op = STOperators.BINARY_OR;
		}
				
		processConstArithmetic(node, node.getL(), node.getR(), op);
	}	
	
	
	
	/**
	 * Renders NOT as operator plus operand into a temp mapped to the node, declaring it on first
	 * sight and reassigning it afterwards; nodes without a type emit nothing.
	 */
	@Override
	public void caseANotExpression(ANotExpression node) {
		super.caseANotExpression(node);
		IType lclType = node.getType();
		
		if(lclType != null) {
	        UserDefinedResolver ure = new UserDefinedResolver(astController);
	        lclType.recogniseType(ure);
			String type = ure.getElementaryIType().getTypeName();
			
	        STOperators op = null;
	        
			// BOOL and SAFEBOOL get logical NOT; any other type gets bitwise NOT.
			if(type.equals(Consts.BOOL.get()) || type.equals(Consts.SAFEBOOL.get())) {
		        op = STOperators.NOT;
			} else {
		        op = STOperators.BINARY_NOT;			
			}
			
			ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
			node.getExpression().apply(expressionsVisitor);
			// The operator is prefixed directly to the rendered operand string.
			String expr = op.get() + expressionsVisitor.getExpression();		
			boolean declared = false;
			
			String customVar = ExpressionsVisitor.getTempVar(node);
			if(customVar == null) {
				customVar = ExpressionsVisitor.generateTempVarName();		
				ExpressionsVisitor.mapExpressionToTempVar(node, customVar);
				declared = true;			
			}					
				        
	        if(declared) {
	        	String decl = declareRightHandSideVariable(type, customVar, expr);
	        	sourceCreator.append(decl);	
	        } else {
				String assignment = assignRightHandSideVariable(customVar, expr);
				sourceCreator.append(assignment);	
	        }			 			
		}
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		super.caseAXorExpression(node);
		
		processConstArithmetic(node, node.getL(), node.getR(), STOperators.BINARY_XOR);
	}
	
	
	/**
	 * Array accesses inside an expression get a checked temp through
	 * processArrayElementAssignment. References that are not part of an expression only get their
	 * access checks, once per reference.
	 */
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {	
		super.caseAArrayVariableReference(node);		
		// Both lookups walk up from the array reference; the containing expression decides which
		// path is taken.
		PExpression varExpr = Utilities.reverseUpToContainingExpression(node);
		TextNode varRef = Utilities.reverseUpToContainingVarRef(node);

		if(varExpr != null) {
			// Skipped only when the expression already has a temp and ExpressionsVisitor is in
			// temp-variable mode.
			if(ExpressionsVisitor.getTempVar(varExpr) == null || !ExpressionsVisitor.isUsingTempVar()) {
				processArrayElementAssignment((AVariableExpression) varExpr, node);
			}	
		} else {
			// The visited list makes a second visit of the same reference emit no checks.
			if (varRef != null && !visitedArrayReferences.contains(varRef)) {
				visitedArrayReferences.add((PVariableReference) varRef);
				processVariableReferenceChecks((PVariableReference) varRef);	
			}					
		}
	}
	
	/**
	 * Declares the result temp and subscript temps before the guard, then emits the array-access
	 * checks and the assignment of the element value inside the guard. The checks therefore run on
	 * the same short-circuit path as the read they protect.
	 */
	private void processArrayElementAssignment(AVariableExpression expression, AArrayVariableReference variableRef) {					
		IType lclType = expression.getType();
		UserDefinedResolver ure = new UserDefinedResolver(astController);
		lclType.recogniseType(ure);
		
		String returnType = CDataType.GET_INSTANCE.valueOf(ure.getElementaryIType()).toString();
		
		ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
		expression.apply(expressionsVisitor);
		String varExpr = expressionsVisitor.getExpression();		
		boolean declared = false;
		
		String tempVar = ExpressionsVisitor.getTempVar(expression);
		if(tempVar == null) {
			tempVar = ExpressionsVisitor.generateTempVarName();		
			ExpressionsVisitor.mapExpressionToTempVar(expression, tempVar);
			declared = true;			
		}					
			
		// The condition is built before any code is emitted, while the enclosing operators are
		// still active.
		String builder = buildBranchCondition(expression);
		
		if(declared) {
			String declaration = forwardDeclareResultTempVariable(returnType, tempVar);
			sourceCreator.append(declaration);	
		}			 	
		
		// dereference for array
		VariableReferenceVisitor varVisitor = new VariableReferenceVisitor(astController);
		// Subscript temps must exist before VariableReferenceVisitor builds the instance used by
		// the checks.
		declareSubscriptTempVariables(expression.getVariableReference());
		expression.getVariableReference().apply(varVisitor);
		InstanceElement instanceElement = varVisitor.getInstance();
		
		// Everything from here up to closeIfBlock is emitted inside the guard when a condition
		// exists.
		openIfBlock(builder);
		
		String num = Integer.toString(expression.getLine());		
		String check = STMapping.addChecksToInstr(nestedLevel, STOperationType.ASSIGNMENT, null, num, instanceElement);
		sourceCreator.append(check);
		
        String assignment = assignResultTempVariableToExpression(tempVar, varExpr);
		sourceCreator.append(assignment);
		
		closeIfBlock(builder);
	}
	
	/**
	 * Emits access checks for a standalone reference at the current level, without a branch guard.
	 */
	private void processVariableReferenceChecks(PVariableReference varRef) {
		
		declareSubscriptTempVariables(varRef);
		
		// generate checks for the array access
		VariableReferenceVisitor varVisitor = new VariableReferenceVisitor(astController);
		
		// dereference for array
		varRef.apply(varVisitor);
		InstanceElement instanceElement = varVisitor.getInstance();								
		
		String check = STMapping.addChecksToInstr(nestedLevel, STOperationType.ASSIGNMENT, null, Integer.toString(varRef.getLine()), instanceElement);
		sourceCreator.append(check);					
	}
	
	/**
	 * Gives every subscript in the reference, nested array references included, a declared or
	 * reassigned temp through ExpressionsVisitor.declareOrAssignExpressionTempVariable.
	 */
	private void declareSubscriptTempVariables(PVariableReference varRef) {
		ArrayVariableReferenceSubscriptCollector subscriptCollector = new ArrayVariableReferenceSubscriptCollector(this);
		varRef.apply(subscriptCollector);	

		// Inner subscripts are collected before outer ones, because the collector calls super
		// before adding, so nested indices get their temps first.
		for (PExpression subScriptExp : subscriptCollector.getAllSubScriptExpression()) {
			ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController); 
			subScriptExp.apply(expressionsVisitor);
			ExpressionsVisitor.declareOrAssignExpressionTempVariable(astController, subScriptExp, expressionsVisitor.getExpression(), nestedLevel, sourceCreator);
		}
	}
	
	/**
	 * These empty overrides do not call super, so declarations, type sections, variable sections
	 * and IL bodies are never walked and emit nothing.
	 */
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Nothing to do
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		// Nothing to do
	}

	public void caseATypesElem(ATypesElem node) {
		// Nothing to do
	}
	
	public void caseATempVariables(ATempVariables node) {
		// Nothing to do
	}
		
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// Nothing to do
	}
	
	public void caseAInputVariables(AInputVariables node) {
		// Nothing to do
	}
	
	public void caseAOutputVariables(AOutputVariables node) {
		// Nothing to do
	}
	
	public void caseAIOVariables(AIOVariables node) {
		// Nothing to do
	}	

	/***
	 * 
	 * Utility visitor to determine if there is any Variable Reference expression or Function Expression/MOD or Div operator  in the right side expression that is on the same AST branch as the 
	 * Array variable reference we are currently looking at.
	 * 
	 *
	 */
	static class IsOnSameBranchVisitor extends DepthFirstAdapter {

    
	    /**
	     * Set once the target is met and never cleared, so each instance answers for one search
	     * only.
	     */
	    private boolean branchFound = false;
	    private PExpression targetExpression;
	    /**
	     * Stored but not read by this class's shown methods.
	     */
	    final ExpressionsPreprocessorVisitor visitor;

	    public IsOnSameBranchVisitor(ExpressionsPreprocessorVisitor visitor, PExpression startExpression) {
	        super();
	        this.visitor = visitor;
	        this.targetExpression = startExpression;
	    }

	    /**
	     * Besides recording the match, this sets the inherited _stopVisiting flag.
	     */
	    private void markIfTarget(PExpression expression){
	        if(expression.equals(this.targetExpression)){
	            this.branchFound = true;
	            _stopVisiting = true;
	        }
	    }
    
	    /**
	     * These four overrides are the only node kinds that can match the target; other kinds are
	     * walked but never marked.
	     */
	    public void caseAFunctionExpression(AFunctionExpression node) {
	        super.caseAFunctionExpression(node);
	        markIfTarget(node);
	    }

	    public void caseADivExpression(ADivExpression node) {
	        super.caseADivExpression(node);
	        markIfTarget(node);
	    }
    
	    public void caseAModExpression(AModExpression node) {
	        super.caseAModExpression(node);
	        markIfTarget(node);
	    }
    
	    public void caseAVariableExpression(AVariableExpression node) {
	        super.caseAVariableExpression(node);
	        markIfTarget(node);
	    }
    
	    public boolean isOnSameBranch(){
	        return this.branchFound;
	    }
	}

	/***
	 * Utility class to collecct all the subscripts in array variable reference.
	 * 
	 *
	 */
	static class ArrayVariableReferenceSubscriptCollector extends DepthFirstAdapter {
	    /**
	     * Filled in visiting order as the collector walks the reference.
	     */
	    List<PExpression> subscriptExpressions = new ArrayList<>();
	    final ExpressionsPreprocessorVisitor visitor;

	    ArrayVariableReferenceSubscriptCollector(ExpressionsPreprocessorVisitor visitor) {
	        super();
	        this.visitor = visitor;
	    }

	    /**
	     * Children are visited first, so subscripts of nested references come before this node's
	     * own.
	     */
	    public void caseAArrayVariableReference(AArrayVariableReference node) {
	        super.caseAArrayVariableReference(node);
	        List<PExpression> list = node.getSubscripts().getExprList();
	        for (PExpression var : list) {
	            subscriptExpressions.add(var);
	        }
	    }

	    // Username is a legal variable name in out and inverted out assignment.
	    // concrete case: D:=T#1d5h27m38s582ms,Username:=Username,f:=TO_REAL(i);
	    // we dont need these rules. DepthFirstAdaptor goes through all the terminals
	    // of a PExpression, so while visiting a PExpression there is no need to go
	    // to PVariable.
	    // This is used for evaluating PVariableReference. A Variable can be in out,
	    // inputparam etc,
	    // those doesnt create problem. For example PExpression : {People:=People};
	    // Here People is variable which is used at left and right of assignment.
	    // So we ignore that rule.

	    public void caseAInputParamAssignment(AInputParamAssignment node) {
	    }

	    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
	    }

	    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
	    }

	    /**
	     * Returns the live list, not a copy.
	     */
	    public List<PExpression> getAllSubScriptExpression() {
	        return this.subscriptExpressions;
	    }

	}
}
