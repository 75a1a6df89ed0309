/*
 * Wraps the original property source of a component block type so the Properties View edits name
 * and comment through custom descriptors, and reads and writes the comment and
 * REVIEWER_ID/REVIEWED_ID values on the page the wrapped object belongs to. The constructor builds
 * the descriptor list and captures the page once. getPropertyValue answers the special ids from
 * the block type or page and otherwise defers to the original source. setPropertyValue hands page
 * writes to PageUpdater.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

@SuppressWarnings("restriction")
public class ComponentBlockTypePropertySource implements IPropertySource {
    private ComponentBlockType _componentBlockType;
    private Page _page;
    private IPropertySource _originalPropertySource;
    private List<IPropertyDescriptor> _descriptors;

    /**
     * The object must be a ComponentBlockTypeImpl, because it is cast below; another type throws
     * ClassCastException. A null argument throws IllegalArgumentException before anything is
     * stored.
     */
    public ComponentBlockTypePropertySource(Object object, IPropertySource originalPropertySource) {
        if ((object == null) || (originalPropertySource == null))
            throw new IllegalArgumentException("Arguments for this constructor cannot be null.");

        this._originalPropertySource = originalPropertySource;

        // we keep the ComponentBlockType - we need it to get the informations that we want to display
        // in the Properties View
        ComponentBlockTypeImpl componentBlockTypeImpl = (ComponentBlockTypeImpl) object;
        _componentBlockType = componentBlockTypeImpl;

        /*
         * we also keep the originalPropertySource - we need the informations from the original
         * PropertySheet - for example: the name of the block, some of the properties
         * and their values
         */

        // find the page of the wrapped object
        _page = componentBlockTypeImpl.getWrappedObject().getPage();

        /*
         * list of Property Descriptors - we need them
         * to customize the look of the Properties View
         */
        _descriptors = new ArrayList<IPropertyDescriptor>();

        Object id;
        String displayName;

        // Keeps the original descriptor order and replaces only the name and comment entries. For
        // example, original ids [name, comment, x] become [custom name, custom comment, original
        // x]. The custom descriptors open MultiNameDialogCellEditorCBType when the project allows
        // editing.
        for (final IPropertyDescriptor pd : originalPropertySource.getPropertyDescriptors()) {
            id = pd.getId();
            displayName = pd.getDisplayName();
            if (ComponentBlockTypePropertyDescriptor.NAME_ID.equals(id)) {
                final ComponentBlockTypePropertyDescriptor tpd = new ComponentBlockTypePropertyDescriptor(componentBlockTypeImpl,
                        id.toString(), displayName);
                _descriptors.add(tpd);
            }
            else if (ComponentBlockTypePropertyDescriptor.COMMENT_ID.equals(id)) {
                final ComponentBlockTypePropertyDescriptor tpd = new ComponentBlockTypePropertyDescriptor(componentBlockTypeImpl,
                        id.toString(), displayName);
                _descriptors.add(tpd);
            }
            else {
                _descriptors.add(pd);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
     */
    public Object getEditableValue() {

        return _originalPropertySource.getEditableValue();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {

        return _descriptors.toArray(new IPropertyDescriptor[_descriptors.size()]);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
     */
    public Object getPropertyValue(Object id) {
        if (_componentBlockType != null) {
            // When the page is null, none of these page branches returns, so control reaches the
            // original source's value at the end.
            if (id.equals(ComponentBlockTypePropertyDescriptor.COMMENT_ID)) {
                if (_page != null) { // page may be null
                    String comment = null;

                    comment = _page.getComment();

                    return comment;
                }
            }
            else if (id.equals(MultiNameDialogCellEditor.REVIEWER_ID)) {
                if (_page != null) { // page may be null
                    // An empty string stands in for a missing REVIEWER_ID value, so the cell never
                    // receives null from the page.
                    return _page.getReviewerName() != null ? _page.getReviewerName() : "";
                }
            }
            else if (id.equals(MultiNameDialogCellEditor.REVIEWED_ID)) {
                if (_page != null) { // page may be null
                    return _page.getReviewDate() != null ? _page.getReviewDate() : "";
                }
            }
            else if (id.equals(ComponentBlockTypePropertyDescriptor.NAME_ID)) {
                return _componentBlockType.getName();
            }
        }
        return _originalPropertySource.getPropertyValue(id);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
     */
    public boolean isPropertySet(Object id) {
        // Comment and name are reported as not set, so the Properties View does not offer to
        // restore a default for them.
        if (ComponentBlockTypePropertyDescriptor.COMMENT_ID.equals(id))
            return false;
        if (ComponentBlockTypePropertyDescriptor.NAME_ID.equals(id))
            return false;

        return _originalPropertySource.isPropertySet(id);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
     */
    public void resetPropertyValue(Object id) {
        if (!(ComponentBlockTypePropertyDescriptor.COMMENT_ID.equals(id)))
            _originalPropertySource.isPropertySet(id);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object, java.lang.Object)
     */
    public void setPropertyValue(Object id, Object value) {
        // The value must be non-null, because toString is called on it; a REVIEWED_ID value must
        // be a Date or the cast fails. Any other id, NAME_ID included, is not written here. The
        // name cell editor renames through RefactorPMultiRenameAction itself and returns the new
        // name.
        if (ComponentBlockTypePropertyDescriptor.COMMENT_ID.equals(id))
            PageUpdater.updateComment(_page, value.toString());
        else if (MultiNameDialogCellEditor.REVIEWER_ID.equals(id))
            PageUpdater.updateReviewer(_page, value.toString());
        else if (MultiNameDialogCellEditor.REVIEWED_ID.equals(id))
            PageUpdater.updateReviewedTime(_page, (Date) value);
    }
}
