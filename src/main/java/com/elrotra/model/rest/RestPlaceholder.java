/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elrotra.model.rest;

class RestPlaceholder {

}
