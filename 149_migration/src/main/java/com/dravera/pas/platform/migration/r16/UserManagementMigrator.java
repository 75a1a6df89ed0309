/*
 * Moves the old level-based project protection into a new user management model during forward
 * migration. migrateForward first reads and decodes the stored level passwords into the
 * L1Password, L2Password and L3Password fields. It then builds the user database, which reads
 * those fields, and only afterwards strips the password keys from internalProps.platform. The new
 * usermanagement.platformxmi resource is kept in _newResources and the changed project resource in
 * the affected set. persistChanges passes each affected resource to a comparison check with its
 * from and shadow counterparts before saving, and saves new ones directly; backward migration
 * copies the old projectProtection object into the shadow project.
 */
package com.dravera.pas.platform.migration.r16;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.general.utils.UMConstants;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class UserManagementMigrator extends ASimpleMigration {

	/**
	 * Resources created by this migration; persistChanges saves them without running a comparison.
	 */
	protected Set<Resource> _newResources = new HashSet<Resource>();

	/**
	 * Decoded plain passwords from the old protection levels, filled by
	 * retrieveProjectProtectionPwds and read by createUserManagementContainer; the L2 and L3
	 * fields are later overwritten with their encrypted form.
	 */
	private String L1Password;
	private String L2Password;
	private String L3Password;

	@Override
	public void migrateForward(MigrationContext aContext) {
		// Must run before createUsermanagementDB, which reads the password fields set here; a null
		// result means there are no keys to remove.
		Properties properties = retrieveProjectProtectionPwds(aContext);
		createUsermanagementDB(aContext);
		if (properties != null)
			removeProjProtectionFromInternalProp(properties, aContext);
	}

	/**
	 * Rewrites internalProps.platform from the properties loaded earlier, minus the three
	 * protection keys, so every other key read at the start is written back unchanged.
	 */
	private void removeProjProtectionFromInternalProp(Properties prop, MigrationContext aContext) {
		OutputStream output = null;
		try {
			output = new FileOutputStream(
					aContext.getProjectNonSrcFolderTo() + File.separator + "internalProps.platform");
			prop.remove("PROJ_PROTECTION_LEVEL1");
			prop.remove("PROJ_PROTECTION_LEVEL2");
			prop.remove("PROJ_PROTECTION_LEVEL3");

			prop.store(output, null);

		} catch (Exception io) {
			// Any failure, including a failed open, is logged and rethrown unchecked, so it
			// propagates out of migrateForward.
			ExceptionLogger.logException(io);
			throw new RuntimeException(io);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

	}

	@Override
	public void migrateBackwards(MigrationContext aMigrationContext) {
		// Works on the from side: if the old project has a projectProtection object, a copy is
		// attached to the root of the first shadow resource.
		Resource prjR = getProjectResourceFrom(aMigrationContext);
		if (prjR != null) {
			EObject prjEObject = prjR.getContents().get(0);
			EObject projAccProtection = (EObject) MigrationUtils.getFeature(prjEObject,
					"projectProtection");
			if (projAccProtection != null) {
				// The XMI ID is read before copying because EcoreUtil.copy does not carry
				// resource-held IDs; it is reapplied after the copy is attached, since only then
				// does the copy have a resource to hold it.
				String rCopyID = ((XMIResource) projAccProtection.eResource()).getID(projAccProtection);

				Resource shadowR = aMigrationContext.getAllFromShadow().get(0);
				EObject shadowContent = shadowR.getContents().get(0);

				EObject rCopy = EcoreUtil.copy(projAccProtection);
				MigrationUtils.setFeature(shadowContent, "projectProtection", rCopy);
				((XMIResource) rCopy.eResource()).setID(rCopy, rCopyID);
			}
		}
	}

	@Override
	public void persistChanges(MigrationContext aContext) throws IOException {
		// For each affected resource, the from and shadow resources with the same URI are paired
		// and checked before saving; either lookup may be null if no resource matches.
		for (Resource rToSave : getAffectedResources()) {

			URI resourceURI = rToSave.getURI();
			Resource rFrom = findResourceWithSameURI(resourceURI, aContext.getAllFromResources());
			Resource rShadow = findResourceWithSameURI(resourceURI, aContext.getAllFromShadow());
			HALContainerMigrationCompartor comparer = new HALContainerMigrationCompartor(rFrom, rShadow);
			aContext.checkComparison(comparer);
			aContext.saveResource(rToSave, false);
		}

		for (Resource rToSave : _newResources) {
			aContext.saveResource(rToSave, false);
		}
	}

	/**
	 * Linear scan returning the first resource whose URI equals the given one, or null when none
	 * matches or the list is empty.
	 */
	private Resource findResourceWithSameURI(URI aURI, List<Resource> aResources) {
		for (Resource r : aResources) {
			if (r.getURI().equals(aURI)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Returns the loaded internal properties only when the from project has a projectProtection
	 * with AccessLevel 0; otherwise it returns null and leaves the password fields unset.
	 */
	private Properties retrieveProjectProtectionPwds(MigrationContext context) {
		Properties prop = null;
		Resource projectResource = getProjectResourceFrom(context);
		// migrate project protection password if we have any
		if (projectResource != null) {
			EObject project = projectResource.getContents().get(0);
			EObject projectProtection = (EObject) MigrationUtils.getFeature(project,
					"projectProtection");
			if (projectProtection != null) {
				Integer accessLevel = (Integer) MigrationUtils.getFeature(projectProtection,
						"AccessLevel");
				// read the internal properties file to get the stored passwords.
				if (accessLevel.intValue() == 0)
				{
					InputStream istream = null;
					try {
						prop = new Properties();
						// The file is read from the target non-source folder; the same path is
						// rewritten later by removeProjProtectionFromInternalProp.
						istream = new FileInputStream(
								context.getProjectNonSrcFolderTo() + File.separator + "internalProps.platform");
						prop.load(istream);
						// Levels 1 and 2 are decoded unconditionally, while level 3 is decoded
						// only when its key exists, so L3Password stays null for projects without
						// it.
						L1Password = decodeStoredPassword(prop.getProperty("PROJ_PROTECTION_LEVEL1"));
						L2Password = decodeStoredPassword(prop.getProperty("PROJ_PROTECTION_LEVEL2"));
						if (prop.getProperty("PROJ_PROTECTION_LEVEL3") != null)
							L3Password = decodeStoredPassword(prop.getProperty("PROJ_PROTECTION_LEVEL3"));
					} catch (Exception eException) {
						ExceptionLogger.logException(eException);
						throw new RuntimeException(eException);
					} finally {
						if (istream != null) {
							try {
								istream.close();
							} catch (IOException e) {
								ExceptionLogger.logException(e);
							}
						}
					}
				}
			}
		}
		return prop;
	}

	/**
	 * MIME Base64 text is turned into bytes, unwrapped from gzip when the first two bytes match
	 * the gzip magic bytes, and read back as one serialized String.
	 */
	private static String decodeStoredPassword(String encoded) throws IOException, ClassNotFoundException {
		byte[] bytes = java.util.Base64.getMimeDecoder().decode(encoded);
		InputStream in = new ByteArrayInputStream(bytes);
		if (bytes.length >= 2 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
			in = new GZIPInputStream(in);
		}
		ObjectInputStream ois = new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Any class descriptor whose name is not java.lang.String is rejected, so a stream
				// holding any other serialized object fails with InvalidClassException.
				if (!String.class.getName().equals(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in stored password");
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return (String) ois.readObject();
		} finally {
			ois.close();
		}
	}

	private void createUsermanagementDB(MigrationContext aContext) {
		// The new resource is created in the resource set of the first target resource; the user
		// management container goes into this resource and also into the project's children list.
		ResourceSet rSet = aContext.getAllToResources().get(0).getResourceSet();
		URI uri = URI.createFileURI(
				aContext.getProjectSrcFolderTo() + File.separator + "usermanagement.platformxmi");
		Resource rUM = rSet.createResource(uri);
		rUM = rSet.getResource(uri, false);

		EObject userManagementContainer = createUserManagementContainer(aContext);

		rUM.getContents().add(userManagementContainer);
		_newResources.add(rUM);

		// Adding the project resource to the affected set makes persistChanges check and save it.
		Resource prjRTo = getProjectResourceTo(aContext);

		// persist this changes
		getAffectedResources().add(prjRTo);
		// User management is added as a child to project
		EObject prjEObject = prjRTo.getContents().get(0);
		// The children list is fetched by feature name and cast to BasicEList so addUnique can
		// append without the list's duplicate check.
		BasicEList<EObject> children = (BasicEList<EObject>) prjEObject
				.eGet(prjEObject.eClass().getEStructuralFeature("children"));
		children.addUnique(userManagementContainer);

	}

	/**
	 * Builds the user management tree: five privileges, an ST group with read, non-safety-related
	 * and protect-blocks privileges, an FS group with all five, and one user per group; extra
	 * read-only and application-parameters groups and users appear only when L2 or L3 passwords
	 * were found.
	 */
	private EObject createUserManagementContainer(MigrationContext aContext) {
	

		//-------------------------------- UserGroup, Privileges and User --------------------------------//

		EList<EObject> userGroups = new BasicEList<EObject>();
		EList<EObject> definedUsers = new BasicEList<EObject>();

		// Look up the user management ecore package.
		EPackage userManagementPackage = EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore");

		// The five privilege objects are created once and then put into several lists: the group
		// lists and the container's privileges list.
		EObject privileges1001 = createUMPrivilege(userManagementPackage, UMConstants.READPROJECT_PRIVILEGE,
				"ToolReadProject");
		EObject privileges1002 = createUMPrivilege(userManagementPackage, UMConstants.NONSAFETYRELATED_PRIVILEGE,
				"ToolNonSafetyRelatedAction");
		EObject privileges1003 = createUMPrivilege(userManagementPackage, UMConstants.APPLICATIONPARAMETERS_PRIVILEGE,
				"ToolApplicationParameters");
		EObject privileges1004 = createUMPrivilege(userManagementPackage, UMConstants.SAFETYRELATED_PRIVILEGE,
				"ToolSafetyRelatedAction");
		EObject privileges1005 = createUMPrivilege(userManagementPackage, UMConstants.PROTECTBLOCKs_PRIVILEGE,
				"ToolProtectBlocks");

		// ST Usergroup privileges.
		EList<EObject> stGroupPrivileges = new BasicEList<EObject>();
		stGroupPrivileges.add(privileges1001);
		stGroupPrivileges.add(privileges1002);
		stGroupPrivileges.add(privileges1005);

		EObject st_UserGroup = createUserGroup(userManagementPackage, "ST_UserGroup",
				UserManagementMessages.ST_USERGROUP_DESCRIPTION, stGroupPrivileges);
		userGroups.add(st_UserGroup);

		// FS Usergroup privileges.
		EList<EObject> allPrivileges = new BasicEList<EObject>();
		allPrivileges.add(privileges1001);
		allPrivileges.add(privileges1002);
		allPrivileges.add(privileges1003);
		allPrivileges.add(privileges1004);
		allPrivileges.add(privileges1005);

		EObject fs_UserGroup = createUserGroup(userManagementPackage, "FS_UserGroup",
				UserManagementMessages.FS_USERGROUP_DESCRIPTION, allPrivileges);
		userGroups.add(fs_UserGroup);

		// ST User.
		String salt = EncryptionUtils.getSalt();
		// ST and FS users each get a separate salt from getSalt.
		String password = EncryptionUtils.encryptPassword("", salt);
		EObject st_User = createDefinedUser(userManagementPackage, "ST_User", st_UserGroup, password,
				salt, true);
		definedUsers.add(st_User);

		// FS User.
		salt = EncryptionUtils.getSalt();
		password = EncryptionUtils.encryptPassword("", salt);

		EObject fs_User = createDefinedUser(userManagementPackage, "FS_User", fs_UserGroup, password,
				salt, true);
		definedUsers.add(fs_User);

		// If user has any old password previously store those in these new
		// changes.
		if (L1Password != null && !L1Password.isEmpty()) {
			// A level-1 password replaces the default password of both users, each with a new
			// salt; afterwards only FS_User keeps forcePassword true, while ST_User has it
			// cleared.
			String L1saltST = EncryptionUtils.getSalt();
			String L1PasswordST = EncryptionUtils.encryptPassword(L1Password, L1saltST);
			MigrationUtils.setFeature(st_User, "salt", L1saltST);
			MigrationUtils.setFeature(st_User, "password", L1PasswordST);
			MigrationUtils.setFeature(st_User, "confirmPassword", L1PasswordST);

			String L1saltFS = EncryptionUtils.getSalt();
			String L1PasswordFS = EncryptionUtils.encryptPassword(L1Password, L1saltFS);
			MigrationUtils.setFeature(fs_User, "salt", L1saltFS);
			MigrationUtils.setFeature(fs_User, "password", L1PasswordFS);
			MigrationUtils.setFeature(fs_User, "confirmPassword", L1PasswordFS);
			MigrationUtils.setFeature(st_User, "forcePassword", false);
			MigrationUtils.setFeature(fs_User, "forcePassword", true);
		}

		// If user has any L2 password. Store those in userGroup and users.
		if (L2Password != null && !L2Password.isEmpty()) {
			// A level-2 password adds a ReadOnlyUserGroup holding only the read-project privilege
			// and a ReadOnlyUser with that password and forcePassword false.
			EList<EObject> readOnlyUserGroupPrivileges = new BasicEList<EObject>();
			readOnlyUserGroupPrivileges.add(privileges1001);
			EObject readOnlyUserGroup = createUserGroup(userManagementPackage, "ReadOnlyUserGroup",
					UserManagementMessages.READONLY_USERGROUP_DESCRIPTION, readOnlyUserGroupPrivileges);
			userGroups.add(readOnlyUserGroup);

			String L2salt = EncryptionUtils.getSalt();
			// The field itself is overwritten with the encrypted value, so it no longer holds the
			// plain password after this point.
			L2Password = EncryptionUtils.encryptPassword(L2Password, L2salt);
			EObject readOnlyUser = createDefinedUser(userManagementPackage, "ReadOnlyUser",
					readOnlyUserGroup, L2Password, L2salt, false);
			definedUsers.add(readOnlyUser);
		}

		// If user has any L3 password. Store those in userGroup and users.
		if (L3Password != null && !L3Password.isEmpty()) {
			// A level-3 password adds an application parameters group with read-project and
			// application-parameters privileges, plus one user for it.
			EList<EObject> l2withAppParamsPrivileges = new BasicEList<EObject>();
			l2withAppParamsPrivileges.add(privileges1001);
			l2withAppParamsPrivileges.add(privileges1003);
			EObject applicationParametersUserGroup = createUserGroup(userManagementPackage,
					"ApplicationParametersUserGroup", UserManagementMessages.APPPARAMS_USERGROUP_DESCRIPTION,
					l2withAppParamsPrivileges);
			userGroups.add(applicationParametersUserGroup);

			String L3salt = EncryptionUtils.getSalt();
			L3Password = EncryptionUtils.encryptPassword(L3Password, L3salt);
			EObject applicationParametersUser = createDefinedUser(userManagementPackage,
					"ApplicationParametersUser", applicationParametersUserGroup, L3Password, L3salt, false);
			definedUsers.add(applicationParametersUser);
		}

		// The internal database receives the group and user lists in the order built: ST and FS
		// first, then any read-only and application parameters entries.
		EObject internalDabaBase = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("ProjectInternalUserDatabase"));
		MigrationUtils.setFeature(internalDabaBase, "id", EcoreUtil.generateUUID());
		MigrationUtils.setFeature(internalDabaBase, "userGroup", userGroups);
		MigrationUtils.setFeature(internalDabaBase, "users", definedUsers);

		EObject userManagementContainer = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("ProjectUserManagement"));
		MigrationUtils.setFeature(userManagementContainer, "id", EcoreUtil.generateUUID());
		MigrationUtils.setFeature(userManagementContainer, "objectType",
				"ProjectUserManagementImpl");
		MigrationUtils.setFeature(userManagementContainer, "projectInternalDatabase",
				internalDabaBase);
		MigrationUtils.setFeature(userManagementContainer, "privileges", allPrivileges);

		EObject passwordPolicy = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("PasswordPolicy"));
		MigrationUtils.setFeature(passwordPolicy, "id", EcoreUtil.generateUUID());
		// The password policy object gets only an id; its other features keep their model
		// defaults.
		MigrationUtils.setFeature(userManagementContainer, "passwordPolicy", passwordPolicy);

		return userManagementContainer;

	}

	/**
	 * Creates a Privilege with a fresh UUID, the given numeric id, and as privilegeType the
	 * classifier found in the package under privilegeTypeName.
	 */
	private EObject createUMPrivilege(EPackage userManagementPackage, Integer privilegeId, String privilegeTypeName) {
		EObject privilege = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("Privilege"));
		MigrationUtils.setFeature(privilege, "id", EcoreUtil.generateUUID());
		MigrationUtils.setFeature(privilege, "privilegeId", privilegeId);
		EEnum privilegeTypeRead = (EEnum) userManagementPackage.getEClassifier(privilegeTypeName);
		MigrationUtils.setFeature(privilege, "privilegeType", privilegeTypeRead);
		return privilege;

	}

	private EObject createUserGroup(EPackage userManagementPackage, String groupName, String groupDescription,
			EList<EObject> groupPrivileges) {

		EObject userGroup = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("UserGroup"));
		MigrationUtils.setFeature(userGroup, "id", EcoreUtil.generateUUID());
		MigrationUtils.setFeature(userGroup, "name", groupName);
		MigrationUtils.setFeature(userGroup, "description", groupDescription);
		MigrationUtils.setFeature(userGroup, "privileges", groupPrivileges);
		return userGroup;

	}

	/**
	 * password and confirmPassword get the same value, and only when password is non-null; salt,
	 * group and forcePassword are always set.
	 */
	private EObject createDefinedUser(EPackage userManagementPackage, String userName, EObject userGroup,
			String password, String salt, boolean forcePassword) {
		EObject user = EcoreUtil
				.create((EClass) userManagementPackage.getEClassifier("DefinedUser"));
		MigrationUtils.setFeature(user, "id", EcoreUtil.generateUUID());
		MigrationUtils.setFeature(user, "name", userName);
		MigrationUtils.setFeature(user, "salt", salt);
		MigrationUtils.setFeature(user, "userGroup", userGroup);
		if (password != null) {
			MigrationUtils.setFeature(user, "password", password);
			MigrationUtils.setFeature(user, "confirmPassword", password);
		}

		MigrationUtils.setFeature(user, "forcePassword", forcePassword);


		return user;
	}

	/**
	 * Finds the first from resource whose first root object has the EClass name Project; empty
	 * resources are skipped and null is returned when none matches.
	 */
	private Resource getProjectResourceFrom(MigrationContext aContext) {
		for (Resource r : aContext.getAllFromResources()) {
			if (!r.getContents().isEmpty()) {
				EObject rootObj = r.getContents().get(0);
				if (rootObj.eClass().getName().equals("Project")) {
					return r;
				}
			}
		}
		return null;
	}

	private Resource getProjectResourceTo(MigrationContext aContext) {
		for (Resource r : aContext.getAllToResources()) {
			if (!r.getContents().isEmpty()) {
				EObject rootObj = r.getContents().get(0);
				if (rootObj.eClass().getName().equals("Project")) {

					return r;
				}
			}
		}
		return null;
	}

}
