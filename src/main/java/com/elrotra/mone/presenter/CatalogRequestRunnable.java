/*
 * Builds a catalog-products request from the BranchCatalogPresenter's current state (location,
 * customer, branch, store, paging and flags) plus one catalog id, and hands it to the owner's
 * catalogRequester when run. The owner's fields are read at run time, not when the runnable is
 * created.
 */
package com.elrotra.mone.presenter;

import com.elrotra.model.entities.GetCatalogProductsRequest;
import com.elrotra.mone.MoneApp;

/**
 * Handler to get catalog products
 */
class CatalogRequestRunnable
  implements Runnable
{
  final BranchCatalogPresenter owner;
  final int catalogId;


  CatalogRequestRunnable(BranchCatalogPresenter owner, int catalogId)
  {
    this.owner = owner;
    this.catalogId = catalogId;
  }

  @Override
  public void run()
  {
    // Coordinates are taken from MoneApp's location only when both still hold 1000.0 and a
    // location exists; otherwise the owner's values are sent as they are.
    if ((this.owner.longitude == 1000.0D) && (this.owner.latitude == 1000.0D) && (MoneApp.getLocation() != null))
    {
      this.owner.latitude = MoneApp.getLocation().getLongitude();
      this.owner.longitude = MoneApp.getLocation().getLatitude();
    }
    GetCatalogProductsRequest getCatalogProductsRequest = new GetCatalogProductsRequest();
    getCatalogProductsRequest.setLatitude(this.owner.longitude);
    getCatalogProductsRequest.setLongitude(this.owner.latitude);
    getCatalogProductsRequest.setCustomerId(this.owner.customerId);
    getCatalogProductsRequest.setBranchId(this.owner.branchId);
    getCatalogProductsRequest.setStoreId(this.owner.storeId);
    getCatalogProductsRequest.setNeedCatalogList(this.owner.catalogFlag);
    getCatalogProductsRequest.setCatalogId(this.catalogId);
    getCatalogProductsRequest.setIsQRCodeScanned(this.owner.refreshing);
    getCatalogProductsRequest.setPageIndex(this.owner.pageIndex);
    getCatalogProductsRequest.setPageSize(this.owner.pageSize);
    this.owner.requestCode = 139;
    this.owner.catalogRequester.getCatalogProducts(getCatalogProductsRequest);
  }
}
