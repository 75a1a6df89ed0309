/*
 * Wraps another property source so that the properties view shows data from a TBlockInstance's
 * page and block in place of the generic values. The constructor copies the wrapped source's
 * descriptors once, swapping in TBlockInstancePropertyDescriptor for "comment" and "name" and
 * dropping "comment" unless the page is a top page. getPropertyValue answers "comment", "name",
 * "reviewerName", "reviewDate", "author" and "lastModificationDate" from the page or block, and
 * passes any other id, or a handled id it finds no value for, to the wrapped source.
 * setPropertyValue writes the comment, reviewer and review date back through PageUpdater, and only
 * for a top page.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class TBlockInstancePropertySource implements IPropertySource
{

    /**
     * Model element whose page and block supply the overridden values; the constructor guarantees
     * it is non-null.
     */
    private TBlockInstance tbInstance;
    /**
     * Wrapped source; it supplies the editable value and handles every id this class does not
     * answer itself.
     */
    private IPropertySource originalPropertySource;
    /**
     * Built once in the constructor and not changed afterwards; getPropertyDescriptors hands out a
     * new array copy on each call.
     */
    private List<IPropertyDescriptor> descriptors;

    public TBlockInstancePropertySource(TBlockInstance tbInstance, IPropertySource originalPropertySource)
    {
        // Both are required because the loop below reads the original descriptors and the later
        // methods delegate to the wrapped source.
        if (tbInstance == null || originalPropertySource == null)
        {
            throw new IllegalArgumentException("Arguments for this constructor cannot be null.");
        }
        this.tbInstance = tbInstance;
        this.originalPropertySource = originalPropertySource;
        this.descriptors = new ArrayList<IPropertyDescriptor>();

        // Take over the original descriptors, replacing those for "comment" and "name"
        for (IPropertyDescriptor pd : originalPropertySource.getPropertyDescriptors())
        {
            Object id = pd.getId();
            String displayName = pd.getDisplayName();
            // With a null or non-top page, no comment descriptor is added at all, so the view
            // shows no comment row for a block on a sub page.
            if ("comment".equals(id))
            {                
                Page page = tbInstance.getPage();
                // The comment is only offered for top pages
                if (page != null && page.isTopPage())
                {
                   TBlockInstancePropertyDescriptor tpd = new TBlockInstancePropertyDescriptor(this.tbInstance, id.toString(), displayName);
                   this.descriptors.add(tpd);
                }
            }
            else
            {
                if ("name".equals(id))
                {   
                    // The name descriptor is replaced whatever the page, unlike the comment.
                    TBlockInstancePropertyDescriptor tpd = new TBlockInstancePropertyDescriptor(this.tbInstance, id.toString(), displayName);
                    this.descriptors.add(tpd);
                }
                else
                {
                    // Every other descriptor, including those for review and author data, stays
                    // the original object, so its editing behaviour comes from the wrapped source.
                    descriptors.add(pd);
                }
            }
        }
    }

    @Override
    public Object getEditableValue()
    {
        return this.originalPropertySource.getEditableValue();
    }

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors()
    {
        return this.descriptors.toArray(new IPropertyDescriptor[this.descriptors.size()]);
    }

    @Override
    public Object getPropertyValue(Object id)
    {
        if (this.tbInstance != null)
        {
            // The id must be non-null here, since equals is called on it.
            if (id.equals("comment"))
            {
                String comment = null;
                 Page page = this.tbInstance.getPage();
                
                // With no top page this returns null instead of delegating, which matches the
                // constructor offering no comment descriptor in that case.
                if (page != null && page.isTopPage())
                {
                    comment = page.getComment();
                }
                return comment;
            }
            else
            {
                if (id.equals("name"))
                {
                    // The block name wins; with no block and no parent the instance is at top
                    // level, so the page name is shown; with no block but a parent, control falls
                    // through to the wrapped source.
                    if (tbInstance.getAbstractBlock() != null)
                    {
                        return tbInstance.getAbstractBlock().getName();
                    }
                    else
                    {
                        if (tbInstance.getParent() == null)
                        {
                            return tbInstance.getPage().getName(); // top level page
                        }
                    }  
                }
                else
                {
                    if ("reviewerName".equals(id))
                    {
                       // The page must be non-null for this id and for reviewDate; both are read
                       // without the top-page check that setPropertyValue applies when writing
                       // them.
                       return tbInstance.getPage().getReviewerName();
                    }
                    else
                    {
                        if ("reviewDate".equals(id))
                        {
                            return tbInstance.getPage().getReviewDate();
                        }
                        else
                        {
                            if ("author".equals(id))
                            {
                                // The author comes from the POU of an aspect block or from the
                                // type of a compound block; when that owner is null the result is
                                // null, not delegated, while no block or another block kind falls
                                // through to the wrapped source.
                                AbstractBlock abstractBlock = tbInstance.getAbstractBlock();
                                if(abstractBlock!= null)
                                {
                                    if(abstractBlock instanceof AspectBlock)
                                    {
                                        String author = null;
                                        AspectBlock aspectBlock = (AspectBlock)abstractBlock;
                                        if(aspectBlock.getPOU() != null)
                                        {
                                            author = aspectBlock.getPOU().getAuthor();
                                        }
                                        
                                        return author;
                                    }
                                    else
                                    {
                                        if(abstractBlock instanceof CompoundBlock)
                                        {
                                            String author = null;
                                            CompoundBlock compoundBlock = (CompoundBlock)abstractBlock;
                                            if(compoundBlock.getCbType() != null)
                                            {
                                                author = compoundBlock.getCbType().getAuthor();
                                            }
                                            
                                            return author;
                                        }
                                    }
                                }
                            }
                            else
                            {
                                if ("lastModificationDate".equals(id))
                                {
                                    // Same lookup as for the author: an aspect block reads its
                                    // POU, a compound block its type, a null owner gives null, and
                                    // any other case delegates.
                                    AbstractBlock abstractBlock = tbInstance.getAbstractBlock();
                                    if(abstractBlock!= null)
                                    {
                                        if(abstractBlock instanceof AspectBlock)
                                        {
                                            Date lastModificationDate = null;
                                            AspectBlock aspectBlock = (AspectBlock)abstractBlock;
                                            if(aspectBlock.getPOU() != null)
                                            {
                                                lastModificationDate = aspectBlock.getPOU().getLastModificationDate();
                                            }
                                            
                                            return lastModificationDate;
                                        }
                                        else
                                        {
                                            if(abstractBlock instanceof CompoundBlock)
                                            {
                                                Date lastModificationDate = null;
                                                CompoundBlock compoundBlock = (CompoundBlock)abstractBlock;
                                                if(compoundBlock.getCbType() != null)
                                                {
                                                    lastModificationDate = compoundBlock.getCbType().getLastModificationDate();
                                                }
                                                
                                                return lastModificationDate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }                    
                }                
            }
        }
        // Reached for unhandled ids and for the handled cases above that found nothing to return.
        return this.originalPropertySource.getPropertyValue(id);
    }

    @Override
    public boolean isPropertySet(Object id)
    {
        // Comment and name always count as not set, so the view never treats them as changed from
        // a default; other ids use the wrapped source's answer.
        if ("comment".equals(id))
        {
            return false;
        }

        if ("name".equals(id))
        {
            return false;
        }

        return this.originalPropertySource.isPropertySet(id);
    }

    public void resetPropertyValue(Object id)
    {
        if ("comment".equals(id))
        {
            return;
        }

        if (!this.originalPropertySource.isPropertySet(id))
        {
            return;
        }
    }

    public void setPropertyValue(Object id, Object value)
    {
        // The value must be non-null for the comment and reviewer because toString is called on
        // it; for a page that is missing or not a top page the value is dropped.
        if ("comment".equals(id))
        {
            Page page = this.tbInstance.getPage();
                      
            if (page != null && page.isTopPage())
            {
                // PageUpdater performs the actual change to the page.
                PageUpdater.updateComment(page, value.toString());
            }
        }
        else
        {
            if ("reviewerName".equals(id))
            {
                Page page = this.tbInstance.getPage();
               
                if (page != null && page.isTopPage())
                {
                    PageUpdater.updateReviewer(page, value.toString());
                }
            }
            else
            {
                if ("reviewDate".equals(id))
                {
                    Page page = this.tbInstance.getPage();
                   
                    if (page != null && page.isTopPage())
                    {
                        // The value must be a Date, or the cast throws ClassCastException.
                        PageUpdater.updateReviewedTime(page, (Date) value);
                    }
                }
            }
        }
    }
}
