/*
 * Checks the initial values in a software configuration against the types of the variables they
 * initialize, and reports each mismatch as a problem instead of throwing.
 * traverseSoftwareConfiguration first walks the variables of the global symbol table and then each
 * instance initializer. Begin callbacks push the expected type onto a type stack and end callbacks
 * pop it, so each literal compares itself with the type on top. Array initializers are checked for
 * element count, structure initializers for unknown and repeated element names, and literals for
 * their explicit type prefix, their range and whether they can be converted. A name stack builds a
 * dotted path for messages, and a unary minus flag lets integer literals reject negative values
 * for unsigned and bit types.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.CalcArrayElements;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.tools.StringLiteralParser;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Each begin callback that pushes onto a stack has an end callback that pops from it, so the
 * stacks follow the nesting of the tree being walked.
 */
public class InitializerCheckVisitor extends StateControlledVisitor {


	/**
	 * Holds one map per open structure initializer, innermost at the head. Each map sends an
	 * element name to every element initializer seen for it inside that structure, so duplicates
	 * can be reported when the structure ends.
	 */
	LinkedList<HashMap<String,Vector<StructureElementInitializer>>> mapStack = new LinkedList<HashMap<String,Vector<StructureElementInitializer>>>(); 
	/**
	 * Holds the expected type for the node being visited, innermost at the head, where push and
	 * peek both work. Entries pushed through pushType have their redefined and subrange layers
	 * removed.
	 */
	LinkedList<IType> typeStack = new LinkedList<IType>();
	/**
	 * Holds variable and structure element names, innermost at the head. buildNamePath reads it
	 * from the other end to form a dotted path from outer to inner.
	 */
	LinkedList<String> nameStack = new LinkedList<String>();
	/**
	 * Templates are looked up here by type name when an enum literal is resolved to the index of
	 * its named value.
	 */
	IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
	/**
	 * True from the begin to the end of a unary minus expression, so integer literals visited
	 * inside it are treated as negative.
	 */
	private boolean inNegation = false; // signs the transition to a negative literal
	
	/**
	 * Keeps the template list as given; the enum literal checks look up templates in it.
	 */
	public InitializerCheckVisitor (IInstanceTemplateList<IInstanceTemplate> instTemplList) {
		this.instanceTemplates = instTemplList;
	}

	@Override
	public void actOnUnaryExpressionBegin(UnaryExpression aUnaryExpression) {
		// Only unary minus sets the flag; any other unary operator leaves it unchanged.
		if (aUnaryExpression.getOperator() instanceof UnaryMinusOperator) {
			this.inNegation = true;
		}
	}

	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression aUnaryExpression) {
		// Cleared at the end of any unary expression, so the flag does not carry over into later
		// literals.
		this.inNegation = false;
	}

	
	
	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer aInstanceInitializer) {
		// The declared type of the instance becomes the base of the type stack for the
		// initializers below it. When the type reference is missing or unresolved, a problem is
		// reported and nothing is pushed.
		TypeReference decl = aInstanceInitializer.getDeclaredType();
		if (decl != null) {
			IType t = decl.getReferencedType();
			if (t != null) {
				pushType(t);
			} else {
				addProblem(aInstanceInitializer, EProblemType.INTERNAL_ERROR, String.format("Unresolved Type reference %s", decl.getName()));
			}
		} else {
			addProblem(aInstanceInitializer, EProblemType.INTERNAL_ERROR, String.format("Missing type reference for VAR_CONFIG %s", aInstanceInitializer.getReferencedVariable()));
		}
	}

	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer aInstanceInitializer) {
		// Pops only in the case where the begin callback pushed, so an unresolved declaration
		// leaves the stack as it was.
		TypeReference decl = aInstanceInitializer.getDeclaredType();
		if (decl != null && decl.getReferencedType() != null) {
			popType(decl.getReferencedType());
		}
	}

	
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer aArrayInitializer) {
		// Example: for an array type with two dimensions whose ranges have size 3 and 4,
		// maxElements is 12. An initializer counting 13 elements is reported, while one counting
		// fewer than 12 is accepted.
		IType actType = this.typeStack.peek();
		if (actType instanceof ArrayType) {
			// Counts the top-level entries only, with each repeat entry expanded by its count.
			long elementCount = countElements(aArrayInitializer);
			CalcArrayElements calculator = new CalcArrayElements();
			actType.acceptWalker(calculator);
			List<IRange> ranges = calculator.getDimValues();
			// Holds the product of the sizes of all dimensions that the CalcArrayElements walker
			// collected. Because it starts at 1, a type with no ranges allows one element.
			long maxElements = 1;
			Iterator<IRange> iter = ranges.iterator();
			while (iter.hasNext()) {
				IRange range = iter.next();
				maxElements = maxElements * range.size();
			}
			// Only too many elements counts as an error; a shorter initializer is accepted.
			if (maxElements < elementCount) {
				addProblem(aArrayInitializer, EProblemType.TYPE_MISMATCH, String.format("Too many initializer elements for type %s", actType.getTypeName()));
			}
			IType elementType = ((ArrayType) actType).getUnderlyingType();
			// Pushed through pushType, so a redefined or subrange element type is unwrapped on
			// the stack. The end callback pops this one entry.
			pushType(elementType);
		} else {
			addProblem(aArrayInitializer, EProblemType.TYPE_MISMATCH, "Expecting Array Type");
			// Because of COMPLETE, traverseSoftwareConfiguration starts no later phase and skips
			// the end callback, since those run only in the WORKING state.
			this.setState(VisitorStateEnum.COMPLETE);
		}
			
	}

	/**
	 * Example: the entries 1, 2 and a repeat of 3 count 1 + 1 + 3 = 5. Any entry that is not a
	 * RepeatInitializer counts as one.
	 */
	private long countElements(ArrayInitializer aArrayInitializer) {
		long elementCount = 0;
		List<ABaseInitializer> elements = aArrayInitializer.getElements();
		Iterator<ABaseInitializer> iter = elements.iterator();
		while (iter.hasNext()) {
			ABaseInitializer element = iter.next();
			if (element instanceof RepeatInitializer) {
				RepeatInitializer rep = (RepeatInitializer) element;
				elementCount = elementCount + rep.getRepeatCount();
			} else {
				elementCount = elementCount + 1;
			}
		}
		return elementCount;
	}

	
	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer aArrayInitializer) {
		// Removes the element type that the begin callback pushed.
		popType(null);
	}

	
	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer aStructureElementInitializer) {
		String elementName = aStructureElementInitializer.getElementName();
		// The name is pushed before the type lookup, so literals below this element report a path
		// that ends in it.
		this.nameStack.push(elementName);
		HashMap<String, Vector<StructureElementInitializer>> actMap = this.mapStack.peek();
		// A repeated name is not rejected here. The end callback of the enclosing structure
		// reports every member of any list longer than one.
		Vector<StructureElementInitializer> existingInits = actMap.get(elementName);
		if (existingInits == null) {
			// remember the first initializer for the name
			existingInits = new Vector<StructureElementInitializer>();
			existingInits.add(aStructureElementInitializer);
			actMap.put(elementName, existingInits);
		} else {
			// collect further initializers for the same name
			existingInits.add(aStructureElementInitializer);
		}
		// The enclosing structure initializer has put the structured type on top; the cast depends
		// on that.
		IStructuredType structType = (IStructuredType) this.typeStack.peek();
		boolean found = structType.existsElement(elementName);
		if  (found) {
			// The element's declared type becomes the expected type for its value, with any
			// redefinition and subrange layers stripped by pushType.
			pushType(structType.getElement(elementName).getTypeReference().getReferencedType());
		} else {
			addProblem(aStructureElementInitializer, EProblemType.UNDECLARED_ELEMENT, String.format("Expecting %s in type %s", elementName, structType.getTypeName()));
			setState(VisitorStateEnum.COMPLETE);
		}
	}

	
	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer aStructureElementInitializer) {
		// Pops the element type and the name pushed by the begin callback.
		this.typeStack.pop();
		this.nameStack.pop();
	}

	@Override
	public void actOnStructureInitializerBegin(StructureInitializer aStructureInitializer) {
		// A new map per structure keeps duplicate detection local, so the same element name in two
		// sibling or nested structures is not a duplicate.
		HashMap<String,Vector<StructureElementInitializer>> tmpMap = new HashMap<String,Vector<StructureElementInitializer>>(); 
		this.mapStack.push(tmpMap);
		IType actType = this.typeStack.peek();
		// For an array type the element type is pushed directly, without the unwrapping done by
		// pushType. Otherwise the same type is pushed again, so the end callback has one entry to
		// pop either way.
		if (actType instanceof ArrayType) {
			IType elementType = ((ArrayType) actType).getUnderlyingType();
			this.typeStack.push(elementType);
		} else {
			this.typeStack.push(actType);
		}
		// The check is made on the type that was on top before the push, and the message reads
		// that type's name through its type qualifier.
		if (!(actType instanceof IStructuredType)) {
			addProblem(aStructureInitializer, EProblemType.TYPE_MISMATCH, String.format("Type '%s' does not fit to a structure intializer", actType.getTypeQualifier().getTypeName()));
			this.setState(VisitorStateEnum.COMPLETE);

		}
		
	}

	@Override
	public void actOnStructureInitializerEnd(StructureInitializer aStructureInitializer) {
		// Pops the entry pushed by the begin callback before the map of this structure is
		// inspected.
		this.typeStack.pop();
		// check for multiple use of same element initializer
		HashMap<String,Vector<StructureElementInitializer>> tmpMap  = this.mapStack.pop();
		Collection<Vector<StructureElementInitializer>> initList = tmpMap.values();
		Iterator<Vector<StructureElementInitializer>> iter1 = initList.iterator();
		while (iter1.hasNext()) {
			Vector<StructureElementInitializer> inits = iter1.next();
			// Every initializer in a group of two or more is reported, not just the later ones.
			// For example, three initializers for 'x' give three problems.
			if (inits.size() > 1) {
				Iterator<StructureElementInitializer> iter2 = inits.iterator();
				while (iter2.hasNext()) {
					StructureElementInitializer init = iter2.next();
					addProblem(init, EProblemType.DUPLICATE_STRUCTURE_ELEMENT, String.format("Initializer for element '%s' exists more than once", init.getElementName()));
				}
				
			}
		}
	}
	
	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable aExtensionVariable) {
		// Follows the same pattern as actOnVariableBegin: the resolved type becomes the base of
		// the type stack and the name becomes the root of the name path.
		IType t = aExtensionVariable.getType();
		if (t != null) {
			this.pushType(t);
		} else {
			addProblem(aExtensionVariable, EProblemType.INTERNAL_ERROR, String.format("Type for variable '%s' not resolved", aExtensionVariable.getName()));
		}
		// The name is pushed even when the type is unresolved.
		this.nameStack.push(aExtensionVariable.getName());
	}

	@Override
	public void actOnExtensionVariableEnd(ExtensionVariable aExtensionVariable) {
		// Pops one type entry and the variable name.
		this.popType(aExtensionVariable.getType());
		this.nameStack.pop();
	}

	@Override
	public void actOnVariableBegin(Variable aVariable) {
		// The resolved type is the expected type for the variable's initial value; an unresolved
		// type is reported as an internal error.
		IType t = aVariable.getType();
		if (t != null) {
			this.pushType(t);
		} else {
			addProblem(aVariable, EProblemType.INTERNAL_ERROR, String.format("Type for variable '%s' not resolved", aVariable.getName()));
		}
		this.nameStack.push(aVariable.getName());
	}

	@Override
	public void actOnVariableEnd(Variable aVariable) {
		// Pops the type and the name pushed by the begin callback.
		this.popType(aVariable.getType());
		this.nameStack.pop();
	}

	@Override
	public void actOnEnumLiteralBegin(EnumLiteral aEnumLiteral) {
		// Resolves the literal to the position of its named value in the instance template for the
		// expected type, and stores that position as the literal's value.
		IType actType = this.typeStack.peek();
		String origAstString = aEnumLiteral.getStringFromToken();
		String astString = origAstString;
		String[] parts = origAstString.split("#"); // a type declaration part is not allowed here
		// Example: 'Color#RED' splits into two parts and is rejected. 'RED' gives one part, so
		// below this point parts[0] is the whole literal.
		if (parts.length > 1) {
			addProblem(aEnumLiteral, EProblemType.TYPE_MISMATCH, String.format("initializer value '%s' must not have a type declaration part",astString));
			return;
		}
		// astString is used only in the mismatch message; an implicit type is named there by its
		// qualifier.
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}
		// With a single type on the stack, directly under a variable or instance initializer, the
		// message keeps the type name. At any deeper level it names the dotted path from
		// buildNamePath instead.
		if (this.typeStack.size() > 1) {
			// nested name path must be generated
			if (this.nameStack.size() > 0) {
				astString = buildNamePath();
			}
		}
		
		String typeName = actType.getTypeName();
		String instanceName = null;
		// Templates are found by the expected type's name. Without a template no index can be
		// computed, so the check ends here.
		IInstanceTemplate instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(typeName);
		if (instanceTemplate == null) {
			addProblem(aEnumLiteral, EProblemType.TYPE_MISMATCH, String.format("Type '%s' not declared", parts[0]));
			return;
		}
		boolean found = false;
		// A literal that already has a defined type must match in two ways: by identity of the
		// type qualifier and by interface string, compared ignoring case.
		if (aEnumLiteral.getDefinedType() != null) {
			// check provided type
			if (aEnumLiteral.getType().getTypeQualifier() == actType.getTypeQualifier()) {
				if (aEnumLiteral.getType().getInterfaceString().equalsIgnoreCase(actType.getInterfaceString())) {
					found = true;
				}
			}
			if (!found) {
				addProblem(aEnumLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aEnumLiteral.getType().getTypeName(), astString, actType.getTypeName()));				
			} else {
				// index of the named value within the enumeration
				instanceName = parts[0];
				// findObjectIndex returns 0 when no named value matches, the same result as for
				// the first value.
				long objectIndex = findObjectIndex(instanceTemplate,instanceName);
				aEnumLiteral.setValue(objectIndex);
			}
		} else {
			TypeReference castTo = new TypeReference(typeName); // we need no 'real' reference, just an offset value for the expected enumeration
			castTo.setLocation(aEnumLiteral.getLocation());
			// The reference is resolved directly to the expected type, so from here on the literal
			// carries the enumeration it is assigned to.
			castTo.setReferencedType(actType);
			aEnumLiteral.setDefinedType(castTo);
			// The raw token is searched; it equals parts[0] here, because literals containing '#'
			// have already returned above.
			long objectIndex = findObjectIndex(instanceTemplate,aEnumLiteral.getStringFromToken());
			aEnumLiteral.setValue(objectIndex);
		}
		
	}

	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral aIntegerLiteral) {
		IType actType = this.typeStack.peek();
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}
		
		// exceptions for integral numerical types
		if (actType.isAnyBit()) {
			if (this.inNegation) {
				addProblem(aIntegerLiteral, EProblemType.TYPE_MISMATCH, "AnyBit Type must not have a negative literal assigned");
			}
		} else if (!actType.isSigned()) {
			if (this.inNegation) {
				addProblem(aIntegerLiteral, EProblemType.TYPE_MISMATCH, "Unsigned Type must not have a negative literal assigned");
			}			
		} 

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}
		// With an explicit type prefix, only the type qualifiers are compared, by identity; no
		// range check runs in that case.
		if (aIntegerLiteral.getDefinedType() != null) {
			// check provided type
			if (aIntegerLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aIntegerLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aIntegerLiteral.getType().getTypeName(), astString, actType.getTypeName()));				
			}			
		} else {
			// check ranges
			BigInteger value = StringLiteralParser.parseIntegerLiteral(aIntegerLiteral);
			// getTypeInfo and getErrors read the state left by the static parse call, so they must
			// come after parseIntegerLiteral for the same literal.
			ETypeData localTypeInfo = StringLiteralParser.getTypeInfo();
			// With no type prefix in the literal (the parser's DINT fallback, DWORD for a based
			// literal such as 16#FF, for an integer or bit-string variable), or a prefix of the
			// variable's own type data, the value is checked against the variable's range. Any
			// other prefix only needs a conversion to the variable's type.
			if (localTypeInfo == null || actType.getTypeQualifier().getTypeData() == localTypeInfo
					|| ((actType.isAnyInt() || actType.isAnyBit())
							&& aIntegerLiteral.getStringFromToken().matches("[+-]?([0-9]+#)?[0-9A-Fa-f_]+"))) {
				// Example: the literal 300 without a prefix, for an integer type whose range ends
				// at 255, fails fitToType and is reported as INVALID_RANGE.
				if (!StringLiteralParser.fitToType(actType, value)) {
					addProblem(aIntegerLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), astString, actType.getTypeName()));						
				}
			} else if (localTypeInfo != null) {
				// A prefixed literal of another type is accepted when TypeConversion offers a
				// conversion command from the literal's type to the variable's type; null means no
				// such conversion exists.
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aIntegerLiteral, EProblemType.TYPE_MISMATCH, String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), localTypeInfo.getTypeName(), actType.getTypeName()));				
				}
			}
			// Parser errors are passed on in addition to any problem found above.
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
		
	}

	@Override
	public void actOnDateLiteralBegin(DateLiteral aDateLiteral) {
		IType actType = this.typeStack.peek();
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}

		if (aDateLiteral.getDefinedType() != null) {
			// check provided type
			if (aDateLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aDateLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aDateLiteral.getType().getTypeName(), astString, actType.getTypeName()));				
			}			
		} else {
			// check ranges
			BigInteger value = StringLiteralParser.parseDateLiteral(aDateLiteral);
			// The literal's own type is always DATE, so the range check uses DATE. The variable's
			// type only decides whether a conversion is needed.
			ETypeData localTypeInfo = ETypeData.DATE;
			if (!StringLiteralParser.fitToType(TypeEnumeration.DATE, value)) {
				addProblem(aDateLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), astString, actType.getTypeName()));						
			}
			// A DATE variable needs no conversion; any other target needs a conversion command
			// from DATE.
			if (localTypeInfo != null && actType.getTypeQualifier().getTypeData() != localTypeInfo) {
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aDateLiteral, EProblemType.TYPE_MISMATCH, String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), localTypeInfo.getTypeName(), actType.getTypeName()));				
				}
			}
			// Errors are read only after the parsing done here.
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
	}


	@Override
	public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral aDateAndTimeLiteral) {
		IType actType = this.typeStack.peek();
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}

		if (aDateAndTimeLiteral.getDefinedType() != null) {
			// check provided type
			if (aDateAndTimeLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aDateAndTimeLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aDateAndTimeLiteral.getType().getTypeName(), astString, actType.getTypeName()));
			}
		} else {
			// check ranges
			BigInteger value = StringLiteralParser.parseDateAndTimeLiteral(aDateAndTimeLiteral);
			// Follows the same flow as the DATE case, with DATE_AND_TIME as the literal's fixed
			// type for both the range check and the conversion.
			ETypeData localTypeInfo = ETypeData.DATE_AND_TIME;
			if (!StringLiteralParser.fitToType(TypeEnumeration.DATE_AND_TIME, value)) {
				addProblem(aDateAndTimeLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), astString, actType.getTypeName()));						
			}
			if (localTypeInfo != null && actType.getTypeQualifier().getTypeData() != localTypeInfo) {
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aDateAndTimeLiteral, EProblemType.TYPE_MISMATCH, String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), localTypeInfo.getTypeName(), actType.getTypeName()));
				}
			}
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
	}

	
	@Override
	public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral aTimeOfDayLiteral) {
		IType actType = this.typeStack.peek();
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}

		if (aTimeOfDayLiteral.getDefinedType() != null) {
			// check provided type
			if (aTimeOfDayLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aTimeOfDayLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aTimeOfDayLiteral.getType().getTypeName(), astString, actType.getTypeName()));
			}
		} else {
			// check ranges
			BigInteger value = StringLiteralParser.parseTimeOfDayLiteral(aTimeOfDayLiteral);
			// Follows the same flow as the DATE case, with TIME_OF_DAY as the literal's fixed
			// type.
			ETypeData localTypeInfo = ETypeData.TIME_OF_DAY;
			if (!StringLiteralParser.fitToType(TypeEnumeration.TIME_OF_DAY, value)) {
				addProblem(aTimeOfDayLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), astString, actType.getTypeName()));						
			}
			if (localTypeInfo != null && actType.getTypeQualifier().getTypeData() != localTypeInfo) {
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aTimeOfDayLiteral, EProblemType.TYPE_MISMATCH, String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), localTypeInfo.getTypeName(), actType.getTypeName()));
				}
			}
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
	}

	@Override
	public void actOnTimeLiteralBegin(TimeLiteral aTimeLiteral) {
		IType actType = this.typeStack.peek();
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}

		if (aTimeLiteral.getDefinedType() != null) {
			// check provided type
			if (aTimeLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aTimeLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", aTimeLiteral.getType().getTypeName(), astString, actType.getTypeName()));				
			}
		} else {
			// check ranges
			StringLiteralParser parser = new StringLiteralParser();
			// The value is measured in microseconds and checked against the TIME range. Unlike the
			// other literals, this one uses a parser instance and a fixed message without the name
			// path.
			BigInteger value = parser.getMicroseconds(aTimeLiteral.getStringFromToken());
			if (!StringLiteralParser.fitToType(TypeEnumeration.TIME, value)) {
				addProblem(aTimeLiteral, EProblemType.INVALID_RANGE, "Time Literal exceeds valid range");
			}
			// check scaling
			ETypeData localTypeInfo = ETypeData.TIME;
			// A conversion is checked only when the variable is not itself TIME.
			if (localTypeInfo != null && actType.getTypeQualifier().getTypeData() != localTypeInfo) {
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aTimeLiteral, EProblemType.TYPE_MISMATCH, String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), localTypeInfo.getTypeName(), actType.getTypeName()));				
				}
			}
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
	}
	
	/**
	 * Example: with 'cfg' pushed first, then 'limits', then 'max', the descending iterator yields
	 * cfg, limits, max and the result is 'cfg.limits.max'. The trailing dot is removed, and an
	 * empty stack gives an empty string.
	 */
	private String buildNamePath() {
		StringBuffer nameBuf = new StringBuffer();
		Iterator<String> iter = this.nameStack.descendingIterator();
		while (iter.hasNext()) {
			nameBuf.append(iter.next());
			nameBuf.append(".");
		}
		if (nameBuf.length() > 0)
			nameBuf.deleteCharAt(nameBuf.length()-1);
		return nameBuf.toString();
	}
	
	
	@Override
	public void actOnFloatLiteralBegin(FloatLiteral aFloatLiteral) {
		IType actType = this.typeStack.peek(); // type/offset for initializer value
		String astString = actType.getTypeName();
		if (actType.isImplicit()) {
			astString = actType.getTypeQualifier().getName();
		}

		if (this.typeStack.size() > 1) {
			// name path value - generate 
			 if (this.nameStack.size() > 0) {
				 astString = buildNamePath();
			 }
		}

		if (aFloatLiteral.getDefinedType() != null) {
			// check defined type
			if (aFloatLiteral.getType().getTypeQualifier() != actType.getTypeQualifier()) {
				addProblem(aFloatLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type  ('%s' -> Type: '%s')", aFloatLiteral.getType().getTypeName(), astString, actType.getTypeName()));				
			}
		} else {
			// check range
			Double value = StringLiteralParser.parseFloatLiteral(aFloatLiteral);
			// As with integers, a missing prefix or a prefix matching the variable's own type data
			// leads to a range check. Floats have no based-literal exception.
			ETypeData localTypeInfo = StringLiteralParser.getTypeInfo();
			if (localTypeInfo == null || actType.getTypeQualifier().getTypeData() == localTypeInfo) {
				if (!StringLiteralParser.fitToType(actType, value)) {
					addProblem(aFloatLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for type '%s'", value.toString(), actType.getTypeName()));
				}
			} else if (localTypeInfo != null) {
				// Any other prefix needs a conversion from the literal's type to the variable's
				// type.
				if (TypeConversion.getConversionCommand(TypeEnumeration.valueOf(localTypeInfo.getName()), actType.getTypeQualifier(), true) == null) {
					addProblem(aFloatLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type  ('%s' -> Type: '%s')", localTypeInfo.getTypeName(), astString, actType.getTypeName()));				
				}
			}
			List errors = StringLiteralParser.getErrors();
			if (errors.size() > 0) {
				addError(errors);
			}
		}
	}

	
	@Override
	public void actOnCodeFrameListBegin(CodeFrameList aCodeFrameList) {
		// Code bodies hold no initializers to check, so NO_TRAVERSAL skips them.
		// traverseSoftwareConfiguration then switches back to WORKING so the later phases still
		// run.
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	
	/**
	 * Strips any chain of redefined and subrange layers, so literal checks see the basic type. For
	 * example, a subrange of a redefined integer type ends up as the integer type itself.
	 */
	private void pushType(IType aType) {
		IType newType = aType;
		while (true) {
			if (newType instanceof RedefinedType) {
				newType = ((RedefinedType) newType).getUnderlyingType();
				continue;
			} else if (newType instanceof SubrangeType) {
				newType = ((SubrangeType) newType).getUnderlyingType();
				continue;
			}
			break;
		}
		this.typeStack.push(newType);
	}
	
	/**
	 * Removes the top entry of the stack, the one pushed by the matching begin callback.
	 */
	private void popType(IType aType) {
		IType newType = aType;
		while (true) {
			if (newType instanceof RedefinedType) {
				newType = ((RedefinedType) newType).getUnderlyingType();
				continue;
			} else if (newType instanceof ArrayType) {
				newType = ((ArrayType) newType).getUnderlyingType();
				continue;
			} else if (newType instanceof SubrangeType) {
				newType = ((SubrangeType) newType).getUnderlyingType();
				continue;
			}
			break;
		}
		this.typeStack.pop();
	}

	
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig aSoftwareConfig) {
		// In the first phase the begin callback runs, and then the global symbol table is walked,
		// but only while the state is WORKING.
		this.actOnSoftwareConfigurationBegin(aSoftwareConfig);
		IGlobalSymbolTable symbolTable = aSoftwareConfig.getGlobalSymbolTable();
		if (this.getState() == VisitorStateEnum.WORKING && symbolTable != null) {
			symbolTable.acceptWalker(this);
		}
		// A NO_TRAVERSAL set while skipping a code frame list is undone here, so the instance
		// initializers are still visited. COMPLETE is left as it is, which skips the later phases.
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		
		if (this.getState() == VisitorStateEnum.WORKING) {
			// In the second phase each instance initializer is walked in list order, and each one
			// pushes its own base type.
			List<IInstanceInitializer> initializerList = aSoftwareConfig.getInstanceInitializations();
			if (initializerList != null) {
				Iterator<IInstanceInitializer> iter = initializerList.iterator();
				while (iter.hasNext()) {
					IInstanceInitializer initializer = iter.next();
					initializer.acceptWalker(this);
				}
			}
		}
		
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		// The end callback runs only if no check has set COMPLETE.
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnSoftwareConfigurationEnd(aSoftwareConfig);
		}
	}

	/**
	 * Searches the named values in order, comparing names ignoring case, and returns the
	 * zero-based position of the first match. Example: for the objects RED, GREEN and BLUE,
	 * 'green' gives 1. A name that matches nothing, or a null template, gives 0.
	 */
	private long findObjectIndex(IInstanceTemplate aInstanceTemplate, String enumString) {
		long result = 0;
		if (aInstanceTemplate != null) {
			long index = 0;
			for (IInstanceObject obj: (List<IInstanceObject>) (List) aInstanceTemplate.getInstanceObjects()) {
				if (obj.getElementName().equalsIgnoreCase(enumString)) {
					return index;
				}		
				index = index + 1;
			}
		}
		return result;
	}


}
