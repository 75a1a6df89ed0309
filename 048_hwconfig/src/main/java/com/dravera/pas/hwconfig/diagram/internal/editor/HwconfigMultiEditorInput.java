/*
 * Bundles nested editor IDs and inputs into one multi-editor input that exposes an IFile adapter
 * through a single inner input.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

public class HwconfigMultiEditorInput extends MultiEditorInput {
  public HwconfigMultiEditorInput(String[] editorIDs, IEditorInput[] innerEditors) {
    super(editorIDs, innerEditors);
  }

  @SuppressWarnings("rawtypes")
  public Object getAdapter(Class adapter) {
    // With zero or several inner inputs, the IFile request falls through to the superclass.
    if (adapter == IFile.class && getInput().length == 1) {
      return getInput()[0].getAdapter(adapter);
    }
    return super.getAdapter(adapter);
  }
}
