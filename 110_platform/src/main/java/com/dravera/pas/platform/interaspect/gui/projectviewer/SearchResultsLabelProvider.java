/*
 * Labels the rows of a two-column search-results table. Column 0 gets the image for the result's
 * object, and column 1 gets a slash-separated path built by walking up the project tree's parents.
 * FeatureSearchResult rows are unwrapped to their EObject before the image or text is looked up,
 * and String rows such as the truncation notice are shown as they are. The listener methods store
 * nothing, so the provider never reports label changes.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.FeatureSearchResult;
import com.dravera.pas.platform.interaspect.gui.projectviewer.images.ImageGetter;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SearchResultsLabelProvider implements ITableLabelProvider {
    
    /**
     * Used only for getParent, to walk from a result up toward the root when the path text is
     * built.
     */
    private PasProjectTreeContentProvider _projectTreeContentProvider;
    
    public SearchResultsLabelProvider(PasProjectTreeContentProvider projectTreeContentProvider) {
        super();
        _projectTreeContentProvider = projectTreeContentProvider;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) 
    {
        // Returning false means no property change causes a row label to be recomputed.
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) 
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) 
    {
        // Only the first column has an image; every other column gets null.
        if (columnIndex == 0)
        {          
            if (element instanceof FeatureSearchResult)
            {
                element = ((FeatureSearchResult)element).getEObject();
            }
            return ImageGetter.getImageForObject(element);
        }
        
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex) 
    {
        
        // Only column 1 has text; column 0 shows just the image.
        if (columnIndex == 1)
        {
            // Lets the content provider's truncation notice appear in the results list without a
            // path lookup.
            if (element instanceof String)
            {
                return (String)element;
            }
            
            if (element instanceof FeatureSearchResult)
            {
                element = ((FeatureSearchResult)element).getEObject();
            }
            
            StringBuilder builder = new StringBuilder();
            builder.append(PasProjectTreeLabelProvider.getTextForElement(element));
            
            // Get the parent elements  
            element = _projectTreeContentProvider.getParent(element);

            // Each parent's label is placed in front of the text so far, so for a chain A, B, C
            // under a ResourceSet the result is "A/B/C". The walk stops at a null parent or a
            // ResourceSet, which is never added to the path.
            while (element != null && !(element instanceof ResourceSet))
            {
                builder.insert(0, '/');
                builder.insert(0, PasProjectTreeLabelProvider.getTextForElement(element));
                element = _projectTreeContentProvider.getParent(element);
            }

            return builder.toString();
        }
        
        return null;
    }

}
