package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.POUType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>POU Type</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getVarSection <em>Var
 * Section</em>}</li>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getCodeSection <em>Code
 * Section</em>}</li>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getTaskDefinition <em>Task
 * Definition</em>}</li>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getLanguage <em>Language</em>}
 * </li>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.POUTypeImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class POUTypeImpl extends EObjectImpl implements POUType
{
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVarSection() <em>Var Section</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getVarSection()
	 * @generated
	 * @ordered
	 */
	protected VarSectionType varSection;

	/**
	 * The cached value of the '{@link #getCodeSection() <em>Code Section</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getCodeSection()
	 * @generated
	 * @ordered
	 */
	protected CodeSectionType codeSection;

	/**
	 * The cached value of the '{@link #getTaskDefinition() <em>Task Definition</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTaskDefinition()
	 * @generated
	 * @ordered
	 */
	protected TaskDefinitionType taskDefinition;

	/**
	 * The default value of the '{@link #getLanguage() <em>Language</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLanguage()
	 * @generated
	 * @ordered
	 */
	protected static final String LANGUAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLanguage() <em>Language</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLanguage()
	 * @generated
	 * @ordered
	 */
	protected String language = LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getType()
	 * @generated
	 * @ordered
	 */

	protected String type = TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected POUTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return DdtPackage.Literals.POU_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__NAME, oldName, name));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public VarSectionType getVarSection()
	{
		return varSection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetVarSection(VarSectionType newVarSection, NotificationChain msgs)
	{
		NotificationChain o = msgs;
		VarSectionType oldVarSection = varSection;
		varSection = newVarSection;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__VAR_SECTION, oldVarSection, newVarSection);
			if (o == null)
			{
				o = notification;
			}
			else
			{
				o.add(notification);
			}
		}
		return o;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setVarSection(VarSectionType newVarSection)
	{
		if (newVarSection != varSection)
		{
			NotificationChain msgs = null;
			if (varSection != null)
				msgs = ((InternalEObject)varSection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__VAR_SECTION, null, msgs);
			if (newVarSection != null)
				msgs = ((InternalEObject)newVarSection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__VAR_SECTION, null, msgs);
			msgs = basicSetVarSection(newVarSection, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__VAR_SECTION, newVarSection, newVarSection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public CodeSectionType getCodeSection()
	{
		return codeSection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetCodeSection(CodeSectionType newCodeSection, NotificationChain msgs)
	{
		NotificationChain o = msgs;
		CodeSectionType oldCodeSection = codeSection;
		codeSection = newCodeSection;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__CODE_SECTION, oldCodeSection, newCodeSection);
			if (o == null)
			{
				o = notification;
			}
			else
			{
				o.add(notification);
			}
		}
		return o;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setCodeSection(CodeSectionType newCodeSection)
	{
		if (newCodeSection != codeSection)
		{
			NotificationChain msgs = null;
			if (codeSection != null)
				msgs = ((InternalEObject)codeSection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__CODE_SECTION, null, msgs);
			if (newCodeSection != null)
				msgs = ((InternalEObject)newCodeSection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__CODE_SECTION, null, msgs);
			msgs = basicSetCodeSection(newCodeSection, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__CODE_SECTION, newCodeSection, newCodeSection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public TaskDefinitionType getTaskDefinition()
	{
		return taskDefinition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetTaskDefinition(TaskDefinitionType newTaskDefinition, NotificationChain msgs)
	{
		NotificationChain o = msgs;
		TaskDefinitionType oldTaskDefinition = taskDefinition;
		taskDefinition = newTaskDefinition;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__TASK_DEFINITION, oldTaskDefinition, newTaskDefinition);
			if (o == null)
			{
				o = notification;
			}
			else
			{
				o.add(notification);
			}
		}
		return o;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTaskDefinition(TaskDefinitionType newTaskDefinition)
	{
		if (newTaskDefinition != taskDefinition)
		{
			NotificationChain msgs = null;
			if (taskDefinition != null)
				msgs = ((InternalEObject)taskDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__TASK_DEFINITION, null, msgs);
			if (newTaskDefinition != null)
				msgs = ((InternalEObject)newTaskDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.POU_TYPE__TASK_DEFINITION, null, msgs);
			msgs = basicSetTaskDefinition(newTaskDefinition, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__TASK_DEFINITION, newTaskDefinition, newTaskDefinition));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getLanguage()
	{
		return language;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setLanguage(String newLanguage)
	{
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__LANGUAGE, oldLanguage, language));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getType()
	{
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setType(String newType)
	{
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.POU_TYPE__TYPE, oldType, type));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case DdtPackage.POU_TYPE__VAR_SECTION:
				return basicSetVarSection(null, msgs);
			case DdtPackage.POU_TYPE__CODE_SECTION:
				return basicSetCodeSection(null, msgs);
			case DdtPackage.POU_TYPE__TASK_DEFINITION:
				return basicSetTaskDefinition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DdtPackage.POU_TYPE__NAME:
				return getName();
			case DdtPackage.POU_TYPE__VAR_SECTION:
				return getVarSection();
			case DdtPackage.POU_TYPE__CODE_SECTION:
				return getCodeSection();
			case DdtPackage.POU_TYPE__TASK_DEFINITION:
				return getTaskDefinition();
			case DdtPackage.POU_TYPE__LANGUAGE:
				return getLanguage();
			case DdtPackage.POU_TYPE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DdtPackage.POU_TYPE__NAME:
				setName((String)newValue);
				return;
			case DdtPackage.POU_TYPE__VAR_SECTION:
				setVarSection((VarSectionType)newValue);
				return;
			case DdtPackage.POU_TYPE__CODE_SECTION:
				setCodeSection((CodeSectionType)newValue);
				return;
			case DdtPackage.POU_TYPE__TASK_DEFINITION:
				setTaskDefinition((TaskDefinitionType)newValue);
				return;
			case DdtPackage.POU_TYPE__LANGUAGE:
				setLanguage((String)newValue);
				return;
			case DdtPackage.POU_TYPE__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.POU_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DdtPackage.POU_TYPE__VAR_SECTION:
				setVarSection((VarSectionType)null);
				return;
			case DdtPackage.POU_TYPE__CODE_SECTION:
				setCodeSection((CodeSectionType)null);
				return;
			case DdtPackage.POU_TYPE__TASK_DEFINITION:
				setTaskDefinition((TaskDefinitionType)null);
				return;
			case DdtPackage.POU_TYPE__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case DdtPackage.POU_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.POU_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DdtPackage.POU_TYPE__VAR_SECTION:
				return varSection != null;
			case DdtPackage.POU_TYPE__CODE_SECTION:
				return codeSection != null;
			case DdtPackage.POU_TYPE__TASK_DEFINITION:
				return taskDefinition != null;
			case DdtPackage.POU_TYPE__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case DdtPackage.POU_TYPE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", language: ");
		result.append(language);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} // POUTypeImpl
