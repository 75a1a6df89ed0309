package com.dravera.pas.platform.logic.migration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Removes all OutputInterface and InputInterface ICM Objects from a project.
 */
public class PMultiICMObjectsRemover {

  /**
   * Only domain objects whose EPackage has exactly this namespace URI are touched. Objects from
   * other packages are skipped.
   */
  public static final String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";

  public void removeICMInterfaces(EObject prj_p) {
    List<EObject> ifaces = getICMInterfaces(prj_p );
    removeInputInterfaceAndOutputInterfaceICMInterfaces(ifaces);
  }

  /**
   * The ICM interfaces stay in the list. Only the links between each one and its domain object are
   * cleared.
   */
  private void removeInputInterfaceAndOutputInterfaceICMInterfaces(final List<EObject> icmInterfaces) {
    for (EObject icmInstance : icmInterfaces) {
      EObject domainIface = (EObject) getFeatureValueByName(icmInstance, "containedDomainObject");
      if(domainIface == null || !domainIface.eClass().getEPackage().getNsURI().equals(MULTI_URI)){
        continue;
      }
      // Classes are matched by identity against classifiers of the same package, so subclasses of
      // OutputInterface or InputInterface are left alone.
      if (domainIface.eClass().getEPackage().getEClassifier("OutputInterface") == domainIface.eClass()) {
        disconnectFromICM(domainIface, icmInstance);
      }else if (domainIface.eClass().getEPackage().getEClassifier("InputInterface") == domainIface.eClass()) {
        disconnectFromICM(domainIface, icmInstance);
      }
    }
  }

  /**
   * Removes the references between the domain object and the ICM instance.
   * 
   * @param domainIface
   * @param icmInstance
   */
  private void disconnectFromICM(EObject domainIface, EObject icmInstance) {
    /*
     * 1. Remove containingICMInterface from domainBusInterface
     */
    EStructuralFeature icmFeature = domainIface.eClass().getEStructuralFeature("containingICMInterface");
    // The instanceof check also rejects a null feature, so a class without this reference is left
    // as it is.
    if(icmFeature instanceof EReference ){
      EReference extFeatureRef = (EReference) icmFeature;
      if(domainIface.eIsSet( extFeatureRef )){
        domainIface.eUnset( icmFeature );
      }
    }
    /*
     * 2. Remove containedDomainObject from ICM Instance
     */
    EStructuralFeature domainFeature = icmInstance.eClass().getEStructuralFeature("containedDomainObject");
    // Both ends are unset explicitly; step 1 is not relied on to clear this side.
    if(domainFeature instanceof EReference ){
      EReference extFeatureRef = (EReference) domainFeature;
      if(icmInstance.eIsSet( extFeatureRef )){
        icmInstance.eUnset( domainFeature );
      }
    }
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
      // The name is matched ignoring case, and only the first matching child is used.
      if( child.eClass().getName().equalsIgnoreCase( "IAMDefinition" ) ) {
        imRoot = child;
        break;
      }
    }
    return imRoot;
  }

  /**
   * Features are found by name so that no generated model classes are needed. An unknown name
   * gives null, the same as an unset value.
   */
  private Object getFeatureValueByName(EObject obj_p, String featureName_p) {
    EStructuralFeature feature = obj_p.eClass().getEStructuralFeature(featureName_p);
    if (feature == null) {
      return null;
    }
    return obj_p.eGet(feature);
  }

}
