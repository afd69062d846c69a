package com.elrotra.model.entities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for deserializing a list of store details.
class StoreDetailListType extends TypeToken<ArrayList<StoreDetail>> {
}
