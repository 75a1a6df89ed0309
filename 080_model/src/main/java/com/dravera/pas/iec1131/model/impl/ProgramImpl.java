/*
 * Holds one IEC program in the EMF model: its variable and source file locations, language,
 * program type, protection and certify properties, hidden flag, review data, the runtime programs
 * it contains and its task definition. Typed setters store values and send SET notifications. The
 * reflective eGet, eSet, eUnset and eIsSet switch over feature IDs 19 to 29 to reach those setters
 * and pass any other ID to the superclass. The protection property, certify property and task
 * definition are held as single references, and the runtime programs as a list, each kept in step
 * with its owner through eInverseAdd and eInverseRemove. For deployment, validateDeployment checks
 * a target and records a failure message, and getDeploymentObject creates, contains and registers
 * a new runtime program.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.iec1131interfaces.IPouProgrammingLanguage;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.util.ProgramDeploymentValidator;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import java.util.Date;

import com.dravera.pas.iec1131.model.RuntimeProgram;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ProgramImpl extends POUImpl implements Program {
	private static final long serialVersionUID = 1L;
	/**
	 * Each feature has an _EDEFAULT constant: the value a new object starts with and the value
	 * eUnset restores. eIsSet reports a feature as set only when it differs from this constant, so
	 * with the null string and date defaults, set simply means non-null.
	 */
	protected static final String VAR_FILE_LOCATION_EDEFAULT = null;
	protected String varFileLocation = VAR_FILE_LOCATION_EDEFAULT;
	protected static final String SOURCE_FILE_LOCATION_EDEFAULT = null;
	protected String sourceFileLocation = SOURCE_FILE_LOCATION_EDEFAULT;
	/**
	 * setLanguage turns null into this IL default, so a setter call never stores null, and
	 * HALInterface can call equals on the field.
	 */
	protected static final POULanguage LANGUAGE_EDEFAULT = POULanguage.IL;
	protected POULanguage language = LANGUAGE_EDEFAULT;
	/**
	 * Change this through setPouProtectionProperty so that the held object's container link is
	 * updated together with the field.
	 */
	protected POUProtectionProperty pouProtectionProperty;
	/**
	 * setType turns null into this default, as setLanguage does for language.
	 */
	protected static final ProgramType TYPE_EDEFAULT = ProgramType.PROGRAM_LITERAL;
	protected ProgramType type = TYPE_EDEFAULT;
	protected CertifyProperty certifyProperty;
	protected static final boolean HIDDEN_EDEFAULT = false;
	protected boolean hidden = HIDDEN_EDEFAULT;
	protected static final String REVIEWER_NAME_EDEFAULT = null;
	protected String reviewerName = REVIEWER_NAME_EDEFAULT;
	protected static final Date REVIEW_DATE_EDEFAULT = null;
	protected Date reviewDate = REVIEW_DATE_EDEFAULT;

	/**
	 * The runtime programs (task instances) that run this program; they are held here, since a
	 * task and the interface model only refer to them.
	 */
	protected EList<RuntimeProgram> runtimePrograms;

	/**
	 * Built on first call as a containment list for feature 28, so adding a runtime program makes
	 * this program its container and takes it out of any earlier one. eIsSet reads the field
	 * directly, so checking it does not create the list.
	 */
	public EList<RuntimeProgram> getRuntimePrograms() {
		if (runtimePrograms == null) {
			runtimePrograms = new EObjectContainmentEList<RuntimeProgram>(RuntimeProgram.class, this, 28);
		}
		return runtimePrograms;
	}
	/**
	 * One instance per program, handed out by getAdapter; it reads the language each time it is
	 * asked, so it follows later setLanguage calls.
	 */
	private final HALInterface languageInterface = new HALInterface();

	protected ProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.PROGRAM;
	}

	/**
	 * Looks up the workspace editing domain in the EMF registry by its id; the registry gives null
	 * when no domain is registered under that id. It is static and does not depend on this
	 * program.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain() {
		return TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
	}

	@Override
	public POULanguage getLanguage() {
		return language;
	}

	public void setLanguage(POULanguage newLanguage) {
		POULanguage oldLanguage = language;
		// For example, setLanguage(null) stores IL and, when there are listeners, sends SET for
		// feature 21 with the previous language as the old value.
		language = newLanguage == null ? LANGUAGE_EDEFAULT : newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldLanguage, language));
	}

	@Override
	public ProgramType getType() {
		return type;
	}

	@Override
	public void setType(ProgramType newType) {
		ProgramType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldType, type));
	}

	@Override
	public String getVarFileLocation() {
		return varFileLocation;
	}

	public void setVarFileLocation(String newVarFileLocation) {
		String oldVarFileLocation = varFileLocation;
		varFileLocation = newVarFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldVarFileLocation, varFileLocation));
	}

	@Override
	public String getSourceFileLocation() {
		return sourceFileLocation;
	}

	public void setSourceFileLocation(String newSourceFileLocation) {
		String oldSourceFileLocation = sourceFileLocation;
		sourceFileLocation = newSourceFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSourceFileLocation, sourceFileLocation));
	}

	@Override
	public POUProtectionProperty getPouProtectionProperty() {
		return pouProtectionProperty;
	}

	/**
	 * Stores the value and queues its feature-22 SET notice on msgs, creating the chain when msgs
	 * is null, but makes no inverse update. Callers either handle the container link themselves,
	 * as setPouProtectionProperty does, or are undoing it, as eInverseRemove is. The caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetPouProtectionProperty(POUProtectionProperty newPouProtectionProperty, NotificationChain msgs) {
		ENotificationImpl notification;
		POUProtectionProperty oldPouProtectionProperty = pouProtectionProperty;
		pouProtectionProperty = newPouProtectionProperty;
		if (eNotificationRequired()) {
			notification = new ENotificationImpl(this, Notification.SET, 22, oldPouProtectionProperty, newPouProtectionProperty);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setPouProtectionProperty(POUProtectionProperty newPouProtectionProperty) {
		// For a different object: detach the old one from this container (-23 is
		// EOPPOSITE_FEATURE_BASE minus 22), attach the new one, then store it, gathering all
		// notices into one chain dispatched at the end. Setting the same object again only sends a
		// SET notice with equal old and new values.
		if (newPouProtectionProperty != pouProtectionProperty) {
			NotificationChain msgs = null;
			if (pouProtectionProperty != null)
				msgs = ((InternalEObject)pouProtectionProperty).eInverseRemove(this, -23, null, msgs);
			if (newPouProtectionProperty != null)
				msgs = ((InternalEObject)newPouProtectionProperty).eInverseAdd(this, -23, null, msgs);
			msgs = basicSetPouProtectionProperty(newPouProtectionProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newPouProtectionProperty, newPouProtectionProperty));
	}

	@Override
	public CertifyProperty getCertifyProperty() {
		return certifyProperty;
	}

	/**
	 * Same pattern as basicSetPouProtectionProperty, for feature 24.
	 */
	public NotificationChain basicSetCertifyProperty(CertifyProperty newCertifyProperty, NotificationChain msgs) {
		ENotificationImpl notification;
		CertifyProperty oldCertifyProperty = certifyProperty;
		certifyProperty = newCertifyProperty;
		if (eNotificationRequired()) {
			notification = new ENotificationImpl(this, Notification.SET, 24, oldCertifyProperty, newCertifyProperty);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCertifyProperty(CertifyProperty newCertifyProperty) {
		// -25 is EOPPOSITE_FEATURE_BASE minus 24. The steps run in the same order as in
		// setPouProtectionProperty: detach the old object, attach the new one, store it, dispatch.
		if (newCertifyProperty != certifyProperty) {
			NotificationChain msgs = null;
			if (certifyProperty != null)
				msgs = ((InternalEObject)certifyProperty).eInverseRemove(this, -25, null, msgs);
			if (newCertifyProperty != null)
				msgs = ((InternalEObject)newCertifyProperty).eInverseAdd(this, -25, null, msgs);
			msgs = basicSetCertifyProperty(newCertifyProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newCertifyProperty, newCertifyProperty));
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	@Override
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldHidden, hidden));
	}

	@Override
	public String getReviewerName() {
		return reviewerName;
	}

	@Override
	public void setReviewerName(String newReviewerName) {
		String oldReviewerName = reviewerName;
		reviewerName = newReviewerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldReviewerName, reviewerName));
	}

	@Override
	public Date getReviewDate() {
		return reviewDate;
	}

	@Override
	public void setReviewDate(Date newReviewDate) {
		Date oldReviewDate = reviewDate;
		reviewDate = newReviewDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldReviewDate, reviewDate));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 22:
				return basicSetPouProtectionProperty(null, msgs);
			case 24:
				return basicSetCertifyProperty(null, msgs);
			case 28:
				return ((InternalEList<?>)getRuntimePrograms()).basicRemove(otherEnd, msgs);
			case 29:
				taskDef = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 19:
				return getVarFileLocation();
			case 20:
				return getSourceFileLocation();
			case 21:
				return getLanguage();
			case 22:
				return getPouProtectionProperty();
			case 23:
				return getType();
			case 24:
				return getCertifyProperty();
			case 25:
				return isHidden();
			case 26:
				return getReviewerName();
			case 27:
				return getReviewDate();
			case 28:
				return getRuntimePrograms();
			case 29:
				return getTaskDef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 19:
				setVarFileLocation((String)newValue);
				return;
			case 20:
				setSourceFileLocation((String)newValue);
				return;
			case 21:
				setLanguage((POULanguage)newValue);
				return;
			case 22:
				setPouProtectionProperty((POUProtectionProperty)newValue);
				return;
			case 23:
				setType((ProgramType)newValue);
				return;
			case 24:
				setCertifyProperty((CertifyProperty)newValue);
				return;
			case 25:
				setHidden((Boolean)newValue);
				return;
			case 26:
				setReviewerName((String)newValue);
				return;
			case 27:
				setReviewDate((Date)newValue);
				return;
			case 28:
				// Replaces the whole list: clearing first takes the current runtime programs out
				// of this container, then the given collection is added in its order.
				getRuntimePrograms().clear();
				getRuntimePrograms().addAll((Collection<? extends RuntimeProgram>)newValue);
				return;
			case 29:
				setTaskDef((com.dravera.pas.platform.deployment.model.TaskDef)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 19:
				setVarFileLocation(VAR_FILE_LOCATION_EDEFAULT);
				return;
			case 20:
				setSourceFileLocation(SOURCE_FILE_LOCATION_EDEFAULT);
				return;
			case 21:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 22:
				setPouProtectionProperty((POUProtectionProperty)null);
				return;
			case 23:
				setType(TYPE_EDEFAULT);
				return;
			case 24:
				setCertifyProperty((CertifyProperty)null);
				return;
			case 25:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case 26:
				setReviewerName(REVIEWER_NAME_EDEFAULT);
				return;
			case 27:
				setReviewDate(REVIEW_DATE_EDEFAULT);
				return;
			case 28:
				getRuntimePrograms().clear();
				return;
			case 29:
				setTaskDef(null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 19:
				return VAR_FILE_LOCATION_EDEFAULT == null ? varFileLocation != null : !VAR_FILE_LOCATION_EDEFAULT.equals(varFileLocation);
			case 20:
				return SOURCE_FILE_LOCATION_EDEFAULT == null ? sourceFileLocation != null : !SOURCE_FILE_LOCATION_EDEFAULT.equals(sourceFileLocation);
			case 21:
				return language != LANGUAGE_EDEFAULT;
			case 22:
				return pouProtectionProperty != null;
			case 23:
				return type != TYPE_EDEFAULT;
			case 24:
				return certifyProperty != null;
			case 25:
				return hidden != HIDDEN_EDEFAULT;
			case 26:
				return REVIEWER_NAME_EDEFAULT == null ? reviewerName != null : !REVIEWER_NAME_EDEFAULT.equals(reviewerName);
			case 27:
				return REVIEW_DATE_EDEFAULT == null ? reviewDate != null : !REVIEW_DATE_EDEFAULT.equals(reviewDate);
			case 28:
				return runtimePrograms != null && !runtimePrograms.isEmpty();
			case 29:
				return taskDef != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's IDs 19 to 22 onto HalPouSource's IDs 6 to 9. Any other ID has no
		// counterpart there and gives -1. The reverse mapping below must stay in step with this
		// one.
		if (baseClass == HalPouSource.class) {
			switch (derivedFeatureID) {
				case 19: return 6;
				case 20: return 7;
				// So the language, feature 21 here, is feature 8 of HalPouSource.
				case 21: return 8;
				case 22: return 9;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: HalPouSource's 6 to 9 become 19 to 22.
		if (baseClass == HalPouSource.class) {
			switch (baseFeatureID) {
				case 6: return 19;
				case 7: return 20;
				case 8: return 21;
				case 9: return 22;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass's form.
		if (eIsProxy()) return super.toString();

		// Only attribute values are appended; the two properties, the runtime program list and the
		// task definition are left out.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (varFileLocation: ");
		result.append(varFileLocation);
		result.append(", sourceFileLocation: ");
		result.append(sourceFileLocation);
		result.append(", language: ");
		result.append(language);
		result.append(", type: ");
		result.append(type);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", reviewerName: ");
		result.append(reviewerName);
		result.append(", reviewDate: ");
		result.append(reviewDate);
		result.append(')');
		return result.toString();
	}

	/**
	 * The program's instance tree: the IEC 61131 data service's tree of the POU of this name (its
	 * variables below it, each with its link), as 174 builds a block's; null while the project has
	 * no syntax tree yet.
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		// The data service is found by its interface's class name. If it is not registered the
		// result is also null, and the AST controller is only asked when the service exists.
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		return service == null || AstControllerFactory.getInstance().getAstController(getProject()) == null ? null : service.getInstanceTreeForPou(getName(), PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), expandArrays);
	}

	@Override
	public Object getInstanceTree() {
		// Defaults to expanding arrays.
		return getInstanceTree(true);
	}

	/*
	 * @see IPouProgrammingLanguage
	 */
	@Override
	public Object getAdapter(Class adapter) {
		// A resource mapping is built new for each request, while the language adapter is the one
		// shared languageInterface. Any other type is left to the superclass.
		if (ResourceMapping.class == adapter) {
			return new PlatformResourceMapping(this);
		} else if (IPouProgrammingLanguage.class.equals(adapter)) {
			return languageInterface;
		}
		return super.getAdapter(adapter);
	}

	// internal class needed to implement IPouProgrammingLanguage interface
	class HALInterface implements IPouProgrammingLanguage {
		public IPouProgrammingLanguage.programmingLanguage getPouProgrammingLanguage() {
			// Any language other than IL is reported as ST.
			if (ProgramImpl.this.getLanguage().equals(POULanguage.IL)) {
				return IPouProgrammingLanguage.programmingLanguage.IL;
			} else {
				return IPouProgrammingLanguage.programmingLanguage.ST;
			}
		}
	}

	@Override
	public IItemLabelProvider getItemLabelProvider() {
		// A new adapter factory and adapter are made on each call. The cast expects
		// createProgramAdapter to return a ProgramItemProvider and throws ClassCastException
		// otherwise.
		IItemLabelProvider itemLabelProvider = null;
		ProgItemProviderAdapterFactory itemProviderAdapterFactory = new ProgItemProviderAdapterFactory();
		Adapter programItemProviderAdapter = itemProviderAdapterFactory.createProgramAdapter();
		itemLabelProvider = (ProgramItemProvider) programItemProviderAdapter;
		return itemLabelProvider;
	}

	/** The task definition a deployment of this program takes; contained in the program and saved with it. */
	private com.dravera.pas.platform.deployment.model.TaskDef taskDef;

	public com.dravera.pas.platform.deployment.model.TaskDef getTaskDef() {
		return taskDef;
	}

	/**
	 * Unlike the other single-reference setters there is no same-object check, so the inverse
	 * calls run whenever a definition is present, even when the same one is set again. The old
	 * definition is detached and the new one attached before the field changes. The chain is
	 * dispatched before this program's own SET notice for feature 29.
	 */
	public void setTaskDef(com.dravera.pas.platform.deployment.model.TaskDef newTaskDef) {
		NotificationChain msgs = null;
		if (taskDef != null)
			msgs = ((InternalEObject) taskDef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
		if (newTaskDef != null)
			msgs = ((InternalEObject) newTaskDef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
		com.dravera.pas.platform.deployment.model.TaskDef oldTaskDef = taskDef;
		taskDef = newTaskDef;
		if (msgs != null)
			msgs.dispatch();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldTaskDef, newTaskDef));
	}

	/** Where the program's runtime program runs, as the deployment names it; not persisted. */
	private String targetName, taskName, intervalName, priorityName, validationMessage;

	/**
	 * Plain fields with no notification, unlike the modelled features, so listeners are not told
	 * of changes.
	 */
	public String getTargetName() { return targetName; }
	public void setTargetName(String name) { targetName = name; }
	public String getTaskName() { return taskName; }
	public void setTaskName(String name) { taskName = name; }
	public String getIntervalName() { return intervalName; }
	public void setIntervalName(String name) { intervalName = name; }
	public String getPriorityName() { return priorityName; }
	public void setPriorityName(String name) { priorityName = name; }
	public String getValidationMessage() { return validationMessage; }
	public void setValidationMessage(String message) { validationMessage = message; }

	public boolean validateDeployment(IDeploymentTarget target) {
		// A new validator is made on each call. On failure its message is kept in
		// validationMessage, while a passing check leaves any earlier message in place.
		ProgramDeploymentValidator validator = new ProgramDeploymentValidator(this);
		boolean isValid = validator.isValid(target);
		if (!isValid) {
			setValidationMessage(validator.getMessage());
		}
		return isValid;
	}

	public EList<IDeployableUnit> getFailedDeploymentBlocks() {
		return null;
	}

	/**
	 * A program is deployed as a new runtime program of it: named as IEC1131TEDUtils.renameRTP
	 * names it, running a copy of the program's task definition, entered in the interface model
	 * under its own id (as ICMController syncs runtime programs).
	 */
	public EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target) {
		// Each call makes another runtime program, so deploying twice leaves two in
		// runtimePrograms.
		RuntimeProgram rtp = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtp.setName(getInterfaceName());
		rtp.setDisplayName(getInterfaceName());
		// For example, a program whose interface name is Main gives a runtime program named and
		// displayed as Main, with interface name RTPMain.
		rtp.setInterfaceName("RTP" + getInterfaceName());
		rtp.setAspectID(getAspectID());
		rtp.setSafetytype(getSafetytype());
		rtp.setTypeRef(this);
		// The task definition is copied because a contained object has only one container, and
		// handing over the original would take it out of this program. EcoreUtil.copy gives null
		// when there is no definition.
		rtp.setTaskDef(EcoreUtil.copy(getTaskDef()));
		// Adding it to the containment list makes this program its container and makes isDeployed
		// true.
		getRuntimePrograms().add(rtp);
		// The new runtime program is synced into the interface model under this program's aspect
		// id and its own id, once it has been contained.
		IAMServicesControllerImpl.getInstance(this).sync(new ArrayList<IMInterface>(Collections.singletonList(rtp)), getAspectID(), rtp.getId());
		// The returned list holds the same object just contained, not a copy.
		return new BasicEList<IDeployableUnit>(Collections.singletonList(rtp));
	}

	/** @return true when a task runs this program */
	public boolean isDeployed() {
		// True as soon as the list holds any runtime program; on first call this also creates the
		// empty list.
		return !getRuntimePrograms().isEmpty();
	}
}
