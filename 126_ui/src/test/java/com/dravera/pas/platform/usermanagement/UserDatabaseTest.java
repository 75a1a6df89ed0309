/*
 * Round-trip test of the user management model through XMI. The single test builds a management
 * root with a database, group, user, policy and privilege, saves it to a temporary file and reads
 * it into a fresh resource set. It then checks the values and that cross-references resolve to the
 * loaded objects rather than to copies.
 */
package com.dravera.pas.platform.usermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * The project user database is saved with the project and loads again with its users, their
 * groups and their password hashes, the password policy and the privileges the groups share with the
 * database, each of its type.
 */
public class UserDatabaseTest {

	@Test
	public void savedUsersLoadAgainWithTheirGroupAndPassword() throws Exception {
		ProjectUserManagement management = (ProjectUserManagement) EcoreUtil.create(UserManagementPackage.PROJECT_USER_MANAGEMENT);
		ProjectInternalUserDatabase database = (ProjectInternalUserDatabase) EcoreUtil
				.create(UserManagementPackage.PROJECT_INTERNAL_USER_DATABASE);
		management.setProjectInternalDatabase(database);
		UserGroup group = (UserGroup) EcoreUtil.create(UserManagementPackage.USER_GROUP);
		group.setName("FS_UserGroup");
		database.getUserGroup().add(group);
		// The management has no policy setter, so eSet stores a new PasswordPolicy before
		// getPasswordPolicy is used on the next line.
		management.eSet(UserManagementPackage.PROJECT_PASSWORD_POLICY, EcoreUtil.create(UserManagementPackage.PASSWORD_POLICY));
		management.getPasswordPolicy().setMinLength("8");
		Privilege privilege = (Privilege) EcoreUtil.create(UserManagementPackage.PRIVILEGE);
		privilege.eSet(UserManagementPackage.PRIVILEGE_ID, 1004);
		// PRIVILEGE_TYPE holds a classifier of the package itself, and after loading it must
		// resolve to the same registered classifier, as the last assertion checks.
		privilege.eSet(UserManagementPackage.PRIVILEGE_TYPE, UserManagementPackage.eINSTANCE.getEClassifier("ToolSafetyRelatedAction"));
		group.getPrivileges().add(privilege);
		// Adding the same privilege to both lists lets the test check after loading that both
		// lists yield one object.
		management.getPrivileges().add(privilege);
		DefinedUser user = (DefinedUser) EcoreUtil.create(UserManagementPackage.DEFINED_USER);
		user.setName("FS_User");
		// Salt and password are plain strings to the model, so the test expects them back exactly
		// as given.
		user.setSalt("0a1b");
		user.setPassword("hash");
		user.setUserGroup(group);
		database.getUsers().add(user);

		File file = new File(Files.createTempDirectory("um").toFile(), "usermanagement.xmi");
		ResourceSet saving = new ResourceSetImpl();
		// Registering the XMI factory for every extension lets save and load run without the
		// platform's extension registry.
		saving.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = saving.createResource(URI.createFileURI(file.getPath()));
		resource.getContents().add(management);
		resource.save(null);

		// A second resource set loads the file, so the objects asserted below are read from disk,
		// not the instances built above.
		ResourceSet loading = new ResourceSetImpl();
		loading.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		ProjectUserManagement loaded = (ProjectUserManagement) loading.getResource(URI.createFileURI(file.getPath()), true)
				.getContents().get(0);
		DefinedUser loadedUser = loaded.getProjectInternalDatabase().getUsers().get(0);
		assertEquals("FS_User", loadedUser.getName());
		assertEquals("0a1b", loadedUser.getSalt());
		assertEquals("hash", loadedUser.getPassword());
		// The user's group is a reference, so it must be the very group held in the loaded
		// database's list.
		assertSame(loaded.getProjectInternalDatabase().getUserGroup().get(0), loadedUser.getUserGroup());
		assertEquals("8", loaded.getPasswordPolicy().getMinLength());
		Privilege loadedPrivilege = loadedUser.getUserGroup().getPrivileges().get(0);
		assertSame(loaded.getPrivileges().get(0), loadedPrivilege);
		assertEquals(1004, loadedPrivilege.getPrivilegeId());
		assertSame(UserManagementPackage.eINSTANCE.getEClassifier("ToolSafetyRelatedAction"),
				loadedPrivilege.eGet(UserManagementPackage.PRIVILEGE_TYPE));
	}
}
