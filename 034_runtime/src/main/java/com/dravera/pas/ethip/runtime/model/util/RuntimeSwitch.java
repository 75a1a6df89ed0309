/*
 * Dispatches an EMF object of the runtime model to a handler for its type and returns that
 * handler's result. The inherited EMF doSwitch entry point calls isSwitchFor with the object's
 * package. When that is the runtime package, it calls doSwitch with the class's classifier id.
 * Each id casts the object and tries the handler for its own type, then the handlers for its
 * supertypes, then defaultCase, and stops at the first non-null result. Every handler here returns
 * null, so callers subclass this class and override only the handlers they need, with null meaning
 * "not handled, keep going".
 */
package com.dravera.pas.ethip.runtime.model.util;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class RuntimeSwitch<T> extends Switch<T>
{
  
  /**
   * Shared by all instances and set once from RuntimePackage.eINSTANCE by the first constructor
   * call; isSwitchFor compares against it by reference.
   */
  protected static RuntimePackage runtimePackage;
  
  public RuntimeSwitch()
  {
    // Only the first construction assigns the field; later instances reuse the same package
    // object.
    if (runtimePackage == null)
    {
      runtimePackage = RuntimePackage.eINSTANCE;
    }    
  }
  
  /**
   * Compares by reference with the cached package, so the id-based switch below handles only
   * objects whose class belongs to that exact package instance.
   */
  @Override
  protected boolean isSwitchFor(EPackage ep)
  {
    if (ep == runtimePackage)
    {
      return true;
    }    
    return false;
  }
  
  /**
   * Maps a classifier id to a cast type and a fixed chain of handlers. Example: if only
   * caseEthipRuntimeAssembly is overridden to return "A", an object with id 1 gets null from
   * caseEthipRuntimeStInputAssembly, then "A" from caseEthipRuntimeAssembly, and defaultCase is
   * never reached. The cast throws ClassCastException if the object's class does not match the id.
   */
  @Override
  protected T doSwitch(int classifierId, EObject object)
  {
    switch (classifierId)
    {
      case 0:
      {
        EthipRuntimeConfiguration ethipRuntimeConfiguration = (EthipRuntimeConfiguration)object;
        T result = caseEthipRuntimeConfiguration(ethipRuntimeConfiguration);
        // Supertype handlers run from the nearest type to the most general one; reordering them
        // changes which override wins when a subclass overrides more than one.
        if (result == null) result = caseSSPEndPointSystemEntity(ethipRuntimeConfiguration);
        if (result == null) result = caseSSPSystemEntity(ethipRuntimeConfiguration);
        if (result == null) result = caseISystemEntity(ethipRuntimeConfiguration);
        if (result == null) result = caseIEntity(ethipRuntimeConfiguration);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 1:
      {
        EthipRuntimeStInputAssembly ethipRuntimeStInputAssembly = (EthipRuntimeStInputAssembly)object;
        T result = caseEthipRuntimeStInputAssembly(ethipRuntimeStInputAssembly);
        if (result == null) result = caseEthipRuntimeAssembly(ethipRuntimeStInputAssembly);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 2:
      {
        EthipRuntimeStOutputAssembly ethipRuntimeStOutputAssembly = (EthipRuntimeStOutputAssembly)object;
        T result = caseEthipRuntimeStOutputAssembly(ethipRuntimeStOutputAssembly);
        if (result == null) result = caseEthipRuntimeAssembly(ethipRuntimeStOutputAssembly);
        if (result == null) result = defaultCase(object);
        return result;
      }
      // The plain assembly type has no further typed fallback, so a null from
      // caseEthipRuntimeAssembly goes straight to defaultCase.
      case 3:
      {
        EthipRuntimeAssembly ethipRuntimeAssembly = (EthipRuntimeAssembly)object;
        T result = caseEthipRuntimeAssembly(ethipRuntimeAssembly);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 4:
      {
        EthipRuntimeModule ethipRuntimeModule = (EthipRuntimeModule)object;
        T result = caseEthipRuntimeModule(ethipRuntimeModule);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 5:
      {
        EthipRioGenericConfiguration ethipRioGenericConfiguration = (EthipRioGenericConfiguration)object;
        T result = caseEthipRioGenericConfiguration(ethipRioGenericConfiguration);
        // Platform model types fall back through PObject and PBaseObject, then the IAdaptable and
        // Serializable interfaces, in that order.
        if (result == null) result = casePObject(ethipRioGenericConfiguration);
        if (result == null) result = casePBaseObject(ethipRioGenericConfiguration);
        if (result == null) result = caseIAdaptable(ethipRioGenericConfiguration);
        if (result == null) result = caseSerializable(ethipRioGenericConfiguration);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 6:
      {
        EthipDocumentTranslationEntry ethipDocumentTranslationEntry = (EthipDocumentTranslationEntry)object;
        T result = caseEthipDocumentTranslationEntry(ethipDocumentTranslationEntry);
        if (result == null) result = casePObject(ethipDocumentTranslationEntry);
        if (result == null) result = casePBaseObject(ethipDocumentTranslationEntry);
        if (result == null) result = caseIAdaptable(ethipDocumentTranslationEntry);
        if (result == null) result = caseSerializable(ethipDocumentTranslationEntry);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 7:
      {
        EthipProduction ethipProduction = (EthipProduction)object;
        T result = caseEthipProduction(ethipProduction);
        // Production and consumption nodes share caseDataFlowNode as their last typed fallback, so
        // one override there covers both ids 7 and 8.
        if (result == null) result = caseProduction(ethipProduction);
        if (result == null) result = caseDataFlowNode(ethipProduction);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 8:
      {
        EthipConsumption ethipConsumption = (EthipConsumption)object;
        T result = caseEthipConsumption(ethipConsumption);
        if (result == null) result = caseConsumption(ethipConsumption);
        if (result == null) result = caseDataFlowNode(ethipConsumption);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 9:
      {
        EthipDataFlowMapping ethipDataFlowMapping = (EthipDataFlowMapping)object;
        T result = caseEthipDataFlowMapping(ethipDataFlowMapping);
        if (result == null) result = casePObject(ethipDataFlowMapping);
        if (result == null) result = casePBaseObject(ethipDataFlowMapping);
        if (result == null) result = caseIAdaptable(ethipDataFlowMapping);
        if (result == null) result = caseSerializable(ethipDataFlowMapping);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 10:
      {
        EthipFlow ethipFlow = (EthipFlow)object;
        T result = caseEthipFlow(ethipFlow);
        if (result == null) result = casePObject(ethipFlow);
        if (result == null) result = casePBaseObject(ethipFlow);
        if (result == null) result = caseIAdaptable(ethipFlow);
        if (result == null) result = caseSerializable(ethipFlow);
        if (result == null) result = defaultCase(object);
        return result;
      }
      case 11:
      {
        EthipTaskCycleTime ethipTaskCycleTime = (EthipTaskCycleTime)object;
        T result = caseEthipTaskCycleTime(ethipTaskCycleTime);
        if (result == null) result = defaultCase(object);
        return result;
      }
      // Any other id skips all typed handlers and reaches only defaultCase.
      default: return defaultCase(object);
    }
  }

  /**
   * Typed handlers return null so that dispatch continues down the chain; an override cannot use
   * null as a real answer, because doSwitch treats it as "try the next handler".
   */
  public T caseEthipRuntimeConfiguration(EthipRuntimeConfiguration object)
  {
    return null;
  }
  
  public T caseEthipRuntimeStInputAssembly(EthipRuntimeStInputAssembly object)
  {
    return null;
  }
  
  public T caseEthipRuntimeStOutputAssembly(EthipRuntimeStOutputAssembly object)
  {
    return null;
  }
  
  public T caseEthipRuntimeAssembly(EthipRuntimeAssembly object)
  {
    return null;
  }
  
  public T caseEthipRuntimeModule(EthipRuntimeModule object)
  {
    return null;
  }
  
  public T caseEthipRioGenericConfiguration(EthipRioGenericConfiguration object)
  {
    return null;
  }
  
  public T caseEthipDocumentTranslationEntry(EthipDocumentTranslationEntry object)
  {
    return null;
  }
  
  public T caseEthipProduction(EthipProduction object)
  {
    return null;
  }
  
  public T caseEthipConsumption(EthipConsumption object)
  {
    return null;
  }
  
  public T caseEthipDataFlowMapping(EthipDataFlowMapping object)
  {
    return null;
  }
  
  public T caseEthipFlow(EthipFlow object)
  {
    return null;
  }
  
  public T caseEthipTaskCycleTime(EthipTaskCycleTime object)
  {
    return null;
  }
  
  /**
   * Handlers for interfaces and classes from other packages; doSwitch calls them only as fallbacks
   * after a more specific handler returned null, never first.
   */
  public T caseIEntity(IEntity object)
  {
    return null;
  }
  
  public T caseISystemEntity(ISystemEntity object)
  {
    return null;
  }
  
  public T caseSSPSystemEntity(SSPSystemEntity object)
  {
    return null;
  }
  
  public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object)
  {
    return null;
  }
  
  public T caseSerializable(Serializable object)
  {
    return null;
  }
  
  public T casePBaseObject(PBaseObject object)
  {
    return null;
  }
  
  public T caseIAdaptable(IAdaptable object)
  {
    return null;
  }
  
  public T casePObject(PObject object)
  {
    return null;
  }
  
  public T caseDataFlowNode(DataFlowNode object)
  {
    return null;
  }
  
  public T caseProduction(Production object)
  {
    return null;
  }
  
  public T caseConsumption(Consumption object)
  {
    return null;
  }
  
  /**
   * The last step of every chain and the result for unknown ids. It returns null unless
   * overridden, so an unmodified switch yields null for every object.
   */
  public T defaultCase(EObject object)
  {
    return null;
  }
  
} //RuntimeSwitch
