package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Descriptor for the name and comment of a ComponentBlockType. Editing is gated by the same
 * feature right as block names.
 */
public class ComponentBlockTypePropertyDescriptor extends PropertyDescriptor {

    /**
     * These values must stay equal to MultiNameDialogCellEditor.NAME_ID and COMMENT_ID, because
     * the cell editor compares the id against those constants.
     */
    public static final String NAME_ID = "name";
    public static final String COMMENT_ID = "comment";

    ComponentBlockType cBlockType;

    public ComponentBlockTypePropertyDescriptor(ComponentBlockType componentBlockType, String id, String displayName) {
        super(id, displayName);
        cBlockType = componentBlockType;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.PropertyDescriptor#createPropertyEditor(org.eclipse.swt.widgets.Composite)
     */
    public CellEditor createPropertyEditor(final Composite composite) {
        // editing is allowed only if the user has the feature right on the project and the project is active
        if (canSetProperty()) {

            // The id selects the rename dialog for the name and the multiline dialog for the
            // comment.
            return new MultiNameDialogCellEditorCBType(composite, cBlockType, getId());

        }
        else {
            // if editing is not allowed, return null to make the cell uneditable
            return null;
        }
    }

    private boolean canSetProperty() {
        IAuthenticationService authenticationService = PASServicePlugin
                .getPASService(IAuthenticationService.class);
        boolean isEditable = authenticationService.evaluateFeatureExpression(cBlockType.getProject(),
                "EDIT_FS_ST_PROJECT", false);

        // Both the feature right and a non-null, active project are required.
        isEditable &= cBlockType.getProject() != null && cBlockType.getProject().isActive();

        return isEditable;
    }
}
