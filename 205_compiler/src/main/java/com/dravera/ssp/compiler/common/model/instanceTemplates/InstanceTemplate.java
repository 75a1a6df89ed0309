/*
 * Holds a named, typed template of instance objects, along with flags (global, implicit, channel A
 * only, protected), a POU type and an optional list of header files. The objects live in two
 * structures that add, clearElements and replaceElementName keep in step. One is a list, sorted by
 * the objects' natural order unless the caller asks otherwise. The other is a TreeMap keyed by the
 * lower-cased element name, used for lookups that ignore case. The copy constructor and copy()
 * both build new InstanceObject and InstanceHeaderFile copies instead of sharing the source's, and
 * templates order themselves by name ignoring case, with stack templates after others of the same
 * name.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.model.StackTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class InstanceTemplate implements IInstanceTemplate
{
    private static final long serialVersionUID = 8698395948255502648L;
    private boolean global;
    private boolean implicitDeclared;
    private String name;
    private ETypeData typeEnum;
    /**
     * Maps each lower-cased element name to its object; adding a second object whose name differs
     * only in case replaces the entry here, while the list keeps both objects.
     */
    private final TreeMap<String, IInstanceObject> objectsByName;
    /**
     * Objects in iteration order; the list is re-sorted on each add unless the caller passes false
     * for the sort flag.
     */
    private final ArrayList<IInstanceObject> instanceObjects;
    /**
     * Stays null until the first header file is added, and getHeaderFiles returns null while it is
     * in that state.
     */
    private ArrayList<IInstanceHeaderFile> headerFiles;
    private PouTypeEnum pouType;
    private boolean channelAOnly;
    private boolean protectedFlag;

    /**
     * Fields are first set to defaults, then name and type are taken from the arguments; a new
     * template has no objects, no POU type and no header files.
     */
    public InstanceTemplate(final String typeName, final ETypeData typeEnum)
    {
        super();

        this.global = false;
        this.implicitDeclared = false;
        this.name = "";

        this.typeEnum = ETypeData.UNDEFINED;
        this.objectsByName = new TreeMap<>();
        this.instanceObjects = new ArrayList<>();
        this.headerFiles = null;

        this.pouType = null;
        this.channelAOnly = false;
        this.protectedFlag = false;

        this.name = typeName;
        this.typeEnum = typeEnum;
    }

    /**
     * Copies the flags, name, type and POU type, then adds a new InstanceHeaderFile for each
     * source header and a new InstanceObject for each source object, so no element objects are
     * shared with the source and the list ends up in natural order.
     */
    public InstanceTemplate(final IInstanceTemplate iIt)
    {
        this.objectsByName = new TreeMap<>();
        this.instanceObjects = new ArrayList<>();
        this.headerFiles = null;

        this.name = iIt.getName();
        this.typeEnum = iIt.getTypeEnum();
        this.implicitDeclared = iIt.isImplcitDeclared();
        this.channelAOnly = iIt.isChannelAonly();
        this.global = iIt.isGlobal();
        this.protectedFlag = iIt.isProtected();
        this.pouType = iIt.getPouType();
        this.copyHeaderFiles(iIt);
        this.copyInstanceObjects(iIt);
    }

    /**
     * Goes through add, so both the map and the list gain each copy, and the list is re-sorted
     * after every element.
     */
    protected void copyInstanceObjects(final IInstanceTemplate iIt)
    {
        if (iIt.getInstanceObjects() != null)
        {
            for (final IInstanceObject object : iIt.getInstanceObjects())
            {
                this.add(new InstanceObject(object));
            }
        }
    }

    private void copyHeaderFiles(final IInstanceTemplate iIt)
    {
        if (iIt.getHeaderFiles() != null)
        {
            for (final IInstanceHeaderFile iHf : iIt.getHeaderFiles())
            {
                this.add(new InstanceHeaderFile(iHf));
            }
        }
    }

    /**
     * @return the instanceObjects
     */
    @Override
    public List<IInstanceObject> getInstanceObjects()
    {
        // Callers get a read-only view; changes must go through add, addAll, sort or clearElements
        // so the name map stays in step with the list.
        return Collections.unmodifiableList(this.instanceObjects);
    }

    @Override
    public List<IInstanceObject> getElements()
    {
        return this.getInstanceObjects();
    }

    @Override
    public void clearElements()
    {
        // Both structures are emptied together so that name lookups cannot find objects that are
        // no longer listed.
        this.instanceObjects.clear();
        this.objectsByName.clear();
    }

    @Override
    public IInstanceObject getInstanceObjectByName(final String name)
    {
        // Lower-cases the argument to match the map keys, so "Speed" and "SPEED" find the same
        // object; a null name throws NullPointerException.
        return this.objectsByName.get(name.toLowerCase());
    }

    /**
     * @return the name
     */
    @Override
    public String getName()
    {
        return this.name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * @param instanceObject the instance object to add
     */
    public void add(final IInstanceObject instanceObject)
    {
        this.add(instanceObject, true);
    }

    /**
     * With bSort false the object is simply appended, and the list stays in insertion order until
     * a later sort.
     */
    public void add(final IInstanceObject instanceObject, final boolean bSort)
    {
        this.instanceObjects.add(instanceObject);
        this.objectsByName.put(instanceObject.getElementName().toLowerCase(), instanceObject);

        if (bSort)
        {
            Collections.sort(this.instanceObjects);
        }
    }

    public void addAll(final List<? extends IInstanceObject> list)
    {
        this.addAll(list, true);
    }

    /**
     * Each element is added without sorting and the list is sorted at most once at the end, so a
     * batch of n objects costs one sort rather than n.
     */
    public void addAll(final List<? extends IInstanceObject> list, final boolean bSort)
    {
        for (final IInstanceObject iInstanceObject : list)
        {
            this.add(iInstanceObject, false);
        }

        if (bSort)
        {
            Collections.sort(this.instanceObjects);
        }
    }

    /**
     * @param implicitDeclared the implicitDeclared to set
     */
    public void imlicitlyDeclared(final boolean implicitDeclared)
    {
        this.implicitDeclared = implicitDeclared;
    }

    /**
     * @return the typeEnum
     */
    @Override
    public ETypeData getTypeEnum()
    {
        return this.typeEnum;
    }

    /**
     * @return the headerFiles
     */
    @Override
    public ArrayList<IInstanceHeaderFile> getHeaderFiles()
    {
        // Returns the live list, not a copy, so any change the caller makes to it affects this
        // template.
        return this.headerFiles;
    }

    /**
     * @param element the header file to add
     */
    public boolean add(final IInstanceHeaderFile element)
    {
        // The list is created on first use, and appending never removes duplicates.
        if (this.headerFiles == null)
        {
            this.headerFiles = new ArrayList<>();
        }

        return this.headerFiles.add(element);
    }

    @Override
    public void acceptWalker(final IInstanceTemplateListWalker<IInstanceTemplate> iVisitor)
    {
        iVisitor.traverseInstanceTemplate(this);
    }

    @Override
    public <T extends IBaseTemplate> void acceptWalker(final ILnsInstanceTemplateWalker<T> _walker)
    {
        _walker.traverseInstanceTemplate(this);
    }

    @Override
    public boolean hasObjects()
    {
        return this.instanceObjects.size() > 0;
    }

    @Override
    public boolean isImplcitDeclared()
    {
        return this.implicitDeclared;
    }

    @Override
    public int compareTo(final IBaseTemplate _o)
    {
        // Names are compared ignoring case, so "Motor" and "MOTOR" are told apart only by the
        // stack-template rule below.
        final int nResult = this.getName().compareToIgnoreCase(_o.getName());

        /*
         * On equal names, stack templates are ordered after the other templates.
         */
        if (nResult == 0)
        {
            // Examples with equal names: if this is a plain template and _o is a StackTemplate,
            // the result is -1; if this is a StackTemplate and _o is plain, the result is 1; two
            // templates of the same kind give 0.
            if ((this instanceof StackTemplate) == false)
            {
                return (_o instanceof StackTemplate) ? -1 : 0;
            }

            return (_o instanceof StackTemplate) ? 0 : 1;
        }

        return nResult;
    }

    @Override
    public boolean compareContent(final IInstanceTemplate _other)
    {
        // Objects are compared pairwise by position, so two templates that hold the same objects
        // in a different order compare unequal.
        boolean bCompare = true;

        final int nSizeElements = this.instanceObjects.size();

        final List<IInstanceObject> otherObjects = _other.getInstanceObjects();

        if (nSizeElements != otherObjects.size())
        {
            bCompare = false;
        }
        else
        {
            for (int nIndex = 0; nIndex < nSizeElements; nIndex++)
            {
                if (this.instanceObjects.get(nIndex).compareContent(otherObjects.get(nIndex)) == false)
                {
                    bCompare = false;
                    break;
                }
            }

            if (bCompare)
            {
                // The type is checked only after the sizes and all objects match.
                bCompare = this.typeEnum == _other.getTypeEnum();
            }
        }

        return bCompare;
    }

    @Override
    public String toString()
    {
        String strOutput = "";

        strOutput += this.name + "\n";
        strOutput += "" + this.typeEnum + "\n";
        strOutput += "implicit: " + this.implicitDeclared + "\n";
        strOutput += "channelA only: " + this.channelAOnly + "\n";
        strOutput += "protected: " + this.protectedFlag + "\n";
        // Ends with the list's own toString, giving one entry per object in the current order.
        strOutput += this.instanceObjects.toString();

        return strOutput;
    }

    /**
     * @return this template pou type
     */
    @Override
    public PouTypeEnum getPouType()
    {
        return this.pouType;
    }

    @Override
    public void setPouType(final PouTypeEnum pouType)
    {
        this.pouType = pouType;
    }

    @Override
    public void setChannelAonly(final boolean bPropagate)
    {
        // The template flag is always set to true; the argument only decides whether each object
        // held now is marked too, and objects added later are not marked.
        this.channelAOnly = true;

        if (bPropagate)
        {
            for (final IInstanceObject instanceObject : this.instanceObjects)
            {
                instanceObject.setChannelAonly();
            }
        }
    }

    @Override
    public boolean isChannelAonly()
    {
        return this.channelAOnly;
    }

    @Override
    public boolean isGlobal()
    {
        return this.global;
    }

    /**
     * @param global the global to set
     */
    public void setGlobal(final boolean global)
    {
        this.global = global;
    }

    public void setProtected(final boolean protectedFlag)
    {
        this.protectedFlag = protectedFlag;
    }

    @Override
    public boolean isProtected()
    {
        return this.protectedFlag;
    }

    public void sort(final Comparator<IInstanceObject> instanceObjectComparator)
    {
        // Reorders only the list and leaves the name map as it is; a later add or addAll with
        // sorting on restores the natural order.
        Collections.sort(this.instanceObjects, instanceObjectComparator);
    }

    @Override
    public InstanceTemplate copy()
    {
        // The copy constructor already copies flags and elements; the steps below then set the
        // fields directly and rebuild the object list without sorting, so the copy keeps this
        // template's current order even after a custom sort.
        final InstanceTemplate copy = new InstanceTemplate(this);

        copy.global = this.global;
        copy.implicitDeclared = this.implicitDeclared;
        copy.name = this.name;
        copy.typeEnum = this.typeEnum;

        copy.pouType = this.pouType;
        copy.channelAOnly = this.channelAOnly;
        copy.protectedFlag = this.protectedFlag;

        copy.clearElements();
        for (final IInstanceObject object : this.instanceObjects)
        {
            copy.add(new InstanceObject(object), false);
        }

        // When this template has no header files, the copy keeps what the constructor produced,
        // which is also null.
        if (this.headerFiles != null)
        {
            // A fresh list of new InstanceHeaderFile copies replaces the one the constructor
            // built, with the same contents.
            copy.headerFiles = new ArrayList<>();
            for (final IInstanceHeaderFile iHf : this.headerFiles)
            {
                copy.headerFiles.add(new InstanceHeaderFile(iHf));
            }
        }

        return copy;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;

        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (this.channelAOnly ? 1231 : 1237);
        result = prime * result + (this.objectsByName == null ? 0 : this.objectsByName.hashCode());
        result = prime * result + (this.instanceObjects == null ? 0 : this.instanceObjects.hashCode());
        result = prime * result + (this.global ? 1231 : 1237);
        result = prime * result + (this.headerFiles == null ? 0 : this.headerFiles.hashCode());
        result = prime * result + (this.implicitDeclared ? 1231 : 1237);
        result = prime * result + (this.pouType == null ? 0 : this.pouType.hashCode());
        result = prime * result + (this.protectedFlag ? 1231 : 1237);
        // The name is hashed in lower case to match the case-insensitive name check in equals.
        result = prime * result + (this.name == null ? 0 : this.name.toLowerCase().hashCode());
        result = prime * result + (this.typeEnum == null ? 0 : this.typeEnum.hashCode());

        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        // Requires an exact class match, so an instance of a subclass never equals a plain
        // InstanceTemplate.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }

        final InstanceTemplate other = (InstanceTemplate) obj;

        if (this.channelAOnly != other.channelAOnly)
        {
            return false;
        }

        if (this.instanceObjects == null)
        {
            if (other.instanceObjects != null)
            {
                return false;
            }
        }

        else if (!this.instanceObjects.equals(other.instanceObjects))
        {
            return false;
        }

        if (this.global != other.global)
        {
            return false;
        }

        if (this.headerFiles == null)
        {
            if (other.headerFiles != null)
            {
                return false;
            }
        }

        else if (!this.headerFiles.equals(other.headerFiles))
        {
            return false;
        }

        if (this.implicitDeclared != other.implicitDeclared)
        {
            return false;
        }

        // Compared by reference, and two null POU types count as equal.
        if (this.pouType != other.pouType)
        {
            return false;
        }

        if (this.protectedFlag != other.protectedFlag)
        {
            return false;
        }

        if (this.name == null)
        {
            if (other.name != null)
            {
                return false;
            }
        }

        else if (!this.name.equalsIgnoreCase(other.name))
        {
            return false;
        }

        if (this.typeEnum != other.typeEnum)
        {
            return false;
        }

        return true;
    }

    /**
     * Replaces the name of an element which is referred by the old name. Then the name of the element,
     * the short name and the name in the hash map are replaced with the new name.
     *
     * @param oldName
     * @param newName
     */
    public void replaceElementName(final String oldName, final String newName)
    {
        // The lookup uses oldName as given, so it must match the lower-cased map key; an unknown
        // name leaves the template unchanged.
        final IInstanceObject instObj = this.objectsByName.get(oldName);
        if (instObj != null)
        {
            final StringBuffer shortName = new StringBuffer(instObj.getShortElementName());
            // Only the part after the last dot of the short name is replaced: "drive.speed"
            // renamed to "rate" becomes "drive.rate", while a short name without a dot is replaced
            // entirely.
            final int index = shortName.lastIndexOf(".");
            if (index != -1)
            {
                shortName.replace(index + 1, shortName.length(), newName);
                instObj.setShortElementName(shortName.toString());
            }
            else
            {
                instObj.setShortElementName(newName);
            }
            instObj.setElementName(newName);
            // The old key is removed and the object is re-inserted under its new lower-cased name,
            // so later lookups by the new name succeed; the order of the list is left as it was.
            this.objectsByName.remove(oldName);
            this.objectsByName.put(instObj.getElementName().toLowerCase(), instObj);
        }
    }
}
