package com.dravera.pas.platform.logic.migration;

/**
 * The modelversion enum is used to identify migration importers and expporters
 */
public enum ModelVersion
{
   /**
    * Declaration order is the version order. previous, next and getLatestVersion rely on ordinals,
    * so new versions must be appended at the end.
    */
   R11_VERSION("R.11.0.0.0.a", "v1.11"),
   R12_VERSION("R.12.0.0.0.d", "v1.12"),
   R13_VERSION("R.13.0.0.0.f", "v1.13"),
   R14_VERSION("R.14.0.0.0.a", "v1.14"),
   R15_VERSION("R.15.0.0.0.a", "v1.15"),
   R16_VERSION("R.16.0.0.0.a", "v1.16"),
   R17_VERSION("R.17.0.0.0.a", "v1.17"),
   R18_VERSION("R.18.0.0.0.a", "v1.18"),
   R19_VERSION("R.19.0.0.0.a", "v1.19"),
   R20_VERSION("R.20.0.0.0.a", "v1.20");

   private final String _modelVersionString;
   private final String _modelVersionDisplayString;

   ModelVersion(final String modelVersionString, final String modelVersionDisplayString)
   {
      this._modelVersionString = modelVersionString;
      this._modelVersionDisplayString = modelVersionDisplayString;
   }

   /**
    * Gets the model version string from the enum.
    *
    * @return model version string
    */
   public String getModelVersionString()
   {
      return _modelVersionString;
   }

   /**
    * @return model display version string
    */
   public String getModelVersionDisplayString()
   {
      return _modelVersionDisplayString;
   }

   /**
    * Gets the enum from the string.
    *
    * @param modelVersionString
    * @return the enum representing the specified string
    */
   public static ModelVersion getModelVersionEnum(final String modelVersionString)
   {
      // Exact, case-sensitive match; an unknown string or null returns null. For example,
      // "R.12.0.0.0.d" gives R12_VERSION, but "r.12.0.0.0.d" gives null.
      final ModelVersion[] values = ModelVersion.values();
      ModelVersion modelVersion = null;
      for (final ModelVersion mv : values)
      {
         if (mv.getModelVersionString().equals(modelVersionString))
         {
            modelVersion = mv;
            break;
         }
      }
      return modelVersion;
   }

   /**
    * 
    * @return the previous model version enum, or null if current this is the first version
    */
   public ModelVersion previous()
   {
      // The first constant, R11_VERSION, has no predecessor.
      if (ordinal() == 0)
      {
         return null;
      }
      else
      {
         return ModelVersion.values()[ordinal() - 1];
      }
   }

   /**
    * 
    * @return the next model version enum, or null this this is the last version
    */
   public ModelVersion next()
   {
      // The last constant, R20_VERSION, has no successor.
      if (ordinal() == ModelVersion.values().length - 1)
      {
         return null;
      }
      else
      {
         return ModelVersion.values()[ordinal() + 1];
      }
   }

   /**
    * @return the latest ModelVersion
    */
   public static ModelVersion getLatestVersion()
   {
      return ModelVersion.values()[ModelVersion.values().length - 1];
   }

   /**
    * @param version
    * @return true if a file that version is only permissible to load into PAS using the migration tool
    */
   public static boolean requiresMigrationTool(final String version)
   {
      // Matching here ignores case, unlike getModelVersionEnum. Any other string, including null,
      // returns false.
      if ("R.0.0.0.0.a".equalsIgnoreCase(version) || "R.1.0.0.0.a".equalsIgnoreCase(version) || "R.2.0.0.0.a".equalsIgnoreCase(version)
            || "R.3.0.0.0.a".equalsIgnoreCase(version) || "R.4.0.0.0.a".equalsIgnoreCase(version) || "R.5.0.0.2.a".equalsIgnoreCase(version)
            || "R.6.0.0.0.a".equalsIgnoreCase(version) || "R.7.0.0.0.a".equalsIgnoreCase(version))
      {
         return true;
      }
      return false;
   }
}
