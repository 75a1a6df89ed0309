package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Class Addition for Agree Code Generation
 * 
 */
public class CPDependencyUtil
{
  
  /** Map to contain each Production within the model mapped to its logical address */
  private Map<Link, Element> logicalAddressToProductionElementMap;
  
  /** Map to contain each Consumption within the model mapped to its logical address */
  private Map<Link, Element> logicalAddressToConsumptionElementMap;
  
  /** Track all Productions that each Consumption depends on */
  private Map<Consumption, Set<Production>> consumptionProductionDepencyMap;
  
  /** Track all the consumption to list cons mappings */
  private Map<Consumption, ConsumptionMapping> consumptionToConsMapping;
  
  /** Setup all the maps for dependency detection */
  private void setUp(List<Production> productionList, List<Consumption> consumptionList,
    final BuildContext<IMapper> context)
  {
    // All four maps are rebuilt on every call, so state from an earlier run never leaks into the
    // next one.
    logicalAddressToProductionElementMap = new HashMap<Link, Element>();
    logicalAddressToConsumptionElementMap = new HashMap<Link, Element>();
    // Insertion order is kept so the dependency list built later follows the order of the
    // consumption list.
    consumptionProductionDepencyMap = new LinkedHashMap<Consumption, Set<Production>>();
    consumptionToConsMapping = new HashMap<Consumption, ConsumptionMapping>();
    
    // populate the logical address to production element map
    for (Production p : productionList)
    {
      for (Element e : p.getElements())
      {
        Link la = SchedulingUtilities.getLogicalAddress(e);
        // If two production elements share a logical address, the later one replaces the earlier
        // one here.
        logicalAddressToProductionElementMap.put(la, e);
      }
    }
    
    // initialize the map to track all productions that each consumption depends on
    for (Consumption c : consumptionList)
    {
      // Every consumption gets an empty set up front, because addConsumptionProductionDependency
      // expects the key to exist. The linked set keeps productions in discovery order and drops
      // repeats.
      Set<Production> productionSet = new LinkedHashSet<Production>();
      consumptionProductionDepencyMap.put(c, productionSet);
      
      // populate the logical address to consumption element map
      for (Element e : c.getElements())
      {
        Link la = SchedulingUtilities.getLogicalAddress(e);
        logicalAddressToConsumptionElementMap.put(la, e);
      }
    }
  }
  
  /**
   * Determine the solid line dependencies between the Consumption and Production PStinks.
   * 
   * @param runtime The network runtime
   * @param productionList The Production List.
   * @param consumptionList The Consumption List.
   * @param context The Build Context
   */
  public void determineSolidLineConsumptionDependencies(final NetworkRuntime runtime, ArrayList<Production> productionList,
    ArrayList<Consumption> consumptionList, final BuildContext<IMapper> context)
  {
    List<ConsumptionMapping> consumptionMappingList = new ArrayList<ConsumptionMapping>();
    List<ConsumptionProductionDependency> consProdDepList = new ArrayList<ConsumptionProductionDependency>();
    
    // Passing false records dependencies only, so consumptionMappingList stays empty. The returned
    // list is the same one passed in, now filled.
    consProdDepList = addConsumptionDependencyListAndMappingListToModel(consumptionList, productionList, consProdDepList,
      consumptionMappingList, false, context);
    // Links each consumption and production in both directions, as dependee and as dependent.
    createDependencyRelationships(consProdDepList);
  }
  
  /**
   * Add the Mapping List of the Platform Model and the Consumption to its dependent Production Element.
   * 
   * @param consumptionList The Consumption List.
   * @param productionList The Production List.
   * @param consProdDepList THe Consumption Production Dependency List to be created and added.
   * @param consumptionMappingList The Consumption Mapping List to be created and added.
   * @param bCreateConsumptionMapping The flag to check if we need to create a mapping or only track dependency.
   * @param context The Build Context
   */
  public List<ConsumptionProductionDependency> addConsumptionDependencyListAndMappingListToModel(
    List<Consumption> consumptionList, List<Production> productionList,
    List<ConsumptionProductionDependency> consProdDepList, List<ConsumptionMapping> consumptionMappingList,
    boolean bCreateConsumptionMapping, final BuildContext<IMapper> context)
  {
    // get all the Element using a logical Address
    setUp(productionList, consumptionList, context);
    
    // Create Mapping for each Consumption
    for (Consumption currentConsumption : consumptionList)
    {
      // Tracks the elements of this consumption that already have a copy mapping. If both FSOs
      // fall back to copy mappings for one element, only the first FSO is mapped for it, although
      // both productions are still recorded as dependencies.
      Set<Element> addedMappings = new HashSet<Element>();
      // iterate over each element inside the consumption
      for (Element currentConsumptionElement : currentConsumption.getElements())
      {
        Link logicalAddress = SchedulingUtilities.getLogicalAddress(currentConsumptionElement);
        
        configureMappings(logicalAddress, currentConsumptionElement, currentConsumption, consumptionMappingList,
          bCreateConsumptionMapping, context, addedMappings);
      }
    }
    
    // Add Dependency for all productions
    addAllConsumptionProductionDependencies(consProdDepList);
    
    return consProdDepList;
  }
  
  /**
   * This method is used to configure the mapping between the Consumption and the Production. There can be two
   * situations <br>
   * 
   * <pre>
   * 1. Copy Operator
   * 2. Agree Code Operator 
   * </pre>
   * 
   * @param logicalAddress The Logical address of the Element
   * @param currentConsumptionElement The Current Consumption Element
   * @param currentConsumption The Current Consumption
   * @param consumptionMappingList The Consumption Mapping List
   * @param createConsumptionMapping The flag to check if we need to create a mapping or track dependency.
   * @param context The Build Context
   * @param addedMappings Maps added
   */
  private void configureMappings(final Link logicalAddress, Element currentConsumptionElement, Consumption currentConsumption,
    List<ConsumptionMapping> consumptionMappingList, boolean createConsumptionMapping,
    final BuildContext<IMapper> context, Set<Element> addedMappings)
  {
    // An address with no plain or agree connection adds neither a mapping nor a dependency.
    List<Link> connectedVariables = getConnectedVariables(logicalAddress, context);
    if (connectedVariables.isEmpty())
    {
      return;
    }
    
    // TODO: There seems to be no case when logicalAddress has both Mapping and AgreeMapping
    // hence quittting here.
    Assert.isTrue(connectedVariables.size() == 1 || connectedVariables.size() == 3);
    
    // One link is a plain copy from a production element. Three links are ordered as FSO 1, FSO 2
    // and LED, at indices 0, 1 and 2.
    if (connectedVariables.size() == 1)
    // Is a Copy Operation
    {
      // May be null when the link does not resolve to a known production element;
      // configureCopyMapping then does nothing.
      Element connectedElement = logicalAddressToProductionElementMap.get(connectedVariables.get(0));
      configureCopyMapping(currentConsumptionElement, currentConsumption, connectedElement, consumptionMappingList,
        createConsumptionMapping, addedMappings);
    }
    else if (connectedVariables.size() == 3)
    // Is a Agree Operation
    {
      // Try and discover LED and FSO's
      Link led = connectedVariables.get(2);
      
      // Get the Platform model from the Project Service
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      
      // Get the corresponding Element for the LED
      Element ledElement = logicalAddressToConsumptionElementMap.get(led);
      
      // Get the FSO Elements
      Link FSOLink1 = connectedVariables.get(0);
      // The FSOs are looked up among production elements, but the LED is looked up among
      // consumption elements.
      Element fsoElement1 = logicalAddressToProductionElementMap.get(FSOLink1);
      Link FSOLink2 = connectedVariables.get(1);
      Element fsoElement2 = logicalAddressToProductionElementMap.get(FSOLink2);
      
      // now let's resolve the actual LEd
      final Object led_resolved = LinkResolverService.getInstance().resolve(pasProject, led);
      
      // A LED link that resolves to nothing in the active project is handled as an agree model
      // with no LED.
      if (led_resolved == null)
      // This an AGREE Model without a LED
      {
        // Condition Not required as in theory the fso element1 can never be null
        if (fsoElement1 != null && fsoElement2 != null)
        {
          // The parent production of FSO 1 is passed in as production1, and the production of FSO
          // 2 is resolved inside the callee.
          Production production = getParentProduction(fsoElement1);
          configureAgreeMappingWithoutLed(currentConsumptionElement, currentConsumption, fsoElement1, fsoElement2,
            consumptionMappingList, createConsumptionMapping, addedMappings, production);
        }
      }
      else
      // This is a agree model with LED
      {
        if (fsoElement1 != null && fsoElement2 != null && ledElement != null)
        {
          // There is a led
          configureAgreeMapping(currentConsumptionElement, currentConsumption, fsoElement1, fsoElement2, ledElement,
            consumptionMappingList, createConsumptionMapping, addedMappings);
        }
        else
        {
          // Fall back to copy mappings for the available FSOs
          if (FSOLink1 != null)
          {
            // A null element from the lookup is ignored by configureCopyMapping, so only the FSOs
            // that resolve add a copy mapping.
            configureCopyMapping(currentConsumptionElement, currentConsumption, fsoElement1, consumptionMappingList,
              createConsumptionMapping, addedMappings);
          }
          if (FSOLink2 != null)
          {
            configureCopyMapping(currentConsumptionElement, currentConsumption, fsoElement2, consumptionMappingList,
              createConsumptionMapping, addedMappings);
          }
        }
      }
    }
  }
  
  /**
   * Copy Mapping
   * 
   * @param currentConsumptionElement
   * @param currentConsumption
   * @param productionElement
   * @param consumptionMappingList
   * @param createConsumptionMapping
   * @param addedMappings
   */
  private void configureCopyMapping(Element currentConsumptionElement, Consumption currentConsumption, Element productionElement,
    List<ConsumptionMapping> consumptionMappingList, boolean createConsumptionMapping, Set<Element> addedMappings)
  {
    if (productionElement == null)
    {
      return;
    }
    // Asserts that the element's parent node is a Production.
    Production production = getParentProduction(productionElement);
    // TODO: Check here why we track every element
    addConsumptionProductionDependency(currentConsumption, production);
    // The dependency is recorded even when mappings are off, so scheduling order is kept either
    // way.
    if (createConsumptionMapping)
    {
      addConsumptionMapping(currentConsumptionElement, currentConsumption, productionElement, production, consumptionMappingList,
        addedMappings);
      Element currentConsumptionValidExtensionElement = currentConsumptionElement.getValidExtension();
      
      // Validity has its own mapping
      if (currentConsumptionValidExtensionElement != null)
      {
        // A consumption element with a valid extension must map to a production element that has a
        // valid bit. The assert stops the build when there is none.
        Element connectedValidBit = productionElement.getValidBit();
        Assert.isNotNull(connectedValidBit);
        
        addConsumptionMapping(currentConsumptionValidExtensionElement, currentConsumption, connectedValidBit, production,
          consumptionMappingList, addedMappings);
      }
    }
  }
  
  /**
   * Agree Monitor Mapping
   * 
   * @param currentConsumptionElement
   * @param currentConsumption
   * @param fsoElement1
   * @param fsoElement2
   * @param ledElement
   * @param consumptionMappingList
   * @param createConsumptionMapping
   * @param addedMappings
   */
  private void configureAgreeMapping(Element currentConsumptionElement, Consumption currentConsumption, Element fsoElement1,
    Element fsoElement2, Element ledElement, List<ConsumptionMapping> consumptionMappingList, boolean createConsumptionMapping,
    Set<Element> addedMappings)
  {
    // FSO 1's production becomes the source for both the LED mapping and the agree mapping.
    Production production = getParentProduction(fsoElement1);
    if (createConsumptionMapping)
    {
      // TODO: Do we track each of the led as well ?
      addConsumptionMapping(ledElement, currentConsumption, fsoElement1, production, consumptionMappingList, addedMappings);
    }
    
    // it corresponds to the standard
    configureAgreeMappingWithoutLed(currentConsumptionElement, currentConsumption, fsoElement1, fsoElement2, consumptionMappingList,
      createConsumptionMapping, addedMappings, production);
  }
  
  /**
   * Agree Mapping between variables
   * 
   * @param currentConsumptionElement
   * @param currentConsumption
   * @param fsoElement1
   * @param fsoElement2
   * @param consumptionMappingList
   * @param createConsumptionMapping
   * @param addedMappings
   * @param production1
   */
  private void configureAgreeMappingWithoutLed(Element currentConsumptionElement, Consumption currentConsumption, Element fsoElement1,
    Element fsoElement2, List<ConsumptionMapping> consumptionMappingList, boolean createConsumptionMapping, Set<Element> addedMappings,
    Production production1)
  {
    // Both FSO productions become dependencies. If both FSOs share one production, the set keeps
    // it only once.
    addConsumptionProductionDependency(currentConsumption, production1);
    Production production2 = getParentProduction(fsoElement2);
    addConsumptionProductionDependency(currentConsumption, production2);
    if (createConsumptionMapping)
    {
      // This path neither checks nor fills addedMappings, so each call adds a new two-source
      // mapping element.
      addConsumptionMappingForAgree(currentConsumptionElement, currentConsumption, fsoElement1, production1, fsoElement2,
        production2, consumptionMappingList);
    }
  }
  
  /**
   * Resolve the parent Production element for any other scheduling tactic.
   * 
   * @param addedProdEl
   * @return
   */
  private Production getParentProduction(Element addedProdEl)
  {
    Assert.isNotNull(addedProdEl);
    // Org.eclipse.core.runtime.Assert throws when this fails, so an element owned by a
    // non-production node stops the build here.
    Assert.isTrue(Production.class.isAssignableFrom(addedProdEl.getParentDataFlowNode().getClass()));
    Production production = (Production)addedProdEl.getParentDataFlowNode();
    return production;
  }
  
  /**
   * Create the Dependent and Depends on Relationship
   * 
   * @param consProdDepList
   */
  private void createDependencyRelationships(List<ConsumptionProductionDependency> consProdDepList)
  {
    for (ConsumptionProductionDependency consProdDep : consProdDepList)
    {
      Consumption consumption = consProdDep.getConsumption();
      for (Production p : consProdDep.getProductions())
      {
        p.getDependents().add(consumption);
        consumption.getDependees().add(p);
      }
    }
  }
  
  /**
   * Method to set the Consumption Production Dependency.
   * 
   * @param currentConsumption
   * @param productionToDependentConsumption
   */
  private void addConsumptionProductionDependency(Consumption currentConsumption, Production productionToDependentConsumption)
  {
    // The consumption must have been registered by setUp; otherwise get returns null.
    Set<Production> productionSet = consumptionProductionDepencyMap.get(currentConsumption);
    productionSet.add(productionToDependentConsumption);
  }
  
  /**
   * Create the Consumption Production Dependencies based on the mappings identified
   * 
   * @param consProdDepList
   */
  private List<ConsumptionProductionDependency> addAllConsumptionProductionDependencies(
    List<ConsumptionProductionDependency> consProdDepList)
  {
    for (Consumption currentConsumption : consumptionProductionDepencyMap.keySet())
    {
      Set<Production> productionSet = consumptionProductionDepencyMap.get(currentConsumption);
      // Consumptions that depend on no production get no dependency entry.
      if (productionSet.isEmpty())
      {
        continue;
      }
      
      ConsumptionProductionDependency consProdDepRelationship = DBFactory.eINSTANCE.createConsumptionProductionDependency();
      // Consumer
      consProdDepRelationship.setConsumption(currentConsumption);
      // Production
      for (Production production : productionSet)
      {
        consProdDepRelationship.getProductions().add(production);
      }
      consProdDepList.add(consProdDepRelationship);
    }
    return consProdDepList;
  }
  
  /**
   * Add the Consumption mapping for each element.
   * 
   * @param currentConsumptionElement The element which we are currently resolving
   * @param currentConsumption The parent Consumption node
   * @param connectedPVarElement The resolved production element
   * @param production The parent Production Node
   * @param consumptionMappingList The current list of Consumption Mappings
   * @param addedMappings The added mappings
   */
  public void addConsumptionMapping(Element currentConsumptionElement, Consumption currentConsumption,
    Element connectedPVarElement, Production production, List<ConsumptionMapping> consumptionMappingList,
    Set<Element> addedMappings)
  {
    // The first mapping for a given consumption element wins, and later ones are skipped.
    if (addedMappings.contains(currentConsumptionElement))
    {
      return;
    }
    // Check if the mapping already exists
    ConsumptionMapping consumptionMapping = getConsumptionMapping(currentConsumption, consumptionMappingList);
    
    // Create New ConsumptionMapping Element
    ConsumptionMappingElement consumptionMappingElement = DBFactory.eINSTANCE.createConsumptionMappingElement();
    // The index is the element's position in this consumption's element list. indexOf gives -1
    // when the element is not one of them.
    int consumptionElementIndex = currentConsumption.getElements().indexOf(currentConsumptionElement);
    consumptionMappingElement.setConsumptionElementIndex(consumptionElementIndex);
    
    // Add the Production Element mapped to it
    ConsumptionMappingElementProductionElement consumptionMappingElementProductionElement = createConsumptionMappingElementProductionElement(
      connectedPVarElement, production);
    consumptionMappingElement.getProductionElements().add(consumptionMappingElementProductionElement);
    
    // Add the Consumption Element Mapping to the ConsumptionMapping being Tracked
    consumptionMapping.getConsumptionMappingElements().add(consumptionMappingElement);
    addedMappings.add(currentConsumptionElement);
  }
  
  /**
   * Add Consumption Mapping for each chosen Agree Element pair
   * 
   * @param currentConsumptionElement The current Consumption Element we are resolving
   * @param currentConsumption The current parent Consumption
   * @param fsoElement1 The first resolved FSO
   * @param fsoProduction1 The parent production for FSO1
   * @param fsoElement2 The second resolved FSO
   * @param fsoProduction2 The parent production for FSO2
   * @param consumptionMappingList The current list of Consumption Mappings
   */
  public void addConsumptionMappingForAgree(Element currentConsumptionElement, Consumption currentConsumption, Element fsoElement1,
    Production fsoProduction1, Element fsoElement2, Production fsoProduction2,
    List<ConsumptionMapping> consumptionMappingList)
  {
    // Check if the mapping already exists
    ConsumptionMapping consumptionMapping = getConsumptionMapping(currentConsumption, consumptionMappingList);
    
    // Create New ConsumptionMapping Element
    ConsumptionMappingElement consumptionMappingElement = DBFactory.eINSTANCE.createConsumptionMappingElement();
    int consumptionElementIndex = currentConsumption.getElements().indexOf(currentConsumptionElement);
    consumptionMappingElement.setConsumptionElementIndex(consumptionElementIndex);
    
    // Add the Production Element mapped to it
    ConsumptionMappingElementProductionElement consumptionMappingElementProductionElement1 = createConsumptionMappingElementProductionElement(
      fsoElement1, fsoProduction1);
    consumptionMappingElement.getProductionElements().add(consumptionMappingElementProductionElement1);
    
    ConsumptionMappingElementProductionElement consumptionMappingElementProductionElement2 = createConsumptionMappingElementProductionElement(
      fsoElement2, fsoProduction2);
    consumptionMappingElement.getProductionElements().add(consumptionMappingElementProductionElement2);
    
    // Add the Consumption Element Mapping to the ConsumptionMapping being Tracked
    consumptionMapping.getConsumptionMappingElements().add(consumptionMappingElement);
  }
  
  /**
   * Get the Consumption Mapping
   * 
   * @param currentConsumption
   * @param consumptionMappingList
   * @return
   */
  public ConsumptionMapping getConsumptionMapping(Consumption currentConsumption, List<ConsumptionMapping> consumptionMappingList)
  {
    // At most one ConsumptionMapping exists per consumption within a run, and the cache is reset
    // by setUp.
    ConsumptionMapping consumptionMapping = findExistingConsumptionMapping(currentConsumption);
    
    // if a mapping containing the currentConsumption is not found, then create new mapping
    if (consumptionMapping == null)
    {
      consumptionMapping = DBFactory.eINSTANCE.createConsumptionMapping();
      consumptionMapping.setConsumption(currentConsumption);
      consumptionToConsMapping.put(currentConsumption, consumptionMapping);
      consumptionMappingList.add(consumptionMapping);
    }
    return consumptionMapping;
  }
  
  /**
   * Find an existing Consumption Mapping.
   * 
   * @param currentConsumption The current Consumption
   * @return The associated Consumption Mapping
   */
  private ConsumptionMapping findExistingConsumptionMapping(Consumption currentConsumption)
  {
    return consumptionToConsMapping.get(currentConsumption);
  }
  
  /** Create the connected variable element **/
  private ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement(
    Element connectedPVarElement, Production production)
  {
    // The index is taken in the parent production's element list, so the element must belong to
    // that production to get a non-negative index.
    int productionElementIndex = production.getElements().indexOf(connectedPVarElement);
    
    ConsumptionMappingElementProductionElement consumptionMappingElementProductionElement = DBFactory.eINSTANCE
      .createConsumptionMappingElementProductionElement();
    consumptionMappingElementProductionElement.setProductionElementIndex(productionElementIndex);
    consumptionMappingElementProductionElement.setProduction(production);
    return consumptionMappingElementProductionElement;
  }
  
  /**
   * Get the list of Connected Variables
   * 
   * @param logicalAddress The specified logicalAddress
   * @param context The Build Context that contains the Mapping as well as AGREE Mapping Related Information
   * @return
   */
  private List<Link> getConnectedVariables(final Link logicalAddress, final BuildContext<IMapper> context)
  {
    // Plain mappings take precedence, and agree mappings are consulted only when none exist.
    List<Link> connectedVariables = context.getMappingRegistry().getMappings().getConnectedLinks(logicalAddress);
    // Either list can be empty or can have 1 element
    Assert.isTrue(connectedVariables.size() == 0 || connectedVariables.size() == 1);
    
    if (connectedVariables.isEmpty())
    {
      // get the element using Agree Code Creations
      List<Link> agreeConnectedVariables = context.getMappingRegistry().getAgreeMappings().getConnectedLinks(logicalAddress);
      Assert.isTrue(connectedVariables.size() == 0 || connectedVariables.size() == 3);
      for (Link connectedVariable : agreeConnectedVariables)
      {
        connectedVariables.add(connectedVariable);
      }
    }
    return connectedVariables;
  }
  
}
