package unnamed;

/** Stand-in for the conversion context of a type converter library that no registry here serves. */
public interface ConverterContext {
}
