package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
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
 * Class to collect all the types(RefereceTypes) of interest on the POU use
 * tree.
 *
 */
public class LocatedITypeUsagesUseTreeCollector extends POUUsageTreeVisitor {

	/** To store the required types */
	private Collection<IType> locatedTypes;

	/**
	 * Collector for AST nodes of type ATypeReference
	 *
	 */
	private TypeRefsByPredicateCollector typeRefCollector = new TypeRefsByPredicateCollector(new IsLocatedVariablePredicate(new VarContextGetter()));

	private class IsLocatedVariablePredicate implements Predicate<ATypeReference> {
		private VarContextGetter varContextGetter;

		public IsLocatedVariablePredicate(final VarContextGetter varContextGetter) {
			this.varContextGetter = varContextGetter;
		}

		/**
		 * Tests if an AST node (of type ATypeReference) and containing
		 * variable (if exists) should be included in the collected data. AST nodes are included if
		 * their containing variable is a located variable.
		 */
		@Override
		public boolean test(final ATypeReference inode) {
			boolean result = false;

			//find the higher level containing PVariable
			final PVariable parentVar = Utilities.reverseUpToContainingPVariable(inode);
			// instanceof also rejects null, so type references outside any variable are excluded.
			if ((parentVar instanceof PVariable)
					&& this.varContextGetter.isLocatedVariable(parentVar)) {
				result = true;
			}

			return result;
		}

	}

	public LocatedITypeUsagesUseTreeCollector() {
		super();
		this.locatedTypes = new HashSet<IType>();
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {
	   Node node = useNode.getASTNode();
	   // Only PElem nodes are scanned; the subtree is visited afterwards by super.
	   if (node instanceof PElem) {
	      //collect the ATypeReferences that this POU uses
	      this.typeRefCollector.reset();
	      node.apply(this.typeRefCollector);
	      Collection<ATypeReference> atypeRefs = this.typeRefCollector.getTypeRefsOfInterest();

	      //get the IType instances for the AST nodes collected above and store them
	      Collection<IType> types = atypeRefs.stream()
	         .map(x -> x.getType())
	         .collect(Collectors.toSet());
	      // Accumulates over all visited POUs until reset.
	      this.locatedTypes.addAll(types);
	   }

	   super.casePOUUsageNode(useNode);
	}

	/**
	 * @return the collected located types
	 */
	public Collection<IType> getLocatedTypeUsages() {
		// Returns the live set, not a copy.
		return this.locatedTypes;
	}

	/**
	 * Reset the state of this class
	 */
	@Override
	public void reset() {
		super.reset();
		// The set is replaced, not cleared, so a result taken earlier keeps its contents.
		this.locatedTypes = new HashSet<IType>();
	}
}
