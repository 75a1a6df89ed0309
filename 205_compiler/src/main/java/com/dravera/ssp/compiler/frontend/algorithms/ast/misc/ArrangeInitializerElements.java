package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * This visitor arranges all initializer elements of structures that have not been
 * initialized in a given order or not initialized at all.
 */
public class ArrangeInitializerElements extends StateControlledVisitor
                                     {
	/** Stack of initializers matching the current traversal depth */
	LinkedList<ABaseInitializer> initializerStack = new LinkedList<ABaseInitializer>();

	/**
	 * Visitor actions.
	 */
	@Override
	public void actOnVariableBegin(Variable v) {
		// pushdown var's initializer onto initializer stack
		ABaseInitializer init = v.getInitializer();
		// Skipping traversal still pushes the initializer, even null or a scalar one, because
		// traverseVariable resets NO_TRAVERSAL to WORKING and then calls actOnVariableEnd, whose
		// pop must find a matching entry.
		if ((init == null) || 
		    ((!(init instanceof ArrayInitializer)) &&
		     (!(init instanceof StructureInitializer)))) {
			// no initializer for this var, skip it
			a(VisitorStateEnum.NO_TRAVERSAL);
		}
		initializerStack.push(init);
	}

	@Override
	public void actOnVariableEnd(Variable v) {
		// pop off var's initializer from initializer stack
		initializerStack.pop();
	}


	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer ii) {
		// pushdown instance initializer onto initializer stack
		ABaseInitializer init = ii.getInitializer();
		// As for variables, the push happens even when traversal is skipped so that
		// actOnInstanceInitializerEnd's pop stays balanced.
		if ((init == null) || 
		    ((!(init instanceof ArrayInitializer)) &&
		     (!(init instanceof StructureInitializer)))) {
			// no initializer for this var, skip it
			a(VisitorStateEnum.NO_TRAVERSAL);
		}
		initializerStack.push(init);
	}

	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer ii) {
		// pop off instance initializer from initializer stack
		initializerStack.pop();
	}


	/**
	 * Track declared struct elements and trace them in the initializer structure.
	 */
	@Override
	public void actOnStructElementBegin(StructElement se) {
		// find initializer for there on the initializer stack
		String seName = se.getName();
		// peek returns null on an empty stack, which fails the instanceof test and reports the
		// error below.
		ABaseInitializer init = initializerStack.peek();
		if (init instanceof StructureInitializer) {
			StructureElementInitializer sei = ((StructureInitializer)init).lookupElement(seName);
			// A struct element with no named initializer element is reported, and its subtree is
			// not walked.
			if (sei == null) {
				a(EProblemType.INTERNAL_ERROR,
				  String.format("Sorting Structure initializer elements: element '%s' not found", seName));
				a(VisitorStateEnum.NO_TRAVERSAL);
				return;
			}
			// change position of this initializer element according to ordering in
			// the StructType
			((StructureInitializer)init).getElementInitializers().remove(sei);
			initializerStack.peek().addChild(sei);

		} else {
			a(EProblemType.INTERNAL_ERROR,
			  String.format("Expecting StructureInitializer object for structure element'%s", seName));
			a(VisitorStateEnum.NO_TRAVERSAL);
			return;
		}
	}

	@Override
	public void traverseStructType(StructType st) {
		actOnStructTypeBegin(st);
		if (a() == VisitorStateEnum.WORKING) {
			Collection<StructElement> seList = st.getElements();
			for (StructElement se : seList) {
				se.acceptWalker(this);
			}
		}
		// NO_TRAVERSAL only skips this node's children; it is reset so siblings are still walked,
		// while COMPLETE survives and suppresses the end action.
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnStructTypeEnd(st);
	}

	/**
	 * Descends into array and struct typed elements with their own initializer on the stack.
	 */
	@Override
	public void traverseStructElement(StructElement se) {
		actOnStructElementBegin(se);
		if (a() == VisitorStateEnum.WORKING) {
			IType it = se.getTypeObject();
			if (it != null) {
				IType baseIt = it;
				// Only one RedefinedType level is unwrapped to decide whether to descend. The walk
				// below still uses the original type, so traverseRedefinedType follows the rest of
				// the chain.
				if( it instanceof RedefinedType) {
					baseIt = ((RedefinedType)it).getUnderlyingType();
				}
				if (baseIt instanceof ArrayType || baseIt instanceof StructType) {
					// The cast and the non-null sei rely on actOnStructElementBegin, which sets
					// NO_TRAVERSAL and skips this block whenever either check fails.
					StructureElementInitializer sei = ((StructureInitializer)initializerStack.peek()).lookupElement(se.getName());
					// The element's own nested initializer becomes the top while its array or
					// struct type is walked, and it is popped afterwards to restore the parent.
					initializerStack.push(sei.getBaseInitializer());
					it.acceptWalker(this);
					initializerStack.pop();
				}
			}
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnStructElementEnd(se);
	}

	@Override
	public void traverseRedefinedType(RedefinedType rt) {
		actOnRedefinedTypeBegin(rt);
		if (a() == VisitorStateEnum.WORKING) {
			// follow the type chain to the realType
			TypeReference tr = rt.getRedefinedType();
			if (tr != null) {
				// The referenced type is walked without a null check, so a resolved TypeReference
				// is a precondition.
				IType it = tr.getReferencedType();
				it.acceptWalker(this);
			}
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnRedefinedTypeEnd(rt);
	}

	@Override
	public void traverseVariable(Variable v) {
		actOnVariableBegin(v);
		if (a() == VisitorStateEnum.WORKING) {
			IType it = v.getType();
			it.acceptWalker(this);
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnVariableEnd(v);
	}

	@Override
	public void traverseInstanceInitializer(InstanceInitializer ii) {
		actOnInstanceInitializerBegin(ii);
		if (a() == VisitorStateEnum.WORKING) {
			IType it = ii.getDeclaredType().getReferencedType();
			it.acceptWalker(this);
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnInstanceInitializerEnd(ii);
	}

	@Override
	public void traverseInternalVariable(InternalVariable v) {
		actOnInternalVariableBegin(v);
		if (a() == VisitorStateEnum.WORKING) {
			IType it = v.getType();
			it.acceptWalker(this);
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnInternalVariableEnd(v);
	}

	/**
	 * Traverse an array type with all elements in the same sequence as they have been
	 * initialized.
	 */
	@Override
	public void traverseArrayType( ArrayType at) {
		actOnArrayTypeBegin(at);
		// Iterate down to lowest level in the array by following the initializer chain
		CalcArrayElements cae = new  CalcArrayElements();
		at.acceptWalker(cae);
		List<IRange> dimList = cae.getDimValues();
		// The total count is the product of all dimension sizes, e.g. sizes 3 and 4 give 12
		// elements. The product is narrowed to int.
		int nElem = 1;
		for (IRange dim : dimList) {
			nElem = (int) (nElem * dim.size());
		}
		for (int iElem = 0; iElem < nElem; ++iElem) {
			// Collect all initializer elements according to array index
			ABaseInitializer init = initializerStack.peek();
			if (!(init instanceof ArrayInitializer)) {
				a((IType) at, EProblemType.INTERNAL_ERROR, "Wrong Initializer type for array");
				// COMPLETE is not reset at the end of this method, so actOnArrayTypeEnd is skipped
				// and the state reaches the caller.
				a(VisitorStateEnum.COMPLETE);
				return;
			}
			Vector<ABaseInitializer> ai = ((ArrayInitializer)init).getElements();
			// Indices beyond the initializer's element list are passed over, so a shorter list is
			// not an error.
			if (iElem < ai.size()) {
				ABaseInitializer ia = ai.get(iElem);
				// work on each array element to be initialized
				if (!(ia instanceof StructureElementInitializer)) {
					a((IType) at, EProblemType.INTERNAL_ERROR, "Wrong Initializer type for array element");
					a(VisitorStateEnum.COMPLETE);
					return;
				}
				StructureElementInitializer ii = (StructureElementInitializer)ia;
				initializerStack.push(ii.getBaseInitializer());
				IType elementType = at.getUnderlyingType();
				elementType.acceptWalker(this);
				initializerStack.pop();
			}
		}
		if (a() == VisitorStateEnum.NO_TRAVERSAL) a(VisitorStateEnum.WORKING);
		if (a() == VisitorStateEnum.WORKING) actOnArrayTypeEnd(at);
	}
                                    }
