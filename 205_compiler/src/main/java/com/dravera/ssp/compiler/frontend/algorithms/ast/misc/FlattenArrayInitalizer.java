/*
 * Rewrites array initializers in the AST into nested structure-style initializers, so that each
 * array element becomes a StructureElementInitializer named "array." plus an index string. The
 * visitor keeps a stack of type stacks. Variables, instance initializers, array, struct and
 * redefined types push the type that the initializers beneath them must match, and each
 * StructureElementInitializer opens a fresh inner stack for its element's type. At the end
 * callbacks the initializer is flattened against its array type and written back. Flattening runs
 * in two passes: collectElements splices nested initializers into one padded list, and
 * flattenElements cuts that list back into per-dimension groups.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class FlattenArrayInitalizer extends StateControlledVisitor {

	/**
	 * Array initializers already handled by the repeat replacer; traverseArrayInitializer skips
	 * these so they are not walked again.
	 */
	HashSet<AAstNode> processedArrays = new HashSet<AAstNode>();
	/**
	 * Initializers produced by flattenArray. They are checked both on traversal and in
	 * flattenArray, so a result that is reached again is returned as is and never flattened twice.
	 */
	HashSet<ABaseInitializer> processedInitializers = new HashSet<ABaseInitializer>();
	/**
	 * Outer stack of type stacks. Only the top inner list is read or written by the begin and end
	 * handlers; a new inner list is pushed per structure element initializer.
	 */
	LinkedList<LinkedList<IType>> typeStack = new LinkedList<LinkedList<IType>>();
	/**
	 * One replacer instance is reused; it is reset after each array initializer so that its errors
	 * and processed arrays do not carry over.
	 */
	ReplaceRepeatInitializer repeatReplacer = new ReplaceRepeatInitializer();

	
	/**
	 * Seeds the outer stack with one empty list, so that typeStack.peek() yields a list for
	 * top-level declarations.
	 */
	public FlattenArrayInitalizer() {
		LinkedList<IType> types = new LinkedList<IType>();
		typeStack.push(types);
	}
	
	
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {
		// The replacer gets the type on top of the current stack, which may be null when the list
		// is empty, since LinkedList.peek returns null there.
		LinkedList<IType> types = typeStack.peek();
		// replace repeat initializer
		repeatReplacer.setType(types.peek());
		arrayInitializer.acceptWalker(repeatReplacer);
		processedArrays.addAll(repeatReplacer.getProcessedArrays());
		addError(repeatReplacer.getErrors());	// copy the errors to errors found in this class
		repeatReplacer.reset();
		
		// A matching array type lets nested initializers see its element type. For an array of 4
		// records, the record type becomes the expected type of each element.
		if (types.size() > 0 && (types.peek().getTypeQualifier() == TypeEnumeration.ARRAY)) {
			ArrayType arrayType = (ArrayType) types.peek();
			types.push(arrayType.getUnderlyingType());
		} else {
			// A null is pushed even on error, because traverseArrayInitializer recovers to WORKING
			// and still calls the end handler, whose pop must have an entry to remove.
			setState(VisitorStateEnum.NO_TRAVERSAL);
			addProblem(arrayInitializer, EProblemType.INTERNAL_ERROR, "FlattenArrayInitializer: Array Type expected");
			types.push(null);
		}
	}

	
	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
		// Drops the element type pushed by the begin handler, restoring the enclosing array's type
		// for sibling initializers.
		LinkedList<IType> types = typeStack.peek();
		types.pop();
	}

	
	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer structureElementInitializer) {
		// The parent list still has the enclosing struct type on top. The new inner list holds
		// only this element's type, so nested pushes and pops cannot disturb the parent's entries.
		LinkedList<IType> parentTypes = typeStack.peek();
		LinkedList<IType> types = new LinkedList<IType>();
		typeStack.push(types);
		
		if (structureElementInitializer.getBaseInitializer() instanceof ArrayInitializer) {
			IType t = parentTypes.peek();
			if (t instanceof StructType) {
				StructType structType = (StructType) t;
				// The element's declared type is resolved by name in the struct, and one
				// RedefinedType layer is unwrapped so that later checks see the array or struct
				// directly.
				TypeReference structElement = structType.lookupElement(structureElementInitializer.getElementName());
				t = structElement.getReferencedType();
				if (t instanceof RedefinedType) {
					RedefinedType redefinedType = (RedefinedType) t;
					t = redefinedType.getUnderlyingType();
				}
				types.push(t);
			} else {
				setState(VisitorStateEnum.NO_TRAVERSAL);
				addProblem(structureElementInitializer, EProblemType.INTERNAL_ERROR, "FlattenArrayInitializer: StructType expected");
			}
		} else if (structureElementInitializer.getBaseInitializer() instanceof StructureInitializer) {
			IType t = parentTypes.peek();
			if (t instanceof StructType) {
				StructType structType = (StructType) t;
				TypeReference structElement = structType.lookupElement(structureElementInitializer.getElementName());
				t = structElement.getReferencedType();
				if (t instanceof RedefinedType) {
					RedefinedType redefinedType = (RedefinedType) t;
					t = redefinedType.getUnderlyingType();
				}
				types.push(t);
			} else {
				setState(VisitorStateEnum.NO_TRAVERSAL);
				addProblem(structureElementInitializer, EProblemType.INTERNAL_ERROR, "StructType expected");
			}
		} else {
			// Scalar or other element initializers need no type context, so their subtree is not
			// walked; the new inner list stays empty and is still popped at the end.
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	
	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer structureElementInitializer) {
		try {
			LinkedList<IType> types = typeStack.peek();

			if (structureElementInitializer.getBaseInitializer() instanceof ArrayInitializer) {
				// Only the array branch pushed onto the inner list in a way this pop relies on.
				// The struct branch's entry is discarded together with the whole inner list.
				IType t = types.pop();

				if (t instanceof ArrayType) {
					ArrayType arrayType = (ArrayType) t;

					if (structureElementInitializer.getBaseInitializer() != null) {
						ArrayInitializer arrayInitializer = flattenArray(arrayType,
								structureElementInitializer.getBaseInitializer());

						if (arrayInitializer != null) {
							// The flattened result replaces the element's initializer; on a null
							// result the original initializer is kept.
							structureElementInitializer.setBaseInitializer(arrayInitializer);
						}
					}
				} else {
					addProblem(structureElementInitializer, EProblemType.INTERNAL_ERROR, "ArrayType expected");
				}
			}
			// Removes the inner list opened in the begin handler, so the parent's list is on top
			// again.
			typeStack.pop();
		} catch (EmptyStackException e) {
			addProblem(structureElementInitializer, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch (InternalCompilerException e) {
			reportException(e, structureElementInitializer);
		}
	}

	
	@Override
	public void actOnArrayTypeBegin(ArrayType arrayType) {
		LinkedList<IType> types = typeStack.peek();
		
		types.push(arrayType);
	}
	
	
	@Override
	public void actOnArrayTypeEnd(ArrayType arrayType) {
		try {
			LinkedList<IType> types = typeStack.peek();
			// Pops the entry pushed in actOnArrayTypeBegin before any flattening, so the stack is
			// balanced even if flattenArray throws.
			types.pop();
			
			// correct the initializer length
			if (arrayType.getInitializer() != null) {
				ArrayInitializer arrayInitializer = flattenArray(arrayType, arrayType.getInitializer());
				if (arrayInitializer != null) {
					arrayType.setInitializer(arrayInitializer);
				}
			} else {
				// Without an initializer, a placeholder is built with one null slot per element.
				// The count is the product of the dimension sizes, so ranges of 3 and 4 give 12
				// slots, since Vector.setSize fills new slots with null.
				CalcArrayElements calcArrayElements = new CalcArrayElements();
				arrayType.acceptWalker(calcArrayElements);
				List<IRange> dimValues = calcArrayElements.getDimValues();
				
				int count = 1;
				for (IRange rng : dimValues) {
					count = (int) (count * rng.size());
				}
				ArrayInitializer newArrayInitializer = new ArrayInitializer();
				newArrayInitializer.getElements().setSize(Long.valueOf(count).intValue());
				arrayType.setInitializer(newArrayInitializer);
			}
		} catch (EmptyStackException e) {
			addTypeProblem((IType) arrayType, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch (InternalCompilerException e) {
			reportException(e, arrayType);
		}
	}

	
	@Override
	public void actOnStructTypeBegin(StructType structType) {
		LinkedList<IType> types = typeStack.peek();
		types.push(structType);
	}
	
	
	@Override
	public void actOnStructTypeEnd(StructType structType) {
		LinkedList<IType> types = typeStack.peek();
		types.pop();
	}

	
	@Override
	public void actOnVariableBegin(Variable variable) {
		try {
			LinkedList<IType> types = typeStack.peek();
			// One RedefinedType layer is removed, so that an array initializer directly beneath
			// sees the array type on top.
			if (variable.getType() instanceof RedefinedType) {
				RedefinedType redefinedType = (RedefinedType) variable.getType();
				types.push(redefinedType.getUnderlyingType());
			} else {
				types.push(variable.getType());
			}
		} catch (EmptyStackException e) {
			addTypeProblem((IType) variable, EProblemType.INTERNAL_ERROR, e.getMessage());
		}
	}
	

	
	@Override
	public void actOnVariableEnd(Variable variable) {
		try {
			IType t = variable.getType();
			
			// Only array types, directly or under a single RedefinedType, are flattened.
			// Initializers of other types are left as they are.
			if (variable.getInitializer() != null) {
				if (t instanceof ArrayType) {
					ArrayType arrayType = (ArrayType) t;
					ArrayInitializer arrayInitializer = flattenArray(arrayType, variable.getInitializer());
					
					if (arrayInitializer != null)
						variable.setInitializer(arrayInitializer);
				}
				else if (t instanceof RedefinedType) {
					RedefinedType redefinedType = (RedefinedType) t;
					IType ut = redefinedType.getUnderlyingType();
					if (ut instanceof ArrayType) {
						ArrayType arrayType = (ArrayType) ut;
						ArrayInitializer arrayInitializer = flattenArray(arrayType, variable.getInitializer());
								
						if (arrayInitializer != null)
							variable.setInitializer(arrayInitializer);
					}
				}
			}
		} catch (EmptyStackException e) {
			addTypeProblem((IType) variable, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch (InternalCompilerException e) {
			reportException(e, variable);
		}
	}

	
	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
		try {
			LinkedList<IType> types = typeStack.peek();
			// The declared type is pushed with one RedefinedType layer removed, as for variables.
			IType t = instanceInitializer.getDeclaredType().getReferencedType();
			
			if (t instanceof RedefinedType)
				types.push(((RedefinedType)t).getUnderlyingType());
			else
				types.push(t);
		} catch (EmptyStackException e) {
			addTypeProblem((IType) instanceInitializer, EProblemType.INTERNAL_ERROR, e.getMessage());
		}
	}

	
	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
		try {
			IType t = instanceInitializer.getDeclaredType().getReferencedType();

			// Here only a declared type that is itself an ArrayType leads to flattening.
			if ((t instanceof ArrayType) && (instanceInitializer.getInitializer() != null)) {
				ArrayType arrayType = (ArrayType) t;
				ArrayInitializer arrayInitializer = flattenArray(arrayType, instanceInitializer.getInitializer());
				
				if (arrayInitializer != null)
					instanceInitializer.setInitializer(arrayInitializer);
			}
		} catch (EmptyStackException e) {
			addTypeProblem((IType) instanceInitializer, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch (InternalCompilerException e) {
			reportException(e, instanceInitializer);
		}
	}

	
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType redefinedType) {
		// The underlying type is pushed, so that the redefined type's initializer is checked
		// against what it redefines.
		IType t = redefinedType.getUnderlyingType();
		
		LinkedList<IType> types = typeStack.peek();
		types.push(t);
	}
	
	
	@Override
	public void actOnRedefinedTypeEnd(RedefinedType redefinedType) {
		try {
			LinkedList<IType> types = typeStack.peek();
			types.pop();
			
			IType t = redefinedType.getUnderlyingType();
			
			// Correct the initializer length
			if ((t instanceof ArrayType) && (redefinedType.getInitializer() != null)) {
				ArrayType arrayType = (ArrayType) t;
				ArrayInitializer arrayInitializer = flattenArray(arrayType, redefinedType.getInitializer());
				
				if (arrayInitializer != null)
					redefinedType.setInitializer(arrayInitializer);
			}
		} catch (EmptyStackException e) {
			addTypeProblem((IType) redefinedType, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch (InternalCompilerException e) {
			reportException(e, redefinedType);
		}
	}

	
	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer repeatInitializer) {
		// Repeat initializers are expected to have been expanded by repeatReplacer in
		// actOnArrayInitializerBegin; reaching one here is reported as an internal error.
		addProblem(repeatInitializer, EProblemType.INTERNAL_ERROR, "RepeatInitializers must not appear in FlattenArrayInitializer");
	}
	
	
	@Override
	public void actOnCodeFrameListBegin(CodeFrameList codeFrameList) {
		// Code frames hold no declarations whose initializers this pass rewrites, so their
		// subtrees are skipped.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	
	@Override
	public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference globalSymbolReference) {
		// References point at symbols declared elsewhere. Skipping them keeps the same declaration
		// from being walked and flattened through each reference.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	
	@Override
	public void actOnSymbolTableEnd(SymbolTable symbolTable) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	
	@Override
	public void actOnStructElementBegin(StructElement structElement) {
		IType tp = structElement.getTypeObject();
		// Struct elements with no type object, or with an array type, are not descended into from
		// here.
		if ((tp == null) || (tp instanceof ArrayType)) {
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}		
	}

	
	@Override
	public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {
		// Skips initializers already consumed by the repeat replacer or produced by flattening.
		if (processedArrays.contains(arrayInitializer) || processedInitializers.contains(arrayInitializer))
			return;
		
		actOnArrayInitializerBegin(arrayInitializer);
		
		// Elements are walked only while no begin handler has asked to stop; null slots, such as
		// padding, have no node to visit.
		if (getState() == VisitorStateEnum.WORKING) {			
			ListIterator<ABaseInitializer> i = arrayInitializer.getElements().listIterator();
			while (i.hasNext()) {
				ABaseInitializer elm = i.next();
				
				if (elm != null) {
					elm.acceptWalker(this);
				}
			}
		}
		
		// A stop request covers only this subtree. Resetting to WORKING lets siblings continue and
		// lets the end handler pop what the begin handler pushed.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL)
			setState(VisitorStateEnum.WORKING);
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnArrayInitializerEnd(arrayInitializer);
		}
	}

	
	@Override
	public void traverseStructElement(StructElement structElement) {
		actOnStructElementBegin(structElement);

		if (getState() == VisitorStateEnum.WORKING) {
			IType tp = structElement.getTypeObject();
			if (tp != null) {
				tp.acceptWalker(this);
			}
		}

		// The stop set by actOnStructElementBegin applies only to this element, so later elements
		// are visited normally.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL)
			setState(VisitorStateEnum.WORKING);		// recover state
		
		if (getState() == VisitorStateEnum.WORKING)
			actOnStructElementEnd(structElement);
	}

	
	@Override
	public void traverseArrayType(ArrayType arrayType) {
		actOnArrayTypeBegin(arrayType);

		if (getState() == VisitorStateEnum.WORKING) {
			// The type's own initializer is walked between the begin and end handlers, so the
			// array type is on top of the stack while it is visited.
			ABaseInitializer baseinit = arrayType.getInitializer();

			if (baseinit != null)
				baseinit.acceptWalker(this);
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL)
			setState(VisitorStateEnum.WORKING);		// recover state
		
		if (getState() == VisitorStateEnum.WORKING)
			actOnArrayTypeEnd(arrayType);
	}

	
	/**
	 * Runs collectElements, then flattenElements, each with a fresh counter starting at 0. A
	 * non-array initializer is reported and gives null. Any result is recorded so that later
	 * visits recognise it.
	 */
	private ArrayInitializer flattenArray(ArrayType arrayType, ABaseInitializer baseInitializer) {
		ArrayInitializer result = null;
		
		if (baseInitializer != null) {
			if (processedInitializers.contains(baseInitializer)) {
				// A recorded initializer is always a flattened ArrayInitializer, which makes this
				// cast hold.
				result = (ArrayInitializer) baseInitializer;
			} else {
				// initializer not processed yet, create a new one
				if (baseInitializer instanceof ArrayInitializer) {
					ArrayInitializer collectedInitializer = collectElements(arrayType, (ArrayInitializer) baseInitializer, new ElementCounter(0));
					result = flattenElements(arrayType, collectedInitializer, new ElementCounter(0));
				} else {
					addProblem(baseInitializer, EProblemType.INTERNAL_ERROR, "ArrayInitializer expected");
				}

				processedInitializers.add(result);
			}
		}
		
		return result;
	}

	/**
	 * Builds one level of the nested result from a flat element list, reading from position
	 * counter.count onward. Because the counter is shared with recursive calls, consecutive
	 * sub-arrays consume consecutive slices of the same list.
	 */
	private ArrayInitializer flattenElements(ArrayType arrayType, ArrayInitializer arrayInitializer, ElementCounter counter) throws InternalCompilerException {
		ArrayInitializer result = new ArrayInitializer();
		
		if (arrayType == null || arrayInitializer == null) {
			throw new InternalCompilerException("Either array type or initializer is null");
		}
		
		// One RedefinedType layer is unwrapped to decide between the nested-array branch and the
		// leaf branch.
		IType t = arrayType.getUnderlyingType();
		if (t instanceof RedefinedType) {
			RedefinedType redefinedType = (RedefinedType) arrayType.getUnderlyingType();
			t = redefinedType.getUnderlyingType();
		}
		
		// resolve the dimension ranges of the array type
		CalcArrayElements calcArrayElements = new CalcArrayElements();
		arrayType.acceptWalker(calcArrayElements);
		List<IRange> dimValues = calcArrayElements.getDimValues();
		// The ranges are kept as an array so ArrayIndexHandler can turn a linear index into the
		// element's dimension name.
		IRange[] dimVector = dimValues.toArray(new IRange[0]);
		
		// calculate the element count of the array
		int count = 1;
		for (IRange rng : dimValues) {
			count = (int) (count * rng.size());
		}

		// if the underlying type is an array, flatten this array...
		if (t instanceof ArrayType) {
			
			// in a array type we always try to make a structure initializer
			for (int i = 0; i < count; i++) {
				// Each outer index recurses with the same list and counter. For two sub-arrays of
				// 3 over a list of 6, the first call reads elements 0..2, moving counter to 3, and
				// the second reads 3..5.
				ArrayInitializer ai = flattenElements((ArrayType) t, arrayInitializer, counter);
				String name = ArrayIndexHandler.getDimStringFromIndex(dimVector, i, false);

				StructureElementInitializer sei = new StructureElementInitializer();
				sei.addChild(ai);				
				sei.setElementName("array." + name);
				result.addBaseInitializer(sei);
			}

			
		} else {
			// else loop through the initializer list and generate a flat structure initializer (if necessary)
			Vector<ABaseInitializer> vector = arrayInitializer.getElements();
			
			// The list must reach count elements past the current offset. With count 3 and counter
			// at 3, at least 6 entries are required.
			if (vector.size() < (count + counter.count)) {
				throw new InternalCompilerException("Required array element exceeds range of initializer");
			}
			
			for (int i = 0; i < count; i++) {
				ABaseInitializer ai = vector.get(i + counter.count);
				
				// A non-null value is wrapped in a named element initializer. A null slot stays
				// null, so positions after it keep their indexes.
				if (ai != null) {
					String name = ArrayIndexHandler.getDimStringFromIndex(dimVector, i, false);
					StructureElementInitializer sei = new StructureElementInitializer();
					sei.addChild(ai);				
					sei.setElementName("array." + name);
					result.addBaseInitializer(sei);
				} else {
					result.addBaseInitializer(null);
				}
			}

			// Advances the shared offset so the next sibling call starts right after this slice.
			counter.count += count;
		}
		
		return result;
	}

	/**
	 * Produces a flat list of all leaf initializers for arrayType, splicing nested array
	 * initializers in order and padding each level with nulls to its element count. It throws when
	 * the initializer is null or empty.
	 */
	private ArrayInitializer collectElements(ArrayType arrayType, ArrayInitializer arrayInitializer, ElementCounter counter) throws InternalCompilerException {
		ArrayInitializer result;
		
		if ((arrayInitializer == null)) {
			throw new InternalCompilerException("Array initializer does not exist");
		}
		
		if ((arrayInitializer.getElements() == null) || (arrayInitializer.getElements().size() == 0)) {
			throw new InternalCompilerException("Array initializer does not exist or it's size is 0");
		}
		
		result = new ArrayInitializer();
		long cnt = 0;
		
		for (ABaseInitializer i : arrayInitializer.getElements()) {
			if (i instanceof ArrayInitializer) {
				IType instanceType = arrayType.getUnderlyingType();
				if (instanceType instanceof RedefinedType) {
					instanceType = ((RedefinedType) instanceType).getUnderlyingType();
				}
				
				if (instanceType instanceof ArrayType) {
					// Nested initializers are collected against the element array type, so they
					// come back already padded. For a 2-by-3 array, {{1,2},{3,4,5}} becomes
					// 1,2,null,3,4,5, keeping the second row aligned at offset 3.
					ArrayInitializer ai = collectElements((ArrayType) instanceType, (ArrayInitializer) i, counter);
					// Add the "exploded" child
					result.getElements().addAll(ai.getElements());
					cnt += ai.getElements().size();
				} else {
					throw new InternalCompilerException("For an array initializer an array type is required");
				}
			} else {
				// Add the ABaseInitializer
				result.addChild(i);
				cnt += 1;
			}
		}
		
		// The element count is the product of the dimension sizes reported by CalcArrayElements
		// built with true.
		CalcArrayElements calcArrayElements = new CalcArrayElements(true);
		arrayType.acceptWalker(calcArrayElements);
		List<IRange> dimValues = calcArrayElements.getDimValues();
		
		// calculate the element count of the array
		long count = 1;
		for (IRange rng : dimValues) {
			count = count * rng.size();
		}

		// Missing trailing elements become nulls. With count 4 and 3 collected values, one null is
		// appended; a longer list is left as it is.
		if (cnt < count) {
			for (long i = 0; i < (count - cnt); i++) {
				result.addChild(null);
			}
		}
		
		return result;
	}


	/**
	 * A mutable holder for the read offset, because an int argument could not carry the advanced
	 * position back out of recursive flattenElements calls.
	 */
	private static class ElementCounter {
		int count = 0;
		
		public ElementCounter(int cnt) {
			count = cnt;
		}
	}

}
