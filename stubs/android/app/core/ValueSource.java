package app.core;

/** Stand-in for the unused second constructor argument of play-services-basement Objects.ToStringHelper (taken by app.core.ToStringHelper). */
public interface ValueSource {
}
