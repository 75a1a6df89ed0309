/*
 * Empty package-private class with no fields or methods.
 */
package renretra.v1.xml2bin_generic;

class ReservedMarker {

}
