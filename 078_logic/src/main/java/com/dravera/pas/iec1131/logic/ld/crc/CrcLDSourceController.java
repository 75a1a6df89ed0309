package com.dravera.pas.iec1131.logic.ld.crc;

/**
 * Collects the text in the order append is called; that order decides the resulting string and so
 * the CRC.
 */
public class CrcLDSourceController
{
   //Used to append the objects from the tree walk and then the text will be added to the CRC calculation object.
   private final StringBuilder _source;

   public CrcLDSourceController()
   {
      _source = new StringBuilder();

   }


   public void append(String string)
   {
      _source.append(string);
   }


   public String getSource()
   {
      return _source.toString();
   }
}
