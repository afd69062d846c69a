package com.elrotra.model.entities;

/**
 * Reply of Order/CancelPromoCode.
 */
public class CancelPromocodeResponse {
}
