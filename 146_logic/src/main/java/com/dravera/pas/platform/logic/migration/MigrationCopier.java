package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The default implementation of {@link IMigrationCopier}.
 * 
 */
public class MigrationCopier implements IMigrationCopier {

    /**
     * The destination packages used for searches.
     */
    private Collection<EPackage> _destinationPackages;

    private static final long serialVersionUID = 1L;

    /**
     * The tracked features belonging to objects in the old model. Store for each
     * tracked feature a list of EObjects holding that feature.
     */
    private final Map<EStructuralFeature, List<EObject>> _trackedFeatures;

    /**
     * The map of known EClasses source to EClass targets.
     */
    private final Map<EClass, EClass> _cachedClassMap;

    /**
     * A flag indicating if proxies should be resolved or not. If true, proxies
     * are encountered. If false, proxies are not resolved. By default, proxies
     * are resolved.
     */
    private boolean _resolveProxies = true;

    /**
     * A special handler for proxies.
     */
    private IProxyHandler _proxyHandler;

    /**
     * Track partial copies.
     */
    private final Map<EObject, EObject> _copyMap = new HashMap<>();

    /**
     * Create a new migration copier.
     */
    public MigrationCopier() {
        super();

        _trackedFeatures = new HashMap<EStructuralFeature, List<EObject>>();
        _cachedClassMap = new HashMap<EClass, EClass>();
    }

    /**
     * This copies all elements of the {@link Collection} and returns a new
     * {@link Collection} with copies in the same iteration order.
     * 
     * @param <T> the type of the elements in the collection.
     * @param eObjects a {@link Collection} of {@link EObject}s.
     * @return a {@link Collection} of {@link EObject} copies.
     */
    private <T> Collection<T> copyAll(Collection<? extends T> eObjects) {
        Collection<T> result = new ArrayList<T>(eObjects.size());

        for (Object object : eObjects) {
            T t = (T) copyInternal((EObject) object);

            if (object != null && t == null) {
                // the object has no equivalent in the destination model, skip it
                continue;
            }

            result.add(t);
        }

        return result;
    }

    /**
     * Create a copy of the provided {@link EObject} but does not copy its contents.
     * @param eObject the eobject
     * @return a copy
     */
    protected EObject createCopy(EObject eObject) {
        EObject copyObject = null;
        // Returns null when no destination class matches; the caller then stores null as the copy
        // in _copyMap.
        EClass targetClass = getTarget(eObject.eClass());
        if (targetClass != null) {
            // EcoreUtil.create instantiates through the target class's own package factory, so the
            // copy belongs to the destination model.
            copyObject = EcoreUtil.create(targetClass);
        }
        return copyObject;
    }

    /**
     * Register a potential eClassTarget for copying. If an eClass or one of its subclasses is a known refernce type
     * (especially if it is lowest child of the hierarchy tree), then it is very likely that an eClass with the same
     * name and containing package could copy over. However, it is possible that it could become a sibling class of the
     * current ones from the source, using this information may cause a falsey reported broken link.
     * 
     * @param sourceClass The source class. If null or if we've already tested this eClass, then this method
     *            returns.
     * @param targetClass The potential target class. If null, then returns.
     */
    public void registerPotentialEClassTarget(EClass sourceClass, EClass targetClass) {
        // The first registered target for a source class wins; later registrations for the same
        // source class are ignored.
        if (isTargetClassMatch(sourceClass, targetClass) && !_cachedClassMap.containsKey(sourceClass)) {
            _cachedClassMap.put(sourceClass, targetClass);
        }
    }

    /**
     * Checks if the target {@link EClass} is a match for source {@link EClass}.
     * 
     * @param sourceClass The source class. If null, then returns false;
     * @param targetClass The potential target class. If null, then returns false;
     * @return true if the target is a match
     */
    protected boolean isTargetClassMatch(EClass sourceClass, EClass targetClass) {
        // A match needs equal namespace URIs and equal class names. For example, a source class
        // "Device" matches a destination "Device" only when both packages share the same nsURI.
        // Proxy targets never match.
        if (sourceClass != null && targetClass != null && !targetClass.eIsProxy()) {

            EPackage sourcePackage = sourceClass.getEPackage();
            EPackage targetPackage = targetClass.getEPackage();

            if (sourcePackage.getNsURI().equals(targetPackage.getNsURI())) {
                if (sourceClass.getName().equals(targetClass.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public EClass getTarget(EClass eClass) {
        // The cache holds only targets that passed isTargetClassMatch, so a hit needs no further
        // check.
        EClass targetClass = _cachedClassMap.get(eClass);

        // Destination packages are searched in collection order, and the first package holding a
        // matching class wins.
        if (targetClass == null) {
            // try to find a target class that matches the source class.
            for (EPackage epackage : _destinationPackages) {
                // if a classifier already exists with the given name.
                EClassifier eClassifier = epackage.getEClassifier(eClass.getName());
                if (eClassifier != null) {
                    // the classifier with that name is not necessarily an EClass
                    if (eClassifier instanceof EClass) {
                        targetClass = (EClass) eClassifier;

                        if (isTargetClassMatch(eClass, targetClass)) {
                            // found a match, register it and then return it.
                            registerPotentialEClassTarget(eClass, targetClass);
                            return targetClass;
                        }
                    }
                }
            }

            // no matching class found, return the last candidate by name (or null if there was none)
            return targetClass;
        } else {
            return targetClass;
        }
    }

    /**
     * Convenience method to copy a containment reference.
     * 
     * @param eReference the reference in the source object
     * @param eObject the source object
     * @param targetEStructuralFeature the reference in the target object, this could be null in query situations. If this
     * value is null, there is no need to check'{@link #isTargetClassMatch(EClass, EClass)}' or '{@link #getTarget(EClass)}'
     * @param copyEObject the target object. If this value is null, there is no need to check '{@link #isTargetClassMatch(EClass, EClass)}' 
     * or '{@link #getTarget(EClass)}'
     */
    protected void copyContainment(EReference eReference, EObject eObject, EReference targetEStructuralFeature,
            EObject copyEObject) {
        // the children are still copied, but only set on the target if it can take them.
        boolean isIgnored = targetEStructuralFeature == null || copyEObject == null
                || !targetEStructuralFeature.isChangeable();

        // An unset source feature leaves the target untouched, so the target keeps its own
        // default.
        if (eObject.eIsSet(eReference)) {
            if (eReference.isMany()) {

                // Children are copied even when the target cannot take them, so they still get
                // entries in _copyMap and can be reached by copyReferences.
                List<EObject> source = (List<EObject>) eObject.eGet(eReference);

                List<EObject> target = null;
                if (!isIgnored) {
                    target = (List<EObject>) copyEObject.eGet(
                            targetEStructuralFeature);
                }

                if (source.isEmpty()) {
                    if (!isIgnored) {
                        // A set but empty source list clears the target list rather than leaving
                        // earlier content.
                        target.clear();
                    }
                } else {
                    Collection<EObject> copies = copyAll(source);
                    if (!isIgnored) {
                        // addAllUnique skips the uniqueness check. A containment list holds each
                        // child once, and each source object maps to exactly one copy in _copyMap.
                        if (target instanceof BasicEList<?>) {
                            ((BasicEList<EObject>) target).addAllUnique(copies);
                        } else {
                            target.addAll(copies);
                        }
                    }
                }
            } else {

                EObject childEObject = (EObject) eObject.eGet(eReference);
                EObject copyChildEObject = copyInternal(childEObject);

                // if a containment reference is incorrectly dropped for any reason, don't overwrite it if it wasn't
                // transferred.
                if (!isIgnored) {
                    // A child with no destination equivalent leaves the current target value in
                    // place. A null source child still writes null.
                    if (childEObject != null && copyChildEObject == null) {
                        // the child has no corresponding item in the destination model.
                    } else {
                        copyEObject.eSet(targetEStructuralFeature, copyChildEObject);
                    }
                }
            }
        }
    }

    /**
     * Convenience method to copy an attribute.
     * 
     * @param eAttribute the attribute in the source object
     * @param eObject the source object
     * @param targetAttribute the attribute in the target object, this could be null in query situations. If this EAttribute is null, there
     * is no need to check '{@link #isTargetClassMatch(EClass, EClass)}' or '{@link #getTarget(EClass)}'
     * @param targetEObject the target object, this could be null in query situations. If this value is null, there is no need to check '{@link #isTargetClassMatch(EClass, EClass)}'
     *  or '{@link #getTarget(EClass)}'
     */
    protected void copyAttribute(EAttribute eAttribute, EObject eObject, EAttribute targetAttribute, EObject targetEObject) {
        // check if there is a class match, otherwise don't create.
        if (targetAttribute == null || targetEObject == null || !targetAttribute.isChangeable()) {
            // Nothing is written without a target feature, a target object, or a changeable target
            // feature.
            return;
        } else {

            if (eObject.eIsSet(eAttribute)) {
                if (FeatureMapUtil.isFeatureMap(eAttribute)) {
                    // Feature maps abort the migration, and the message is not meant for the user.
                    throw new MigrationException("FeatureMaps not supported by migration copier: " + eAttribute, false);
                }
                if (eAttribute.isMany()) {
                    List<?> source = (List<?>) eObject.eGet(eAttribute);
                    List<Object> target = (List<Object>) targetEObject.eGet(targetAttribute);

                    if (source.isEmpty()) {
                        target.clear();
                    } else {
                        for (Object object : source) {
                            // Elements are transformed one by one, so enumeration values are
                            // mapped through their literals.
                            Object transformedObject = transformValue(object, eAttribute, targetAttribute);

                            // for whatever reason, the type of object in the source, doesn't match object in the destination
                            // skip that guy
                            try {
                                // An element the target list rejects is logged and dropped. The
                                // remaining elements are still copied.
                                target.add(transformedObject);
                            } catch (ArrayStoreException e) {
                                ExceptionLogger.handledException("harmless migration expceiton", e);
                            }
                        }
                    }
                } else {
                    Object transformedObject = transformValue(eObject.eGet(eAttribute), eAttribute, targetAttribute);

                    // for whatever reason, the type of object in the source, doesn't match object in the destination
                    // skip that guy. Copy cat above's behavior
                    try {
                        // A value of the wrong type makes the target unset, so it falls back to
                        // its own default.
                        targetEObject.eSet(targetAttribute, transformedObject);
                    } catch (ClassCastException e) {
                        ExceptionLogger.handledException("harmless migration expceiton", e);
                        // to be safe, unset the value
                        targetEObject.eUnset(targetAttribute);
                    }
                }

            } else {
                // An unset single-valued source attribute reports its default. That default is
                // written only when the two defaults differ. For example, with source default "10"
                // and target default "5", the copy is set to 10 instead of silently reading 5.
                if (!eAttribute.isMany() && !targetAttribute.isMany()) {

                    if (areDefaultLiteralsEqual(eAttribute, targetAttribute)) {
                        return;
                    }

                    // the defaults differ, so the source's default value is copied explicitly
                    Object originalAttributeValue = eObject.eGet(eAttribute);

                    // A null source default writes nothing, so the target keeps its own default.
                    if (originalAttributeValue != null) {
                        Object transformedObject = transformValue(originalAttributeValue, eAttribute, targetAttribute);
                        try {
                            targetEObject.eSet(targetAttribute, transformedObject);
                        } catch (ClassCastException e) {
                            ExceptionLogger.handledException("harmless migration expceiton", e);
                            // to be safe, unset the value
                            targetEObject.eUnset(targetAttribute);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if the two features have the same default literals.
     * @param eStructuralFeature the first feature.
     * @param targetStructuralFeature the second feature.
     * @return true if the structural features are the same.
     */
    public static boolean areDefaultLiteralsEqual(EAttribute eStructuralFeature, EAttribute targetStructuralFeature) {
        // Literals are compared as strings: null equals only null, and "1" differs from "1.0".
        String defaultLiteralSource = eStructuralFeature.getDefaultValueLiteral();
        String defaultLiteralTarget = targetStructuralFeature.getDefaultValueLiteral();

        // are they both null, then the default literals are allowed to be equal.
        boolean defaultsEqual = false;
        if (defaultLiteralSource == null) {
            defaultsEqual = defaultLiteralTarget == null;
        } else {
            defaultsEqual = defaultLiteralSource.equals(defaultLiteralTarget);
        }

        return defaultsEqual;
    }

    /**
     * This method copies all linkage between objects of the map.
     */
    public void copyReferences() throws MigrationException {
        // Must run after copy has filled _copyMap. References to objects that were never copied
        // are dropped.
        for (Map.Entry<EObject, EObject> entry : _copyMap.entrySet()) {
            EObject eObject = entry.getKey();
            EObject copyEObject = entry.getValue();

            EClass eClass = eObject.eClass();
            // Features come from the source class, and each target feature is looked up by name.
            int size = eClass.getFeatureCount();

            for (int j = 0; j < size; ++j) {
                EStructuralFeature eStructuralFeature = eClass.getEStructuralFeature(j);

                // For each structure feature, if the feature isn't the container or a derived class
                // then just copy the class.
                if (eStructuralFeature.isChangeable() && !eStructuralFeature.isDerived()) {
                    if (eStructuralFeature instanceof EReference) {
                        EReference eReference = (EReference) eStructuralFeature;
                        EReference targetEReference = (EReference) getTarget(eReference, eClass);

                        // only non containment references with a target feature are copied here.
                        if (!eReference.isContainment() && !eReference.isContainer() && targetEReference != null) {
                            copyReference(eReference, eObject, targetEReference, copyEObject);
                        }
                    } else if (FeatureMapUtil.isFeatureMap(eStructuralFeature)) {
                        throw new MigrationException("FeatureMaps not supported by migration copier: "
                                + eStructuralFeature, false);
                    }
                }
            }
        }
    }

    /**
     * Convenience method to copy a reference.
     * 
     * @param eReference the reference in the source object
     * @param eObject the source object
     * @param targetEReference the reference in the target object, if null there is no need to check on '{@link #getTarget(EClass)} or '{@link #isTargetClassMatch(EClass, EClass)}'
     * @param copyEObject the target object, if null there is no need to check on '{@link #getTarget(EClass)} or '{@link #isTargetClassMatch(EClass, EClass)}'
     */
    protected void copyReference(EReference eReference, EObject eObject, EReference targetEReference,
            EObject copyEObject) {
        // check if there is a class match, otherwise don't create.
        if (targetEReference == null || copyEObject == null || !targetEReference.isChangeable()) {
            return;
        } else {

            if (eObject.eIsSet(eReference)) {
                if (eReference.isMany()) {
                    InternalEList<EObject> source = (InternalEList<EObject>) eObject.eGet(eReference);

                    InternalEList<EObject> target = (InternalEList<EObject>) copyEObject.eGet(targetEReference);

                    // A set but empty source list clears the target list.
                    if (source.isEmpty()) {
                        target.clear();
                    } else {
                        // With an opposite reference, linking an earlier object may already have
                        // inserted this copy through the inverse. It is then moved into place
                        // instead of being added twice.
                        boolean isBidirectional = eReference.getEOpposite() != null;

                        // index counts only copied entries, so the source order is kept without
                        // gaps. For example, source [a, b, c] with b not copied gives target [a',
                        // c'] at positions 0 and 1.
                        int index = 0;
                        // basicIterator yields proxies unresolved. They are then looked up in
                        // _copyMap as the proxy objects themselves, which copyInternal registers.
                        Iterator<EObject> iterator = _resolveProxies ? source.iterator() : source.basicIterator();
                        while (iterator.hasNext()) {
                            EObject referencedEObject = iterator.next();
                            
                            EObject copyReferencedEObject = _copyMap.get(referencedEObject);

                            if (copyReferencedEObject != null) {
                                if (isBidirectional) {
                                    int position = target.indexOf(copyReferencedEObject);
                                    if (position == -1) {
                                        target.addUnique(index, copyReferencedEObject);
                                    } else if (index != position) {
                                        target.move(index, copyReferencedEObject);
                                    }
                                } else {
                                    target.addUnique(index, copyReferencedEObject);
                                }

                                index++;
                            }
                        }
                    }
                } else {
                    Object referencedEObject = eObject.eGet(eReference, _resolveProxies);

                    if (referencedEObject == null) {
                        // A null source reference clears the target explicitly.
                        copyEObject.eSet(targetEReference, null);
                    } else {
                        Object copyReferencedEObject = _copyMap.get(referencedEObject);

                        // references to objects that were not copied are left unset
                        if (copyReferencedEObject != null) {
                            copyEObject.eSet(targetEReference, copyReferencedEObject);
                        }
                    }
                }
            }
        }
    }

    /**
     * A queue of non contained objects.
     */
    private Queue<EObject> nonContainedQueue = new LinkedList<EObject>();

    
    /**
     * Copying one object also copies its container chain, its resource's roots and everything
     * reachable by non-containment references. Links between the copies are set only by
     * copyReferences.
     */
    public EObject copy(EObject eObject) throws MigrationException {
        EObject copy = copyInternal(eObject);
        
        // Copying a queued object can queue more, so the loop runs until nothing is left.
        while (!nonContainedQueue.isEmpty()) {
            EObject nextObjectToCopy = nonContainedQueue.poll();
            if(!_copyMap.containsKey(nextObjectToCopy)) {
                copyInternal(nextObjectToCopy);
            }
        }

        return copy;
    }

    /**
     * Internal copy method used for copying directly.
     * 
     * @param eObject the object to copy
     * @return its copies
     */
    protected EObject copyInternal(EObject eObject) throws MigrationException {
        // we need the packages
        if (_destinationPackages == null) {
            // Target class lookup needs the destination packages, so setDestinationPackages must
            // be called first.
            throw new MigrationException("The destination package set is null", false);
        }

        // cannot copy null.
        if (eObject == null) {
            return null;
        }
        
        EObject copyEObject = _copyMap.get(eObject);
        
        // shortcut. If this object has already been copied. If so, return the previous copy
        // so that we don't fall into cyclic copying.
        if(_copyMap.containsKey(eObject)) {
            return _copyMap.get(eObject);
        }


        // create a copy of the object in the new model
        copyEObject = createCopy(eObject);
        // The entry is stored before the container, siblings and children are visited, so
        // recursion that comes back to this object stops at the check above.
        _copyMap.put(eObject, copyEObject);


        // Proxies get no features copied. The handler receives the placeholder, which is null when
        // no destination class matched.
        if (eObject.eIsProxy()) {
            handleProxy(eObject, copyEObject);
            return copyEObject;
        }


        // we need to go and copy the container up the parent chain.
        if (eObject.eContainer() != null) {
            // The container's containment copy calls back into this object, hits the entry stored
            // above and attaches this copy to the container's copy.
            copyInternal(eObject.eContainer());
        }

        // we need to copy all the siblings if the model has an explicit root.
        if (eObject.eResource() != null) {
            // Every root of the same resource is copied, so a resource always migrates as a whole.
            List<EObject> siblings = eObject.eResource().getContents();
            for (EObject sibling : siblings) {
                copyInternal(sibling);
            }
        }

        // retrieve the eclass.
        EClass eClass = eObject.eClass();

        // iterate through all its eStructuralFeatures..
        int size = eClass.getFeatureCount();
        for (int i = 0; i < size; ++i) {
            EStructuralFeature eStructuralFeature = eClass.getEStructuralFeature(i);

            // For each structure feature, if the feature isn't the container or a derived class
            // then just copy the class.
            if (eStructuralFeature.isChangeable() && !eStructuralFeature.isDerived()) {

                // The target feature is looked up by name in the target class and is null when
                // that class or name is absent.
                EStructuralFeature targetEStructuralFeature = getTarget(eStructuralFeature, eClass);

                // Owners are recorded for every changeable, non-derived feature of each visited
                // object, whether set or not and even without a target feature.
                handleTracked(eStructuralFeature, eObject);

                if (eStructuralFeature instanceof EAttribute) {
                    copyAttribute((EAttribute) eStructuralFeature, eObject, (EAttribute) targetEStructuralFeature,
                            copyEObject);
                } else {
                    EReference eReference = (EReference) eStructuralFeature;

                    if (targetEStructuralFeature != null) {
                        // Mapping the reference types lets later lookups for referenced objects
                        // find the destination type directly.
                        registerPotentialEClassTarget(eReference.getEReferenceType(),
                                ((EReference) targetEStructuralFeature).getEReferenceType());
                    }

                    try {
                        // the corresponding target structural feature was maintained, it is possible to resolve all.
                        if (targetEStructuralFeature != null) {
                            // transfer the feature.
                            if (eReference.isContainment()) {
                                // when it is a containment, refine the containment feature to perform the
                                // copy.
                                registerPotentialEClassTarget(eReference.getEReferenceType(),
                                        ((EReference) targetEStructuralFeature).getEReferenceType());

                                copyContainment(eReference, eObject, (EReference) targetEStructuralFeature, copyEObject);
                            } else {
                                // non containment references are queued and copied later.
                                copyNonContainment(eReference, eObject);
                            }
                        }
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
        }

        return copyEObject;
    }
    

    /**
     * Convenience method to handle a potential proxy.
     * 
     * @param eObject the proxied object
     * @param copyEObject its placeholder
     * @throws MigrationException if the proxy cannot be handled.
     */
    private void handleProxy(EObject eObject , EObject copyEObject) throws MigrationException {
        // the proxy handling is delegated to the registered proxy handler.
        if (_proxyHandler != null) {
            _proxyHandler.handleProxy(eObject, copyEObject);
        } else {
            // Without a handler, any proxy aborts the migration.
            throw new MigrationException("There was broken link in the project and no proxy handler was defind."
                    + eObject, false);
        }
    }
    
    @Override
    public EStructuralFeature getTarget(EStructuralFeature structuralFeature, EClass eClass) {
        // Eclipse Assert throws on null whatever the JVM assertion settings.
        Assert.isNotNull(structuralFeature);
        Assert.isNotNull(eClass);
        
        // perform a lookup of the target class of the current eClass.
        EClass targetClass = getTarget(eClass);
        
        EStructuralFeature targetFeature = null;
        
        if(targetClass != null) {
            // if we have an existing target, look the feature up by name
            String featureName = structuralFeature.getName();
            
            // The lookup is by name only, so a renamed feature yields null and is skipped.
            targetFeature = targetClass.getEStructuralFeature(featureName);
        }

        return targetFeature;
    }


    /**
     * Convenience method to queue the objects of a non-containment reference for copying.
     * 
     * @param eReference the reference in the source object
     * @param eObject the source object
     */
    protected void copyNonContainment(EReference eReference, EObject eObject) {
        // no check on eclass or etc. required, it shouldn't matter for queueing.
        if (eObject.eIsSet(eReference)) {
            // Null entries are not queued.
            if (eReference.isMany()) {
                List<EObject> source = (List<EObject>) eObject.eGet(eReference);
                if (!source.isEmpty()) {
                    for(EObject object : source) {
                        if(object != null) {
                            nonContainedQueue.add(object);
                        }
                    }
                }
            } else {
                // When proxies are not resolved, a proxy is queued as is and later goes to
                // handleProxy. A null value may be queued; copyInternal returns null for it.
                EObject childEObject = (EObject) eObject.eGet(eReference, _resolveProxies);
                nonContainedQueue.add(childEObject);
            }
        }
    }

    public void setDestinationPackages(Collection<EPackage> packages) {
        _destinationPackages = packages;
    }

    @Override
    public EObject getCopiedObject(EObject eObject) {
        // Returns null both for objects never copied and for objects that had no destination
        // class.
        return _copyMap.get(eObject);
    }

    /**
     * Transform a value of the source structural feature to a corresponding value of the target
     * structural feature. Enumeration values are converted through their literal, all other values are
     * returned unchanged.
     * 
     * @param value the value to transform.
     * @param eAttribute the source
     * @param targetAttribute the target
     * @return a transformed value
     * @throws MigrationException if an enumeration literal does not exist in the destination package
     */
    protected Object transformValue(Object value, EAttribute eAttribute, EAttribute targetAttribute)
            throws MigrationException {

        // Enumeration values cross packages by literal, so "RED" in the source becomes the
        // destination's "RED" literal whatever its ordinal.
        if (eAttribute.getEType() instanceof EEnum) {
            // switch value to a string
            EFactory sourceFactory = eAttribute.getEAttributeType().getEPackage().getEFactoryInstance();
            String s = sourceFactory.convertToString(eAttribute.getEAttributeType(), value);

            // load the correct package
            EPackage targetPackage = targetAttribute.getEAttributeType().getEPackage();
            EFactory targetFactory = targetPackage.getEFactoryInstance();

            try {
                Object convertedValue = targetFactory.createFromString((EDataType) targetAttribute.getEType(), s);

                return convertedValue;
            } catch (IllegalArgumentException e) {
                // A literal missing from the destination enumeration is logged and rethrown, and
                // the migration stops.
                ExceptionLogger.handledException("", e);
                // the literal does not exist in the destination enumeration
                throw new MigrationException("Enumeration type: " + s + " doest exist in destination package: "
                        + targetPackage, e, false);
            }
        }

        // Values that are not enumerations pass through unchanged. A type mismatch surfaces in
        // copyAttribute's catch blocks.
        return value;
    }

    public Collection<EObject> getTrackedOwners(EStructuralFeature eFeature) {
        List<EObject> trackedFeatures = _trackedFeatures.get(eFeature);

        // null means the feature is not tracked. An empty list means it is tracked but no owner
        // was visited. The read-only view reflects owners added later.
        return trackedFeatures == null ? null : Collections.unmodifiableList(trackedFeatures);
    }

    public void track(EStructuralFeature eStructuralFeature) {
        // Java assert checks only with assertions enabled, so a null may still be stored as a key.
        assert (eStructuralFeature != null);

        // A feature must be tracked before copying for owners to be recorded. Tracking it again
        // keeps the owners already collected.
        if (!_trackedFeatures.containsKey(eStructuralFeature)) {
            _trackedFeatures.put(eStructuralFeature, new LinkedList<EObject>());
        }
    }

    /**
     * If we encounter an eFeature which is tracked, then add its original into the tracked features.
     * 
     * @param eFeature the tracked eFeature
     * @param original the eObject holding the feature.
     */
    protected void handleTracked(EStructuralFeature eFeature, EObject original) {
        if (_trackedFeatures.containsKey(eFeature)) {
            // Each source object is recorded at most once per feature, because copyInternal visits
            // each object once.
            _trackedFeatures.get(eFeature).add(original);
        }
    }

    public Map<EObject, EObject> getCopyMap() {
        // Read-only view: callers see later copies but cannot add or remove entries.
        return Collections.unmodifiableMap(_copyMap);
    }
    
    /**
     * Sets the proxy handler for this copier. This is used whenever a proxy is encountered. If no proxy handler is
     * set, then a broken link is declared.
     * @param proxyHandler the proxy handler for handling broken links into cds models.
     */
    public void setProxyHandler(IProxyHandler proxyHandler) {
        // A null handler makes every proxy raise a MigrationException.
        _proxyHandler = proxyHandler;
    }

    /**
     * Interface used to handle proxies encountered while copying.
     */
    public interface IProxyHandler {

        /**
         * Handles the proxy by copying the corresponding proxy into the destination model.
         * 
         * @param originalEObject the proxy
         * @param copyEObject the copy of the original
         * @throws MigrationException if migrating the proxy would not work whatsoever.
         */
        void handleProxy(EObject originalEObject, EObject copyEObject) throws MigrationException;

    }
    
    private boolean doesObjectContainID(String id, EObject eobj) {
        EStructuralFeature feature = eobj.eClass().getEStructuralFeature("id");
        if (feature != null) {
            Object o = eobj.eGet(feature);
            if (o instanceof String) {
                if (id.equals(o)) {
                    return true;
                }
            }
        }
        return false;
    }
}
