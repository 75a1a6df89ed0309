package com.dravera.pas.platform.logic.edit.pasproject.provider;

import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectApprovedByValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectAuthorValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectCommentValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectVersionValidator;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * A Property descriptor for the editable properties of a PAS project.
 */
public class PasProjectPropertyDescriptor extends PlatformPropertyDescriptor
{
  /**
   * Creates the descriptor.
   * 
   * @param object
   * @param itemPropertyDescriptor
   */
  public PasProjectPropertyDescriptor(final Object object,
      final IItemPropertyDescriptor itemPropertyDescriptor)
  {
    super(object, itemPropertyDescriptor);

  }

  /**
   * Properties have Multiline Dialog Editors
   */
  public CellEditor createPropertyEditor(final Composite composite)
  {
    /* Selectable property ? */
    if (canSetProperty(object))
    {
      if (PasProjectPackage.Literals.PROJECT_PROPERTIES__COMMENT
          .equals(itemPropertyDescriptor.getFeature(object)))
      {
        // A comment gets an editor only if its descriptor is multi-line; otherwise the method
        // falls through to null.
        if (itemPropertyDescriptor.isMultiLine(object))
        {
          final PasProjectCommentValidator commentValidator =
              new PasProjectCommentValidator(null, (EObject) object);
          return createMultiLineExtendedDialogCellEditor(
              null, composite, (EObject) object, commentValidator);
        }
      } else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR
          .equals(itemPropertyDescriptor.getFeature(object)))
      {
        // Author, version and approved-by always get a dialog editor with their own validator,
        // with no multi-line check.
        final PasProjectAuthorValidator authorValidator =
            new PasProjectAuthorValidator(null, (EObject) object);

        return createMultiLineExtendedDialogCellEditor(
            null, composite, (EObject) object, authorValidator);
      } else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION
          .equals(itemPropertyDescriptor.getFeature(object)))
      {
        final PasProjectVersionValidator versionValidator =
            new PasProjectVersionValidator(null, (EObject) object);
        return createMultiLineExtendedDialogCellEditor(
            null, composite, (EObject) object, versionValidator);
      } else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__APPROVED_BY
          .equals(itemPropertyDescriptor.getFeature(object)))
      {
        final PasProjectApprovedByValidator approvedByValidator =
            new PasProjectApprovedByValidator(null, (EObject) object);
        return createMultiLineExtendedDialogCellEditor(
            null, composite, (EObject) object, approvedByValidator);
      }
    }
    // Null means no cell editor, so the property is read-only in the sheet. This covers all
    // features other than the four above and any project that fails canSetProperty.
    return null;
  }

  /**
   * Returns true if the property is not read-only & NOT corrupt
   */
  public boolean canSetProperty(final Object object)
  {
    /* To Set: No corrupted projects */
    if (((IPasProject) object).isProjectCorruptOnDisk())
    {
      // Cannot set properties of corrupted projects
      return false;
    }

    /* To Set: Must be open */
    if (((IPasProject) object).isEclipseProjectOpen() == false)
    {
      // Closed projects cannot be edited.
      return false;
    }
    else if (IPasProject.class.isAssignableFrom(object.getClass()))
    {
      /* Find out from the user's feature map permission */
      final String tabName = "properties";

      // Editing also depends on the user's feature map permission for the properties tab.
      final boolean isEnable =
          FeatureMapHandler.evaluateFeatureExpression(tabName);
      /* Only allow editing if the project is active and the feature is enabled */
      if ((((IPasProject) object).isActive() && isEnable) == true)
      {
        // Both conditions are required: the project must be active and the feature must be
        // enabled.
        return true;
      } else
      {
        return false;
      }
    }
    return false;
  }

  /**
   * Set the Property Value when the Editor of the Property Descriptor is
   * closed
   * 
   * @param object
   * @param userEnteredText
   * 
   */
  public void setPropertyValue(final Object object,
      final Object userEnteredText)
  { /* Comment changed ? */
    if (IPasProject.class.isAssignableFrom(object.getClass()))
    {
      // Features are matched by their localized display name, so these keys must match the ones
      // the item provider uses for the descriptor labels.
      if (itemPropertyDescriptor.getDisplayName(object).equals(
          PasProjectEditPlugin.INSTANCE
              .getString("_UI_ProjectProperties_comment_feature", true)))
      {
        // The setter is called only when the entered text differs from the stored comment.
        if (((PasProject) object).getComment().equals(userEnteredText) == false)
        {
          ((PasProject) object).setComment((String) userEnteredText);
        }
      }
      /* Author changed ? */
      else if (itemPropertyDescriptor.getDisplayName(object).equals(
          PasProjectEditPlugin.INSTANCE
              .getString("_UI_ProjectProperties_author_feature", true)))
      {
        if (((PasProject) object).getAuthor().equals(userEnteredText) == false)
        {
          ((PasProject) object).setAuthor((String) userEnteredText);
        }
      }
      /* Version changed ? */
      else if (itemPropertyDescriptor.getDisplayName(object).equals(
          PasProjectEditPlugin.INSTANCE
              .getString("_UI_ProjectProperties_version_feature", true)))
      {
        // An empty entry never replaces the version; the stored version is kept, and an unchanged
        // entry is skipped as well.
        if ((((PasProject) object).getVersion().equals(userEnteredText) == false)
            && !"".equals(userEnteredText))
        {
          ((PasProject) object).setVersion((String) userEnteredText);
        }
      }
      /* ApprovedBy changed ? */
      else if (itemPropertyDescriptor.getDisplayName(object).equals(
          PasProjectEditPlugin.INSTANCE
              .getString("_UI_ProjectProperties_approvedBy_feature", true)))
      {
        if (((PasProject) object).getApprovedBy().equals(userEnteredText) == false)
        {
          ((PasProject) object).setApprovedBy((String) userEnteredText);
        }
      }
    }
  }

  /**
   * Return the current Property Value
   * 
   * @param object
   * @return the property value, with the checksum formatted
   */
  @Override
  public Object getPropertyValue(final Object object)
  {
    // The superclass value is read first but is returned only for features other than the
    // checksum.
    final Object retObject = super.getPropertyValue(object);

    /* CheckSum is formatted */
    if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM)
    {
      final PasProject pasProject = (PasProject) object;
      // The checksum is shown in its formatted form rather than as the raw stored value.
      return CheckSumFormatter.formatFSCheckSum(pasProject
          .getFsProjectChecksum());
    }

    return retObject;
  }

  /**
   * Returns the label shown for one of the project's FS checksums: the formatted checksum, or the
   * ST project label when the last build succeeded (status 1) without that checksum.
   * 
   * @param pasProject
   *          the project the checksum belongs to
   * @param checksum
   *          the stored checksum (hexadecimal), may be null
   * @return the label to show
   */
  public static String getChecksumLabel(final IPasProject pasProject, final String checksum)
  {
    if ((checksum == null || checksum.isEmpty()) && pasProject.getLastBuildStatus() == 1)
    {
      return PasProjectEditPlugin.INSTANCE.getString("_UI_PasProject_STproject_label");
    }
    return CheckSumFormatter.formatFSCheckSum(checksum);
  }
}
