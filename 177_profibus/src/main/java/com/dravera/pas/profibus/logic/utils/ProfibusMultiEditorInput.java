/*
 * Wraps the editor IDs and inner editor inputs in the platform's multi-editor input, adding no
 * behaviour.
 */
package com.dravera.pas.profibus.logic.utils;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

public class ProfibusMultiEditorInput extends MultiEditorInput {

    public ProfibusMultiEditorInput(String[] editorIDs, IEditorInput[] innerEditors) {
        super(editorIDs, innerEditors);
    }

}
