package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;

import java.util.Collection;
import java.util.HashSet;
import java.util.function.Predicate;

/**
 * Collects all type references of a tree that match a given predicate.
 */
public class TypeRefsByPredicateCollector extends DepthFirstAdapter {
    /**
     * A null predicate is accepted here and only fails at the first visited type reference.
     */
    private Predicate<ATypeReference> _refCollectionPredicate;
    private Collection<ATypeReference> _typeRefsOfInterest;

    /**
     * Constructor of class TypeRefsByPredicateCollector.
     *
     * @param pred the predicate selecting the references to collect
     */
    public TypeRefsByPredicateCollector(Predicate<ATypeReference> pred) {
        _refCollectionPredicate = pred;
        _typeRefsOfInterest = new HashSet<>();
    }

    /**
     * Resets the underlying collection storage.
     */
    public void reset() {
        // Replaces the set rather than clearing it, so a collection returned earlier keeps its old
        // contents.
        _typeRefsOfInterest = new HashSet<>();
    }

    /**
     * Method that returns the collected type references of interest.
     *
     * @return type references of interest
     */
    public Collection<ATypeReference> getTypeRefsOfInterest() {
        // Returns the live set, which later traversals keep adding to until reset is called.
        return _typeRefsOfInterest;
    }

    @Override
    public void caseATypeReference(ATypeReference inATypeReference) {
        if (_refCollectionPredicate.test(inATypeReference)) {
            _typeRefsOfInterest.add(inATypeReference);
        }

        // The node is tested before descending, so type references nested inside it are checked
        // too.
        super.caseATypeReference(inATypeReference);
    }
}
