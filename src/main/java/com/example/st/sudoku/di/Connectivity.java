/*
 * A qualifier annotation, kept at runtime, that tells apart injected values of the same type.
 */
package com.example.st.sudoku.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Connectivity {
}
