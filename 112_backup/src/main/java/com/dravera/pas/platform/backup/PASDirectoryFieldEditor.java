package com.dravera.pas.platform.backup;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Directory field of the backup and project folder preference pages.
 */
public class PASDirectoryFieldEditor extends DirectoryFieldEditor
{
  /**
   * @param name the preference key the directory is stored under
   * @param labelText the label in front of the field
   * @param parent the field editor parent of the page
   */
  public PASDirectoryFieldEditor(String name, String labelText, Composite parent)
  {
    super(name, labelText, parent);
  }
}
