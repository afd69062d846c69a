/*
 * Empty class with no members or behaviour.
 */
package com.elrotra.framework.utils;

class Placeholder {
}
