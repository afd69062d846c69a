package com.elrotra.mone.views.adapters;

/**
 * This class is an empty place holder class.
 */
class EmptyPlaceholder{

}
