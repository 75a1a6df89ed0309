/*
 * For each user-management root model among the target resources, adds a download privilege and
 * rewrites the root's privileges feature. Existing privileges are gathered into a map keyed by
 * privilege ID, and the new one is put under its own ID. The inherited group-update helper runs
 * with no extra callback. Then the feature is unset and set again from the map's values, and the
 * root's resource is recorded as changed.
 */
package com.dravera.pas.platform.migration.r17;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.general.utils.AbstractUMMigrator;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.general.utils.UMConstants;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class UMDownloadPrivilegeMigrator extends AbstractUMMigrator {

    @Override
    @SuppressWarnings({
            "unchecked"
    })
    public void migrateForward(MigrationContext context) {
        // Items are searched in the resource set of the first target resource.
        ResourceSet rsR17 = context.getAllToResources().get(0).getResourceSet();
        Set<EObject> projectUserManagementR17 = MigrationUtils.getItemSet(rsR17, "ProjectUserManagement", //$NON-NLS-1$
                "usermanagement.platformxmi"); //$NON-NLS-1$
        // If no user-management model is found, nothing changes.
        for (EObject rootObj : projectUserManagementR17) {
            // The root's own package is used, so the new privilege is an instance of the same
            // metamodel as the existing ones.
            EPackage userManagementPackage = (EPackage) rootObj.eClass().eContainer();
            EList<EObject> privilegeContainers = (EList<EObject>) MigrationUtils.getFeature(rootObj, "privileges"); //$NON-NLS-1$

            // Add existing privileges to a HashMap with privilegeID as key
            Map<Integer, EObject> typeAndPrivilege = getAllPriviligeContainers(userManagementPackage,
                    privilegeContainers);

            /*
             * Create the download privilege object and add it in HashMap
             */
            EObject privileges1006 = createUMPrivilege(userManagementPackage, UMConstants.DOWNLOAD_PRIVILEGE,
                    "ToolDownload", EcoreUtil.generateUUID()); //$NON-NLS-1$
            // Putting under the download ID replaces any privilege already held under that ID, so
            // the map keeps exactly one entry for it.
            typeAndPrivilege.put(UMConstants.DOWNLOAD_PRIVILEGE, privileges1006);

            // Modify group specific info.
            setGroupPrivilegeHashMap(rootObj, typeAndPrivilege, null);

            // Unset the attribute to remove old values
            MigrationUtils.unsetFeature(rootObj, "privileges"); //$NON-NLS-1$

            // Set the value again
            ArrayList<EObject> privilegeList = new ArrayList<>(typeAndPrivilege.values());
            // The list is rebuilt from the map's values, so its order follows the map's iteration
            // order rather than the original list.
            MigrationUtils.setFeature(rootObj, "privileges", privilegeList); //$NON-NLS-1$

            // Adds the resource to the set of changed resources.
            getAffectedResources().add(rootObj.eResource());
        }
    }

}
