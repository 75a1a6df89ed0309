/*
 * Clears the referencedExec link on model objects whose aspectID is 3, 9, 12 or 13, and can put
 * the link back on the shadow copies. migrateForward scans every target resource with
 * findAllDeviceExecs, unsets the link on each match, marks the resource as affected and stores the
 * object and its old target in _refexecReplacements. migrateBackwards maps each stored pair to its
 * shadow copies and sets the link there, so migrateForward must have run first on the same
 * instance. persistChanges compares each affected source resource with its shadow and then saves
 * the source.
 */
package com.dravera.pas.platform.migration.r13.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.r11.refexec.RefExecMigrationCompartor;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class MigrationFix_ClearReferenceExec extends ASimpleMigration {

    /**
     * Keys are target-side objects and values are their former referencedExec targets. The map is
     * created afresh on each forward pass.
     */
    Map<EObject, EObject> _refexecReplacements;

    @SuppressWarnings("unchecked")
    @Override
    public void migrateForward(MigrationContext context) {

        _refexecReplacements = new HashMap<>();

        for (Resource toResource : context.getAllToResources()) {

            Map<EObject, EObject> toPairs = findAllDeviceExecs(toResource);

            for (Entry<EObject, EObject> toPair : toPairs.entrySet()) {
                EObject toEObject = toPair.getKey();

                toEObject.eUnset(toEObject.eClass().getEStructuralFeature("referencedExec"));
                getAffectedResources().add(toEObject.eResource());
                _refexecReplacements.put(toPair.getKey(), toPair.getValue());
            }
        }

    }

    private static Map<EObject, EObject> findAllDeviceExecs(Resource r) throws MigrationException {

        Map<EObject, EObject> resultMap = new HashMap<EObject, EObject>();
        // Walks every object contained in the resource without resolving proxies.
        TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(r, false);
        while (iterator.hasNext()) {
            EObject obj = iterator.next();

            // The feature is looked up by name across the class and all its supertypes, so any
            // class with a feature called referencedExec qualifies.
            for (EStructuralFeature esf : obj.eClass().getEAllStructuralFeatures()) {
                if ("referencedExec".equals(esf.getName())) { //$NON-NLS-$1$
                    if (MigrationUtils.getFeature(obj, "aspectID") != null) { //$NON-NLS-$1$
                        // The value is turned into text and parsed: an aspectID of 9 gives "9" and
                        // then 9. Text that is not a whole number throws NumberFormatException.
                        Integer domain = Integer.valueOf(MigrationUtils.getFeature(obj, "aspectID") + ""); //$NON-NLS-$1$

                        if (domain.compareTo(Integer.valueOf(3)) == 0 || domain.compareTo(Integer.valueOf(9)) == 0
                              || domain.compareTo(Integer.valueOf(12)) == 0
                              || domain.compareTo(Integer.valueOf(13)) == 0) {
                            EObject refexec = (EObject) MigrationUtils.getFeature(obj, "referencedExec");

                            // Objects whose link is already null are skipped, so only existing
                            // links are cleared and recorded.
                            if (refexec != null) {
                                resultMap.put(obj, refexec);
                            }
                        }
                    }
                }
            }
        }
        return resultMap;
    }

    @Override
    public void migrateBackwards(MigrationContext context) {

        for (Entry<EObject, EObject> replace : _refexecReplacements.entrySet()) {
            EObject shadowKeyObj = context.getShadowCopier().getCopiedObject(replace.getKey());
            EObject shadowValueObj = context.getShadowCopier().getCopiedObject(replace.getValue());

            if (shadowValueObj != null) {
                MigrationUtils.setFeature(shadowKeyObj, "referencedExec", shadowValueObj); //$NON-NLS-$1$
            } else {
                // When the referenced object has no shadow counterpart, the link is set to null.
                MigrationUtils.setFeature(shadowKeyObj, "referencedExec", null); //$NON-NLS-$1$
            }
        }
    }

    @Override
    public void persistChanges(MigrationContext context) throws IOException {

        for (Resource r13Resource : getAffectedResources()) {
            URI uri = r13Resource.getURI();

            // Resources are matched by URI, and either lookup gives null when no resource in the
            // list has that URI.
            Resource fromResource = findResourceWithSameURI(uri, context.getAllFromResources());
            Resource shadowResource = findResourceWithSameURI(uri, context.getAllFromShadow());

            context.checkComparison(new RefExecMigrationCompartor(fromResource, shadowResource));
            context.saveResource(fromResource, false);
        }
    }

    private Resource findResourceWithSameURI(URI uri, List<Resource> list) {

        for (Resource resource : list) {
            if (resource.getURI().equals(uri)) {
                return resource;
            }
        }

        return null;
    }

}
