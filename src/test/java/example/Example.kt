/*
 * Builds a two-service list and an error message, encodes each, and decodes them back to print
 * their byte counts and text forms.
 */
package example

import grpc.reflection.v1alpha.ErrorResponse
import grpc.reflection.v1alpha.ListServiceResponse
import grpc.reflection.v1alpha.ServiceResponse

/** Encodes two messages, decodes them back and prints both forms. */
public fun main() {
  val services = ListServiceResponse(
    service = listOf(
      ServiceResponse(name = "grpc.reflection.v1alpha.ServerReflection"),
      ServiceResponse(name = "helloworld.Greeter"),
    )
  )
  val error = ErrorResponse(error_code = 5, error_message = "Symbol not found: helloworld.Missing")

  // Message.encode hands off to the class's ADAPTER, giving the same bytes as calling
  // ADAPTER.encode directly.
  val servicesBytes = services.encode()
  val errorBytes = ErrorResponse.ADAPTER.encode(error)
  println("ListServiceResponse: ${servicesBytes.size} bytes")
  println(ListServiceResponse.ADAPTER.decode(servicesBytes))
  println("ErrorResponse: ${errorBytes.size} bytes")
  println(ErrorResponse.ADAPTER.decode(errorBytes))
}
