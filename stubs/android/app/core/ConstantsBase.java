package app.core;

/** Stand-in for the unidentified library base class that app.core.Constants extends; Constants uses none of its members. */
public class ConstantsBase {
}
