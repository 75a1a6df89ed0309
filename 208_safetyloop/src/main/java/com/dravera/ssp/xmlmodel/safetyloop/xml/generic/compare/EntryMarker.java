/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

class EntryMarker
{
}
