/*
 * For each user-management root model among the target resources, adds a user-management
 * privilege. The privilege is granted only to groups that already hold the non-safety-related
 * privilege. Existing privileges are collected into a map keyed by privilege ID, and the new
 * privilege joins them. Group privileges are then updated through a callback passed to the
 * inherited helper. Finally the root's privileges feature is unset and reset from the map's
 * values, and the resource is recorded as changed.
 */
package com.dravera.pas.platform.migration.r18;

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

public class UserMgmtPrivilegeMigrator extends AbstractUMMigrator {

    @Override
    @SuppressWarnings({
            "unchecked"
    })
    public void migrateForward(MigrationContext context) {
        // Items are searched in the resource set of the first target resource.
        ResourceSet rsR18 = context.getAllToResources().get(0).getResourceSet();
        Set<EObject> projectUserManagementR18 = MigrationUtils.getItemSet(rsR18, "ProjectUserManagement", //$NON-NLS-1$
                "usermanagement.platformxmi"); //$NON-NLS-1$
        for (EObject rootObj : projectUserManagementR18) {
            EPackage userManagementPackage = (EPackage) rootObj.eClass().eContainer();
            EList<EObject> privilegeContainers = (EList<EObject>) MigrationUtils.getFeature(rootObj, "privileges"); //$NON-NLS-1$

            // Add existing privileges to a HashMap with privilegeID as key
            Map<Integer, EObject> typeAndPrivilege = getAllPriviligeContainers(userManagementPackage,
                    privilegeContainers);

            EObject privileges1007 = createUMPrivilege(userManagementPackage, UMConstants.USER_MANAGEMENT_PRIVILEGE,
                    "ToolUserManagement", EcoreUtil.generateUUID()); //$NON-NLS-1$
            // Putting under the user-management ID replaces any privilege already held under that
            // ID.
            typeAndPrivilege.put(UMConstants.USER_MANAGEMENT_PRIVILEGE, privileges1007);

            // Calls the private overload, which supplies the conditional-grant callback.
            setGroupPrivilegeHashMap(rootObj, typeAndPrivilege);

            // Unset the attribute to remove old values
            MigrationUtils.unsetFeature(rootObj, "privileges"); //$NON-NLS-1$

            // Set the value again
            ArrayList<EObject> privilegeList = new ArrayList<>(typeAndPrivilege.values());
            // Unsetting before setting drops the old list, and the new list comes from the map's
            // values, in map order.
            MigrationUtils.setFeature(rootObj, "privileges", privilegeList); //$NON-NLS-1$

            getAffectedResources().add(rootObj.eResource());
        }
    }

    /**
     * The callback receives a collection of privilege objects. If any element's privilegeId equals
     * the non-safety-related ID, the new privilege is appended. For example, a collection that
     * holds the non-safety-related privilege gains the user-management privilege, while one
     * without it stays unchanged.
     */
    private void setGroupPrivilegeHashMap(EObject rootObj, Map<Integer, EObject> typeAndPrivilege) {
        setGroupPrivilegeHashMap(rootObj, typeAndPrivilege, f -> {
            boolean is1002Present = f.stream()
                    .filter(e -> MigrationUtils.getFeature(e, "privilegeId") //$NON-NLS-1$
                            .equals(UMConstants.NONSAFETYRELATED_PRIVILEGE))
                    .findFirst()
                    .isPresent();
            if (is1002Present) {
                // The object comes from the map entry put earlier, so groups reference the same
                // privilege instance that is written to the root's privileges list.
                f.add(typeAndPrivilege.get(UMConstants.USER_MANAGEMENT_PRIVILEGE));
            }
        });
    }

}
