package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Deploy Tree Block Instance</b></em>'.
 * This BlockInstance is therefor a subdevice of the actual Deploy Task which is shown by the deploy tree
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>(all features of {@link com.dravera.pas.pmulti.pmultiModel.impl.NavigatorBlockInstanceImpl})</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DeployTreeBlockInstanceImpl#getTask <em>Task</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeployTreeBlockInstanceImpl extends NavigatorBlockInstanceImpl implements DeployTreeBlockInstance {
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private static final long serialVersionUID = 1L;

  /**
   * <!-- begin-user-doc -->
   * The cached value of the '{@link #getTask() <em>Task</em>}' reference.
   * @generated
   * @see #getTask()
   */
  protected Task task;
  
  protected DeployTreeBlockInstanceImpl() {}

	/**
	 * Map containing the top level children.
	 */
	private Map<BlockInstance, DeployTreeBlockInstance> _childrenMap = new HashMap<BlockInstance, DeployTreeBlockInstance>();

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.DEPLOY_TREE_BLOCK_INSTANCE;
	}
  
	

@Override
public String getInterfaceName() {
    String interfaceName = "";
    if (getBlockInstance() != null)
    {
        interfaceName = getBlockInstance().getInterfaceName();
    }
	  return interfaceName;
}


	@Override
	public String getValidationMessage() {
		return getBlockInstance().getValidationMessage();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Task getTask() {
    if (task != null && task.eIsProxy()) 
    {
      InternalEObject oldTask = (InternalEObject)task;
      task = (Task)eResolveProxy(oldTask);
      if (task != oldTask) 
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 26, oldTask, task));
      }
    }
    return task;
  }
	
	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Task basicGetTask() {
    return task;
  }

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setTask(Task newTask) {
    Task oldTask = task;
    task = newTask;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldTask, task));
  }

@Override
public boolean validateDeployment(IDeploymentTarget target) {
	return getBlockInstance().validateDeployment(target);
}

/**
 * Returns the BlockInstance itself, if it is deployed with this task, and
 * those of its child instances that also exist in the deploy Task.
 */
@Override
public EList<IDeployableUnit> getDeploymentObject(IDeploymentTarget target) {
	EList<IDeployableUnit> deployableUnits = new BasicEList<IDeployableUnit>();
	BlockInstance bInstance = getBlockInstance();
	Task task = bInstance.getDeployedTask();	
	Task currentTask = getTask();
	if(currentTask == task) {
		deployableUnits.add(bInstance);
	}
	List<BlockInstance> children = 	bInstance.getAllChildInstances();
	EList<ITaskBasedDeployableUnit> units = currentTask.getDeployableUnitsSorted();
	
	for (BlockInstance child : children) {
		if(units.contains(child)) {
			deployableUnits.add(child);		
		}
	}
return deployableUnits;
}

	

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 26:
        if (resolve) return getTask();
        return basicGetTask();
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
      case 26:
        setTask((Task)newValue);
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
      case 26:
        setTask((Task)null);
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
      case 26:
        return task != null;
    }
    return super.eIsSet(featureID);
  }

	
	@Override
	public Project getProject() {		
		return getBlockInstance().getProject();
	}
	
	@Override
	public EList<PBaseObject> getChildren() {		
	
		Map<BlockInstance, DeployTreeBlockInstance> newChildrenMap = new HashMap<BlockInstance, DeployTreeBlockInstance>();
		
		Task task = getTask();
		
		for (ITaskBasedDeployableUnit unit : task.getDeployableUnitsSorted()) {
			if(unit instanceof BlockInstance) {
				BlockInstance possibleChild = getTopParentToThisLeaf((BlockInstance) unit);								
				if((possibleChild != null) && (!newChildrenMap.containsKey(possibleChild))) {
					if(!_childrenMap.containsKey(possibleChild)) {
						DeployTreeBlockInstance dtbi = PmultiFactory.eINSTANCE.createDeployTreeBlockInstance();
						dtbi.setTask(task);
						dtbi.setBlockInstance(possibleChild);					
						_childrenMap.put(possibleChild, dtbi);					
					}				
					newChildrenMap.put(possibleChild, _childrenMap.get(possibleChild));				
				}
			}
		}
		_childrenMap = newChildrenMap;	
		
		return new BasicEList<PBaseObject>(_childrenMap.values());
	}
	

	/**
	 * traverses from a leaf to the target. If target is a direct parent of the leaf
	 * leaf is returned
	 * @param leaf the block instance to start from
	 * @return the ancestor of leaf directly below the target, or null if the target is not an ancestor of leaf
	 */
	private BlockInstance getTopParentToThisLeaf(BlockInstance leaf) {
		BlockInstance retval = null;
		
		BlockInstance target = getBlockInstance();
		BlockInstance pointer = leaf.getParentInstance();
		BlockInstance previousPointer = leaf;
		while(pointer != null) {
			if(pointer == target) {
				//We have arrived the target
				retval = previousPointer; //previousPointer is one level below our target. So is the first child of it in the tree
				break;
			}
			previousPointer = pointer;
			pointer  = pointer.getParentInstance();		
		}	
		return retval;
	}


	@Override
	public Object getInstanceTree(boolean expandArrays) {
	
		IPlatformInstanceTreeNode root = getBlockInstance().getInstanceTreeNodeNoChildren(expandArrays, true);		
		for(PBaseObject child : getChildren()) {
			if(child instanceof DeployTreeBlockInstance) {
				root.addChild((IPlatformInstanceTreeNode)((DeployTreeBlockInstance)child).getInstanceTree(expandArrays));
			}			
		}
		return root;		
	}
	
	@Override
	public Object getInstanceTree() {
		
		return getInstanceTree(false);
	}

} //DeployTreeBlockInstanceImpl
