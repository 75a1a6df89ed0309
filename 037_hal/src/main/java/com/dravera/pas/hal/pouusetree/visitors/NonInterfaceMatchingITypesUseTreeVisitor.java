package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.types.TypeRefsByPredicateCollector;

import java.util.Collection;
import java.util.HashSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Utility class to find all elements which use references to struct or array
 * typed variables in the POU use tree.
 *
 */
public class NonInterfaceMatchingITypesUseTreeVisitor extends POUUsageTreeVisitor {

	/** To store the required types */
	private Collection<IType> types;
	private Collection<PElem> matchingElems;
	private TypeRefsByPredicateCollector typeRefCollector;

	/**
	 * Predicate selecting AST nodes of type ATypeReference
	 *
	 */
	private class IsNotInterfaceVariablePredicate implements Predicate<ATypeReference> {
		private VarContextGetter varContextGetter;

		public IsNotInterfaceVariablePredicate(final VarContextGetter varContextGetter) {
			this.varContextGetter = varContextGetter;
		}

		/**
		 * Tests if an AST node (of type ATypeReference) and containing
		 * variable (if exists) should be included in the collected data.
		 * AST nodes are included if their containing variable is not a interface variable.
		 */
		@Override
		public boolean test(final ATypeReference inode) {
			boolean result = false;

			// Only structure and array types are considered; other references never match.
			if (inode.getType() instanceof AStructureType
					|| inode.getType() instanceof AArrayType) {
				// find the higher level containing PVariable
				final PVariable parentVar = Utilities.reverseUpToContainingPVariable(inode);
				// References outside any variable are skipped.
				if (parentVar != null) {
					if (!this.varContextGetter.isInterfaceVariable(parentVar)) {
						final IAstController controller = parentVar
								.getAstControllerFor();
						// The library check needs an AstController; with any other controller the
						// reference is excluded.
						if (controller instanceof AstController) {
							result = !Utilities
									.isLibraryElement(inode.getType()
											.getNode(), controller);
						}
					}
				}
			}

			return result;
		}

	}

	/**
	 * Constructs the class.
	 * 
	 * @param types
	 *            The types to look for in the POU use tree
	 */
	public NonInterfaceMatchingITypesUseTreeVisitor(Collection<IType> types) {
		super();
		// Kept by reference and only read.
		this.types = types;
		typeRefCollector = new TypeRefsByPredicateCollector(new IsNotInterfaceVariablePredicate(new VarContextGetter()));
		matchingElems = new HashSet<PElem>();
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {
		Node node = useNode.getASTNode();
		if (node instanceof PElem) {
			// collect the ATypeReferences that this POU uses
			this.typeRefCollector.reset();
			node.apply(this.typeRefCollector);
			Collection<ATypeReference> atypeRefs = this.typeRefCollector
					.getTypeRefsOfInterest();

			// get the IType instances for the AST nodes collected above and
			// store them
			Collection<IType> types = atypeRefs.stream().map(x -> x.getType())
					.collect(Collectors.toSet());
			// The copy leaves the searched types unchanged. Example: searched {A, B}, used {B, C}
			// gives {B}, so this POU is recorded.
			Collection<IType> array = new HashSet<>(this.types);
			array.retainAll(types);
			if (!array.isEmpty()) {
				matchingElems.add((PElem) node);
			}
		}

		super.casePOUUsageNode(useNode);
	}

	/**
	 * @return the collected matching elements
	 */
	public Collection<PElem> getMatchingElems() {
		return this.matchingElems;
	}

	/**
	 * Reset the state of this class
	 */
	@Override
	public void reset() {
		super.reset();
		// Replaced, not cleared, so a result taken earlier keeps its contents.
		this.matchingElems = new HashSet<PElem>();
	}
}
