/*
 * Removes users whose stored password matches an encryption of the empty password, then regroups
 * users and saves each changed model. It loads every ProjectUserManagement root from
 * usermanagement.platformxmi files in the target resource set and filters the users of each root's
 * internal database. It then calls organiseUserGroupsAndPrivileges from AbstractUMMigrator on that
 * root and saves the root's resource.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.migration.general.utils.AbstractUMMigrator;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class RemoveUnconfiguredUsersMigrator extends AbstractUMMigrator {

	@Override
	public void migrateForward(MigrationContext context) {
		
		ResourceSet rsR18 = context.getAllToResources().get(0).getResourceSet();
		
		Set<EObject> projectUserManagementR18 = MigrationUtils.getItemSet(rsR18, "ProjectUserManagement", "usermanagement.platformxmi");
		for (EObject rootObj : projectUserManagementR18) {
			DynamicEObjectImpl passwordPolicy = (DynamicEObjectImpl) MigrationUtils.getFeature(rootObj, "passwordPolicy");	
			Integer minLength = (Integer) MigrationUtils.getFeature(passwordPolicy, "minLength");
			// A minimum password length of 0 ends the whole loop. That root and any roots after it
			// keep all their users and are not saved.
			if (minLength == 0) {
				break;
			}
			
			DynamicEObjectImpl projectInternalDatabase = (DynamicEObjectImpl) MigrationUtils.getFeature(rootObj, "projectInternalDatabase");	
			@SuppressWarnings({ "rawtypes"})
			EList<DynamicEObjectImpl> users = (EList) MigrationUtils.getFeature(projectInternalDatabase, "users");

			// collect the users to remove
			ArrayList<DynamicEObjectImpl> allUsersToRemove = new ArrayList<DynamicEObjectImpl>();
			DynamicEObjectImpl fs_User = null;
			

			for (DynamicEObjectImpl definedUserObject : users) {
				Boolean forcePassword = (Boolean) MigrationUtils.getFeature(definedUserObject, "forcePassword");
				String name = (String) MigrationUtils.getFeature(definedUserObject, "name");
				// Only users flagged forcePassword are checked. The empty password is encrypted
				// with the user's own salt and compared case-insensitively with the stored value.
				if (forcePassword){
					String salt = (String) MigrationUtils.getFeature(definedUserObject, "salt");
					String encryptedPass = EncryptionUtils.encryptPassword("", salt);
					String password = (String) MigrationUtils.getFeature(definedUserObject, "password");
					if (encryptedPass.equalsIgnoreCase(password)) {
						if ( name.equalsIgnoreCase("FS_User")) {
							fs_User = definedUserObject;
						}
						allUsersToRemove.add(definedUserObject);
					}
				}
			}

			// if size of all needs to be removed and FS_User was found, don't remove this one
			if ((users.size() == allUsersToRemove.size()) && (fs_User != null)){
				// If every user would be removed and one of them is named FS_User in any letter
				// case, that user is kept. With two such users, only the last one found is kept,
				// because fs_User is overwritten on each match.
				allUsersToRemove.remove(fs_User);
			}
			users.removeAll(allUsersToRemove);

			organiseUserGroupsAndPrivileges(context, rootObj);
			
			try {
				// A save failure is logged and rethrown as a MigrationException, which also stops
				// the remaining roots.
				context.saveResource(rootObj.eResource(), false);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(Messages.PASMigration_R19_USER_MANAGEMENT_SAVE_PROBLEM, true);
			}

		}
	}

}
