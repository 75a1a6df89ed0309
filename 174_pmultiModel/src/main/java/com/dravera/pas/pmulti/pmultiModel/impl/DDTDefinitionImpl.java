package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>DDT Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#getSubElements <em>Sub
 * Elements</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#getDdtType <em>Ddt Type</em>}
 * </li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DDTDefinitionImpl extends EObjectImpl
    implements DDTDefinition
{
  /**
   * The cached value of the '{@link #getSubElements() <em>Sub Elements</em>}' reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSubElements()
   * @generated
   * @ordered
   */
  protected EList<DDTSubElement> subElements;

  /**
   * The default value of the '{@link #getDdtType() <em>Ddt Type</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDdtType()
   * @generated
   * @ordered
   */
  protected static final DDTType DDT_TYPE_EDEFAULT = DDTType.STRUCT;

  /**
   * The cached value of the '{@link #getDdtType() <em>Ddt Type</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDdtType()
   * @generated
   * @ordered
   */
  protected DDTType ddtType = DDT_TYPE_EDEFAULT;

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
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  protected DDTDefinitionImpl()
  {
    super();
  }

  /**
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return PmultiPackage.Literals.DDT_DEFINITION;
  }

  /**
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   *         the value of the '<em>Sub Elements</em>' reference list
   * @generated
   */
  @Override
  public EList<DDTSubElement> getSubElements()
  {
    if (subElements == null)
    {
      subElements = new EObjectResolvingEList<DDTSubElement>(DDTSubElement.class, this, 0);
    }

    return subElements;
  }

  /**
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   *         the value of the '<em>Ddt Type</em>' attribute
   * @generated
   */
  @Override
  public DDTType getDdtType()
  {
    return ddtType;
  }

  /**
   * @param newDdtType
   *                   <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDdtType(DDTType newDdtType)
  {
    DDTType oldDdtType = ddtType;
    ddtType = newDdtType == null ? DDT_TYPE_EDEFAULT : newDdtType;

    if (eNotificationRequired())
    {
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDdtType, ddtType));
    }
  }

  /**
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   *         the value of the '<em>Name</em>' attribute
   * @generated
   */
  @Override
  public String getName()
  {
    return name;
  }

  /**
   * @param newName
   *                <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setName(String newName)
  {
    String oldName = name;
    name = newName;

    if (eNotificationRequired())
    {
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
    }
  }

  /**
   * Finds a sub element by name, ignoring case.
   *
   * @param name
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */

  @Override
  public DDTSubElement getSubElement(String name)
  {
    DDTSubElement subElement;

    for (Object element : getSubElements())
    {
      subElement = (DDTSubElement) element;

      if ((subElement.getName() != null) && subElement.getName().equalsIgnoreCase(name))
      {
        return (subElement);
      }
    }

    return (null);
  }

  @Override
  public String generateCodeDefinition()
  {
    StringBuilder result;

    result = new StringBuilder();

    switch (this.getDdtType())
    {
      case ARRAY:
        generateArrayCode(result);
        break;

      case STRUCT:
      default:
        generateStructCode(result);
    }

    return (result.toString());
  }

  private void generateStructCode(StringBuilder result)
  {
    result.append("TYPE\n");
    result.append(this.getName() + ":\n");
    result.append("STRUCT\n");

    for (DDTSubElement subElement : this.getSubElements())
    {
      result.append(subElement.getName() + ":" + subElement.getDataType() + ";\n");
    }

    result.append("END_STRUCT\n");
    result.append("END_TYPE\n");
  }

  private void generateArrayCode(StringBuilder result)
  {
    result.append("TYPE\n");

    for (DDTSubElement subElement : this.getSubElements())
    {
      result.append(subElement.getName() + ":" + subElement.getDataType() + ";\n");
    }

    result.append("END_TYPE\n");
  }

  /**
   * @param featureID
   * @param resolve
   * @param coreType
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getSubElements();
      case 1:
        return getDdtType();
      case 2:
        return getName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @param featureID
   * @param newValue
   *                 <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        getSubElements().clear();
        getSubElements().addAll((Collection<? extends DDTSubElement>) newValue);
        return;
      case 1:
        setDdtType((DDTType) newValue);
        return;
      case 2:
        setName((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * @param featureID
   *                  <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        getSubElements().clear();
        return;
      case 1:
        setDdtType(DDT_TYPE_EDEFAULT);
        return;
      case 2:
        setName(NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * @param featureID
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return subElements != null && !subElements.isEmpty();
      case 1:
        return ddtType != DDT_TYPE_EDEFAULT;
      case 2:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    }
    return super.eIsSet(featureID);
  }

  /**
   * @return
   *         <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy())
    {
      return super.toString();
    }

    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (ddtType: ");
    result.append(ddtType);
    result.append(", name: ");
    result.append(name);
    result.append(')');
    return result.toString();
  }

  @Override
  public boolean isEdited()
  {
    return (_isEdited);
  }

  @Override
  public void setEdited(boolean edited)
  {
    _isEdited = edited;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj instanceof DDTDefinition)
    {
      EList<DDTSubElement> srcSubElements;
      EList<DDTSubElement> trgSubElements;
      DDTDefinition trgDDT;
      DDTSubElement srcElement;
      DDTSubElement trgElement;

      trgDDT = (DDTDefinition) obj;

      if (getName() == null ? trgDDT.getName() != null : !getName().equalsIgnoreCase(trgDDT.getName()))
      {
        return (false);
      }

      if (this.getDdtType() != trgDDT.getDdtType())
      {
        return (false);
      }

      srcSubElements = this.getSubElements();
      trgSubElements = trgDDT.getSubElements();

      if (srcSubElements.size() != trgSubElements.size())
      {
        return (false);
      }

      for (int i = 0; i < srcSubElements.size(); i++)
      {
        srcElement = srcSubElements.get(i);
        trgElement = trgSubElements.get(i);

        if (!srcElement.equals(trgElement))
        {
          return (false);
        }
      }

      return (true);
    }

    return (super.equals(obj));
  }

  @Override
  public int hashCode()
  {
    int hash = getDdtType() == null ? 0 : getDdtType().hashCode();
    String ddtName = getName();

    if (ddtName != null)
    {
      for (int i = 0; i < ddtName.length(); i++)
      {
        hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(ddtName.charAt(i)));
      }
    }

    return (hash);
  }

  private boolean _isEdited;

} // DDTDefinitionImpl
