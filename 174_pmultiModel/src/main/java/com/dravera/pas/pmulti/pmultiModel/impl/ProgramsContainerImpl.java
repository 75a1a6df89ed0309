package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Programs Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl#getPageDefinitions <em>Page Definitions</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl#getPasMultiProgram <em>Pas Multi Program</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl#getLastSymbolicIONum <em>Last Symbolic IO Num</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProgramsContainerImpl extends PVersionObjectImpl implements ProgramsContainer {
	private static final long				serialVersionUID	= 1L;

	/**
	 * The cached value of the '{@link #getPageDefinitions() <em>Page Definitions</em>}'
	 * reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPageDefinitions()
	 * @generated
	 * @ordered
	 */
	protected EList<PageDefinition>			pageDefinitions;

	/**
	 * The cached value of the '{@link #getPasMultiProgram() <em>Pas Multi Program</em>}'
	 * reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasMultiProgram()
	 * @generated
	 * @ordered
	 */
	protected PasMultiProgram				pasMultiProgram;

	/**
	 * The default value of the '{@link #getLastSymbolicIONum()
	 * <em>Last Symbolic IO Num</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getLastSymbolicIONum()
	 * @generated
	 * @ordered
	 */
	protected static final int	LAST_SYMBOLIC_IO_NUM_EDEFAULT	= 0;

	/**
	 * The cached value of the '{@link #getLastSymbolicIONum()
	 * <em>Last Symbolic IO Num</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getLastSymbolicIONum()
	 * @generated
	 * @ordered
	 */
	protected int							lastSymbolicIONum	= LAST_SYMBOLIC_IO_NUM_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProgramsContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.PROGRAMS_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PageDefinition> getPageDefinitions() {
		if (pageDefinitions == null) {
			pageDefinitions = new EObjectResolvingEList<PageDefinition>(PageDefinition.class, this,
					11);
		}
		return pageDefinitions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasMultiProgram getPasMultiProgram() {
		if (pasMultiProgram != null && pasMultiProgram.eIsProxy()) {
			InternalEObject oldPasMultiProgram = (InternalEObject)pasMultiProgram;
			pasMultiProgram = (PasMultiProgram)eResolveProxy(oldPasMultiProgram);
			if (pasMultiProgram != oldPasMultiProgram) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldPasMultiProgram, pasMultiProgram));
			}
		}
		return pasMultiProgram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasMultiProgram basicGetPasMultiProgram() {
		return pasMultiProgram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPasMultiProgram(PasMultiProgram newPasMultiProgram) {
		PasMultiProgram oldPasMultiProgram = pasMultiProgram;
		pasMultiProgram = newPasMultiProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPasMultiProgram, pasMultiProgram));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getLastSymbolicIONum() {
		return lastSymbolicIONum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLastSymbolicIONum(int newLastSymbolicIONum) {
		int oldLastSymbolicIONum = lastSymbolicIONum;
		lastSymbolicIONum = newLastSymbolicIONum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLastSymbolicIONum, lastSymbolicIONum));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getPageDefinitions();
			case 12:
				if (resolve) return getPasMultiProgram();
				return basicGetPasMultiProgram();
			case 13:
				return getLastSymbolicIONum();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				getPageDefinitions().clear();
				getPageDefinitions().addAll((Collection<? extends PageDefinition>)newValue);
				return;
			case 12:
				setPasMultiProgram((PasMultiProgram)newValue);
				return;
			case 13:
				setLastSymbolicIONum((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				getPageDefinitions().clear();
				return;
			case 12:
				setPasMultiProgram((PasMultiProgram)null);
				return;
			case 13:
				setLastSymbolicIONum(LAST_SYMBOLIC_IO_NUM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return pageDefinitions != null && !pageDefinitions.isEmpty();
			case 12:
				return pasMultiProgram != null;
			case 13:
				return lastSymbolicIONum != LAST_SYMBOLIC_IO_NUM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (lastSymbolicIONum: ");
		result.append(lastSymbolicIONum);
		result.append(')');
		return result.toString();
	}

	@Override
	public EList<PBaseObject> getChildren() {
		EList<PBaseObject> list = new BasicEList<PBaseObject>();
		for (PageDefinition pageDef : getPageDefinitions()) {
			if (pageDef.getPage() != null) {
				Page page = pageDef.getPage();
				list.add(page);
			}
		}
		return list;
	}

	@Override
	public PBaseObject getParent() {
		return getPasMultiProgram();
	}

	/**
	 * Checks if block instances referenced by the program's pages have errors.
	 */
	@Override
	public boolean hasError() {
		boolean childErrors = false;
		for (PageDefinition pageDef : getPageDefinitions()) {
			TBlockInstance inst = MultiInstanceController.getInstance(getProject()).findBlockInstance(pageDef.getLink());
			if (inst == null) {
				continue;
			}
			inst.updateErrorStatus();
			if (inst.getCurrentStatus() != TBlockInstance.BlockError.None) {
				childErrors = true;
				break;
			}
		}
		return childErrors;
	}
} // ProgramsContainerImpl
