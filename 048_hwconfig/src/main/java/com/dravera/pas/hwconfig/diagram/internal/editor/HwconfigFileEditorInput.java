/*
 * Wraps a workspace file as editor input and carries the EditorDisplayType given at construction,
 * which getDisplayType returns unchanged.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import com.dravera.pas.hwconfig.diagram.EditorDisplayType;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;

public class HwconfigFileEditorInput extends FileEditorInput {
  private EditorDisplayType _type;

  public HwconfigFileEditorInput(IFile file, EditorDisplayType type) {
    super(file);
    _type = type;
  }

  public EditorDisplayType getDisplayType() {
    return _type;
  }
}
