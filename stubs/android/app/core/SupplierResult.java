package app.core;

/** Stand-in for Play-services measurement internals (not served): the value app.core.SupplierHolder supplies. */
public class SupplierResult {
}
