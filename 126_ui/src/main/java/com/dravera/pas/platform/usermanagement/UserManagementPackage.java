/*
 * Builds the user-management Ecore model in code when the class loads. A static block creates the
 * package, its six classes, seven enumerations and their features, and attaches a factory that
 * maps each class to its implementation. It then places the package in a resource of its namespace
 * and registers it. Implementation classes read and write features through these constants, so the
 * static block must have run before they are used.
 */
package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl;
import com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl;
import com.dravera.pas.platform.usermanagement.impl.PrivilegeImpl;
import com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl;
import com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl;
import com.dravera.pas.platform.usermanagement.impl.UserGroupImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

/**
 * The EMF package of the project user database (the namespace the user-management migrators
 * name). Its classes extend the platform's PObject; registered under
 * org.eclipse.emf.ecore.generated_package so that saved projects load again.
 */
public final class UserManagementPackage {

	/**
	 * This is a compile-time constant, so code that reads only this field gets the value inlined
	 * and does not run the static block; reading eINSTANCE or any EClass field does.
	 */
	public static final String eNS_URI = "http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore"; //$NON-NLS-1$

	/** The package itself; EMF's package registry reads this field. */
	public static final EPackage eINSTANCE;

	public static final EClass PROJECT_USER_MANAGEMENT;
	public static final EClass PROJECT_INTERNAL_USER_DATABASE;
	public static final EClass USER_GROUP;
	public static final EClass DEFINED_USER;
	public static final EClass PASSWORD_POLICY;
	public static final EClass PRIVILEGE;

	/**
	 * Each field is assigned exactly once in the static block, as Java requires for static finals;
	 * the helpers return the feature they add to the owner class.
	 */
	public static final EReference PROJECT_INTERNAL_DATABASE;
	public static final EReference USERS;
	public static final EReference USER_GROUPS;
	public static final EReference DEFINED_USER_GROUP;
	public static final EAttribute PASSWORD;
	public static final EAttribute SALT;
	public static final EAttribute DESCRIPTION;
	public static final EAttribute FORCE_PASSWORD;
	public static final EAttribute CONFIRM_PASSWORD;
	public static final EReference PROJECT_PASSWORD_POLICY;
	public static final EReference PROJECT_PRIVILEGES;
	public static final EReference USER_GROUP_PRIVILEGES;
	public static final EAttribute MIN_LENGTH;
	public static final EAttribute MIN_NUMBER_COUNT;
	public static final EAttribute MIN_SPECIAL_CHAR_COUNT;
	public static final EAttribute PRIVILEGE_ID;
	public static final EReference PRIVILEGE_TYPE;

	/** The privilege types, each an enumeration of the package that a privilege names as its type. */
	public static final String[] PRIVILEGE_TYPES = { "ToolReadProject", "ToolNonSafetyRelatedAction", //$NON-NLS-1$ //$NON-NLS-2$
			"ToolApplicationParameters", "ToolSafetyRelatedAction", "ToolProtectBlocks", "ToolDownload", "ToolUserManagement" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	static {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		EPackage p = f.createEPackage();
		p.setName("usermanagement"); //$NON-NLS-1$
		p.setNsPrefix("usermanagement"); //$NON-NLS-1$
		p.setNsURI(eNS_URI);
		// Classes are made before any feature, since a reference needs its target EClass to exist.
		// Every class gets PObject as its supertype through eClass.
		PROJECT_USER_MANAGEMENT = eClass(p, "ProjectUserManagement"); //$NON-NLS-1$
		PROJECT_INTERNAL_USER_DATABASE = eClass(p, "ProjectInternalUserDatabase"); //$NON-NLS-1$
		USER_GROUP = eClass(p, "UserGroup"); //$NON-NLS-1$
		DEFINED_USER = eClass(p, "DefinedUser"); //$NON-NLS-1$
		PASSWORD_POLICY = eClass(p, "PasswordPolicy"); //$NON-NLS-1$
		PRIVILEGE = eClass(p, "Privilege"); //$NON-NLS-1$
		// Each type becomes an EEnum with a name and no literals. Inside the package resource its
		// URI is eNS_URI followed by "#//" and the name, for example "#//ToolDownload".
		for (String type : PRIVILEGE_TYPES) {
			EClassifier e = f.createEEnum();
			e.setName(type);
			p.getEClassifiers().add(e);
		}
		// These are containment references: the user management owns one database, and the
		// database owns any number of groups and users (upper -1 means unbounded). userGroup is
		// added before users, so it gets the lower feature index.
		PROJECT_INTERNAL_DATABASE = reference(PROJECT_USER_MANAGEMENT, "projectInternalDatabase", PROJECT_INTERNAL_USER_DATABASE, true, 1); //$NON-NLS-1$
		USER_GROUPS = reference(PROJECT_INTERNAL_USER_DATABASE, "userGroup", USER_GROUP, true, -1); //$NON-NLS-1$
		USERS = reference(PROJECT_INTERNAL_USER_DATABASE, "users", DEFINED_USER, true, -1); //$NON-NLS-1$
		// This is not a containment reference: a user points at a group owned by the database's
		// userGroup list. Reusing the name userGroup is allowed because feature names only need to
		// be unique within one class.
		DEFINED_USER_GROUP = reference(DEFINED_USER, "userGroup", USER_GROUP, false, 1); //$NON-NLS-1$
		PASSWORD = attribute(DEFINED_USER, "password"); //$NON-NLS-1$
		SALT = attribute(DEFINED_USER, "salt"); //$NON-NLS-1$
		DESCRIPTION = attribute(USER_GROUP, "description"); //$NON-NLS-1$
		// Only this attribute and PRIVILEGE_ID get a type other than EString.
		FORCE_PASSWORD = attribute(DEFINED_USER, "forcePassword", EcorePackage.Literals.EBOOLEAN); //$NON-NLS-1$
		CONFIRM_PASSWORD = attribute(DEFINED_USER, "confirmPassword"); //$NON-NLS-1$
		PROJECT_PASSWORD_POLICY = reference(PROJECT_USER_MANAGEMENT, "passwordPolicy", PASSWORD_POLICY, true, 1); //$NON-NLS-1$
		PROJECT_PRIVILEGES = reference(PROJECT_USER_MANAGEMENT, "privileges", PRIVILEGE, true, -1); //$NON-NLS-1$
		// Groups refer to privileges held in the project's privileges containment list instead of
		// owning them.
		USER_GROUP_PRIVILEGES = reference(USER_GROUP, "privileges", PRIVILEGE, false, -1); //$NON-NLS-1$
		// the limits are kept as decimal strings, as PAS_setPasswordPolicy passes them
		MIN_LENGTH = attribute(PASSWORD_POLICY, "minLength"); //$NON-NLS-1$
		MIN_NUMBER_COUNT = attribute(PASSWORD_POLICY, "minNumberCount"); //$NON-NLS-1$
		MIN_SPECIAL_CHAR_COUNT = attribute(PASSWORD_POLICY, "minSpecialCharCount"); //$NON-NLS-1$
		PRIVILEGE_ID = attribute(PRIVILEGE, "privilegeId", EcorePackage.Literals.EINT); //$NON-NLS-1$
		// The target is the EEnum metaclass, so the value is one of the enums made from
		// PRIVILEGE_TYPES, held by reference.
		PRIVILEGE_TYPE = reference(PRIVILEGE, "privilegeType", EcorePackage.Literals.EENUM, false, 1); //$NON-NLS-1$
		// Matches by identity against the constants. A class not listed here falls through to
		// EFactoryImpl's default.
		p.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				if (eClass == PROJECT_USER_MANAGEMENT) {
					return new ProjectUserManagementImpl();
				}
				if (eClass == PROJECT_INTERNAL_USER_DATABASE) {
					return new ProjectInternalUserDatabaseImpl();
				}
				if (eClass == USER_GROUP) {
					return new UserGroupImpl();
				}
				if (eClass == DEFINED_USER) {
					return new DefinedUserImpl();
				}
				if (eClass == PASSWORD_POLICY) {
					return new PasswordPolicyImpl();
				}
				if (eClass == PRIVILEGE) {
					return new PrivilegeImpl();
				}
				return super.create(eClass);
			}
		});
		// in a resource of its namespace, so that a saved privilege refers to its type by that URI
		new ResourceImpl(URI.createURI(eNS_URI)).getContents().add(p);
		// Published only after the factory and resource are in place, so a lookup by namespace URI
		// gets the finished package.
		eINSTANCE = p;
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
	}

	private UserManagementPackage() {
	}

	private static EClass eClass(EPackage p, String name) {
		EClass c = EcoreFactory.eINSTANCE.createEClass();
		c.setName(name);
		c.getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		p.getEClassifiers().add(c);
		return c;
	}

	/**
	 * Appends the reference to the owner's features; upper is 1 for a single value or -1 for a
	 * list.
	 */
	private static EReference reference(EClass owner, String name, EClass type, boolean containment, int upper) {
		EReference r = EcoreFactory.eINSTANCE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setContainment(containment);
		r.setUpperBound(upper);
		owner.getEStructuralFeatures().add(r);
		return r;
	}

	private static EAttribute attribute(EClass owner, String name) {
		return attribute(owner, name, EcorePackage.Literals.ESTRING);
	}

	private static EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		owner.getEStructuralFeatures().add(a);
		return a;
	}
}
