package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * This ErrorSetter uses a visitor to investigate the structure of an Array
 * variable declaration and compare that to the structure of any initial value
 * assigned to it. 
 * It checks for all of the following:
 *  
 *  - array in array structure does not correspond to what the variable declaration says
 *  - NOT an array var block - so a declared ARRAY [1..5] OF INT = 33; is incorrect
 *  
 *  A custom visitor class provides the workplace for this.
 *
 */
public class ArrayInitStructureChecker extends ErrorSetter {

	
	private final boolean _debug = false;
	private final ArrayInitDepthChecker _errorChecker;
	/**
	 * Shared with the nested visitors, which read its aggregate type after a recogniseType call
	 * here. Each new resolution must be preceded by resetValues, or an earlier result is read for
	 * the wrong type.
	 */
	final UserDefinedResolver _udr = new UserDefinedResolver(_astCtrler);
	
	public ArrayInitStructureChecker(AstController astController) {
		super(astController);
		_errorChecker = new ArrayInitDepthChecker(this);
	}
 
	/**
	 * All spots where we might have an
	 * ARRAY spec or initialisation that is incorrect
	 * must be catered for here
	 */
	@Override
	public void setErrorsFromCollection() {
		// in most scenarios, we will want to find the nodes in the AST which contain the
		// arrays themselves, and set our visitor to check them
		// however, when it comes to user defined inits, doing this will only target the
		// SPECIFIC user defined type usage, not general usage of that actually declared
		// user defined type
		// therefore, reverseTrack up to find whichever is closer, then we visit that
		for (ITypeReference ref : _astCtrler.getDecorationManager().getChangedTypeRefs()) {
			// probe either the type or the node of this changed reference
			if(ref.getType() instanceof PArrayType
					|| ref.getType() instanceof PUserType) {
				// A changed reference whose type is an array or user type may point at a node
				// deeper than the type itself, so the node is climbed to the nearest array type,
				// user type or element.
				TextNode probe = ref.getNode();
				if(!(probe instanceof AArrayType)
						&& !(probe instanceof AUserType)) {
					// probe is not an array type, reverse up the tree
					// as soon as we meet either
					probe = reverseUpTree(probe);
					// if probe is in the collection, it gets dealt
					// with separately. Set it to null so it does not
					// get dealt with on this iteration
					if(_astCtrler.getDecorationManager().getChangedTypeRefs().contains(probe))
						probe = null;
				}
				// After the climb, probe may be a PElem or null; neither branch matches those, so
				// nothing is visited for this reference.
				if(probe instanceof AArrayType) {
					probe.apply(_errorChecker);
				} else if (probe instanceof AUserType) {
					// Reset before resolving so the aggregate type below belongs to this user type
					// only.
					_udr.resetValues();
					((AUserType)probe).getType().recogniseType(_udr);
					// Only user types that resolve to an array are checked; other aggregates are
					// left alone.
					if(_udr.getAggregateType() != null
							&& _udr.getAggregateType() instanceof AArrayType) {
						probe.apply(_errorChecker);
					}
				}
			}
		}

		
		// Types changed in their own right are checked directly, whether or not a reference to
		// them changed as well.
		for(IType type : _astCtrler.getDecorationManager().getChangedTypes()) {
			if(type instanceof AArrayType) {
				((PArrayType)type).apply(_errorChecker);
			} else if(type instanceof AStructureType) {
				((AStructureType)type).apply(_errorChecker);
			}
		}
	}
	
	@Override
	protected void postIterate() {
		super.postIterate();
		// Clears resolver state once iteration ends, so the next run starts from nothing.
		_udr.resetValues();
	}

	/**
	 * from an ITypeReference probe, find the nearest node to that probe
	 * which is either an AArrayType, an AUserType, or a PElem
	 */
	private TextNode reverseUpTree(TextNode probe) {
		// Climbs one parent at a time and returns the start node unchanged if it already matches.
		while(!(probe instanceof AArrayType)
				&& !(probe instanceof AUserType)
				&& !(probe instanceof PElem)) {
			probe = (TextNode)probe.parent();
		}
		return probe;
	}
	
	/**
	 * Every local of the function block is visited, arrays or not; with no locals recorded,
	 * nothing is checked.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		VariableDeclCollectorProxy varDeclCollector = _astCtrler.getVariableDeclCollectorProxy();
		ArrayList<PVariable> vars;
		if(varDeclCollector.getLocalsFor(node) != null) {
			for(Object locals : varDeclCollector.getLocalsFor(node).values()) {
				// Values of the locals map are taken to be lists of PVariable; this cast is
				// unchecked.
				vars = (ArrayList<PVariable>) locals;
				for(PVariable var : vars) {
					var.apply(_errorChecker);
				}
			}
		}
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		VariableDeclCollectorProxy varDeclCollector = _astCtrler.getVariableDeclCollectorProxy();
		ArrayList<PVariable> vars;
		if(varDeclCollector.getLocalsFor(node) != null) {
			for(Object locals : varDeclCollector.getLocalsFor(node).values()) {
				vars = (ArrayList<PVariable>) locals;
				for(PVariable var : vars) {
					var.apply(_errorChecker);
				}
			}
		}
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		GlobalVariableDeclCollector gdc = new GlobalVariableDeclCollector();
		node.apply(gdc);
		
		for(String key : gdc.getGlobalVariableDeclarations().keySet()) {
			// The double cast through the raw type lets the map value be read as a list of
			// PVariable.
			for(PVariable var : (ArrayList<PVariable>) (ArrayList) gdc.getGlobalVariableDeclarations().get(key)) {
				var.apply(_errorChecker);
			}
		}
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		VariableDeclCollectorProxy varDeclCollector = _astCtrler.getVariableDeclCollectorProxy();
		ArrayList<PVariable> vars;
		if(varDeclCollector.getLocalsFor(node) != null) {
			for(Object locals : varDeclCollector.getLocalsFor(node).values()) {
				// only check for array variables
				vars = (ArrayList<PVariable>) locals;
				for(PVariable var : vars) {
					// Unlike function blocks and functions, program locals are limited to declared
					// array types before being visited.
					if(var.getType() != null
							&& var.getType() instanceof PArrayType) {
						var.apply(_errorChecker);
					}
				}
			}
		}
	}

	
	/**
	 * avoid looking inside the body of the function block
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
		// AVOID
	}
	
	/**
	 * avoid looking inside any unrecognised code section
	 */
	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		// AVOID
	}

	/**
	 * This counter finds the number of dimensions declared for an array
	 * This can form the 'true' number which is then compared
	 * with how many times the <code>PArrayInitElemValue</code> is set
	 *
	 */
	static class ArrayDeclDepthCounter extends DepthFirstAdapter {

		/**
		 * Counts only ARRAY spec levels, starting from 0; the caller resets it before each
		 * declaration.
		 */
		private int _declDepth = 0;
		final ArrayInitStructureChecker _checker;

		public ArrayDeclDepthCounter(ArrayInitStructureChecker checker)  {
			_checker = checker;
		}

		public void resetCounter() {
			_declDepth = 0;
		}

		public int getArrayDeclDepth() {
			return _declDepth;
		}

		@Override
		public void caseAArraySpecInit(AArraySpecInit node) {
			// A fresh visitor per spec, reset and applied, gives the array type this spec declares.
			ArraySpecInitVisitor asiVisitor = new ArraySpecInitVisitor(_checker._astCtrler);
			asiVisitor.reset();
			node.apply(asiVisitor);
			if(asiVisitor.getArrayType() instanceof AArrayType) {
				// Counted before recursing, so a spec nested inside the array type adds its own level.
				_declDepth++;
				((AArrayType)asiVisitor.getArrayType()).apply(this);
			}
		}

		@Override
		public void caseAArrayStructElemInit(AArrayStructElemInit node) {

			if(node.getElement().getType() instanceof AArrayType)
				((AArrayType)node.getElement().getType()).apply(this);

		}

		@Override
		public void caseAUserType(AUserType node) {
			// Uses whatever the shared resolver last resolved; the caller must have run recogniseType
			// for this user type first.
			if(_checker._udr.getAggregateType() != null)
				_checker._udr.getAggregateType().getNode().apply(this);
		}
	}

	/**
	 * This visitor uses the ArraySpecInitVisitor and the depth counters
	 * to dictate the outcome of nodes, if they are for array initialisations
	 * of incorrect nesting depths.
	 *
	 */
	static class ArrayInitDepthChecker extends DepthFirstAdapter {

		// other variables can be added here too for any extra type checks
		private final ArrayInitDepthCounter _initDepthCounter;
		private final ArrayDeclDepthCounter _declDepthCounter;
		final ArrayInitStructureChecker _checker;

		/**
		 * Both counters hold the outer checker, so they read the same resolver as this visitor.
		 */
		ArrayInitDepthChecker(ArrayInitStructureChecker checker) {
			_checker = checker;
			_initDepthCounter = new ArrayInitDepthCounter(checker);
			_declDepthCounter = new ArrayDeclDepthCounter(checker);
		}

		/**
		 * The super call runs first, so nested initialisations are checked before this one.
		 */
		@Override
		public void caseAArraySpecInit(AArraySpecInit node) {
			super.caseAArraySpecInit(node);
			if(node.getInitialValue() != null) {
				ArraySpecInitVisitor asiVisitor = new ArraySpecInitVisitor(_checker._astCtrler);
				node.apply(asiVisitor);
				if(asiVisitor.getArrayType() != null) {
					compareStructureCounts(node);
				}
			}
		}

		@Override
		public void caseAArrayStructElemInit(AArrayStructElemInit node) {
			super.caseAArrayStructElemInit(node);

			if(node.getInitialValue() != null) {
				if(node.getElement() != null
						&& node.getElement().getType() != null
						&& node.getElement().getType() instanceof AArrayType) {
					// regardless of what structure they're in
					// or whether initialisation is implicit in a struct
					// or an individual value for an elem
					compareStructureCounts(node);
				}
			} 
		}

		/**
		 * The resolver is reset and resolved here because the declaration counter reads its aggregate
		 * type during compareStructureCounts.
		 */
		@Override
		public void caseAUserType(AUserType node) {
			if(node.getType() != null) {
				_checker._udr.resetValues();
				node.getType().recogniseType(_checker._udr);
				if(_checker._udr.getAggregateType() != null
						&& _checker._udr.getAggregateType() instanceof AArrayType) {
					compareStructureCounts(node);
				}
			}
		}


		private void compareStructureCounts(TextNode node) {
			// Any earlier mismatch on this node is removed first, so a recheck neither keeps a stale
			// error nor adds a second one.
			ArrayInitStructureChecker.removeError(node, ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH);
			// log the current depth of the array declaration in this block
			_declDepthCounter.resetCounter();
			node.apply(_declDepthCounter);

			// find the depth of the initial values in this block
			_initDepthCounter.reset();
			node.apply(_initDepthCounter);

			// Rule: the init depth must equal the declared depth plus one, so a declared depth of 1
			// needs an init depth of 2. A depth of 0 means no value was counted, and no error is set.
			if(_initDepthCounter.getDepth() > 0 // an initial value was actually assigned
					&& _declDepthCounter.getArrayDeclDepth() + 1 != _initDepthCounter.getDepth())
				// if the declaration depth is not equal to the found depth - 1, then error
				createError(node);
		}

		private void createError(TextNode node) {
			// The error is attached to the node that was compared, at that node's text position.
			TextPosition tp = Utilities.createTextPositionFromNode(node);
			TextError te = new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH, tp);
			node.addError(te);
		}
	}

	/**
	 * Counts nesting of initial values: each value node adds one, and counting stops at the first leaf
	 * (a constant, enum or struct value, or a value with no nested element).
	 */
	static class ArrayInitDepthCounter extends DepthFirstAdapter {

		private int _depth = 0;
		final ArrayInitStructureChecker _checker;

		public ArrayInitDepthCounter(ArrayInitStructureChecker checker) {
			_checker = checker;
		}

		public void reset() {
			// The stop flag is cleared along with the depth; otherwise a stop set during the previous
			// count would carry into the next one.
			_stopVisiting = false;
			_depth = 0;
		}

		public int getDepth() {
			return _depth;
		}

		@Override
		public void caseAArrayInitElemValue(AArrayInitElemValue node) {
			_depth++;
			// Descends only when a nested element exists; otherwise this value is the leaf and
			// counting stops.
			if(node.getArrayInitElem() != null)
				super.caseAArrayInitElemValue(node);
			else {
				// don't bother looking at values
				_stopVisiting = true;
			}
		}

		public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
			_depth++;
			// don't bother looking at values
			_stopVisiting = true;
		}

		public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
			_depth++;
			// don't bother looking at values
			_stopVisiting = true;
		}

		@Override
		public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
			// don't bother looking at further values if we meet a struct
			_depth++;
			_stopVisiting = true;
		}
	}
}
