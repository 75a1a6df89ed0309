package com.dravera.pas.iec1131.model.impl;

import org.eclipse.emf.ecore.InternalEObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.io.File;
import java.util.Objects;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * An implementation of the model object '<em><b>POU</b></em>'.
 * 
 */
public abstract class POUImpl extends PVersionObjectImpl implements POU {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInterfaceName()
   */
  protected static final String INTERFACE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInterfaceName()
   */
  protected String interfaceName = INTERFACE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAspectID()
   */
  protected static final int ASPECT_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAspectID()
   */
  protected int aspectID = ASPECT_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSafetytype()
   */
  protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

  /**
   * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSafetytype()
   */
  protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDisplayName()
   */
  protected static final String DISPLAY_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getDisplayName()
   */
  protected String displayName = DISPLAY_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInstanceTree()
   */
  protected static final Object INSTANCE_TREE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInstanceTree()
   */
  protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

  /**
   * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isInLibrary()
   */
  protected static final boolean IN_LIBRARY_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isInLibrary()
   */
  protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

  /**
   * The default value of the '{@link #getSource() <em>Source</em>}' attribute. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * 
   * @see #getSource()
   */
  protected static final byte[] SOURCE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSource() <em>Source</em>}' attribute. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * 
   * @see #getSource()
   */
  protected byte[] source = SOURCE_EDEFAULT;

  /**
   * The default value of the '{@link #getLanguage() <em>Language</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getLanguage()
   */
  protected static final POULanguage LANGUAGE_EDEFAULT = null;

  protected POUImpl() {
    super();
  }

  /**
   * Feature IDs here run from 11 to 18, whereas POUContainerImpl uses 12 to 18. Numbers must not
   * be copied between the two classes.
   */
  @Override
  protected EClass eStaticClass() {
    return ProgPackage.Literals.POU;
  }

  @Override
  public String getInterfaceName() {
    return this.interfaceName;
  }

  @Override
  public void setInterfaceName(final String newInterfaceName) {
    final String oldInterfaceName = this.interfaceName;
    this.interfaceName = newInterfaceName;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          11, oldInterfaceName, this.interfaceName));
  }

  @Override
  public int getAspectID() {
    return this.aspectID;
  }

  @Override
  public void setAspectID(final int newAspectID) {
    final int oldAspectID = this.aspectID;
    this.aspectID = newAspectID;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          12, oldAspectID, this.aspectID));
  }

  @Override
  public Safetytype getSafetytype() {
    return this.safetytype;
  }

  @Override
  public void setSafetytype(final Safetytype newSafetytype) {
    final Safetytype oldSafetytype = this.safetytype;
    // A null argument stores STANDARD instead, so the field is never null. eSet(13, null) and
    // eUnset(13) therefore end in the same state.
    this.safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          13, oldSafetytype, this.safetytype));
  }

  @Override
  public String getDisplayName() {
    return this.displayName;
  }

  @Override
  public void setDisplayName(final String newDisplayName) {
    final String oldDisplayName = this.displayName;
    this.displayName = newDisplayName;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          14, oldDisplayName, this.displayName));
  }

  @Override
  public Object getInstanceTree(final boolean expandArrays_p) {
    // This class always returns null here, whatever setInstanceTree stored. As a result, eGet(15)
    // yields null while eIsSet(15) and toString read the stored field.
    return null;
  }

  @Override
  public Object getInstanceTree() {
    return null;
  }

  @Override
  public void setInstanceTree(final Object newInstanceTree) {
    final Object oldInstanceTree = this.instanceTree;
    this.instanceTree = newInstanceTree;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
          15, oldInstanceTree, this.instanceTree));
  }

  @Override
  public boolean isInLibrary() {
    return this.inLibrary;
  }

  @Override
  public void setInLibrary(final boolean newInLibrary) {
    final boolean oldInLibrary = this.inLibrary;
    this.inLibrary = newInLibrary;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 17,
          oldInLibrary, this.inLibrary));
  }

  @Override
  public byte[] getSource() {
    // The stored array itself is handed out. Writing into it changes the source without sending
    // any notification.
    return this.source;
  }

  @Override
  public void setSource(final byte[] newSource) {
    final byte[] oldSource = this.source;
    this.source = newSource;
    if (this.eNotificationRequired())
      this.eNotify(
          new ENotificationImpl(this, Notification.SET, 18, oldSource, this.source));
  }

  @Override
  public Link getLink() {
    //@formatter:off
    final LinkBuilder b = new LinkBuilder(Link.Domain.IEC1131);
    // The link is built from the name alone, so renaming the POU changes its link.
    b.add(getName(), getName());
    return b.toLink();
    //@formatter:on
  }

  /**
   * The visitor must also be an IMVisitor, because a plain IMSwitch fails the cast with
   * ClassCastException. The POU is visited as an execution.
   */
  @Override
  public void apply(final IMSwitch visitor_p) {
    ((IMVisitor) visitor_p).visitExecution(this);
  }

	/**
	 * The ICM interface this object belongs to (a plain reference, resolved on read).
	 */
	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldContainingICMInterface, containingICMInterface));
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldContainingICMInterface, containingICMInterface));
	}


  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    if (featureID == markersFeatureID()) {
      return getMarkers();
    }
    switch (featureID) {
    case 11:
      return getInterfaceName();
    case 12:
      return getAspectID();
    case 13:
      return getSafetytype();
    case 14:
      return getDisplayName();
    case 15:
      return getInstanceTree();
    case 16:
    	if (resolve) return getContainingICMInterface();
    	return basicGetContainingICMInterface();
    case 17:
      return isInLibrary();
    case 18:
      return getSource();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(final int featureID, final Object newValue) {
    if (featureID == markersFeatureID()) {
      getMarkers().clear();
      getMarkers().addAll((java.util.Collection<? extends POUMarker>) newValue);
      return;
    }
    switch (featureID) {
    case 11:
      setInterfaceName((String) newValue);
      return;
    case 12:
      // Unboxing a null value throws NullPointerException. Use eUnset to restore the default.
      setAspectID(((Integer) newValue).intValue());
      return;
    case 13:
      setSafetytype((Safetytype) newValue);
      return;
    case 14:
      setDisplayName((String) newValue);
      return;
    case 15:
      setInstanceTree(newValue);
      return;
    case 16:
    	setContainingICMInterface((ICMInterface) newValue);
    	return;
    case 17:
      // Unboxing a null value throws NullPointerException. Use eUnset to restore the default.
      setInLibrary(((Boolean) newValue).booleanValue());
      return;
    case 18:
      setSource((byte[]) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    if (featureID == markersFeatureID()) {
      getMarkers().clear();
      return;
    }
    switch (featureID) {
    case 11:
      setInterfaceName(INTERFACE_NAME_EDEFAULT);
      return;
    case 12:
      setAspectID(ASPECT_ID_EDEFAULT);
      return;
    case 13:
      setSafetytype(SAFETYTYPE_EDEFAULT);
      return;
    case 14:
      setDisplayName(DISPLAY_NAME_EDEFAULT);
      return;
    case 15:
      setInstanceTree(INSTANCE_TREE_EDEFAULT);
      return;
    case 16:
    	setContainingICMInterface((ICMInterface) null);
    	return;
    case 17:
      setInLibrary(IN_LIBRARY_EDEFAULT);
      return;
    case 18:
      setSource(SOURCE_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    if (featureID == markersFeatureID()) {
      return markers != null && !markers.isEmpty();
    }
    switch (featureID) {
    case 11:
      return INTERFACE_NAME_EDEFAULT == null ? this.interfaceName != null
          : !INTERFACE_NAME_EDEFAULT.equals(this.interfaceName);
    case 12:
      return this.aspectID != ASPECT_ID_EDEFAULT;
    case 13:
      return this.safetytype != SAFETYTYPE_EDEFAULT;
    case 14:
      return DISPLAY_NAME_EDEFAULT == null ? this.displayName != null
          : !DISPLAY_NAME_EDEFAULT.equals(this.displayName);
    case 15:
      return INSTANCE_TREE_EDEFAULT == null ? this.instanceTree != null
          : !INSTANCE_TREE_EDEFAULT.equals(this.instanceTree);
    case 16:
    	return containingICMInterface != null;
    case 17:
      // The default is false, so the flag's own value tells whether it is set.
      return this.inLibrary;
    case 18:
      // Because the default is null, any stored array counts as set, even an empty one.
      return SOURCE_EDEFAULT == null ? this.source != null : !SOURCE_EDEFAULT.equals(this.source);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
    if (baseClass == IMVisitable.class)
      return -1;
    if (baseClass == ILinkable.class)
      return -1;
    // Only IMInterface shares features with this class. IDs 11 to 17 map to 3 to 9, an offset of
    // 8, so 14 maps to 6. Source (18) has no counterpart there and yields -1.
    if (baseClass == IMInterface.class) {
      switch (derivedFeatureID) {
      case 11:
        return 3;
      case 12:
        return 4;
      case 13:
        return 5;
      case 14:
        return 6;
      case 15:
        return 7;
      case 16:
        return 8;

        case 17:
        return 9;
      default:
        return -1;
      }
    }
    if (baseClass == IMAbstractExecution.class)
      return -1;
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
    if (baseClass == IMVisitable.class)
      return -1;
    if (baseClass == ILinkable.class)
      return -1;
    // This is the exact inverse of eBaseStructuralFeatureID, so both tables must change together.
    // For example, IMInterface feature 6 maps back to 14 here.
    if (baseClass == IMInterface.class) {
      switch (baseFeatureID) {
      case 3:
        return 11;
      case 4:
        return 12;
      case 5:
        return 13;
      case 6:
        return 14;
      case 7:
        return 15;
      case 8:
        return 16;
        case 9:
        return 17;
      default:
        return -1;
      }
    }
    if (baseClass == IMAbstractExecution.class)
      return -1;
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * Returns the label image, the containing folder or the workspace path, depending on the
   * requested adapter type.
   *
   * @param adapter the adapter
   * @return the adapter
   */
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public Object getAdapter(final Class adapter) {

    // Returns an SWT Image looked up from the label provider's image URL. If the provider gives no
    // URL, the result is null.
    if (adapter == IItemLabelProvider.class) {

      final IItemLabelProvider itemLabelProvider = getItemLabelProvider();
      final Object imageUrl = itemLabelProvider.getImage(this);
      Image image = null;
      if (Objects.nonNull(imageUrl)) {
        image = ExtendedImageRegistry.getInstance().getImage(imageUrl);
      }
      return image;
    } else if (adapter == IResource.class) {
      // The result is null when the POU is not held in a resource.
      return this.getFolder();
    } else if (adapter == IPath.class) {
      // The POU must be in a resource and an IWorkbenchAdapter must be available; otherwise a
      // NullPointerException follows.
      final String workspaceProjectName = getFolder().getProject().getName();
      final IWorkbenchAdapter workbenchAdapter =
          (IWorkbenchAdapter) this.getAdapter(IWorkbenchAdapter.class);
      String pouName = workbenchAdapter.getLabel(this);
      // When the workbench gives no label, the model name is used instead.
      if (pouName == null) {
        pouName = this.getName();
      }
      // A separator and the name are appended to the parent path. For example, a parent path
      // /Proj/POUs and the name Main give /Proj/POUs/Main where the separator is '/'.
      final IPath absolutePath =
          getParentPath(this, workspaceProjectName)
              .append(File.separator.concat(pouName));
      return absolutePath;
    }
    return super.getAdapter(adapter);
  }

  @Override
  public String toString() {
    // An unresolved proxy's attribute fields hold only defaults, so only the base text is printed.
    if (this.eIsProxy())
      return super.toString();

    final StringBuilder result = new StringBuilder(super.toString());
    result.append(" (interfaceName: ");
    result.append(this.interfaceName);
    result.append(", aspectID: ");
    result.append(this.aspectID);
    result.append(", safetytype: ");
    result.append(this.safetytype);
    result.append(", displayName: ");
    result.append(this.displayName);
    result.append(", instanceTree: ");
    result.append(this.instanceTree);
    result.append(", inLibrary: ");
    result.append(this.inLibrary);
    result.append(", source: ");
    // Appending a byte array prints its type and identity hash, not its contents.
    result.append(this.source);
    result.append(')');
    return result.toString();
  }

  @Override
  public IFolder getFolder() {
    // Only an object held in a resource has a URI that can be located, so otherwise null is
    // returned.
    if (eResource() != null) {
      final URI uri = EcoreUtil.getURI(this);
      // Expects a platform resource URI, and toPlatformString(true) decodes escapes such as %20
      // into a space. The workspace file is resolved from that path and its parent folder is
      // returned, or null when the file lies directly in a project.
      final IResource parent = ResourcesPlugin
          .getWorkspace()
          .getRoot()
          .getFile(new Path(uri.toPlatformString(true)))
          .getParent();
      return parent instanceof IFolder ? (IFolder) parent : null;
    }
    return null;
  }


  /** The executions (runtime programs, instances) of this POU; not persisted: a program's runtime programs are. */
  private EList<IMExecution> instances;

  public EList<IMExecution> getInstances() {
    if (instances == null) {
      instances = new BasicEList<IMExecution>();
      // a program read from its file gets back its saved runtime programs
      if (this instanceof Program) {
        instances.addAll(((Program) this).getRuntimePrograms());
      }
    }
    return instances;
  }

  /** The interface markers of this POU, contained in its "markers" feature and saved with it (callers find a
   * marker's POU through eContainer(); the interface model refers to them in the POU's file). Not its children:
   * a POU's children are deployable units (013's DeploymentUtils). */
  private EList<POUMarker> markers;

  /** @return the id of the "markers" feature of this POU's class (Program and GlobalVariables each have one) */
  private int markersFeatureID() {
    return eClass().getFeatureID(eClass().getEStructuralFeature("markers")); //$NON-NLS-1$
  }

  public EList<POUMarker> getMarkers() {
    if (markers == null) {
      markers = new EObjectContainmentEList<POUMarker>(POUMarker.class, this, markersFeatureID());
    }
    return markers;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    if (featureID == markersFeatureID()) {
      return ((InternalEList<?>) getMarkers()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }
} // POUImpl
