package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IChildHandling;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the default initializer data structure. This data structure outlines the symbol storage.
 * The correct positioning of the initializer objects guarantees that all initializer places get the
 * correct values for variable initialization.
 */
public class BuildDefaultInitializer extends StateControlledVisitor
					{
	/** Stack of initializers matching the current traversal depth */
	LinkedList<IChildHandling> initializerStack = new LinkedList<IChildHandling>();
	/** Initializer structure root element used to track size positions and depth */
	InitializerRoot initializerRoot = new InitializerRoot();

	/**
	 * The root sits at the bottom of the stack so that the first top-level initializer has a
	 * parent, and peek never returns null during a walk.
	 */
	public BuildDefaultInitializer() {
		initializerStack.push(initializerRoot);
	}

	/**
	 * Return constructed initializer.
	 */
	public ABaseInitializer getInitializerStructure() {
		// Returns null if nothing was visited. Only the last top-level initializer added is kept,
		// so one visitor instance serves one type.
		return initializerRoot.getChild();
	}

	/**
	 * Visitor actions.
	 */

	/**
	 * Initialize a StructureInitializer for any StructType and push it onto the initializerStack.
	 * This creates a new level in the initializerStack.
	 */
	@Override
	public void actOnStructTypeBegin(StructType st) {
		// create a structure initializer and link it to the current top of the initializer stack
		StructureInitializer si = new StructureInitializer();
		// Linking to the parent before pushing makes the new initializer the target of its own
		// elements.
		initializerStack.peek().addChild(si);
		// store this initializer for current StructType parsing
		initializerStack.push(si);
	}

	/**
	 * A structure type initializer is removed from the initializerStack.
	 */
	@Override
	public void actOnStructTypeEnd(StructType st) {
		// back to old level in the initializerStack
		initializerStack.pop();
	}


	/**
	 * A POU type gets a single zero value and its elements are not walked, so it occupies one
	 * initializer slot.
	 */
	@Override
	public void actOnPouTypeBegin(PouType pt) {
		// a PouType only gets a zero value.
		// Skip walking into this branch.
		InitializerValue iv = new InitializerValue(0L);
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * A structure element initializer is pushed onto the initializerStack and linked to the top of the stack.
	 */
	@Override
	public void actOnStructElementBegin(StructElement se) {
		// create a structure element initializer and link it to the current top of the initializer stack
		StructureElementInitializer sei = new StructureElementInitializer();
		sei.setElementName(se.getName());
		IChildHandling ihTop = initializerStack.peek();
		// When the top is not a StructureInitializer, the problem is reported and the element
		// initializer stays unlinked, but it is still pushed so actOnStructElementEnd's pop stays
		// balanced.
		if (ihTop instanceof StructureInitializer) {
			ihTop.addChild(sei);
		} else {
			a(se, EProblemType.INTERNAL_ERROR,
			   		"actOnStructElementBegin(StructElement) - wrong type object on stack, expected StructureElementInitializer");
		}
		// store this initializer for current StructElement parsing
		initializerStack.push(sei);
	}

	@Override
	public void actOnStructElementEnd(StructElement se) {
		// back to old level in the initializerStack
		initializerStack.pop();
	}

	/**
	 * A structure element initializer is pushed onto the initializerStack and linked to the top of the stack.
	 */
	@Override
	public void actOnPouElementBegin(PouElement pe) {
		// create a structure element initializer and link it to the current top of the initializer stack
		StructureElementInitializer sei = new StructureElementInitializer();
		sei.setElementName(pe.getName());
		IChildHandling ihTop = initializerStack.peek();
		// Same rule as for struct elements: report, leave unlinked, but still push so
		// actOnPouElementEnd's pop matches.
		if (ihTop instanceof StructureInitializer) {
			ihTop.addChild(sei);
		} else {
			a(pe, EProblemType.INTERNAL_ERROR,
			   		"actOnPouElementBegin(PouElement) - wrong type object on stack, expected StructureElementInitializer");
		}
		// store this initializer for current PouElement parsing
		initializerStack.push(sei);
	}

	@Override
	public void actOnPouElementEnd(PouElement pe) {
		// back to old level in the initializerStack
		initializerStack.pop();
	}

	/**
	 * Just walk through into the underlying base type.
	 */
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType rt) {
		// The underlying type is walked directly, so its initializer is attached to whatever is
		// currently on top of the stack.
		IType it = rt.getUnderlyingType();
		it.acceptWalker(this);
	}

	/**
	 * Initialize an ArrayInitializer for any array and push it onto the initializerStack.
	 * This creates a new level in the initializerStack.
	 */
	@Override
	public void actOnArrayTypeBegin(ArrayType st) {
		// create an array initializer and link it to the current top of the initializer stack
		ArrayInitializer ai = new ArrayInitializer();
		IChildHandling ih = initializerStack.peek();
		ih.addChild(ai);
		// store this initializer for current ArrayType parsing
		initializerStack.push(ai);
	}

	/**
	 * An array initializer is removed from the initializerStack.
	 */
	@Override
	public void actOnArrayTypeEnd(ArrayType st) {
		// back to old level in the initializerStack
		initializerStack.pop();
	}

	/**
	 * Add a default value of the enum to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnEnumerationTypeBegin(EnumerationType et) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue((long)et.getDefaultValue());
		IChildHandling ih = initializerStack.peek();
		ih.addChild(iv);
	}

	/**
	 * Add a value of the bit to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnBitTypeBegin(BitType bt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(bt.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		// Scalar types are leaves: one value is added and descent stops. NO_TRAVERSAL is reset by
		// the enclosing traverse method.
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the integral to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnIntegralTypeBegin(IntegralType it) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(it.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the real type to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnRealTypeBegin(RealType rt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(new Double(rt.getDefaultValue()));
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the time type to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnTimeTypeBegin(TimeType tt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(tt.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the date type to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnDateTypeBegin(DateType dt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(dt.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the time of day type to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnTimeOfDayTypeBegin(TimeOfDayType todt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(todt.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the date and time type to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnDateAndTimeTypeBegin(DateAndTimeType dtt) {
		// create a value initializer and link it to the current top of the initializer stack
		InitializerValue iv = new InitializerValue(dtt.getDefaultValue());
		IChildHandling ihTop = initializerStack.peek();
		ihTop.addChild(iv);
		a(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Add a value of the subrange type use the range begin to the position of the contained integer in the underlying structure.
	 */
	@Override
	public void actOnSubrangeTypeBegin(SubrangeType st) {
		// create a value initializer and link it to the current top of the initializer stack
		Expression node = st.getTypeSubrange().getRangeBegin();
		// Only a range start written as an integer literal is supported. Any other expression is
		// reported and adds no value.
		if (node instanceof OperandExpression) {
			IOperand operand = ((OperandExpression)node).getOperand();
			if (operand instanceof IntegerLiteral) {
				IntegerLiteral rangeBegin = (IntegerLiteral)operand;
				TypeReference tr = new TypeReference(st.getTypeName());
				tr.setReferencedType(rangeBegin.getType());
				IntegerLiteral newVal = new IntegerLiteral();
				newVal.setBase(rangeBegin.getBase());
				newVal.setDefinedType(tr);
				newVal.setStringFromToken(Long.toString(rangeBegin.getValue()));
				newVal.setValue(rangeBegin.getValue());
				// The default of a subrange is its lower bound, e.g. a range 5..10 starts at 5.
				InitializerValue iv = new InitializerValue(rangeBegin.getValue());
				IChildHandling ihTop = initializerStack.peek();
				ihTop.addChild(iv);
			} else {
				a((IType) st, EProblemType.INTERNAL_ERROR,
				  "actOnSubrangeTypeBegin(SubrangeType) - [Advisory]: Initializer for subrange types not supported");
			}
		} else {
			a((IType) st, EProblemType.INTERNAL_ERROR,
			  "actOnSubrangeTypeBegin(SubrangeType) - [Advisory]: Initializer for subrange types not supported");
		}
	}

	/**
	 * String types get no default initializer; an advisory problem is reported.
	 */
	@Override
	public void actOnStringTypeBegin(StringType st) {
		// No value is added for strings, only an advisory problem is reported.
		a((IType) st, EProblemType.INTERNAL_ERROR,
				  "actOnStringTypeBegin(StringType) - [Advisory]: Initializer for string types not supported");
	}


	/**
	 * Traverse StructElement.
	 * No recursion is necessary for the remaining data types.
	 */
	@Override
	public void traverseStructElement(StructElement se) {
		// Unlike the struct-type walk, an element's type is always walked, so nested arrays and
		// structs build their own levels under the element initializer.
		actOnStructElementBegin(se);
		if (a() == VisitorStateEnum.WORKING) {
			IType it = se.getTypeObject();
			if (it != null) {
				it.acceptWalker(this);
			}
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnStructElementEnd(se);
	}

	/**
	 * Travers an array type to set all initialization values in the same order as in the target structure.
	 */
	@Override
	public void traverseArrayType( ArrayType at) {
		actOnArrayTypeBegin(at);
		if (a() == VisitorStateEnum.WORKING) {
			// walk the array type once without using the result
			at.acceptWalker(new  CalcArrayElements());
			// The per-dimension ranges feed the index-name formatting, and the per-dimension
			// counts give the total element count.
			CalcArrayElements calcArrayElementsIn = new  CalcArrayElements();
			at.acceptWalker(calcArrayElementsIn);
			List<IRange> dimList = calcArrayElementsIn.getDimValues();
			List<Long> dimCount = calcArrayElementsIn.getResult();
			// build objects that hold arrayindex values
			IRange[] dims = dimList.toArray(new IRange[0]);
			// The element count is the product of the dimension counts, e.g. [0..2, 1..4] gives 3
			// * 4 = 12 slots, idx 0 to 11.
			long nElem = 1;
			for (long dim : dimCount) {
				nElem *= dim;
			}
			for (long idx = 0; idx < nElem; idx++) {
				StructureElementInitializer sei = new StructureElementInitializer();
				// Each slot is named "array." followed by the index string for idx, converted to
				// int. Slots are added in idx order, which ArrangeInitializerElements relies on
				// when it reads them by position.
				String indexString = ArrayIndexHandler.getDimStringFromIndex(dims, (int)idx, false);
				sei.setElementName("array." + indexString);
				IChildHandling ih = initializerStack.peek();
				// The check is repeated per slot. On a mismatch the slot is reported and skipped,
				// and the loop goes on.
				if (ih instanceof ArrayInitializer) {
					ih.addChild(sei);
					// store this initializer for current array element parsing
					initializerStack.push(sei);
					IType it = at.getUnderlyingType();
					if (it != null) {
						it.acceptWalker(this);
					}
					// back to old level in the initializerStack
					initializerStack.pop();
				} else {
					a((IType) at, EProblemType.INTERNAL_ERROR,
				   		"Wrong type object on stack, expected ArrayInitializer");
				}
			}
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnArrayTypeEnd(at);
	}

	/**
	 * Parent used only at the bottom of the stack. It keeps just the most recently added
	 * initializer.
	 */
	private static class InitializerRoot implements IChildHandling {
		/** First initializer */
		ABaseInitializer child = null;

		public InitializerRoot() {}

		@Override
		public void addChild(ABaseInitializer ii) {
			child = ii;
		}

		public ABaseInitializer getChild() {
			return child;
		}
	}

				}
