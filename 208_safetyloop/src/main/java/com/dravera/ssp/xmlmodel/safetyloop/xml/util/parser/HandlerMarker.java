/*
 * Declares an empty, package-private class; it adds no members.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

class HandlerMarker {
}
