/*
 * Lets a program unit report whether it is written in ST or IL.
 */
package com.dravera.pas.hal.iec1131interfaces;

public interface IPouProgrammingLanguage
{

  enum programmingLanguage
  {
    ST, IL
  }

  programmingLanguage getPouProgrammingLanguage();

}
