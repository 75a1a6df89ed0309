/*
 * Holds four template lists (default, global, productions and consumptions) that are handed over
 * once at construction and read back through getters; there are no setters.
 */
package com.dravera.ssp.compiler.frontend.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

public class MscDataFE {

    /**
     * The null initialisers are always overwritten by the constructor, which is the only one.
     */
    private IInstanceTemplateList<IInstanceTemplate> defaultTemplates = null;
    private IInstanceTemplateList<IInstanceTemplate> globalTemplates = null;
    private IInstanceTemplateList<IInstanceTemplate> productions = null;
    private IInstanceTemplateList<IInstanceTemplate> consumptions = null;

    /**
     * Arguments are stored in the order given, without copies or null checks, so the getters
     * return the caller's own list objects and may return null.
     */
    public MscDataFE(IInstanceTemplateList<IInstanceTemplate> defTemplates,
                     IInstanceTemplateList<IInstanceTemplate> gloTemplates,
                     IInstanceTemplateList<IInstanceTemplate> prds,
                     IInstanceTemplateList<IInstanceTemplate> conss) {
        defaultTemplates = defTemplates;
        globalTemplates = gloTemplates;
        productions = prds;
        consumptions = conss;
    }

    public IInstanceTemplateList<IInstanceTemplate> getDefaultTemplates() {
        return defaultTemplates;
    }

    public IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates() {
        return globalTemplates;
    }

    public IInstanceTemplateList<IInstanceTemplate> getConsumptions() {
        return consumptions;
    }

    public IInstanceTemplateList<IInstanceTemplate> getProductions() {
        return productions;
    }
}
