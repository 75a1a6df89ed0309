/*
 * Creates a fresh initializer object for a variable of the given data type, with that type already
 * set. Scalar, pointer and time types get a BasicInitializerObject, while structured, undefined
 * and similar types get a ComplexInitializerObject.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.constants.ETypeData;

public class InitializerObjectFactory
{

   public static IInitializerObjectIntern generateInitializer(String name, ETypeData typ)
   {
      IInitializerObjectIntern initObj = null;
      // A null type makes this switch throw NullPointerException before any object is created.
      switch (typ)
      {
         case INT:
         case DINT:
         case SINT:
         case LINT:
         case UINT:
         case UDINT:
         case ULINT:
         case USINT:
         case BYTE:
         case FCT_PTR:
         case FB_PTR:
         case PTR:
         case BOOL:
         case WORD:
         case DWORD:
         case LWORD:
         case REAL:
         case LREAL:
         case TIME:
         case DATE:
         case DATE_AND_TIME:
         case D:
         case T:
         case TIME_OF_DAY:
         case ACCUMULATOR:
         {
            initObj = new BasicInitializerObject(name);
            // The type is set after construction because the constructors only take the name.
            initObj.setTypeEnum(typ);
            break;
         }
         case UNDEFINED:
         case STRUCT:
         case DIAG_ITEM:
         case ARRAY:
         case POU:
         case DEFAULT:
         case ENUM:
         case SUBRANGE:
         case REDEFINED:
         {
            initObj = new ComplexInitializerObject(name);
            initObj.setTypeEnum(typ);
            break;
         }
         default:
         {
            // Reached only by type constants not listed in either group above.
            throw new InternalCompilerException("Unsupported ETypeData:" + typ);
         }
      }

      return initObj;
   }

}
