/*
 * Fans post-edit callbacks out to every provider registered in one static list, so all instances
 * of this class share the same delegates. Delete callbacks reach each registered provider in
 * registration order, while paste validation is answered here without reaching any of them.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegator for IPostEditProvider instances.
 * 
 * usage:
 *       DelegatingPostEditValidation.addValidation(theValidationInstance);
 * 
 */
public class DelegatingPostEditValidation implements IPostEditProvider {
    /**
     * Static and shared across instances; it keeps registrations made before or after any instance
     * is created.
     */
    private static final List<IPostEditProvider> validations = new ArrayList<IPostEditProvider>();
    
    public static void addValidation(final IPostEditProvider validation) {
        if (validation != null) {
            // Duplicates are detected with equals, so registering the same provider twice still
            // calls it only once per callback.
            if (!validations.contains(validation)) {
                validations.add(validation);
            }
        }
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPostEditProvider#refreshPostDelete()
     */
    public void refreshPostDelete() {
        for (IPostEditProvider validation : validations) {
            validation.refreshPostDelete();
        }
    }
    
    /**
     * @see com.dravera.pas.platform.gui.validation.IPostEditProvider#validatePostDelete(java.util.List)
     */
    public void validatePostDelete(List<PBaseObject> topLevelPastedObjects) {
        for (IPostEditProvider validation : validations) {
            validation.validatePostDelete(topLevelPastedObjects);
        }
    }

    /**
     * Registered providers never see paste events, because this override returns without
     * delegating.
     */
    public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) { /* do nothing */ }
}
