package app.core;

/** Stand-in for Gson's JsonElement as app.core.NestedMap (a copy of JsonObject) extends it; the copy does not carry JsonElement's abstract deepCopy, so the real class does not fit. */
public abstract class ValueBase {
}
