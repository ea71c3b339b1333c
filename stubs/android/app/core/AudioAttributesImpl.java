package app.core;

/** Stand-in for androidx.media AudioAttributesImpl (androidx.media is not served), implemented by app.core.AudioAttributesWrapper; nothing calls its members. */
public interface AudioAttributesImpl {
}
