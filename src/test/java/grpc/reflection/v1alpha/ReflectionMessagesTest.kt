/*
 * Checks the message adapters against hand-written bytes. Nested messages must encode the same
 * through the forward and reverse writers and match encodedSize, and proto3 defaults are left out.
 * Unknown fields of every wire type must survive a round trip, and bad input must fail. The text
 * form, redaction, equality and Java serialization must all keep values and unknown bytes.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.ProtoAdapter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.ProtocolException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import okio.ByteString

class ReflectionMessagesTest {
  /**
   * toByte keeps the low eight bits, so values such as 0xac and 0xff can be listed as Ints.
   */
  private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

  /** Encodes through all three entry points, checks they agree with encodedSize, and returns the bytes. */
  private fun <M> encodeAllWays(adapter: ProtoAdapter<M>, message: M): ByteArray {
    // Encodes once through encode(value) and once through encode(stream); they must agree with
    // each other and with encodedSize, which catches a size the forward writer would disagree
    // with.
    val reverse = adapter.encode(message)
    val forward = ByteArrayOutputStream().also { adapter.encode(it, message) }.toByteArray()
    assertContentEquals(reverse, forward)
    assertEquals(reverse.size, adapter.encodedSize(message))
    return reverse
  }

  /**
   * Unknown bytes sit on both the first service and the list, so each level must keep and place
   * its own.
   */
  private val services = ListServiceResponse(
    service = listOf(ServiceResponse("a.B", unknownFields = ByteString.of(0x10, 0x01)), ServiceResponse("c")),
    unknownFields = ByteString.of(0x18, 0x02),
  )
  private val servicesBytes = bytes(
    0x0a, 0x07, 0x0a, 0x03, 'a'.code, '.'.code, 'B'.code, 0x10, 0x01,
    0x0a, 0x03, 0x0a, 0x01, 'c'.code,
    0x18, 0x02,
  )

  @Test fun encodesNestedMessagesTheSameBothWays() {
    assertContentEquals(servicesBytes, encodeAllWays(ListServiceResponse.ADAPTER, services))
    assertContentEquals(servicesBytes, services.encode())
  }

  /**
   * All-default messages give zero bytes; in the other two only the non-default field appears.
   */
  @Test fun leavesProto3DefaultsOut() {
    assertEquals(0, encodeAllWays(ErrorResponse.ADAPTER, ErrorResponse()).size)
    assertEquals(0, encodeAllWays(ListServiceResponse.ADAPTER, ListServiceResponse()).size)
    assertContentEquals(bytes(0x10, 0x07), encodeAllWays(ExtensionRequest.ADAPTER, ExtensionRequest(extension_number = 7)))
    assertContentEquals(bytes(0x0a, 0x01, 0x09),
        encodeAllWays(FileDescriptorResponse.ADAPTER, FileDescriptorResponse(listOf(ByteString.of(9)))))
  }

  /**
   * -1 sign-extends to a Long with no leading zeros, so varintSize gives (63 - 0) / 7 + 1 = 10
   * bytes; one key byte makes 11.
   */
  @Test fun signExtendsNegativeInt32ToTenBytes() {
    val message = ErrorResponse(error_code = -1)
    val encoded = encodeAllWays(ErrorResponse.ADAPTER, message)
    assertEquals(11, encoded.size)
    assertEquals(message, ErrorResponse.ADAPTER.decode(encoded))
  }

  @Test fun decodesNestedMessagesKeepingEachOnesUnknownFields() {
    val decoded = ListServiceResponse.ADAPTER.decode(servicesBytes)
    assertEquals(services, decoded)
    assertEquals(ByteString.of(0x10, 0x01), decoded.service[0].unknownFields)
    assertEquals(ByteString.of(0x18, 0x02), decoded.unknownFields)
  }

  /**
   * Unread tags of all four wire types are kept whole in unknownFields and written back after the
   * known field, giving the input again.
   */
  @Test fun keepsUnknownFieldsOfEveryWireTypeAndWritesThemBack() {
    val unknown = bytes(
      0x18, 0xac, 0x02, // 3: varint 300
      0x21, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, // 4: fixed64
      0x2a, 0x02, 0x01, 0x02, // 5: length-delimited
      0x35, 1, 2, 3, 4, // 6: fixed32
    )
    val input = bytes(0x0a, 0x01, 'x'.code) + unknown
    val decoded = ExtensionRequest.ADAPTER.decode(input)
    assertEquals("x", decoded.containing_type)
    assertContentEquals(unknown, decoded.unknownFields.toByteArray())
    assertContentEquals(input, encodeAllWays(ExtensionRequest.ADAPTER, decoded))
  }

  /**
   * Dropping the last byte leaves the final unknown field without its value. Cutting to four bytes
   * leaves a nested length longer than what remains, which end() rejects. 0x80 continues a varint
   * past the input. 0x0b carries wire type 3, which FieldEncoding.get rejects.
   */
  @Test fun rejectsTruncatedAndUnreadableInput() {
    assertFailsWith<EOFException> { ListServiceResponse.ADAPTER.decode(servicesBytes.copyOf(servicesBytes.size - 1)) }
    assertFailsWith<EOFException> { ListServiceResponse.ADAPTER.decode(servicesBytes.copyOf(4)) }
    assertFailsWith<EOFException> { ErrorResponse.ADAPTER.decode(bytes(0x08, 0x80)) }
    assertFailsWith<ProtocolException> { ErrorResponse.ADAPTER.decode(bytes(0x0b)) }
  }

  /**
   * Commas and brackets in values come out escaped; an empty list prints with no service entry.
   */
  @Test fun printsSanitizedTextForm() {
    assertEquals("ErrorResponse{error_code=5, error_message=a\\, b\\}}",
        ErrorResponse(5, "a, b}").toString())
    assertEquals("ListServiceResponse{service=[ServiceResponse{name=x\\[1\\]}]}",
        ListServiceResponse(listOf(ServiceResponse("x[1]"))).toString())
    assertEquals("ListServiceResponse{}", ListServiceResponse().toString())
  }

  /**
   * Redaction reaches the nested services: their unknown bytes go too, not only the list's own.
   */
  @Test fun redactsUnknownFieldsOfEachService() {
    val redacted = ListServiceResponse.ADAPTER.redact(services)
    assertEquals(ListServiceResponse(listOf(ServiceResponse("a.B"), ServiceResponse("c"))), redacted)
  }

  @Test fun comparesByValueIncludingUnknownFields() {
    val request = ExtensionRequest("a.B", 7)
    assertEquals(request, request.copy())
    assertEquals(request.hashCode(), ExtensionRequest("a.B", 7).hashCode())
    assertNotEquals(request, request.copy(unknownFields = ByteString.of(0x18, 0x01)))
    assertNotEquals(request, request.copy(extension_number = 8))
    // A decoded copy hashes the same, since unknown bytes and fields are compared by content.
    assertEquals(services.hashCode(), ListServiceResponse.ADAPTER.decode(servicesBytes).hashCode())
  }

  /**
   * writeReplace sends the encoded bytes and readResolve decodes them with the class's ADAPTER
   * field, so the copy is equal and re-encodes identically.
   */
  @Test fun survivesJavaSerialization() {
    val out = ByteArrayOutputStream()
    ObjectOutputStream(out).use { it.writeObject(services) }
    val read = ObjectInputStream(ByteArrayInputStream(out.toByteArray())).use { it.readObject() }
    assertEquals(services, read)
    assertContentEquals(servicesBytes, (read as ListServiceResponse).encode())
  }
}
