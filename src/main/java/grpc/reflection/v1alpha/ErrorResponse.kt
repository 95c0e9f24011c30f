/*
 * Holds a proto3 message made of an integer error code and a text message, and converts it to and
 * from bytes through the companion ADAPTER, which the Message base class receives at construction.
 * Decoding reads tag by tag and keeps any unrecognized field as raw bytes in unknownFields.
 * Encoding writes only fields that differ from their defaults, then those kept bytes, so unknown
 * data survives a decode-encode round trip. Equality and hashing both include unknownFields, and
 * the hash is cached on the instance once computed.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

public class ErrorResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
    schemaIndex = 0
  )
  public val error_code: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorMessage",
    schemaIndex = 1
  )
  public val error_message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ErrorResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws, so instances come only from the constructor, copy or
   * ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorResponse) return false
    // Two messages with the same code and text but different preserved unknown bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (error_code != other.error_code) return false
    if (error_message != other.error_message) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + error_message.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """error_code=$error_code"""
    result += """error_message=${sanitize(error_message)}"""
    return result.joinToString(prefix = "ErrorResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    error_code: Int = this.error_code,
    error_message: String = this.error_message,
    unknownFields: ByteString = this.unknownFields
  ): ErrorResponse = ErrorResponse(error_code, error_message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ErrorResponse> = object : ProtoAdapter<ErrorResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ErrorResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ErrorResponse", 
      Syntax.PROTO_3, 
      null, 
      "grpc/reflection/v1alpha/reflection.proto"
    ) {
      // The result must match what encode writes, and default values add nothing. Example:
      // error_code=5 and error_message="abc" give 2 bytes for field 1 (key byte plus one-byte
      // varint) and 5 for field 2 (key, length, three characters), so 7 plus the unknown bytes; a
      // negative code costs a ten-byte varint.
      public override fun encodedSize(`value`: ErrorResponse): Int {
        var size = value.unknownFields.size
        if (value.error_code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.error_code)
        if (value.error_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ErrorResponse): Unit {
        if (value.error_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code)
        if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in opposite order to
      // produce the same bytes as the forward encode: field 1, field 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ErrorResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message)
        if (value.error_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.error_code)
      }

      public override fun decode(reader: ProtoReader): ErrorResponse {
        var error_code: Int = 0
        var error_message: String = ""
        // If a tag appears more than once, the last value read wins. Any other tag is read into
        // the unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> error_code = ProtoAdapter.INT32.decode(reader)
            2 -> error_message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ErrorResponse(
          error_code = error_code,
          error_message = error_message,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the preserved unknown bytes; the code and message text are returned
      // unchanged.
      public override fun redact(`value`: ErrorResponse): ErrorResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
