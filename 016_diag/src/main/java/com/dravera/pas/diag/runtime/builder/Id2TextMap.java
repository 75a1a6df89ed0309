package com.dravera.pas.diag.runtime.builder;

/**
 * Mapper class, used to save the SSP-struct &lt;msa id='321'
 * text='User Defined Text'&gt; SSP-struct &lt;msa id='322' text='User Defined
 * Text'&gt;
 */
public class Id2TextMap
{
  /**
   * Id from the msa-Entry i.e &lt;msa id='789'&gt;
   */
  private String id;
  /**
   * User defined text, i.e &lt;msa id='360' text='E449703 The XXX'&gt;
   */
  private String userDefinedText;

  /**
   * @param id
   * @param userDefinedText
   */
  public Id2TextMap(String id, String userDefinedText)
  {
    this.id = id;
    this.userDefinedText = userDefinedText;
  }

  /**
   * @return the id
   */
  public String getId()
  {
    return this.id;
  }

  /**
   * @param id
   *          the id to set
   */
  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * @return the userDefinedText
   */
  public String getUserDefinedText()
  {
    return this.userDefinedText;
  }

  /**
   * @param userDefinedText
   *          the userDefinedText to set
   */
  public void setUserDefinedText(String userDefinedText)
  {
    // Changing the text while the object is in a hash set breaks lookups.
    this.userDefinedText = userDefinedText;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    // Only the text counts, not the id, so equal texts with different ids are equal and collapse
    // in a hash set. The text must not be null.
    return this.userDefinedText.hashCode();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj instanceof Id2TextMap)
    {
      return this.userDefinedText.equals(((Id2TextMap) obj).getUserDefinedText());
    }
    // Any other type falls back to identity and is never equal.
    return super.equals(obj);
  }
}
