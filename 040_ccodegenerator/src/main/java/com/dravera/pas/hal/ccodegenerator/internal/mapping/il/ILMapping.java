/*
 * Builds C source text for IL code. Each IL instruction becomes an assignment on numbered
 * accumulator variables, and each accumulator is read or written through the member named for the
 * data type in use. Declarations are sized from the deepest expression nesting that
 * ILExpressionDepthCounter finds. Load, operate, store, set/reset, jump, return and edge-detection
 * helpers each return tab-indented text. getExpression folds the value at depth d into depth d-1.
 * A DIV, MUL or MOD on 64-bit types goes through a braced block of 64-bit temporaries. Shared
 * variables get an extra guarded mask update before the store.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.MaskValues;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILExpressionDepthCounter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.function.Predicate;

/**
 * Holds only static members and no mutable state, so every method's output depends on its
 * arguments and on the mapping helpers it calls.
 */
public class ILMapping
{


   /**
    * Matches only LINT and SAFELINT. ULINT and SAFEULINT do not match, so they never trigger the
    * LINT casts in getArithmeticAssignment.
    */
   private static Predicate<AccumulatorType> isLongIntType = type -> type.equals(AccumulatorType.LINT)
            || type.equals(AccumulatorType.SAFELINT);

   /**
    * Compares a type name without regard to case. A null name yields false, so a missing common
    * supertype is treated as not a long integer.
    */
   public static Predicate<String> isLongIntName = name -> name != null
            && (name.equalsIgnoreCase(AccumulatorType.LINT.name())
                     || name.equalsIgnoreCase(AccumulatorType.SAFELINT.name()));

   public static final int MAX_ACCUMULATOR_DEPTH = 9;
   
	/**
	 * Emits one declaration line ending in CRLF, for example depth 2 gives a tab, the accumulator
	 * type, a space, "il_cr__2__;" and "\r\n".
	 */
	static String getAccumulatorDeclarationLine(int accumulatorRef) 
	{

		return new StringBuilder("\t").append(Consts.ACCUMULATOR_TYPE.get()).append(" ")
		                               .append(getAccVar(accumulatorRef)).append(";").append("\r\n")
		                               .toString();
	}
   
	/**
     * Returns a Accumulator reference that can be used with the corresponding type.
     * 
     * @param depth accumulator depth
     * @param type data type to access in the accumulator
     * @return Accumulator reference that can be used with the corresponding type. 
     */
   public static String getAccumulatorReference(int depth, IDataTypeEnum type)
   {
      // Joins the accumulator variable for the depth with the member chosen by
      // AccumulatorType.get(type), giving "il_cr__<depth>__.<member>". The same depth can
      // therefore be read through different members for different types.
      return new StringBuilder(String.valueOf(getAccVar(depth))).append(".").append(AccumulatorType.get(type)).toString();
   }

	/**
	 * Get the variable that will be used to declare the accumulators.
	 * 
	 */
	public static String getAccumulatorsDeclaration(PElem node, EDocumentType documentType)
	{

		// Other document types get an empty string, so no accumulators are declared for them.
		String accDeclStr = "";
		if (documentType == EDocumentType.IL_DOCUMENT) {

			// The counter visits the whole node tree, and its maximum depth decides how many
			// accumulators the generated code needs.
			ILExpressionDepthCounter depthCounter = new ILExpressionDepthCounter();
			node.apply(depthCounter);
			StringBuilder accDeclStrBuilder = new StringBuilder();
			accDeclStrBuilder.append("\r\n");
			// The bound is inclusive, so a maximum depth of 0 still declares il_cr__0__, and a
			// maximum depth of 2 declares three lines for depths 0, 1 and 2.
			for (int i = 0; i <= depthCounter.getMaxDepth(); i++) {
				accDeclStrBuilder.append(getAccumulatorDeclarationLine(i));
			}
			accDeclStrBuilder.append("\r\n");
			accDeclStr = accDeclStrBuilder.toString();
		}

		return accDeclStr;
	}

	/**
	 * Example: accNr 3 gives "il_cr__3__". getAccumulatorDeclarationLine and
	 * getAccumulatorReference both build names here, so declarations and uses always match.
	 */
	public static String getAccVar(int accNr)
	{
		
		return new StringBuilder("il_cr__").append(accNr).append("__").toString();
		
	}
	
	/**
	 * Emits a C return. With a conditional modifier the return is wrapped in an if on the BOOL
	 * member of the accumulator at accLevel, with the modifier's prefix applied to that test.
	 * Every other modifier gives an unconditional return.
	 */
	public static String getRetOperation(OperatorModifier operatorModifier, int accLevel)
	{

		StringBuilder retOperationBuilder = new StringBuilder();

		switch (operatorModifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
			   // The condition reads the BOOL view of the accumulator, whatever type was last
			   // loaded at this level.
			   retOperationBuilder.append(new StringBuilder("\t").append(Consts.IF.get())
                                                        .append(CommonMapping.wrap(operatorModifier.get(AccumulatorType.BOOL)
                                                                                   + getAccumulatorReference(accLevel,
                                                                                                             AccumulatorType.BOOL)))
                                                        .append("\r\n")
                                                        .toString());
			   // The trailing tab adds one more indentation level, so the return line inside the
			   // braces is indented twice.
			   retOperationBuilder.append("\t{\r\n\t");
			   break;
			default:
				break;
		}

		retOperationBuilder.append(new StringBuilder("\t").append(Consts.RETURN.get()).append(";")
                                                        .append("\r\n")
                                                        .toString());

		// This switch must name the same cases as the first one, or the opening brace would be
		// left unclosed.
		switch (operatorModifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				retOperationBuilder.append("\t}\r\n");
				break;
			default:
				break;
		}

		return retOperationBuilder.toString();
	}

	/**
	 * Writes the modifier prefix for the type plus the constant text into the accumulator member
	 * for that type at accLevel.
	 */
	public static String getLoadConstant(String constantValue, IDataTypeEnum type, int accLevel,
            OperatorModifier op)
	{

		return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accLevel, type),
                                                                        op.get(type) + constantValue))
                                    .toString();

	}
	
	/**
	 * Like getLoadConstant, but the caller gives the accumulator type and the variable text
	 * directly. The edge-detection helpers use it on accumulator 0.
	 */
	public static String getLoadVariable(String variable, AccumulatorType accumType, int accDepth, OperatorModifier op)
	{				
		 return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accDepth, accumType),
                                                                        op.get(accumType) + variable))
                                       .toString();

	}
	
	
	/**
	 * Both branches take the variable text from the visitor with its mask placeholder replaced by
	 * the VALUE element.
	 */
	public static String getLoadVariable(VariableReferenceVisitor visitor, int accDepth,
            OperatorModifier op)
	{
	   
	   // For a structure, the accumulator receives a reference to the variable and the modifier is
	   // not applied. Other kinds get the modifier prefix on the value.
	   if (visitor.getPrimaryKind().equals(PrimaryKind.STRUCTURE))
	   {	
	      return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accDepth,
                                                                                                  visitor.getDataType()),
                                                                        CommonMapping.reference(visitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE).getAsUniqueString())))
                                       .toString();
	   }
	   
       return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accDepth,
                                                                                                 visitor.getDataType()),
                                                                       op.get(visitor.getDataType())
                                                                             + visitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE).getAsUniqueString()))
                                      .toString();

	}
	
	/**
	 * Uses the visitor only for its kind and data type. The loaded text is varName, a temporary
	 * expression variable, rather than the visitor's own variable text.
	 */
	public static String getLoadVariableForTempExpVar(String varName, VariableReferenceVisitor visitor, int accDepth,
	                                                  OperatorModifier op)
	{

	   if (visitor.getPrimaryKind().equals(PrimaryKind.STRUCTURE))
	   {
	      return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accDepth,
	                                                                                                 visitor.getDataType()),
	                                                                        CommonMapping.reference(varName)))
	                                                                        .toString();
	   }
	   
      return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accDepth,
                                                                                                visitor.getDataType()),
                                                                        op.get(visitor.getDataType()) + varName))
                                       .toString();

   }
	
	/**
	 * For a 64-bit DIV, MUL or MOD this returns a braced temporary block whose temporaries are
	 * named "__TempConstant". Every other case becomes a single arithmetic assignment with the
	 * modifier prefix on the operand.
	 */
	public static String getOperationWithConstant(ILOperationType operation, String operand, TypeSet typeSet,
            int accDepth, OperatorModifier modifier)
   {

      // A null result means no helper operation is needed.
      String tempOperation = getTempOperationName(operation, typeSet);
		
      if (tempOperation != null)
      {
         return get64BitTempOperation("__TempConstant", getAccumulatorReference(accDepth, typeSet.getAccumType()),
                                      operand,
                                      getAccumulatorReference(accDepth, typeSet.getResultType()), typeSet,
                                      tempOperation, accDepth);
		}

      return getArithmeticAssignment(operation, getAccumulatorReference(accDepth, typeSet.getAccumType()),
                                     modifier.get(typeSet.getOperandType()) + operand,
                                     typeSet, accDepth, modifier);
   }
	
	
	/**
	 * Writes the result into the result-type member of the accumulator at accDepth. The operator
	 * text comes from POUMapping.getOperation for the result type.
	 */
	private static String getArithmeticAssignment(ILOperationType operation, String accumRef, String operand,
	                                              TypeSet typeSet, int accDepth, OperatorModifier modifier)
	{
	   
	   StringBuilder arithmeticAssignmentBuilder = new StringBuilder();
	   // Despite its name, this flag also turns on for non-comparison operations whenever the
	   // result type is LINT or SAFELINT. It marks that both sides must be evaluated as LINT.
	   boolean isCompare = false;
	   
	   // A comparison also qualifies when the smallest common supertype of accumulator and operand
	   // is LINT or SAFELINT, so a 32-bit accumulator compared with a LINT operand is widened
	   // first.
	   if (isLongIntType.test(typeSet.getResultType()) ||
	         (operation.isComparisonOp() && isLongIntName.test(TypeRoleChecker.getInstance()
           .getSmallestCommonSuperTypeAnyMag(typeSet.getAccumType().name(),
                                             typeSet.getOperandType().name()))))
	   {
	      isCompare = true;
	   }
	   
	   String opDerefReference = POUMapping.getOperation(typeSet.getResultType(), operation);
	   
	   StringBuilder accumTempStr = new StringBuilder();

	   // Only a side that is not already LINT or SAFELINT is cast. For an accumulator reference
	   // acc, the text becomes "((LINT)acc)": two opening parentheses, the cast, then one closing
	   // parenthesis after the reference.
	   if( isCompare && !isLongIntType.test(typeSet.getAccumType()) )
	   {
	      accumTempStr.append("(");
	      accumTempStr.append("(");

	      accumTempStr.append(CDataType.LINT.name());
	      accumTempStr.append(")");
	   }
	   
	   accumTempStr.append(accumRef);
	   
	   if( isCompare && !isLongIntType.test(typeSet.getAccumType()) )
	   {
	      accumTempStr.append(")");
	   }
	   
	   StringBuilder opTempStr = new StringBuilder();

      // Applies the same casting rule to the operand, which already carries its modifier prefix,
      // so the cast covers the prefixed text.
      if( isCompare && !isLongIntType.test(typeSet.getOperandType()) )
      {
         opTempStr.append("(");
         opTempStr.append("(");

         opTempStr.append(CDataType.LINT.name());
         opTempStr.append(")");
      }
      
      opTempStr.append(operand);
      
      if( isCompare && !isLongIntType.test(typeSet.getOperandType()) )
      {
         opTempStr.append(")");
      }

      arithmeticAssignmentBuilder.append("\t" + CommonMapping.getAssignment(getAccumulatorReference(accDepth, typeSet.getResultType()),
                                                                  accumTempStr.toString() + " " + opDerefReference +
                                                                  " " + opTempStr.toString()));

      return arithmeticAssignmentBuilder.toString();
   }
	
	
   /**
    * Wraps the operation in a brace block indented by tabLevel. The block declares two 64-bit
    * temporaries, tempName holding the accumulator and tempName plus "1" holding the operand.
    * CommonMapping.get64BitOperation then stores the named operation's result into
    * resultAccumulator.
    */
   private static String get64BitTempOperation(String tempName, String accumulator, String operand,
            String resultAccumulator, TypeSet typeSet, String resultOperationName, int tabLevel)
	{

      // Signed 64-bit temporaries are the default. Only a ULINT or SAFEULINT result switches both
      // temporaries to INT64U.
      String tempType = "INT64S";
      if (typeSet.getResultType().equals(AccumulatorType.ULINT) ||
            typeSet.getResultType().equals(AccumulatorType.SAFEULINT))
      {
         tempType = "INT64U";
      }

      StringBuilder operationBuilder = new StringBuilder();
		
		// The braces scope the temporaries, so several such blocks in one generated function can
		// reuse the same names.
		operationBuilder.append(CommonMapping.getTabs(tabLevel) + "{" + "\r\n"
		                /* First operand */
		                + CommonMapping.getTabs(tabLevel + 1) + tempType + " " + tempName + " = "
                                          + accumulator + ";" + "\r\n"
                      /* Second operand */
                      + CommonMapping.getTabs(tabLevel + 1) + tempType + " " + tempName + "1 = "
                              + operand + ";" + "\r\n");

      // tempName + 1 is string concatenation, for example "__TempVar" gives "__TempVar1", matching
      // the second declaration above.
      operationBuilder.append(CommonMapping.get64BitOperation(tabLevel + 1, resultAccumulator, tempName,
                                                    tempName + 1, typeSet.getResultType().name(),
                                                    resultOperationName));

      operationBuilder.append("\r\n" + CommonMapping.getTabs(tabLevel) + "}");

      return operationBuilder.toString();
	}


   /**
    * Same flow as getOperationWithConstant, but the temporaries are named "__TempVar" and the
    * operand is a variable name.
    */
   public static String getOperationWithVariable(ILOperationType operation, String variableName,
            TypeSet typeSet, int accDepth, OperatorModifier modifier)
	{
      String tempOperation = getTempOperationName(operation, typeSet);
		if(tempOperation != null)
		{
         return get64BitTempOperation("__TempVar", getAccumulatorReference(accDepth, typeSet.getAccumType()),
		                                variableName,
                                      getAccumulatorReference(accDepth, typeSet.getResultType()), typeSet,
		                                tempOperation, accDepth);
			
		}

      return getArithmeticAssignment(operation, getAccumulatorReference(accDepth, typeSet.getAccumType()),
		                               modifier.get(typeSet.getOperandType()) + variableName, typeSet, accDepth,
                                     modifier);

	}
	
   /**
    * Closes a nested expression by combining the value at accDepth into the accumulator one level
    * down. For example, accDepth 2 gives il_cr__1__ = il_cr__1__ op il_cr__2__. The caller must
    * pass accDepth of at least 1, because 0 would produce the name "il_cr__-1__".
    */
   public static String getExpression(ILOperationType operation, OperatorModifier modifier, TypeSet typeSet,
            int accDepth)
	{

      // The result is combined into the accumulator one level below the current one
      int resultAccDepth = accDepth - 1;
		
      String tempOperation = getTempOperationName(operation, typeSet);
		if(tempOperation != null)
		{
         // In the 64-bit path, the block is indented by accDepth while it reads and writes the
         // lower level. The plain path passes resultAccDepth as its accDepth.
         return get64BitTempOperation("__TempVar", getAccumulatorReference(resultAccDepth, typeSet.getAccumType()),
                                      getAccumulatorReference(accDepth, typeSet.getOperandType()),
                                      getAccumulatorReference(resultAccDepth, typeSet.getResultType()),
                                      typeSet, tempOperation, accDepth);
		}

      return getArithmeticAssignment(operation, getAccumulatorReference(resultAccDepth, typeSet.getAccumType()),
                                     modifier.get(typeSet.getOperandType()) + getAccumulatorReference(accDepth, typeSet.getOperandType()), typeSet, resultAccDepth, modifier);
			
	}

   /**
    * Returns the helper operation name only when one of the type set's types is among
    * AccumulatorType's long integer types and the operation is DIV, MUL or MOD. Otherwise it
    * returns null, and callers fall back to plain arithmetic.
    */
   private static String getTempOperationName(ILOperationType operation, TypeSet typeSet)
	{

      if (typeSet.containsType(AccumulatorType.GET_INSTANCE.getLongIntTypes()))
		{
			switch (operation)
			{
				case DIV:
					return "Div";
				case MUL:
					return "Mul";
				case MOD:
					return "Mod";
				default:
					return null;
			}
		} 
      else
      {
			return null;
		}
	}
   
   /**
    * Reset writes "0" to the variable, and only when the accumulator is true.
    */
   public static String getResetVariable(int accDepth, String sharedVar, String variableName,
            String maskVar, boolean isShared, TypeSet typeSet)
   {
      return buildSetResetBlock(accDepth, sharedVar, variableName, maskVar, isShared, typeSet, "0").toString();
   }
   
   /**
    * Set writes "1" to the variable, and only when the accumulator is true.
    */
   public static String getSetVariable(int accDepth, String sharedVar, String variableName, String maskVar,
            boolean isShared, TypeSet typeSet)
   {
      return buildSetResetBlock(accDepth, sharedVar, variableName, maskVar, isShared, typeSet, "1").toString();
   }

   /**
    * Produces "if (acc) { ... variable = replacement }", testing the accumulator through its
    * accumulator-type member.
    */
   static StringBuilder buildSetResetBlock(int accDepth, String sharedVar, String variableName,
            String maskVar, boolean isShared, TypeSet typeSet, String replacement)
	{
	   StringBuilder stringBuilder = new StringBuilder();
	   
	   stringBuilder.append(new StringBuilder("\t").append(Consts.IF.get())
                                                   .append(CommonMapping.wrap(getAccumulatorReference(accDepth,
                                                                              typeSet.getAccumType())))
                                                   .append("\r\n")
                                                   .toString())
                       .append("\t{\r\n");
	   
	   // For a shared variable, a nested if first checks that the shared variable's mask is
	   // nonzero and, if so, sets maskVar to the MaskValues entry for the operand type. The
	   // assignment to the variable follows in both branches.
	   if (isShared)
	   {
         String staticPart = new StringBuilder("\t\t").append(Consts.IF.get())
                                          .append(CommonMapping
                                                                            .wrap(POUMapping.getSharedVariableMask(sharedVar)
                                                                                  + "!=0"))
                                          .append("\r\n").append("\t").append("\t")
                                          .append("{").append("\r\n").toString();
         
      // MaskValues is looked up by the operand type's name, so each operand type used with shared
      // variables needs an entry of that name.
      stringBuilder.append(staticPart)
                 .append("\t").append("\t").append("\t")
                 .append(CommonMapping.getAssignment(maskVar,
                                                     MaskValues.valueOf(typeSet.getOperandType().toString())
                                                             .get()))
                 .append("\t").append("\t").append("}").append("\r\n");
	      
	      stringBuilder.append(new StringBuilder("\t\t").append(CommonMapping.getAssignment(variableName, replacement)).toString());
	   }
	   else
	   {
	      stringBuilder.append(new StringBuilder("\t\t").append(CommonMapping.getAssignment(variableName, replacement)).toString());
	   }
	   
	   stringBuilder.append("\t}").append("\r\n");
		
		return stringBuilder;
	}

	
	/**
	 * Emits an optional shared-variable mask update and then the store. The accumulator value is
	 * written to the variable with the operator's prefix applied to the read.
	 */
	public static String getStoreVariable(String sharedVar, TypeSet typeSet, String variableName,
            String maskVar, int accDepth, OperatorModifier operator, boolean isShared, PrimaryKind primaryKind,
            boolean clearWithMask)
	{
      String sharedLine = "";
      // Function block kinds never get the mask update, even when shared.
      if (isShared && !primaryKind.equals(PrimaryKind.FUNCTION_BLOCK)) {

         // A simple variable whose accumulator type has a const mask gets its mask set to the
         // operand type's value. Every other shared case fills memory with 0xff instead.
         boolean isConstVar = MaskValues.hasConst(typeSet.getAccumType().toString()) && primaryKind.equals(PrimaryKind.SIMPLE_VARIABLE);

         StringBuilder sharedLineBuilder = new StringBuilder();

         StringBuilder beginStringBuilder = sharedLineBuilder.append("\t").append(Consts.IF.get())
               .append(CommonMapping
                     .wrap(POUMapping.getSharedVariableMask(sharedVar)
                           + "!=0"))
               .append("\r\n").append("\t")
               .append("{").append("\r\n");
         
         StringBuilder closureStringBuilder = new StringBuilder().append("\t}\r\n");
               
			
         if (isConstVar)
			{
            // Both names refer to the same builder, because append returns the builder it was
            // called on, so the if header is kept.
            sharedLineBuilder = beginStringBuilder;
            sharedLineBuilder.append("\t").append("\t")
                             .append(CommonMapping.getAssignment(maskVar,
                                                                 MaskValues.valueOf(typeSet.getOperandType()
                                                                                                    .toString())
                                                                           .get()))
			                    .append(closureStringBuilder.toString());
         }
			else
			{
			   sharedLineBuilder = beginStringBuilder.append("\t").append("\t");
			   // clearWithMask chooses whether the 0xff fill targets maskVar or the shared
			   // variable's own mask.
			   if (clearWithMask) {
                  sharedLineBuilder.append(CommonMapping.getOFIMemSet(maskVar, "0xff"))
                                   .append(closureStringBuilder.toString());
			   } else {
                  sharedLineBuilder.append(CommonMapping.getOFIMemSet(POUMapping.getSharedVariableMask(sharedVar),"0xff"))
                                   .append(closureStringBuilder.toString());
               }
            }
			sharedLine = sharedLineBuilder.toString();
		}
		// An address accumulator is stored with a memory copy instead of an assignment. A
		// structure target is passed by reference as the copy destination, and the variable name
		// is also passed as the third argument.
		if (typeSet.getAccumType().equals(AccumulatorType.TADDRESS))
		{
		   if (primaryKind.compareTo(PrimaryKind.STRUCTURE) == 0)
		   {
		      /* Structure variable */
              return sharedLine + "\t" + CommonMapping.getOFIMemCopy(CommonMapping.reference(variableName), getAccumulatorReference(accDepth, typeSet.getAccumType()), variableName);
		   }

		   return sharedLine + "\t" + CommonMapping.getOFIMemCopy(variableName, getAccumulatorReference(accDepth, typeSet.getAccumType()), variableName);
		}
		return sharedLine + "\t" + CommonMapping.getAssignment(variableName, operator.get(typeSet.getOperandType()) + getAccumulatorReference(accDepth, typeSet.getAccumType()));

	}
	
	
    /**
     * Stores a temporary expression variable into its target with a memory copy. When shared, it
     * first fills the shared mask with 0xff behind a nonzero check. Unlike getStoreVariable, this
     * does not exclude function block kinds.
     */
    public static String getStoreFromTempExprVariable(String sharedVarName, String storeToVarName,
                                                      String varExpressionName, boolean isShared,
                                                      PrimaryKind kind)
    {
        String sharedLine = "";
        if (isShared)
        {
            StringBuilder initialShareLineStringBuilder = new StringBuilder();
            StringBuilder sharedLineBuilder =
                    initialShareLineStringBuilder.append("\t").append(Consts.IF.get())
                                                 .append(CommonMapping
                                                                                                                 .wrap(POUMapping.getSharedVariableMask(sharedVarName)
                                                                                                                             + "!=0"))
                                                 .append("\r\n").append("\t")
                                                 .append("{").append("\r\n");
            sharedLine = sharedLineBuilder.append("\t").append("\t")
                                          .append(CommonMapping.getOFIMemSet(POUMapping.getSharedVariableMask(sharedVarName),
                                                                             "0xff"))
                                          .append("\t}\r\n").toString();
        }

        // Structures pass references for both the target and the source. Other kinds pass the
        // names as they are.
        if (kind.compareTo(PrimaryKind.STRUCTURE) == 0)
        {
            return sharedLine + "\t" + CommonMapping.getOFIMemCopy(CommonMapping.reference(storeToVarName),
                                                                   CommonMapping.reference(varExpressionName),
                                                                   storeToVarName);
        }

        return sharedLine + "\t" + CommonMapping.getOFIMemCopy(storeToVarName, varExpressionName, storeToVarName);
    }

	
	/**
	 * Reads and writes the same accumulator member, so the operator prefix is applied in place,
	 * for example acc = prefix acc.
	 */
	public static String getNotOperation(int accLevel, AccumulatorType accumulatorType, OperatorModifier op)
	{

		 return new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(accLevel, accumulatorType), op.get(accumulatorType) +
                     getAccumulatorReference(accLevel, accumulatorType))).toString();

	}

   /**
    * Collects the array bounds, division/modulo-by-zero and time overflow checks into one
    * if/else-if chain, so at most one error branch runs. When no check applies, the assignment is
    * returned unchanged.
    */
   public static String addChecksToInstr(int accDepth, String il_assignment, IOperationType operation,
            String operandName, AccumulatorType accumulatorType, String visitorParameters,
            InstanceElement instanceElement)
	{
      String checkString = "";
      String arrayBoundsCheck = POUMapping.getArrBoundsCheck(il_assignment, instanceElement,
                                                                           visitorParameters);
      if (!arrayBoundsCheck.isEmpty())
      {
         checkString += new StringBuilder("\t\t").append(arrayBoundsCheck).toString();
      }

      String divModCheck = POUMapping.getDivModByZeroCheck(1, operation, operandName,
                                                                         visitorParameters);
      if (!divModCheck.isEmpty())
      {
         if (!checkString.isEmpty())
         {
            // The "else" is added only when an earlier check exists, so the first check present
            // always starts with a plain if.
            divModCheck = "else " + divModCheck;
         }
         checkString += new StringBuilder("\t\t").append(divModCheck).toString();
      }

      String timeOverflowCheck = getTimeOverflowCheck(operation, il_assignment, operandName,
                                                      visitorParameters, accumulatorType);
      if (!timeOverflowCheck.isEmpty())
      {
         if (!checkString.isEmpty())
         {
            timeOverflowCheck = "else " + timeOverflowCheck;
         }
         checkString += new StringBuilder("\t\t").append(timeOverflowCheck).toString();
      }

      if (checkString.isEmpty())
      {
         return il_assignment;
      }
		
      // The chain ends with a dangling "else" inside the preprocessor guard, so the assignment
      // becomes the final else branch when checks are compiled in, and a standalone statement when
      // they are not.
      checkString = "#ifdef PILZ_RUNTIMECHECKS" + "\r\n" + checkString + "\t" + "\t"
            + "else" + "\r\n" + "#endif" + "\r\n"
            + il_assignment;
		
      return checkString;
	}

	/**
	 * Applies only to ADD or SUB on a TIME accumulator. Every other combination returns an empty
	 * string, which addChecksToInstr skips.
	 */
	static String getTimeOverflowCheck(IOperationType operation, String il_assignment, String operandName,
            String visitorParameters, AccumulatorType accumulatorType)
	{
      if (operation != ILOperationType.ADD && operation != ILOperationType.SUB)
      {
         return "";
      }

      if (accumulatorType.ordinal() != AccumulatorType.TIME.ordinal())
		{
			return "";
		}

		String timeOverflowCheck = "";
		// Takes the text before the first '=' as the assigned variable, so il_assignment must
		// contain '=' or substring throws. For example, " x = y" gives "x".
		String variableName = il_assignment.substring(0, il_assignment.indexOf("=")).trim();

      if (operation == ILOperationType.ADD)
      {
         // ADD overflows when both values are positive and x > MAX - y, or both are negative and x
         // < MIN - y. Testing the signs first keeps the bound expressions themselves in range.
         // Example: x = MAX - 1 and y = 5 gives MAX - 1 > MAX - 5, which reports an error.
         timeOverflowCheck = new StringBuilder("if (((")
               .append(variableName + " > 0) && (" + operandName + " > 0) && ("
					       + variableName + " > (" + Consts.INT_MAX.get() + " - "
					       + operandName + ")))")
               .append("\r\n").toString();

         timeOverflowCheck += new StringBuilder("\t\t\t|| ((")
               .append(variableName + " < 0) && (" + operandName + " < 0) && (" + variableName
					       + " < (" + Consts.INT_MIN.get() + "- " + operandName + "))))")
               .append("\r\n").toString();

		}
		else
		{
         // SUB overflows when y > 0 and x < MIN + y, or y <= 0 and x > MAX + y. These are x - y <
         // MIN and x - y > MAX rearranged so the bounds stay representable.
         timeOverflowCheck = new StringBuilder("if (((")
               .append(operandName + " > 0) && (" + variableName + " < ( ((INT64S) "
                       + Consts.INT_MIN.get() + ")" + " + " + operandName + ")))" + " || ((("
					       + operandName + " <= 0) && (" + variableName + " > ("
					       + Consts.INT_MAX.get() + " + " + operandName + ")))))")
               .append("\r\n").toString();

		}

      // The error call is appended after the condition, so it becomes that if's body.
      timeOverflowCheck += CommonMapping.getOFIu32Error(2, "10", visitorParameters);

		return timeOverflowCheck;
	}
	
	/**
	 * Same conditional wrapping as getRetOperation, but the body is a goto to the label converted
	 * by CommonMapping.getCIdentifier.
	 */
	public static String getJmpOperation(String label, OperatorModifier operatorModifier, int accLevel)
	{

		StringBuilder retOperationBuilder = new StringBuilder();

		switch (operatorModifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
			   retOperationBuilder.append(new StringBuilder("\t").append(Consts.IF.get())
                                                        .append(CommonMapping.wrap(operatorModifier.get(AccumulatorType.BOOL)
                                                                                   + getAccumulatorReference(accLevel,
                                                                                                             AccumulatorType.BOOL)))
                                                        .append("\r\n")
                                                        .toString());
			   retOperationBuilder.append("\t{\r\n\t");
			   break;
			default:
				break;
		}

		retOperationBuilder.append(new StringBuilder("\t").append(Consts.GOTO.get()).append(" ")
                                                        .append(CommonMapping.getCIdentifier(label))
                                                        .append(";").append("\r\n")
                                                        .toString());

		switch (operatorModifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				retOperationBuilder.append("\t}\r\n");
				break;
			default:
				break;
		}

		return retOperationBuilder.toString();
	}

	/**
	 * Rising edge on accumulator 0, which this overwrites. The mask and memory-bit names prefix
	 * the variable's C identifier with "__m" and "__q". Every occurrence of that identifier in
	 * operand is replaced, so an operand p.ID becomes p.__mID.
	 */
	public static String getREDGEInitialization(String variableName, String operand)
	{        
       StringBuffer redgeInitialization = new StringBuffer();
       String varCIdentifier = CommonMapping.getCIdentifier(variableName);
       String redgeMaskVar = "__m" + varCIdentifier; 
       String memory_bit_name = "__q" + varCIdentifier; 
       // Loading the mask negated, then ANDing the current value, gives Q true only when the
       // previous value was false and the current one is true.
       redgeInitialization.append(getLoadVariable(operand.replace(varCIdentifier, redgeMaskVar), AccumulatorType.BOOL, 0, OperatorModifier.BOOLEAN_NEGATED));
       redgeInitialization.append(new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(0, AccumulatorType.BOOL),
                                                                         getAccumulatorReference(0, AccumulatorType.BOOL) + " " + ILOperationType.AND.get()
                                                                               + " " + OperatorModifier.NORMAL.get(AccumulatorType.BOOL)
                                                                               + operand))
                     .toString()); /* Q = !mX && X*/
       redgeInitialization.append(new StringBuilder("\t")
                            .append(CommonMapping.getAssignment(operand.replace(varCIdentifier, memory_bit_name),
                                                               getAccumulatorReference(0, AccumulatorType.BOOL)))
                     .toString()); /* qX = Q*/
       // Reloads the current value so the mask keeps it for the next cycle's comparison.
       redgeInitialization.append(getLoadVariable(operand, AccumulatorType.BOOL, 0, OperatorModifier.NORMAL));
       redgeInitialization.append(new StringBuilder("\t").append(CommonMapping.getAssignment(operand.replace(varCIdentifier, redgeMaskVar),
                                                                         getAccumulatorReference(0, AccumulatorType.BOOL)))
                     .toString()); /*mX = X*/
		
		return redgeInitialization.toString();
	}

	/**
	 * Falling edge, also on accumulator 0. The mask stores the negated input, so !mask equals the
	 * previous input.
	 */
	public static String getLEDGEInitialization(String variableName, String operand)
	{        
       StringBuffer ledgeInitialization = new StringBuffer();
       String varCIdentifier = CommonMapping.getCIdentifier(variableName);
       String ledgeMaskVar = "__m" + varCIdentifier; 
       String memory_bit_name = "__q" + varCIdentifier; 
       // The memory bit temporarily holds !mask, which is the previous input, before it is used in
       // the AND below.
       ledgeInitialization.append(getLoadVariable(operand.replace(varCIdentifier, ledgeMaskVar), AccumulatorType.BOOL, 0, OperatorModifier.BOOLEAN_NEGATED));
       ledgeInitialization.append(new StringBuilder("\t")
                            .append(CommonMapping.getAssignment(operand.replace(varCIdentifier, memory_bit_name),
                                                               getAccumulatorReference(0, AccumulatorType.BOOL)))
                     .toString());
       ledgeInitialization.append(getLoadVariable(operand, AccumulatorType.BOOL, 0, OperatorModifier.BOOLEAN_NEGATED)); /* Q = !x*/
       ledgeInitialization.append(new StringBuilder("\t").append(CommonMapping.getAssignment(getAccumulatorReference(0, AccumulatorType.BOOL),
                                 getAccumulatorReference(0, AccumulatorType.BOOL) + " " + ILOperationType.AND.get()
                                       + " " + OperatorModifier.NORMAL.get(AccumulatorType.BOOL)
                                       + operand.replace(varCIdentifier, memory_bit_name))).toString()); /* Q = !X && qX*/
       ledgeInitialization.append(new StringBuilder("\t")
                            .append(CommonMapping.getAssignment(operand.replace(varCIdentifier, memory_bit_name),
                                                                getAccumulatorReference(0, AccumulatorType.BOOL)))
                     .toString()); /* qX = Q*/
       // Stores the negated current input into the mask, keeping the inverted convention that the
       // first load relies on.
       ledgeInitialization.append(getLoadVariable(operand, AccumulatorType.BOOL, 0, OperatorModifier.BOOLEAN_NEGATED));
       ledgeInitialization.append(new StringBuilder("\t").append(CommonMapping.getAssignment(operand.replace(varCIdentifier, ledgeMaskVar),
                                                                                          getAccumulatorReference(0, AccumulatorType.BOOL)))
                                                      .toString()); /*mX = !X*/
		
		 return ledgeInitialization.toString();
	}

}
