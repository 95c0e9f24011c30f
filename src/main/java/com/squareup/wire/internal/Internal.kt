package com.squareup.wire.`internal`

import com.squareup.wire.ProtoAdapter
import java.util.Collections

/** Escapes the characters that delimit the text form, so a value can't pass for a separator. */
public fun sanitize(value: String): String = buildString {
  for (c in value) {
    if (c in ",[]{}\\") append('\\')
    append(c)
  }
}

/** An unmodifiable copy: callers only read the list. [name] is the field it is copied for. */
public fun <T> immutableCopyOf(@Suppress("UNUSED_PARAMETER") name: String, list: List<T>): List<T> =
    Collections.unmodifiableList(ArrayList(list))

public fun <T> List<T>.redactElements(adapter: ProtoAdapter<T>): List<T> = map(adapter::redact)
