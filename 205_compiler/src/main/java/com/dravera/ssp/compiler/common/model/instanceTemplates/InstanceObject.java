/*
 * Describes one symbol of an instance template: its lowercase element name, instance path,
 * storage, symbol, edge and I/O location classes, data type, array ranges, flags and extension
 * data. Objects are created empty, from a name, or as a copy of another IInstanceObject, and are
 * then filled through setters. Both the copy constructor and clone() give the copy its own range
 * list of cloned ranges, while extension parameters are shared in a new list. equals and hashCode
 * cover every field, whereas compareTo orders only by a rank taken from symbol class and type.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InstanceObject implements IInstanceObject {
    private static final long serialVersionUID = 528655981580992667L;
    /**
     * Joins the instance path and the element name in getElementName.
     */
    private static final String separator = ".";
    
    /**
     * The element name without its instance path; the String constructor and setElementName store
     * it lowercased.
     */
    private String              pureElementName;
    private StorageClassEnum    storageClass;
    private SymbolClassEnum     symbolClass;
    private EdgeClassEnum       edgeClass;
    private LocationTypeEnum    ioLocationClass;
    /**
     * Starts as UNDEFINED rather than null, so a freshly built object already reports a type.
     */
    private ETypeData           typeEnum = ETypeData.UNDEFINED;
    /**
     * Array ranges, one IRange per dimension entry in the order added. Null until the first range
     * is added.
     */
    private ArrayList<IRange>   count;
    private boolean             failsafe  = false;
    private String              shortElementName;
    private String              extensionOf;
    /**
     * Only setChannelAonly changes it, and only to true; there is no way to reset it to false.
     */
    private boolean             channelAonly               = false;
    /**
     * Null until a setter adds parameters. Both setters append rather than replace.
     */
    private ArrayList<ExtensionType> extensionParameters;
    
    private String referenceName;
    private boolean             leaf = false;
    /**
     * The absolute path (including the top-level instance and all sub instances)
     */
    private String instancePath;

    /**
     * The name is lowercased at once, so a null name throws NullPointerException.
     */
    public InstanceObject(String elementName) {
        super();
        this.pureElementName = elementName.toLowerCase();
    }

    public InstanceObject(IInstanceObject object) {
        super();
        this.pureElementName  = object.getPureElementName();
        this.storageClass     = object.getStorageClass();
        this.symbolClass      = object.getSymbolClass();
        this.edgeClass        = object.getEdgeClass();
        this.ioLocationClass  = object.getIOLocationClass();
        this.referenceName    = object.getReferenceName();
        this.leaf             = object.isLeaf();
        this.typeEnum         = object.getTypeEnum();
        this.failsafe         = object.isFailsafe();
        this.shortElementName = object.getShortElementName();
        this.instancePath     = object.getInstancePath();
        // A source with no ranges, or only an empty array, leaves count null. A copy of an object
        // whose ranges were cleared therefore holds null, which equals treats as different from an
        // empty list.
        if (object.getCount() != null && object.getCount().length > 0) {
            this.count = new ArrayList<IRange>(3);
            for (IRange range :object.getCount()) {
                // Ranges are cloned rather than shared, so each copy owns its own range objects.
                this.count.add(range.clone());
            }
        }
        this.extensionOf = object.getExtensionOf();
        if (object.getExtensionParameters() != null && !object.getExtensionParameters().isEmpty()) {
            this.extensionParameters = new ArrayList<ExtensionType>(2);
            for (ExtensionType param :object.getExtensionParameters()) {
                // The parameter objects themselves are shared; only the list holding them is new.
                this.extensionParameters.add(param);
            }
        }
        this.channelAonly     = object.isChannelAonly();
    }
    
    /**
     * Leaves every reference field null except typeEnum; clone() starts from this and fills fields
     * in.
     */
    public InstanceObject() {
        
    }

    /**
     * Returns a new array on every call: null when no range was ever added, empty after
     * clearRanges. The array holds the stored IRange objects, not copies.
     */
    public IRange[] getCount() {
        if (count == null) {
            return null;
        }
        return count.toArray(new IRange[0]);
    }

    /**
     * Creates the list on first use, then appends, so ranges keep their insertion order.
     */
    public void addRangeElement(IRange range) {
        if (count == null) {
            this.count = new ArrayList<IRange>(3);
        }
        count.add(range);
    }
    
    /**
     * Example: instance path "plant.unit1" and element name "temp" give "plant.unit1.temp". A null
     * or empty path gives just "temp".
     */
    public String getElementName() {
        String result;
        if (instancePath != null && !instancePath.isEmpty()) {
            result = instancePath + separator + pureElementName;
        } else {
            result = pureElementName;
        }
        return result;
    }

    public StorageClassEnum getStorageClass() {
        return storageClass;
    }
    
    public void setStorageClass(StorageClassEnum storageClass) {
        this.storageClass = storageClass;
    }

    public SymbolClassEnum getSymbolClass() {
        return symbolClass;
    }
    
    public void setSymbolClass(SymbolClassEnum symbolClass) {
        this.symbolClass = symbolClass;
    }

	public String getReferenceName() {
		return referenceName;
	}

	/**
	 * @param referenceName the referenceName to set
	 */
	public void setReferenceName(String referenceName) {
		// A null argument is ignored and keeps the previous reference name. Any other value is
		// stored lowercased.
		if (referenceName != null) {
			this.referenceName = referenceName.toLowerCase();
		}
	}

	/**
	 * @param elementName the elementName to set
	 */
	public void setElementName(String elementName) {
		this.pureElementName = elementName.toLowerCase();
	}

	public boolean isLeaf() {
		return leaf;
	}

	/**
	 * @param leaf the leaf to set
	 */
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isFailsafe() {
		return failsafe;
	}
	 
	/**
	 * @param failsafe the failsafe to set
	 */
	public void setFailsafe(boolean failsafe) {
		this.failsafe = failsafe;
	}

	public EdgeClassEnum getEdgeClass() {
		return edgeClass;
	}

	/**
	 * @param edgeClass the edgeClass to set
	 */
	public void setEdgeClass(EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}

	public LocationTypeEnum getIOLocationClass() {
		return ioLocationClass;
	}

	/**
	 * @param ioLocationClass the ioLocationClass to set
	 */
	public void setIOLocationClass(LocationTypeEnum ioLocationClass) {
		this.ioLocationClass = ioLocationClass;
	}

	/**
	 * Copies each field onto a new object. As in the copy constructor, ranges are cloned and
	 * extension parameters shared. An empty range list or parameter list leaves the copy's field
	 * null instead of empty.
	 */
	public InstanceObject clone() {
		InstanceObject copy = new InstanceObject();
		if (pureElementName != null) {
			copy.pureElementName = this.pureElementName;
		}
		if (storageClass != null) {
			copy.storageClass = this.storageClass;
		}
		if (symbolClass != null) {
			copy.symbolClass = this.symbolClass;
		}
		if (edgeClass != null) {
			copy.edgeClass = this.edgeClass;
		}
		if (ioLocationClass != null) {
			copy.ioLocationClass = this.ioLocationClass;
		}
		if (referenceName != null) {
			copy.referenceName = this.referenceName;
		}
		copy.leaf = this.leaf;
		copy.failsafe = this.failsafe;
		copy.typeEnum = this.typeEnum;
		copy.channelAonly   = this.channelAonly;
		copy.shortElementName = this.shortElementName;
		copy.instancePath = this.instancePath;
		copy.extensionOf = this.extensionOf;
        if (count != null && !count.isEmpty()) {
        	copy.count = new ArrayList<IRange>(3);
            for (IRange range :count) {
            	copy.count.add(range.clone());
            }
        }
        if (getExtensionParameters() != null && !getExtensionParameters().isEmpty()) {
        	copy.extensionParameters = new ArrayList<ExtensionType>(2);
            for (ExtensionType param :getExtensionParameters()) {
            	copy.extensionParameters.add(param);
            }
        }
		return copy;
	}

	/**
	 * Hands this object to the walker's traverseInstanceObject so the walker can handle it as an
	 * instance object.
	 */
	public <T extends IBaseTemplate> void acceptWalker(IInstanceTemplateListWalker <T> walker) {
		walker.traverseInstanceObject(this);
	}

	public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker <T> walker) {
		walker.traverseInstanceObject(this);
	}

	/**
	 * @param typeEnum the typeEnum to set
	 */
	public void setTypeEnum(ETypeData typeEnum) {
		this.typeEnum = typeEnum;
	}

	/**
	 * @return the typeEnum
	 */
	public ETypeData getTypeEnum() {
		return typeEnum;
	}
	
	/**
	 * Mixes each field in with multiplier 31; booleans contribute 1231 or 1237, as
	 * Boolean.hashCode does. extensionOf, instancePath and shortElementName are lowercased with
	 * Locale.ROOT before hashing, to match their case-insensitive comparison in equals.
	 * pureElementName and referenceName are hashed as stored, and the name constructor and setters
	 * store them lowercase.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (channelAonly ? 1231 : 1237);
		result = prime * result + ((edgeClass == null) ? 0 : edgeClass.hashCode());
		result = prime * result + ((extensionParameters == null) ? 0 : extensionParameters.hashCode());
		result = prime * result + ((extensionOf == null) ? 0 : extensionOf.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + (failsafe ? 1231 : 1237);
		result = prime * result + ((instancePath == null) ? 0 : instancePath.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + ((ioLocationClass == null) ? 0 : ioLocationClass.hashCode());
		result = prime * result + (leaf ? 1231 : 1237);
		result = prime * result + ((pureElementName == null) ? 0 : pureElementName.hashCode());
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((shortElementName == null) ? 0 : shortElementName.toLowerCase(Locale.ROOT).hashCode());
		result = prime * result + ((storageClass == null) ? 0 : storageClass.hashCode());
		result = prime * result + ((symbolClass == null) ? 0 : symbolClass.hashCode());
		result = prime * result + ((typeEnum == null) ? 0 : typeEnum.hashCode());
		result = prime * result + ((referenceName == null) ? 0 : referenceName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so an instance of a subclass never equals an
		// InstanceObject.
		if (getClass() != obj.getClass())
			return false;
		InstanceObject other = (InstanceObject) obj;
		// Enum fields are compared by identity, lists by element-wise equals, and the name-like
		// strings with equalsIgnoreCase.
		if (channelAonly != other.channelAonly)
			return false;
		if (edgeClass != other.edgeClass)
			return false;
		if (extensionParameters == null) {
			if (other.extensionParameters != null)
				return false;
		} else if (!extensionParameters.equals(other.extensionParameters))
			return false;
		if (extensionOf == null) {
			if (other.extensionOf != null)
				return false;
		} else if (!extensionOf.equalsIgnoreCase(other.extensionOf))
			return false;
		if (failsafe != other.failsafe)
			return false;
		if (instancePath == null) {
			if (other.instancePath != null)
				return false;
		} else if (!instancePath.equalsIgnoreCase(other.instancePath))
			return false;
		if (ioLocationClass != other.ioLocationClass)
			return false;
		if (leaf != other.leaf)
			return false;
		if (pureElementName == null) {
			if (other.pureElementName != null)
				return false;
		} else if (!pureElementName.equalsIgnoreCase(other.pureElementName))
			return false;
		if (count == null) {
			if (other.count != null)
				return false;
		} else if (!count.equals(other.count))
			return false;
		if (shortElementName == null) {
			if (other.shortElementName != null)
				return false;
		} else if (!shortElementName.equalsIgnoreCase(other.shortElementName))
			return false;
		if (storageClass != other.storageClass)
			return false;
		if (symbolClass != other.symbolClass)
			return false;
		if (typeEnum != other.typeEnum)
			return false;
        if (referenceName == null) {
            if (other.referenceName != null)
                return false;
        } else if (!referenceName.equalsIgnoreCase(other.referenceName))
            return false; 
		return true;
	}

	/**
	 * Orders by rank only, lower rank first, so objects with equal rank compare as 0 even when
	 * other fields differ. Example: this INPUT (rank 3) against a RETURN_VALUE other (rank 1) has
	 * rankOther < rankThis, so the result is +1 and this sorts after.
	 */
	public int compareTo(IInstanceObject other) {
		int rankOther = rankSymbol(other.getSymbolClass(), other.getTypeEnum());
		int rankThis  = rankSymbol(this.getSymbolClass(), this.getTypeEnum());
		if (rankOther == rankThis) {
			return 0;
		} else if (rankOther > rankThis) {
			return -1;
		} else if (rankOther < rankThis) {
			return +1;
		}
		return 0;
	}
	
	/**
	 * Compares the content of the InstanceObject, including the ranges.
	 */
	public boolean compareContent(IInstanceObject other) {
		IRange[] otherCount;
		boolean result = true;
		// Checks the class fields, type, leaf flag, and the element and reference names ignoring
		// case. It does not check failsafe, channelAonly, extension data, instance path or short
		// name. Both names on this object must be non-null, since equalsIgnoreCase is called on
		// them.
		if (        this.edgeClass        == other.getEdgeClass()
				&& this.leaf              == other.isLeaf()
				&& this.ioLocationClass   == other.getIOLocationClass()
				&& this.pureElementName.equalsIgnoreCase(other.getPureElementName()) 
				&& this.storageClass      == other.getStorageClass()
				&& this.symbolClass       == other.getSymbolClass() 
				&& this.typeEnum          == other.getTypeEnum()
				&& this.referenceName.equalsIgnoreCase(other.getReferenceName())) {
			otherCount = other.getCount();
			// The two range lists must be both absent or both present. When present, their lengths
			// and every lower and upper bound must match position by position; the first mismatch
			// stops the loop.
			if (otherCount != null && count != null) {
				if (count.size() == otherCount.length) {
					int index = 0;
					for (IRange limit :otherCount) {
						IRange thisLimit = count.get(index);
						if (thisLimit.lower() != limit.lower() || thisLimit.upper() != limit.upper()) {
							result = false;
							break;
						}
						index++;
					}
				} else {
					result = false;
				}
			} else if (otherCount != null || count != null) {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Maps a symbol class to a sort rank: return value 1, external 2, input 3, output 4, in-out 5,
	 * temporary 6. Any other class ranks 7, or 8 when the type is ACCUMULATOR. symbol must be
	 * non-null, because switching on a null enum throws NullPointerException.
	 */
	private int rankSymbol(SymbolClassEnum symbol, ETypeData type) {
		int rank;
		switch (symbol) {
		case EXTERNAL:
			rank = 2;
			break;
		case IN_OUT:
			rank = 5;
			break;
		case INPUT:
			rank = 3;
			break;
		case OUTPUT:
			rank = 4;
			break;
		case RETURN_VALUE:
			rank = 1;
			break;
		case TEMPORARY:
			rank = 6;
			break;
		default:
			if (type == ETypeData.ACCUMULATOR) rank = 8; else rank = 7;
			break;
		}
		return rank;
	}
	
	@Override
	public String toString() {
		// Builds one tab-prefixed, newline-ended line of " | "-separated fields. Name, reference
		// value, extension base and parameters are left out when absent, while unset enum fields
		// print as null.
		StringBuffer out = new StringBuffer("\t");
		if (pureElementName != null) {
			out.append(pureElementName + " | ");
		}
		out.append("EDGE: " + edgeClass + " | ");
		out.append("SToCl: " +storageClass + " | ");
		out.append("SyCl: " +symbolClass + " | ");
		out.append("IOloc: " +ioLocationClass + " | ");
		out.append("FS: " +failsafe + " | ");
		out.append("Leaf: " +leaf + " | ");
		out.append("TypeEn: " +typeEnum + " | ");
		out.append("Ref: ");
		if (referenceName != null) {
			out.append(referenceName + " | ");
		}
		out.append("chA: " + channelAonly + " | ");
		if (extensionOf != null && !extensionOf.isEmpty()) {
			out.append("ExtOf: " + extensionOf + " | ");
		}
		if (extensionParameters != null && !extensionParameters.isEmpty()) {
			out.append("ExtParam: ");
			for (ExtensionType ext :extensionParameters) {
				out.append(ext + " ");
			}
		}
		out.append("\n");
		return out.toString();
	}

	public void setExtensionOf(String baseModule) {
		this.extensionOf = baseModule;
		
	}

	/**
	 * Appends to any parameters already held instead of replacing them, creating the list on first
	 * use.
	 */
	public void setExtensionParameters(List<ExtensionType> extParameters) {
		if (this.extensionParameters == null) {
			this.extensionParameters = new ArrayList<ExtensionType>(2);
		}
		this.extensionParameters.addAll(extParameters);
	}
	
	/**
	 * Single-parameter form; it also appends.
	 */
	public void setExtensionParameters(ExtensionType param) {
		if (this.extensionParameters == null) {
			this.extensionParameters = new ArrayList<ExtensionType>(2);
		}
		this.extensionParameters.add(param);
	}

	public String getExtensionOf() {
		return extensionOf;
	}

	public List<ExtensionType> getExtensionParameters() {
		return extensionParameters;
	}

	public boolean isChannelAonly() {
		return channelAonly;
	}

	public void setChannelAonly() {
		this.channelAonly = true;
	}

	/**
	 * The argument becomes the short element name, stored as given without lowercasing.
	 */
	public void setShortElementName(String referenceName) {
		this.shortElementName = referenceName;
	}

	public String getShortElementName() {
		return shortElementName;
	}

	/**
	 * Empties the list but keeps it, so getCount then returns an empty array instead of null.
	 */
	public void clearRanges() {
		if (count != null) {
			count.clear();
		}
	}

	/**
	 * Stored as given. getElementName prefixes it to the element name, and equals compares it
	 * ignoring case.
	 */
	public void setInstancePath(String instancePath) {
		this.instancePath = instancePath;
	}
	
	public String getInstancePath() {
		return instancePath;
	}

	public String getPureElementName() {
		return pureElementName;
	}

	public boolean isIoObject() {
		// True for any location other than UNSPECIFIED_LOCATION, including when no location was
		// ever set.
		return getIOLocationClass() != LocationTypeEnum.UNSPECIFIED_LOCATION;
	}

    public boolean isGlobalSymbol() {
        // Treats the GLOBAL, EXTERNAL, GLOBAL_POU and GLOBAL_RES symbol classes as global.
        return (getSymbolClass() == SymbolClassEnum.GLOBAL || getSymbolClass() == SymbolClassEnum.EXTERNAL || getSymbolClass() == SymbolClassEnum.GLOBAL_POU || getSymbolClass() == SymbolClassEnum.GLOBAL_RES);
    }
}
