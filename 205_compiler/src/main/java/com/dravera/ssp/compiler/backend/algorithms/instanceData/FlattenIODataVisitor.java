/*
 * Flattens the nested struct, array and enum members of instance templates into a flat list of
 * backend instance objects. Each copy gets an absolute offset, a dotted element name, and a
 * storage class, symbol class and type adjusted for pointers and I/O. The visitor callbacks keep
 * four stacks: the templates being visited, the accumulated structure offsets, all nesting levels
 * (infoStack, used for names and array indices) and the struct/array levels (structStack). Base
 * objects, and structures that are not descended into, are copied by flattenObject into
 * outputObjects. When the outermost template ends after a structure was seen, its elements are
 * replaced by that list. Failed casts to backend types are collected in errors instead of being
 * thrown.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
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

/**
 *
 * Fuehrt eine Werteaenderung der Offsets durch bzw. das zu iterierende Objekt ist dereferenziert
 * (degradiert Referenzen und degradiert Arrays zu denen sie referenzieren)
 *
 *
 * Dieser haelt {@link ComplexTypeInfo Complex Type Infos} auf dem ComplexTypeInfo-Stack,
 * um zu erkennen, <br />
 * ob der Leaf noch in einem redefined ist oder nicht.
 */
public class FlattenIODataVisitor extends ALnsInstanceTemplateVisitor {
    
    /**
     * One level of structStack or infoStack. It holds the visited object (null, or the shared
     * array placeholder, in some structStack cases), a counter of finished children that serves as
     * the current array element index, and whether the level was entered while a REDEFINED
     * template was being begun.
     */
    static class ComplexTypeInfo {
        /* Objekt, zu dem eine Referenze gebildet werden kann */
        public IInstanceObject object = null;
        /* Laufender Array-Index */
        public long index = 0;
        /* Kommt es in einem Redefined vor ? */
        public boolean inRedefined = false;
        
        public ComplexTypeInfo(IInstanceObject object, boolean inRedefined) {
            this.object = object;
            this.inRedefined = inRedefined;
        }
    }
    
    /**
     * Collects the InternalCompilerBackendExceptions from failed casts to backend templates or
     * objects; the visit goes on and callers check hasErrors or getErrors afterwards.
     */
    private final List<Exception> errors = new ArrayList<Exception>();
    
    /* Offset-Stack, vom Root bis zur aktuellen Position */
    private final LinkedList<Long> offsetStack = new LinkedList<Long>();
    /* StorageClass Property */
    private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
    /* SymbolClass Property */
    private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;

    /**
     * The outermost descended structure's isChannelAonly value, captured together with
     * storageClass and symbolClass; every object flattened below that structure gets
     * setChannelAonly when it is true.
     */
    private boolean channelAonly = false;
    
    /* StartOffset von Eingabe */
    private long startOffset;
    
    /**
     * True when the constructor's template is a consumption or production template; only when it
     * is false are LOCAL input/output objects retyped to EXTERNAL_PTR in flattenObject.
     */
    private boolean ioTemplate = false;
    
    /* TypeInfo-Stack ueber TopLevel Objekte (struct, Array) */
    private final LinkedList<ComplexTypeInfo> structStack = new LinkedList<ComplexTypeInfo>();
    
    /* TypeInfo-Stack: Alle Tiefen */
    private final LinkedList<ComplexTypeInfo> infoStack = new LinkedList<ComplexTypeInfo>();
    
    /* Zugriff auf das Template */
    private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<IInstanceTemplate>();
    /**
     * Shared object typed ARRAY, pushed on structStack for a level directly below an array, so
     * that array checks on the stack top treat that level as an array and advance its counter
     * after each child.
     */
    private final BackendInstanceObject arrayPlaceholder = new BackendInstanceObject(new InstanceObject(""));
    
    /* redefined-Flag */
    private boolean redefinedFlag;
    /* Flag: struct besucht */
    private boolean structSeen = false;
    
    /* outputObjects: hier werden alle InstanceObjects reingetragen */
    private final ArrayList<BackendInstanceObject> outputObjects = new ArrayList<BackendInstanceObject>();

    /**
     * Resolves reference names to templates for array ranges, extension paths and object lookup;
     * when null, extensionOf values are left as they are.
     */
    private IInstanceTemplateList<IInstanceTemplate> templateList = null;
    
    /**
     * The offset stack is seeded with a root offset of 0 only when a template is given;
     * flattenObject and actOnStructureObjectBegin always peek this stack, so traversal relies on
     * that bottom entry.
     */
    public FlattenIODataVisitor(IBackendInstanceTemplate leaf, IInstanceTemplateList<IInstanceTemplate> templateList) {
        this.templateList = templateList;
        arrayPlaceholder.setTypeEnum(ETypeData.ARRAY);
        
        if ( leaf == null ) {
            return ;
        }
        
        Long longZero = Long.valueOf(0);
        offsetStack.push(longZero);
        
        ioTemplate = leaf.isConsumptionTemplate() || leaf.isProductionTemplate();

    }

    public boolean hasErrors() {
        return errors.size() > 0;
    }
    
    /**
     * Returns the visitor's own list, so later errors also show up in a list obtained earlier.
     */
    public List<Exception> getErrors() {
        return this.errors;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see
     * com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#
     * actOnInstanceTemplateBegin(com.dravera.ssp.compiler.common.interfaces.model.
     * instanceTemplates.IInstanceTemplate)
     */
    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        // Every template is pushed here and popped in actOnInstanceTemplateEnd; the top decides
        // the backend cast checks in the structure callbacks and the global lookup in
        // findObjectByPath.
        templateStack.push(template);
        // redefinedFlag describes only the template just begun: it is cleared here, set again
        // below for REDEFINED, and copied into each ComplexTypeInfo created while it holds.
        redefinedFlag = false;

        // An ENUM template is treated as a single base object, its first instance object, run
        // through the begin and end callbacks directly; a COMPLETE from the begin callback takes
        // precedence over the end result.
        if (template.getTypeEnum() == ETypeData.ENUM) {

            List<IInstanceObject> objects = template.getInstanceObjects();
            if (objects.size() > 0) {
                IInstanceObject object = objects.get(0);

                VisitorStateEnum vseBegin = actOnBaseObjectBegin(object);
                vse = actOnBaseObjectEnd(object);
                if (vseBegin == VisitorStateEnum.COMPLETE) {
                    vse = vseBegin;
                }

            }
            // WORKING becomes NO_TRAVERSAL for enums, the same state used for objects that are
            // flattened as one entry instead of being descended into; an enum with no objects also
            // ends here.
            if (vse == VisitorStateEnum.WORKING) {
                vse = VisitorStateEnum.NO_TRAVERSAL;
            }

        }

        else if (template.getTypeEnum() == ETypeData.REDEFINED) {
            // Structures and base objects begun while this is set record inRedefined: arrays then
            // stay out of infoStack and out of generated names.
            redefinedFlag = true;
        }
        

        return vse;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see
     * com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#
     * actOnInstanceTemplateEnd(com.dravera.ssp.compiler.common.interfaces.model.
     * instanceTemplates.IInstanceTemplate)
     */
    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        redefinedFlag = false;

        // A template that cannot be cast to a backend template ends the visit with COMPLETE; the
        // cast error is already in errors.
        if ( toBackendTemplate(template) == null ) {
            vse = VisitorStateEnum.COMPLETE;
        } else {
            vse = VisitorStateEnum.WORKING;            
        }
        
        templateStack.pop();

        /* Ergebnisse uebernehmen */
        if ( templateStack.size() == 0 && structSeen ) {
            // Only at the outermost template, and only if some structure was seen, are the
            // original elements replaced by the flat list. For example, a template with one struct
            // of two leaves ends up with the two flattened leaf copies.
            template.clearElements();
            ((InstanceTemplate)template).addAll(outputObjects, false);
            // Clearing the list and structSeen lets the same visitor flatten the next top-level
            // template on its own.
            outputObjects.clear();
            structSeen = false;            
        }

        return vse;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject object) {

        // Each base object gets its own infoStack level, removed in actOnBaseObjectEnd, so
        // buildInstancePath sees the object itself as the innermost level.
        ComplexTypeInfo ctiNew =
                new ComplexTypeInfo(object, redefinedFlag);
        infoStack.push(ctiNew);

        VisitorStateEnum vse = VisitorStateEnum.WORKING;

        IBackendInstanceObject ibo = toBackendObject(object);

        String extensionOf = object.getExtensionOf();
        // An extensionOf path that resolves to a non-leaf object is extended along the first
        // members of the referenced templates. For example, a struct s whose first member is
        // struct t, whose first member is a leaf, gets the suffix ".t".
        if ( extensionOf != null && !extensionOf.isEmpty() && templateList != null ) {
            /* Referenzpfad bestimmen */
            IInstanceObject iio = findObjectByPath(extensionOf);
            if ( iio != null && !iio.isLeaf() ) {
                String refPath = buildReferencePath(iio, templateList);
                String referencePath = extensionOf + refPath;
                /* setzen */
                ((InstanceObject)object).setExtensionOf(referencePath);
            }
        }
        
        // A failed cast ends the traversal with COMPLETE. Otherwise the object is copied into
        // outputObjects, except ACCUMULATOR objects, which get an info level but no flattened
        // entry.
        if (ibo == null) {
            vse = VisitorStateEnum.COMPLETE;
        } else {
            
            if (object.getTypeEnum() != ETypeData.ACCUMULATOR) {
                this.flattenObject(ibo, startOffset);
            }
            
            vse = VisitorStateEnum.WORKING;
        }
        return vse;
    }
    
    @Override
    public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;

        ComplexTypeInfo ctInfo = null;
        // Each finished base object advances the counter of an enclosing array level on
        // structStack, so the next sibling is treated as the next array element.
        if (structStack.size() > 0 && structStack.peek().object != null && structStack.peek().object.getTypeEnum() ==
                ETypeData.ARRAY) {
            ctInfo = structStack.peek();
            ctInfo.index += 1;
        }
        
        // Removes the level pushed in actOnBaseObjectBegin, which the ENUM path in
        // actOnInstanceTemplateBegin also uses. It then advances the enclosing infoStack level's
        // counter when that level is an array; buildInstancePath prints this counter as the index.
        infoStack.pop();
        
        if (infoStack.size() > 0) {
            ctInfo = infoStack.peek();
            if (ctInfo.object != null && ctInfo.object.getTypeEnum() == ETypeData.ARRAY) {
                ctInfo.index += 1;
            }
        }
        
        return vse;
    }
    

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#
     * actOnStructureObjectBegin(com.dravera.ssp.compiler.common.interfaces.model.
     * instanceTemplates.IInstanceObject)
     */
    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject object) {
        // Tells actOnInstanceTemplateEnd that the outermost template's elements must be replaced.
        structSeen = true;
        
        /*
         * In Info-Stack aufnehmen :
         */
        if ( this.infoStack.size() > 0 ) {
            /*
             * Arrays innerhalb eines redefined nicht aufnehmen:
             */
            if ( object.getTypeEnum() == ETypeData.ARRAY && redefinedFlag == true) {
                // nicht hinzufügen
            } else {
                // hinzufügen
                ComplexTypeInfo ctiNew = new ComplexTypeInfo(object, redefinedFlag);
                // Every structure gets an infoStack level except an array inside a REDEFINED below
                // an existing level; because of those skipped arrays, actOnStructureObjectEnd pops
                // only when the top entry is this object.
                this.infoStack.push(ctiNew);                
            }
        } else {
            /*
             * (normaler) Sonderfall: Stack ist leer, aber es ist ein Complex-Objekt vorhanden
             */
            ComplexTypeInfo ctiNew = new ComplexTypeInfo(object, redefinedFlag);
            this.infoStack.push(ctiNew);
        }            
        
        /*
         * Struct-Stack separat pflegen.
         */
        // Fall: Redefined
        if ( object.getTypeEnum() == ETypeData.STRUCT && !structStack.isEmpty() ) {
            if ( redefinedFlag == true ) {
                // A struct inside a REDEFINED gets a level with a null object, which all array
                // checks skip, so no counter is advanced through it.
                structStack.push(new ComplexTypeInfo(null, redefinedFlag));
            } 
            // Fall: struct in einem Array
            else if ( structStack.peek().object != null && structStack.peek().object.getTypeEnum() == ETypeData.ARRAY ) {
                // A struct that is an element of an array is represented by the ARRAY-typed
                // placeholder, so each member finished below it advances that level's own counter.
                structStack.push(new ComplexTypeInfo(this.arrayPlaceholder, redefinedFlag));
            }
            // Fall: struct einfach auf struct
            else {
                structStack.push(new ComplexTypeInfo(object, redefinedFlag));
            }
        }
        // Fall: vor mir ein Array
        else if ( this.structStack.size() > 0 && structStack.peek().object != null && structStack.peek().object.getTypeEnum() == ETypeData.ARRAY &&
                !structStack.peek().object.getElementName().isEmpty() )
        {
            // Reached only by non-STRUCT objects, such as nested arrays, directly below an array
            // level with a non-empty element name; they also get the placeholder.
            structStack.push(new ComplexTypeInfo(this.arrayPlaceholder, redefinedFlag));
        }
        // ansonsten..
        else {
            // Every other case, including the first structure on an empty stack, records the
            // object itself; each branch pushes exactly one structStack entry.
            structStack.push(new ComplexTypeInfo(object, redefinedFlag));
        }
        
        
        
        VisitorStateEnum vse = VisitorStateEnum.WORKING;

        IBackendInstanceObject iboOri = toBackendObject(object);

        // The template on top of templateStack decides whether input/output structures are
        // flattened whole; a failed cast of the template or of the object ends the visit with
        // COMPLETE.
        IBackendInstanceTemplate ibtLeaf = toBackendTemplate(templateStack.peek());
        if ( ibtLeaf == null ) {
            vse = VisitorStateEnum.COMPLETE;
        } else {
            
            if (iboOri == null) {
                vse = VisitorStateEnum.COMPLETE;
            } else if ( ( object.getTypeEnum() == ETypeData.FB_PTR || object.getTypeEnum() == ETypeData.FCT_PTR ) || object.getSymbolClass() == SymbolClassEnum.IN_OUT ) {
                // FB_PTR, FCT_PTR and IN_OUT structures become one flattened entry and their
                // members are not visited; no offset is pushed, which actOnStructureObjectEnd
                // mirrors by not popping.
                vse = VisitorStateEnum.NO_TRAVERSAL;
                flattenObject(iboOri, startOffset);
            } else if ( (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION ||
                    object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION )
                    && !ibtLeaf.isProductionTemplate() && !ibtLeaf.isConsumptionTemplate() ) {
                // In a template that is neither production nor consumption, an input or output
                // structure is likewise flattened as one entry without an offset push.
                vse = VisitorStateEnum.NO_TRAVERSAL;
                flattenObject(iboOri, startOffset);
            } else {
                Long offset = iboOri.getOffset();
                // Otherwise the structure is descended into and its absolute offset is pushed. For
                // example, an enclosing level at 8 plus its own offset 4 gives 12, to which its
                // members add their own offsets.
                offsetStack.push(offset + offsetStack.peek());

                vse = VisitorStateEnum.WORKING;

                // SC und SCL uebernehmen
                if (offsetStack.size() == 2) {
                    // Size 2 means this is the outermost descended structure above the root 0; its
                    // storage class, symbol class and channelAonly are inherited by everything
                    // flattened below it.
                    storageClass = object.getStorageClass();
                    symbolClass = object.getSymbolClass();

                    channelAonly = object.isChannelAonly();
                }

            }

        }
        

        return vse;
    }

    /*
     * 
     * (non-Javadoc)
     * 
     * @see com.dravera.ssp.compiler.common.algorithms.lns.
     * ALnsInstanceTemplateVisitor#actOnStructureObjectEnd(com.dravera.ssp.compiler
     * .common.interfaces.model.instanceTemplates.IInstanceObject)
     */
    
    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;

        IBackendInstanceObject iboOri = toBackendObject(object);

        // A failed template cast returns COMPLETE at once, without touching any of the stacks.
        IBackendInstanceTemplate ibtLeaf = toBackendTemplate(this.templateStack.peek());
        if ( ibtLeaf == null ) {
            return VisitorStateEnum.COMPLETE;
        } else {
            
            // The pointer, IN_OUT and input/output cases pushed no offset in
            // actOnStructureObjectBegin, so only the descended case pops one.
            if (iboOri == null) {
                vse = VisitorStateEnum.COMPLETE;
            } else if ( (iboOri.getTypeEnum() == ETypeData.FB_PTR || iboOri.getTypeEnum() == ETypeData.FCT_PTR) || iboOri.getSymbolClass() == SymbolClassEnum.IN_OUT ) {
                // * Pointer bzw. In+Out
                vse = VisitorStateEnum.WORKING;
            } else if ( (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION ||
                    object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) && !ibtLeaf.isProductionTemplate() && !ibtLeaf.isConsumptionTemplate() ) {
                // * Input/Output
                vse = VisitorStateEnum.WORKING;
            } else {
                offsetStack.pop();

                // SC und SCL wieder zu Undefined, wenn Offsetstack.size ==  1
                if (offsetStack.size() == 1) {
                    // Back at the root offset, the inherited classes and channelAonly are cleared,
                    // so later top-level objects use their own.
                    storageClass = StorageClassEnum.UNDEFINED;
                    symbolClass = SymbolClassEnum.UNDEFINED;

                    channelAonly = false;
                }

            }

        }
        
        
        /* StructStack abtragen */
        this.structStack.pop();
        // Once this structure's structStack level is removed, an enclosing array level counts it
        // as one finished element.
        if (this.structStack.size() > 0) {
            if ( this.structStack.peek().object != null && this.structStack.peek().object.getTypeEnum() == ETypeData.ARRAY ) {
                ComplexTypeInfo ctInfo = structStack.peek();
                ctInfo.index += 1;
            }
        }
        
        /* InfoStack abtragen */
        if ( this.infoStack.peek().object == object ) {
            // Arrays inside a REDEFINED were never pushed onto infoStack, so the top is popped
            // only if it belongs to this object; an enclosing array level's counter then advances.
            this.infoStack.pop();
        }
        if ( this.infoStack.size() > 0 ) {
            ComplexTypeInfo ctInfo = this.infoStack.peek();
            if ( ctInfo.object != null && ctInfo.object.getTypeEnum() == ETypeData.ARRAY ) {
                ctInfo.index += 1;
            }
            
        }
  
        
        return vse;

    }
    
    

    /**
     * Umcasten auf Template-Level
     */
    private IBackendInstanceTemplate toBackendTemplate(IInstanceTemplate tmpTemplate) {
        
        // On a failed cast the exception is recorded and null is returned; every caller turns null
        // into COMPLETE.
        IBackendInstanceTemplate result=null;
        
        try {
            result = InstanceDataConverter.castInstanceTemplate(tmpTemplate);
        } catch (InternalCompilerBackendException e) {
            errors.add(e);
        }
        
        return result;
    }
    
    /**
     * Umcasten auf Element-Level
     */
    private IBackendInstanceObject toBackendObject(IInstanceObject tmpTemplate) {
        
        // As with templates, a failed object cast is recorded and reported to the caller as null.
        IBackendInstanceObject result=null;
        
        try {
            result = InstanceDataConverter.castInstanceObject(tmpTemplate);
        } catch (InternalCompilerBackendException e) {
            errors.add(e);
        }
        
        return result;
    }
    
    /**
     * Ausgabe eines Objektes auf Element-Level
     * @param objectOri Ausgangsobjekt
     * @return Groesse des Ausgangsobjektes
     */
    private long flattenObject(IBackendInstanceObject objectOri, long startOffset) {
        long offsetResult = 0;
        
        if ( objectOri == null ) {
            return offsetResult;
        }
        
        // The copy starts from the original object; its ranges are cleared and its name, offset,
        // size, classes and type are overwritten below.
        BackendInstanceObject outObject = new BackendInstanceObject(objectOri);
        
        String shortElementName = "";
        String elementName = "";
        
        /*
         * Name des Template mit dem Namen des Elementes im struct aneinander haengen
         */
        if (structStack.size() > 0) {
            
            // Inside a structure, the instance path comes from the outermost infoStack level and
            // the element name from the whole stack. For example, path "A.B" and element name
            // "s.x" give the short name "B.s.x"; a path without a dot gives just "s.x".
            String sicp = infoStack.getLast().object.getInstancePath();
            outObject.setInstancePath(sicp);
            
            elementName = buildInstancePath();
            
            /* Erzeugen von Kurznamen entfernt ersten nodename */
            int dotidx = sicp.indexOf(".");
            if ( dotidx != -1 ) {
                shortElementName = sicp.substring(dotidx +1) + "." + elementName;                
            } else {
                shortElementName = elementName;
            }
            
          } else {
              
              /* Ermitteln von langen Namen */
            elementName = objectOri.getPureElementName();
            // Outside any structure, the object's own instance path and pure element name build
            // the short name in the same way.
            String sicp = objectOri.getInstancePath();
            
            /* Erzeugen von Kurznamen entfernt ersten nodename */
            int dotidx = sicp.indexOf(".");
            if ( dotidx != -1 ) {
                shortElementName = sicp.substring(dotidx +1) + "." + elementName;                
            } else {
                shortElementName = elementName;
            }

        }
        
        /* Ranges zuruecksetzen */
        outObject.clearRanges();
        
        /* Offset bestimmen */
        offsetResult += objectOri.getOffset() + offsetStack.peek() + startOffset;
        
        /* Ausgabe uebernehmen und spezifische Werte anpassen */
        outObject.setShortElementName(shortElementName);
        outObject.setElementName(elementName);
        // The offset is the object's own offset plus the innermost pushed structure offset plus
        // startOffset, for example 4 + 12 + 100 = 116.
        outObject.setOffset(offsetResult);
        outObject.setIOLocationClass(objectOri.getIOLocationClass());
        outObject.setSymbolClass(objectOri.getSymbolClass());

        // Either the object's own flag or the one inherited from the outermost structure marks the
        // copy.
        if (objectOri.isChannelAonly() || channelAonly) {
            outObject.setChannelAonly();
        }

        if (objectOri.getTypeEnum() == ETypeData.STRING || objectOri.getTypeEnum() == ETypeData.WSTRING) {
            
            // STRING and WSTRING stop the whole flattening with an exception instead of being
            // added to errors.
            throw (new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented"));
            
        } else {
            // The size comes from the fixed size of the type, not from the object's own size.
            outObject.setSize(objectOri.getTypeEnum().getSize());
        }

        /* TypeData manipulieren */
        if (offsetStack.size() > 1) {
            // Below a structure, the classes inherited from the outermost structure replace the
            // symbol class copied from the object above.
            outObject.setStorageClass(storageClass);
            outObject.setSymbolClass(symbolClass);
        } else {
            outObject.setStorageClass(objectOri.getStorageClass());
            outObject.setSymbolClass(objectOri.getSymbolClass());
        }

        // The original symbol class can retype the copy as a pointer with pointer size: EXTERNAL,
        // and LOCAL input/output objects outside I/O templates, become EXTERNAL_PTR, and IN_OUT
        // becomes VAR_IN_OUT_PTR. All other objects keep their type.
        if ( objectOri.getSymbolClass() == SymbolClassEnum.EXTERNAL ) {
            outObject.setTypeEnum(ETypeData.EXTERNAL_PTR);
            outObject.setSize(ETypeData.EXTERNAL_PTR.getSize());
        } else if ( objectOri.getSymbolClass() == SymbolClassEnum.IN_OUT ) {
            outObject.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
            outObject.setSize(ETypeData.VAR_IN_OUT_PTR.getSize());
        } else if ( !this.ioTemplate && objectOri.getSymbolClass() == SymbolClassEnum.LOCAL && 
                (objectOri.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || objectOri.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) 
        ) {
            outObject.setTypeEnum(ETypeData.EXTERNAL_PTR);
            outObject.setSize(ETypeData.EXTERNAL_PTR.getSize());
        } else {
            outObject.setTypeEnum(objectOri.getTypeEnum());
        }

        /* Object uebernehmen */
        outputObjects.add(outObject);

        /* Groesse des Objektes zurueckgeben */
        return objectOri.getSize(); 
    }
    
    /**
     * Baut den Elementnamen aus dem TypeInfo-Stack auf (inkl. Array-Indizes)
     * @return Elementname
     */
    private String buildInstancePath() {
        // Set after an array level, so that a directly nested array appends only its index instead
        // of repeating a name.
        boolean isPrecedingObjectArray = false;
        StringBuffer sb = new StringBuffer();
        boolean needDot = false;

        int lastLevelIdx = infoStack.size() - 1;
        // LinkedList.push adds at the head, so index 0 is the innermost level and lastLevelIdx the
        // outermost; the loop walks from outer to inner, and objectIdx + 1 is the enclosing level.
        ComplexTypeInfo[] tiArray = infoStack.toArray(new ComplexTypeInfo[lastLevelIdx + 1]);
        
        for ( int objectIdx = lastLevelIdx ; objectIdx >= 0 ; objectIdx--) {
            ComplexTypeInfo tmpTI = tiArray[objectIdx]; 
            if ( tmpTI.object != null ) {
                /*
                 * ARRAY-Knoten
                 */
                if ( tmpTI.object.getTypeEnum() == ETypeData.ARRAY ) {
                    /* Arrays innerhalb eines redefined werden nicht ausgegeben */ 
                    if ( !tmpTI.inRedefined ) {
                        String pureName = "";
                        // Wenn vor mir bereits ein Array kommt, den Punkt wieder entfernen
                        if ( !isPrecedingObjectArray ) {
                            pureName = tmpTI.object.getPureElementName();
                            sb.append(pureName);
                        } else {
                            // For consecutive arrays, the trailing dot is removed: "arr.i."
                            // becomes "arr.i", and the inner index is appended as ".j".
                            sb.deleteCharAt(sb.length() - 1);
                        }

                        IInstanceTemplate rootTI = null;
                        IInstanceObject rootIO = null;

                        String referenceNameTmp = tmpTI.object.getReferenceName();

                        // REDEFINED templates are followed through their first object's reference
                        // until a non-REDEFINED template is reached; its first object carries the
                        // dimension ranges.
                        do {
                            rootTI = templateList.getInstanceTemplateByName(referenceNameTmp);
                            rootIO = rootTI.getInstanceObjects().get(0);
                            if ( rootTI.getTypeEnum() == ETypeData.REDEFINED ) {
                                referenceNameTmp = rootIO.getReferenceName();
                            }
                        } while( rootTI.getTypeEnum() == ETypeData.REDEFINED );

                        IRange[] ranges = rootIO.getCount();

                        if ( ranges.length > 0 ) {
                            // This level's running element counter is converted into a dimension
                            // string using those ranges.
                            String index = ArrayIndexHandler.getDimStringFromIndex(ranges, (int) tmpTI.index, false);
                            sb.append("." + index);
                        }
                        needDot = true;
                    }
                    // Arrays inside a REDEFINED print nothing but still mark the next level as
                    // following an array.
                    isPrecedingObjectArray = true;
                /*
                 * normale Knoten
                 */
                } else {
                    /*
                     * Wenn es kein Blatt ist
                     */
                    if ( !(tmpTI.object.isLeaf() || tmpTI.object.getTypeEnum() == ETypeData.ENUM) ||
                            /*
                             * Wenn es ein ENUM ist und das letzte Element ist oder diesem ein STRUCT folgt
                             */
                            (tmpTI.object.getTypeEnum() == ETypeData.ENUM &&
                                    ( (objectIdx == lastLevelIdx) || tiArray[objectIdx+1].object.getTypeEnum() == ETypeData.STRUCT ) ) )
                    {
                        // Non-leaf levels print their pure name. An ENUM prints its name only when
                        // it is the outermost level or its enclosing level is a STRUCT; the
                        // outermost test comes first, so tiArray[objectIdx + 1] is never read past
                        // the end.
                        sb.append(tmpTI.object.getPureElementName());
                        needDot = true;
                    // Wenn es ein Blatt ist, nicht in einem redefined liegt und weitere Elemente folgen.
                    } else if ( tmpTI.object.isLeaf() && !tmpTI.inRedefined && objectIdx < lastLevelIdx ) {
                        /* Der VarName kommt nur, wenn das folgende Element weder Array noch ENUM ist */
                        ETypeData prevOType = tiArray[objectIdx+1].object.getTypeEnum();
                        // Unlike the other levels, this leaf case uses getElementName rather than
                        // getPureElementName, and applies only when the leaf is not the outermost
                        // level.
                        if ( !(prevOType == ETypeData.ARRAY || prevOType == ETypeData.ENUM) ) {
                            sb.append(tmpTI.object.getElementName());
                            needDot = true;
                        }
                    }
                    isPrecedingObjectArray = false;
                }
                if ( needDot ) {
                    sb.append(".");
                    needDot = false;
                }

            }
        }
        
        // Each printed level was followed by a dot, so the final dot is dropped, for example
        // "s.x." becomes "s.x".
        int len = sb.length();
        if ( len > 0 ) {
            sb.deleteCharAt(len - 1);
        }
        
        return sb.toString();
    }

    /**
     * Added to every flattened offset when flattenObject runs, so it must be set before the
     * traversal.
     */
    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    private IInstanceObject findObjectByPath(String refPath) {
        IInstanceObject resultObject = null;

        String[] stepArray = refPath.split("\\.");

        IInstanceTemplate currentTemplate = null;
        IInstanceTemplate parentTemplate = this.templateStack.peek();
        // In a global template, the whole path is looked up as one object name.
        if ( parentTemplate.isGlobal() ) {
            resultObject = parentTemplate.getInstanceObjectByName(refPath);
        } else {
            IInstanceObject currentObject = null;
            // Otherwise the third segment names the starting template and each later segment names
            // an object, with each next template found through the previous object's reference
            // name. For example, "a.b.T.x.y" finds x in T, then y in the template x references;
            // three or fewer segments yield null.
            if ( stepArray.length > 2 ) {
                currentTemplate = this.templateList.getInstanceTemplateByName(stepArray[2]);

                for (int i=3 ; i < stepArray.length ; i++ ) {

                    if (currentObject != null ) {
                        String referenceName = currentObject.getReferenceName();
                        currentTemplate = this.templateList.getInstanceTemplateByName(referenceName);
                        currentObject = null;
                    }

                    // A missing referenced template stops the walk; currentObject is null at that
                    // point, so the result is null.
                    if (currentTemplate == null ) {
                        break;
                    }
                    // If this lookup returns null, the next segment is searched in the same
                    // template, because the template is only replaced after a found object.
                    currentObject = currentTemplate.getInstanceObjectByName(stepArray[i]);
                }

                resultObject = currentObject;

            }            
        }


        return resultObject;
    }

    /**
     * Descends through the first element of each referenced template. It appends "." plus the name
     * for non-leaf objects and the first index for arrays. It stops at a leaf, at a missing
     * element or template, or at a type that is neither ARRAY nor STRUCT.
     */
    private String buildReferencePath(IInstanceObject iioStartNode, IInstanceTemplateList<IInstanceTemplate> templateList) {

        int currentObjectIdx = 0;
        StringBuffer sb = new StringBuffer();

        IInstanceObject iioCurrent = iioStartNode;
        IInstanceTemplate iioTemplateCurrent;
        // isArray remembers that the previous object was an array, so a directly nested array's
        // name is not appended; isArrayCon marks an array reached through a REDEFINED template,
        // whose index is then not appended.
        boolean isArray = false;
        boolean isArrayCon = false;
        boolean breakLoop = false;
        do {
            /*
             * Array: Index des ersten Elementes anhaengen
             */
            if ( iioCurrent.getTypeEnum() == ETypeData.ARRAY ) {
                if ( !isArrayCon ) {
                    IInstanceTemplate rootTI = null;
                    IInstanceObject rootIO = null;

                    String referenceNameTmp = iioCurrent.getReferenceName();

                    do {
                        rootTI = this.templateList.getInstanceTemplateByName(referenceNameTmp);
                        rootIO = rootTI.getInstanceObjects().get(0);
                        if ( rootTI.getTypeEnum() == ETypeData.REDEFINED ) {
                            referenceNameTmp = rootIO.getReferenceName();
                        }
                    } while( rootTI.getTypeEnum() == ETypeData.REDEFINED );

                    IRange[] ranges = rootIO.getCount();

                    if ( ranges.length > 0 ) {
                        // Index 0 is used because the walk always follows first elements.
                        String index = ArrayIndexHandler.getDimStringFromIndex(ranges, 0, false);
                        sb.append("." + index);
                    }
                }
                isArray = true;
            } else {
                isArray = false;
            }
            
            // Each step moves to the first element (currentObjectIdx is always 0) of the template
            // the current object references.
            iioTemplateCurrent = templateList.getInstanceTemplateByName(iioCurrent.getReferenceName());
            if ( iioTemplateCurrent != null ) {
                iioCurrent = iioTemplateCurrent.getInstanceObjects().get(currentObjectIdx);
                if ( iioCurrent != null ) {
                    if ( iioCurrent.isLeaf() ) {
                        breakLoop = true;
                    } else {

                        if ( iioCurrent.getTypeEnum() == ETypeData.ARRAY && iioTemplateCurrent.getTypeEnum() == ETypeData.REDEFINED ) {
                            isArrayCon = true;
                        } else {
                            isArrayCon = false;
                            if ( !(iioCurrent.getTypeEnum() == ETypeData.ARRAY && isArray) ) {
                                sb.append(".");
                                sb.append(iioCurrent.getElementName());
                            }
                        }

                        // Any non-leaf type other than ARRAY or STRUCT ends the walk after its
                        // name has been appended.
                        if ( !(iioCurrent.getTypeEnum() == ETypeData.ARRAY || iioCurrent.getTypeEnum() == ETypeData.STRUCT) ) {
                            breakLoop = true;
                        }

                        currentObjectIdx=0;

                    }
                } else {
                    breakLoop = true;
                }
            } else {
                breakLoop = true;
            }
        } while( !breakLoop );

        return sb.toString();
    }
}
