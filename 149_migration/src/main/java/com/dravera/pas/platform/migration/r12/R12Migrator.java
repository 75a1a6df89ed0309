package com.dravera.pas.platform.migration.r12;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.r12.device.MigrationFix_QC28558;
import com.dravera.pas.platform.migration.r12.device.MigrationFix_QC28770;
import com.dravera.pas.platform.migration.r12.device.MigrationFix_QC28841;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Migrates a PAS-R12 project to PAS-R13.
 */
public class R12Migrator
{

    /**
     * This method does the migration from r12 to r13.
     *
     * @param context - the migration context to use.
     */
    public void migrate(final MigrationContext context) throws Exception {
        // The context is initiated before any resource is read or changed.
        context.initiateMigration();

        Set<Resource> affectedResources = new HashSet<>();

        // 1> Update multi-paged Graduated-editor feature to true and record old values in list

        // Stores the old and new values of each attribute for a given object
        List<SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>>> updatedList = updateMultiGraduatedEditorAttribute(context);

        // 2> Run Device migrations
        ASimpleMigration[] deviceMigrators = new ASimpleMigration[] {
            new MigrationFix_QC28841(),
            new MigrationFix_QC28770(),
            new MigrationFix_QC28558() };

        // The forward steps run in array order and all finish before the shadow is built. The
        // shadow therefore reflects every forward change.
        for (int i = 0; i < deviceMigrators.length; i++) {
            deviceMigrators[i].migrateForward(context);
        }

        context.buildShadow();

        // 3> Collect the resources of the changed objects and check the shadow objects
        affectedResources.addAll(reverseMultiGraduatedEditorAttributeChanges(updatedList, context));

        // 4> Run reverse migrations
        for (int i = deviceMigrators.length - 1; i >= 0; i--) {
            // The backward steps run in reverse array order, so each one undoes its change on top
            // of the later steps' undone state.
            deviceMigrators[i].migrateBackwards(context);
        }

        // The affected resources are saved after the backward steps and before any migrator
        // persists its own changes.
        for (Resource r : affectedResources) {
            context.saveResource(r, false);
        }

        for (int i = deviceMigrators.length - 1; i >= 0; i--) {
            deviceMigrators[i].persistChanges(context);
        }
    }

    /**
     * Algo:
     * -- Get list of objects for the attribute "ispregraduatededitor" which can be true or false
     * in multi-paged file only.
     * -- Keep record of them in the list
     * -- For each attribute record the old value and set it to "true".
     *
     * @param context MigrationContext
     * @return List of old and new values
     */

    private List<SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>>> updateMultiGraduatedEditorAttribute(
        MigrationContext context)
    {

        List<SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>>> updatedList = new ArrayList<>();

        // Only the "to" resources are scanned, so the R12 side is never modified here.
        for (Resource r : context.getAllToResources()) {
            List<SimpleEntry<EObject, EAttribute>> objAndAttributeList = getMultiPageswithGraduatedEditorAttribute(r);

            for (SimpleEntry<EObject, EAttribute> objAndAttribute : objAndAttributeList) {
                EObject obj = objAndAttribute.getKey();
                EAttribute att = objAndAttribute.getValue();

                // Store old attribute for reverse migration                
                Boolean pregraduatedEditor = (Boolean) obj.eGet(att);

                // set values to true
                obj.eSet(att, true);

                // The second value is the value written, which is always true. Old false gives
                // (false, true). Old true gives (true, true).
                SimpleEntry<Boolean, Boolean> oldNewattributes = new SimpleEntry(pregraduatedEditor, true);
                SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>> updatedItem =
                    new SimpleEntry<>(objAndAttribute, oldNewattributes);

                updatedList.add(updatedItem);
            }
        }

        return updatedList;
    }

    /**
     * Loops through the provided resource and return list of objects
     * whose root is a "PageDefinition" and whose page has the "ispregraduatededitor" attribute.
     *
     * @param r the R12 project resource
     * @return list of impacted objects, empty list if none matched
     * @throws MigrationException
     */

    private static List<SimpleEntry<EObject, EAttribute>> getMultiPageswithGraduatedEditorAttribute(final Resource r)
        throws MigrationException {
        List<SimpleEntry<EObject, EAttribute>> objAndAttributeList = new ArrayList<>();

        // An empty resource yields an empty list.
        if (r.getContents().size() > 0) {
            //Step 0 : Get the root content
            EObject rootObj = r.getContents().get(0);

            // Only the first root object is checked. Any other roots in the resource are ignored.
            if (rootObj.eClass().getName().equals("PageDefinition")) {

                EObject page = (EObject) MigrationUtils.getFeature(rootObj, "page");

                // Step 1 : Get all available attributes
                for (EAttribute eAttribute : page.eClass().getEAllAttributes()) {
                    // Step 2 : Consider only our attribute if it is stored and changeable
                    if (!eAttribute.isDerived() &&
                        !eAttribute.isTransient() &&
                        eAttribute.isChangeable() &&
                        "ispregraduatededitor".equals(eAttribute.getName())) {
                        // The page object is paired with the attribute, so the value is read and
                        // written on the page, not on the root.
                        objAndAttributeList.add(new SimpleEntry(page, eAttribute));
                    }
                }

                return objAndAttributeList; // <-- found it
            }
        }

        return objAndAttributeList; // <-- not found
    }

    /**
     * Collects the resources of the changed objects and checks that their shadow copies
     * no longer have the changed attribute.
     *
     * @param replacementList List of old and new attribute values
     * @param context
     */
    private Set<Resource> reverseMultiGraduatedEditorAttributeChanges(
        List<SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>>> replacementList,
        MigrationContext context) {

        Set<Resource> affectedResources = new HashSet<>();

        for (SimpleEntry<SimpleEntry<EObject, EAttribute>, SimpleEntry<Boolean, Boolean>> entry : replacementList) {
            EObject eObj = entry.getKey().getKey();

            // Each resource is added once, however many changed objects it holds.
            affectedResources.add(eObj.eResource());

            EAttribute eAtt = entry.getKey().getValue();

            EObject shadowObj = context.getShadowCopier().getCopiedObject(eObj);
            EAttribute shadowAtt = (EAttribute) context.getShadowCopier().getTarget(eAtt, shadowObj.eClass());

            // The shadow class must have no counterpart of this attribute. Assert.isTrue throws
            // otherwise, which stops the migration before anything is saved.
            Assert.isTrue(shadowAtt == null);
        }

        return affectedResources;
    }

}
