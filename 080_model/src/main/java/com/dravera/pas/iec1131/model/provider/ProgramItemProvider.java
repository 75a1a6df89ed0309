package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.Program} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 *
 */
public class ProgramItemProvider extends POUItemProvider implements IEditingDomainItemProvider,
    IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  // CHECKSTYLE:OFF
  public static String TREE_PROGRAM_ABBREV = "[PRG]";
  // CHECKSTYLE:ON

  // CHECKSTYLE:OFF
  public static String TREE_FUNCTIONBLOCK_ABBREV = "[FB]";
  // CHECKSTYLE:ON

  // CHECKSTYLE:OFF
  public static String TREE_FUNCTION_ABBREV = "[FUN]";
  // CHECKSTYLE:ON

  /**
   * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param adapterFactory
   *          the adapter factory
   *          
   */
  public ProgramItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param object
   *          the adapted instance
   * @return the property descriptors for the adapted class
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      // add reviewer name property
      addReviewerNamePropertyDescriptor(object);
      // add reviewer date property
      addReviewDatePropertyDescriptor(object);
    }

    return itemPropertyDescriptors;
  }

  /**
   * A program does not show the feature 'creationdate'.
   */
  protected void addCreationDatePropertyDescriptor(Object object) {

  }

  /**
   * Language of pou
   */
  protected void addLanguagePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_HalPouSource_language_feature"), getString(
        "_UI_PropertyDescriptor_description", "_UI_HalPouSource_language_feature", "_UI_HalPouSource_type"),
        SystementitiesPackage.Literals.HAL_POU_SOURCE__LANGUAGE, true, false, false,
        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * type of pou
   */
  protected void addTypePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_Program_type_feature"), getString(
        "_UI_PropertyDescriptor_description", "_UI_Program_type_feature", "_UI_Program_type"),
        ProgPackage.Literals.PROGRAM__TYPE, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * Location of variable file
   */
  protected void addVarFileLocationPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_HalPouSource_varFileLocation_feature"),
        getString("_UI_PropertyDescriptor_description", "_UI_HalPouSource_varFileLocation_feature",
            "_UI_HalPouSource_type"), SystementitiesPackage.Literals.HAL_POU_SOURCE__VAR_FILE_LOCATION, true, false,
        false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * Source file location
   */
  protected void addSourceFileLocationPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_HalPouSource_sourceFileLocation_feature"),
        getString("_UI_PropertyDescriptor_description", "_UI_HalPouSource_sourceFileLocation_feature",
            "_UI_HalPouSource_type"), SystementitiesPackage.Literals.HAL_POU_SOURCE__SOURCE_FILE_LOCATION, true, false,
        false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * Hidden flag
   */
  protected void addHiddenPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(),
        getString("_UI_Program_hidden_feature"),
        getString("_UI_PropertyDescriptor_description", "_UI_Program_hidden_feature", "_UI_Program_type"),
        ProgPackage.Literals.PROGRAM__HIDDEN, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
        null));
  }

  /**
   * Add the property descriptor for the reviewer name
   * 
   * @param object
   *          Prog
   */
  protected void addReviewerNamePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_Program_reviewerName_feature"), getString(
        "_UI_PropertyDescriptor_description", "_UI_Program_reviewerName_feature", "_UI_Program_type"),
        ProgPackage.Literals.PROGRAM__REVIEWER_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
        null, null));
  }

  /**
   * Add the property descriptor for the review date
   * 
   * @param object
   *          Prog
   */
  protected void addReviewDatePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add(new PObjectItemProvider.DatePropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_Program_reviewDate_feature"), getString(
        "_UI_PropertyDescriptor_description", "_UI_Program_reviewDate_feature", "_UI_Program_type"),
        ProgPackage.Literals.PROGRAM__REVIEW_DATE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
        null));
  }

  /**
   * The Comment feature is not shown for a program.
   */
  protected void addCommentPropertyDescriptor(Object object) {
  }

  /**
   * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
   * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
   * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   *
   */
  @Override
  public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
    if (this.childrenFeatures == null) {
      super.getChildrenFeatures(object);

      this.childrenFeatures.add(SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY);
      this.childrenFeatures.add(ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY);
    }
    return this.childrenFeatures;
  }

  /**
   * This returns the feature to be displayed by default. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   */
  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    // Check the type of the specified child object and return the proper feature to use for
    // adding (see {@link AddCommand}) it as a child.

    return super.getChildFeature(object, child);
  }

  /**
   * This returns the icon of the program. <!-- begin-user-doc --> With the ModelIconsUtils class the image key
   * for the type and state of the POU is determined and the matching icon is overlaid. If no image key is
   * found, null is returned. <!-- end-user-doc -->
   *
   */
  @Override
  public Object getImage(Object object) {
    String imageKey = "";
    Program prg = (Program) object;

    imageKey = ModelIconsUtils.getImageKey(prg);

    if (imageKey == null || imageKey.isEmpty()) {
      return null;
    }

    return ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(imageKey));
  }

  /**
   * This returns the label text for the adapted class. <!-- begin-user-doc --> The string is made from name and
   * type. <!-- end-user-doc -->
   * 
   */
  @Override
  public String getText(Object object) {
    String objectType = ((Program) object).getType().getLiteral();
    String name = ((Program) object).getName();
    StringBuffer stream = new StringBuffer();
    stream.append(name);
    stream.append(" ");
    if (objectType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getName())) {
      stream.append(TREE_PROGRAM_ABBREV);
    } else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getName())) {
      stream.append(TREE_FUNCTIONBLOCK_ABBREV);
    } else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getName())) {
      stream.append(TREE_FUNCTION_ABBREV);
    }

    return stream.toString();
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached children and by
   * creating a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    switch (notification.getFeatureID(Program.class)) {
    case 18:
    case 19:
    case 20:
    case 22:
    case 24:
    case 25:
    case 26:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
      return;
    case 21:
    case 23:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
      return;
    default:
      break;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of
   * the children that can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add(createChildParameter(SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY,
        SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));

    newChildDescriptors.add(createChildParameter(ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY,
        ProgFactory.eINSTANCE.createCertifyProperty()));
  }

  /**
   * Return the create child text for this <b>Program</b>
   * 
   * @param pOwner
   *          The owner
   * @param pFeature
   *          The structural feature
   * @param pChild
   *          The child
   * @param pSel
   *          The list of selected objects
   * @return The text
   * @generated not
   */
  @Override
  public String getCreateChildText(final Object pOwner, final Object pFeature, final Object pChild,
      final Collection<?> pSel) {
    Object feature = pFeature;
    Object child = pChild;
    boolean qualify = feature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
        || feature == ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY
        || feature == SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY;

    if (qualify) {
      return getString("_UI_CreateChild_text2", new Object[] { getTypeText(child), getFeatureText(feature),
          getTypeText(pOwner), });
    }
    return super.getCreateChildText(pOwner, feature, child, pSel);
  }

  /**
   * Creates the set command for the given feature and appends a command that saves the owner's resource.
   * Setting feature 25 also sets the review date; features 25 and 26 do not update the last modification
   * timestamp.
   */
  @Override
  protected Command createSetCommand(final EditingDomain domain, final EObject owner, final EStructuralFeature feature,
      final Object value) {
    final CompoundCommand setCommand = new CompoundCommand();
    final int featureID = feature.getFeatureID();

    switch (featureID) {
    case 25:
      setCommand.append(new SetCommand(domain, owner, feature, value));
      setCommand.append(new SetCommand(domain, owner, ProgPackage.eINSTANCE.getProgram_ReviewDate(),
          (value == null || value.toString().trim().isEmpty()) ? null : new Date()));
      break;

    default:
      setCommand.append(super.createSetCommand(domain, owner, feature, value));
      break;
    }

    final boolean updateLastModifiedTimestamp = featureID != 25 && featureID != 26;

    setCommand.append(new SaveEObjectCommand((PObject) owner, updateLastModifiedTimestamp));

    return setCommand;
  }

  /**
   * Our command to save changed EObjects.
   */
  private static final class SaveEObjectCommand extends AbstractCommand {
    private final PObject _source;
    private final boolean _updateLastModifiedTimestamp;

    /**
     * Create a new command.
     * 
     * @param source
     *          the object to save
     * @param updateLastModifiedTimestamp
     *          <code>true</code> to update the last modification timestamp property of the source object
     */
    public SaveEObjectCommand(final PObject source, final boolean updateLastModifiedTimestamp) {
      super();
      _source = source;
      _updateLastModifiedTimestamp = updateLastModifiedTimestamp;
    }

    public void execute() {
      if (_updateLastModifiedTimestamp) {
        _source.setLastModificationDate(new Date());
      }
      PlatformLogicPlugin.getProjectManager().saveResourceOf(_source);
    }

    protected boolean prepare() {
      return true;
    }

    public void redo() {
    }

    public void undo() {
    }
  }
}
