package com.dravera.pas.pmulti.diagram.custom.page;

import com.dravera.pas.platform.gui.internal.properties.IPropertySourceProvider;
import com.dravera.pas.platform.gui.internal.properties.IsFocusAllowedSupplier;
import com.dravera.pas.platform.gui.internal.properties.ReviewDateCellEditor;
import com.dravera.pas.platform.gui.internal.properties.ReviewerNameCellEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Responsible for providing a property source to populate the
 * <ul>
 * <li>Reviewer Name</li>
 * <li>Review Date</li>
 * </ul>
 * fields in the property sheet.
 *
 */
public class ReviewPropertySourceProvider implements IPropertySourceProvider {

    /**
     * Every descriptor is wrapped. The wrapper decides per feature whether to give review-specific
     * editors or defer to the default editor.
     */
    @Override
    public IPropertyDescriptor createPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertySource) {
        return new MultiReviewPropertyDescriptor(object, itemPropertySource);
    }

    /**
     * This is true only for a Page or ComponentBlockType in the active project. Feature 24 is
     * always allowed. Feature 25 is allowed only once the page has a non-blank reviewer name, so
     * the date cannot be offered before a reviewer is set.
     */
    @Override
    public boolean canCreatePropertyDescriptior(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
        boolean canCreateIt = false;
        if (object instanceof Page || object instanceof ComponentBlockType) {

            // This is empty when the descriptor's feature is not an EStructuralFeature. The switch
            // then sees -1 and leaves the result false.
            Optional<Integer> featureIDOptional = deriveFeatureID(object, itemPropertyDescriptor);

            // The EObject cast depends on the instanceof check above.
            if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EObject) object)) {
                switch (featureIDOptional.orElse(-1)) {
                case 24: {
                    // reviewer name
                    canCreateIt = true;
                    break;
                }
                case 25: {
                    // review date - fetch the page from the feature
                    Page page = derivePageInstance((EObject) object);
                    // is authorship information set?
                    if (page.getReviewerName() != null && !page.getReviewerName().trim().isEmpty()) {
                        canCreateIt = true;
                    }
                }
                // Case 25 has no break and runs on into this branch, which changes nothing.
                default:
                    // will default to false
                }
            }
        }
        return canCreateIt;
    }

    /**
     * The result is the structural feature's ID for this object, or empty if the feature is of
     * another kind.
     */
    private Optional<Integer> deriveFeatureID(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
        Optional<Integer> featureIDOptional = Optional.empty();
        Object feature = itemPropertyDescriptor.getFeature(object);
        if (feature instanceof EStructuralFeature) {
            featureIDOptional = Optional.of(((EStructuralFeature) feature).getFeatureID());
        }
        return featureIDOptional;
    }

    /**
     * Derive a page instance for the passed element
     * 
     * @param e
     *            the EObject to find the page instance for
     * @return the found page, or null if it could not be found
     */
    private Page derivePageInstance(EObject e) {
        Page page = null;
        if (e instanceof Page) {
            page = (Page) e;
        } else if (e instanceof ComponentBlockType) {
            // A ComponentBlockType resolves to the page of its wrapped object.
            page = ((ComponentBlockType) e).getWrappedObject().getPage();
        }
        return page;
    }

    /**
     * The descriptor gives custom editors for features 24 and 25 and the inherited editor for
     * every other feature.
     */
    private class MultiReviewPropertyDescriptor extends PlatformPropertyDescriptor {

        public MultiReviewPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
            super(object, itemPropertyDescriptor);
        }

        @Override
        public CellEditor createPropertyEditor(Composite composite) {
            Optional<Integer> featureIDOptional = deriveFeatureID(object, itemPropertyDescriptor);
            PageIsDirtyProvider focusSupplier = new PageIsDirtyProvider(
                    derivePageInstance((EObject) getObjectForThisProperty()));

            switch (featureIDOptional.orElse(-1)) {
            case 24:
                // Returning null leaves the property read-only. Because && short-circuits, the
                // focus check runs only after canSetProperty succeeds.
                return (canSetProperty(getObjectForThisProperty()) && focusSupplier.getAsBoolean())
                        ? new ReviewerNameCellEditor(composite) : null;
            case 25:
                return (canSetProperty(getObjectForThisProperty()) && focusSupplier.getAsBoolean()) ? 
                        new ReviewDateCellEditor(composite, getEditLabelProvider()) : null;
            default:
                // return the value from the super, if the feature is not reviewer name or review date
                return super.createPropertyEditor(composite);
            }
        }
    }

    /**
     * Pmulti version of is focus allowed supplier. An instance of this class must be passed into the cell editor to
     * determine if the focus should be transferred or not.
     * <p>
     * 
     * It returns the result of prompting the user as to save the multi page editor or not.
     * 
     *
     */
    private class PageIsDirtyProvider extends IsFocusAllowedSupplier {

        /**
         * The source comes from derivePageInstance, so it is the owning Page, or null.
         */
        public PageIsDirtyProvider(EObject source) {
            super(source);
        }

        @Override
        public boolean isDirty(EObject object) {
            // The page counts as dirty when its EMF resource has unsaved modifications.
            return object.eResource().isModified();
        }

        @Override
        public void saveModel(EObject object) {
            // Only a Page is saved. Any other object is left unsaved.
            if (object instanceof Page) {
                MultiModelUtils.savePage((Page) object);
            }
        }

        @Override
        protected String getDialogMessage() {
            return PASmultiMessages.Review_Dialog_saveMultiEditorMessage;
        }
    }
}
