package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Common add contract. Named templates key objects by name; array templates key them by range and
 * reject objects without one.
 */
public interface CommonInitializerTemplate extends IInitializerTemplate {

    /**
     * Add initializer object to the list of initializer objects
     * 
     * @param initObj Initializer object which should be added. Initializer objects must not be double (names have to be
     *                unique per initializer)
     */
    void add(IInitializerObjectIntern initObj);
}
