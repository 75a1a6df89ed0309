package com.dravera.pas.diag.ui.aspect.pouprotection;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigDecimal;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Diagnostics backup Utils
 */
public class DiagnosticBackupUtils
{

  /**
   * From a scope node, generates the internal PSRListItem representing the scope
   * 
   * @param pouNode
   *          the node containing the scope information
   * @return newly created PSRListItem representing the scope
   */
  public static PSRListItem getScopeFromNode( Node pouNode )
  {
    // The node must be an element, because getAttributes gives null for other node types. Any
    // attribute left out keeps the factory default.
    PSRListItem scope = DiagnosticFactory.eINSTANCE.createPSRListItem();

    // get attributes list
    NamedNodeMap nodeAttributes = pouNode.getAttributes();

    // handle scope node properties
    Node scopeNameNode = nodeAttributes.getNamedItem( DiagnosticBackupConsts.DIAG_SCOPE_NAME );
    if( scopeNameNode != null )
    {
      scope.setName( scopeNameNode.getNodeValue() );
    }

    Node scopeNumberNode = nodeAttributes.getNamedItem( DiagnosticBackupConsts.DIAG_SCOPE_NUMBER );
    if( scopeNumberNode != null )
    {
      // parseInt accepts only a plain integer: "3" works, while "3.0" or "" throws
      // NumberFormatException and aborts the restore of this node.
      scope.setNumber( Integer.parseInt( scopeNumberNode.getNodeValue() ) );
    }

    return scope;
  }

  /**
   * Converts the remedy information contained in a XML node to the internal model object Remedy
   * 
   * @param nodeElement
   *          node containing the remedy information
   * @return Remedy represents the remedy in the node
   */
  public static Remedy getRemedyFromNode( Node nodeElement )
  {
    Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();

    // get attributes list
    NamedNodeMap nodeAttributes = nodeElement.getAttributes();

    Node remedyTextNode = nodeAttributes.getNamedItem( DiagnosticsBackup.RemedySection.REMEDY_TEXT.toString() );
    if( remedyTextNode != null )
    {
      remedy.setText( remedyTextNode.getNodeValue() );
    }

    // Check elements from the remedy
    NodeList nodeSectors = nodeElement.getChildNodes();
    // Child lists include whitespace text nodes, which match no name and are skipped. Names are
    // compared ignoring case. If a section appears twice, the later one overwrites the earlier.
    for( int s = 0; s < nodeSectors.getLength(); s++ )
    {
      Node n = nodeSectors.item( s );
      if( n.getNodeName().equalsIgnoreCase( DiagnosticsBackup.ResponsibilitySection.RESPONSIBILITY_ELEMENT.toString() ) )
      {
        PSRListItem responsibility = DiagnosticBackupUtils.getResponsibilityFromNode( n );
        remedy.setResponsibility( responsibility );
      }
      else if( n.getNodeName().equalsIgnoreCase( DiagnosticsBackup.LocationSection.LOCATION_ELEMENT.toString() ) )
      {
        LocationInformation location = DiagnosticBackupUtils.getLocationFromNode( n );
        remedy.setLocation( location );
      }
      else if( n.getNodeName().equalsIgnoreCase( DiagnosticBackupConsts.DIAG_SCOPE_PROPERTIES ) )
      {
        PSRListItem scope = DiagnosticBackupUtils.getScopeFromNode( n );
        remedy.setScope( scope );
      }
    }

    return remedy;
  }

  /**
   * Converts the location information contained in a XML node to the internal model object LocationInformation
   * 
   * @param nodeElement
   *          node containing the location information
   * @return LocationInformation represents the location in the node
   */
  public static LocationInformation getLocationFromNode( Node nodeElement )
  {
    LocationInformation locationInformation = DiagnosticFactory.eINSTANCE.createLocationInformation();

    // get attributes list
    NamedNodeMap nodeAttributes = nodeElement.getAttributes();

    Node locationDescriptionNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_DESCRIPTION.toString() );
    if( locationDescriptionNode != null )
    {
      locationInformation.setLocationDescription( locationDescriptionNode.getNodeValue() );
    }

    Node locationDeviceNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_DEVICE.toString() );
    if( locationDeviceNode != null )
    {
      locationInformation.setDevice( locationDeviceNode.getNodeValue() );
    }

    Node locationEquipmentNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_EQUIPMENT_ID.toString() );
    if( locationEquipmentNode != null )
    {
      locationInformation.setEquipmentID( locationEquipmentNode.getNodeValue() );
    }

    Node locationInformationTypeNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_INFORMATION_TYPE.toString() );
    if( locationInformationTypeNode != null )
    {
      // The type must be a plain integer, or parseInt throws NumberFormatException.
      locationInformation.setLocationInformationType( Integer.parseInt( locationInformationTypeNode.getNodeValue() ) );
    }

    Node locationPhysicalLocationNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_PHYSICAL_LOCATION.toString() );
    if( locationPhysicalLocationNode != null )
    {
      locationInformation.setPhysicalLocation( locationPhysicalLocationNode.getNodeValue() );
    }

    Node locationSecondaryVarNode = nodeAttributes.getNamedItem( DiagnosticsBackup.LocationSection.LOCATION_SECONDARY_VAR.toString() );
    if( locationSecondaryVarNode != null )
    {
      Link linkVar = null;
      // A present but empty attribute sets the secondary variable to null explicitly. An absent
      // attribute leaves the default untouched.
      if( locationSecondaryVarNode.getNodeValue() != null && !locationSecondaryVarNode.getNodeValue().equals( "" ) )
      {
        linkVar = new Link( locationSecondaryVarNode.getNodeValue() );
      }
      locationInformation.setSecondaryVar( linkVar );
    }

    return locationInformation;
  }

  /**
   * Gets the PSR responsibility represented by a responsibility element
   * 
   * @param nodeElement
   *          node containing the responsibility values
   * @return PSRListItem representing the responsibility in the node
   */
  public static PSRListItem getResponsibilityFromNode( Node nodeElement )
  {
    PSRListItem responsibility = DiagnosticFactory.eINSTANCE.createPSRListItem();

    // get attributes list
    NamedNodeMap responsibilityAttributes = nodeElement.getAttributes();
    Node remedyResponsibilityNameNode = responsibilityAttributes.getNamedItem( DiagnosticsBackup.ResponsibilitySection.RESPONSIBILITY_NAME.toString() );
    if( remedyResponsibilityNameNode != null )
    {
      responsibility.setName( remedyResponsibilityNameNode.getNodeValue() );
    }

    Node remedyResponsibilityNumberNode = responsibilityAttributes.getNamedItem( DiagnosticsBackup.ResponsibilitySection.RESPONSIBILITY_NUMBER.toString() );
    if( remedyResponsibilityNumberNode != null )
    {
      responsibility.setNumber( Integer.parseInt( remedyResponsibilityNumberNode.getNodeValue() ) );
    }
    return responsibility;
  }

  /**
   * Converts string value to big decimal and returns null if the value is null or "null"
   * 
   * @param value
   *          the value string
   * @return the value in big decimal if not null, otherwise null
   */
  public static BigDecimal getBigDecValue( String value )
  {
    BigDecimal val = null; // variable value
    // The literal text "null" counts as no value. Any other text must be a valid decimal: "12.50"
    // gives 12.50 with scale 2, while "" or "abc" throws NumberFormatException.
    if( value != null && !value.equals( "null" ) )
    {
      val = new BigDecimal( value );
    }

    return val;
  }

  /**
   * Handles the ICM POU values
   * 
   * @param diagNodes
   *          nodes to lookup for the ICM POU values
   * @param diagCondition
   *          condition on which the variable address is set.
   * @return string containing the POU address.
   */
  public static String handleICMPOUs( NodeList diagNodes, Condition diagCondition )
  {
    // Only the first DIAG_VAR_PROP inside the first matching variables element is used, and later
    // entries are ignored. If none is found, the method returns null and the condition is left
    // unchanged.
    for( int i = 0; i < diagNodes.getLength(); i++ )
    {
      Node currentElem = diagNodes.item( i );
      if( currentElem.getNodeName().equalsIgnoreCase( DiagnosticBackupConsts.DIAGNOSTIC_ICM_VARIABLE_ELEM ) )
      {
        NodeList varElems = currentElem.getChildNodes();
        for( int j = 0; j < varElems.getLength(); j++ )
        {
          if( varElems.item( j ).getNodeName().equalsIgnoreCase( "DIAG_VAR_PROP" ) )
          {
            NamedNodeMap map = varElems.item( j ).getAttributes();
            // All three attributes are required. A missing one makes getNamedItem return null, and
            // the call fails with a NullPointerException.
            String varName = map.getNamedItem( "DIAG_VAR_NAME" ).getNodeValue();
            String varRef = map.getNamedItem( "DIAG_VAR_TO_VAR_REF" ).getNodeValue();
            String varType = map.getNamedItem( "DIAG_VAR_TYPE" ).getNodeValue();
            // The reference must contain a '.'. For "Main.x" the POU is "Main". Without a dot,
            // indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
            String pou = varRef.substring( 0, varRef.indexOf( '.' ) );
            // get the link to the POU
            com.dravera.pas.platform.logicaladdress.model.Link pouAddress = DiagnosticLogicalAddressUtils.INSTANCE.createAddressFromPOUName( pou );

            // get the address of the variable
            com.dravera.pas.platform.logicaladdress.model.Link varLink = DiagnosticLogicalAddressUtils.INSTANCE.createAddressFromPOUAndVar( pou, varName, varType );

            // Set the variable link for the condition
            diagCondition.setVariableLogicalAddress( varLink );
            // The condition is updated as a side effect before the POU address is returned.
            return pouAddress.toString();
          }
        }
      }
    }
    return null;
  }
}
