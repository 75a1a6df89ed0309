package com.dravera.pas.platform.logic.migration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Removes all Extensions / Runtime Validity Bits from PMulti-ICM Objects
 */
public class RuntimeValidityBitRemover {

  /**
   * Only array interfaces with aspect ID 4 are processed. Their sub-variables lose their
   * extensions, and the interfaces themselves keep theirs.
   */
  public void removeRuntimeValidityBits(EObject prj_p) {
    List<EObject> ifaces = getICMInterfaces(prj_p );
    List<EObject> arrayIfaces = getArrays(ifaces);
    removeValidityBitsFromSubVars(arrayIfaces);
  }

  private void removeValidityBitsFromSubVars(final List<EObject> arrays_p) {
    for (EObject array : arrays_p) {
      List<EObject> subVars = (List<EObject>) getFeatureValueByName(array, "subVariables");
      if (subVars == null) {
        continue;
      }
      for (EObject subVar : subVars) {
        EObject domainIface = (EObject) getFeatureValueByName(subVar, "containedDomainObject");
        if (domainIface == null) {
          continue;
        }
        // Classes without an extensions reference, or with one that is an attribute, are skipped.
        // The instanceof check also covers a null feature.
        final EStructuralFeature extensionsFeature = domainIface.eClass().getEStructuralFeature("extensions");
        if(!(extensionsFeature instanceof EReference)){
          continue;
        }
        EReference extFeatureRef = (EReference) extensionsFeature;
        if(domainIface.eIsSet( extFeatureRef )){
          domainIface.eUnset( extensionsFeature );
        }
      }
    }
  }

  /**
   * Collects the interfaces with an array data type and aspect ID 4.
   */
  private List<EObject> getArrays(final List<EObject> ifaces_p) {
    ArrayList<EObject> arrays = new ArrayList<EObject>();
    for (EObject iface : ifaces_p) {
      final EObject dataType = (EObject) getFeatureValueByName(iface, "datatype");
      // The data type is matched by simple class name, so an IfaceDataTypeArray from any package
      // qualifies.
      if(dataType == null || !dataType.eClass().getName().equals("IfaceDataTypeArray")){
        continue; 
      }
      final Integer aspectID = (Integer) getFeatureValueByName(iface, "aspectID");
      // A missing aspectID feature gives null and the interface is skipped. Otherwise the Integer
      // is unboxed and compared with 4.
      if(aspectID == null || aspectID != 4){
        continue;
      }
      arrays.add( iface );
    }
    return arrays;
  }

  /**
   * Follows project children, then IAMDefinition, then interfaceModel, then interfaces. Any
   * missing step yields an empty list rather than null.
   */
  private List<EObject> getICMInterfaces(EObject prj_p){
    List<EObject> prjChildren = (List<EObject>) getFeatureValueByName(prj_p, "children");
    if(prjChildren == null){
      return new ArrayList<EObject>();
    }
    final EObject iamRoot = getIMRoot( prjChildren );
    if (iamRoot == null) {
      return new ArrayList<EObject>();
    }
    final EObject imRoot = (EObject) getFeatureValueByName(iamRoot, "interfaceModel");
    if (imRoot == null) {
      return new ArrayList<EObject>();
    }
    final List<EObject> ifaces = (List<EObject>) getFeatureValueByName(imRoot, "interfaces");
    assert ifaces != null;
    if (ifaces == null) {
      return new ArrayList<EObject>();
    }
    return ifaces;
  }

  /**
   * Retrieves the root of the interface model as specified by the IM Model Element.
   * 
   * @return root of the interface model
   */
  private EObject getIMRoot( Collection<EObject> children_p ) {
    EObject imRoot = null;
    // there is only one root node in the interface model
    // so when we find the first one we return from the procedure;
    // to speed things up a little bit we do not traverse the rest
    for( Iterator<EObject> iter = children_p.iterator(); iter.hasNext(); ) {
      final EObject child = iter.next();
      // The name is matched ignoring case, and only the first match is used.
      if( child.eClass().getName().equalsIgnoreCase( "IAMDefinition" ) ) {
        imRoot = child;
        break;
      }
    }
    return imRoot;
  }

  /**
   * An unknown feature name gives null, the same as an unset value.
   */
  private Object getFeatureValueByName(EObject obj_p, String featureName_p) {
    EStructuralFeature feature = obj_p.eClass().getEStructuralFeature(featureName_p);
    if (feature == null) {
      return null;
    }
    return obj_p.eGet(feature);
  }

}
