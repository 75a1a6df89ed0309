/*
 * Supplies the icon and text for each column of a results table whose rows are ValidatedMapping
 * objects. Column 0 shows the validation state, columns 1 and 2 the left and right sides of the
 * underlying TypedMapping, and column 3 its type. Both methods check the state in the same order:
 * failure, then warning, then information, then success. This keeps the icon and the message in
 * agreement. Any other element or column gets null.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider for the Table Viewer in the <code>MappingResultsDialog</code>,
 * showing the validation state, both sides and the type of each validated mapping.
 *
 * @see ValidatedMapping
 * @see MappingResultsDialog
 */
public class MappingResultsLabelProvider extends LabelProvider implements
        ITableLabelProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {


        // Stays null for columns other than 0 and for elements that are not a ValidatedMapping, so
        // no icon is drawn there.
        Image img = null;

        if (element instanceof ValidatedMapping &&
                columnIndex == 0){

            ValidatedMapping mapping = (ValidatedMapping) element;
            ValidationResult result = mapping.getValidationResult();

            Activator activator = Activator.getDefault();
            // A missing result falls to the error icon in the else branch. getColumnText leaves
            // the text null for the same case.
            if (result != null && result.isResult()){
                // A warning outranks an information string. For example, a passed result carrying
                // both shows the warning icon, matching the warning text in column 0.
                if (result.getWarningString() != null){
                    img = activator.getImageFromRegistry("icons/full/warning.gif"); //$NON-NLS-1$
                } else
                    if (mapping.getInformationString() != null){
                        // The information icon comes from the JFace shared registry rather than
                        // the plugin's own image registry.
                        img = JFaceResources.getImage(org.eclipse.jface.dialogs.Dialog.DLG_IMG_MESSAGE_INFO);
                    } else
                    img = activator.getImageFromRegistry("icons/full/ok.png"); //$NON-NLS-1$

            } else {
                img = activator.getImageFromRegistry("icons/full/error.gif"); //$NON-NLS-1$
            }


        }

        return img;

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {

        // Stays null for unknown columns and for elements that are not a ValidatedMapping.
        String text = null;

        if (element instanceof ValidatedMapping){

            ValidatedMapping mapping = (ValidatedMapping) element;

            switch (columnIndex) {
            case 0:
                ValidationResult result = mapping.getValidationResult();
                // With no result, column 0 shows no text, but getColumnImage still shows the error
                // icon.
                if (result == null) {
                    break;
                }
                if (result.isResult()) {
                    if (result.getWarningString() != null) {
                        text = result.getWarningString();
                    } else if (mapping.getInformationString() != null) {
                        text = mapping.getInformationString();
                    } else {
                        text = PluginTexts.MappingResultsDialog_Success;
                    }
                } else {
                    // A failed result shows only its error string, and any warning or information
                    // is ignored.
                    text = result.getErrorString();
                }
                break;
            case 1:
                text = mapping.getMapping().getLeft();
                break;
            case 2:
                text = mapping.getMapping().getRight();
                break;
            case 3:
                CompleteMappingEditorConstants.MappingType type= mapping.getMapping().getType();
                // A null type shows the not-found text instead of failing on getDisplayName.
                text = type == null ? PluginTexts.ValidatedMapping_MappingTypeNotFound : type.getDisplayName();
                break;

            }

        }

        return  text;
    }

}
