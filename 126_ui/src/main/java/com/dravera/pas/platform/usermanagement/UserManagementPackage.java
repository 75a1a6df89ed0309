package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl;
import com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl;
import com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl;
import com.dravera.pas.platform.usermanagement.impl.UserGroupImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The EMF package of the project user database (the namespace the user-management migrators
 * name). Its classes extend the platform's PObject; registered under
 * org.eclipse.emf.ecore.generated_package so that saved projects load again.
 */
public final class UserManagementPackage {

	public static final String eNS_URI = "http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore"; //$NON-NLS-1$

	/** The package itself; EMF's package registry reads this field. */
	public static final EPackage eINSTANCE;

	public static final EClass PROJECT_USER_MANAGEMENT;
	public static final EClass PROJECT_INTERNAL_USER_DATABASE;
	public static final EClass USER_GROUP;
	public static final EClass DEFINED_USER;

	public static final EReference PROJECT_INTERNAL_DATABASE;
	public static final EReference USERS;
	public static final EReference USER_GROUPS;
	public static final EReference DEFINED_USER_GROUP;
	public static final EAttribute PASSWORD;
	public static final EAttribute SALT;
	public static final EAttribute DESCRIPTION;

	static {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		EPackage p = f.createEPackage();
		p.setName("usermanagement"); //$NON-NLS-1$
		p.setNsPrefix("usermanagement"); //$NON-NLS-1$
		p.setNsURI(eNS_URI);
		PROJECT_USER_MANAGEMENT = eClass(p, "ProjectUserManagement"); //$NON-NLS-1$
		PROJECT_INTERNAL_USER_DATABASE = eClass(p, "ProjectInternalUserDatabase"); //$NON-NLS-1$
		USER_GROUP = eClass(p, "UserGroup"); //$NON-NLS-1$
		DEFINED_USER = eClass(p, "DefinedUser"); //$NON-NLS-1$
		PROJECT_INTERNAL_DATABASE = reference(PROJECT_USER_MANAGEMENT, "projectInternalDatabase", PROJECT_INTERNAL_USER_DATABASE, true, 1); //$NON-NLS-1$
		USER_GROUPS = reference(PROJECT_INTERNAL_USER_DATABASE, "userGroup", USER_GROUP, true, -1); //$NON-NLS-1$
		USERS = reference(PROJECT_INTERNAL_USER_DATABASE, "users", DEFINED_USER, true, -1); //$NON-NLS-1$
		DEFINED_USER_GROUP = reference(DEFINED_USER, "userGroup", USER_GROUP, false, 1); //$NON-NLS-1$
		PASSWORD = attribute(DEFINED_USER, "password"); //$NON-NLS-1$
		SALT = attribute(DEFINED_USER, "salt"); //$NON-NLS-1$
		DESCRIPTION = attribute(USER_GROUP, "description"); //$NON-NLS-1$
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
				return super.create(eClass);
			}
		});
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
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(EcorePackage.Literals.ESTRING);
		owner.getEStructuralFeatures().add(a);
		return a;
	}
}
