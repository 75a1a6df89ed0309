/*
 * Converts between notation view types and integer visual IDs, and decides which visual IDs fit
 * which domain elements and containers. Node views keep their visual ID as a decimal string,
 * converted by getType and getVisualID(String), while a diagram is recognised by the type name
 * Hwconfig and gets 79. getNodeVisualID and canCreateNode both first use getModelID to require
 * that the container belongs to a Hwconfig diagram, then switch on the container's own visual ID.
 * Every lookup that returns an int uses -1 to mean no match.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented
 * by a domain model object.
 */
public class HwconfigVisualIDRegistry
{

	/**
	 * When this platform debug option is set to true, ignoring case, a failed visual ID parse is
	 * also written to the plugin log.
	 */
	private static final String DEBUG_KEY = "com.dravera.pas.hwconfig.diagram/debug/visualID"; //$NON-NLS-1$

	public static int getVisualID( View view )
	{
		if ( view instanceof Diagram )
		{
			if ( "Hwconfig".equals( view.getType() ) ) //$NON-NLS-1$
			{
				return 79;
			}
			else
			{
				return -1;
			}
		}
		// Any non-diagram view, including one inside a diagram of another type, is resolved only
		// from its own type string.
		return getVisualID( view.getType() );
	}

	/**
	 * This is mainly used for the shortcut
	 */
	public static String getModelID( View view )
	{
		View diagram = view.getDiagram();
		// Walks up through container views until the diagram is reached or a container is not a
		// View, returning the first Shortcut annotation's modelID; a plain node in a Hwconfig
		// diagram therefore yields Hwconfig, and a view outside any diagram yields null.
		while ( view != diagram )
		{
			EAnnotation annotation = view.getEAnnotation( "Shortcut" ); //$NON-NLS-1$
			if ( annotation != null )
			{
				return annotation.getDetails().get( "modelID" ); //$NON-NLS-1$
			}
			if ( view.eContainer() instanceof View )
			{
				view = (View) view.eContainer();
			}
			else
			{
				break;
			}
		}
		return diagram != null ? diagram.getType() : null;
	}

	/**
	 * This is mainly used for the shortcut
	 */
	public static String getModelIDGen( View view )
	{
		// Same search as getModelID, except each step casts the container to View without checking
		// its type.
		View diagram = view.getDiagram();
		while ( view != diagram )
		{
			EAnnotation annotation = view.getEAnnotation( "Shortcut" ); //$NON-NLS-1$
			if ( annotation != null )
			{
				return annotation.getDetails().get( "modelID" ); //$NON-NLS-1$
			}
			view = (View) view.eContainer();
		}
		return diagram != null ? diagram.getType() : null;
	}

	public static int getVisualID( String type )
	{
		try
		{
			// For example "2003" gives 2003, while a null or non-numeric type such as Hwconfig is
			// logged as handled and gives -1.
			return Integer.parseInt( type );
		}
		catch ( NumberFormatException e )
		{
			String message = "Unable to parse view type as a visualID number: " + type; //$NON-NLS-1$
			ExceptionLogger.handledException( message, e );
			if ( Boolean.TRUE.toString().equalsIgnoreCase( Platform.getDebugOption( DEBUG_KEY ) ) )
			{
				HwconfigDiagramEditorPlugin.getInstance().logError( message );
			}
		}
		return -1;
	}

	public static String getType( int visualID )
	{
		return Integer.toString( visualID );
	}

	public static int getDiagramVisualID( EObject domainElement )
	{
		if ( domainElement == null )
		{
			return -1;
		}
		// Since isDiagram returns true, any instance of HardwareDevice or a subtype gets 79.
		if ( HwconfigPackage.eINSTANCE.getHardwareDevice().isSuperTypeOf( domainElement.eClass() ) && isDiagram( (HardwareDevice) domainElement ) )
		{
			return 79;
		}
		return -1;
	}

	/**
	 * to be used in the compartment Items on the represented item
	 */
	public static int getNodeVisualID( View containerView, EObject domainElement )
	{
		if ( domainElement == null )
		{
			return -1;
		}
		// Containers outside a Hwconfig diagram give -1 before the domain element's class is
		// examined.
		String containerModelID = HwconfigVisualIDRegistry.getModelID( containerView );
		if ( !"Hwconfig".equals( containerModelID ) ) //$NON-NLS-1$
		{
			return -1;
		}
		int containerVisualID;
		if ( "Hwconfig".equals( containerModelID ) ) //$NON-NLS-1$
		{
			containerVisualID = HwconfigVisualIDRegistry.getVisualID( containerView );
		}
		else
		{
			if ( containerView instanceof Diagram )
			{
				containerVisualID = 79;
			}
			else
			{
				return -1;
			}
		}
		// Checks run in order and the first matching supertype wins: a ModuleContainer in the
		// diagram (79) gives 1001, and inside a container view of type 5001 an IOModule gives 2003
		// unless it also matches HeadModule or PowerModule. Other container IDs give -1.
		switch ( containerVisualID )
		{
			case 79 :
				if ( HwconfigPackage.eINSTANCE.getModuleContainer().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 1001;
				}
				break;
			case 5001 :
				if ( HwconfigPackage.eINSTANCE.getHeadModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2001;
				}
				if ( HwconfigPackage.eINSTANCE.getPowerModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2002;
				}
				if ( HwconfigPackage.eINSTANCE.getIOModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2003;
				}
				if ( HwconfigPackage.eINSTANCE.getBaseWirelessModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2004;
				}
				if ( HwconfigPackage.eINSTANCE.getRemoteWirelessModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2005;
				}
				if ( HwconfigPackage.eINSTANCE.getRouterModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2006;
				}
				if ( HwconfigPackage.eINSTANCE.getRouterLinkModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2007;
				}
				if ( HwconfigPackage.eINSTANCE.getBaseExtensionModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2008;
				}
				if ( HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2009;
				}
				if ( HwconfigPackage.eINSTANCE.getPDModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2010;
				}
				if ( HwconfigPackage.eINSTANCE.getPPSModule().isSuperTypeOf( domainElement.eClass() ) )
				{
					return 2011;
				}
				break;
		}
		return -1;
	}
	
	/**
	 * At which views this node can be dropped.
	 */
	public static boolean canCreateNode(View containerView, int nodeVisualID) {
		String containerModelID = HwconfigVisualIDRegistry.getModelID(containerView);
		if(!"Hwconfig".equals(containerModelID)) { //$NON-NLS-1$
			return false;
		}
		int containerVisualID;
		if ("Hwconfig".equals(containerModelID)){ //$NON-NLS-1$
			containerVisualID = HwconfigVisualIDRegistry.getVisualID(containerView);
		} else {
			if(containerView instanceof Diagram){
				containerVisualID = 79;
			} else {
				return false;
			}
		}
		
		// Allowed pairs are 79 to 1001, 1001 to 5001, each of 2002 to 2007 to one ID from 4001 to
		// 4006 in order, and 5001 to any of 2001 through 2011; for example a container of type
		// 2004 accepts 4003 but not 4004.
		switch (containerVisualID) {
		case 79:
			if(1001 == nodeVisualID) {
				return true;
			}
			break;
		case 1001:
			if(5001 == nodeVisualID) {
				return true;
			}
			break;
		case 2002:
			if(4001 == nodeVisualID) {
				return true;
			}
			break;
		case 2003:
			if(4002 == nodeVisualID) {
				return true;
			}
			break;
		case 2004:
			if(4003 == nodeVisualID) {
				return true;
			}
			break;
		case 2005:
			if(4004 == nodeVisualID) {
				return true;
			}
			break;
		case 2006:
			if(4005 == nodeVisualID) {
				return true;
			}
			break;
		case 2007:
			if(4006 == nodeVisualID) {
				return true;
			}
			break;
		case 5001:
			if(2001 == nodeVisualID)
				return true;
			if(2002 == nodeVisualID)
				return true;
			if(2003 == nodeVisualID)
				return true;
			if(2004 == nodeVisualID)
				return true;
			if(2005 == nodeVisualID)
				return true;
			if(2006 == nodeVisualID)
				return true;
			if(2007 == nodeVisualID)
				return true;
			if(2008 == nodeVisualID)
				return true;
			if(2009 == nodeVisualID)
				return true;
			if(2010 == nodeVisualID)
				return true;
			if(2011 == nodeVisualID)
				return true;
			break;
		}
		return false;
	}

	public static int getLinkWithClassVisualID( EObject domainElement )
	{
		if ( domainElement == null )
		{
			return -1;
		}
		return -1;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 */
	private static boolean isDiagram( HardwareDevice element )
	{
		return true;
	}

}
