/*
 * Walks a parsed program tree as a position visitor and records which variable declaration,
 * external variable, struct element or variable reference lies under a given line and column. Some
 * matches also require that the node's text equals a selected word. The case methods run during
 * the traversal and fill match fields, some of them inherited from GetNodeByPosition.
 * getAllPositions must be called after the traversal and turns those matches into two groups of
 * editor regions: a top group for declarations and variable-section hits, and a bottom group for
 * uses in code sections. reset clears the recorded matches so the same instance can be run again
 * for a new position.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * Match state lives in fields set by the case methods. getAllPositions checks them in a fixed
 * order: type references first, then struct elements, then declared or external variables, and
 * last variable references.
 */
public class GetOccurenceByPosition extends GetNodeByPosition {
	/**
	 * Holds the last array or simple struct element declaration found under the cursor. A later
	 * match in the same pass replaces an earlier one, and only reset clears it.
	 */
	private PStructElementDeclaration _matchingStructElement;
	/**
	 * Holds the first external variable of the most recent matching AExternalVariables block whose
	 * name lies under the cursor and equals the selection. A block with no such entry leaves the
	 * earlier value in place.
	 */
	private PExternalVariable _matchingExternalVariable;
	/**
	 * Node text is trimmed before equalsIgnoreCase compares it with this value, but the selection
	 * itself is not trimmed. A selection of " Motor" therefore never matches a node reading
	 * "Motor", and a null selection never matches anything.
	 */
	private String textSelection;

	/**
	 * Tests text only by delegating to isTextMatch. It ignores where the node lies.
	 */
	private class IsPositionMatchPredicate implements Predicate<TextNode> {
		@Override
		public boolean test(final TextNode t) {
			return isTextMatch(t);
		}
	}

	/**
	 *
	 * @param yPos
	 *            the line number in the editor
	 * @param xPos
	 *            the position of the character in the given line
	 */
	public GetOccurenceByPosition(final String textSelection, final int yPos, final int xPos) {
		// handlePVariable later compares these inclusively against each variable's span.
		super(yPos, xPos);
		this.textSelection = textSelection;
	}

	/**
	 *
	 * @param yPos
	 *            the line number in the editor
	 * @param xPos
	 *            the position of the character in the given line
	 */
	@Override
	public void reset(final int yPos, final int xPos) {
		// Call this before reusing the visitor for another position. Otherwise matches from the
		// last pass feed into getAllPositions.
		super.reset(yPos, xPos);
		// The struct element and external variable matches are both cleared here.
		_matchingStructElement = null;
		_matchingExternalVariable = null;
	}

	@Override
	public void caseAExternalVariables(final AExternalVariables node) {
		// The superclass handles the block first, and only then are the external variables
		// declared in this block scanned.
		super.caseAExternalVariables(node);
		final LinkedList<PExternalVariable> externalVariables = node.getExternalVariable();
		if (externalVariables != null) {
			// Both position and text must agree. findFirst keeps the earliest qualifying
			// declaration in list order.
			final Optional<PExternalVariable> pExternalVariableOptional = externalVariables.stream()
					.filter(p -> isPositionMatch(p) && isTextMatch(p.getName())).findFirst();
			if (pExternalVariableOptional.isPresent()) {
				this._matchingExternalVariable = pExternalVariableOptional.get();
			}
		}
	}

	@Override
	public void caseAArrayVariableReference(final AArrayVariableReference node) {
		super.caseAArrayVariableReference(node);
		// This is a position check only, and no text test is made before the reference is
		// recorded.
		if (isPositionMatch(node)) {
			if (this._matchingVarRefs == null) {
				// The map is created lazily. Because a LinkedHashMap keeps insertion order, the
				// first value in iteration order is the earliest recorded reference.
				this._matchingVarRefs = new LinkedHashMap<>(1);
			}
			final VariableRefPathGetter refPathGetter = new VariableRefPathGetter(false, false);
			// The path getter walks this reference's subtree and produces the key string. A second
			// reference with the same path replaces the stored node instead of adding one.
			node.apply(refPathGetter);
			this._matchingVarRefs.put(refPathGetter.getPath(), node);
		}
	}

	@Override
	public void caseASubVariableReference(final ASubVariableReference node) {
		super.caseASubVariableReference(node);
		if (isPositionMatch(node)) {
			if (this._matchingVarRefs == null) {
				this._matchingVarRefs = new LinkedHashMap<>();
			}
			// The key comes from the referenced variable first, then from the external variable,
			// and for a field access from the full path. If all three are null, the map exists but
			// nothing is added to it.
			if (node.getVariable() != null) {
				this._matchingVarRefs.put(node.getVariable().toString(), node);
			} else if (node.getExternalVariable() != null) {
				this._matchingVarRefs.put(node.getExternalVariable().toString(), node);
			} else if (node.getField() != null) {
				final VariableRefPathGetter refPathGetter = new VariableRefPathGetter(false, false);
				node.apply(refPathGetter);
				this._matchingVarRefs.put(refPathGetter.getPath(), node);
			}
		}
	}

	@Override
	public void caseAArrayStructElementDeclaration(final AArrayStructElementDeclaration node) {
		super.caseAArrayStructElementDeclaration(node);
		// Unlike the enum, string, subrange and user-type element handlers, this one records the
		// declaration when the cursor lies on it.
		if (isPositionMatch(node)) {
			this._matchingStructElement = node;
		}
	}

	@Override
	public void caseAEnumStructElementDeclaration(final AEnumStructElementDeclaration node) {
		// Only delegates to the superclass and leaves _matchingStructElement as it was. The
		// string, subrange and user-type handlers below do the same.
		super.caseAEnumStructElementDeclaration(node);

	}

	@Override
	public void caseASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node) {
		super.caseASimpleStructElementDeclaration(node);
		if (isPositionMatch(node)) {
			this._matchingStructElement = node;
		}
	}

	@Override
	public void caseAStringStructElementDeclaration(final AStringStructElementDeclaration node) {
		super.caseAStringStructElementDeclaration(node);

	}

	@Override
	public void caseASubrangeStructElementDeclaration(final ASubrangeStructElementDeclaration node) {
		super.caseASubrangeStructElementDeclaration(node);

	}

	@Override
	public void caseAUserTypeStructElementDeclaration(final AUserTypeStructElementDeclaration node) {
		super.caseAUserTypeStructElementDeclaration(node);

	}

	@Override
	public void caseAArrayVariable(final AArrayVariable node) {
		super.caseAArrayVariable(node);
		// All the typed variable cases follow this pattern. They let the superclass handle the
		// node and then share the single span test in handlePVariable.
		handlePVariable(node);
	}

	@Override
	public void caseABoolVariable(final ABoolVariable node) {
		super.caseABoolVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAByteVariable(final AByteVariable node) {
		super.caseAByteVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseADateVariable(final ADateVariable node) {
		super.caseADateVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseADintVariable(final ADintVariable node) {
		super.caseADintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseADwordVariable(final ADwordVariable node) {
		super.caseADwordVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAEnumVariable(final AEnumVariable node) {
		super.caseAEnumVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAFEdgeVariable(final AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAIntVariable(final AIntVariable node) {
		super.caseAIntVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseALintVariable(final ALintVariable node) {
		super.caseALintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseALrealVariable(final ALrealVariable node) {
		super.caseALrealVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseALwordVariable(final ALwordVariable node) {
		super.caseALwordVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseARealVariable(final ARealVariable node) {
		super.caseARealVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAREdgeVariable(final AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeBoolVariable(final ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeByteVariable(final ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeDateVariable(final ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeDintVariable(final ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(final ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeFEdgeVariable(final ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeIntVariable(final ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeLintVariable(final ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(final ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(final ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeRealVariable(final ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeREdgeVariable(final ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeSintVariable(final ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(final ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeTodVariable(final ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(final ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeUintVariable(final ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeUlintVariable(final ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(final ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASafeWordVariable(final ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASintVariable(final ASintVariable node) {
		super.caseASintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAStringVariable(final AStringVariable node) {
		super.caseAStringVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseASubrangeVariable(final ASubrangeVariable node) {
		super.caseASubrangeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseATimeVariable(final ATimeVariable node) {
		super.caseATimeVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseATodVariable(final ATodVariable node) {
		super.caseATodVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAUdintVariable(final AUdintVariable node) {
		super.caseAUdintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAUintVariable(final AUintVariable node) {
		super.caseAUintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAUlintVariable(final AUlintVariable node) {
		super.caseAUlintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAUsintVariable(final AUsintVariable node) {
		super.caseAUsintVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAWideStringVariable(final AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		handlePVariable(node);
	}

	@Override
	public void caseAWordVariable(final AWordVariable node) {
		super.caseAWordVariable(node);
		handlePVariable(node);
	}

	private void handlePVariable(final PVariable node) {
		if ((node.getLine() <= _yPos) && (node.getLineEnd() >= _yPos) && (node.getPos() <= _xPos)
				&& (node.getPosEnd() >= _xPos)) {
			this._matchingUserDefVariable = node;
		}
	}

	private boolean isTextMatch(final TextNode textNode) {
		String text;
		// Identifier tokens give their raw text and other nodes fall back to toString. Both are
		// then trimmed, so a node "  Motor " matches the selection "MOTOR".
		if (textNode instanceof TTkIdentifier) {
			text = ((TTkIdentifier) textNode).getText();
		} else
			text = textNode.toString();
		return text.trim().equalsIgnoreCase(this.textSelection);
	}

	/*** Returns the first node whose text matches the selection, if any. */
	private Optional<TextNode> findMatch(final Collection<TextNode> nodes) {
		// A new, stateless predicate is built on each call, so the order of the nodes alone
		// decides which match wins. An empty collection gives an empty Optional.
		return nodes.stream().filter(new IsPositionMatchPredicate()).findFirst();
	}

	/**
	 * Returns the top group and the bottom group, passed to the Pair constructor in that order.
	 * The top group is a HashSet, so equal regions collapse, while the bottom group is an
	 * ArrayList that keeps order and duplicates. Each region packs a node's line and position into
	 * the Region's two constructor fields. currentPOUName must be non-null whenever the variable
	 * branch reaches its comparisons.
	 */
	public Pair<Collection<IRegion>> getAllPositions(final String currentPOUName) throws BadLocationException {
		// Top section (VariableSections)
		final Collection<IRegion> topPositions = new HashSet<>();
		final Collection<IRegion> bottomPositions = new ArrayList<>();
		Collection<? extends TextNode> textNodeOccurrenceList = new ArrayList<>();
		PVariableReference pVariableReference = null;
		PExternalVariable pExternalVariable = null;
		// Starts from the inherited declared-variable match. Condition 3 may replace it with the
		// variable that a reference points to.
		PVariable pVariable = getMatchingUserDefVariable();
		TextNode nodeOfInterest = null;
		// Set only when the cursor was on a declaration name, so that the declaration itself is
		// placed in the top group.
		boolean isInVariableSection = false;

		final HashMap<String, PTypeReference> typeRefs = getMatchingTypeRefs();
		if ((typeRefs != null) && (!typeRefs.isEmpty())) {
			// We clicked on a type...
			final PTypeReference typeRef = typeRefs.values().iterator().next();
			final PSection sourceSection = Utilities.reverseUpToPSection(typeRef);
			if (typeRef.getType() != null) {
				final ArrayList<ITypeReference> allReferencesToType = typeRef.getType().getTypeRef();
				// Keeps only those references to the same type that sit in the same section as the
				// clicked one. All kept references go to the top group, and nothing goes to the
				// bottom group.
				final List<TextNode> matchingReferences = allReferencesToType.stream()
						.filter(t -> t instanceof ATypeReference && Utilities.reverseUpToPSection((ATypeReference) t)
								.equals(sourceSection))
						.map(t -> (TextNode) t).collect(Collectors.toList());
				matchingReferences
						.forEach(t -> topPositions.add(new org.eclipse.jface.text.Region(t.getLine(), t.getPos())));
			}
		} else if (getMatchingStructElement() != null) {
			// We clicked a field in some type...
			if (getMatchingStructElement() instanceof AArrayStructElementDeclaration) {
				// An array element is matched by the name of its array type, not by its own text.
				// The region recorded is still the element declaration's own line and position.
				if (isTextMatch(((AArrayStructElementDeclaration) getMatchingStructElement()).getArrayType()
						.getName())) {
					topPositions.add(new org.eclipse.jface.text.Region(getMatchingStructElement().getLine(),
							getMatchingStructElement().getPos()));
				}
			} else if (findMatch(Arrays.asList(new TextNode[] { getMatchingStructElement() })).isPresent()) {
				// Other element kinds match by their own text, through findMatch on a one-element
				// list.
				topPositions.add(new org.eclipse.jface.text.Region(getMatchingStructElement().getLine(),
						getMatchingStructElement().getPos()));
			}
		} else {
			// We are likely in a variable section...
			if ((pVariable != null) || (getMatchingExternalVariable() != null)) {
				Optional<TextNode> externalVariableOptional = Optional.empty();
				// An external variable declaration takes precedence when both it and a plain
				// variable declaration matched.
				if (getMatchingExternalVariable() != null) {
					pExternalVariable = getMatchingExternalVariable();
					externalVariableOptional = Optional.of(pExternalVariable.getName());
				} else
					externalVariableOptional = pVariable.getVarNames().stream().filter(p -> {
						if (p instanceof TextNode)
							return isPositionMatch(p);
						else
							return false;
					}).map(f -> (TextNode) f).findFirst();
				if (externalVariableOptional.isPresent()) {
					nodeOfInterest = externalVariableOptional.get();
					isInVariableSection = true;
				}
			} else {
				// The cursor is on a use rather than a declaration. The first recorded reference
				// decides which of the three conditions applies.
				final Map<String, PVariableReference> varRefs = getMatchingVarRefs();
				if ((varRefs != null) && (!varRefs.isEmpty())) {
					// We clicked on an occurence...
					final PVariableReference varRef = varRefs.values().iterator().next();
					if (varRef.getExternalVariable() != null) {
						// Condition 1
						pExternalVariable = varRef.getExternalVariable();
						nodeOfInterest = pExternalVariable.getName();
					} else if ((varRef instanceof ASubVariableReference)
							&& (((ASubVariableReference) varRef).getField() != null)) {
						// Condition 2
						pVariableReference = ((ASubVariableReference) varRef).getVariableReference();
						nodeOfInterest = ((ASubVariableReference) varRef).getField().getName();
					} else if (varRef.getVariable() != null) {
						// Condition 3
						pVariable = varRef.getVariable();
						// Global declaration references are searched by text first, so a matching
						// global declaration name becomes the node of interest. The variable's own
						// declared names are searched only when that search finds nothing.
						if ((pVariable.getGlobalDeclRef() != null) && (!pVariable.getGlobalDeclRef().isEmpty())) {
							final Optional<TextNode> pVariableOptional = findMatch((Collection) pVariable
									.getGlobalDeclRef().stream().map(f -> f.getNode()).collect(Collectors.toList()));
							if (pVariableOptional.isPresent()) {
								nodeOfInterest = pVariableOptional.get();
							}
						}
						if (nodeOfInterest == null) {
							final Optional<TextNode> pVariableOptional = findMatch((Collection) pVariable.getVarNames()
									.stream().map(f -> f).collect(Collectors.toList()));
							if (pVariableOptional.isPresent()) {
								nodeOfInterest = pVariableOptional.get();
							}
						}
					}
				}
			}

			// Without a node of interest, nothing is added in this branch and both groups come
			// back empty.
			if (nodeOfInterest != null) {
				if (pExternalVariable != null) {// Condition 1
					topPositions.add(new org.eclipse.jface.text.Region(nodeOfInterest.getLine(), nodeOfInterest.getPos()));
					// The occurrences are every reference to the external variable whose text
					// equals the selection.
					textNodeOccurrenceList = pExternalVariable.getExternalVariableRef().stream()
							.filter(p -> isTextMatch(p)).collect(Collectors.toList());
				} else if (isInVariableSection)
					topPositions.add(new org.eclipse.jface.text.Region(nodeOfInterest.getLine(), nodeOfInterest.getPos()));

				if (pVariableReference != null) { // Condition 2
					// The field's declaration position is added only when the text of the part
					// before the field equals the current POU name.
					if (currentPOUName.equalsIgnoreCase(pVariableReference.toString())) {
						topPositions.add(new org.eclipse.jface.text.Region(nodeOfInterest.getLine(), nodeOfInterest.getPos()));
					} // else no position

					// Set occurrences
					if (pVariableReference.getExternalVariable() != null) {
						// When the part before the field is an external variable, the occurrences
						// are the field nodes of those references whose parent is a field access
						// naming the selected field.
						textNodeOccurrenceList = pVariableReference.getExternalVariable().getExternalVariableRef()
								.stream().filter(p -> {
									if (p.parent() instanceof ASubVariableReference) {
										return isTextMatch(((ASubVariableReference) p.parent()).getField().getName());
									}
									return false;
								}).map(p -> ((ASubVariableReference) p.parent()).getField()).collect(Collectors.toList());
					}

					if (pVariableReference.getVariable() != null) {
						// Collects the field accesses that directly enclose each reference to the
						// variable.
						Collection<ASubVariableReference> aSubVariableReferences = pVariableReference.getVariable()
								.getVariableRef().stream()
								.filter(p -> p.parent() instanceof ASubVariableReference)
								.map(p -> (ASubVariableReference) p.parent()).collect(Collectors.toList());
						// If any of those accesses sit inside another field access, the next level
						// up is used instead. For x.y.z, the access ending in z is taken;
						// otherwise the single-level accesses are kept.
						Collection<ASubVariableReference> aSubVariableReferencesTemp = aSubVariableReferences.stream()
								.filter(p -> {
									if (p.parent() instanceof ASubVariableReference)
										return true;
									else
										return false;
								}).map(c -> (ASubVariableReference) c.parent()).collect(Collectors.toList());
						if (aSubVariableReferencesTemp.isEmpty())
							aSubVariableReferencesTemp = aSubVariableReferences.stream()
									.filter(p -> p instanceof ASubVariableReference).collect(Collectors.toList());
						textNodeOccurrenceList = aSubVariableReferencesTemp.stream()
								.filter(p -> isTextMatch(p.getField().getName())).map(p -> p.getField())
								.collect(Collectors.toList());
					}
				}

				// Runs after Conditions 1 and 2. When more than one block applies, it overwrites
				// textNodeOccurrenceList, so its occurrences are the ones used.
				if (pVariable != null) { // Condition 3
					// Set top position
					final String containingPElem = Utilities.getContainingPElemName(pVariable);
					// The declaration counts only when it belongs to the current POU, compared
					// without regard to case.
					if (currentPOUName.equalsIgnoreCase(containingPElem))
						topPositions.add(new org.eclipse.jface.text.Region(nodeOfInterest.getLine(), nodeOfInterest.getPos()));
					textNodeOccurrenceList = pVariable.getVariableRef().stream().filter(p -> isTextMatch(p))
							.collect(Collectors.toList());
				}
				// Set in either top or bottom list
				for (final TextNode occurrence : textNodeOccurrenceList) {
					// Occurrences outside the current POU are dropped. Inside it, code-section
					// uses go to the bottom group, variable-section uses go to the top group, and
					// uses in any other section kind are dropped.
					final String containingPElem = Utilities.getContainingPElemName(occurrence);
					if (currentPOUName.equalsIgnoreCase(containingPElem)) {
						final PSection containingSection = Utilities.reverseUpToPSection(occurrence);
						if (containingSection instanceof ACodeSection)
							bottomPositions
							.add(new org.eclipse.jface.text.Region(occurrence.getLine(), occurrence.getPos()));
						else if (containingSection instanceof AVarSection)
							topPositions.add(new org.eclipse.jface.text.Region(occurrence.getLine(), occurrence.getPos()));
					}
				}
			}
		}
		// Both collections are returned as built, and either may be empty.
		return new Pair<Collection<IRegion>>(topPositions, bottomPositions);
	}

	/**
	 * Read only inside getAllPositions. Returns null until a matching external variable has been
	 * seen since the last reset.
	 */
	private PExternalVariable getMatchingExternalVariable() {
		return this._matchingExternalVariable;
	}

	private PStructElementDeclaration getMatchingStructElement() {
		return this._matchingStructElement;
	}
}
