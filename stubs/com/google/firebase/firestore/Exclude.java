// Stand-in for Firebase Cloud Firestore (not served here): marks a property, getter or field that
// the in-memory store's object mapping (and the app's own Any.mapNotNull()) leaves out.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {}
