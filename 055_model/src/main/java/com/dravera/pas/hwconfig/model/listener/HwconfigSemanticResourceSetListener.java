/*
 * Load listener bound to resources with the hwconfig_semantic extension, which it hands to the
 * ResourceLoadListener superclass; its resourceLoaded override does nothing when such a resource
 * loads.
 */
package com.dravera.pas.hwconfig.model.listener;

import com.dravera.pas.platform.core.utils.ResourceLoadListener;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Resource Set Listener for Hardware configuration semantic.
 *
 */
public class HwconfigSemanticResourceSetListener
    extends ResourceLoadListener
    {

    private static String HWCONFIG_FILE_EXTN = "hwconfig_semantic";

    /**
     * Constructor. Specify the file extension.
     *
     */
    public HwconfigSemanticResourceSetListener()
        {
        super(HWCONFIG_FILE_EXTN);
        }

    @Override
    public void resourceLoaded(final Resource resource)
        {

        }
    }
