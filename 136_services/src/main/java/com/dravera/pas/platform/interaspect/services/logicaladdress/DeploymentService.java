package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.services.IDeploymentService;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class DeploymentService
{
    public static final String EXT_PT_DEPLOYMENT_SERVICE_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.deploymentServiceProvider"; //$NON-NLS-1$

    /**
     * The function returns an instance of {@link IDeploymentService}. The {@link IDeploymentService} interface just defines the service; the actual
     * implementation is contributed through the {@link #EXT_PT_DEPLOYMENT_SERVICE_PROVIDER} extension point.
     */
    public static IDeploymentService getInstance(IPasProject project)
    {
        if (project == null)
            throw new IllegalArgumentException("Argument cannot be null");
        
        // Exactly one provider is expected on the extension point. The project is only checked for
        // null and is not passed to the lookup.
        IDeploymentService service = (IDeploymentService) (new ExtensionHelper(EXT_PT_DEPLOYMENT_SERVICE_PROVIDER)
                .getSingle());

        return service;
    }
}
