/*
 * Map key annotation: each ViewModel binding tagged with it enters GameViewModelFactory's map
 * under its class, which Dagger stores as a Java Class.
 */
package com.example.st.sudoku.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
