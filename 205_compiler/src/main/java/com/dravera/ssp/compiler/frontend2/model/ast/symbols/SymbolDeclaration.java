/*
 * Holds a symbol's name, referenced type, storage class, location and symbol class as one
 * comparable value. equals and hashCode use all five fields, so equal declarations always hash the
 * same. clone copies the five field references into a new instance. Neither constructor assigns
 * any field, so a new instance starts with all five fields null.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

public class SymbolDeclaration implements Cloneable
{
    private String         symbolName;
    private String         referencedType;
    private StorageClassEnum storageClass;
    private LocationTypeEnum location;
    private SymbolClassEnum symbolClass;

    public SymbolDeclaration(Symbol symbol)
    {
        super();
    }
    
    public SymbolDeclaration()
    {
        super();
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("SymbolDeclaration [symbolName=");
        builder.append(symbolName);
        builder.append(", referencedType=");
        builder.append(referencedType);
        builder.append(", storageClass=");
        builder.append(storageClass);
        builder.append(", location=");
        builder.append(location);
        builder.append(", symbolCls=");
        builder.append(symbolClass);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier fold over the five fields, with null counting as 0. With every
        // field null the result is 31^5 = 28629151.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((location == null) ? 0 : location.hashCode());
        result = prime * result + ((referencedType == null) ? 0 : referencedType.hashCode());
        result = prime * result + ((storageClass == null) ? 0 : storageClass.hashCode());
        result = prime * result + ((symbolClass == null) ? 0 : symbolClass.hashCode());
        result = prime * result + ((symbolName == null) ? 0 : symbolName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) return true;
        if(obj == null) return false;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // SymbolDeclaration.
        if(getClass() != obj.getClass()) return false;
        SymbolDeclaration other = (SymbolDeclaration) obj;
        // The three enum fields are compared by reference, which is enough because each enum
        // constant exists only once.
        if(location != other.location) return false;
        // Strings are compared with equals, and two nulls count as equal.
        if(referencedType == null)
        {
            if(other.referencedType != null) return false;
        }
        else if(!referencedType.equals(other.referencedType)) return false;
        if(storageClass != other.storageClass) return false;
        if(symbolClass != other.symbolClass) return false;
        if(symbolName == null)
        {
            if(other.symbolName != null) return false;
        }
        else if(!symbolName.equals(other.symbolName)) return false;
        return true;
    }

    @Override
    protected SymbolDeclaration clone() throws CloneNotSupportedException
    {
        // Built with the no-arg constructor instead of super.clone, so the declared
        // CloneNotSupportedException is never thrown here. The copy shares the same String and
        // enum values.
        SymbolDeclaration symbolExchange = new SymbolDeclaration();
        symbolExchange.location = this.location;
        symbolExchange.referencedType = this.referencedType;
        symbolExchange.storageClass = this.storageClass;
        symbolExchange.symbolName = this.symbolName;
        symbolExchange.symbolClass = this.symbolClass;

        return symbolExchange;
    }
}
