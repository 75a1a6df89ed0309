/*
 * Fans pre-save validation out to every validator in one static registry and merges their
 * per-editor results into a single map. Only getDependentEditorList, validateSave and
 * noftifyOfSave consult the delegates. The other callbacks answer locally, and okToContinueSave
 * always returns true. Delegates are called in registration order, which is also the order their
 * entries appear in each editor's merged list.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

/**
 * Delegator for IPreSaveValidation instances.
 * 
 * usage:
 *       DelegatingPreSaveValidation.addValidation(theValidationInstance);
 * 
 */
public class DelegatingPreSaveValidation implements IPreSaveValidation {
    /**
     * Shared by all instances; registration order decides the order in which results are appended.
     */
    private static final List<IPreSaveValidation> validations = new ArrayList<IPreSaveValidation>();
    
    public static void addValidation(final IPreSaveValidation validation) {
        if (validation != null) {
            // Uses equals, so an equal validator added again is ignored.
            if (!validations.contains(validation)) {
                validations.add(validation);
            }
        }
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#continueWithoutSave(java.util.List)
     */
    public void continueWithoutSave(List<IEditorPart> editors) { /* ignore */ }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#getDependentEditorList(java.util.List)
     */
    public Map<IEditorPart, java.util.List<String>> getDependentEditorList(List<IEditorPart> editors) {
        Map<IEditorPart, java.util.List<String>> allValidationResults = new HashMap<IEditorPart, java.util.List<String>>();

        // Each validator is asked for its dependencies, and its lists are appended to whatever
        // earlier validators reported for the same editor.
        for (IPreSaveValidation validation : validations) {
            Map<IEditorPart, java.util.List<String>> individualResult = validation.getDependentEditorList(editors);
            
            // A null map from a validator contributes nothing and does not stop the merge.
            if (individualResult == null) {
                continue;
            }
            
            // Only editors in the supplied list are merged, so entries a validator returns for
            // other editors are dropped. For example, if A returns {e1:[x]} and B returns {e1:[y],
            // e2:[z]} for editors [e1, e2], the result is {e1:[x, y], e2:[z]}.
            for (IEditorPart editor : editors) {
                List<String> allResults = allValidationResults.get(editor);
                List<String> result = individualResult.get(editor);
                // The first list found for an editor is stored as is, and later validators'
                // entries are added to that same list.
                if ((allResults == null) && (result != null)) {
                    allValidationResults.put(editor, result);
                }
                else if (result != null) {
                    allResults.addAll(result);
                }
            }
        }

        return allValidationResults;
    }

    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#getEditorsWithErrors(org.eclipse.ui.IEditorPart[])
     */
    public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
        return null;
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#getEditorsWithVetoErrors(org.eclipse.ui.IEditorPart[])
     */
    public List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts) {
        return null;
    }
    
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#noftifyOfSave(boolean, java.util.List)
     */
    public void noftifyOfSave(boolean save, List<IEditorPart> editors) {
        // Save notifications go to every registered validator, unlike cancel and
        // continue-without-save, which are not delegated.
        for (IPreSaveValidation validation : validations) {
            validation.noftifyOfSave(save, editors);
        }
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#notifyOfCancel(java.util.List)
     */
    public void notifyOfCancel(List<IEditorPart> editors) { /* ignore */ }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#okToContinueSave(java.util.List)
     */
    public boolean okToContinueSave(List<IEditorPart> editors) {
        return true;
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPreSaveValidation#validateSave(java.util.List)
     */
    public Map<IEditorPart, List<IACConnection>> validateSave(List<IEditorPart> editors) {
        // Uses the same merge as getDependentEditorList. Per editor, the connection lists from all
        // validators are concatenated in registration order.
        Map<IEditorPart, java.util.List<IACConnection>> allValidationResults = new HashMap<IEditorPart, java.util.List<IACConnection>>();
        
        for (IPreSaveValidation validation : validations) {
            Map<IEditorPart, java.util.List<IACConnection>> individualResult = validation.validateSave(editors);
        
            if (individualResult == null) {
                continue;
            }
            
            for (IEditorPart editor : editors) {
                List<IACConnection> allResults = allValidationResults.get(editor);
                List<IACConnection> result = individualResult.get(editor);
                if ((allResults == null) && (result != null)) {
                    allValidationResults.put(editor, result);
                }
                else if (result != null) {
                    allResults.addAll(result);
                }
            }
        }
        return allValidationResults;
    }
    
}
