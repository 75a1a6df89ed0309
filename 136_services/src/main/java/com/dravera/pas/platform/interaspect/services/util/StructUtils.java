/*
 * Static helpers for trees of interface variables, where each variable has sub-variables and a
 * variable parent. They walk a tree down to its first leaf or up to its top struct, and recognise
 * predefined single-element structs through DatatypeUtilities. They also build var-to-var
 * connections for complex pairs and flatten variable trees into lists. createC2CConnections and
 * createSpecializedSingleElementStructConnection append new connections to a list the caller owns,
 * naming child and helper links "HiddenConnection". flattenStructConnections later finds those
 * names and looks up connections already registered in the IAMServicesControllerImpl instance for
 * each interface. No state is kept between calls; the controller is the only outside source of
 * data.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Holds only static methods and no fields, so calls share nothing but the model objects and
 * controllers they are given.
 */
@SuppressWarnings("all")
public class StructUtils {
  /**
   * Descends along the first sub-variables to a leaf and returns its containing
   * interface.
   * 
   * @param inter
   * @return null - if inter is not an IMInterface, otherwise the containing
   *         interface of the first leaf.
   */
  public static IMInterface getAnyContainingLeafICMInterface(final IMInterface inter) {
    // The IMAbstractVariable test must come before the IMInterface one: sub-variables are passed
    // back in as IMInterface, so a variable would otherwise take the second branch and never
    // descend. Because the parameter is typed IMInterface, the final null is reached only for a
    // null argument.
    if (inter instanceof IMAbstractVariable)
    {
      IMAbstractVariable abstractVariable;
      abstractVariable = (IMAbstractVariable)inter;
      final EList<IMAbstractVariable> subVariables = abstractVariable.getSubVariables();
      if (subVariables.isEmpty())
      {
        // A leaf is reached here, and the controller registered for that leaf resolves the
        // interface that contains it.
        return IAMServicesControllerImpl.getInstance(inter).getContainingInterface(inter);
      }
      return StructUtils.getAnyContainingLeafICMInterface(subVariables.get(0));
    }
    else
      if (inter instanceof IMInterface)
      {
        return IAMServicesControllerImpl.getInstance(inter).getContainingInterface(inter);
      }
    return null;
  }

  /**
   * @param icmInterface
   *          - an ICMInterface whose first leaf is checked.
   * @param domainInterfaces
   *          : All involved interfaces provided by domain must be in this list.
   *          NOTE: We will be checking if the domain object contained by the
   *          first leaf of icmInterface is in the domain.
   * @return true or false - if the domain object of the first leaf of
   *         icmInterface matches the first leaf of a domain interface.
   * @see getFirstLeaf.
   */
  public static boolean isInDomainCheckingLeaf(final ICMInterface icmInterface,
      final List<IMInterface> domainInterfaces) {

    boolean isInDomain = false;
    IMInterface domainLeaf, tempDomainInterface;

    // The first leaf is cast to ICMInterface, so a leaf of another kind raises ClassCastException
    // before any domain check.
    final ICMInterface icmLeaf = (ICMInterface)StructUtils.getFirstLeaf(icmInterface);

    // Is it in the domain?
    if (icmLeaf.getContainedDomainObject() != null)
    {
      // Matching is by id: the leaf's domain object is compared with compareTo against the first
      // leaf of each domain entry, and the loop stops at the first equal id.
      domainLeaf = icmLeaf.getContainedDomainObject();
      // interface is in domain so we check which one is that
      for (final Iterator iterator = domainInterfaces.iterator(); iterator.hasNext();)
      {
        tempDomainInterface = (IMInterface)iterator.next();

        // Domain entries that are not variables are skipped, so an interface that is only an
        // IMInterface can never make the result true.
        if (tempDomainInterface instanceof IMAbstractVariable)
        {
          tempDomainInterface = StructUtils.getFirstLeaf((IMAbstractVariable)tempDomainInterface);

          if (domainLeaf.getId().compareTo(tempDomainInterface.getId()) == 0)
          {
            isInDomain = true;
            break;
          }
        }

      }

    }

    // Stays false when the leaf has no contained domain object, when the domain list is empty, or
    // when no domain leaf id matches.
    return isInDomain;
  }

  /**
   * 
   * @param inter
   *          - variable to start from; used by method isInDomainCheckingLeaf.
   * @see isInDomainCheckingLeaf.
   * @return the first leaf reached by following the first sub-variable
   *         recursively, or inter itself if it has no sub-variables.
   */
  public static IMAbstractVariable getFirstLeaf(final IMAbstractVariable inter) {
    // Recursion follows index 0 at every level. For S{a{a1,a2}, b} the call returns a1; for a
    // variable with no sub-variables it returns the variable itself.
    IMAbstractVariable abstractVariable = inter;
    if (!abstractVariable.getSubVariables().isEmpty())
    {
      return StructUtils.getFirstLeaf(abstractVariable.getSubVariables().get(0));
    }

    return inter;
  }

  // //////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Take any interface: If it is an ICMInterface return it, else return the
   * containing interface of its first leaf.
   * 
   * @param inter
   *          - null returns null.
   * @see IMInterface
   * @see ICMInterface.
   */
  public static ICMInterface getFirstLeafICMInterface(final IMInterface inter) {
    if (inter == null)
    {
      return null;
    }
    IMInterface ret = null;
    // An ICMInterface argument is returned as given, even if it is a struct; only other interfaces
    // go through the leaf descent and the controller lookup.
    if (inter instanceof ICMInterface)
    {
      ret = inter;
    }
    else
    {
      ret = StructUtils.getAnyContainingLeafICMInterface(inter);
    }
    // The containing interface found by the controller is cast here, so it must be an ICMInterface
    // or the cast throws.
    return (ICMInterface)ret;
  }

  // //////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Used to find the struct from a leaf call.
   * 
   * @param abstractVar
   *          - is IMAbstractVariable stored in leaf or
   *          ArrayIndexVarProxy[which is also an IMABstractVariable]
   * @return the array variable for an ArrayIndexVarProxy, otherwise the
   *         topmost variable parent.
   */
  public static IMAbstractVariable getStructGivenLeaf(final IMAbstractVariable abstractVar) {

    // A proxy is checked first, so an array index variable resolves straight to its array variable
    // without walking any parents.
    if (abstractVar instanceof ArrayIndexVarProxy)
    {
      return ((ArrayIndexVarProxy)abstractVar).getArrayVar();
    }

    // Climbs while the parent is itself a variable. For leaf x in S.inner.x the calls go x → inner
    // → S, and S is returned. A null argument falls through and returns null.
    if (abstractVar != null && abstractVar.getVariableParent() != null
        && abstractVar.getVariableParent() instanceof IMAbstractVariable)
    {
      return StructUtils.getStructGivenLeaf(abstractVar.getVariableParent());
    }

    return abstractVar;
  }

  /**
   * Collects ancestors from the nearest parent up to the root. For x in S.inner.x the result is
   * [inner, S]; a root gives an empty list. The argument must not be null.
   */
  public static List<IMAbstractVariable> getAllVariableParents(final IMAbstractVariable abstractVariable) {
    final List<IMAbstractVariable> parents = new ArrayList<IMAbstractVariable>();

    IMAbstractVariable tempAbstractVariable = abstractVariable;

    while (tempAbstractVariable.getVariableParent() != null)
    {
      parents.add(tempAbstractVariable.getVariableParent());
      tempAbstractVariable = tempAbstractVariable.getVariableParent();
    }

    return parents;
  }

  /**
   * Only the complexity of both ends is tested; datatypes and sub-variable counts are not
   * compared.
   */
  public static boolean isCompleteToComplete(final ICMInterface icmInter1,
      final ICMInterface icmInter2) {
    if (icmInter1.isComplexVariable() && icmInter2.isComplexVariable())
    {
      return true;
    }

    return false;
  }

  /**
   * The test applies to the top struct that getStructGivenLeaf reaches. That means the single
   * element inside a predefined single-element struct also returns true, as does the struct
   * itself. The struct needs exactly one sub-variable and a user-defined datatype whose name
   * DatatypeUtilities accepts.
   */
  public static boolean isPredefinedSingleElementStruct(final IMAbstractVariable variable) {
    final IMAbstractVariable struct = StructUtils.getStructGivenLeaf(variable);
    if (struct.getSubVariables() != null && !struct.getSubVariables().isEmpty()
        && struct.getSubVariables().size() == 1)
    {
      final AIfaceDataType dataType = struct.getDatatype();

      if (dataType instanceof IfaceDataTypeUserDefined)
      {
        final IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)dataType;
        return DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(dataTypeUserDefined
            .getName());
      }
    }
    return false;
  }

  /**
   * Same test as isPredefinedSingleElementStruct, but it also requires that the one sub-element's
   * datatype has the same EMF eClass as subElementType. The prototype is only used for its eClass.
   */
  public static boolean isPredefinedSingleElementStructOfType(final IMAbstractVariable variable,
      final AIfaceDataType subElementType) {
    final IMAbstractVariable struct = StructUtils.getStructGivenLeaf(variable);
    if (!struct.getSubVariables().isEmpty() && struct.getSubVariables().size() == 1)
    {
      final AIfaceDataType dataType = struct.getDatatype();

      if (dataType instanceof IfaceDataTypeUserDefined)
      {
        final IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)dataType;
        final boolean isSingleStruct = DatatypeUtilities
            .isPredefinedStructTypeNameWithSingleElement(dataTypeUserDefined.getName());
        if (isSingleStruct)
        {
          final IMAbstractVariable subElement = struct.getSubVariables().get(0);
          // eClass identity means only the datatype kind is compared; properties held on the two
          // datatype objects play no part.
          return subElementType.eClass() == subElement.getDatatype().eClass();
        }
      }
    }
    return false;
  }

  /**
   * Children are always handled before their parent. The list therefore receives connections
   * depth-first, with each struct's own connection after those of all its sub-elements. Recursive
   * calls pass isRoot false, so only the outermost call can produce a connection named "" instead
   * of "HiddenConnection".
   */
  public static void createC2CConnections(final ArrayList<IACConnection> arrayList,
      final ConnectionFactory factory,
      final ICMInterface icmInterface1,
      final ICMInterface icmInterface2,
      final ConnectionConfiguration connectionConfiguration,
      final boolean isRoot) {

    if (icmInterface1.isComplexVariable()
        && !(icmInterface1.getDatatype() instanceof IfaceDataTypeArray))
    {

      // The name-based pairing below is used only when both sides have aspect ID 4; any other
      // combination pairs sub-variables by position.
      if ((icmInterface1.getAspectID() == 4)
          && (icmInterface2.getAspectID() == 4))
      {

        /*
         * For aspect 4 on both sides, sub-elements are matched by their last
         * name segment, e.g. "Low.signal1" is connected to "Low.signal1" and
         * NOT to "Medium.Signal1"
         */
        for (int i = 0; i < icmInterface1.getSubVariables().size(); i++)
        {
          final ICMInterface leftVar = (ICMInterface)icmInterface1.getSubVariables().get(i);
          // The search scans the right-hand sub-variables in list order, so the first one with an
          // equal last name segment is used.
          final ICMInterface rightVar = StructUtils.findSubElementToConnectTo(
              icmInterface2.getSubVariables(),
              leftVar);

          // A sub-element with no same-named partner is skipped. Later sub-elements are still
          // matched, and the connection for the parent below is still created.
          if (leftVar == null || rightVar == null)
          {
            continue;
          }
          StructUtils.createC2CConnections(arrayList,
              factory,
              leftVar,
              rightVar,
              connectionConfiguration,
              false);
        }
      }
      else
      {
        // Pairs sub-variables by index, so icmInterface2 must have at least as many sub-variables
        // as icmInterface1. Extra right-hand sub-variables get no connection.
        for (int i = 0; i < icmInterface1.getSubVariables().size(); i++)
        {

          StructUtils.createC2CConnections(arrayList,
              factory,
              (ICMInterface)icmInterface1.getSubVariables().get(i),
              (ICMInterface)icmInterface2.getSubVariables().get(i),
              connectionConfiguration,
              false);
        }
      }

      // The parent's own connection is created after the loop, so it follows the connections of
      // its sub-elements in the list.
      IACConnection connection = factory.createIACVarToVarConnection();
      ((IACVarToVarConnection)connection).setLeft(icmInterface1);
      ((IACVarToVarConnection)connection).setRight(icmInterface2);
      // Interfaces and their ids are recorded in the same left-then-right order. Both ends must be
      // PBaseObject for the id casts to succeed.
      connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
      connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
      connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft())
          .getId());
      connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight())
          .getId());

      if (!isRoot)
      {
        connection.setName("HiddenConnection");
      }
      else
      {
        connection.setName("");
      }
      connection.setConfiguration(connectionConfiguration);

      arrayList.add(connection);
    }
    else
    {
      // Non-complex variables and arrays get one connection and no recursion, so array elements
      // are not connected one by one.
      final IACConnection connection = factory.createIACVarToVarConnection();

      ((IACVarToVarConnection)connection).setLeft(icmInterface1);
      ((IACVarToVarConnection)connection).setRight(icmInterface2);
      connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
      connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
      connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft())
          .getId());
      connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight())
          .getId());

      if (!isRoot)
      {
        connection.setName("HiddenConnection");
      }
      else
      {
        connection.setName("");
      }
      connection.setConfiguration(connectionConfiguration);
      arrayList.add(connection);
    }
  }

  /**
   * Compares only the text after the last dot: "A.B.speed" gives "speed". A name without a dot is
   * used whole, because lastIndexOf returns -1 and substring starts at 0. Equality is
   * case-sensitive, and null is returned when nothing matches.
   */
  private static ICMInterface
      findSubElementToConnectTo(final EList<IMAbstractVariable> subVars, final ICMInterface leftVar) {
    final String nameToFind = leftVar.getInterfaceName().substring(
        leftVar.getInterfaceName().lastIndexOf(".") + 1);
    for (final Iterator<IMAbstractVariable> iterator = subVars.iterator(); iterator.hasNext();)
    {
      final IMAbstractVariable subVar = iterator.next();
      final String nameToCheck = subVar.getInterfaceName().substring(
          subVar.getInterfaceName().lastIndexOf(".") + 1);
      if (nameToCheck.equals(nameToFind))
      {
        return (ICMInterface)subVar;
      }
    }
    return null;
  }

  /**
   * True only when each end, resolved to its top struct, is a predefined single-element struct.
   */
  public static boolean isSpecializedSingleElementStructConnection(final ICMInterface icmInterface1,
      final ICMInterface icmInterface2) {
    if (StructUtils.isPredefinedSingleElementStruct(icmInterface1)
        && StructUtils.isPredefinedSingleElementStruct(icmInterface2))
    {
      return true;
    }

    return false;
  }

  /**
   * Tries bool, then byte, then word, and stops at the first hit. Each test passes in either
   * argument order: one side must be a predefined single-element struct whose element has that
   * type, and the other side must have that elementary type. Example: a wrapper around a bool
   * element paired with a Bool variable returns true at the first check. Since && binds tighter
   * than ||, each expression is two alternatives.
   */
  public static boolean isSpecializedToSingleElementStructConnectionBoolByteWord(final ICMInterface icmInterfaceStruct,
      final ICMInterface icmInterfaceElementaryType) {

    // A fresh prototype is created only so that its eClass can be compared in
    // isPredefinedSingleElementStructOfType.
    final IfaceDataTypeBool tBool = DatatypesFactory.eINSTANCE.createIfaceDataTypeBool();
    final boolean isBool =
        StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceStruct, tBool)
            && icmInterfaceElementaryType.getDatatype() instanceof IfaceDataTypeBool
            || StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceElementaryType, tBool)
            && icmInterfaceStruct.getDatatype() instanceof IfaceDataTypeBool;
    if (isBool)
    {
      return true;
    }

    final IfaceDataTypeByte tByte = DatatypesFactory.eINSTANCE.createIfaceDataTypeByte();
    final boolean isByte =
        StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceStruct, tByte)
            && icmInterfaceElementaryType.getDatatype() instanceof IfaceDataTypeByte
            || StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceElementaryType, tByte)
            && icmInterfaceStruct.getDatatype() instanceof IfaceDataTypeByte;
    if (isByte)
    {
      return true;
    }

    final IfaceDataTypeWord tWord = DatatypesFactory.eINSTANCE.createIfaceDataTypeWord();
    final boolean isWord =
        StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceStruct, tWord)
            && icmInterfaceElementaryType.getDatatype() instanceof IfaceDataTypeWord
            || StructUtils.isPredefinedSingleElementStructOfType(icmInterfaceElementaryType, tWord)
            && icmInterfaceStruct.getDatatype() instanceof IfaceDataTypeWord;
    if (isWord)
    {
      return true;
    }

    return false;
  }

  public static void createSpecializedSingleElementStructConnection(final ArrayList<IACConnection> arrayList,
      final ConnectionFactory factory,
      final ICMInterface icmInterface1,
      final ICMInterface icmInterface2,
      final ConnectionConfiguration connectionConfiguration,
      final boolean isRoot) {
    // Both ends are first resolved to their top structs, so a call with the single elements
    // themselves still connects the enclosing structs. Each struct must have at least one
    // sub-variable for get(0).
    ICMInterface interface1 = (ICMInterface)StructUtils.getStructGivenLeaf(icmInterface1);
    ICMInterface interface2 = (ICMInterface)StructUtils.getStructGivenLeaf(icmInterface2);
    // Two connections are added in this order: a visible one, named "", between the two single
    // elements; then a hidden one between the structs. The isRoot argument is not read.
    IACConnection connection = factory.createIACVarToVarConnection();
    IACVarToVarConnection varToVarConnection = (IACVarToVarConnection)connection;
    varToVarConnection.setLeft(interface1.getSubVariables().get(0));
    varToVarConnection.setRight(interface2.getSubVariables().get(0));
    connection.getConnectedInterfaces().add(varToVarConnection.getLeft());
    connection.getConnectedInterfaces().add(varToVarConnection.getRight());
    connection.getConnectedInterfaceIds().add(((PBaseObject)varToVarConnection.getLeft()).getId());
    connection.getConnectedInterfaceIds().add(((PBaseObject)varToVarConnection.getRight()).getId());
    connection.setName("");
    connection.setConfiguration(connectionConfiguration);
    arrayList.add(connection);

    connection = factory.createIACVarToVarConnection();
    varToVarConnection = (IACVarToVarConnection)connection;
    varToVarConnection.setLeft(interface1);
    varToVarConnection.setRight(interface2);
    connection.getConnectedInterfaces().add(varToVarConnection.getLeft());
    connection.getConnectedInterfaces().add(varToVarConnection.getRight());
    connection.getConnectedInterfaceIds().add(((PBaseObject)varToVarConnection.getLeft()).getId());
    connection.getConnectedInterfaceIds().add(((PBaseObject)varToVarConnection.getRight()).getId());

    connection.setName("HiddenConnection");
    connection.setConfiguration(connectionConfiguration);
    arrayList.add(connection);
  }

  /**
   * Pre-order depth-first: S{a, b{c}} gives [S, a, b, c]. The contains check keeps entries unique,
   * but recursion into the children still runs when the variable was already present. With a
   * LinkedHashSet the check is constant time; with a list it is linear.
   */
  public static void flattenAbstractVariable(final Collection<IMAbstractVariable> abstractVars,
      final IMAbstractVariable abstractVariable) {
    if (!abstractVars.contains(abstractVariable))
    {
      abstractVars.add(abstractVariable);
    }
    if (abstractVariable.isComplexVariable())
    {
      for (final Object obj : abstractVariable.getSubVariables())
      {
        final IMAbstractVariable tempAbstractVariable = (IMAbstractVariable)obj;
        StructUtils.flattenAbstractVariable(abstractVars, tempAbstractVariable);
      }
    }
  }

  /**
   * Unlike flattenAbstractVariable, a variable whose parent has an array datatype returns before
   * it is added or recursed into. Array elements and their subtrees are therefore left out while
   * the array itself is kept: S{arr{e0, e1}, x} gives [S, arr, x].
   */
  public static void flattenAbstractVariablesForMappingRemoval(final List<IMAbstractVariable> abstractVars,
      final IMAbstractVariable abstractVariable) {
    if (!abstractVars.contains(abstractVariable))
    {
      // if the abstractVariable's parent is an array...ignore the sub-variable
      if (abstractVariable.getVariableParent() != null
          && (abstractVariable.getVariableParent().getDatatype() instanceof IfaceDataTypeArray))
      {
        return;
      }
      abstractVars.add(abstractVariable);
    }
    if (abstractVariable.isComplexVariable())
    {
      for (final Object obj : abstractVariable.getSubVariables())
      {
        final IMAbstractVariable tempAbstractVariable = (IMAbstractVariable)obj;
        StructUtils.flattenAbstractVariablesForMappingRemoval(abstractVars, tempAbstractVariable);
      }
    }
  }

  public static void flattenStructConnections(final List<IACConnection> connectionList) {

    // Found connections are collected separately and appended only after the loop. Adding to
    // connectionList while its iterator runs would raise ConcurrentModificationException.
    final List<IACConnection> newConnections = new ArrayList<IACConnection>();
    for (final Iterator<IACConnection> iterator = connectionList.iterator(); iterator.hasNext();)
    {
      final IACConnection connection = iterator.next();

      // Four cases are tried in order, and a connection takes only the first that matches. This
      // first case needs a var-to-var connection with two complex ICMInterface ends, where the
      // first end is not an array.
      if (connection instanceof IACVarToVarConnection
          && StructUtils.isCompleteToComplete(connection)
          && !(((ICMInterface)connection.getIMInterfaceOne()).getDatatype() instanceof IfaceDataTypeArray))
      {
        final IMInterface ifaceOne = connection.getIMInterfaceOne();
        final IMInterface ifaceTwo = connection.getIMInterfaceTwo();
        // The controller of the first end is used for every pair looked up for this connection.
        final IAMServicesController controller = IAMServicesControllerImpl.getInstance(ifaceOne);

        Assert.isNotNull(controller);

        Assert.isTrue((ifaceOne instanceof IMAbstractVariable));

        Assert.isTrue((ifaceTwo instanceof IMAbstractVariable));

        // Both sides are flattened with array elements skipped, so the two lists can be paired by
        // index.
        final List<IMAbstractVariable> flatOne = new ArrayList<IMAbstractVariable>();
        StructUtils.flattenAbstractVariablesForMappingRemoval(flatOne,
            (IMAbstractVariable)ifaceOne);

        final List<IMAbstractVariable> flatTwo = new ArrayList<IMAbstractVariable>();
        StructUtils.flattenAbstractVariablesForMappingRemoval(flatTwo,
            (IMAbstractVariable)ifaceTwo);

        // Pairing happens only when both flattened trees have the same size; otherwise this
        // connection adds nothing and nothing is logged.
        if (flatOne.size() == flatTwo.size())
        {
          for (int i = 0; i < flatOne.size(); i++)
          {
            Assert.isTrue(ifaceOne instanceof ICMInterface);
            Assert.isTrue(ifaceTwo instanceof ICMInterface);
            final ICMInterface icm1 = (ICMInterface)flatOne.get(i);
            final ICMInterface icm2 = (ICMInterface)flatTwo.get(i);
            final IACConnection temp = StructUtils.getConnectionIfAny(controller, icm1, icm2);
            if (temp != null)
            {
              newConnections.add(temp);
            }
            else
            {
              Activator.getLogger().warn("unexpected null encountered... ");
            }
          }
        }
      }
      else
        if (StructUtils.isSimpleStructureCompleteToComplete(connection))
        {
          final IMInterface ifaceOne = connection.getIMInterfaceOne();
          final IMInterface ifaceTwo = connection.getIMInterfaceTwo();

          Assert.isTrue((ifaceOne instanceof IMAbstractVariable));

          Assert.isTrue((ifaceTwo instanceof IMAbstractVariable));

          final List<IMAbstractVariable> flatOne = new ArrayList<IMAbstractVariable>();
          // Here flattening starts from the top struct and keeps array elements. The loop runs
          // over flatOne's size with no size check, so flatTwo must be at least as long. A missing
          // connection is dropped without a warning.
          StructUtils.flattenAbstractVariable(flatOne, StructUtils
              .getStructGivenLeaf((IMAbstractVariable)ifaceOne));

          final List<IMAbstractVariable> flatTwo = new ArrayList<IMAbstractVariable>();
          StructUtils.flattenAbstractVariable(flatTwo, StructUtils
              .getStructGivenLeaf((IMAbstractVariable)ifaceTwo));

          for (int i = 0; i < flatOne.size(); i++)
          {
            Assert.isTrue(ifaceOne instanceof ICMInterface);
            Assert.isTrue(ifaceTwo instanceof ICMInterface);
            final ICMInterface icm1 = (ICMInterface)flatOne.get(i);
            final ICMInterface icm2 = (ICMInterface)flatTwo.get(i);
            final IACConnection temp = StructUtils.getConnectionIfAny(IAMServicesControllerImpl
                .getInstance(icm1), icm1, icm2);
            if (temp != null)
            {
              newConnections.add(temp);
            }
          }
        }
        else
          if (connection instanceof IACAgreeConnection)
          {
            // The third case is for agree connections. Nothing is added unless the safe, standard
            // and fs-output-side variables are each sub-elements of predefined single-element
            // structs.
            final IACAgreeConnection agreeConnection = (IACAgreeConnection)connection;

            final ICMInterface safe = agreeConnection.getSafe();

            final ICMInterface standard = agreeConnection.getStandard();

            final IMAbstractVariable agree = agreeConnection.getFsOutputSide();

            if (StructUtils.isPredefinedSingleElementStruct(safe)
                && StructUtils.isSubElementOfPredefinedStruct(safe)
                && StructUtils.isPredefinedSingleElementStruct(standard)
                && StructUtils.isSubElementOfPredefinedStruct(standard)
                && StructUtils.isPredefinedSingleElementStruct(agree)
                && StructUtils.isSubElementOfPredefinedStruct(agree))
            {
              // The lookup pairs the struct around the fs output side with the struct around the
              // safe side; the standard side takes part only in the condition above.
              final ICMInterface agreeParent =
                  (ICMInterface)StructUtils.getStructGivenLeaf(agree);
              final ICMInterface safeParent = (ICMInterface)StructUtils.getStructGivenLeaf(safe);

              final IACConnection temp = StructUtils.getConnectionIfAny(IAMServicesControllerImpl
                  .getInstance(agreeParent), agreeParent, safeParent);
              if (temp != null)
              {
                newConnections.add(temp);
              }
              else
              {
                Activator.getLogger().warn("unexpected null encountered... ");
              }
            }

          }
          else
            if ((connection.getName() != null)
                && connection.getName().equalsIgnoreCase("HiddenConnection")
                && (connection instanceof IACVarToVarConnection))
            {
              final IACVarToVarConnection varConnect = (IACVarToVarConnection)connection;
              final ICMInterface leftParent =
                  (ICMInterface)StructUtils.getStructGivenLeaf(varConnect.getLeft());
              final ICMInterface rightParent =
                  (ICMInterface)StructUtils.getStructGivenLeaf(varConnect.getRight());
              // Both ends are resolved to their top structs, and the connection between them is
              // looked up when either struct has aspect ID 4.
              if ((leftParent.getAspectID() == 4)
                  || (rightParent.getAspectID() == 4))
              {
                final IACConnection temp = StructUtils.getConnectionIfAny(IAMServicesControllerImpl
                    .getInstance(leftParent), leftParent, rightParent);
                if (temp != null)
                {
                  newConnections.add(temp);
                }
                else
                {
                  Activator.getLogger().warn("unexpected null encountered... ");
                }
              }
            }
    }

    // The original entries stay in place; found connections follow them in the order they were
    // found.
    connectionList.addAll(newConnections);

  }

  private static IACConnection getConnectionIfAny(final IAMServicesController servicesController,
      final ICMInterface icm1,
      final ICMInterface icm2) {
    IACConnection conn = null;

    // Both lists come from the same controller, and membership uses contains, so the scan costs
    // the product of the two list lengths. Example: connections1 = [A, B, C] and connections2 =
    // [C, A] give C. When no connection is shared, null is returned.
    final List<IACConnection> connections1 = servicesController.getConnections(icm1);
    final List<IACConnection> connections2 = servicesController.getConnections(icm2);

    // the last connection shared by both interfaces wins
    for (final Object element : connections1)
    {
      final IACConnection iacConn = (IACConnection)element;
      if (connections2.contains(iacConn))
      {
        conn = iacConn;
      }
    }
    return conn;
  }

  private static boolean isCompleteToComplete(final IACConnection connection) {
    // Connections whose ends are not both ICMInterface are never treated as complete-to-complete.
    if (connection.getIMInterfaceOne() instanceof ICMInterface
        && connection.getIMInterfaceTwo() instanceof ICMInterface)
    {
      return StructUtils.isCompleteToComplete((ICMInterface)connection
          .getIMInterfaceOne(), (ICMInterface)connection.getIMInterfaceTwo());
    }
    return false;
  }

  private static boolean isSimpleStructureCompleteToComplete(final IACConnection connection) {
    boolean isC2C = false;

    final IMInterface interfaceOne = connection.getIMInterfaceOne();
    final IMInterface interfaceTwo = connection.getIMInterfaceTwo();

    // Both ends are cast to IMAbstractVariable without a check. Any connection that reaches this
    // test in flattenStructConnections must therefore have variable ends, or the cast throws.
    if (StructUtils.isPredefinedSingleElementStruct((IMAbstractVariable)interfaceOne)
        && StructUtils.isPredefinedSingleElementStruct((IMAbstractVariable)interfaceTwo))
    {

      isC2C = true;

    }

    return isC2C;
  }

  /**
   * Expands modelInterfaces in place. Non-array variables are always flattened; arrays only when
   * their aspect ID is 12 or 13. For [S] with S{a, b}, the list becomes [S, a, b].
   */
  public static void handleComplexTypes(final List<IMInterface> modelInterfaces) {
    // The LinkedHashSet removes duplicates across all roots while keeping the depth-first order of
    // first appearance.
    final Set<IMAbstractVariable> abstractVars = new LinkedHashSet<IMAbstractVariable>();
    // A snapshot of the original entries gives constant-time membership checks that are not
    // affected by the additions made below.
    final Set<IMInterface> originalModelInterfacesSet = new HashSet<IMInterface>(modelInterfaces);
    for (final Iterator<IMInterface> iterator = modelInterfaces.iterator(); iterator.hasNext();)
    {
      final IMInterface imInterface = iterator.next();

      if (imInterface instanceof IMAbstractVariable
          && !(((IMAbstractVariable)imInterface).getDatatype() instanceof IfaceDataTypeArray)
          || imInterface instanceof IMAbstractVariable
          && ((IMAbstractVariable)imInterface).getDatatype() instanceof IfaceDataTypeArray
          && (((imInterface.getAspectID() == 12)) || (imInterface.getAspectID() == 13)))
      {
        StructUtils.flattenAbstractVariable(abstractVars, (IMAbstractVariable)imInterface);
      }
    }

    /*
     * Merge the parsed abstract variables with the existing interfaces
     */
    for (final IMAbstractVariable abstractVariable : abstractVars)
    {
      // Additions happen only after the first loop has finished with its iterator, and they go at
      // the end of the list in flattening order.
      if (!originalModelInterfacesSet.contains(abstractVariable))
      {
        modelInterfaces.add(abstractVariable);
      }
    }
  }

  /**
   * Uses exact class equality with the implementation class, so a subclass of it does not count.
   * isPredefinedSingleElementStruct, by contrast, uses instanceof on the interface type.
   */
  public static boolean isAStruct(final IMAbstractVariable variable) {
    boolean result = false;
    if (variable.getDatatype().getClass() == IfaceDataTypeUserDefinedImpl.class)
    {
      result = true;
    }
    return result;
  }

  /**
   * Uses the same exact-class test as isAStruct, then asks DatatypeUtilities whether the
   * user-defined type name is a predefined struct name.
   */
  public static boolean isPredefinedStruct(final IMAbstractVariable variable) {
    boolean result = false;
    if (variable.getDatatype().getClass() == IfaceDataTypeUserDefinedImpl.class)
    {
      final String variableStructName = ((IfaceDataTypeUserDefinedImpl)variable.getDatatype())
          .getName();
      result = DatatypeUtilities.isPredefinedStructTypeName(variableStructName);
    }

    return result;
  }

  /**
   * Returns true whenever the top struct found by getStructGivenLeaf has a different id from the
   * argument. That holds when the argument has a variable parent, or is an array index proxy whose
   * array has another id. No datatype check is made here, so callers pair it with
   * isPredefinedSingleElementStruct.
   */
  public static boolean isSubElementOfPredefinedStruct(final IMAbstractVariable subelement) {
    final IMAbstractVariable struct = StructUtils.getStructGivenLeaf(subelement);
    if (struct.getId().compareTo(subelement.getId()) == 0)
    {
      return false;
    }
    return true;
  }

  public static IMAbstractVariableExtension getExtensionForComplexType(final IMAbstractVariable variable,
      final ExtensionType extnType) {
    IMAbstractVariableExtension extn = null;
    IMAbstractVariable tempvariable = variable;

    // Climbs to the outermost complex variable, because only its extensions are searched;
    // extensions on sub-elements are ignored.
    while (tempvariable.isPartOfComplexVariable())
    {
      tempvariable = tempvariable.getVariableParent();
    }

    for (final Iterator iterator = tempvariable.getExtensions().iterator(); iterator.hasNext();)
    {
      final IMAbstractVariableExtension type = (IMAbstractVariableExtension)iterator.next();

      // Extension types are compared by identity, and the first match in list order is returned;
      // null means no extension of that type exists.
      if (type.getExtensionType() == extnType)
      {
        extn = type;
        break;
      }
    }

    return extn;
  }

  /**
   * Adds all direct children before descending, so S{a{c}, b} gives [a, b, c]. The starting
   * variable itself is never added, duplicates are not filtered, and a null or non-complex
   * variable adds nothing.
   */
  public static void getAllSubVariables(final IMAbstractVariable variable,
      final List<IMAbstractVariable> allSubVars) {
    if ((variable != null) && variable.isComplexVariable())
    {
      allSubVars.addAll(variable.getSubVariables());
      for (final Iterator iterator = variable.getSubVariables().iterator(); iterator.hasNext();)
      {
        final IMAbstractVariable abstractVariable = (IMAbstractVariable)iterator.next();
        StructUtils.getAllSubVariables(abstractVariable, allSubVars);
      }
    }
  }

  /**
   * The mapping is one-to-one, so the result has the same size and order as the input.
   */
  public static List<IMAbstractVariable> dereferenceSimpleStructs(final List<IMAbstractVariable> original) {
    final List<IMAbstractVariable> derefed = new ArrayList<IMAbstractVariable>();

    for (final IMAbstractVariable abstractVariable : original)
    {
      derefed.add(StructUtils.dereferenceSimpleStructs(abstractVariable));
    }

    return derefed;
  }

  public static IMAbstractVariable dereferenceSimpleStructs(final IMAbstractVariable original) {
    Assert.isNotNull(original);

    IMAbstractVariable drefVar = original;
    // Only a top-level predefined single-element struct is replaced by its single element. For
    // wrapper W around element w, W gives w and w gives w. Any other variable is returned
    // unchanged.
    if (StructUtils.isPredefinedSingleElementStruct(drefVar)
        && !StructUtils.isSubElementOfPredefinedStruct(drefVar))
    {
      drefVar = drefVar.getSubVariables().get(0);
    }

    return drefVar;
  }
}
