/*
 * Immutable triple set once by the constructor: the value stays text whatever its type, and only
 * the type tells a view how to render it.
 */
package com.zenrezo.core.domain.poko.catalog;

/**
 * An extra attribute of a commerce or a proposal: a named value shown by the view of its type.
 */
public class ExtraAttribute {
    public final String name;
    public final String value;
    public final ExtraAttributeType type;

    public ExtraAttribute(String name, String value, ExtraAttributeType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public enum ExtraAttributeType {
        ADDRESS, FORM, URL, HTML, IMAGE, STRING
    }
}
