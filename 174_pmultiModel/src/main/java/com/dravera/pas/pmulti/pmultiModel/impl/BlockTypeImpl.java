package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Block
 * Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getInputParams
 * <em>Input Params</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getOutputParams
 * <em>Output Params</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getInputParameterPoints
 * <em>Input Parameter Points</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getDiagnostics
 * <em>Diagnostics</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeId <em>
 * Type Id</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeCategory
 * <em>Type Category</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeParameters
 * <em>Type Parameters</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getLargeIcon <em>
 * Large Icon</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getSmallIcon <em>
 * Small Icon</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getVersionNumber
 * <em>Version Number</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#isEdited <em>
 * Edited</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class BlockTypeImpl extends EObjectImpl implements BlockType
{
   /**
    * The default value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getName()
    * @generated
    * @ordered
    */
   protected static final String NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getName()
    * @generated
    * @ordered
    */
   protected String name = NAME_EDEFAULT;

   /**
    * The cached value of the '{@link #getInputParams()
    * <em>Input Params</em>}' containment reference list. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInputParams()
    * @generated
    * @ordered
    */
   protected EList<InterfaceDescription> inputParams;

   /**
    * The cached value of the '{@link #getOutputParams()
    * <em>Output Params</em>}' containment reference list. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getOutputParams()
    * @generated
    * @ordered
    */
   protected EList<InterfaceDescription> outputParams;

   /**
    * The cached value of the '{@link #getInputParameterPoints()
    * <em>Input Parameter Points</em>}' containment reference list.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInputParameterPoints()
    * @generated
    * @ordered
    */
   protected EList<ParameterPoint> inputParameterPoints;

   /**
    * The cached value of the '{@link #getDiagnostics() <em>Diagnostics</em>}
    * ' containment reference list. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getDiagnostics()
    * @generated
    * @ordered
    */
   protected EList<InterfaceDescription> diagnostics;

   /**
    * The default value of the '{@link #getTypeId() <em>Type Id</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getTypeId()
    * @generated
    * @ordered
    */
   protected static final String TYPE_ID_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getTypeId() <em>Type Id</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getTypeId()
    * @generated
    * @ordered
    */
   protected String typeId = TYPE_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getTypeCategory()
    * <em>Type Category</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getTypeCategory()
    * @generated
    * @ordered
    */
   protected static final String TYPE_CATEGORY_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getTypeCategory()
    * <em>Type Category</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getTypeCategory()
    * @generated
    * @ordered
    */
   protected String typeCategory = TYPE_CATEGORY_EDEFAULT;

   /**
    * The cached value of the '{@link #getTypeParameters()
    * <em>Type Parameters</em>}' map. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getTypeParameters()
    * @generated
    * @ordered
    */
   protected EMap<String, String> typeParameters;

   /**
    * The default value of the '{@link #getLargeIcon() <em>Large Icon</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLargeIcon()
    * @generated
    * @ordered
    */
   protected static final String LARGE_ICON_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getLargeIcon() <em>Large Icon</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLargeIcon()
    * @generated
    * @ordered
    */
   protected String largeIcon = LARGE_ICON_EDEFAULT;

   /**
    * The default value of the '{@link #getSmallIcon() <em>Small Icon</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSmallIcon()
    * @generated
    * @ordered
    */
   protected static final String SMALL_ICON_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getSmallIcon() <em>Small Icon</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSmallIcon()
    * @generated
    * @ordered
    */
   protected String smallIcon = SMALL_ICON_EDEFAULT;

   /**
    * The default value of the '{@link #getVersionNumber()
    * <em>Version Number</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getVersionNumber()
    * @generated
    * @ordered
    */
   protected static final String VERSION_NUMBER_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getVersionNumber()
    * <em>Version Number</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getVersionNumber()
    * @generated
    * @ordered
    */
   protected String versionNumber = VERSION_NUMBER_EDEFAULT;

   /**
    * The default value of the '{@link #isEdited() <em>Edited</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isEdited()
    * @generated
    * @ordered
    */
   protected static final boolean EDITED_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isEdited() <em>Edited</em>}'
    * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #isEdited()
    * @generated
    * @ordered
    */
   private boolean _edited;

   protected IPasProject _project;

   protected BlockTypeImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return PmultiPackage.Literals.BLOCK_TYPE;
   }

   @Override
   public String getName()
   {
      return name;
   }

   @Override
   public void setName(String newName)
   {
      String oldName = name;
      name = newName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  0, oldName, name));
   }

   @Override
   public EList<InterfaceDescription> getInputParams()
   {
      if (inputParams == null)
      {
         inputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this,
                  1);
      }
      return inputParams;
   }

   @Override
   public EList<InterfaceDescription> getOutputParams()
   {
      if (outputParams == null)
      {
         outputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this,
                  2);
      }
      return outputParams;
   }

   @Override
   public EList<ParameterPoint> getInputParameterPoints()
   {
      if (inputParameterPoints == null)
      {
         inputParameterPoints = new EObjectContainmentEList<ParameterPoint>(ParameterPoint.class, this,
                  3);
      }
      return inputParameterPoints;
   }

   @Override
   public EList<InterfaceDescription> getDiagnostics()
   {
      if (diagnostics == null)
      {
         diagnostics = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this,
                  4);
      }
      return diagnostics;
   }

   @Override
   public String getTypeId()
   {
      return typeId;
   }

   @Override
   public void setTypeId(String newTypeId)
   {
      String oldTypeId = typeId;
      typeId = newTypeId;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  5, oldTypeId, typeId));
   }

   @Override
   public String getTypeCategory()
   {
      return typeCategory;
   }

   @Override
   public void setTypeCategory(String newTypeCategory)
   {
      String oldTypeCategory = typeCategory;
      typeCategory = newTypeCategory;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  6, oldTypeCategory,
                  typeCategory));
   }

   @Override
   public EMap<String, String> getTypeParameters()
   {
      if (typeParameters == null)
      {
         typeParameters = new EcoreEMap<String, String>(
                  EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                  EStringToStringMapEntryImpl.class, this,
                  7);
      }
      return typeParameters;
   }

   @Override
   public String getLargeIcon()
   {
      return largeIcon;
   }

   @Override
   public void setLargeIcon(String newLargeIcon)
   {
      String oldLargeIcon = largeIcon;
      largeIcon = newLargeIcon;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  8, oldLargeIcon, largeIcon));
   }

   @Override
   public String getSmallIcon()
   {
      return smallIcon;
   }

   @Override
   public void setSmallIcon(String newSmallIcon)
   {
      String oldSmallIcon = smallIcon;
      smallIcon = newSmallIcon;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  9, oldSmallIcon, smallIcon));
   }

   @Override
   public String getVersionNumber()
   {
      return versionNumber;
   }

   @Override
   public void setVersionNumber(String newVersionNumber)
   {
      String oldVersionNumber = versionNumber;
      versionNumber = newVersionNumber;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET,
                  10, oldVersionNumber,
                  versionNumber));
   }

   @Override
   public boolean isEdited()
   {
      return _edited;
   }

   @Override
   public void setEdited(boolean newEdited)
   {
      _edited = newEdited;
   }

   @Override
   public EList<InterfaceDescription> getVisibleInputDescriptors()
   {
      EList<InterfaceDescription> visibleInputs = new BasicEList<InterfaceDescription>();
      visibleInputs.addAll(getVisibleDescriptors(getInputParams()));
      visibleInputs.addAll(getVisibleDescriptors(getInputParameterPoints()));
      return visibleInputs;
   }

   @Override
   public EList<InterfaceDescription> getVisibleOutputDescriptors()
   {
      EList<InterfaceDescription> visibleOutputs = new BasicEList<InterfaceDescription>();
      visibleOutputs.addAll(getVisibleDescriptors(getOutputParams()));
      visibleOutputs.addAll(getVisibleDescriptors(getDiagnostics()));
      return visibleOutputs;
   }

   private Collection<? extends InterfaceDescription> getVisibleDescriptors(
            EList<? extends InterfaceDescription> descriptors)
   {
      EList<InterfaceDescription> visibleList = new BasicEList<InterfaceDescription>();
      for (InterfaceDescription descriptor : descriptors)
      {
         // add visible descriptors which are not "non interface connection-points"
         if (!descriptor.getCategory().equals(
                  InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) && descriptor.isVisible())
         {
            visibleList.add(descriptor);
         }
         // also add parameter points which are connection points
         else if ((descriptor instanceof ParameterPoint)
                  && descriptor.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
         {
            visibleList.add(descriptor);
         }
      }

      return visibleList;
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs)
   {
      switch (featureID)
      {
         case 1:
            return ((InternalEList<?>) getInputParams()).basicRemove(otherEnd, msgs);
         case 2:
            return ((InternalEList<?>) getOutputParams()).basicRemove(otherEnd, msgs);
         case 3:
            return ((InternalEList<?>) getInputParameterPoints()).basicRemove(otherEnd, msgs);
         case 4:
            return ((InternalEList<?>) getDiagnostics()).basicRemove(otherEnd, msgs);
         case 7:
            return ((InternalEList<?>) getTypeParameters()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case 0:
            return getName();
         case 1:
            return getInputParams();
         case 2:
            return getOutputParams();
         case 3:
            return getInputParameterPoints();
         case 4:
            return getDiagnostics();
         case 5:
            return getTypeId();
         case 6:
            return getTypeCategory();
         case 7:
            if (coreType)
               return getTypeParameters();
            else
               return getTypeParameters().map();
         case 8:
            return getLargeIcon();
         case 9:
            return getSmallIcon();
         case 10:
            return getVersionNumber();
         case 11:
            return isEdited();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case 0:
            setName((String) newValue);
            return;
         case 1:
            getInputParams().clear();
            getInputParams().addAll(
                     (Collection<? extends InterfaceDescription>) newValue);
            return;
         case 2:
            getOutputParams().clear();
            getOutputParams().addAll(
                     (Collection<? extends InterfaceDescription>) newValue);
            return;
         case 3:
            getInputParameterPoints().clear();
            getInputParameterPoints().addAll(
                     (Collection<? extends ParameterPoint>) newValue);
            return;
         case 4:
            getDiagnostics().clear();
            getDiagnostics().addAll(
                     (Collection<? extends InterfaceDescription>) newValue);
            return;
         case 5:
            setTypeId((String) newValue);
            return;
         case 6:
            setTypeCategory((String) newValue);
            return;
         case 7:
            ((EStructuralFeature.Setting) getTypeParameters()).set(newValue);
            return;
         case 8:
            setLargeIcon((String) newValue);
            return;
         case 9:
            setSmallIcon((String) newValue);
            return;
         case 10:
            setVersionNumber((String) newValue);
            return;
         case 11:
            setEdited(((Boolean) newValue).booleanValue());
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 0:
            setName(NAME_EDEFAULT);
            return;
         case 1:
            getInputParams().clear();
            return;
         case 2:
            getOutputParams().clear();
            return;
         case 3:
            getInputParameterPoints().clear();
            return;
         case 4:
            getDiagnostics().clear();
            return;
         case 5:
            setTypeId(TYPE_ID_EDEFAULT);
            return;
         case 6:
            setTypeCategory(TYPE_CATEGORY_EDEFAULT);
            return;
         case 7:
            getTypeParameters().clear();
            return;
         case 8:
            setLargeIcon(LARGE_ICON_EDEFAULT);
            return;
         case 9:
            setSmallIcon(SMALL_ICON_EDEFAULT);
            return;
         case 10:
            setVersionNumber(VERSION_NUMBER_EDEFAULT);
            return;
         case 11:
            setEdited(EDITED_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 0:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
         case 1:
            return inputParams != null && !inputParams.isEmpty();
         case 2:
            return outputParams != null && !outputParams.isEmpty();
         case 3:
            return inputParameterPoints != null && !inputParameterPoints.isEmpty();
         case 4:
            return diagnostics != null && !diagnostics.isEmpty();
         case 5:
            return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
         case 6:
            return TYPE_CATEGORY_EDEFAULT == null ? typeCategory != null
                     : !TYPE_CATEGORY_EDEFAULT.equals(typeCategory);
         case 7:
            return typeParameters != null && !typeParameters.isEmpty();
         case 8:
            return LARGE_ICON_EDEFAULT == null ? largeIcon != null : !LARGE_ICON_EDEFAULT
                     .equals(largeIcon);
         case 9:
            return SMALL_ICON_EDEFAULT == null ? smallIcon != null : !SMALL_ICON_EDEFAULT
                     .equals(smallIcon);
         case 10:
            return VERSION_NUMBER_EDEFAULT == null ? versionNumber != null
                     : !VERSION_NUMBER_EDEFAULT.equals(versionNumber);
         case 11:
            return isEdited();
      }
      return super.eIsSet(featureID);
   }

   // maps the feature IDs of this class to those of IBlockParams
   @Override
   public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
   {
      if (baseClass == IBlockParams.class)
      {
         switch (derivedFeatureID)
         {
            case 1:
               return 0;
            case 2:
               return 1;
            case 3:
               return 2;
            case 4:
               return 3;
            default:
               return -1;
         }
      }
      return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
   }

   // maps the feature IDs of IBlockParams to those of this class
   @Override
   public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
   {
      if (baseClass == IBlockParams.class)
      {
         switch (baseFeatureID)
         {
            case 0:
               return 1;
            case 1:
               return 2;
            case 2:
               return 3;
            case 3:
               return 4;
            default:
               return -1;
         }
      }
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   @Override
   public String toString()
   {
      if (eIsProxy())
         return super.toString();

      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (name: ");
      result.append(name);
      result.append(", typeId: ");
      result.append(typeId);
      result.append(", typeCategory: ");
      result.append(typeCategory);
      result.append(", largeIcon: ");
      result.append(largeIcon);
      result.append(", smallIcon: ");
      result.append(smallIcon);
      result.append(", versionNumber: ");
      result.append(versionNumber);
      result.append(')');
      return result.toString();
   }

   @Override
   public void setProject(String projectName)
   {
      _project = PlatformUIPlugin.getProjectManager()
               .getProjectByName(projectName);
   }

   @Override
   public IPasProject getProject()
   {
      return _project;
   }

} // BlockTypeImpl
