package core;

/** The builder that a MultiDelegate of its SDK level is made with. */
public final class BuilderApi30 {}
