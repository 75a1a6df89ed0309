/*
 * Resource factory that creates LDXMIResourceImpl instances instead of the resource its parent
 * factory builds.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class LDXMIFactoryImpl extends PlatformXMIFactoryImpl
{
    @Override
    public Resource createResource(URI uri)
    {
        LDXMIResourceImpl resource = new LDXMIResourceImpl(uri);
        return resource;
    }
}
