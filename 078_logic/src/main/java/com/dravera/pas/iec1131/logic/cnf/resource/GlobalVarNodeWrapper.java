package com.dravera.pas.iec1131.logic.cnf.resource;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * A special node for the tree viewer to support the global variable in a line of the read tree
 */
public class GlobalVarNodeWrapper
{
   /**
    * Both fields are set only in the constructor and never reassigned, so a wrapper always reports
    * the pair it was built with. Neither is checked for null.
    */
   private PBaseObject _globalVar;

   private IMInterface _resource;

   /**
    * Constructor
    * @param globalVar the Global Variable Node
    * @param resource the parent resource of this global var
    */
   public GlobalVarNodeWrapper(PBaseObject globalVar, IMInterface resource)
   {
      this._globalVar = globalVar;
      this._resource = resource;
   }

   /**
    * Gets the global var
    * @return the global var
    */
   public PBaseObject getGlobalVar()
   {
      return _globalVar;
   }

   /**
    * gets the resource that this global variable is under
    * @return the resource
    */
   public IMInterface getParentResource()
   {
      return _resource;
   }
}
