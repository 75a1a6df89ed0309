/*
 * Computes and caches alignment data for initializer templates by name, using the same pattern as
 * the instance-template controller. calculateTemplateAlignment aligns each template not yet
 * cached. InitializerAlignmentGenerator calls back into calculateNestedTemplate for referenced
 * templates, which reuses a cached result or aligns the template on demand. Unlike that
 * controller, no alignment value is passed in here.
 */
package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class InitializerAlignmentController implements IAlignmentCallback
{
    private static final Logger logger = Logger.getLogger(InitializerAlignmentController.class);
    IInstanceTemplateList<IInitializerTemplate> templates = null;
    HashMap<String, AlignmentData> calculatedTemplates = new HashMap<String, AlignmentData>();

    public InitializerAlignmentController(IInstanceTemplateList<IInitializerTemplate> templates)
    {
        this.templates = templates;
    }

    /**
     * calculate offsets for all templates.
     */
    public void calculateTemplateAlignment()
    {
        for (IInitializerTemplate template : (Collection<IInitializerTemplate>) (Collection) templates.getElements())
        {
            String name = template.getName();
            String x = null;

            // Skips templates already filled in by nested callbacks earlier in the loop.
            if (calculatedTemplates.containsKey(name) == false)
            {
                AlignmentData result =  alignTemplate(template);
                logger.debug(result);
            }
        }

        logger.debug("finished calculating offsets");
    }

    public HashMap<String, AlignmentData> getCalculatedTemplates()
    {
        return calculatedTemplates;
    }

    private AlignmentData alignTemplate(IInitializerTemplate template)
    {
        String name = template.getName();

        AlignmentData result = new InitializerAlignmentGenerator(this).align(template);

        // A null result is not stored, so a later lookup of that name would try to align it again.
        if (result != null)
        {
            calculatedTemplates.put(name, result);
        }
        return result;
    }

    @Override
    public AlignmentData calculateNestedTemplate(String name)
    {
        IInitializerTemplate template = templates.getInstanceTemplateByName(name);
        if (template == null)
        {
            // A reference to a name not in the list stops compilation with an internal error.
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
