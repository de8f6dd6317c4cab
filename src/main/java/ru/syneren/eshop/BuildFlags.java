package ru.syneren.eshop;

public abstract class BuildFlags {
    /**
     * Parsing at runtime keeps this out of compile-time constants, so callers read the field
     * instead of having it inlined. HTTPS when true; a run against a plain-HTTP server on this
     * machine sets it to false.
     */
    public static boolean enabled = Boolean.parseBoolean("true");
}
