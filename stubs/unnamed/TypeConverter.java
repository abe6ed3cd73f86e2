package unnamed;

/** Stand-in for the converter interface of a type converter library that no registry here serves. */
public interface TypeConverter {
    Class<?> getValueType();

    long serializeValue(Object value, ConverterContext context);
}
