package unnamed;

/** Stand-in for the base class of a type converter library that no registry here serves. */
public abstract class ConverterBase {
}
