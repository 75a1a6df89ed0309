/*
 * Flattens instance templates into one list of backend descriptors: one for each visited base
 * object other than accumulators, and one for each structure object whose children are skipped.
 * Each descriptor carries a dotted element name built from its nesting path and array indices. The
 * traversal calls the begin and end hooks in nested pairs. templateStack, typeInfos, structInfos
 * and offsetStack are pushed on a begin and popped on the matching end, and array entries count
 * their finished elements to give the current index. addDescriptor reads these stacks to name and
 * type each clone and collects it in outputObjects. When the outermost template ends after a
 * structure was seen, that template's elements are replaced by the collected descriptors.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FlattenIODataVisitorFE extends ALnsInstanceTemplateVisitor
{
  /**
   * Compared by identity in actOnInstanceTemplateBegin. Only that exact template instance gets the
   * production flag, which lets input/output structure objects inside it be traversed instead of
   * emitted as a single descriptor.
   */
  IInstanceTemplate productionTemplate = null;
  private final List<Exception> errors = new ArrayList<Exception>();

  /**
   * Depth stack that starts with one 0 entry. Each traversed structure pushes the top value plus
   * zero, so every entry stays 0 and only the size matters: size 1 is template level, and size 2
   * is inside the outermost traversed structure.
   */
  private final LinkedList<Long> offsetStack = new LinkedList<Long>();
  /**
   * Storage class, symbol class and channel-A flag of the outermost traversed structure. They are
   * captured when the depth reaches 2 and reset when it returns to 1. Descriptors emitted inside a
   * structure take their storage and symbol class from here rather than from the member itself.
   */
  private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
  private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
  private boolean channelAonly = false;

  private long startOffset;

  /**
   * Decides whether LOCAL input/output objects become external pointers in addDescriptor; it is
   * true only if a non-null production template was supplied.
   */
  private boolean hasProductionTemplate = false;

  /**
   * Stack entry pairing a visited object with the redefined flag that was current when it was
   * pushed. For arrays, count holds how many elements have ended so far, which is the 0-based
   * index of the element being visited.
   */
  static class ComplexTypeInfo
  {
    public IInstanceObject object = null;
    public long count = 0;
    public boolean redefined = false;

    public ComplexTypeInfo(final IInstanceObject object, final boolean redefined)
    {
      this.object = object;
      this.redefined = redefined;
    }
  }

  /**
   * Stack of structure contexts, pushed by every structure begin and popped by every structure
   * end. In place of some objects it holds the shared array placeholder or a null-object dummy, so
   * that element counting lands on the right entry.
   */
  private final LinkedList<ComplexTypeInfo> structInfos = new LinkedList<ComplexTypeInfo>();

  /**
   * Stack of the objects being visited, with element counters for arrays
   */
  private final LinkedList<ComplexTypeInfo> typeInfos = new LinkedList<ComplexTypeInfo>();
  /**
   * One wrapper per open template. The top entry decides the global lookup in resolveObjectByPath
   * and supplies the production flag in the structure hooks.
   */
  private final LinkedList<EnhancedTemplate> templateStack = new LinkedList<EnhancedTemplate>();
  /**
   * Shared ARRAY-typed placeholder pushed onto structInfos for array elements. Each push wraps it
   * in a new ComplexTypeInfo, so element counts are kept per entry, not on the object.
   */
  private final BackendInstanceObject arrayElementObject = new BackendInstanceObject(new InstanceObject(""));

  /**
   * templateList supplies the reference lookups for extension and index paths; productionTemplate
   * may be null.
   */
  public FlattenIODataVisitorFE(final IInstanceTemplate productionTemplate, final IInstanceTemplateList<IInstanceTemplate> templateList)
  {
    this.templateList = templateList;
    this.productionTemplate = productionTemplate;
    arrayElementObject.setTypeEnum(ETypeData.ARRAY);
    // Base depth entry, so that peek never runs on an empty stack and size 1 means template level.
    offsetStack.push(0L);
    if (productionTemplate != null)
    {
      hasProductionTemplate = true;
    }
  }

  public boolean hasErrors()
  {
    return errors.size() > 0;
  }

  public List<Exception> getErrors()
  {
    return errors;
  }

  /**
   * Set while inside a REDEFINED template and cleared at every template begin and end. It is
   * copied into each ComplexTypeInfo so that buildInstancePath skips arrays of redefined
   * templates.
   */
  private boolean redefined;
  /**
   * Set by any structure begin. Only then does the end of the outermost template overwrite its
   * elements with outputObjects.
   */
  private boolean structureSeen = false;
  /**
   * Descriptors collected across nested templates until the outermost template ends.
   */
  private final ArrayList<BackendInstanceObject> outputObjects = new ArrayList<BackendInstanceObject>();
  private IInstanceTemplateList<IInstanceTemplate> templateList = null;

  /**
   * Pushes a wrapper for the template and returns the traversal state. For an ENUM template only
   * the first object is handled, by calling the base object hooks directly, so one descriptor
   * stands for the whole enumeration. An empty enumeration yields no descriptor and returns
   * NO_TRAVERSAL.
   */
  @Override
  public VisitorStateEnum actOnInstanceTemplateBegin(final IInstanceTemplate template)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    final EnhancedTemplate template1 = new EnhancedTemplate(template);

    // Identity comparison, not equality.
    if (productionTemplate == template)
    {
      template1.setProductionTemplate(true);
    }

    templateStack.push(template1);
    // Each template starts with redefined cleared; only a REDEFINED template sets it again below.
    redefined = false;
    // An enumeration yields a single descriptor built from its first element. The state returned
    // by actOnBaseObjectEnd is kept unless it is WORKING; a COMPLETE from actOnBaseObjectBegin wins.
    if (template.getTypeEnum() == ETypeData.ENUM)
    { /*
       * No need for scanning enumeration elements, use only the 1st.
       */
      final List<IInstanceObject> instanceObjects = template.getInstanceObjects();
      if (instanceObjects.size() > 0)
      {
        final IInstanceObject object = instanceObjects.get(0);
        VisitorStateEnum vseBegin = actOnBaseObjectBegin(object);
        vse = actOnBaseObjectEnd(object);
        if (vseBegin == VisitorStateEnum.COMPLETE)
        {
          vse = vseBegin;
        }
      }
      if (vse == VisitorStateEnum.WORKING)
      {
        vse = VisitorStateEnum.NO_TRAVERSAL; // Don't scan enumeration elements
      }
    }
    else
    {
      if (template.getTypeEnum() == ETypeData.REDEFINED)
      {
        redefined = true;
      }

    }
    return vse;
  }

  /**
   * Pops the template. When the stack becomes empty and a structure was visited, the template's
   * elements are replaced by the flattened descriptors, and the buffer and flag are reset for the
   * next outermost template.
   */
  @Override
  public VisitorStateEnum actOnInstanceTemplateEnd(final IInstanceTemplate template)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    redefined = false;
    if (template == null)
    {
      vse = VisitorStateEnum.COMPLETE;
    }
    // The pop comes before the emptiness check, so only the outermost template's end finds the
    // stack empty.
    templateStack.pop();

    if (templateStack.size() == 0)
    {
      if (structureSeen == true)
      {
        // Clearing must come before adding, so the template ends up holding only the descriptors.
        template.clearElements();
        ((InstanceTemplate) template).addAll(outputObjects, false);
        outputObjects.clear();
        structureSeen = false;
      }
    }
    return vse;
  }

  /**
   * Pushes the object onto typeInfos before calling addDescriptor, so buildInstancePath sees it as
   * the innermost entry; actOnBaseObjectEnd pops it again.
   */
  @Override
  public VisitorStateEnum actOnBaseObjectBegin(final IInstanceObject object)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    if (object == null)
    {
      vse = VisitorStateEnum.COMPLETE;
    }
    else
    {
      typeInfos.push(new ComplexTypeInfo(object, redefined));

      final IInstanceObject orgObj = object;
      String extensionOf = object.getExtensionOf();
      // An extension that resolves to a non-leaf object is lengthened with the names and index
      // strings that buildExtensionPath collects along the reference chain. Unresolved or leaf
      // targets keep the path unchanged.
      if (extensionOf != null && !extensionOf.isEmpty())
      { // Check if we have to add path
        if (templateList != null)
        {
          IInstanceObject origObj = resolveObjectByPath(extensionOf);
          if (origObj != null && !origObj.isLeaf())
          {
            // This is not a leaf, we have to continue onto the extension path to the leaf
            String extensionPath = buildExtensionPath(origObj, templateList);
            // The extension is rewritten on the object itself before its descriptor is cloned
            // below.
            String pathObject = extensionOf + extensionPath;
            ((InstanceObject) object).setExtensionOf(pathObject);
          }
        }
      }

      // Accumulators are still pushed onto typeInfos but get no descriptor.
      if (object.getTypeEnum() != ETypeData.ACCUMULATOR)
      {
        addDescriptor(orgObj, startOffset);
      }
    }
    return vse;
  }

  /**
   * Resolves a dotted path to an object. In a global template the whole path is looked up as one
   * object name. Otherwise the first two segments are skipped, the third names a template, and
   * each later segment names an object. From the second object on, the lookup happens in the
   * template named by the previous object's reference name. Example: a.b.T.m.n finds m in T, then
   * n in the template m references. The result is null for three segments or fewer, or when a
   * looked-up template is null.
   */
  private IInstanceObject resolveObjectByPath(final String pathType)
  {
    IInstanceObject resultObject = null;
    final String[] split = pathType.split("\\.");
    IInstanceTemplate definitionTemplate = null;

    final EnhancedTemplate currentTemplate = templateStack.peek();
    if (currentTemplate.isGlobal())
    {
      definitionTemplate = currentTemplate;

      resultObject = definitionTemplate.getInstanceObjectByName(pathType);
    }
    else
    {
      if (split.length > 2)
      {
        IInstanceTemplate intermediateTemplate = templateList.getInstanceTemplateByName(split[2]);
        for (int i = 3; i < split.length; ++i)
        {
          if (resultObject != null)
          {
            String referenceName = resultObject.getReferenceName();
            intermediateTemplate = templateList.getInstanceTemplateByName(referenceName);
            resultObject = null;
          }

          if (intermediateTemplate == null)
          {
            return resultObject;
          }
          resultObject = intermediateTemplate.getInstanceObjectByName(split[i]);
        }
      }
    }
    return resultObject;
  }

  @Override
  public VisitorStateEnum actOnBaseObjectEnd(final IInstanceObject object)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    // A finished base object counts as one element of an enclosing array context on structInfos.
    if ((structInfos.size() > 0) && (structInfos.peek().object != null) && (structInfos.peek().object.getTypeEnum() == ETypeData.ARRAY))
    {
      structInfos.peek().count++;
    }
    // After the object is popped, an enclosing array on typeInfos advances its count, which
    // becomes the index in the next element's name.
    typeInfos.pop();
    if (typeInfos.size() > 0)
    {
      if ((typeInfos.peek().object != null) && (typeInfos.peek().object.getTypeEnum() == ETypeData.ARRAY))
      {
        typeInfos.peek().count++;
      }
    }

    return vse;
  }

  /**
   * Pushes the structure context and decides whether to walk the children. Function block and
   * function pointers, IN_OUT objects, and input/output-location objects outside a production or
   * consumption template are emitted as a single descriptor with their children skipped. All other
   * structures are traversed one level deeper.
   */
  @Override
  public VisitorStateEnum actOnStructureObjectBegin(final IInstanceObject object)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;
    if (object == null)
    {
      vse = VisitorStateEnum.COMPLETE;
    }
    else
    {
      structureSeen = true;

      if (typeInfos.size() > 0)
      {
        // A nested array under a redefined template is left off typeInfos, so buildInstancePath
        // adds no name or index for it. The first entry is pushed unconditionally.
        if ((object.getTypeEnum() != ETypeData.ARRAY) || (redefined == false))
        {
          typeInfos.push(new ComplexTypeInfo(object, redefined));
        }
      }
      else
      {
        typeInfos.push(new ComplexTypeInfo(object, redefined));
      }

      // A struct directly inside an array becomes a placeholder entry, so its end increments the
      // array's count. A struct in a redefined template gets a null-object dummy, which is never
      // counted. The outermost structure, found while structInfos is empty, reaches the last
      // branch.
      if ((object.getTypeEnum() == ETypeData.STRUCT) && (structInfos.isEmpty() == false))
      {
        if (redefined)
        {
          /* Need a dummy in that case otherwise pop at the end fails */
          structInfos.push(new ComplexTypeInfo(null, redefined));
        }
        else
        {
          if ((structInfos.peek().object != null) && (structInfos.peek().object.getTypeEnum() == ETypeData.ARRAY))
          {
            structInfos.push(new ComplexTypeInfo(arrayElementObject, redefined));

          }
          else
          {
            structInfos.push(new ComplexTypeInfo(object, redefined));
          }
        }
      }
      else
        if ((structInfos.size() > 0) && (structInfos.peek().object != null) && (structInfos.peek().object.getTypeEnum() == ETypeData.ARRAY) && (structInfos.peek().object.getElementName().isEmpty() == false))
        { /*
           * Inside a named array, push the array element placeholder
           */
          structInfos.push(new ComplexTypeInfo(arrayElementObject, redefined));
        }
        else
        {
          structInfos.push(new ComplexTypeInfo(object, redefined));
        }

      final IInstanceObject orgObj = object;

      final EnhancedTemplate curTemplate = templateStack.peek();

      if (curTemplate == null)
      {
        vse = VisitorStateEnum.COMPLETE;
      }
      else
      {
        // This condition must stay identical to the one in actOnStructureObjectEnd: only the else
        // branch pushes onto offsetStack, and the end hook pops only in its else branch.
        if ((object.getTypeEnum() == ETypeData.FB_PTR) || (object.getTypeEnum() == ETypeData.FCT_PTR) || (object.getSymbolClass() == SymbolClassEnum.IN_OUT) || (((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) && !(curTemplate.isProductionTemplate() || curTemplate.isConsumptionTemplate())))
        {
          vse = VisitorStateEnum.NO_TRAVERSAL;

          addDescriptor(orgObj, startOffset);
        }
        else
        {
          // Pushes one depth level; the value stays 0.
          offsetStack.push(0L + offsetStack.peek());
          vse = VisitorStateEnum.WORKING;
          /*
           * If we are in a child element, store the topmost storage class, symbol class and channel A flag.
           */
          if (offsetStack.size() == 2)
          {
            storageClass = object.getStorageClass();
            symbolClass = object.getSymbolClass();
            channelAonly = object.isChannelAonly();
          }
        }
      }
    }
    return vse;
  }

  @Override
  public VisitorStateEnum actOnStructureObjectEnd(final IInstanceObject object)
  {
    VisitorStateEnum vse = VisitorStateEnum.WORKING;

    final EnhancedTemplate curTemplate = templateStack.peek();

    if (curTemplate == null)
    {
      return VisitorStateEnum.COMPLETE;
    }

    if (object == null)
    {
      vse = VisitorStateEnum.COMPLETE;
    }
    else
    {
      // Skipped structures pushed no depth level, so nothing is popped for them.
      if ((object.getTypeEnum() == ETypeData.FB_PTR) || (object.getTypeEnum() == ETypeData.FCT_PTR) || (object.getSymbolClass() == SymbolClassEnum.IN_OUT) || (((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) && !(curTemplate.isProductionTemplate() || curTemplate.isConsumptionTemplate())))
      {
        vse = VisitorStateEnum.WORKING;
      }
      else
      {
        offsetStack.pop();
        if (offsetStack.size() == 1)
        {
          storageClass = StorageClassEnum.UNDEFINED;
          symbolClass = SymbolClassEnum.UNDEFINED;
          channelAonly = false;
        }
      }
    }

    // Popped unconditionally, matching the unconditional push in the begin hook. Then an enclosing
    // array entry, if any, counts this structure as one finished element.
    structInfos.pop();

    if ((structInfos.size() > 0) && (structInfos.peek().object != null) && (structInfos.peek().object.getTypeEnum() == ETypeData.ARRAY))
    {
      structInfos.peek().count++;
    }

    if (typeInfos.peek().object == object)
    { /*
       * Arrays inside redefined templates are not pushed to typeInfos.
       */
      typeInfos.pop();
    }

    // An enclosing array on typeInfos counts this structure as finished, advancing the index used
    // for the next element's name.
    if (typeInfos.size() > 0)
    {
      if ((typeInfos.peek().object != null) && (typeInfos.peek().object.getTypeEnum() == ETypeData.ARRAY))
      {
        typeInfos.peek().count++;
      }
    }
    return vse;
  }

  /**
   * Clones the object into a descriptor and appends it to outputObjects. Inside a structure, the
   * instance path comes from the outermost typeInfos entry and the element name from
   * buildInstancePath. The short name drops the first path segment: path P.fb1 with element s.x
   * gives fb1.s.x, and path P gives s.x.
   */
  private long addDescriptor(final IInstanceObject object, final long startOffset)
  {
    long res = 0;
    String elementName;
    if (object != null)
    {

      final BackendInstanceObject cloneObj = new BackendInstanceObject(object);
      String shortName = "";
      String path = "";
      if (structInfos.size() > 0)
      {
        path = typeInfos.getLast().object.getInstancePath();
        cloneObj.setInstancePath(path);
        elementName = buildInstancePath();
        final int indexOf = path.indexOf(".");
        if (indexOf != -1)
        {
          path = path.substring(indexOf + 1);
          shortName = path + "." + elementName;
        }
        else
        {
          shortName = elementName;
        }
      }
      else
      {
        elementName = object.getPureElementName();
        path = object.getInstancePath();
        final int indexOf = path.indexOf(".");
        if (indexOf != -1)
        {
          path = path.substring(indexOf + 1);
          shortName = path + "." + elementName;
        }
        else
        {
          shortName = elementName;
        }

      }

      // Ranges are cleared on the clone; array position is carried only in the element name built
      // above.
      cloneObj.clearRanges();
      cloneObj.setElementName(elementName);
      cloneObj.setShortElementName(shortName);
      cloneObj.setIOLocationClass(object.getIOLocationClass());
      cloneObj.setSymbolClass(object.getSymbolClass());
      // Channel-A-only is set if either the object itself or the outermost enclosing structure has
      // it.
      if (object.isChannelAonly() || channelAonly)
      {
        cloneObj.setChannelAonly();
      }

      // Strings are not supported here
      if ((object.getTypeEnum() == ETypeData.STRING) || (object.getTypeEnum() == ETypeData.WSTRING))
      {
        throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
      }
      else
      {
        // Size starts as that of the object's own type and is replaced for the pointer conversions
        // below.
        cloneObj.setSize(object.getTypeEnum().getSize());
        // Inside a traversed structure, storage and symbol class come from its outermost
        // structure, overriding the symbol class set above.
        if (offsetStack.size() > 1)
        {
          cloneObj.setStorageClass(storageClass);
          cloneObj.setSymbolClass(symbolClass);
        }
        else
        {
          cloneObj.setStorageClass(object.getStorageClass());
          cloneObj.setSymbolClass(object.getSymbolClass());
        }
        // The pointer conversion checks the object's own symbol class, not the one taken from the
        // structure.
        if (object.getSymbolClass() == SymbolClassEnum.EXTERNAL)
        {
          cloneObj.setTypeEnum(ETypeData.EXTERNAL_PTR);
          cloneObj.setSize(ETypeData.EXTERNAL_PTR.getSize());
        }
        else if (object.getSymbolClass() == SymbolClassEnum.IN_OUT)
        {
          cloneObj.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
          cloneObj.setSize(ETypeData.VAR_IN_OUT_PTR.getSize());
        }
        else
        {
          // Without a production template, LOCAL objects at an input or output location are also
          // emitted as external pointers.
          if (!hasProductionTemplate && (object.getSymbolClass() == SymbolClassEnum.LOCAL) && ((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)))
          {
            cloneObj.setTypeEnum(ETypeData.EXTERNAL_PTR);
            cloneObj.setSize(ETypeData.EXTERNAL_PTR.getSize());
          }
          else
          {
            // Keep the original type
            cloneObj.setTypeEnum(object.getTypeEnum());
          }
        }
      }
      outputObjects.add(cloneObj);
    }
    return res;
  }

  /*
   * Build instance path out of type infos: in case of arrays of structs, the index is appended only to the name of the
   * array itself, while the last element keeps its normal name.
   */
  private String buildInstancePath()
  {
    // Walks typeInfos from the outermost entry to the innermost one, the object being described.
    // Example: struct S holding leaf x appends S. and then x., and removing the trailing dot gives
    // S.x. An array appends its name and then the index string for its count, so the third element
    // uses count 2. A directly nested array deletes the dot and adds only its index, not its name
    // again.
    boolean lastWasArrayobject = false;
    boolean store = false;
    StringBuffer result = new StringBuffer();

    // toArray lists the stack top first, so index 0 is the innermost entry and i+1 is the entry
    // enclosing entry i.
    int lastposition = typeInfos.size() - 1;
    final ComplexTypeInfo[] typeInfoArray = typeInfos.toArray(new ComplexTypeInfo[lastposition + 1]);
    for (int i = lastposition; i >= 0; --i)
    {
      IInstanceObject info = typeInfoArray[i].object;
      if (info != null)
      {
        if (info.getTypeEnum() == ETypeData.ARRAY)
        {
          if (typeInfoArray[i].redefined == false)
          {
            if (lastWasArrayobject == false)
            { // Append the name again
              result.append(info.getPureElementName());
            }
            else
            {
              result.deleteCharAt(result.length() - 1); // Delete last '.'
            }
            String referenceName = info.getReferenceName();
            IInstanceTemplate referencedTemplate = null;
            IInstanceObject referencedObject = null;
            // Follows REDEFINED templates through each first object's reference name until
            // reaching a non-REDEFINED template; that template's first object supplies the ranges
            // for the index string.
            while (true)
            {
              referencedTemplate = templateList.getInstanceTemplateByName(referenceName);

              /*
               * Reference name can only have one element, more not defined for array!
               */
              referencedObject = referencedTemplate.getInstanceObjects().get(0);
              referenceName = referencedObject.getReferenceName();
              if (referencedTemplate.getTypeEnum() != ETypeData.REDEFINED)
              {
                break;
              }
            }
            IRange[] range = referencedObject.getCount();
            if (range.length > 0)
            {
              String elementName = ArrayIndexHandler.getDimStringFromIndex(range, (int) typeInfoArray[i].count, false);
              result.append("." + elementName);
            }
            store = true;
          }

          lastWasArrayobject = true;
        }
        else if (((!info.isLeaf()) && (info.getTypeEnum() != ETypeData.ENUM)) || ((info.getTypeEnum() == ETypeData.ENUM) && ((i == lastposition) || (typeInfoArray[i + 1].object.getTypeEnum() == ETypeData.STRUCT))))
        {
          result.append(info.getPureElementName());
          store = true;
          lastWasArrayobject = false;
        }
        else
        {
          final IInstanceObject obj = typeInfoArray[i].object;
          if ((obj.isLeaf() == true) && (typeInfoArray[i].redefined == false))
          {
            /*
             * A leaf that is not redefined: include its name unless the next object is an array or an enumeration.
             */
            if (i < lastposition)
            {
              ETypeData obj2 = typeInfoArray[i + 1].object.getTypeEnum();
              if ((obj2 != ETypeData.ARRAY) && (obj2 != ETypeData.ENUM))
              {
                result.append(typeInfoArray[i].object.getElementName());
                store = true;
              }
            }
          }
          lastWasArrayobject = false;
        }
        if (store)
        {
          result.append(".");
          store = false;
        }
      }
    }
    // Removes the trailing dot left by the last appended part; an empty result stays empty.
    int deli = result.length();
    if (deli > 0)
    {
      result.deleteCharAt(deli - 1);
    }

    return result.toString();
  }

  public void setStartOffset(final long startOffset)
  {
    this.startOffset = startOffset;
  }

  /**
   * Walks the reference chain from obj until it reaches a leaf, a type other than array or struct,
   * a missing template or a template without a first object. Each array adds the index string of its first element,
   * and each non-leaf first object adds ".name". An array directly under an array adds no name,
   * and an array reached through a REDEFINED template adds no index on the next pass.
   */
  private String buildExtensionPath(IInstanceObject obj, final IInstanceTemplateList<IInstanceTemplate> templateList)
  {
    // Example: a struct whose referenced template starts with struct s2, whose own template starts
    // with a leaf, yields .s2. The leaf's own name is never added, and if the first object is
    // already a leaf the result is empty.
    StringBuffer result = new StringBuffer();
    boolean done = false;
    boolean invArray = false;
    long arrayIndex = 0;
    while (!done)
    {
      boolean templateIsArray = false;
      if (obj.getTypeEnum() == ETypeData.ARRAY)
      {
        templateIsArray = true;
        if (invArray == false)
        {
          IInstanceTemplate referencedTemplate = null;
          IInstanceObject referencedObject = null;
          String referenceName = obj.getReferenceName();
          while (true)
          {
            // Index ranges are found through the field's list while the step below uses the
            // parameter; the one caller passes the field, so both are the same list.
            referencedTemplate = this.templateList.getInstanceTemplateByName(referenceName);
            referencedObject = referencedTemplate.getInstanceObjects().get(0);
            referenceName = referencedObject.getReferenceName();
            if (referencedTemplate.getTypeEnum() != ETypeData.REDEFINED)
            {
              break;
            }
          }
          IRange[] range = referencedObject.getCount();
          if (range.length > 0)
          {
            String elementName = ArrayIndexHandler.getDimStringFromIndex(range, 0, false);
            result.append("." + elementName);
          }
        }
      }

      // Each pass moves obj to the first object of the template it references, so only first
      // elements are followed.
      final IInstanceTemplate resTemplate = templateList.getInstanceTemplateByName(obj.getReferenceName());
      if (resTemplate != null)
      {
        obj = resTemplate.getInstanceObjects().get(0);
        if (obj != null)
        {
          if (obj.isLeaf())
          {
            done = true;
          }
          else
          {
            if ((obj.getTypeEnum() == ETypeData.ARRAY) && (resTemplate.getTypeEnum() == ETypeData.REDEFINED))
            {
              invArray = true;
            }
            else
            {
              if (!((obj.getTypeEnum() == ETypeData.ARRAY) && (templateIsArray == true)))
              {
                result.append(".");
                String productionElementName = obj.getElementName();
                result.append(productionElementName);
              }
              invArray = false;
            }
            // The walk stops at the first object that is neither an array nor a struct, after its
            // name has been added.
            if ((obj.getTypeEnum() != ETypeData.ARRAY) && (obj.getTypeEnum() != ETypeData.STRUCT))
            {
              done = true;
            }
          }
        }
        else
        {
          done = true;
        }
      }
      else
      {
        done = true;
      }
    }
    return result.toString();
  }

  /**
   * Wrapper adding a production flag to a template on templateStack. Consumption is final and
   * false, so isConsumptionTemplate always returns false, and only the production flag lets
   * input/output structures be traversed.
   */
  private static class EnhancedTemplate extends InstanceTemplate
  {
    private static final long serialVersionUID = -8043143110298634099L;
    private boolean production = false;
    private final boolean consumption = false;

    public EnhancedTemplate(final IInstanceTemplate template)
    {
      super(template);
    }

    public boolean isProductionTemplate()
    {
      return production;
    }

    public boolean isConsumptionTemplate()
    {
      return consumption;
    }

    public void setProductionTemplate(final boolean set)
    {
      production = set;
    }
  }
}
