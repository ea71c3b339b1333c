package com.google.firebase.components;

/** Stand-in for firebase-components' ComponentRegistrar (Firebase is stood in for here), held by app.core.ComponentBundle. */
public interface ComponentRegistrar {
}
