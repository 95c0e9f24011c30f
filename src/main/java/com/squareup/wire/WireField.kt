package com.squareup.wire

/**
 * Describes a message field: its tag, the adapter that reads and writes it, and its label.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
public annotation class WireField(
  val tag: Int,
  val adapter: String,
  val label: Label,
  val jsonName: String = "",
  val schemaIndex: Int,
) {
  public enum class Label {
    /** A proto3 scalar that is not written when it holds its default. */
    OMIT_IDENTITY,
    REPEATED,
  }
}
