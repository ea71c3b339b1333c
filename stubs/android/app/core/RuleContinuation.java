package app.core;

/** Stand-in for the unidentified library interface (named "Continuation" in the copy) that app.core.DefaultRule implements; DefaultRule calls none of its members. */
public interface RuleContinuation {
}
