/*
 * Finds the interface whose contained domain object has the same ID as the interface passed to the
 * constructor. Only ICMInterface instances are checked. On a match it keeps that interface and
 * raises the inherited stopVisiting flag.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.model.PBaseObject;

public class InterfaceByContainedGetterVisitor extends IMVisitorImpl {

 private IMInterface inter;
 private IMInterface _passedIMInterface;

 public InterfaceByContainedGetterVisitor(IMInterface passedIMInterface) {
  _passedIMInterface = passedIMInterface;
 }

 @Override
 public void defaultVisit(IMInterface iface_p) {
  super.defaultVisit(iface_p);
  if (iface_p instanceof ICMInterface) {

   ICMInterface icmInterface = (ICMInterface) iface_p;
   PBaseObject obj = icmInterface.getContainedDomainObject();

   // The passed interface must also be a PBaseObject, or this cast throws ClassCastException; a
   // null passed interface or a null contained object never matches.
   if (obj != null && _passedIMInterface != null && obj.getId().equals(((PBaseObject) _passedIMInterface).getId())) {
    inter = iface_p;
    stopVisiting = true;
   }
  }
 }

 public IMInterface getInterface() {
  return inter;
 }

}
