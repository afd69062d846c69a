/*
 * Empty class with no fields or methods.
 */
package com.elrotra.model.entities;

public class CatagoryBanners
{
}
