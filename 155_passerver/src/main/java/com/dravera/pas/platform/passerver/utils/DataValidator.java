package com.dravera.pas.platform.passerver.utils;

/**
 * Utility class for generic and specific data validations.
 * 
  */
public class DataValidator
{

  /**
   * The limit applies to the name without its extension. For example, 55 characters pass and 56
   * fail.
   */
  public static final int PROJECT_NAME_MAX_FILE_LENGTH = 55;
  public static final int NAME_MAX_LENGTH = 256;


  //Maximum number of characters for a comment.
  public static final int MAX_FILE_COMMENT_NUM_CHARS = 1000;

  /**
   * Check if the file name is null or empty.
   * 
   * @param name The name of a file
   * @return True if name is null or empty, False otherwise
   */
  public static boolean isNameNullOrEmpty(String name)
  {
    // The null test comes first so that length() is never called on null.
    if (name == null || name.length() == 0)
    {
      return true;
    }
    return false;
  }



  /**
   * Check if the name is valid for use as the name for a PAS project/POU.
   * 
   * Only alpha-numeric and underscore are allowed in the name.
   * 
   * @param name The file name with no extension
   * @return True if project is valid, false otherwise
   */
  public static boolean isPASNameValid(String name)
  {
    // A null name throws NullPointerException, so check isNameNullOrEmpty first. An empty name
    // passes this check. Only ASCII letters, digits and '_' pass; accented letters and '-' fail.
    char[] chr = name.toCharArray();
    for (int i = 0; i < chr.length; i++)
    {
        if ((chr[i] < 'a' || chr[i] > 'z') &&
            (chr[i] < 'A' || chr[i] > 'Z') &&
            (chr[i] < '0' || chr[i] > '9') &&
            chr[i] != '_')
        {
            return false;
        }
    }
    return true;
  }

  /**
   * Check if the project name lenght is not greater than the maximum allowed
   * 
   * @param name - The project name
   * @return True if project name length is valid, False otherwise
   * */
  public static boolean isProjectNameLenghtValid(String name)
  {
    // Length counts UTF-16 chars. A null name throws.
    if (name.length() > PROJECT_NAME_MAX_FILE_LENGTH)
    {
      return false;
    }
    return true;
  }

  /**
   * Check if the author file property item is valid.
   * 
   * @param name The file property item
   * @return True if the author item is valid, False otherwise
   */
  public static boolean isAuthorValid(String name)
  {
    // Exactly 256 characters is still valid; 257 fails. A null name throws.
    if (name.length() > NAME_MAX_LENGTH)
    {
      return false;
    }
    return true;
  }

  /**
   * Check if the comment file property item is valid.
   * 
   * @param name The file property item
   * @return True if the comment item is valid, False otherwise
   */
  public static boolean isCommentValid(String name)
  {
    // Exactly 1000 characters pass; 1001 fail. A null comment throws.
    if (name.length() > MAX_FILE_COMMENT_NUM_CHARS)
    {
      return false;
    }
    return true;
  }

}
