package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class implements the IPropertySource interface.
 * The class customizes the property descriptors shown in the Properties View.  
 */

@SuppressWarnings("restriction")
public class AbstractBlockPropertySource implements IPropertySource {
    //AbstractBlock of the properties view that is currently selected 
    private AbstractBlock _abstractBlock;
    /**
     * Supplies every descriptor and value that this class does not override.
     */
    private IPropertySource _originalPropertySource;
    //list of all descriptors
    private List<IPropertyDescriptor> _descriptors;

    /**
     * Wraps the generated property source of a block. Both arguments must be non-null. The
     * descriptor list is built once here, so later changes to the original descriptors are not
     * picked up.
     */
    public AbstractBlockPropertySource(AbstractBlock abstractBlock, IPropertySource originalPropertySource) {
        if ((abstractBlock == null) || (originalPropertySource == null))
            throw new IllegalArgumentException("Arguments for this constructor cannot be null.");

        //we keep the AbstractBlock - we need it to get the informations that we want to display
        //in the Properties View   
        _abstractBlock = abstractBlock;

        /*we also keep the originalPropertySource - we need the informations from the original 
        PropertySheet - for example: the name of the block, some of the properties 
        and their values */
        _originalPropertySource = originalPropertySource;
        /*list of Property Descriptors - we need them 
        to customize the look of the Properties View*/
        _descriptors = new ArrayList<IPropertyDescriptor>();

        String displayName;
        Object id;

        for (final IPropertyDescriptor pd : originalPropertySource.getPropertyDescriptors()) {
            id = pd.getId();
            displayName = pd.getDisplayName();
            
            // The name descriptor is replaced so its cell opens the rename dialog. The comment
            // descriptor is dropped, and every other descriptor is passed through unchanged.
            if (MultiNameDialogCellEditor.NAME_ID.equals(id)) {
                final AbstractBlockPropertyDescriptor apd = new AbstractBlockPropertyDescriptor(_abstractBlock, id
                        .toString(), displayName);
                _descriptors.add(apd);
            }
            else if (MultiNameDialogCellEditor.COMMENT_ID.equals(id)) {
                // the comment property is not shown
            }
            else {
                _descriptors.add(pd);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
     */
    public Object getEditableValue() {

        return _originalPropertySource.getEditableValue();
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {

        // A new array on every call, so callers changing it do not touch the internal list.
        return _descriptors.toArray(new IPropertyDescriptor[_descriptors.size()]);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
     */
    public Object getPropertyValue(Object id) {
        if (_abstractBlock != null) {

            // id must be non-null, because equals is called on it.
            if (id.equals(MultiNameDialogCellEditor.NAME_ID)) {
                return _abstractBlock.getName();
            }
            else if (id.equals(MultiNameDialogCellEditor.AUTHOR_ID)) {
                // For an aspect block the author comes from its POU, and for a compound block it
                // comes from its block type. The result is null when that link is missing.
                if (_abstractBlock instanceof AspectBlock) {
                    String author = null;
                    
                    AspectBlock aspectBlock = (AspectBlock) _abstractBlock;
                    
                    if (aspectBlock.getPOU() != null) {
                    	author = aspectBlock.getPOU().getAuthor();
                    }
                    
                    return author;
                }
                else if (_abstractBlock instanceof CompoundBlock) {
                    String author = null;
                    
                    CompoundBlock compoundBlock = (CompoundBlock) _abstractBlock;
                    if (compoundBlock.getCbType() != null) {
                    	author = compoundBlock.getCbType().getAuthor();
                    }
                    return author;
                }
            }
            else if (id.equals(MultiNameDialogCellEditor.LAST_MODIFICATION_DATE_ID)) {
                // The date follows the same rules as the author: it is null without a POU or block
                // type.
                if (_abstractBlock instanceof AspectBlock) {
                    Date lastModificationDate = null;
                    
                    AspectBlock aspectBlock = (AspectBlock) _abstractBlock;
                    
                    if (aspectBlock.getPOU() != null) {
                    	lastModificationDate = aspectBlock.getPOU().getLastModificationDate();
                    }
                    
                    return lastModificationDate;
                }
                else if (_abstractBlock instanceof CompoundBlock) {
                	Date lastModificationDate = null;
                    
                    CompoundBlock compoundBlock = (CompoundBlock) _abstractBlock;
                    
                    if (compoundBlock.getCbType() != null) {
                    	lastModificationDate = compoundBlock.getCbType().getLastModificationDate();
                    }
                    
                    return lastModificationDate;
                }
            }
        }
        
        // Reached for every other id. Author and date also end here when the block is neither an
        // AspectBlock nor a CompoundBlock.
        return _originalPropertySource.getPropertyValue(id);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
     */
    public boolean isPropertySet(Object id) {
        // The name is always reported as not set, so the Properties view does not offer to restore
        // it to a default.
        if (MultiNameDialogCellEditor.NAME_ID.equals(id))
            return false;
        
        return _originalPropertySource.isPropertySet(id);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
     */
    public void resetPropertyValue(Object id) {
        _originalPropertySource.isPropertySet(id);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object, java.lang.Object)
     */
    public void setPropertyValue(Object id, Object value) {
    	_originalPropertySource.isPropertySet(id);
    }
}
