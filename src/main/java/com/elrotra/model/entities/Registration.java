/*
 * Empty request type that only inherits from APIEncryptor, typed with itself.
 */
package com.elrotra.model.entities;

public class Registration extends APIEncryptor<Registration> {
}
