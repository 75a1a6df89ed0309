/*
 * Performs a deep structural check that a target EMF object graph is a faithful, separate copy of
 * an original graph. getResult starts the recursive performCompare, which pairs each original with
 * its target in _copyMap and requires identical EClasses. For each compared feature set on either
 * side, it delegates to compareAttribute or compareReference, and references recurse back into
 * performCompare. The first mismatch stops the walk and leaves its kind and message in
 * _failureType and _failureReason. _copyMap keeps its pairings across calls, so a second getResult
 * finds the root already paired and returns true without walking again.
 */
package com.dravera.pas.platform.logic.migration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MigrationComparer {

    private final EObject _originalObject;
    private final EObject _targetObject;
    /**
     * Maps each original visited so far to the target it was paired with. It ends recursion on
     * cycles and shared references and detects an original reached with two different targets.
     */
    private final Map<EObject, EObject> _copyMap;
    /**
     * Null until a failure occurs; only the failure that stopped the walk is recorded.
     */
    private String _failureReason;
    private FAILURE_TYPE _failureType;

    public enum FAILURE_TYPE {
        JAVA_OBJECT_REFERENCES_EQUAL,
        ECLASSES_ARE_DIFFERENT,
        IS_SET_MISMATCH,
        LIST_SIZE_MISMATCH,
        ATTRIBUTE_NOT_EQUAL,
        ATTRIBUTE_NOT_EQUAL_IN_LIST,
        ORIGINAL_PAIRED_WITH_DIFFERENT_TARGETS,
    }


    public MigrationComparer(EObject originalObject, EObject targetObject) {
        _originalObject = originalObject;
        _targetObject = targetObject;
        _copyMap = new HashMap<>();
        _failureReason = null;
        _failureType = null;
    }

    /**
     * The failure fields are not reset here, so they describe the most recent failure seen by this
     * instance.
     */
    public boolean getResult() {
        boolean result = performCompare(_originalObject, _targetObject);
        return result;
    }

    public FAILURE_TYPE getFailureType() {
        return _failureType;
    }

    public String getFailureReason() {
        return _failureReason;
    }

    private boolean performCompare(EObject originalObject, EObject targetObject) {


        // Check java object references
        if (originalObject == targetObject) {
            _failureReason = "The two java objects are equal, this should not be the case";
            _failureType = FAILURE_TYPE.JAVA_OBJECT_REFERENCES_EQUAL;
            return false;
        }

        // Check for loop
        if (_copyMap.containsKey(originalObject)) {
            if (_copyMap.get(originalObject) == targetObject) {
                // Ok continue, nothing to do here.
                return true;
            } else {
                // This is potentially bad we have a loop or a doubly referenced instance.
                _failureReason = "The object " + originalObject + " is paired with " + _copyMap.get(originalObject) + " and with " + targetObject;
                _failureType = FAILURE_TYPE.ORIGINAL_PAIRED_WITH_DIFFERENT_TARGETS;
                return false;
            }
        }
        // The pair is registered before the features are walked, so a reference cycling back to
        // this object stops at the check above instead of recursing forever.
        _copyMap.put(originalObject, targetObject);

        // EClasses are compared by identity, so the target must be an instance of exactly the same
        // class, not a subclass.
        if (originalObject.eClass() != targetObject.eClass()) {
            _failureReason = "The classes are not the same: " + originalObject + " Vs " + targetObject;
            _failureType = FAILURE_TYPE.ECLASSES_ARE_DIFFERENT;
            return false;
        }
        EClass eClass = originalObject.eClass();

        // Iterate over the source features
        int size = eClass.getFeatureCount();
        for (int i = 0; i < size; i++) {
            EStructuralFeature eStructuralFeature = eClass.getEStructuralFeature(i);
            if (shouldCompare(originalObject, eStructuralFeature)) {
                boolean originalIsSet = originalObject.eIsSet(eStructuralFeature);
                boolean targetIsSet = targetObject.eIsSet(eStructuralFeature);

                // A feature unset on both sides is skipped. When only one side is set, the compare
                // methods report IS_SET_MISMATCH through assertIsSet.
                if (originalIsSet || targetIsSet) {
                    if (eStructuralFeature instanceof EAttribute) {
                        boolean result = compareAttribute((EAttribute) eStructuralFeature, originalObject, targetObject);
                        if (!result) {
                            return false;
                        }
                    } else if (eStructuralFeature instanceof EReference) {
                        boolean result = compareReference((EReference) eStructuralFeature, originalObject, targetObject);
                        if (!result) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }


    /**
     * Whether the feature of the original object takes part in the comparison: every changeable,
     * not derived feature. Subclasses leave out further features and end with this check.
     */
    protected boolean shouldCompare(EObject originalObject, EStructuralFeature eStructuralFeature) {
        return eStructuralFeature.isChangeable() && !eStructuralFeature.isDerived();
    }

    /**
     * Fails with IS_SET_MISMATCH when exactly one side has the feature set. The message names the
     * class that has it set first and the class that lacks it second.
     */
    private boolean assertIsSet(EStructuralFeature eStructuralFeature, EObject originalObject, EObject targetObject) {
        boolean originalIsSet = originalObject.eIsSet(eStructuralFeature);
        boolean targetIsSet = targetObject.eIsSet(eStructuralFeature);
        if (originalIsSet != targetIsSet) {
            _failureType = FAILURE_TYPE.IS_SET_MISMATCH;
            _failureReason = "Structural Feature: " + eStructuralFeature.getName() + " is" + " set in " + (originalIsSet ? originalObject.eClass().getName() : targetObject.eClass().getName()) + " and not in " + (!originalIsSet ? originalObject.eClass().getName() : targetObject
                    .eClass()
                    .getName());
            return false;
        }
        return true;
    }

    /**
     * Handles containment and cross references alike by recursing into the referenced objects.
     * Many-valued references are paired element by element in list order.
     */
    private boolean compareReference(EReference eSructuralFeature, EObject originalObject, EObject targetObject) {

        if (!assertIsSet(eSructuralFeature, originalObject, targetObject)) {
            return false;
        }

        if (eSructuralFeature.isMany()) {
            List<EObject> originalList = (List<EObject>) originalObject.eGet(eSructuralFeature);
            List<EObject> targetList = (List<EObject>) targetObject.eGet(eSructuralFeature);

            // With equal sizes both iterators end together. Order matters: [a, b] against [b', a']
            // pairs a with b' and fails on the first difference.
            if (originalList.size() != targetList.size()) {
                _failureType = FAILURE_TYPE.LIST_SIZE_MISMATCH;
                _failureReason = "List size mismatch: " + originalList + " is not the same size as " + targetList + " in object " + originalObject;
                return false;
            } else {
                Iterator<EObject> originalIterator = originalList.iterator();
                Iterator<EObject> targetIterator = targetList.iterator();
                while (originalIterator.hasNext() && targetIterator.hasNext()) {
                    EObject originalObj = originalIterator.next();
                    EObject targetObj = targetIterator.next();
                    boolean result = performCompare(originalObj, targetObj);
                    if (!result) {
                        // _failureReason already set.
                        return false;
                    }
                }
            }
        } else {
            return performCompare((EObject) originalObject.eGet(eSructuralFeature), (EObject) targetObject.eGet(eSructuralFeature));
        }
        return true;
    }

    /**
     * Protected so that subclasses can change how attribute values are judged equal. Identical
     * values pass first, then set-state, then list or single equality.
     */
    protected boolean compareAttribute(EAttribute eAttribute, EObject originalObject, EObject targetObject) {
        boolean result;
        Object originalAttribute = originalObject.eGet(eAttribute);
        Object targetAttribute = targetObject.eGet(eAttribute);
        // Identical references, including both sides null, pass before the set-state check. An
        // attribute set on one side can therefore still pass if it holds the same instance as the
        // other side's value.
        if (originalAttribute == targetAttribute) {
            return true;
        }
        if (!assertIsSet(eAttribute, originalObject, targetObject)) {
            // Failure
            // _failureType and _failureReason are already set.
            return false;
        }

        if (eAttribute.isMany()) {
            List<?> originalList = (List<?>) originalAttribute;
            List<?> targetList = (List<?>) targetAttribute;

            if (originalList.size() != targetList.size()) {
                _failureType = FAILURE_TYPE.LIST_SIZE_MISMATCH;
                _failureReason = "List size mismatch: " + originalList + " is not the same size as " + targetList + " in object " + originalObject;
                return false;
            } else {
                Iterator<?> originalIterator = originalList.iterator();
                Iterator<?> targetIterator = targetList.iterator();
                while (originalIterator.hasNext() && targetIterator.hasNext()) {
                    Object originalObj = originalIterator.next();
                    Object targetObj = targetIterator.next();
                    // Elements are compared with equals in list order; for example [1, 2] against
                    // [1, 3] fails on 2 versus 3 with ATTRIBUTE_NOT_EQUAL_IN_LIST.
                    if (!originalObj.equals(targetObj)) {
                        _failureType = FAILURE_TYPE.ATTRIBUTE_NOT_EQUAL_IN_LIST;
                        _failureReason = "Attribute: " + originalObj + " is not equals " + targetObj + " in list " + originalList;
                        return false;
                    }
                }
            }

        } else {
            // Both-null has already returned true above, so a null original here means the target
            // is non-null and the check fails. Likewise "a" versus "b" fails with
            // ATTRIBUTE_NOT_EQUAL.
            result = originalAttribute != null && originalAttribute.equals(targetAttribute);
            if (!result) {
                _failureType = FAILURE_TYPE.ATTRIBUTE_NOT_EQUAL;
                _failureReason = "Attribute: " + originalAttribute + " is not equals " + targetAttribute + " in object " + originalObject;
            }
            return result;
        }
        return true;
    }
}
