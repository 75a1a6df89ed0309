/*
 * Computes and caches alignment data for every instance template in the list, keyed by template
 * name. calculateTemplateAlignment walks all templates, and AlignmentGenerator calls back into
 * calculateNestedTemplate whenever an element refers to another template. That callback either
 * returns the cached result or aligns the nested template first, so nested layouts are computed
 * depth-first and each name is computed once. The filled map is read through
 * getCalculatedTemplates once the walk is done.
 */
package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EAlignment;

import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 *
 *
 * This class does calculate the alignment data for instance templates.
 *
 */
public class DataTemplateAlignmentController implements IAlignmentCallback
{
    private static final Logger logger = Logger.getLogger(DataTemplateAlignmentController.class);
    private int alignment = EAlignment.FOUR_BYTE_ALIGN.getAlign();

    private IInstanceTemplateList<IInstanceTemplate> templates = null;
    HashMap<String, AlignmentData> calculatedTemplates = new HashMap<String, AlignmentData>();

    public DataTemplateAlignmentController(IInstanceTemplateList<IInstanceTemplate> templates, int alignment)
    {
        this.templates = templates;
        // Passed unchanged to every AlignmentGenerator; an element is aligned to the smaller of
        // this value and its own alignment size.
        this.alignment = alignment;
    }

    /**
     * calculate offsets for all templates.
     */
    public void calculateTemplateAlignment()
    {
        for (IInstanceTemplate template : (Collection<IInstanceTemplate>) (Collection) templates.getElements())
        {
            String name = template.getName();
            String x = null;

            // Nested templates may already have been aligned through the callback earlier in this
            // loop, so the check skips them instead of recomputing them.
            if (calculatedTemplates.containsKey(name) == false)
            {
                AlignmentData result = alignTemplate(template);
                logger.debug(result);
            }
        }

        logger.debug("finished calculating offsets");
    }

    public HashMap<String, AlignmentData> getCalculatedTemplates()
    {
        return calculatedTemplates;
    }

    /**
     * alignment for a single non-initializer template
     *
     * @param template
     */
    private AlignmentData alignTemplate(IInstanceTemplate template)
    {
        String name = template.getName();
        // A fresh generator is created for each template because AlignmentGenerator keeps
        // currentOffset in a field that align never resets.
        AlignmentData result =  new AlignmentGenerator(this, alignment).align(template);
        if (result != null)
        {
            calculatedTemplates.put(name, result);
        }
        return result;
    }

    /**
     * calculate an instance templates offset.
     *
     * @param name
     */
    @Override
    public AlignmentData calculateNestedTemplate(String name)
    {
        IInstanceTemplate template = templates.getInstanceTemplateByName(name);
        if (template == null)
        {
            // An unknown referenced name aborts with an internal error instead of returning null.
            throw new InternalCompilerException("Missing data for: " + name);
        }
        String x = null;

        AlignmentData result = null;
        if (calculatedTemplates.containsKey(name) == true)
        {
            result = calculatedTemplates.get(name);
        } else
        {
            result = alignTemplate(template);
        }
        return result;
    }
}
