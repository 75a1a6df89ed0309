package renretra;

// marker interface for converters
public interface XML2BinaryMarker {
}
