/*
 * Stores templates in a map keyed by each template's lower-cased name, so lookups ignore case and
 * a later template with the same name replaces the earlier one. Templates come in through add,
 * addAll, updateTemplate and mergeWithList and leave through subtract or clear. A separate problem
 * list, created only when needed, decides isOk. Walkers are dispatched through acceptWalker, and
 * the list type given at construction never changes.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class TemplateList<T extends IBaseTemplate> implements IInstanceTemplateList<T>
{
    private static final long serialVersionUID = 4753976336173908403L;
    /**
     * Starts as a TreeMap, so getElements iterates in order of the lower-cased names unless
     * another map is set.
     */
    protected AbstractMap<String, T> storage;
    private ArrayList<IProblem> errors;
    private final ETemplateListType listType;

    public TemplateList(final ETemplateListType listType)
    {
        super();
        this.storage = new TreeMap<>();
        this.errors = null;
        this.listType = listType;
    }

    /**
     * A null argument is ignored; otherwise the given map replaces the current one, and templates
     * already stored are not carried over.
     */
    public void setStorageObject(final AbstractMap<String, T> storage)
    {
        if (storage != null)
        {
            this.storage = storage;
        }
    }

    @Override
    public T getInstanceTemplateByName(final String templateName)
    {
        T result = null;

        if (templateName != null)
        {
            // Lower-cases the name to match the keys; a null name yields null instead of an
            // exception.
            result = this.storage.get(templateName.toLowerCase());
        }

        return result;
    }

    @Override
    public void mergeWithList(final IInstanceTemplateList<? extends T> anotherList)
    {
        if (anotherList != null)
        {
            if (anotherList.isEmpty() == false)
            {
                for (final IBaseTemplate anotherTemplate : anotherList.getElements())
                {
                    // Puts every template from the other list by name, overwriting any template
                    // here with the same name ignoring case.
                    this.storage.put(anotherTemplate.getName().toLowerCase(), (T) anotherTemplate);
                }
            }
        }
    }

    @Override
    public T updateTemplate(final T instanceTemplate)
    {
        T oldInstanceTemplate = null;

        if (instanceTemplate != null)
        {
            // Returns the template previously stored under that name, or null when there was none
            // or the argument was null.
            oldInstanceTemplate = this.storage.put(instanceTemplate.getName().toLowerCase(), instanceTemplate);
        }

        return oldInstanceTemplate;
    }

    @Override
    public void clear()
    {
        this.storage.clear();

        // Problems are emptied as well, so isOk becomes true after clear.
        if (this.errors != null)
        {
            this.errors.clear();
        }
    }

    public void add(final T instanceTemplate)
    {
        if (instanceTemplate != null)
        {
            this.storage.put(instanceTemplate.getName().toLowerCase(), instanceTemplate);
        }
    }

    public void addAll(final ArrayList<? extends T> list)
    {
        if (list != null)
        {
            for (final IBaseTemplate baseTemplate : list)
            {
                this.storage.put(baseTemplate.getName().toLowerCase(), (T) baseTemplate);
            }
        }
    }

    @Override
    public boolean isEmpty()
    {
        return this.storage.size() == 0;
    }

    @Override
    public Collection<T> getElements()
    {
        return this.storage.values();
    }

    @Override
    public ArrayList<IProblem> getErrors()
    {
        ArrayList<IProblem> result = this.errors;

        // With no problems recorded, a new empty list is returned, so adding to it records
        // nothing; otherwise the live list is returned.
        if (result == null)
        {
            result = new ArrayList<>(0);
        }

        return result;
    }

    public void addErrors(final List<IProblem> errors)
    {
        // An empty argument leaves the problem list uncreated.
        if (errors.isEmpty() == false)
        {
            if (this.errors == null)
            {
                this.errors = new ArrayList<>(1);
            }
            this.errors.addAll(errors);
        }
    }

    public void addError(final IProblem problem)
    {
        if (this.errors == null)
        {
            this.errors = new ArrayList<>(1);
        }

        this.errors.add(problem);
    }

    @Override
    public boolean isOk()
    {
        boolean result;

        if (this.errors == null)
        {
            result = true;
        }
        else
        {
            result = this.errors.isEmpty();
        }

        return result;
    }

    /**
     * Removes each template whose lower-cased name appears in the other list; names not present
     * here are skipped.
     */
    public void subtract(IInstanceTemplateList<? extends IBaseTemplate> anotherList)
    {
        if (anotherList != null)
        {
            for (final IBaseTemplate baseTemplate : anotherList.getElements())
            {
                final String key = baseTemplate.getName().toLowerCase();

                if (this.storage.containsKey(key))
                {
                    this.storage.remove(key);
                }
            }
        }
    }

    @Override
    public void acceptWalker(final ILnsInstanceTemplateWalker<T> _walker)
    {
        _walker.traverseTemplateList(this);
    }

    @Override
    public void acceptWalker(final IInstanceTemplateListWalker<T> _walker)
    {
        _walker.traverseInstanceTemplateList(this);
    }

    @Override
    public ETemplateListType getListType()
    {
        return this.listType;
    }

}
