/*
 * Translates the statements of an ST body into C source text by walking the parse tree depth-first
 * and appending strings built by STMapping, CommonMapping and POUMapping to the shared
 * SourceCreatorController. Each statement first has its expressions run through
 * ExpressionsPreprocessorVisitor, so any code that preprocessing appends comes before the
 * statement's own code. The statement is then rendered with ExpressionsVisitor or
 * VariableReferenceVisitor. The field nestedLevel is the depth handed to every mapping call; each
 * block raises it around its body and lowers it afterwards. A static map counts function block
 * invocations by lowercased name, across all instances, until reset() clears it.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;

import java.util.HashMap;

/**
 * Visitor for Statement nodes within ST body
 * 
 */
public class STInstructionsTranslatorVisitor extends DepthFirstAdapter {

	/**
	 * Output buffer shared with every preprocessor and parameter visitor created here, so their
	 * code and this visitor's code are interleaved in the order the calls happen.
	 */
	private SourceCreatorController sourceCreator;
	private AstController astController;
	
	/**
	 * Nesting depth passed to every mapping and visitor, starting at 1 for the outermost
	 * statements. In each case method every increment is matched by a decrement, so the level is
	 * back to its entry value when the method returns.
	 */
	private int nestedLevel = 1;
	
	/**
	 * Invocation counters keyed by lowercased function block name. Because the map is static,
	 * every instance of this visitor shares it, and it keeps its values until reset() is called.
	 */
	private final static HashMap<String, Integer> callCounts = new HashMap<String, Integer>();
	
	public STInstructionsTranslatorVisitor(SourceCreatorController sourceCreator, AstController astController) {
		this.sourceCreator = sourceCreator;
		this.astController = astController;
	}
	
	/**
	 * Returns the stored counter, or 0 for a name never counted. The first invocation stores 0, so
	 * a name counted once and a name never counted both give 0.
	 */
	public static Integer getCallCount(String functionName) {
		
		if (callCounts.containsKey(functionName)) {
			return callCounts.get(functionName);
		}
		return 0;
	}
	
	public static void reset() {
		callCounts.clear();
	}
	
	/**
	 * Counters are zero-based: the first call for a name stores 0 and the second stores 1. After
	 * three invocations of timer1 the stored value is 2.
	 */
	public static void incrementCallCounter(String functionName) {
		
		int callCounter = 0;
		if (callCounts.containsKey(functionName)) {
			callCounter = callCounts.get(functionName) + 1;
		}
		callCounts.put(functionName, callCounter);
	}
	
	public void incrementNestedLevel() {
		nestedLevel++;
	}
	
	public void decrementNestedLevel() {
		nestedLevel--;
	}
	
	public int getNestedLevel() {
		return nestedLevel;
	}
	
	/**
	 * Preprocessing of expression node: Variable and function call assignments
	 *  
	 * @param node
	 */
	public void preProcessNode(Node node) {
		// A new preprocessor is built at the current level, so the code it appends for variable
		// and function call assignments sits at the depth of the statement being translated, ahead
		// of that statement's own output.
		node.apply(new ExpressionsPreprocessorVisitor(astController, sourceCreator, getNestedLevel()));
	}

	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		
		// Both sides are preprocessed before either is rendered, so all supporting code lands
		// ahead of the assignment line.
		preProcessNode(node.getExpression());
		preProcessNode(node.getVariableReference());
		
		VariableReferenceVisitor variableVisitor = new VariableReferenceVisitor(astController);
		node.getVariableReference().apply(variableVisitor); 
		
		ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
		node.getExpression().apply(expressionsVisitor);
		
		// The target's last value, instance, primary kind, data type, shared flag and
		// structure-element flag decide the C form of the assignment; the rendered right-hand side
		// is passed in as a string.
		String mappingDebugOrRelease = STMapping.getAssignement(
			getNestedLevel(),
			variableVisitor.getValueLast(),
			variableVisitor.getInstance(),
			variableVisitor.getPrimaryKind(),
			variableVisitor.getDataType().toString(),
			variableVisitor.isShared(),
			expressionsVisitor.getExpression(),
			variableVisitor.isStructureElement());
		
		
		// The assignment code and a header comment built from the target's text are appended in
		// one call, with the third argument left null.
		sourceCreator.append(
			mappingDebugOrRelease, 
			CommonMapping.getHeaderComment(getNestedLevel() , STOperationType.ASSIGNMENT, variableVisitor.getValueAsString(), node), 
			null, node);
	}
	
	@Override
	public void caseAIfStatement(AIfStatement node)
	{
		// Header comment
		if(node.getIfPart() != null && node.getIfPart().getCond() != null) {
			// The header comment is written only when the IF part has a condition, and it uses the
			// condition's parse-tree text.
			sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.IF, node.getIfPart().getCond().toString(), node));
		}
		
		// If part
		if(node.getIfPart() != null)
		{
			// An IF part without a condition produces no code, and its statements are not visited.
			if(node.getIfPart().getCond() != null)
			{
				// The IF condition is used directly as rendered. Unlike the ELSIF and CASE
				// handling, no temp variable is stored for it.
				preProcessNode(node.getIfPart().getCond());
				ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
				node.getIfPart().getCond().apply(expressionsVisitor);
					
				sourceCreator.append(
					STMapping.getIfStatementStart(
						getNestedLevel(), 
						expressionsVisitor.getExpression()), null, null, null);
				
				// Statements of the IF part are visited one level deeper; applying this visitor to
				// the part reaches them through the depth-first traversal.
				incrementNestedLevel();
				
				node.getIfPart().apply(this);
				
				decrementNestedLevel();
				
				sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
			}
		}
		
		// Elsif parts
		int elsifCounter = 0;
		// Each ELSIF becomes an else block that holds a nested if. The else block stays open:
		// elsifCounter counts the open blocks, and they are closed only after the ELSE part, so
		// the ELSE part lands inside the innermost else block. For IF a, ELSIF b, ELSE the output
		// is if (a) {...} else { setup of b; if (tb) {...} else {...} }.
		if(node.getElsifPart() != null)
		{
			for (PElsifPart part : node.getElsifPart())
			{
				if(part.getCond() != null)
				{
					// The else opens before the condition is preprocessed, so the code computing
					// the ELSIF condition is emitted inside the else branch.
					sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()));
					
					// This increment belongs to the open else block. It is undone in the closing
					// loop at the end of the method, not in this iteration.
					incrementNestedLevel();
					elsifCounter++;
					
					preProcessNode(part.getCond());
					ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
					part.getCond().apply(expressionsVisitor);
					
					// Declare and assign if not existsing
					if (ExpressionsVisitor.getTempVar(part.getCond()) == null)
					{
						// The condition's value is stored in a temp variable unless this node
						// already has one, and the nested if tests that variable by name.
						ExpressionsVisitor.declareOrAssignExpressionTempVariable(
							astController, 
							part.getCond(), 
							expressionsVisitor.getExpression(), 
							getNestedLevel(),
							sourceCreator);
					}
						
					sourceCreator.append(
						STMapping.getIfStatementStart(
							getNestedLevel(), 
							ExpressionsVisitor.getTempVar(part.getCond())), null, null, null);
					
					// Second level, for the nested if's body. It is undone right after the inner
					// part is visited.
					incrementNestedLevel();
					
					// Inner part
					part.apply(this);
					
					decrementNestedLevel();

					sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()));
				}
			}
		}
		
		// Else part
		if(node.getElseStatements() != null)
		{
			// The ELSE part opens at the current level. After n ELSIF parts that level is n deeper
			// than the IF.
			sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()));
			
			incrementNestedLevel();
			
			for (PStatement statement : node.getElseStatements())
			{
				statement.apply(this);
			}
			
			decrementNestedLevel();
			
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
		
		// Close elsif parts
		for(int i = 0; i < elsifCounter; i++)
		{
			// Each pass undoes one deferred ELSIF increment before closing its else block, so the
			// closers come out from innermost to outermost. With two ELSIF parts, this loop emits
			// closers at levels +1 and then +0.
			decrementNestedLevel();
			
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
	}
	
    @Override
    public void caseAReturnStatement(AReturnStatement node) {
		
        // The mapping receives only the nesting level; no part of the node is translated.
        String mappingDebugOrRelease = STMapping.getReturnStatement(getNestedLevel());

        sourceCreator.append(
            mappingDebugOrRelease, 
            CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.RETURN, null, node), 
            "", node);     
    }    
	
	@Override
    public void caseACaseStatement(ACaseStatement node) {

		// A CASE with a null element list emits nothing, not even its header comment or its ELSE
		// part.
		if (node.getCaseElement() == null) {
			return;
		}
		
        sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.CASE, 
        		node.getExpression().toString(), node));
		
        // The selector is preprocessed and stored once in a temp variable. Every case condition
        // then compares against that variable's name instead of rendering the selector again.
        preProcessNode(node.getExpression());

        ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
        node.getExpression().apply(expressionsVisitor);
        
		// Declare and assign (if not existing)
        if (ExpressionsVisitor.getTempVar(node.getExpression()) == null)
        {
            ExpressionsVisitor.declareOrAssignExpressionTempVariable(
                astController, 
                node.getExpression(),
                expressionsVisitor.getExpression(), 
                getNestedLevel(), sourceCreator);
        }        
    
		// An element whose condition list is null is skipped along with its statements. Only the
		// list's first element opens with the if form and each later one with the elsif form.
		// Every element is closed at the current level after its body.
		for (PCaseElement element : node.getCaseElement()) {
			if (element.getCaseCondition() == null)
				continue;
			String conditions = "";
			// Conditions of one element are joined with OR. For the labels 1, 3..5 this gives temp
			// EQUAL 1, then OR, then temp GTE 3 AND temp LTE 5.
			for (PCaseCondition condition : element.getCaseCondition()) {
				if (!conditions.isEmpty()) {
					conditions += STOperators.OR.get();
				}
				// A new visitor for each condition stops one condition's result from carrying into
				// the next. An enum condition contributes an empty string.
				CaseConditionVisitor caseConditionVisitor = new CaseConditionVisitor(ExpressionsVisitor.getTempVar(node.getExpression()));
				condition.apply(caseConditionVisitor);
				conditions += caseConditionVisitor.getCondition();
			}
			if (node.getCaseElement().get(0).equals(element)) {
				sourceCreator.append(STMapping.getIfStatementStart(getNestedLevel(), conditions), null, null, null);
			} else {
				sourceCreator.append(STMapping.getElsifStatementStart(getNestedLevel(), conditions), null, null, null);
			}
			incrementNestedLevel();
			element.apply(this);
			decrementNestedLevel();
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}

		// The ELSE part is emitted as a separate else block after the last element's closer.
		if (node.getElsePart() != null) {
			sourceCreator.append(STMapping.getElseStatementStart(getNestedLevel()), null, null, null);
			incrementNestedLevel();
			for (PStatement statement : node.getElsePart()) {
				statement.apply(this);
			}
			decrementNestedLevel();
			sourceCreator.append(STMapping.getIfStatementEnd(getNestedLevel()), null, null, null);
		}
    }

    /**
     * Visitor for Case condition nodes within ST body
     * 
     */
    private final class CaseConditionVisitor extends DepthFirstAdapter {
		
        /**
         * Name of the temp variable that holds the selector value; every condition built here
         * compares against it.
         */
        private String tempVar;
		/**
		 * Starts empty and stays empty for enum conditions, which this visitor does not translate.
		 */
		private String condition = "";
		
		public CaseConditionVisitor(String tempVar) {
			this.tempVar = tempVar;
		}
		
		public String getCondition() {
			return this.condition;
		}
		
		@Override
		public void caseANumericCaseCondition(ANumericCaseCondition node) {
			CValueFromLiteralRecognizer cValueFromLiteralRecognizer = new CValueFromLiteralRecognizer();
			node.getConstant().apply(cValueFromLiteralRecognizer);
			// A single label becomes one equality test; label 7 gives tempVar EQUAL 7.
			this.condition = STMapping.getOperation(this.tempVar, cValueFromLiteralRecognizer.getValue(), STOperators.EQUAL); 
		}

		@Override
		public void caseASubrangeCaseCondition(ASubrangeCaseCondition node) {
			CValueFromLiteralRecognizer cValueFromLiteralRecognizer = new CValueFromLiteralRecognizer();
			node.getSubrange().getLowerBound().apply(cValueFromLiteralRecognizer);
			String left = STMapping.getOperation(this.tempVar, cValueFromLiteralRecognizer.getValue().toString(), STOperators.GTE);
			
			// The same recognizer is reused for the upper bound, so it is reset first to drop the
			// lower bound's value.
			cValueFromLiteralRecognizer.reset();
			node.getSubrange().getUpperBound().apply(cValueFromLiteralRecognizer);
			String right = STMapping.getOperation(this.tempVar, cValueFromLiteralRecognizer.getValue().toString(), STOperators.LTE);

			// The two bound tests are joined with AND; for 3..5 the result is tempVar GTE 3 AND
			// tempVar LTE 5.
			this.condition = STMapping.getOperation(left, right, STOperators.AND);
		}

		@Override
		public void caseAEnumCaseCondition(AEnumCaseCondition node) {
			// Ignore enums
		}
    }    
	
    @Override
    public void caseAForStatement(AForStatement node) {
		// A FOR without a list emits nothing, and the loop variable is not resolved.
		if (node.getForList() == null)
			return;
		
        VariableReferenceVisitor variableVisitor = new VariableReferenceVisitor(astController);
        node.getVariableReference().apply(variableVisitor);
        sourceCreator.append(
        		CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.FOR, variableVisitor.getValueAsString(), node));
        // Names of the temp variables for the start, end and step values. A missing FROM or TO
        // leaves its name null when it is passed to the mapping.
        String fromVarName = null;
        String toForName = null;
        String byForName = null;
        
        // From
        if (node.getForList().getFrom() != null)
        {
            // Each bound is preprocessed and captured in a temp variable before the loop header,
            // so the loop code refers to stored names instead of the bound expressions.
            preProcessNode(node.getForList().getFrom());
            ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(
                astController);
            node.getForList().getFrom().apply(expressionsVisitor);

            // Assign if not existing
            if (ExpressionsVisitor.getTempVar(node.getForList().getFrom()) == null)
            {
                ExpressionsVisitor.declareOrAssignExpressionTempVariable(
                    astController, 
                    node.getForList().getFrom(), 
                    expressionsVisitor.getExpression(), 
                    getNestedLevel(), sourceCreator);
            }

            fromVarName = ExpressionsVisitor.getTempVar(node.getForList().getFrom());            
        }
        
        // To
        if (node.getForList().getTo() != null)
        {
            preProcessNode(node.getForList().getTo());
            ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(
                astController);
            node.getForList().getTo().apply(expressionsVisitor);
  
            // Assign if not existing
            if (ExpressionsVisitor.getTempVar(node.getForList().getTo()) == null)
            {
                ExpressionsVisitor.declareOrAssignExpressionTempVariable(
                    astController, 
                    node.getForList().getTo(), 
                    expressionsVisitor.getExpression(), 
                    getNestedLevel(), sourceCreator);
            }

            toForName = ExpressionsVisitor.getTempVar(node.getForList().getTo());            
        }

        // By
        if (node.getForList().getBy() != null)
        {
            preProcessNode(node.getForList().getBy());
            ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(
                astController);
            node.getForList().getBy().apply(expressionsVisitor);

            // Assign if not existing
            if (ExpressionsVisitor.getTempVar(node.getForList().getBy()) == null)
            {
                ExpressionsVisitor.declareOrAssignExpressionTempVariable(
                    astController, 
                    node.getForList().getBy(), 
                    expressionsVisitor.getExpression(), 
                    getNestedLevel(), sourceCreator);
            }

            byForName = ExpressionsVisitor.getTempVar(node.getForList().getBy());        
        }
        else
        {
            // Without a BY clause the step is the literal 1.
            byForName = "1";
        }

		
		// The start and end code are both built here at the loop's own level, before the body
		// raises it. The decrement that follows the end append therefore has no effect on the end
		// code.
		String mappingStartDebugOrRelease = STMapping.getForStatementStart(
				getNestedLevel(), 
				variableVisitor.getValueLast(),
				variableVisitor.getInstance(),
				variableVisitor.getPrimaryKind(),
				variableVisitor.getDataType().toString(),
    			variableVisitor.isShared(),
    			fromVarName,
    			toForName,
    			byForName,
                variableVisitor.isStructureElement());

		String mappingEndDebugOrRelease = STMapping.getForStatementEnd(
				getNestedLevel(), 
				variableVisitor.getValueLast(),
				variableVisitor.getInstance(),
				variableVisitor.getPrimaryKind(),
				variableVisitor.getDataType().toString(),
    			variableVisitor.isShared(),
    			byForName,
                variableVisitor.isStructureElement());
		
		
        sourceCreator.append(mappingStartDebugOrRelease, null, null, null);
        
		// Statements
		incrementNestedLevel();
		for (PStatement statement : node.getStatements())
		{
			statement.apply(this);
		}
		
		// End for statement
		sourceCreator.append(mappingEndDebugOrRelease, null, null, null);	
		decrementNestedLevel();		
	}    
    
    public void caseAWhileStatement(AWhileStatement node)
	{
    	sourceCreator.append(
    			CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.WHILE, node.getExpression().toString(), node));

    	// The condition is preprocessed once before the loop, so its supporting code comes before
    	// the first test.
    	preProcessNode(node.getExpression());
        
        if (node.getExpression() == null)
            return;
        ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
    	node.getExpression().apply(expressionsVisitor);

    	sourceCreator.append(
			STMapping.getWhileStatementStart(getNestedLevel(), expressionsVisitor.getExpression()), null, null, null);
    	// The body is visited two levels deeper than the while header, and both levels are dropped
    	// before the end-start code.
    	incrementNestedLevel();
		incrementNestedLevel();

    	// Statements
		for (PStatement statement : node.getStatements()) {
			statement.apply(this);
		}

		decrementNestedLevel();
		decrementNestedLevel();

		// Between the end-start and end code, the condition is preprocessed a second time, one
		// level deeper, so its supporting code also appears at the tail of the loop.
		// ExpressionsVisitor's static temp-var flag is off for that pass and is then set to true,
		// not back to a previous value.
		sourceCreator.append(STMapping.getWhileStatementEndStart(getNestedLevel()), null, null, null);

		incrementNestedLevel();
		ExpressionsVisitor.setUseTempVar(false);
		preProcessNode(node.getExpression());
		ExpressionsVisitor.setUseTempVar(true);
		decrementNestedLevel();

    	sourceCreator.append(STMapping.getWhileStatementEnd(getNestedLevel()), null, null, null);
    }
    
    public void caseARepeatStatement(ARepeatStatement node){
    	
    	sourceCreator.append(
			CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.REPEAT, node.getExpression().toString(), node));
    	
		// The condition is preprocessed and rendered before the loop start. The rendered string is
		// used later, after the body, for the repeat end.
		preProcessNode(node.getExpression());

        if (node.getExpression() == null)
            return;
        
     	ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(astController);
        node.getExpression().apply(expressionsVisitor);

        sourceCreator.append(STMapping.getRepeatStatementStart(getNestedLevel()), null, null, null);
        incrementNestedLevel();
        
        // Statements
		for (PStatement statement : node.getStatements())
		{
			statement.apply(this);
		}
        
		// The condition's supporting code is emitted again after the body statements, still at the
		// body's level. The static temp-var flag is off for that pass and set to true afterwards.
		ExpressionsVisitor.setUseTempVar(false);
		preProcessNode(node.getExpression());
		ExpressionsVisitor.setUseTempVar(true);
        
    	decrementNestedLevel();
    	
    	// The end code uses the condition text rendered before the body was visited, at the loop's
    	// own level after the decrement.
    	String generatedCode =	
        		STMapping.getRepeatStatementEnd(getNestedLevel(), expressionsVisitor.getExpression());
    	
    	sourceCreator.append(generatedCode, null, null, null);
    }
   
    public void caseAExitStatement(AExitStatement node)
	{
    	String mappingDebugOrRelease = "";
    	
        // As with return, the exit code depends only on the nesting level.
        mappingDebugOrRelease = 
		    STMapping.getExitStatement(
				getNestedLevel());
        
    	sourceCreator.append(
				mappingDebugOrRelease, 
				CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.EXIT, null, node), 
				"", node); 
	}
    
    public void caseAFbInvocationStatement(AFbInvocationStatement node)
	{
		// The FB name must be an AVariableReference; any other node type makes this cast throw
		// ClassCastException.
		AVariableReference variableRef = (AVariableReference)node.getFbName();
		
		// The name is lowercased, so Timer1 and TIMER1 share one call counter and one header text.
		String uncaseSensitiveFunction = variableRef.getName().getText().toLowerCase();
		sourceCreator.append(
				CommonMapping.getHeaderComment(getNestedLevel(), STOperationType.CALLFB, uncaseSensitiveFunction, node));
		
		// The whole invocation, including its parameter expressions, is preprocessed before any
		// parameter code is produced.
		preProcessNode(node);
		
		// Counting before the call body is built means the map already holds the name when it is
		// read below. The first invocation of a name passes 0, the second 1.
		incrementCallCounter(uncaseSensitiveFunction);
		
		POUMapping.OperatorModifier operatorModifier = POUMapping.OperatorModifier.NORMAL;
		
		// The type name of the variable holding the FB instance goes to both parameter visitors
		// along with the lowercased instance name.
		String functionIdent = variableRef.getVariable().getType().getTypeName();
		
		InputParametersVisitor inputParametersVisitor =  new InputParametersVisitor(
			getNestedLevel(),
			astController,
			sourceCreator,
		    uncaseSensitiveFunction, 
		    functionIdent,
		    null, 
		    node
		);
		 
		// Input parameters are processed before the call. If that visitor reports an error, an
		// error comment takes the place of the call body.
		node.apply(inputParametersVisitor);
		
		
 	   if(inputParametersVisitor.errorOccurred()) {
 		  sourceCreator.append(null,null, CommonMapping.getErrorComment(STOperationType.CALLFB, uncaseSensitiveFunction, node), node);
 	   } else {
 		   sourceCreator.append(
 				   POUMapping.getFbCallBody(getNestedLevel(),  uncaseSensitiveFunction, callCounts.get(uncaseSensitiveFunction), operatorModifier), null, null, node);
 	   }
 	   
 	  OutputParametersVisitor outputParametersVisitor = new OutputParametersVisitor(
			 getNestedLevel(),
			 astController,
			 sourceCreator,
		     uncaseSensitiveFunction, 
		     functionIdent,
		     null,
		     node);
 	  
 	  // Output parameters are processed after the call, even when the input stage reported an
 	  // error.
 	  node.apply(outputParametersVisitor);
 	  
	}


	/**
	 * This and the following empty overrides return without visiting children, so type
	 * declarations, variable sections and global declarations produce no output here.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		return;
	}


	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		return;
	}


	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		return;
	}


	@Override
	public void caseATempVariables(ATempVariables node) {
		return;
	}


	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		return;
	}


	@Override
	public void caseAIOVariables(AIOVariables node) {
		return;
	}


	@Override
	public void caseAInputVariables(AInputVariables node) {
		return;
	}


	/**
	 * An IL body in the tree is skipped the same way, so only ST statements are translated by this
	 * visitor.
	 */
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		return;
	}
}
