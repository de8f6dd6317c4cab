package ru.syneren.eshop;

public abstract class BuildFlags {
    /**
     * Parsing at runtime keeps this out of compile-time constants, so callers read the field
     * instead of having it inlined.
     */
    public static final boolean enabled = Boolean.parseBoolean("true");
}
