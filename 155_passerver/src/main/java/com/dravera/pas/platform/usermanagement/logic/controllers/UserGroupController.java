/*
 * Manages the user groups of a project's user database. Each public change gets the database from
 * ProjectUserManagementController.getProjectDatabase, runs all its checks first and returns at the
 * first refusal, so a refused request never touches the model. Only then does it pass a lambda to
 * ProjectUserManagementController.change, which runs the lambda as one recording command and saves
 * the database. Group names are matched exactly and case-sensitively. The FS and ST groups cannot
 * be deleted or renamed, and their privileges cannot be changed, but their comment can be set.
 */
package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UserManagementPackage;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The user groups of a project's user database: name, comment (the group's description) and
 * privileges, chosen by id among the privileges the user database defines. Each change answers an
 * empty string when done, else why it was refused.
 */
public class UserGroupController {

	/**
	 * @return the group of that name, or null
	 */
	public static UserGroup searchForUserGroup(ProjectUserManagement database, String groupName) {
		// A missing database, a missing internal database and a null name all answer null, so
		// callers report them the same way as an unknown group.
		if (database == null || database.getProjectInternalDatabase() == null || groupName == null) {
			return null;
		}
		// Linear scan that returns the first exact match, so "st_usergroup" does not find
		// "ST_UserGroup".
		for (UserGroup group : database.getProjectInternalDatabase().getUserGroup()) {
			if (groupName.equals(group.getName())) {
				return group;
			}
		}
		return null;
	}

	public String createUserGroup(IPasProject project, final String userGroupName, ArrayList<Integer> privilegeIds,
			final String comment) {
		// On a project without a user database, getProjectDatabase first creates the predefined
		// one, so a group can be created there straight away.
		final ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		// The blank check trims the name, so "  " is refused, but " A " is stored as given, spaces
		// included.
		if (userGroupName == null || userGroupName.trim().isEmpty()) {
			return "The user group name must not be empty."; //$NON-NLS-1$
		}
		if (searchForUserGroup(database, userGroupName) != null) {
			return "A user group named " + userGroupName + " already exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The group object is made outside the command and joins the database only inside it; if
		// the privilege lookup refuses, the object is simply dropped.
		final UserGroup group = (UserGroup) EcoreUtil.create(UserManagementPackage.USER_GROUP);
		final List<Privilege> privileges = new ArrayList<>();
		// Privileges are resolved before the command, so one unknown id refuses the whole creation
		// rather than leaving a group with only some of them.
		String message = findPrivileges(database, privilegeIds, privileges);
		if (!message.isEmpty()) {
			return message;
		}
		// Name, description, privileges and the add all run in one command, so an undo takes back
		// the whole creation.
		ProjectUserManagementController.change(project, database, "Create user group", () -> { //$NON-NLS-1$
			group.setName(userGroupName);
			group.setDescription(comment);
			group.getPrivileges().addAll(privileges);
			database.getProjectInternalDatabase().getUserGroup().add(group);
		});
		return ""; //$NON-NLS-1$
	}

	/**
	 * Removes a group that no user belongs to; the FS and ST groups stay.
	 */
	public String deleteUserGroup(IPasProject project, String userGroupName) {
		final ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final UserGroup group = searchForUserGroup(database, userGroupName);
		if (group == null) {
			return "No user group named " + userGroupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// This comes after the existence check, so an unknown name reports "no group" rather than
		// "predefined".
		if (isPredefined(userGroupName)) {
			return "The predefined user group " + userGroupName + " cannot be deleted."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Users are compared by identity with the found group, and the first member found is named
		// in the refusal; users must be moved to another group before the group can go.
		for (DefinedUser user : database.getProjectInternalDatabase().getUsers()) {
			if (user.getUserGroup() == group) {
				return "The user group " + userGroupName + " still has the user " + user.getName() + "."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		ProjectUserManagementController.change(project, database, "Delete user group", //$NON-NLS-1$
				() -> database.getProjectInternalDatabase().getUserGroup().remove(group));
		return ""; //$NON-NLS-1$
	}

	public String setUserGroupComment(IPasProject project, String groupName, final String comment) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final UserGroup group = searchForUserGroup(database, groupName);
		if (group == null) {
			return "No user group named " + groupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Unlike rename, delete and privilege changes, this has no predefined check, so the FS and
		// ST groups can get a comment.
		ProjectUserManagementController.change(project, database, "Set user group comment", () -> group.setDescription(comment)); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	public String setUserGroupName(IPasProject project, String oldUserGroupName, final String newUserGroupName) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final UserGroup group = searchForUserGroup(database, oldUserGroupName);
		if (group == null) {
			return "No user group named " + oldUserGroupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (isPredefined(oldUserGroupName)) {
			return "The predefined user group " + oldUserGroupName + " cannot be renamed."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (newUserGroupName == null || newUserGroupName.trim().isEmpty()) {
			return "The user group name must not be empty."; //$NON-NLS-1$
		}
		// Renaming a group to its own name is refused too, because the search finds the group
		// itself.
		if (searchForUserGroup(database, newUserGroupName) != null) {
			return "A user group named " + newUserGroupName + " already exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		ProjectUserManagementController.change(project, database, "Rename user group", () -> group.setName(newUserGroupName)); //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	public String setUserGroupPrivileges(IPasProject project, String userGroupName, ArrayList<Integer> privilegeIds) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);
		final UserGroup group = searchForUserGroup(database, userGroupName);
		if (group == null) {
			return "No user group named " + userGroupName + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (isPredefined(userGroupName)) {
			return "The privileges of the predefined user group " + userGroupName + " cannot be changed."; //$NON-NLS-1$ //$NON-NLS-2$
		}
		final List<Privilege> privileges = new ArrayList<>();
		String message = findPrivileges(database, privilegeIds, privileges);
		if (!message.isEmpty()) {
			return message;
		}
		// Clearing and refilling in one command replaces the old set; a null or empty id list
		// leaves the group with no privileges.
		ProjectUserManagementController.change(project, database, "Set user group privileges", () -> { //$NON-NLS-1$
			EList<Privilege> groupPrivileges = group.getPrivileges();
			groupPrivileges.clear();
			groupPrivileges.addAll(privileges);
		});
		return ""; //$NON-NLS-1$
	}

	/**
	 * The name given by the caller is compared exactly, and the group was found by that exact
	 * name, so this matches the stored name.
	 */
	private static boolean isPredefined(String groupName) {
		return UserManagementLogicUtils.FS_USER_GROUP.equals(groupName) || UserManagementLogicUtils.ST_USER_GROUP.equals(groupName);
	}

	/**
	 * Fills privileges with the database's privileges of those ids.
	 * 
	 * @return an empty string, or the id that the database does not define
	 */
	private static String findPrivileges(ProjectUserManagement database, List<Integer> privilegeIds, List<Privilege> privileges) {
		// No ids is not an error: the caller then gets an empty privilege list.
		if (privilegeIds == null || privilegeIds.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		// Ids are handled in order; at the first unknown id the method returns, and callers drop
		// the partly filled list because the message is not empty.
		for (Integer id : privilegeIds) {
			Privilege found = null;
			// The loop does not stop at a match, so if two privileges share an id, the last one is
			// used.
			for (Privilege privilege : database.getPrivileges()) {
				if (id.intValue() == privilege.getPrivilegeId()) {
					found = privilege;
				}
			}
			if (found == null) {
				return "No privilege with the id " + id + " exists."; //$NON-NLS-1$ //$NON-NLS-2$
			}
			privileges.add(found);
		}
		return ""; //$NON-NLS-1$
	}
}
