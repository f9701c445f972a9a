package com.peltania.logic.models

import android.os.Parcel

// Compact Parcel helpers for hand-written models: values go through writeValue/readValue in order.
internal fun Parcel.put(vararg values: Any?) = values.forEach { writeValue(it) }

/**
 * The cast is unchecked. A wrong read order throws ClassCastException at the caller, not here.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Parcel.take(): T = readValue(ParcelLoader::class.java.classLoader) as T

private object ParcelLoader
