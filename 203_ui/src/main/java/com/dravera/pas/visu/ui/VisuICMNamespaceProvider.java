/*
 * GMF provider that supplies general namespace names for visu interfaces. provides accepts only
 * namespace-name operations whose interface has the given aspect ID. getGeneralNamespaceName then
 * maps the AM interface to its domain interface and builds the name from it. A visu resource
 * yields its device name, a dot and its display name. A visu program yields its program name, and
 * any other domain type yields null.
 */
package com.dravera.pas.visu.ui;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * <p>
 * Defines the general namespace for visu resources and visu programs
 * 
 * 
 */
public class VisuICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org
	 * .eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides( IOperation operation )
	{
		if( operation instanceof GetGeneralNamespaceNameOperation )
		{
			// The cast is safe because of the instanceof test just above.
			GetGeneralNamespaceNameOperation operation_cast = (GetGeneralNamespaceNameOperation)operation;
			// aspect id 7 identifies the visu interfaces
			if( operation_cast.getIMInterface().getAspectID() == 7 )
			{
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider
	 * #getGeneralNamespaceName(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
	 */
	public String getGeneralNamespaceName( IMInterface aInterface )
	{
		// Stays null when the domain interface is neither a visu resource nor a visu program.
		String name = null;

		// Retrieve domain interface from AM interface:
		IMInterface domainInterface = IAMServicesControllerHelper
				.getDomainInterface( aInterface );

		// The type test uses the EMF metamodel class rather than instanceof. A resource is tried
		// before a program.
		if( VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance( domainInterface ) )
		{
			VisuResource res = (VisuResource)domainInterface;
			String deviceName = VisuDeploymentUtils.getDeviceName( res );
			// For example, device name Dev and display name Screen give Dev.Screen.
			StringBuffer namespaceNameBuffer = new StringBuffer( deviceName );
			namespaceNameBuffer.append( "." );
			namespaceNameBuffer.append( res.getDisplayName() );
			name = namespaceNameBuffer.toString();
		}
		else if( VisuEngModelPackage.eINSTANCE.getVisuProgram().isInstance( domainInterface ) )
		{
			VisuProgram program = (VisuProgram)domainInterface;
			// Programs get no device prefix; the name is the program name alone.
			name = program.getProgramName();
		}

		return name;
	}

}
