/*
 * Empty response type with no fields, methods or declared base class.
 */
package com.elrotra.model.entities;

public class RegistrationResponse {
}
