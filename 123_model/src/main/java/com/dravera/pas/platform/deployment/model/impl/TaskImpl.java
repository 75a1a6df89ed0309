package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Task</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getExecutionName <em>Execution Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getExecutionComment <em>Execution Comment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getTaskType <em>Task Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getTextValue <em>Text Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getTaskTypeString <em>Task Type String</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getUsersIntervalValue <em>Users Interval Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getDeployableUnits <em>Deployable Units</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment.model.impl.TaskImpl#getSafetyType <em>Safety Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TaskImpl extends PObjectImpl implements Task {
  private static final long serialVersionUID = 1L;

  /**
	 * The default value of the '{@link #getExecutionName() <em>Execution Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionName()
	 * @generated
	 * @ordered
	 */
	protected static final String EXECUTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionName() <em>Execution Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionName()
	 * @generated
	 * @ordered
	 */
	protected String executionName = EXECUTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final int PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected int priority = PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecutionComment() <em>Execution Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionComment()
	 * @generated
	 * @ordered
	 */
	protected static final String EXECUTION_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionComment() <em>Execution Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionComment()
	 * @generated
	 * @ordered
	 */
	protected String executionComment = EXECUTION_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskType()
	 * @generated
	 * @ordered
	 */
	protected static final int TASK_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskType()
	 * @generated
	 * @ordered
	 */
	protected int taskType = TASK_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTextValue() <em>Text Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextValue()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTextValue() <em>Text Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextValue()
	 * @generated
	 * @ordered
	 */
	protected String textValue = TEXT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskTypeString() <em>Task Type String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskTypeString()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_TYPE_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskTypeString() <em>Task Type String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskTypeString()
	 * @generated
	 * @ordered
	 */
	protected String taskTypeString = TASK_TYPE_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsersIntervalValue() <em>Users Interval Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsersIntervalValue()
	 * @generated
	 * @ordered
	 */
	protected static final String USERS_INTERVAL_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsersIntervalValue() <em>Users Interval Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsersIntervalValue()
	 * @generated
	 * @ordered
	 */
	protected String usersIntervalValue = USERS_INTERVAL_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeployableUnits() <em>Deployable Units</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeployableUnits()
	 * @generated
	 * @ordered
	 */
	protected EList<ITaskBasedDeployableUnit> deployableUnits;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETY_TYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetyType = SAFETY_TYPE_EDEFAULT;

	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.TASK;
	}

	/**
   * Returns the deployable units sorted by interface name, repairing the list first
   * if an unnamed IEC 1131 unit is found in it.
   */
  public EList<ITaskBasedDeployableUnit> getDeployableUnitsSorted() {
    EList<ITaskBasedDeployableUnit> rawUnits = getDeployableUnits();
    IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
        .getPASService(IIEC1131DataService.class.getName());
    boolean corruptedUnit = false;
    if (rawUnits.size() > 0) {
      for (Iterator<ITaskBasedDeployableUnit> iter = rawUnits.iterator(); iter.hasNext();) {
        ITaskBasedDeployableUnit obj = (ITaskBasedDeployableUnit) iter.next();
        PObject pbasedObj = (PObject) obj;
        if (pbasedObj.getName() == null) {
          if (service.is1131(obj)) {
            corruptedUnit = true;
            break;
          }
        }
      }
      if (corruptedUnit) {
        soDoSomething(rawUnits, this);
      }
    }

    ECollections.sort(rawUnits, new Comparator<ITaskBasedDeployableUnit>() {
      @Override
      public int compare(ITaskBasedDeployableUnit unit1, ITaskBasedDeployableUnit unit2) {
        Assert.isNotNull(unit1);
        Assert.isNotNull(unit2);
        if (unit1.getInterfaceName() != null && unit2.getInterfaceName() != null) {
          return unit1.getInterfaceName().compareToIgnoreCase(unit2.getInterfaceName());
        }
        if (unit1.getInterfaceName() != null) {
          return -1;
        }
        return unit2.getInterfaceName() != null ? 1 : 0;
      }

    });
    return rawUnits;
  }

  private static TransactionalEditingDomain getDomain() {
    return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
  }

  /**
   * Replaces the given units with the contained domain objects of the interfaces connected
   * to the task's container that carry the same ids.
   */
  public static void soDoSomething(final EList<ITaskBasedDeployableUnit> deployUnits,
      final Task object) {
    IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(),
        "Corrupted RTP so find the correct one") {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
          throws ExecutionException {
        IMInterface resource = (IMInterface) object.eContainer();
        IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
        List<IMInterface> inter = controller.getConnectedInterfaces(resource);
        List<ITaskBasedDeployableUnit> deployedObj = new ArrayList<ITaskBasedDeployableUnit>();
        ArrayList<String> removingId = new ArrayList<String>();
        for (Iterator<ITaskBasedDeployableUnit> iter = deployUnits.iterator(); iter.hasNext();) {
          ITaskBasedDeployableUnit obj = (ITaskBasedDeployableUnit) iter.next();
          deployedObj.add(obj);
          removingId.add(obj.getId());
        }
        deployUnits.removeAll(deployedObj);
        for (Iterator<IMInterface> iter = inter.iterator(); iter.hasNext();) {
          IMInterface icmInter = (IMInterface) iter.next();
          ICMInterfaceImpl interfaces = (ICMInterfaceImpl) icmInter;
          IMInterface interX = interfaces.getContainedDomainObject();
          if (interX.eContainer() != null) {
            boolean remove = removingId.contains(interX.getId());
            if (remove) {
              if (interX instanceof ITaskBasedDeployableUnit) {
                deployUnits.add((ITaskBasedDeployableUnit) interX);
              }
            }
          }
        }
        return Status.OK_STATUS;
      }
    };
    try {
      operation.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
  }

  @Override
	public Safetytype getSafetyType() {
		return safetyType;
	}

	@Override
	public void setSafetyType(Safetytype newSafetyType) {
		Safetytype oldSafetyType = safetyType;
		safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSafetyType, safetyType));
	}

	public String getExecutionName() {
		return executionName;
	}

	public int getPriority() {
		return priority;
	}

	public String getExecutionComment() {
		return executionComment;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int newTaskType) {
		int oldTaskType = taskType;
		taskType = newTaskType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTaskType,
					taskType));
	}

	public String getTextValue() {
		return textValue;
	}

	public void setName(String newName) {
	  boolean newNameSoSave = false;
	  String oldName = getName();
	  if (newName == null ? oldName != null : !newName.equalsIgnoreCase(oldName)) {
	    newNameSoSave = true;
	  }
	  super.setName(newName);
	  if (newNameSoSave) {
	    Resource emfRes = eResource();
	    try {
        if (emfRes != null) {
          Map<Object, Object> saveOptions = new HashMap<Object, Object>();
          emfRes.save(saveOptions);
        }
	    } catch (IOException e) {
	      ExceptionLogger.logException(e);
	      e.printStackTrace();
	    }
	  }
	  setExecutionName(newName);
	}
	
	public void setPriority(int newPriority) {
		int oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPriority, priority));
	}
	
	public void setExecutionName(String newExecutionName) {
		String oldExecutionName = executionName;
		executionName = newExecutionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExecutionName, executionName));
	}

	public void setExecutionComment(String newExecutionComment) {
		String oldExecutionComment = executionComment;
		executionComment = newExecutionComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldExecutionComment, executionComment));
	}

	public void setTextValue(String newTextValue) {
		String oldTextValue = textValue;
		textValue = newTextValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTextValue, textValue));
	}

	public String getTaskTypeString() {
		return TaskType.get(taskType).getName();
	}

	public String getUsersIntervalValue() {
		return usersIntervalValue;
	}

	public void setUsersIntervalValue(String newUsersIntervalValue) {
		String oldUsersIntervalValue = usersIntervalValue;
		usersIntervalValue = newUsersIntervalValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldUsersIntervalValue, usersIntervalValue));
	}

	public EList<ITaskBasedDeployableUnit> getDeployableUnits() {
		if (deployableUnits == null) {
			deployableUnits = new EObjectResolvingEList<ITaskBasedDeployableUnit>(ITaskBasedDeployableUnit.class, this, 13);
		}
		return deployableUnits;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getExecutionName();
			case 7:
				return getPriority();
			case 8:
				return getExecutionComment();
			case 9:
				return getTaskType();
			case 10:
				return getTextValue();
			case 11:
				return getTaskTypeString();
			case 12:
				return getUsersIntervalValue();
			case 13:
				return getDeployableUnits();
			case 14:
				return getSafetyType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setExecutionName((String)newValue);
				return;
			case 7:
				setPriority((Integer)newValue);
				return;
			case 8:
				setExecutionComment((String)newValue);
				return;
			case 9:
				setTaskType((Integer)newValue);
				return;
			case 10:
				setTextValue((String)newValue);
				return;
			case 12:
				setUsersIntervalValue((String)newValue);
				return;
			case 13:
				getDeployableUnits().clear();
				getDeployableUnits().addAll((Collection<? extends ITaskBasedDeployableUnit>)newValue);
				return;
			case 14:
				setSafetyType((Safetytype)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setExecutionName(EXECUTION_NAME_EDEFAULT);
				return;
			case 7:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case 8:
				setExecutionComment(EXECUTION_COMMENT_EDEFAULT);
				return;
			case 9:
				setTaskType(TASK_TYPE_EDEFAULT);
				return;
			case 10:
				setTextValue(TEXT_VALUE_EDEFAULT);
				return;
			case 12:
				setUsersIntervalValue(USERS_INTERVAL_VALUE_EDEFAULT);
				return;
			case 13:
				getDeployableUnits().clear();
				return;
			case 14:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return EXECUTION_NAME_EDEFAULT == null ? executionName != null : !EXECUTION_NAME_EDEFAULT.equals(executionName);
			case 7:
				return priority != PRIORITY_EDEFAULT;
			case 8:
				return EXECUTION_COMMENT_EDEFAULT == null ? executionComment != null : !EXECUTION_COMMENT_EDEFAULT.equals(executionComment);
			case 9:
				return taskType != TASK_TYPE_EDEFAULT;
			case 10:
				return TEXT_VALUE_EDEFAULT == null ? textValue != null : !TEXT_VALUE_EDEFAULT.equals(textValue);
			case 11:
				return TASK_TYPE_STRING_EDEFAULT == null ? taskTypeString != null : !TASK_TYPE_STRING_EDEFAULT.equals(taskTypeString);
			case 12:
				return USERS_INTERVAL_VALUE_EDEFAULT == null ? usersIntervalValue != null : !USERS_INTERVAL_VALUE_EDEFAULT.equals(usersIntervalValue);
			case 13:
				return deployableUnits != null && !deployableUnits.isEmpty();
			case 14:
				return safetyType != SAFETY_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (executionName: ");
		result.append(executionName);
		result.append(", priority: ");
		result.append(priority);
		result.append(", executionComment: ");
		result.append(executionComment);
		result.append(", taskType: ");
		result.append(taskType);
		result.append(", textValue: ");
		result.append(textValue);
		result.append(", taskTypeString: ");
		result.append(taskTypeString);
		result.append(", usersIntervalValue: ");
		result.append(usersIntervalValue);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(')');
		return result.toString();
	}

}
